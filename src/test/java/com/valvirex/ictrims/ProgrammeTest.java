/*
 * Drives the conference app under Robolectric through the scientific programme: the main screen's
 * tile, the three day tabs of ScienceticProgram, the session screens TopicActivity1 and
 * NewSessionviewActivity, and the per-person session list PersonwiseFilter_Activity3. Each test
 * starts from Phone.boot in setUp, writes a session's details into preferences where a screen
 * needs them, opens the screen and waits for its lists to fill before reading them. The private
 * helpers turn an adapter into text: row builds a fresh view for one position, column reads one
 * TextView from every row, and dayList, topicList and personList wait until a list's adapter is
 * ready. Offline cases run inside Phone.offline and count entries under a log tag to know when
 * requests have finished.
 */
package com.valvirex.ictrims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The scientific programme, its sessions and the sessions of a person named in them. */
@RunWith(RobolectricTestRunner.class)
public class ProgrammeTest {
    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the same booted state rather than
        // setting the app up itself.
        Phone.boot();
    }

    /** The tile opens three day tabs listing each day's sessions; the indicator spans a tab and follows the pager. */
    @Test
    public void programmeListsEachDayUnderItsTab() {
        MainActivity main = Phone.open(MainActivity.class);
        // Clicking the Scientific Programme tile is the way in, so a broken tile fails here rather
        // than in a later check.
        main.findViewById(R.id.relscientific).performClick();
        ScienceticProgram programme = Phone.follow(main, ScienceticProgram.class);
        TabLayout tabs = programme.findViewById(R.id.tab);
        View indicator = programme.findViewById(R.id.indicator);
        // The decor view is laid out and the main looper idled before any width is read; without
        // this the tab strip would still report width zero and the indicator's size would not be
        // set.
        Phone.layout(programme.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        assertTrue(tabs.getWidth() > 0);
        // The indicator is one third of the strip, using integer division: a strip 1080 px wide
        // gives 360, and one 1000 px wide gives 333.
        assertEquals(tabs.getWidth() / 3, indicator.getLayoutParams().width);

        // Expected labels, fragment classes and session titles are indexed by day, so one loop
        // checks all three days the same way.
        String[] labels = {"Day 1 (18th Aug)", "Day 2 (19th Aug)", "Day 3 (20th Aug)"};
        Class<?>[] fragments = {FragmentOne.class, FragmentTwo.class, FragmentThree.class};
        String[][] sessions = {
            {"Inaugural Session", "Tea Break", "Scientific Session 1"},
            {"Scientific Session 2", "Lunch Break", "Scientific Session 3"},
            {"Scientific Session 4", "Coffee Break", "Valedictory Session"}};
        assertEquals(3, tabs.getTabCount());
        for (int day = 0; day < 3; day++) {
            assertEquals(labels[day], tabs.getTabAt(day).getText().toString());
            // dayList moves the pager to this day first, so the indicator check on the next line
            // sees the position just selected.
            ListView list = dayList(programme, day);
            // The left margin is the day index times one tab's width: 0, 360 and 720 for a 1080 px
            // strip. Dividing before multiplying keeps the rounding the same as in the width check
            // above.
            assertEquals(day * (tabs.getWidth() / 3), ((FrameLayout.LayoutParams) indicator.getLayoutParams()).leftMargin);
            // Each pager position must give its own fragment class, in day order.
            assertEquals(fragments[day], ((TabFragmentAdapter) ((ViewPager) programme.findViewById(R.id.viewPager))
                    .getAdapter()).getItem(day).getClass());
            assertEquals(Arrays.asList(sessions[day]), column(list, R.id.profname));
        }

        ListView day1 = dayList(programme, 0);
        // Row 0 is built with no recycled view and must carry an animation on its background,
        // which is the live session's blink.
        assertNotNull("the live session blinks", row(day1, 0).findViewById(R.id.relback).getAnimation());
        // Binding position 2 into row 0's view must clear the animation that view carried;
        // otherwise a reused cell keeps blinking for a session that is not live.
        assertNull("a recycled row blinks", day1.getAdapter().getView(2, row(day1, 0), day1).findViewById(R.id.relback).getAnimation());
        // Back from the programme must lead to MainActivity.
        programme.findViewById(R.id.imgbackbtn).performClick();
        Phone.follow(programme, MainActivity.class);
    }

    /** Without a network: each day tab's Loading dialog, and a session's in TopicActivity1, goes away when its request fails. */
    @Test
    public void offlineDayTabsDismissLoading() {
        // Everything in this block runs with no network, so every load fails.
        Phone.offline(() -> {
            ScienceticProgram programme = Phone.open(ScienceticProgram.class);
            ((ViewPager) programme.findViewById(R.id.viewPager)).setCurrentItem(2, false);
            // The test waits for three entries under this log tag, one per day tab, before it
            // checks that no Loading dialog is still showing.
            Phone.waitFor(() -> ShadowLog.getLogsForTag("strrrrr").size() == 3);
            assertTrue("a Loading dialog stays up", ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
            // An id is stored under LoginDetails before TopicActivity1 opens, as openTopics does;
            // that screen's failed request brings the tag to four entries.
            Phone.prefs("LoginDetails").edit().putString("Id", "1").commit();
            Phone.open(TopicActivity1.class);
            Phone.waitFor(() -> ShadowLog.getLogsForTag("strrrrr").size() == 4);
            assertTrue("TopicActivity1's Loading dialog stays up", ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        });
    }

    /** Without a network: the programme left while its day tabs still load (day 3, then day 1 again) does not crash. */
    @Test
    public void programmeLeftBeforeRequestsFail() {
        Phone.offline(() -> {
            // setup takes the activity through create, start and resume; the controller is kept so
            // the test can tear the activity down itself.
            ActivityController<ScienceticProgram> controller = Robolectric.buildActivity(ScienceticProgram.class).setup();
            ViewPager pager = controller.get().findViewById(R.id.viewPager);
            // Day 3 and then day 1 are selected without animation, which sets off further loads
            // while offline.
            pager.setCurrentItem(2, false);
            pager.setCurrentItem(0, false);
            // The activity is destroyed before the requests fail. Waiting for four entries
            // afterwards lets the late failures arrive while the test is still running, so a crash
            // in handling them fails this test.
            controller.pause().stop().destroy();
            Phone.waitFor(() -> ShadowLog.getLogsForTag("strrrrr").size() == 4);
        });
    }

    /** A break (type "0") is listed but does not open, on every day, while a session there does. */
    @Test
    public void breakRowDoesNotOpen() {
        ScienceticProgram programme = Phone.open(ScienceticProgram.class);
        Phone.layout(programme.getWindow().getDecorView());
        for (int day = 0; day < 3; day++) {
            ListView list = dayList(programme, day);
            // Position 1 is a break on every day, and tapping it must start nothing.
            // getNextStartedActivity also removes what it returns, so each check sees only the tap
            // just made.
            list.performItemClick(row(list, 1), 1, 0);
            assertNull("a break opened a screen", shadowOf(programme).getNextStartedActivity());
            // Position 2 is a session and must start TopicActivity1.
            list.performItemClick(row(list, 2), 2, 0);
            assertEquals(TopicActivity1.class.getName(),
                    shadowOf(programme).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A session row opens TopicActivity1 with its title, times, chairpersons, moderators and topics. */
    @Test
    public void sessionRowOpensItsTopics() {
        ScienceticProgram programme = Phone.open(ScienceticProgram.class);
        Phone.layout(programme.getWindow().getDecorView());
        ListView day1 = dayList(programme, 0);
        day1.performItemClick(row(day1, 0), 0, 0);
        // The first session of day 1 is opened by tapping its row, so the fields below show what
        // TopicActivity1 displays for that session.
        TopicActivity1 topic = Phone.follow(programme, TopicActivity1.class);

        assertEquals("Opening of the Conference", Phone.text(topic, R.id.texttnamespekar));
        assertEquals("09:00:00", Phone.text(topic, R.id.sesstimetopictime));
        assertEquals("10:30:00", Phone.text(topic, R.id.sesstime2topictime));
        // Chairpersons and moderators come from two separate grids; column reads each cell's name
        // in grid order.
        assertEquals(Arrays.asList("Dana Brooks", "Robin Hale"), column(topic.findViewById(R.id.gridchairperson), R.id.profname));
        assertEquals(Arrays.asList("Alex Rivera"), column(topic.findViewById(R.id.gridmodrator), R.id.profname));
        ListView topics = topicList(topic);
        // This screen's topic list must be backed by TopicAdapter1, not by one of the other topic
        // adapters.
        assertTrue(topics.getAdapter() instanceof TopicAdapter1);
        assertEquals(Arrays.asList("Welcome Address", "Keynote on Care Beyond the Clinic & Ward", "Conference at a Glance"),
                column(topics, R.id.profname2));
        assertEquals(Arrays.asList("09:00:00", "09:15:00", "10:00:00"), column(topics, R.id.sesstime));
    }

    /** A chairperson, moderator or speaker in TopicActivity1 opens that person's sessions; a row opens NewSessionviewActivity. */
    @Test
    public void nameInTopicsOpensPersonsSessions() {
        // Session 1 has one moderator and two comma-separated chairpersons; the chair grid must
        // show them as two cells.
        TopicActivity1 topic = openTopics("1", "Alex Rivera", "Dana Brooks,Robin Hale", "Opening of the Conference");

        // Cell 1 of the chair grid holds the second name of the Chairp value.
        tap(topic.findViewById(R.id.gridchairperson), 1);
        assertEquals("Robin Hale", Phone.text(Phone.follow(topic, PersonwiseFilter_Activity3.class), R.id.trtert));
        // Phone.back returns to the topic screen and hands it back, so the moderator grid is
        // looked up there again.
        tap(Phone.back(topic).findViewById(R.id.gridmodrator), 0);
        assertEquals("Alex Rivera", Phone.text(Phone.follow(topic, PersonwiseFilter_Activity3.class), R.id.trtert));

        ListView topics = topicList(Phone.back(topic));
        View first = row(topics, 0);
        GridView speakers = row(topics, 2).findViewById(R.id.sessdocnamee);
        // Position 0 is bound again after row 2 was built. The tap on row 2's speaker grid must
        // still open row 2's speaker, not the speaker of the row bound last.
        topics.getAdapter().getView(0, first, topics);
        tap(speakers, 0);
        PersonwiseFilter_Activity3 person = Phone.follow(topic, PersonwiseFilter_Activity3.class);
        assertEquals("Sam Patel", Phone.text(person, R.id.trtert));
        ListView sessions = personList(person);
        // The titles are compared as sets, so neither the order of the person's sessions nor any
        // repeats affect the result.
        assertEquals(set("Opening of the Conference", "Imaging and Diagnostics"), new LinkedHashSet<>(column(sessions, R.id.profname2)));

        // The row index is looked up by title, because this test does not fix the list's order.
        int row = column(sessions, R.id.profname2).indexOf("Imaging and Diagnostics");
        sessions.performItemClick(row(sessions, row), row, 0);
        NewSessionviewActivity session = Phone.follow(person, NewSessionviewActivity.class);
        // Opening a session from the person's list also finishes that list.
        assertTrue(person.isFinishing());
        assertEquals("Imaging and Diagnostics", Phone.text(session, R.id.texttnamespekar));
        assertEquals(Arrays.asList("Casey Morgan", "Taylor Quinn"), column(session.findViewById(R.id.gridchairperson), R.id.profname));
        ListView topics2 = topicList(session);
        // NewSessionviewActivity's topic list must be backed by TopicAdapter2.
        assertTrue(topics2.getAdapter() instanceof TopicAdapter2);
        assertEquals(Arrays.asList("Reading Scans with Confidence", "Machine Learning & Diagnostics", "Panel on Diagnostics & Practice"),
                column(topics2, R.id.profname2));
    }

    /** A topic's speaker grid scrolled to its "null" name shows no name there, though the cell is reused (TopicActivity1, NewSessionviewActivity). */
    @Test
    public void scrolledSpeakerGridShowsNoNameForNull() {
        // Session 10 is the case with a null speaker name; both screens must give the same two
        // names for it.
        assertEquals(Arrays.asList("Robin Hale", "Dana Brooks"), Phone.lastSpeakers(openTopics("10", "Alex Rivera", "Dana Brooks", "Open Forum")));
        // In this test NewSessionviewActivity gets its session from the LoginDetailss preferences,
        // under the sesssisid and Chairp keys, and not from LoginDetails.
        Phone.prefs("LoginDetailss").edit().putString("sesssisid", "10").putString("Chairp", "Dana Brooks").commit();
        assertEquals(Arrays.asList("Robin Hale", "Dana Brooks"), Phone.lastSpeakers(Phone.open(NewSessionviewActivity.class)));
    }

    /** A name in NewSessionviewActivity lists that name's sessions, not the person chosen before. */
    @Test
    public void nameInSessionViewListsThatPerson() {
        // A different person is stored under chairperson first, and each tap below must show the
        // tapped name instead of this one.
        Phone.prefs("chairperson").edit().putString("chairp", "Lee Carter").commit();
        Phone.prefs("LoginDetailss").edit().putString("Id", "6").putString("sesssisid", "6")
                .putString("Moderator", "Dana Brooks").putString("Chairp", "Taylor Quinn")
                .putString("sessiontitle", "Surgery and Recovery").putString("starttime", "14:00:00")
                .putString("endtime", "16:00:00").putString("Day", "Day-1").putString("Daydatewise", "2023-08-19").commit();
        NewSessionviewActivity session = Phone.open(NewSessionviewActivity.class);

        tap(session.findViewById(R.id.gridmodrator), 0);
        // Each person's list is compared as a set of session titles.
        assertPersonList(Phone.follow(session, PersonwiseFilter_Activity3.class), "Dana Brooks",
                set("Opening of the Conference", "Chronic Care Today", "Surgery and Recovery"));
        tap(Phone.back(session).findViewById(R.id.gridchairperson), 0);
        assertPersonList(Phone.follow(session, PersonwiseFilter_Activity3.class), "Taylor Quinn",
                set("Imaging and Diagnostics", "Surgery and Recovery", "Child Health", "Closing and Awards"));
        ListView topics = topicList(Phone.back(session));
        // Position 1 is bound again after row 0's speaker grid was taken. This is the same reuse
        // check as for TopicActivity1, here run on TopicAdapter2 rows.
        View second = row(topics, 1);
        GridView speakers = row(topics, 0).findViewById(R.id.sessdocnamee);
        topics.getAdapter().getView(1, second, topics);
        tap(speakers, 0);
        assertPersonList(Phone.follow(session, PersonwiseFilter_Activity3.class), "Alex Rivera",
                set("Opening of the Conference", "Chronic Care Today", "Surgery and Recovery", "Closing and Awards"));
    }

    /** Back from TopicActivity1 and from PersonwiseFilter_Activity3 returns to the programme. */
    @Test
    public void backReturnsToProgramme() {
        TopicActivity1 topic = openTopics("3", "Jordan Ellis", "Casey Morgan,Taylor Quinn", "Imaging and Diagnostics");
        tap(topic.findViewById(R.id.gridchairperson), 0);
        PersonwiseFilter_Activity3 person = Phone.follow(topic, PersonwiseFilter_Activity3.class);
        // Back from the person's screen must open ScienceticProgram, not the topic screen; the
        // count of three tabs confirms it is the programme.
        person.onBackPressed();
        assertEquals(3, ((TabLayout) Phone.follow(person, ScienceticProgram.class).findViewById(R.id.tab)).getTabCount());

        // Back from TopicActivity1 must finish it and open the programme.
        Phone.back(topic).onBackPressed();
        assertTrue(topic.isFinishing());
        assertEquals(3, ((TabLayout) Phone.follow(topic, ScienceticProgram.class).findViewById(R.id.tab)).getTabCount());
    }

    /**
     * Writes the session fields under LoginDetails and then opens TopicActivity1. commit is
     * synchronous, so the values are stored before the screen is created.
     */
    private static TopicActivity1 openTopics(String id, String moderator, String chairs, String title) {
        Phone.prefs("LoginDetails").edit().putString("Id", id).putString("Moderator", moderator)
                .putString("Chairp", chairs).putString("sessiontitle", title).putString("starttime", "09:00:00")
                .putString("endtime", "10:30:00").putString("Day", "Day-1").putString("Daydatewise", "2023-08-18").commit();
        return Phone.open(TopicActivity1.class);
    }

    /**
     * Checks the heading name on a person's screen and the set of session titles listed there.
     */
    private static void assertPersonList(PersonwiseFilter_Activity3 person, String name, Set<String> titles) {
        assertEquals(name, Phone.text(person, R.id.trtert));
        assertEquals(titles, new LinkedHashSet<>(column(personList(person), R.id.profname2)));
    }

    /**
     * Selects the day, then lays out and idles so the fragment's view exists. It then waits until
     * that day's list has an adapter with three rows, the number each day has in this data.
     * Calling it moves the pager, which the indicator check relies on.
     */
    private static ListView dayList(ScienceticProgram programme, int day) {
        ViewPager pager = programme.findViewById(R.id.viewPager);
        pager.setCurrentItem(day, false);
        Phone.layout(programme.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        ListView list = ((TabFragmentAdapter) pager.getAdapter()).getItem(day).getView().findViewById(R.id.sessionlistviews);
        Phone.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        return list;
    }

    private static ListView topicList(Activity activity) {
        ListView list = activity.findViewById(R.id.listtopicdetail);
        // Waits until the topic list has an adapter with at least two rows.
        Phone.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        return list;
    }

    private static ListView personList(PersonwiseFilter_Activity3 person) {
        ListView list = person.findViewById(R.id.filtersessionlist);
        // Waits only for an adapter, not for a row count; callers read every row the adapter
        // reports.
        Phone.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Passing null as the recycled view makes the adapter inflate a new view on every call, so
     * rows built earlier are not altered by later calls.
     */
    private static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Clicks the name TextView inside a grid cell rather than the grid item, so the listener on
     * that view is the one that opens the person.
     */
    private static void tap(GridView names, int position) {
        row(names, position).findViewById(R.id.profname).performClick();
    }

    /**
     * Returns one string per adapter position, in order, read from the view with the given id; an
     * empty adapter gives an empty list.
     */
    private static List<String> column(AdapterView<?> list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /**
     * A LinkedHashSet keeps insertion order for readable failure messages; comparing it with
     * another set ignores order.
     */
    private static Set<String> set(String... values) {
        return new LinkedHashSet<>(Arrays.asList(values));
    }
}
