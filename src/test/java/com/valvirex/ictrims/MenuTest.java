/*
 * Drives the signed-in user's menu under Robolectric, using Phone to log in against the server,
 * tap MainActivity's tefrontlook, and follow each started Intent into the next screen. Every test
 * logs in first, because logIn stores the server's reply in MyPrefs and the screens show that
 * user's data from it. menu and open chain a click with Phone.follow, which only accepts screens
 * opened through Phone, so each screen is reached from one Phone started. Offline checks run
 * inside Phone.offline, where every request fails and the Loading dialog must still close.
 */
package com.valvirex.ictrims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The signed-in user's menu and its five screens. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static final String JAMIE = "jamie.fox@mail.example";
    private static final String RILEY = "riley.stone@mail.example";
    /**
     * Paired by index with SCREENS: the menu row ENTRIES[i] must open SCREENS.get(i); for example,
     * index 1, relconference, opens ConfrenceActivity, so both arrays must keep the same order.
     */
    private static final int[] ENTRIES = {R.id.relprofile, R.id.relconference, R.id.relnotes, R.id.relquestions, R.id.relitinerary};
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(ProfileActivity.class,
            ConfrenceActivity.class, NotelistActivity.class, QuestionlistActivity.class, MyItineraryActivity.class);

    @Before
    public void setUp() {
        // Runs before each test so the server is up and Picasso's provider exists before any
        // screen loads.
        Phone.boot();
    }

    /** Logged in, MainActivity's tefrontlook opens the menu of five screens; back returns to MainActivity. */
    @Test
    public void tileOpensTheMenuAndBackGoesHome() {
        Phone.logIn("REG1001", JAMIE);
        MenuActivity menu = menu();
        // texts keeps only visible, non-empty TextViews, so a hidden label would not count toward
        // the five.
        assertTrue(Phone.texts(menu.getWindow().getDecorView()).containsAll(
                Arrays.asList("Profile", "Conference feedback", "My notes", "My questions", "My itinerary")));
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        // follow fails unless the Intent that the finishing menu started targets MainActivity.
        Phone.follow(menu, MainActivity.class);
    }

    /** The profile shows the person's fields, and hides the slab, accompanying persons and package rows of a person whose values are "null". */
    @Test
    public void profileShowsThePersonAndHidesEmptyRows() {
        Phone.logIn("REG1001", JAMIE);
        ProfileActivity jamie = open(menu(), R.id.relprofile, ProfileActivity.class);
        assertTrue(Phone.texts(jamie.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Dr. Jamie Fox", "REG1001", JAMIE, "9876500001", "Delegate - Early Bird")));
        assertEquals("0", Phone.text(jamie, R.id.textregistrationtype));
        assertEquals("1", Phone.text(jamie, R.id.textpackege));
        assertTrue(Phone.text(jamie, R.id.textrcommpername).startsWith("Twin Sharing"));
        // Jamie's slab, accompanying-persons and package rows stay visible, while Riley's are GONE
        // below.
        assertRows(jamie, View.VISIBLE);

        // A second login replaces MyPrefs, so the next profile shows Riley rather than Jamie.
        Phone.logIn("REG1002", RILEY);
        ProfileActivity riley = open(menu(), R.id.relprofile, ProfileActivity.class);
        assertTrue(Phone.texts(riley.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Ms. Riley Stone", "REG1002", RILEY, "9876500002")));
        assertEquals("1", Phone.text(riley, R.id.textregistrationtype));
        assertRows(riley, View.GONE);
    }

    /** Conference feedback sends the five ratings and the comment with the registration number and shows the server's message; offline, Loading closes. */
    @Test
    public void conferenceFeedbackSendsRatingsAndComment() {
        Phone.logIn("REG1001", JAMIE);
        ConfrenceActivity feedback = open(menu(), R.id.relconference, ConfrenceActivity.class);
        int[] bars = {R.id.ratingbarrelavance, R.id.ratingscintopic, R.id.ratingbarvenue, R.id.ratingtextvenue, R.id.ratingBar1};
        // Each bar gets a different rating, 5 - i: i = 0 gives 5.0 and i = 4 gives 1.0, so the URL
        // check can tell score_1 to score_5 apart.
        for (int i = 0; i < bars.length; i++) {
            ((RatingBar) feedback.findViewById(bars[i])).setRating(5 - i);
        }
        // The random suffix makes the logged URL that matches the comment come from this
        // submission.
        String comment = "Well run " + UUID.randomUUID().toString().substring(0, 8);
        ((EditText) feedback.findViewById(R.id.edtcomment)).setText(comment);
        assertEquals("Thank you for your feedback on the conference", Phone.toastAfter(feedback.findViewById(R.id.relbtnlogin)));
        String sent = Phone.sent("/conference-feedback?");
        // Spaces in the comment are expected as %20; "Well run 1a2b3c4d" is sent as
        // "Well%20run%201a2b3c4d".
        assertTrue(sent, sent.contains("registration_no=REG1001&score_1=5.0&score_2=4.0&score_3=3.0&score_4=2.0&score_5=1.0&comment="
                + comment.replace(" ", "%20")));

        Phone.offline(() -> Phone.assertFailed(feedback.findViewById(R.id.relbtnlogin)));
    }

    /** My notes, My questions and My itinerary list the user's own note, question and topic from a topic row, not another user's; offline, My itinerary's Loading closes. */
    @Test
    public void listsShowWhatTheUserSentFromTopicRows() {
        // The tag keeps this run's notes and questions apart from rows the server may already
        // hold, as the itinerary heart also allows "Already in your itinerary".
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Phone.logIn("REG1002", RILEY);
        sendFromRow("Riley note " + tag, "Riley question " + tag, true);
        // "REG100" is a prefix of "REG1001", so rows sent under it show whether Jamie's lists
        // match by exact registration number.
        Phone.prefs("MyPrefs").edit().putString("registration_no", "REG100").commit();
        sendFromRow("REG100 note " + tag, "REG100 question " + tag, false);
        Phone.logIn("REG1001", JAMIE);
        open(menu(), R.id.relitinerary, MyItineraryActivity.class);
        // Waits for the itinerary's first load to close its Loading dialog before Jamie goes on to
        // the topic screen.
        Phone.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        sendFromRow("Jamie note " + tag, "Jamie question " + tag, true);

        // listed waits because each list fills only after the server's reply reaches the main
        // looper.
        ListView notes = listed(open(menu(), R.id.relnotes, NotelistActivity.class), "Jamie note " + tag);
        assertTrue(Phone.rowWith(notes, "Jamie note " + tag).contains("Safer Day Surgery"));
        assertNull(Phone.rowWith(notes, "Riley note " + tag));
        assertNull(Phone.rowWith(notes, "REG100 note " + tag));
        ListView questions = listed(open(menu(), R.id.relquestions, QuestionlistActivity.class), "Jamie question " + tag);
        assertTrue(Phone.rowWith(questions, "Jamie question " + tag).contains("Safer Day Surgery"));
        assertNull(Phone.rowWith(questions, "Riley question " + tag));
        ListView itinerary = listed(open(menu(), R.id.relitinerary, MyItineraryActivity.class), "Recovery at Home");
        assertTrue(Phone.rowWith(itinerary, "Recovery at Home").contains("Lee Carter"));
        // Riley hearted the same topic, so exactly one "Recovery at Home" row means only Jamie's
        // entry is listed, and it is listed once.
        assertEquals("another user's itinerary row is listed", 1, IntStream.range(0, itinerary.getAdapter().getCount())
                .filter(i -> Phone.texts(itinerary.getAdapter().getView(i, null, itinerary)).contains("Recovery at Home")).count());

        // The menu is reached while still online, so only the itinerary screen opens without a
        // network.
        MenuActivity menu = menu();
        Phone.offline(() -> {
            open(menu, R.id.relitinerary, MyItineraryActivity.class);
            Phone.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
    }

    /** From each of the five screens the menu icon and the back key return to the menu. */
    @Test
    public void eachScreenReturnsToTheMenu() {
        Phone.logIn("REG1001", JAMIE);
        MenuActivity menu = menu();
        for (int i = 0; i < ENTRIES.length; i++) {
            Activity screen = open(menu, ENTRIES[i], SCREENS.get(i));
            // ConfrenceActivity, at index 1, uses imgsearch as its menu icon; the other screens
            // use imgmenu.
            screen.findViewById(i == 1 ? R.id.imgsearch : R.id.imgmenu).performClick();
            assertTrue(screen.isFinishing());
            // Each return creates a fresh MenuActivity, which the next open must use, because the
            // old one is finishing.
            menu = Phone.follow(screen, MenuActivity.class);
            screen = open(menu, ENTRIES[i], SCREENS.get(i));
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            menu = Phone.follow(screen, MenuActivity.class);
        }
    }

    /**
     * Starts MainActivity fresh on each call, so the menu always comes from its tefrontlook tile.
     */
    private static MenuActivity menu() {
        MainActivity main = Phone.open(MainActivity.class);
        main.findViewById(R.id.tefrontlook).performClick();
        return Phone.follow(main, MenuActivity.class);
    }

    private static <T extends Activity> T open(MenuActivity menu, int entry, Class<T> screen) {
        menu.findViewById(entry).performClick();
        return Phone.follow(menu, screen);
    }

    /** On TopicActivity's session 6, a note and a question on the first topic, and the second topic to the itinerary. */
    private static void sendFromRow(String note, String question, boolean heart) {
        // Seeds LoginDetails with session 6's details before TopicActivity is created, since the
        // screen is opened directly and not from a session row.
        Phone.prefs("LoginDetails").edit()
                .putString("Id", "6").putString("sesssisid", "6").putString("sessiontitle", "Surgery and Recovery")
                .putString("Moderator", "Dana Brooks").putString("Chairp", "Taylor Quinn").putString("starttime", "14:00:00")
                .putString("endtime", "16:00:00").putString("Day", "Day-1").putString("Daydatewise", "2023-08-19").commit();
        TopicActivity topics = Phone.open(TopicActivity.class);
        ListView list = topics.findViewById(R.id.listtopicdetail);
        // Waits until both topics are listed and the Loading dialog is gone, so the row clicks
        // below reach loaded rows.
        Phone.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        // relfiesticon opens the note dialog; the latest dialog is taken as that one.
        Phone.row(list, 0).findViewById(R.id.relfiesticon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtnotes)).setText(note);
        assertEquals("Note saved", Phone.toastAfter(dialog.findViewById(R.id.relbtnnotes)));
        Phone.row(list, 0).findViewById(R.id.relthirdicon).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.questiontextt)).setText(question);
        assertEquals("Your question has been sent to the speaker", Phone.toastAfter(dialog.findViewById(R.id.relbtnlogin)));
        if (heart) {
            // The heart is on the second topic; either message passes because an earlier call may
            // have added it already.
            String added = Phone.toastAfter(Phone.row(list, 1).findViewById(R.id.imglove));
            assertTrue(added, added.equals("Added to your itinerary") || added.equals("Already in your itinerary"));
        }
    }

    private static ListView listed(Activity screen, String text) {
        // Notes and questions share the id idquestionlist; only the itinerary uses Myitenarylist.
        ListView list = screen.findViewById(screen instanceof MyItineraryActivity ? R.id.Myitenarylist : R.id.idquestionlist);
        // rowWith builds every adapter row, so the text is found even in rows not on screen.
        Phone.waitFor(() -> list.getAdapter() != null && Phone.rowWith(list, text) != null);
        return list;
    }

    private static void assertRows(Activity profile, int visibility) {
        assertEquals(visibility, profile.findViewById(R.id.relregslap).getVisibility());
        assertEquals(visibility, profile.findViewById(R.id.relccompanying_Person).getVisibility());
        assertEquals(visibility, profile.findViewById(R.id.relResidentialPackage).getVisibility());
    }
}
