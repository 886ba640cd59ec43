/*
 * Shows the splash layout with the action bar hidden, then a background thread waits about one
 * second and opens MainActivity, finishing this screen so that back navigation does not return to
 * it.
 */
package com.valvirex.ictrims;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class Splash_Activity extends AppCompatActivity
{
    private Thread mSplashThread;
    /**
     * Total wait in milliseconds; the loop below sleeps in 100 ms steps, so 1000 gives ten steps.
     */
    private final int SPLASH_DISPLAY_LENGTH = 1000; // 1.0 seconds
    private final int splashTimeOut = 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("mytag", "splash activity");
        setContentView(R.layout.activity_splash);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();

        }
        Thread splashTread = new Thread() {
            @Override
            public void run() {
                int wait = 0;
                try {
                    super.run();
                    while (wait < SPLASH_DISPLAY_LENGTH) {
                        sleep(100);
                        wait += 100;
                    }
                } catch (Exception e) {
                    // an interrupted wait still opens the main screen below
                } finally {
                    // Runs in finally, so the main screen opens even if the sleep throws, and
                    // finish drops the splash from the back stack.
                    startActivity(new Intent(Splash_Activity.this, MainActivity.class));
                    finish();
                }
            }
        };
        splashTread.start();


    }
}
