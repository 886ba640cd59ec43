/*
 * Exercises the notification list and NotificationService under Robolectric against the server
 * that Phone.boot starts. The first test checks that offline loading closes Loading after its
 * error toast, then lists the server's notifications, logs a tapped row's title, and returns home
 * by the back key and by the arrow. The second test taps a topic row's heart and captures the
 * service Intent from the application's shadow. It then runs that service by hand, because
 * Robolectric does not run started services itself, and inspects the notification it posts.
 */
package com.valvirex.ictrims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @Before
    public void setUp() {
        Phone.boot();
    }

    /** The notifications tile lists the server's notifications; rows tap, back and the arrow return home; offline, Loading closes. */
    @Test
    public void tileListsNotificationsAndReturnsHome() {
        Phone.offline(() -> {
            Phone.open(ActivityNotification.class);
            // Waits for exactly one toast, the error from the failed load.
            Phone.waitFor(() -> ShadowToast.shownToastCount() == 1);
        });
        // The error alone is not enough; the Loading dialog must be closed too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        MainActivity main = Phone.open(MainActivity.class);
        main.findViewById(R.id.relnotifications).performClick();
        ActivityNotification screen = Phone.follow(main, ActivityNotification.class);
        RecyclerView list = screen.findViewById(R.id.recycleview_notification);
        Phone.waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        // The RecyclerView creates no child views until it is measured and laid out, so getChildAt
        // would return null.
        Phone.layout(list);
        List<String> first = Phone.texts(list.getChildAt(0));
        // texts follows layout order: title, body, then time.
        assertEquals(List.of("Welcome to the Conference",
                "Registration desks open at 08:00 on 18 August in the main foyer.",
                "2023-08-17 08:00:00"), first);
        assertEquals("Programme update", Phone.texts(list.getChildAt(2)).get(0));

        list.getChildAt(1).performClick();
        // The tapped row's title is only logged under "mytag", so the log is the only thing to
        // check.
        assertTrue(ShadowLog.getLogsForTag("mytag").stream().anyMatch(l -> l.msg.equals("Keynote is live")));

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Back finishes the screen and must start MainActivity, read straight from the shadow.
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        ActivityNotification again = Phone.open(ActivityNotification.class);
        // A fresh screen is opened because the first is finishing; the arrow must act like back.
        again.findViewById(R.id.imgbackbtn).performClick();
        assertTrue(again.isFinishing());
        Phone.follow(again, MainActivity.class);
    }

    /** A topic row's heart starts NotificationService, which posts the newest notification opening ActivityNotification. */
    @Test
    public void heartStartsServiceThatPostsNewestNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE, which gives the same file the screens open.
        app.getSharedPreferences("LoginDetails", 0).edit()
                .putString("sesssisid", "1").putString("sessiontitle", "Opening of the Conference").commit();
        TopicActivity topics = Phone.open(TopicActivity.class);
        ListView list = topics.findViewById(R.id.listtopicdetail);
        Phone.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // getView builds the first row directly, without laying the list out.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.imglove).performClick();

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("no service was started", started);
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        // flags 0 and startId 1 deliver the captured Intent as a first start.
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted only after the server's reply arrives, so the main looper is
        // run until one exists.
        Phone.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());

        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // The newest notification is "Programme update", the title of the list's third row above.
        assertEquals("Programme update", shadowOf(posted).getContentTitle().toString());
        assertEquals("Scientific Session 3 moves to Hall B. See the updated programme.",
                shadowOf(posted).getContentText().toString());
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        // The tap must open an activity, namely ActivityNotification, rather than start a service
        // or send a broadcast.
        assertTrue(shadowOf(posted.contentIntent).isActivityIntent());
        assertEquals(ActivityNotification.class.getName(), opens.getComponent().getClassName());
    }
}
