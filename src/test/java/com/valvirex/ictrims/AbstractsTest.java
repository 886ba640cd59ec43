/*
 * Robolectric tests of the abstracts flow, where the stored login in the "MyPrefs" preferences
 * decides the route. With no "Sucess" flag the home tiles lead to LoginAbstractActivity. A
 * matching registration number and email set the flag to "1", store the user's details and move on
 * to AbstractActivity, while back from the login clears the whole file. AbstractActivity's rows
 * open AbstractViewActivity with one abstract in full. A screen still empty after thirty seconds
 * asks whether to reload or go home. Each test first calls Phone.boot(), then writes any
 * preferences it needs before opening screens.
 */
package com.valvirex.ictrims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The abstracts, behind the abstract login. */
@RunWith(RobolectricTestRunner.class)
public class AbstractsTest {
    /**
     * Runs before every test, so each test starts from Phone.boot() and then writes only the
     * preferences it depends on.
     */
    @Before
    public void setUp() {
        Phone.boot();
    }

    /** Not logged in, the tile opens the login; empty, wrong and registered pairs; back logs out. */
    @Test
    public void loginFromTileOpensAbstracts() {
        // At this point MyPrefs holds no "Sucess" key, so relapphelp must lead to the login
        // screen. tilesRouteByLogin covers the branch where the key is set.
        MainActivity main = Phone.open(MainActivity.class);
        main.findViewById(R.id.relapphelp).performClick();
        LoginAbstractActivity login = Phone.follow(main, LoginAbstractActivity.class);
        View button = login.findViewById(R.id.relbtnlogin);

        // With both fields empty, the toast is checked at once with no wait, so this check must
        // give its message before any request is sent.
        button.performClick();
        assertEquals("Please Enter Registration No. and Email Id", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.idregistration)).setText("REG1001");
        ((EditText) login.findViewById(R.id.Emailtextt)).setText("riley.stone@mail.example");
        // REG1001 paired with the wrong email: the rejection arrives asynchronously, hence
        // waitFor, and the failed login must leave no "Sucess" key behind.
        button.performClick();
        Phone.waitFor(() -> "The email does not match registration number REG1001".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Phone.prefs("MyPrefs").contains("Sucess"));

        ((EditText) login.findViewById(R.id.Emailtextt)).setText("jamie.fox@mail.example");
        // With the matching email, the success reply sets "Sucess" to "1" and stores four fields
        // from it: registration_no, first_name, email and registration_slab.
        button.performClick();
        Phone.waitFor(() -> "1".equals(Phone.prefs("MyPrefs").getString("Sucess", "")));
        assertEquals("REG1001", Phone.prefs("MyPrefs").getString("registration_no", ""));
        assertEquals("Jamie", Phone.prefs("MyPrefs").getString("first_name", ""));
        assertEquals("jamie.fox@mail.example", Phone.prefs("MyPrefs").getString("email", ""));
        assertEquals("Delegate - Early Bird", Phone.prefs("MyPrefs").getString("registration_slab", ""));
        // On success the login screen starts AbstractActivity and is itself finishing.
        Phone.follow(login, AbstractActivity.class);
        assertTrue(login.isFinishing());

