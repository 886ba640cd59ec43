package com.valvirex.ictrims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.valvirex.ictrims.stub.ConferenceServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the phone's part for the tests and the start command: runs the stand-in server, creates
 * the manifest's Picasso provider, starts screens and follows started Intents with the phone's
 * lifecycle, and lets replies arrive.
 */
final class Phone {
    /** The controllers of the screens that Phone started, and the screens left for another one. */
    private static final Map<Activity, ActivityController<?>> SCREENS = new WeakHashMap<>();
    /**
     * Weak keys let screens from finished tests be collected. A screen in LEFT cannot be followed
     * from again until back returns to it.
     */
    private static final Set<Activity> LEFT = Collections.newSetFromMap(new WeakHashMap<>());

    /** A proxy that drops every connection made through it, started by the first {@link #offline}. */
    private static SocketAddress dropping;

    /**
     * Only static helpers; never instantiated.
     */
    private Phone() {
    }

    /** The server is up and Picasso has its context, as on a device after install. */
    static void boot() {
        ConferenceServer.ensureStarted();
        // The authority is the app's package followed by Picasso's, as the manifest declares it;
        // Picasso takes its context from this provider.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.valvirex.ictrims.com.squareup.picasso");
    }

    /** Starts {@code type} as the launcher does: created, started and resumed. */
    static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() creates, starts and resumes; a null intent gets a default Intent for the class.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // The controller is kept so follow can pause and stop the screen and back can restart it.
        SCREENS.put(controller.get(), controller);
        return controller.get();
    }

    /** Starts the screen that {@code from} asked for, which must be {@code expected}, once {@code from} is paused and stopped as the phone does. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Reading the started Intent consumes it, so a second follow from the same screen needs a
        // second start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertNotNull("a screen that Phone did not open", SCREENS.get(from));
        // Both checks come before pausing, so a wrong call leaves the screen's lifecycle
        // untouched.
        assertTrue("a screen that was left; Phone.back returns to it", LEFT.add(from));
        SCREENS.get(from).pause().stop();
        // The new screen gets the very Intent the app built, extras included.
        return open(expected, intent);
    }

    /** Comes back to {@code screen}, which was left for another, as the back key does: restarted and resumed. */
    static <T extends Activity> T back(T screen) {
        assertTrue("a screen that was not left", LEFT.remove(screen));
        SCREENS.get(screen).restart().resume();
        return screen;
    }

    /** Runs the main looper until {@code done}, for replies that arrive from other threads. */
    static void waitFor(BooleanSupplier done) {
        // Up to 150 rounds of 100 ms looper time and a 20 ms real sleep: about 15 s of main-thread
        // time and at least 3 s of real time before failing.
        for (int i = 0; i < 150; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            try {
                // The sleep gives network threads time to deliver their replies.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The flag is restored and the loop goes on; later sleeps then return at once.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    /** Runs {@code steps} as on a phone without a network: every request the app makes fails to connect. */
    static void offline(Runnable steps) {
        // Restored in finally so a failing step cannot leave later tests offline.
        ProxySelector normal = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every URI, including the loopback server, goes through the proxy. Only clients
                // that consult the default ProxySelector are affected.
                return List.of(new Proxy(Proxy.Type.HTTP, dropping()));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            steps.run();
        } finally {
            ProxySelector.setDefault(normal);
        }
    }

    /**
     * Synchronized so the proxy is created once; its port then serves every later offline call in
     * the JVM.
     */
    private static synchronized SocketAddress dropping() {
        if (dropping == null) {
            try {
                // Port 0 picks a free port, and the socket listens only on loopback.
                ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                Thread t = new Thread(() -> {
                    while (true) {
                        try {
                            // Closing each connection at once makes the request fail quickly
                            // instead of waiting for a timeout.
                            proxy.accept().close();
                        } catch (IOException e) {
                            return;
                        }
                    }
                }, "offline-proxy");
                // A daemon thread, so the endless accept loop does not keep the JVM alive.
                t.setDaemon(true);
                t.start();
                dropping = new InetSocketAddress(proxy.getInetAddress(), proxy.getLocalPort());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return dropping;
    }

    /** Logs in on LoginAbstractActivity with the pair, as a user does; MyPrefs then holds the server's reply (the screen it opens is left unstarted). */
    static void logIn(String registrationNo, String email) {
        LoginAbstractActivity login = open(LoginAbstractActivity.class);
        ((EditText) login.findViewById(R.id.idregistration)).setText(registrationNo);
        ((EditText) login.findViewById(R.id.Emailtextt)).setText(email);
        login.findViewById(R.id.relbtnlogin).performClick();
        // The login screen finishes only after the server's reply has been stored.
        waitFor(login::isFinishing);
        // Consumes the Intent for the next screen, which is not started.
        shadowOf(login).getNextStartedActivity();
    }

    /** The app's preferences file {@code name}, as its screens open it. */
    static SharedPreferences prefs(String name) {
        // MODE_PRIVATE is 0, so this is the same file NotificationsTest opens with mode 0.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The text of the TextView {@code id} on {@code activity}. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays {@code view} out on a 1080 x 1920 screen. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The row shown at {@code position} once the list is laid out tall enough to show every row. */
    static View row(ListView list, int position) {
        // At 20000 px tall every row has a child view, and the index is shifted by the first
        // visible position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The texts of the row of {@code list}'s adapter that shows {@code text}, or null. */
    static List<String> rowWith(ListView list, String text) {
        // Rows are built afresh from the adapter, so this works without layout. It matches whole
        // trimmed texts only.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> row = texts(list.getAdapter().getView(i, null, list));
            if (row.contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** Clicks {@code view} and returns the text of the Toast that follows, waiting for replies. */
    static String toastAfter(View view) {
        // Resetting first keeps an earlier toast from satisfying the wait.
        ShadowToast.reset();
        view.performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps {@code submit} and waits for the error's toast; the Loading dialog it opened is closed by then. */
    static void assertFailed(View submit) {
        // Only checks that some toast appeared; its text is not checked.
        assertNotNull(toastAfter(submit));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The names shown once the first topic's speaker grid of {@code activity} is scrolled down to its fifth speaker. */
    static List<String> lastSpeakers(Activity activity) {
        ListView topics = activity.findViewById(R.id.listtopicdetail);
        waitFor(() -> topics.getAdapter() != null);
        GridView speakers = row(topics, 0).findViewById(R.id.sessdocnamee);
        while (speakers.getLastVisiblePosition() < 4) {
            // Scrolls half a row at a time until position 4, the fifth speaker, is visible.
            speakers.scrollListBy(speakers.getChildAt(0).getHeight() / 2);
        }
        return texts(speakers);
    }

    /** The last URL holding {@code part} that the app logged as it sent it, for what no GET reads back. */
    static String sent(String part) {
        String url = null;
        // Keeps the last match, so the most recent send wins.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(part)) {
                url = item.msg;
            }
        }
        assertNotNull("nothing sent to " + part, url);
        return url;
    }

    /** The texts of the visible TextViews under {@code view}, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden and gone subtrees are skipped whole, which is how the profile's empty rows drop
        // out of the texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Texts are trimmed, and blank ones are left out.
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
