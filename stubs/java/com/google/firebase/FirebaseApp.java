// Stand-in for com.google.firebase.FirebaseApp (Firebase is not served by the registries here).
// It only keeps the application context, so that the FirebaseMessaging stand-in can find it.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static FirebaseApp initializeApp(Context context) {
        // Each call replaces the instance; Firebase keeps and returns the default app already
        // made.
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    /**
     * As the real one, throws when initializeApp has not run in this process.
     */
    public static FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