        // A fresh login screen's back key must empty MyPrefs entirely, with getAll() returning
        // nothing, not just remove the "Sucess" flag.
        Phone.open(LoginAbstractActivity.class).onBackPressed();
        assertTrue("back did not log out", Phone.prefs("MyPrefs").getAll().isEmpty());
    }

    /** AbstractActivity lists /abstracts; a row opens AbstractViewActivity with that abstract in full; offline, its Loading closes. */
    @Test
    public void abstractRowOpensItsDetail() {
        // The list loads asynchronously. Waiting for a count of 4 means all four abstracts are in,
        // and position 1, the second row, is A102.
        AbstractActivity abstracts = Phone.open(AbstractActivity.class);
        ListView list = abstracts.findViewById(R.id.Abstractlist);
        Phone.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(Arrays.asList("A102", "Early Walking after Day Surgery"),
                Arrays.asList(text(row, R.id.profname2), text(row, R.id.sesstime2)));

        // Clicking position 1 must hand that abstract to AbstractViewActivity. Its list then holds
        // exactly one entry, whose eight text views are checked in layout order.
        list.performItemClick(row, 1, 0);
        AbstractViewActivity view = Phone.follow(abstracts, AbstractViewActivity.class);
        ListView detail = view.findViewById(R.id.Abstractlist);
        Phone.waitFor(() -> detail.getAdapter() != null);
        assertEquals(1, detail.getAdapter().getCount());
        View shown = detail.getAdapter().getView(0, null, detail);
        assertEquals(Arrays.asList("A102", "Early Walking after Day Surgery", "Morgan Blake", "Jaipur",
                "To describe recovery times when patients walk within two hours of day surgery.",
                "Review of 85 consecutive day surgery patients with a structured walking plan.",
                "Median discharge time was 40 minutes shorter and no falls were recorded.",
                "Early supervised walking is safe and shortens the stay after day surgery."),
                Arrays.asList(text(shown, R.id.profname2), text(shown, R.id.profname2s), text(shown, R.id.profname2ss),
                        text(shown, R.id.profname2s3), text(shown, R.id.profname2s4), text(shown, R.id.profname2s5),
                        text(shown, R.id.profname2s6), text(shown, R.id.profname2s7)));

        // Inside Phone.offline the detail request fails. The only requirement is that the latest
        // dialog, its Loading, stops showing, so the failure path must dismiss it.
        Phone.offline(() -> {
            Phone.open(AbstractViewActivity.class);
            Phone.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
    }

    /** Logged in, the tile opens AbstractActivity directly; not logged in, tefrontlook opens the login. */
    @Test
    public void tilesRouteByLogin() {
        // "Sucess" = "1" marks the user as logged in, so the same relapphelp tile now goes
        // straight to AbstractActivity.
        Phone.prefs("MyPrefs").edit().putString("Sucess", "1").putString("registration_no", "REG1002").commit();
        MainActivity main = Phone.open(MainActivity.class);
        main.findViewById(R.id.relapphelp).performClick();
        Phone.follow(main, AbstractActivity.class);

        // Clearing MyPrefs logs out, and tefrontlook is a second tile that must then lead to the
        // login.
        Phone.prefs("MyPrefs").edit().clear().commit();
        MainActivity fresh = Phone.open(MainActivity.class);
        fresh.findViewById(R.id.tefrontlook).performClick();
        Phone.follow(fresh, LoginAbstractActivity.class);
    }

    /** Thirty seconds after AbstractActivity opens with nothing loaded it asks; "No" reloads the list, "Yes" returns home. */
    @Test
    public void slowLoadPromptAfterThirtySeconds() {
        // Pauses Robolectric's frame callbacks for the rest of this test.
        ShadowChoreographer.setPaused(true);
        // This first screen loads online and must never ask. The filter below counts its dialogs
        // too.
        ListView loaded = Phone.open(AbstractActivity.class).findViewById(R.id.Abstractlist);
        Phone.waitFor(() -> loaded.getAdapter() != null);
        // The time base is taken before the offline screens exist, so idling to opened + 29 000 ms
        // stays under thirty seconds after the offline screen opened.
        long opened = SystemClock.uptimeMillis();
        AbstractActivity[] screen = new AbstractActivity[1];
        ShadowToast.reset();
        // Offline, one screen is built and destroyed at once, and a second is opened. Two toasts
        // are awaited before leaving offline mode. The destroyed screen must not ask later.
        Phone.offline(() -> {
            Robolectric.buildActivity(AbstractActivity.class).setup().pause().stop().destroy();
            screen[0] = Phone.open(AbstractActivity.class);
            Phone.waitFor(() -> ShadowToast.shownToastCount() == 2);
        });
        AbstractActivity abstracts = screen[0];
        // Idles the looper up to 29 s after opened. For example, if 1 500 ms have passed, it idles
        // 27 500 ms. No confirm dialog may exist yet.
        ShadowLooper.idleMainLooper(opened + 29_000 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull("asked before 30 s", ShadowDialog.getLatestDialog().findViewById(R.id.confirm_no_logout_button));
        // Two more seconds carry the clock to about 31 s, past the thirty-second mark, so the
        // prompt must now be showing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertNotNull(prompt.findViewById(R.id.confirm_no_logout_button));
        // Neither the screen that loaded nor the one destroyed asked.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.confirm_no_logout_button) != null).count());

        // "No" starts a new AbstractActivity from the prompting screen. Now online, the new screen
        // must load all four rows.
        prompt.findViewById(R.id.confirm_no_logout_button).performClick();
        AbstractActivity reloaded = Phone.follow(abstracts, AbstractActivity.class);
        ListView again = reloaded.findViewById(R.id.Abstractlist);
        Phone.waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 4);

        // Back on the screen that asked, its prompt is still open. "Yes" must dismiss it and start
        // MainActivity.
        Phone.back(abstracts);
        prompt.findViewById(R.id.confirm_yes_logout_button).performClick();
        assertFalse(prompt.isShowing());
        Phone.follow(abstracts, MainActivity.class);
    }

    /**
     * Reads a TextView's text by id. A missing view or a view of another type throws, failing the
     * test.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
