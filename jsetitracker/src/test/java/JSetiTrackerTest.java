/*
 * Runs the tracker as its main method would, against a temporary client folder. Each test reads
 * what the panels, menus and windows show. StateReader and the page loads run on other threads, so
 * their results are awaited with TestSupport.waitFor rather than read at once. The local server in
 * TestSupport answers every page and image request, so assertPage can recognise a page by its
 * echoed address.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The tracker's jobs, through the program as its main method starts it. */
public class JSetiTrackerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File seti;
    private JSetiTracker tracker;

    @Before
    public void start() throws Exception {
        // Each test gets its own copies of the three client files, so a test that rewrites
        // work_unit.txt leaves the others unaffected.
        seti = TestSupport.setiFolder(tmp.newFolder("seti"), TestSupport.WORK_UNIT, TestSupport.USER_INFO,
                TestSupport.STATE);
        tracker = TestSupport.startTracker(seti);
    }

    @After
    public void close() {
        // Frames stay open between tests unless they are disposed, and TestSupport.window would
        // then find an earlier test's window.
        TestSupport.disposeWindows();
    }

    @Test
    public void savedFolderIsReusedAtTheNextStart() {
        // The folder saved in jst.props comes back from getSetiDir with a separator appended.
        assertEquals(seti.getPath() + File.separator, JSetiTracker.getSetiDir());
        assertEquals("11fe03aa.2750.9345.263486.171",
                TestSupport.value(TestSupport.find(tracker.getContentPane(), WorkUnitInfoPanel.class), 0));
    }

    @Test
    public void userPanelShowsUserInfo() {
        UserInfoPanel user = TestSupport.find(tracker.getContentPane(), UserInfoPanel.class);
        assertEquals("Ada Sample", TestSupport.value(user, 0));
        assertEquals("ada@mail.example", TestSupport.value(user, 1));
        assertEquals("Canada", TestSupport.value(user, 2));
        // nwus and nresults are shown as the units sent and the results received.
        assertEquals("412(sent) 405(rec.)", TestSupport.value(user, 3));
        // total_cpu is 3913200 seconds, and 3913200 / 3600 gives 1087 whole hours.
        assertEquals("1087 hrs", TestSupport.value(user, 4));
    }

    @Test
    public void workUnitPanelShowsWorkUnit() {
        WorkUnitInfoPanel wu = TestSupport.find(tracker.getContentPane(), WorkUnitInfoPanel.class);
        // Only the bracketed date from time_recorded is shown.
        assertEquals("Tue Feb 11 00:55:16 2003", TestSupport.value(wu, 1));
        assertEquals("10.2340 R.A., 13.2345 Dec", TestSupport.value(wu, 2));
        assertEquals("ao1420", TestSupport.value(wu, 3));
        // The panel shows subband_base, 1418750000 Hz, as 1.41875 GHz.
        assertEquals("1.41875 GHz", TestSupport.value(wu, 4));
    }

    @Test
    public void stateDrivesProgressAndStatistics() throws Exception {
        JProgressBar bar = TestSupport.find(tracker.getContentPane(), JProgressBar.class);
        // prog=0.425 shows as 42.5%, while the bar's integer value is cut to 42.
        TestSupport.waitFor("progress", () -> "42.5%".equals(bar.getString()));
        assertEquals(42, bar.getValue());
        CPUPanel cpu = TestSupport.find(tracker.getContentPane(), CPUPanel.class);
        // cpu=9180 seconds is 2.55 h, shown as 02:33:00.
        TestSupport.waitFor("cpu", () -> "02:33:00".equals(TestSupport.value(cpu, 0)));
        // The remaining time is 9180 * 0.575 / 0.425 = 12420 s, shown as 03:27:00. A whole unit
        // would take 9180 / 0.425 = 21600 s, which is 6 h, and 100 / 6 is shown cut to 16.66%.
        assertEquals("03:27:00", TestSupport.value(cpu, 1));
        assertEquals("16.66%", TestSupport.value(cpu, 2));
        StatisticsPanel stats = TestSupport.find(tracker.getContentPane(), StatisticsPanel.class);
        TestSupport.waitFor("statistics", () -> "0.271".equals(TestSupport.value(stats, 3)));
        // The rows come from bs_power, bg_power and bg_chisq, and row 3 from bg_score.
        assertEquals("12.871", TestSupport.value(stats, 0));
        assertEquals("2.135", TestSupport.value(stats, 1));
        assertEquals("1.774", TestSupport.value(stats, 2));
    }

    @Test
    public void viewLogOpensTheUnitOnDoubleClick() throws Exception {
        // The menu's action id for SHOW_LOG is passed in the event, so the same handler the menu
        // uses is called.
        tracker.actionPerformed(new ActionEvent(this, JSetiTrackerMenu.SHOW_LOG, "SHOW_LOG"));
        JList list = TestSupport.find(TestSupport.window(LogViewer.class).getContentPane(), JList.class);
        // The log holds only the unit loaded at start, because startTracker deleted any earlier
        // log.
        assertEquals(1, list.getModel().getSize());
        list.setSelectedIndex(0);
        // The click count is 2, which makes this a double-click on the selected row.
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
        WorkUnitViewer viewer = TestSupport.window(WorkUnitViewer.class);
        assertNotNull(viewer);
        assertEquals("11fe03aa.2750.9345.263486.171", TestSupport.value(viewer.getContentPane(), 2));
        // Row 13 of the viewer holds subband_base unconverted.
        assertEquals("1418750000", TestSupport.value(viewer.getContentPane(), 13));
    }

    @Test
    public void personalStatisticsShowTheUsersPage() throws Exception {
        menuItem(1, "Personal Statistics").doClick();
        // The address of the statistics page is built from the user's email address.
        assertPage("setiathome.ssl.berkeley.edu/cgi-bin/cgi name=ada@mail.example&cmd=user_stats");
    }

    @Test
    public void gaussiansShowTheGaussiansPage() throws Exception {
        menuItem(1, "Gaussians").doClick();
        assertPage("setiathome.ssl.berkeley.edu/stats/gaussians.html");
    }

    @Test
    public void logoOpensTheHomePage() throws Exception {
        LogoPanel logo = TestSupport.find(tracker.getContentPane(), LogoPanel.class);
        logo.dispatchEvent(new MouseEvent(logo, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        assertPage("tracker-home.example/");
    }

    @Test
    public void showCoordinatesOpensAViewerWindow() throws Exception {
        menuItem(0, "Show Coordinates").doClick();
        JFrame frame = TestSupport.window(JFrame.class);
        assertTrue(frame.isVisible());
        assertNotNull(TestSupport.find(frame.getContentPane(), CoordinateTrackingViewer.class));
    }

    @Test
    public void newWorkUnitIsFollowedEverywhere() throws Exception {
        menuItem(0, "Show Coordinates").doClick();
        // The replacements change the name and the day. They also shift R.A. and Dec, but only
        // where a space precedes them, which is in the coord lines and not in start_ra or
        // start_dec.
        TestSupport.write(new File(seti, "work_unit.txt"), TestSupport.WORK_UNIT
                .replace("11fe03aa", "12fe03ab").replace("2452686", "2452687")
                .replace(" 10.2", " 15.7").replace(" 13.2", " 33.2"));
        tracker.actionPerformed(new ActionEvent(this, 0, "WU_CHANGED"));

        assertEquals("12fe03ab.2750.9345.263486.171",
                TestSupport.value(TestSupport.find(tracker.getContentPane(), WorkUnitInfoPanel.class), 0));
        // The new coordinates run from 15.734 h to 15.764 h, so the centre, 15.749 h, is 236.235
        // degrees, and its first digits are matched.
        TestSupport.waitFor("image of the new unit", () -> hasImageRequest("236.23"));
        CoordinateTrackingViewer ctv = TestSupport.find(tracker.getContentPane(), CoordinateTrackingViewer.class);
        TestSupport.find(ctv, JList.class).setSelectedIndex(1);
        CoordinateInfoPanel info = TestSupport.find(ctv, CoordinateInfoPanel.class);
        // Row 1 is coord1, whose R.A. moved from 10.244 to 15.744 and Dec from 13.2445 to 33.2445.
        assertEquals("15.744", TestSupport.value(info, 2));
        assertEquals("33.2445", TestSupport.value(info, 3));

        tracker.actionPerformed(new ActionEvent(this, JSetiTrackerMenu.SHOW_LOG, "SHOW_LOG"));
        JList log = TestSupport.find(TestSupport.window(LogViewer.class).getContentPane(), JList.class);
        // The log now holds both units, with the new one first.
        assertEquals(2, log.getModel().getSize());
        assertEquals("12fe03ab.2750.9345.263486.171", log.getModel().getElementAt(0));
    }

    private boolean hasImageRequest(String centreRa) {
        return TestSupport.posts.stream().anyMatch(p -> p.contains("nnskcall.pl") && p.contains("VCOORD=" + centreRa));
    }

    private JMenuItem menuItem(int menu, String text) {
        // The menu is reached through the mb field of the first JSetiTrackerMenu in the content
        // pane.
        JMenu m = TestSupport.find(tracker.getContentPane(), JSetiTrackerMenu.class).mb.getMenu(menu);
        for (int i = 0; i < m.getItemCount(); i++)
            if (m.getItem(i) != null && text.equals(m.getItem(i).getText()))
                return m.getItem(i);
        // Fails the test at once when no item has the text.
        throw new AssertionError("no menu item " + text);
    }

    /** A new HtmlFrame shows the page the local server served for the address. */
    private void assertPage(String address) throws Exception {
        // The HtmlFrame opens on another thread, so its window may appear after the click returns.
        TestSupport.waitFor("html viewer", () -> TestSupport.window(HtmlFrame.class) != null);
        JEditorPane html = TestSupport.find(TestSupport.window(HtmlFrame.class).getContentPane(), JEditorPane.class);
        // The server's page reads "page of" followed by the host, the path and the query, so the
        // address argument includes the query where there is one.
        TestSupport.waitFor(address, () -> html.getText().contains("page of " + address));
    }
}
