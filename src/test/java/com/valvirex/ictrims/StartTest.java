/*
 * Checks the app's start path under Robolectric: Splash_Activity shows text, finishes after at
 * least a second, and leads to MainActivity, whose fourteen tiles must each show their label, be
 * visible and have a click listener.
 */
package com.valvirex.ictrims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        Phone.boot();
    }

    /** The app starts: Splash_Activity shows its layout and after about a second opens MainActivity with its 14 tiles. */
    @Test
    public void splashOpensMainActivityWithItsTiles() {
        // The wall-clock start is taken before the splash opens, so the delay measured below
        // includes the screen's creation.
        long start = System.nanoTime();
        Splash_Activity splash = Phone.open(Splash_Activity.class);
        assertTrue(Phone.texts(splash.getWindow().getDecorView()).contains("Conference"));
        Phone.waitFor(splash::isFinishing);
        // Dividing nanoseconds by 1,000,000 gives milliseconds; the splash must have taken at
        // least 1000 of them to finish.
        assertTrue((System.nanoTime() - start) / 1_000_000 >= 1000);

        MainActivity main = Phone.follow(splash, MainActivity.class);
        List<String> tiles = Arrays.asList("Welcome", "Committee", "Faculty", "Registration",
                "Scientific Programme", "Trade Partners", "Venue", "Abstracts", "Facebook", "International",
                "Twitter", "Policy", "Notifications", "My Conference");
        List<String> shown = Phone.texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(tiles));
        // The tile ids are listed in the same order as the labels above.
        int[] ids = {R.id.relsuerfist, R.id.relativecomitee, R.id.relafacuelilty, R.id.relregistration,
                R.id.relscientific, R.id.reltradepartnern, R.id.relvenue, R.id.relapphelp, R.id.terelfacebook,
                R.id.relinternational, R.id.reltwitter, R.id.relintpolicy, R.id.relnotifications, R.id.tefrontlook};
        for (int id : ids) {
            View tile = main.findViewById(id);
            assertEquals(View.VISIBLE, tile.getVisibility());
            assertTrue(tile.hasOnClickListeners());
        }
    }
}
