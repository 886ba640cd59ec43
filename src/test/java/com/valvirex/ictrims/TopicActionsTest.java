/*
 * Exercises the actions on a topic row (note, question, rating, heart and voting) on
 * TopicActivity, TopicActivity1 and NewSessionviewActivity under Robolectric. open writes a
 * session's fixture into preferences, starts the screen, stores it in the screen field and returns
 * its topic list once the list has the expected number of rows. rows, logInFromRow and the checks
 * after a follow all read that field, so a test reassigns it whenever another screen takes over.
 * Most actions need a login first, done through a row's dialog or through Phone.logIn. Results are
 * checked through toasts, the request Phone.sent reports, the local questions table and the user's
 * own list screens.
 */
package com.valvirex.ictrims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** A topic row's actions on TopicActivity, TopicActivity1 and NewSessionviewActivity. */
@RunWith(RobolectricTestRunner.class)
public class TopicActionsTest {
    /**
     * This email matches registration REG1001 in the test data; a different address gives the
     * mismatch message.
     */
    private static final String JAMIE = "jamie.fox@mail.example";
    /**
     * The three topic screens, in the order the loops run each action on them.
     */
    private static final List<Class<? extends Activity>> SCREENS =
            Arrays.asList(TopicActivity.class, TopicActivity1.class, NewSessionviewActivity.class);

    /**
     * The screen most recently opened or followed. open and the tests reassign it, and the helpers
     * read their list from it.
     */
    private Activity screen;

    @Before
    public void setUp() {
        Phone.boot();
    }

