/*
 * Robolectric tests of the faculty screens and of the session and topic screens they lead to.
 * Loaded images are matched by their top-left pixel, either against the file decoded from disk by
 * served() or against a bundled drawable. Screens started directly read their subject from
 * preferences the test writes first: "chairperson"/"chairp" names the person, and "LoginDetails"
 * holds sesssisid, sessiontitle, Chairp and Moderator for a session. Lists fill asynchronously, so
 * every check first waits for an adapter with the expected count.
 */
package com.valvirex.ictrims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics makes BitmapFactory decode real pixels, which pixel() and served() compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacultyTest {
    /**
     * Every test starts from Phone.boot() and sets its own preferences afterwards.
     */
    @Before
    public void setUp() {
        Phone.boot();
    }

    /** The faculty tile lists names, cities and server photos; a photo tap shows it in dialog_rounded2. The photo and CV controls carry their words. */
    @Test
    public void tileListsFacultyWithPhotos() {
        // relafacuelilty opens the faculty screen. Each row reads photo label, name, city and "CV"
        // in that order.
        MainActivity main = Phone.open(MainActivity.class);
        main.findViewById(R.id.relafacuelilty).performClick();
        FacueliltyActivity screen = Phone.follow(main, FacueliltyActivity.class);
        ListView list = facultyList(screen);
        assertEquals(List.of("Photo", "Alex Rivera", "Mumbai", "CV"), Phone.texts(list.getAdapter().getView(0, null, list)));
        // Row 9 is the last of ten and has no photo, so its image control reads "No photo" instead
        // of "Photo".
        assertEquals(List.of("No photo", "Noor Haddad", "Lucknow", "CV"), Phone.texts(list.getAdapter().getView(9, null, list)));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(List.of("Photo", "Dana Brooks", "Delhi", "CV"), Phone.texts(row));
        ImageView photo = row.findViewById(R.id.imgprofile);
        // The photo loads after the row is built. It must match faculty/dana_brooks.png in its
        // top-left pixel.
        Phone.waitFor(() -> photo.getDrawable() != null);
        assertEquals(served("faculty/dana_brooks.png"), pixel(photo.getDrawable()));

        // The enlarged dialog's imgview loads the same image on its own, hence a second wait.
        photo.performClick();
        ImageView big = ShadowDialog.getLatestDialog().findViewById(R.id.imgview);
        Phone.waitFor(() -> big.getDrawable() != null);
        assertEquals(served("faculty/dana_brooks.png"), pixel(big.getDrawable()));
    }

    /** A row's CV icon opens My_section with that person's CV image. */
    @Test
    public void cvIconShowsPersonsCv() {
        FacueliltyActivity screen = Phone.open(FacueliltyActivity.class);
        ListView list = facultyList(screen);
        // Row 2's CV icon opens My_section. The expected cv_robin_hale.png ties row 2 to Robin
        // Hale.
        list.getAdapter().getView(2, null, list).findViewById(R.id.imgcv).performClick();
        My_section cv = Phone.follow(screen, My_section.class);
        ImageView image = cv.findViewById(R.id.imgsearchzfs);
        Phone.waitFor(() -> image.getDrawable() != null);
        assertEquals(served("CV/cv_robin_hale.png"), pixel(image.getDrawable()));
    }

    /** The switches swap the sections; the seven thumbnails show their bundled CV in the custom dialog. */
    @Test
    public void switchesAndCvThumbnails() {
        FacueliltyActivity screen = Phone.open(FacueliltyActivity.class);
        // relinternational1 shows the fixed section relhjdsfh with its two switches and hides
        // relinternational1 itself, relnational and newgen.
        screen.findViewById(R.id.relinternational1).performClick();
        assertVisible(screen, true, R.id.relinternational, R.id.relinternational2, R.id.relhjdsfh);
        assertVisible(screen, false, R.id.relinternational1, R.id.relnational, R.id.newgen);

        View fixedRows = screen.findViewById(R.id.relhjdsfh);
        // thumbs and images are parallel arrays, and the pairing is not by number. For example, i
        // = 3 taps imgcv5 and expects cv_05, while i = 6 taps imgcv8 and expects cv_01.
        int[] thumbs = {R.id.imgcv, R.id.imgcv1, R.id.imgcv2, R.id.imgcv5, R.id.imgcv6, R.id.imgcv7, R.id.imgcv8};
        int[] images = {R.drawable.cv_03, R.drawable.cv_06, R.drawable.cv_04, R.drawable.cv_05,
                R.drawable.cv_02, R.drawable.cv_07, R.drawable.cv_01};
        for (int i = 0; i < thumbs.length; i++) {
            fixedRows.findViewById(thumbs[i]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The dialog shows the CV as imgviewcv's background, not its image, so the pixel is
            // read from getBackground().
            ImageView shown = dialog.findViewById(R.id.imgviewcv);
            int expected = BitmapFactory.decodeResource(screen.getResources(), images[i]).getPixel(0, 0);
            assertEquals("thumbnail " + i, expected, pixel(shown.getBackground()));
            // Dismissed before the next tap, so only one CV dialog is open at a time.
            dialog.dismiss();
        }

        // relinternational2 switches back, and the two groups of three views swap visibility
        // exactly.
        screen.findViewById(R.id.relinternational2).performClick();
        assertVisible(screen, true, R.id.relinternational1, R.id.relnational, R.id.newgen);
        assertVisible(screen, false, R.id.relinternational, R.id.relinternational2, R.id.relhjdsfh);
    }

    /** A fixed row or a list row opens that person's sessions under their name; its CV icon opens My_section. */
    @Test
    public void rowsOpenPersonsSessions() {
        FacueliltyActivity screen = Phone.open(FacueliltyActivity.class);
        ListView list = facultyList(screen);
        // relmain3 sits in the fixed section, which relinternational1 reveals first. It opens
        // Robin Hale's sessions: three rows, checked in order.
        screen.findViewById(R.id.relinternational1).performClick();
        screen.findViewById(R.id.relmain3).performClick();
        PersonwiseFilter_Activity2 fixed = Phone.follow(screen, PersonwiseFilter_Activity2.class);
        assertSessions(fixed, "Robin Hale", "Inaugural Session", "Scientific Session 2", "Scientific Session 4");
        // imgbackbtntext leads to My_section, the person's CV, not back to the faculty screen.
        fixed.findViewById(R.id.imgbackbtntext).performClick();
        Phone.follow(fixed, My_section.class);

        // Back on the faculty screen, list row 1 (Dana Brooks) opens that person's three sessions
        // through relmain1.
        Phone.back(screen);
        list.getAdapter().getView(1, null, list).findViewById(R.id.relmain1).performClick();
        PersonwiseFilter_Activity2 sessions = Phone.follow(screen, PersonwiseFilter_Activity2.class);
        assertSessions(sessions, "Dana Brooks", "Inaugural Session", "Scientific Session 2", "Scientific Session 3");
        sessions.findViewById(R.id.imgbackbtntext).performClick();
        Phone.follow(sessions, My_section.class);
    }

    /** A session row opens TopicActivity with its title, times, people and topics; refresh reloads; back returns. */
    @Test
    public void sessionRowOpensTopics() {
        // Started directly, PersonwiseFilter_Activity2 takes its person from
        // "chairperson"/"chairp".
        Phone.prefs("chairperson").edit()
                .putString("chairp", "Dana Brooks").commit();
        PersonwiseFilter_Activity2 sessions = Phone.open(PersonwiseFilter_Activity2.class);
        ListView rows = sessions.findViewById(R.id.filtersessionlist);
        Phone.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        // Row 0 is "Opening of the Conference", 09:00–10:30, with chairpersons Dana Brooks and
        // Robin Hale and moderator Alex Rivera.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        TopicActivity topic = Phone.follow(sessions, TopicActivity.class);

        assertEquals("Opening of the Conference", Phone.text(topic, R.id.texttnamespekar));
        assertEquals("09:00:00", Phone.text(topic, R.id.sesstimetopictime));
        assertEquals("10:30:00", Phone.text(topic, R.id.sesstime2topictime));
        assertEquals(List.of("Dana Brooks", "Robin Hale"), gridTexts(topic.findViewById(R.id.gridchairperson)));
        assertEquals(List.of("Alex Rivera"), gridTexts(topic.findViewById(R.id.gridmodrator)));

        ListView list = topic.findViewById(R.id.listtopicdetail);
        Phone.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(1, null, list);
        // containsAll is used because the row carries other texts besides title and times. The
        // title's ampersand must come through unchanged.
        assertTrue(Phone.texts(row).containsAll(List.of("Keynote on Care Beyond the Clinic & Ward", "09:15:00", "10:00:00")));
        assertEquals(List.of("Dana Brooks", "Robin Hale"), gridTexts(row.findViewById(R.id.sessdocnamee)));

        // Refresh must install a new adapter: the identity compare fails on the old one, and the
        // count must again reach 3.
        Object before = list.getAdapter();
        topic.findViewById(R.id.referesh).performClick();
        Phone.waitFor(() -> list.getAdapter() != before && list.getAdapter().getCount() == 3);

        // The back key finishes TopicActivity and starts PersonwiseFilter_Activity2 rather than
        // only closing.
        topic.onBackPressed();
        assertTrue(topic.isFinishing());
        Phone.follow(topic, PersonwiseFilter_Activity2.class);
    }

    /** Offline, a person's sessions, a session's topics and the session view close their Loading dialog and say why. */
    @Test
    public void offlineSessionScreensCloseTheirDialog() {
        Phone.prefs("chairperson").edit().putString("chairp", "Dana Brooks").commit();
        // sesssisid "1" is the session that TopicActivity and NewSessionviewActivity load.
        Phone.prefs("LoginDetails").edit().putString("sesssisid", "1").commit();
        Phone.offline(() -> {
            // Toasts are reset for each screen, so a count above zero belongs to that screen. Each
            // must close its latest dialog and show a non-empty message.
            for (Class<? extends Activity> type : List.of(PersonwiseFilter_Activity2.class, PersonwiseFilter_Activity3.class,
                    TopicActivity.class, NewSessionviewActivity.class)) {
                ShadowToast.reset();
                Phone.open(type);
                Phone.waitFor(() -> ShadowToast.shownToastCount() > 0);
                assertFalse(type.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
                assertFalse(type.getSimpleName(), ShadowToast.getTextOfLatestToast().isEmpty());
            }
        });
    }

    /** A person with no sessions closes the Loading dialog; a session without topics opens though the itinerary holds the last topic. */
    @Test
    public void screensWithoutRows() {
        // Noor Haddad, the photo-less last faculty row, has no sessions. The empty result must
        // still close the Loading dialog.
        Phone.prefs("chairperson").edit().putString("chairp", "Noor Haddad").commit();
        Phone.open(PersonwiseFilter_Activity3.class);
        Phone.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Logged in, session 10 has exactly one topic. Tapping its imglove, and waiting for the
        // toast that follows, puts that topic in the itinerary.
        Phone.logIn("REG1001", "jamie.fox@mail.example");
        Phone.prefs("LoginDetails").edit().putString("sesssisid", "10").commit();
        ListView topics = Phone.open(TopicActivity.class).findViewById(R.id.listtopicdetail);
        Phone.waitFor(() -> topics.getAdapter() != null && topics.getAdapter().getCount() == 1);
        Phone.toastAfter(Phone.row(topics, 0).findViewById(R.id.imglove));
        Phone.prefs("LoginDetails").edit().putString("sesssisid", "2").commit();
        // Only dialogs shown after this count are checked, so those left by earlier screens do not
        // matter. Session 2 has no topics, yet its dialogs must all close.
        int shown = ShadowDialog.getShownDialogs().size();
        Phone.open(TopicActivity.class);
        Phone.waitFor(() -> ShadowDialog.getShownDialogs().stream().skip(shown).noneMatch(Dialog::isShowing));
    }

    /** In TopicActivity a chairperson's name or a topic's speaker opens that person's sessions. */
    @Test
    public void chairpersonAndSpeakerOpenTheirSessions() {
        // These keys are in LoginDetails, not the chairperson file. "Chairp" is comma-separated,
        // giving two grid cells, and cell 1 is Robin Hale.
        Phone.prefs("LoginDetails").edit()
                .putString("sesssisid", "1").putString("sessiontitle", "Opening of the Conference")
                .putString("Chairp", "Dana Brooks,Robin Hale").putString("Moderator", "Alex Rivera").commit();
        TopicActivity topic = Phone.open(TopicActivity.class);
        GridView chairs = topic.findViewById(R.id.gridchairperson);
        // A chairperson's profname opens PersonwiseFilter_Activity for that name, shown in trtert.
        chairs.getAdapter().getView(1, null, chairs).findViewById(R.id.profname).performClick();
        PersonwiseFilter_Activity robin = Phone.follow(topic, PersonwiseFilter_Activity.class);
        assertEquals("Robin Hale", Phone.text(robin, R.id.trtert));
        ListView robinRows = robin.findViewById(R.id.filtersessionlist);
        // Robin Hale has seven sessions, and the last one, position 6, is Scientific Session 4.
        Phone.waitFor(() -> robinRows.getAdapter() != null && robinRows.getAdapter().getCount() == 7);
        assertTrue(Phone.texts(robinRows.getAdapter().getView(6, null, robinRows)).contains("Scientific Session 4"));

        Phone.back(topic);
        ListView list = topic.findViewById(R.id.listtopicdetail);
        Phone.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        View first = list.getAdapter().getView(0, null, list);
        // Row 2's speaker grid is taken first, and then row 0 is bound again into its own view.
        // The click on row 2's first speaker must still open Sam Patel.
        GridView speakers = list.getAdapter().getView(2, null, list).findViewById(R.id.sessdocnamee);
        list.getAdapter().getView(0, first, list);
        speakers.getAdapter().getView(0, null, speakers).findViewById(R.id.profname).performClick();
        PersonwiseFilter_Activity sam = Phone.follow(topic, PersonwiseFilter_Activity.class);
        assertEquals("Sam Patel", Phone.text(sam, R.id.trtert));
        ListView samRows = sam.findViewById(R.id.filtersessionlist);
        // Sam Patel has six sessions, and the last one is Scientific Session 1.
        Phone.waitFor(() -> samRows.getAdapter() != null && samRows.getAdapter().getCount() == 6);
        assertTrue(Phone.texts(samRows.getAdapter().getView(5, null, samRows)).contains("Scientific Session 1"));
    }

    /** A topic's speaker grid scrolled to its "null" name shows no name there, though the cell is reused. */
    @Test
    public void scrolledSpeakerGridShowsNoNameForNull() {
        // Session 10's speakers, as Phone.lastSpeakers reports them, must be exactly these two
        // names in this order. The "null" entry contributes no text.
        Phone.prefs("LoginDetails").edit().putString("sesssisid", "10").putString("Chairp", "Dana Brooks").commit();
        assertEquals(List.of("Robin Hale", "Dana Brooks"), Phone.lastSpeakers(Phone.open(TopicActivity.class)));
    }

    /** In both person-wise lists a recycled row of the live session stops blinking for a session that is not live. */
    @Test
    public void recycledLiveRowStopsBlinking() {
        // The same check runs on two screens: Dana Brooks in PersonwiseFilter_Activity2 and Robin
        // Hale in PersonwiseFilter_Activity.
        Phone.prefs("chairperson").edit().putString("chairp", "Dana Brooks").commit();
        assertRecycledRowStill(Phone.open(PersonwiseFilter_Activity2.class));
        Phone.prefs("chairperson").edit().putString("chairp", "Robin Hale").commit();
        assertRecycledRowStill(Phone.open(PersonwiseFilter_Activity.class));
    }

    /** Activity_national started directly lists the national faculty with their photos. */
    @Test
    public void nationalListsFaculty() {
        Activity_national screen = Phone.open(Activity_national.class);
        ListView list = screen.findViewById(R.id.listView);
        // Activity_national fills its own ten-row list. Row 8 is Lee Carter, whose photo loads
        // afterwards.
        Phone.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        View row = list.getAdapter().getView(8, null, list);
        assertEquals(List.of("Photo", "Lee Carter", "Jaipur", "CV"), Phone.texts(row));
        ImageView photo = row.findViewById(R.id.imgprofile);
        Phone.waitFor(() -> photo.getDrawable() != null);
        assertEquals(served("faculty/lee_carter.png"), pixel(photo.getDrawable()));
    }

    /**
     * Returns the faculty list only once all ten rows are in.
     */
    private static ListView facultyList(FacueliltyActivity screen) {
        ListView list = screen.findViewById(R.id.listView);
        Phone.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        return list;
    }

    /**
     * The row count must equal the number of names given, and row i must contain name i, so both
     * count and order are checked.
     */
    private static void assertSessions(PersonwiseFilter_Activity2 screen, String name, String... sessionNames) {
        assertEquals(name, Phone.text(screen, R.id.trtert));
        ListView rows = screen.findViewById(R.id.filtersessionlist);
        Phone.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == sessionNames.length);
        for (int i = 0; i < sessionNames.length; i++) {
            assertTrue(Phone.texts(rows.getAdapter().getView(i, null, rows)).contains(sessionNames[i]));
        }
    }

    /**
     * Needs at least two rows. Row 0 must be the live session, whose relback carries an animation.
     */
    private static void assertRecycledRowStill(Activity screen) {
        ListView rows = screen.findViewById(R.id.filtersessionlist);
        Phone.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        View live = rows.getAdapter().getView(0, null, rows);
        assertNotNull("the live session blinks", live.findViewById(R.id.relback).getAnimation());
        // The last row is bound into row 0's view. Its relback must then have no animation, so
        // rebinding must clear it.
        View recycled = rows.getAdapter().getView(rows.getAdapter().getCount() - 1, live, rows);
        assertNull("a recycled row blinks", recycled.findViewById(R.id.relback).getAnimation());
    }

    /**
     * The resource entry name is used as the failure message, so a failed check names the view.
     */
    private static void assertVisible(FacueliltyActivity screen, boolean visible, int... ids) {
        for (int id : ids) {
            assertEquals(screen.getResources().getResourceEntryName(id), visible,
                    screen.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }

    /**
     * Concatenates every cell's texts in cell order, e.g. two one-name cells give ["Dana Brooks",
     * "Robin Hale"].
     */
    private static List<String> gridTexts(GridView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            out.addAll(Phone.texts(grid.getAdapter().getView(i, null, grid)));
        }
        return out;
    }

    /**
     * Expects a BitmapDrawable. Any other drawable type throws ClassCastException and fails the
     * test.
     */
    private static int pixel(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    /**
     * The path is relative to the working directory. The image's top-left pixel is what the loaded
     * drawables are compared with.
     */
    private static int served(String image) {
        try (InputStream in = new FileInputStream("stubs/server/img/" + image)) {
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
