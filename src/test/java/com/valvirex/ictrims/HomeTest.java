/*
 * Robolectric tests of MainActivity and the screens its tiles open. They cover device-token
 * registration, the GPS prompt, the exit dialog, the welcome panels and share intents, the static
 * pages, and the web and registration pages. open() clicks a tile and requires MainActivity to be
 * finishing once it has started the target. That is why every back path out of a page must start
 * MainActivity again. GPS state is set on the shadow LocationManager before the screen is built,
 * since the prompt comes up as MainActivity starts.
 */
package com.valvirex.ictrims;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Every test starts from Phone.boot().
     */
    @Before
    public void setUp() {
        Phone.boot();
    }

    /**
     * Sets the GPS provider's state in the shadow LocationManager. MainActivity reads this state
     * when it starts or resumes.
     */
    private static void gps(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private static MainActivity main() {
        return Phone.open(MainActivity.class);
    }

    /**
     * Opens a fresh MainActivity, clicks the tile and returns the started screen of the given
     * class. MainActivity must be finishing by then.
     */
    private static <T extends Activity> T open(int tile, Class<T> screen) {
        MainActivity main = main();
        main.findViewById(tile).performClick();
        T opened = Phone.follow(main, screen);
        assertTrue(main.isFinishing());
        return opened;
    }

    /** Device registration: the install's token reaches /addDevicetoken and the server's message shows. */
    @Test
    public void registersDeviceTokenOnStart() {
        // A random ANDROID_ID on each run means the token sent is never one from an earlier run.
        // The server's reply text must show as a toast.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        main();
        Phone.waitFor(() -> "Device registered".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** GPS prompt: no prompt with GPS on; with GPS off "Yes" opens the location settings and "No" closes it. */
    @Test
    public void gpsPromptOpensLocationSettings() {
        // With GPS on, MainActivity must show no dialog at all.
        gps(true);
        main();
        assertNull(ShadowDialog.getLatestDialog());

        gps(false);
        // The controller is kept so the same activity can be taken through stop and resume below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("GPS is disabled. Do you want to enable it?",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // "Yes" dismisses the prompt, after idling the looper, and starts the location settings
        // action.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(controller.get()).getNextStartedActivity().getAction());

        // After stop, restart and resume with GPS still off, a new prompt must be showing.
        controller.pause().stop().restart().resume();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        // "No" only dismisses the prompt and starts nothing.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(again.isShowing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /** Exit: back shows pageout_outpopup; "No" closes it, "Yes" closes the app. */
    @Test
    public void backAsksBeforeExit() {
        MainActivity main = main();
        // The back key does not finish at once. It shows the exit dialog, and "No" dismisses it
        // with MainActivity still running.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Phone.texts(dialog.getWindow().getDecorView()).contains("Do you want to exit the app?"));
        dialog.findViewById(R.id.confirm_no_logout_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // A second back press gives a new dialog, whose "Yes" both dismisses it and finishes
        // MainActivity.
        main.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.confirm_yes_logout_button).performClick();
        assertFalse(again.isShowing());
        assertTrue(main.isFinishing());
    }

    /** Welcome: the welcome and contact panels switch with their buttons; share opens the chooser. */
    @Test
    public void welcomePanelsSwitchAndShareOpensChooser() throws IOException {
        // The welcome panel starts visible and the contact panel GONE.
        Welcome_Activity welcome = open(R.id.relsuerfist, Welcome_Activity.class);
        View welcomePanel = welcome.findViewById(R.id.irelidview);
        View contactPanel = welcome.findViewById(R.id.contrelative);
        assertEquals(View.VISIBLE, welcomePanel.getVisibility());
        assertEquals(View.GONE, contactPanel.getVisibility());

        // contactus and btnwelcom swap the two panels between VISIBLE and GONE.
        welcome.findViewById(R.id.contactus).performClick();
        assertEquals(View.GONE, welcomePanel.getVisibility());
        assertEquals(View.VISIBLE, contactPanel.getVisibility());
        assertTrue(Phone.texts(contactPanel).get(0).startsWith("Conference secretariat."));

        welcome.findViewById(R.id.btnwelcom).performClick();
        assertEquals(View.VISIBLE, welcomePanel.getVisibility());
        assertEquals(View.GONE, contactPanel.getVisibility());

        // The share button must start a chooser titled "Share" that wraps an ACTION_SEND with type
        // text/plain.
        welcome.findViewById(R.id.textbuttonshared).performClick();
        Intent chooser = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());

        // shareTo is given a file under getFilesDir(). The EXTRA_STREAM it sends must be a content
        // Uri whose bytes read back as {1, 2, 3}.
        File photo = new File(welcome.getFilesDir(), "welcome.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Welcome_Activity.shareTo("image/png", photo.getPath(), "Welcome", welcome);
        Intent media = shadowOf(welcome).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = media.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertArrayEquals(new byte[]{1, 2, 3}, welcome.getContentResolver().openInputStream(stream).readAllBytes());
    }

    /** Static pages: Committee, International, Policy and Venue open from their tiles; back arrow and back key return to MainActivity. */
    @Test
    public void staticPagesOpenAndReturnHome() {
        // Each row holds the tile id, the expected screen class and a text that must appear on
        // that page.
        Object[][] pages = {
                {R.id.relativecomitee, Committee_Activity.class, "Organising Committee"},
                {R.id.relinternational, WebActivity3.class, "International"},
                {R.id.relintpolicy, WebActivity4.class, "Policy"},
                {R.id.relvenue, Venue_Activity.class, "Venue"},
                {R.id.reltradepartnern, Tradepartner_Activity.class, "Trade Partners"},
        };
        for (Object[] page : pages) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) page[1];
            // Each page is opened twice. The first time it is left by the imgbackbtn arrow.
            Activity byArrow = open((Integer) page[0], screen);
            assertTrue(Phone.texts(byArrow.getWindow().getDecorView()).contains(page[2]));
            byArrow.findViewById(R.id.imgbackbtn).performClick();
            Phone.follow(byArrow, MainActivity.class);
            assertTrue(byArrow.isFinishing());

            // The second time it is left by the back key. Both ways must start MainActivity and
            // finish the page.
            Activity byKey = open((Integer) page[0], screen);
            byKey.onBackPressed();
            Phone.follow(byKey, MainActivity.class);
            assertTrue(byKey.isFinishing());
        }
    }

    /** Facebook and Twitter: WebActivity loads the page the tile's Id chooses. */
    @Test
    public void facebookAndTwitterTilesLoadTheirPages() {
        // Both tiles open the same WebActivity class. The Id each tile sends selects the URL
        // loaded into the webview.
        WebActivity facebook = open(R.id.terelfacebook, WebActivity.class);
        assertEquals("https://www.facebook.com",
                shadowOf((WebView) facebook.findViewById(R.id.webview)).getLastLoadedUrl());
        WebActivity twitter = open(R.id.reltwitter, WebActivity.class);
        assertEquals("https://twitter.com",
                shadowOf((WebView) twitter.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** Registration: each option opens WebActivity1 on its own form address. */
    @Test
    public void registrationOptionsOpenTheirForms() {
        // relonlinereg opens WebActivity1 on the registration form.
        Registration_Activity registration = open(R.id.relregistration, Registration_Activity.class);
        registration.findViewById(R.id.relonlinereg).performClick();
        WebActivity1 form = Phone.follow(registration, WebActivity1.class);
        assertEquals("https://www.conference.example/registration_form",
                shadowOf((WebView) form.findViewById(R.id.webview)).getLastLoadedUrl());

        // The back arrow starts Registration_Activity again, and relonlinereg1 then opens the
        // update form.
        form.findViewById(R.id.imgbackbtn).performClick();
        registration = Phone.follow(form, Registration_Activity.class);
        registration.findViewById(R.id.relonlinereg1).performClick();
        form = Phone.follow(registration, WebActivity1.class);
        assertEquals("https://www.conference.example/registration_form_update",
                shadowOf((WebView) form.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** Shared_application: started directly it shows its page. */
    @Test
    public void sharedApplicationShowsItsPage() {
        // Opened directly, with no tile. Its first text must begin with the share prompt.
        Shared_application page = Phone.open(Shared_application.class);
        assertTrue(Phone.texts(page.getWindow().getDecorView()).get(0).startsWith("Share this app with your colleagues"));
    }
}