    /** A row's action asks for login; a wrong pair shows the server's message; after login NewSessionviewActivity reopens and its rows act, as do the rows of the screen back under it. */
    @Test
    public void loginFromRowReopensTheSessionScreen() {
        ListView list = open(NewSessionviewActivity.class, "1", 3);
        // Before login, a row's question icon opens the login dialog instead of the question
        // dialog.
        Phone.row(list, 0).findViewById(R.id.relthirdicon).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        // Empty fields are refused first, then a pair that does not match; only the matching email
        // logs in.
        assertEquals("Please Enter Registration No. and Email Id", Phone.toastAfter(login.findViewById(R.id.relbtnlogin)));
        type(login, R.id.idregistration, "REG1001");
        type(login, R.id.Emailtextt, "riley.stone@mail.example");
        assertEquals("The email does not match registration number REG1001", Phone.toastAfter(login.findViewById(R.id.relbtnlogin)));
        type(login, R.id.Emailtextt, JAMIE);
        assertEquals("Login Successful!", Phone.toastAfter(login.findViewById(R.id.relbtnlogin)));
        // Login stores the registration number under registration_no and a value containing it
        // under Reg.
        assertEquals("REG1001", Phone.prefs("MyPrefs").getString("registration_no", ""));
        assertTrue(Phone.prefs("MyPrefs").getString("Reg", "").contains("REG1001"));
        // The screen under the login is kept, so after checking the reopened screen the test can
        // go back and use the old list.
        Activity first = screen;
        screen = Phone.follow(screen, NewSessionviewActivity.class);
        // After login the same icon opens the question dialog, recognised by its question field.
        Phone.row(rows(3), 0).findViewById(R.id.relthirdicon).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.questiontextt));
        Phone.back(first);
        // The earlier screen's list, still bound, must also act as logged in.
        Phone.row(list, 0).findViewById(R.id.relthirdicon).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.questiontextt));
    }

    /** TopicAdapter's login reopens TopicActivity, and the screen under it acts too; TopicAdapter1's keeps its screen, whose rows then act at once, with the user's number, and after a refresh. */
    @Test
    public void loginFromTopicAndProgrammeRows() {
        ListView topics = open(TopicActivity.class, "1", 3);
        // Row 0's note icon opens the login dialog here; logInFromRow fills it in and waits for
        // the stored flag.
        logInFromRow(topics);
        Activity first = screen;
        // TopicAdapter's login starts a new TopicActivity, which becomes the current screen.
        screen = Phone.follow(screen, TopicActivity.class);
        Phone.row(rows(3), 0).findViewById(R.id.relfiesticon).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.edtnotes));
        Phone.back(first);
        Phone.row(topics, 0).findViewById(R.id.relfiesticon).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.edtnotes));

        // Clearing MyPrefs logs the user out, so TopicActivity1 asks for login again.
        Phone.prefs("MyPrefs").edit().clear().commit();
        ListView list = open(TopicActivity1.class, "1", 3);
        logInFromRow(list);
        // TopicAdapter1's login starts no activity, so the same screen and list stay in use.
        assertNull(shadowOf(screen).getNextStartedActivity());
        Phone.row(list, 0).findViewById(R.id.relfiesticon).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        type(note, R.id.edtnotes, "Noted right after login " + unique());
        assertEquals("Note saved", Phone.toastAfter(note.findViewById(R.id.relbtnnotes)));
        // The note request must carry the number just used to log in.
        assertTrue(Phone.sent("/note?").contains("registration_no=REG1001"));
        // The refresh button must replace the adapter. Comparing against the old instance tells
        // the new list from the old one before the row count is checked.
        Object before = list.getAdapter();
        screen.findViewById(R.id.referesh).performClick();
        Phone.waitFor(() -> list.getAdapter() != before && list.getAdapter().getCount() == 3);
        Phone.row(list, 0).findViewById(R.id.relfiesticon).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.edtnotes));
    }

    /** Each screen's ask dialog lists the speakers, refuses an empty question, stores and sends the typed one; My questions lists them. */
    @Test
    public void askQuestionStoresAndSendsTheTypedQuestion() {
        // Logging in up front makes each row's icon open the question dialog directly.
        Phone.logIn("REG1001", JAMIE);
        List<String> asked = new ArrayList<>();
        for (Class<? extends Activity> type : SCREENS) {
            Phone.row(open(type, "1", 3), 1).findViewById(R.id.relthirdicon).performClick();
            Dialog ask = ShadowDialog.getLatestDialog();
            Spinner speakers = ask.findViewById(R.id.textspeaker_name);
            // Each of the first two spinner rows is built with no recycled view, and its first
            // text is read.
            assertEquals(Arrays.asList("Dana Brooks", "Robin Hale"), Arrays.asList(
                    Phone.texts(speakers.getAdapter().getView(0, null, speakers)).get(0),
                    Phone.texts(speakers.getAdapter().getView(1, null, speakers)).get(0)));
            // Sending with no question typed is refused with a toast.
            assertEquals("Please Enter  Question ", Phone.toastAfter(ask.findViewById(R.id.relbtnlogin)));
            // Choosing position 1 makes the second speaker the one stored with the question, which
            // the query below checks. The dialog is then laid out before typing.
            speakers.setSelection(1);
            layOut(ask);
            // The screen name plus a random suffix keeps each question distinct, so the lookup by
            // question text finds only this run's row.
            String question = "How soon after discharge " + type.getSimpleName() + " " + unique() + "?";
            type(ask, R.id.questiontextt, question);
            type(ask, R.id.registration_noxtt, "REG1001");
            assertEquals("Your question has been sent to the speaker", Phone.toastAfter(ask.findViewById(R.id.relbtnlogin)));
            // Reads the stored row back through DBHandler. try-with-resources closes the cursor
            // and then the handler, even when an assertion fails.
            try (DBHandler db = new DBHandler(screen); Cursor row = db.getReadableDatabase().rawQuery(
                    "SELECT topic_name, speaker_name, registration_no FROM questions WHERE question = ?", new String[]{question})) {
                assertTrue(row.moveToFirst());
                assertEquals("Keynote on Care Beyond the Clinic & Ward", row.getString(0));
                assertEquals("Robin Hale", row.getString(1));
                assertEquals("REG1001", row.getString(2));
            }
            asked.add(question);
        }
        // My questions is opened once, after all three screens, and must list every question
        // asked, each with its topic and chosen speaker.
        ListView mine = listed(QuestionlistActivity.class, R.id.idquestionlist, asked);
        for (String question : asked) {
            List<String> row = Phone.rowWith(mine, question);
            assertTrue(row.toString(), row.contains("Keynote on Care Beyond the Clinic & Ward") && row.contains("Robin Hale"));
        }
    }

    /** The rating dialog shows the topic and speakers and sends the stars and comment to /feedback; the message shows. */
    @Test
    public void rateSendsStarsAndComment() {
        Phone.logIn("REG1001", JAMIE);
        Phone.row(open(TopicActivity1.class, "1", 3), 1).findViewById(R.id.Ratingrelate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("Keynote on Care Beyond the Clinic & Ward", ((TextView) rate.findViewById(R.id.texttopick)).getText().toString());
        assertEquals("Dana Brooks,Robin Hale", ((TextView) rate.findViewById(R.id.textspakername)).getText().toString());
        ((RatingBar) rate.findViewById(R.id.ratingBar1)).setRating(4);
        String comment = "Clear and practical " + unique();
        type(rate, R.id.edtcomment, comment);
        assertEquals("Thank you for rating Dana Brooks,Robin Hale", Phone.toastAfter(rate.findViewById(R.id.relbtnlogin)));
        String sent = Phone.sent("/feedback?");
        // Spaces in the comment are sent encoded as %20, so the expected text is encoded the same
        // way before matching.
        assertTrue(sent, sent.contains("score=4.0&comment=" + comment.replace(" ", "%20")));
    }

    /** A note from each screen's row goes to /note with the row's session; My notes lists it. */
    @Test
    public void noteIsSentWithTheRowsSession() {
        Phone.logIn("REG1001", JAMIE);
        List<String> notes = new ArrayList<>();
        for (Class<? extends Activity> type : SCREENS) {
            // Uses session 3's fixture and its third row; the note dialog shows that row's topic
            // title.
            Phone.row(open(type, "3", 3), 2).findViewById(R.id.relfiesticon).performClick();
            Dialog note = ShadowDialog.getLatestDialog();
            assertEquals("Panel on Diagnostics & Practice", ((TextView) note.findViewById(R.id.textspakernamenote)).getText().toString());
            String text = "Ask the panel about audits " + type.getSimpleName() + " " + unique();
            type(note, R.id.edtnotes, text);
            assertEquals("Note saved", Phone.toastAfter(note.findViewById(R.id.relbtnnotes)));
            String sent = Phone.sent("/note?");
            // session_id is the first query parameter and must be the session opened, 3, not the
            // row's position.
            assertTrue(sent, sent.contains("/note?session_id=3&"));
            notes.add(text);
        }
        ListView mine = listed(NotelistActivity.class, R.id.idquestionlist, notes);
        for (String text : notes) {
            assertTrue(Phone.rowWith(mine, text).contains("Panel on Diagnostics & Practice"));
        }
    }

    /** The heart of row 2 turns that row's icon and adds its topic, which My itinerary lists; the filled heart removes it, and stays filled when the removal fails. */
    @Test
    public void heartAddsAndRemovesTheRowsTopic() {
        Phone.logIn("REG1001", JAMIE);
        for (Class<? extends Activity> type : SCREENS) {
            ListView list = open(type, "3", 3);
            View second = Phone.row(list, 1);
            View last = Phone.row(list, 2);
            // Row 2's empty heart adds the topic and starts NotificationService.
            assertEquals("Added to your itinerary", Phone.toastAfter(second.findViewById(R.id.imglove)));
            assertEquals(NotificationService.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
            // Only the tapped row turns filled; the third row keeps its empty heart.
            assertHearts(second, View.GONE, View.VISIBLE);
            assertHearts(last, View.VISIBLE, View.GONE);
            ListView itinerary = listed(MyItineraryActivity.class, R.id.Myitenarylist,
                    Arrays.asList("Machine Learning & Diagnostics"));
            assertTrue(Phone.rowWith(itinerary, "Machine Learning & Diagnostics").contains("Taylor Quinn,Morgan Blake"));
            // Offline, the removal fails through Phone.assertFailed and the heart stays filled;
            // the online tap after it removes the topic and shows the empty heart.
            Phone.offline(() -> Phone.assertFailed(second.findViewById(R.id.imglovefill)));
            assertHearts(second, View.GONE, View.VISIBLE);
            assertEquals("Removed from your itinerary", Phone.toastAfter(second.findViewById(R.id.imglovefill)));
            assertHearts(second, View.VISIBLE, View.GONE);
        }
    }

    /** The voting icon opens the active question with answers and images; a choice is sent once, and asking again opens nothing. */
    @Test
    public void votingOnTheLiveTopic() {
        Phone.logIn("REG1001", JAMIE);
        View keynote = Phone.row(open(TopicActivity.class, "1", 3), 1);
        keynote.findViewById(R.id.relsecondicon).performClick();
        // VotingActivity starts only after a reply arrives, so the test waits for the start before
        // following it.
        Phone.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        VotingActivity voting = Phone.follow(screen, VotingActivity.class);
        TextView question = voting.findViewById(R.id.textViewquesname);
        // The question text arrives after the screen opens; waiting for non-empty text avoids
        // reading it too early.
        Phone.waitFor(() -> question.getText().length() > 0);
        assertEquals("Which step most improves follow up after a clinic visit?", question.getText().toString());
        assertEquals(Arrays.asList("A reminder call", "A written care plan", "A shared online record", "A nurse home visit", "All of the above"),
                Arrays.asList(Phone.text(voting, R.id.textView1), Phone.text(voting, R.id.textView2), Phone.text(voting, R.id.textView3),
                        Phone.text(voting, R.id.textView4), Phone.text(voting, R.id.textView5)));
        View image = voting.findViewById(R.id.imgView);
        assertEquals(View.VISIBLE, image.getVisibility());
        // Tapping the image opens a dialog, and its fifth image must finish loading.
        image.performClick();
        ImageView fifth = ShadowDialog.getLatestDialog().findViewById(R.id.imageviewsjow4);
        Phone.waitFor(() -> fifth.getDrawable() != null);

        // Submitting with no answer chosen is refused.
        assertEquals("Please select Answer", Phone.toastAfter(voting.findViewById(R.id.relbtnlogin)));
        // The fifth choice shows its selected state; submitting it then finishes the screen.
        voting.findViewById(R.id.relativenormal5).performClick();
        assertEquals(View.VISIBLE, voting.findViewById(R.id.relativeselectbuttonselet5s).getVisibility());
        assertEquals("Answer submitted successfully.", Phone.toastAfter(voting.findViewById(R.id.relbtnlogin)));
        assertTrue(voting.isFinishing());
        String sent = Phone.sent("/receiveAnswerOfVoting?");
        // The fifth answer is sent as E with is_correct=1, topic 2 and session 1, for the
        // logged-in number.
        assertTrue(sent, sent.contains("question_id=1&topic_id=2&session_id=1&answer=E&is_correct=1&user_id=REG1001"));

        // Records how many entries the log tag has before the second tap. Waiting for the count to
        // grow means the reply has come back before the check that nothing started.
        int replies = ShadowLog.getLogsForTag("fgtrhtjtj").size();
        keynote.findViewById(R.id.relsecondicon).performClick();
        Phone.waitFor(() -> ShadowLog.getLogsForTag("fgtrhtjtj").size() > replies);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Offline, a chosen answer's Loading closes and the error shows. */
    @Test
    public void votingOfflineClosesLoading() {
        Phone.logIn("REG1001", JAMIE);
        // Topic 2, the topic voted on above, is stored as the voting topic so that VotingActivity
        // can be opened directly instead of through a row.
        Phone.prefs("Voting").edit().putString("topicidvotingId", "2").commit();
        VotingActivity voting = Phone.open(VotingActivity.class);
        Phone.waitFor(() -> Phone.text(voting, R.id.textViewquesname).length() > 0);
        voting.findViewById(R.id.relativenormal5).performClick();
        // The answer is chosen while online, and only the submit runs offline.
        Phone.offline(() -> Phone.assertFailed(voting.findViewById(R.id.relbtnlogin)));
    }

    /** On TopicActivity1 a topic without a question says voting has not started. */
    @Test
    public void programmeVotingWithoutQuestionSaysNotStarted() {
        Phone.logIn("REG1001", JAMIE);
        // Session 4 takes open's last fixture, as does any id other than 1, 3 and 9; it has two
        // topics.
        View row = Phone.row(open(TopicActivity1.class, "4", 2), 0);
        // The expected toast is compared with the app's string resource, by value.
        assertEquals(screen.getString(R.string.voting_for_this_topic_is_not_yet_started_toast_msg),
                Phone.toastAfter(row.findViewById(R.id.relsecondiconactive)));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Each screen's rows: a topic without a speaker keeps its title, a row's view reused for another topic shows that topic's blink and heart, and an empty list shows no rows. */
    @Test
    public void topicRowsOfAnyList() {
        Phone.logIn("REG1001", JAMIE);
        for (Class<? extends Activity> type : SCREENS) {
            // Session 9's third row has no speaker and must still show its title.
            assertTrue(Phone.texts(Phone.row(open(type, "9", 3), 2)).contains("Vote of Thanks"));
            ListView list = open(type, "1", 3);
            View live = Phone.row(list, 1);
            Phone.offline(() -> {
                // Toasts are reset so the wait below sees only the failure of this heart tap.
                ShadowToast.reset();
                live.findViewById(R.id.imglove).performClick();
                // The live row's view is rebound to position 0 while the heart request is pending.
                // The reused view must show row 0's title, no blink and an empty heart.
                View reused = list.getAdapter().getView(0, live, list);
                assertTrue(Phone.texts(reused).contains("Welcome Address"));
                assertNull(reused.findViewById(R.id.view1).getAnimation());
                assertHearts(reused, View.VISIBLE, View.GONE);
                // Waiting for the toast keeps the failing request inside the offline block.
                Phone.waitFor(() -> ShadowToast.shownToastCount() > 0);
            });
            // Installs an empty adapter of the screen's own class; a list built from it must give
            // no row.
            list.setAdapter(type == TopicActivity.class ? new TopicAdapter(screen, new ArrayList<>())
                    : type == TopicActivity1.class ? new TopicAdapter1(screen, new ArrayList<>()) : new TopicAdapter2(screen, new ArrayList<>()));
            assertNull(Phone.row(list, 0));
        }
    }

    /** A heart tapped before login stays empty; without a network each screen's login, question, rating, note and heart close their Loading dialog and show the error, and the heart empties again. */
    @Test
    public void offlineActionsCloseTheLoadingDialog() {
        // Not yet logged in: a heart tap leaves the heart empty and opens the login dialog, whose
        // submit then fails offline.
        for (Class<? extends Activity> type : SCREENS) {
            View row = Phone.row(open(type, "1", 3), 1);
            row.findViewById(R.id.imglove).performClick();
            assertHearts(row, View.VISIBLE, View.GONE);
            Dialog login = ShadowDialog.getLatestDialog();
            type(login, R.id.idregistration, "REG1001");
            type(login, R.id.Emailtextt, JAMIE);
            Phone.offline(() -> Phone.assertFailed(login.findViewById(R.id.relbtnlogin)));
        }
        // Once logged in, each action is tried again without a network.
        Phone.logIn("REG1001", JAMIE);
        for (Class<? extends Activity> type : SCREENS) {
            View row = Phone.row(open(type, "1", 3), 1);
            Phone.offline(() -> {
                row.findViewById(R.id.relthirdicon).performClick();
                Dialog ask = ShadowDialog.getLatestDialog();
                type(ask, R.id.questiontextt, "Is the keynote recorded?");
                Phone.assertFailed(ask.findViewById(R.id.relbtnlogin));
                row.findViewById(R.id.Ratingrelate).performClick();
                Phone.assertFailed(ShadowDialog.getLatestDialog().findViewById(R.id.relbtnlogin));
                row.findViewById(R.id.relfiesticon).performClick();
                Phone.assertFailed(ShadowDialog.getLatestDialog().findViewById(R.id.relbtnnotes));
                // A failed heart tap must not leave the heart filled.
                Phone.assertFailed(row.findViewById(R.id.imglove));
                assertHearts(row, View.VISIBLE, View.GONE);
            });
        }
    }

    /**
     * Picks one of four session fixtures by id; any id other than 1, 3 and 9 gets the last one.
     * NewSessionviewActivity gets its values under LoginDetailss and the other screens under
     * LoginDetails, each with both Id and sesssisid set to the id.
     */
    private ListView open(Class<? extends Activity> type, String session, int topics) {
        String[] s = session.equals("1")
                ? new String[]{"Opening of the Conference", "Alex Rivera", "Dana Brooks,Robin Hale", "09:00:00", "10:30:00", "2023-08-18"}
                : session.equals("3")
                ? new String[]{"Imaging and Diagnostics", "Jordan Ellis", "Casey Morgan,Taylor Quinn", "11:00:00", "13:00:00", "2023-08-18"}
                : session.equals("9")
                ? new String[]{"Closing and Awards", "Taylor Quinn", "Alex Rivera", "11:30:00", "12:30:00", "2023-08-20"}
                : new String[]{"Chronic Care Today", "Morgan Blake", "Alex Rivera,Jordan Ellis", "09:00:00", "11:00:00", "2023-08-19"};
        Phone.prefs(type == NewSessionviewActivity.class ? "LoginDetailss" : "LoginDetails").edit()
                .putString("Id", session).putString("sesssisid", session).putString("sessiontitle", s[0])
                .putString("Moderator", s[1]).putString("Chairp", s[2]).putString("starttime", s[3])
                .putString("endtime", s[4]).putString("Day", "Day-1").putString("Daydatewise", s[5]).commit();
        // Sets the shared screen field before rows reads the list from it.
        screen = Phone.open(type);
        return rows(topics);
    }

    private ListView rows(int count) {
        ListView list = screen.findViewById(R.id.listtopicdetail);
        // Waits for exactly count rows, so a list that is still loading, or that holds a different
        // session's topics, is not returned early.
        Phone.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /**
     * Uses row 0's note icon to reach the login dialog, fills in the matching pair and waits for
     * the Sucess flag before the next step relies on the login.
     */
    private void logInFromRow(ListView list) {
        Phone.row(list, 0).findViewById(R.id.relfiesticon).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        type(login, R.id.idregistration, "REG1001");
        type(login, R.id.Emailtextt, JAMIE);
        assertEquals("Login Successful!", Phone.toastAfter(login.findViewById(R.id.relbtnlogin)));
        Phone.waitFor(() -> "1".equals(Phone.prefs("MyPrefs").getString("Sucess", "")));
        assertTrue(Phone.prefs("MyPrefs").getString("Reg", "").contains("REG1001"));
    }

    /** Opens a list screen of the user's and waits until it shows every one of {@code expected}. */
    private static ListView listed(Class<? extends Activity> type, int listId, List<String> expected) {
        ListView list = Phone.open(type).findViewById(listId);
        Phone.waitFor(() -> list.getAdapter() != null && expected.stream().allMatch(e -> Phone.rowWith(list, e) != null));
        return list;
    }

    /**
     * Checks the visibility of the empty heart and the filled heart in one row; callers pass
     * VISIBLE and GONE in either order.
     */
    private static void assertHearts(View row, int empty, int filled) {
        assertEquals(empty, row.findViewById(R.id.imglove).getVisibility());
        assertEquals(filled, row.findViewById(R.id.imglovefill).getVisibility());
    }

    /**
     * Measures the dialog's root at exactly 1080 wide and at most 1920 high, then lays it out at
     * its measured height.
     */
    private static void layOut(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        Phone.waitFor(() -> true);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Takes the first eight characters of a random UUID, all hex digits, which is enough to tell
     * runs and screens apart.
     */
    private static String unique() {
        return UUID.randomUUID().toString().substring(0, 8);
    }
}
