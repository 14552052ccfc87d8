/*
 * Calls panels directly with chosen values to fix the rules for turning them into text, bars and
 * drawings. The CPU figures use a time and a progress fraction, with examples traced in the
 * assertions' numbers. The image panels are painted into buffered images, and single pixels are
 * checked.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JProgressBar;

import org.junit.Test;

/** The rules by which the panels show what the readers give them. */
public class PanelsTest {
    @Test
    public void cpuPanelProjectsTheRestOfTheWorkUnit() {
        CPUPanel cpu = new CPUPanel();
        // The remaining time is 3600 * 0.75 / 0.25 = 10800 s, which is three hours.
        assertEquals("03:00:00", cpu.convRemainingCPUTime(3600, 0.25));
        // A whole unit takes 7200 / 0.5 = 14400 s, or 4 h, and 100 / 4 = 25.0%.
        assertEquals("25.0%", cpu.convAvgCPUTime(7200, 0.5));
        // 16200 s is 4.5 h, and 100 / 4.5 is cut to two decimals, 22.22%.
        assertEquals("22.22%", cpu.convAvgCPUTime(3600 * 4.5, 1));
        SimpleDateFormat format = new SimpleDateFormat("E, HH:mm:ss");
        // The estimate is now plus the 10800 s remaining. Formatting the time both before and
        // after the call allows for the clock passing into a new second.
        String before = format.format(new Date(System.currentTimeMillis() + 10800 * 1000L));
        String est = cpu.convEstCPUTime(3600, 0.25);
        String after = format.format(new Date(System.currentTimeMillis() + 10800 * 1000L));
        assertTrue(est, est.equals(before) || est.equals(after));
    }

    @Test
    public void progressPanelCutsToOneDecimal() {
        ProgressPanel panel = new ProgressPanel();
        // One third shows as 33.3%, cut to one decimal, while the bar's value is the whole number
        // 33.
        panel.progressChanged(new ProgressEvent(this, 1 / 3.0));
        JProgressBar bar = (JProgressBar) panel.getComponent(0);
        assertEquals("33.3%", bar.getString());
        assertEquals("Progress is 33.3%", bar.getToolTipText());
        assertEquals(33, bar.getValue());
    }

    @Test
    public void workUnitPanelShowsGigahertzAndTheBracketedTime() {
        WorkUnitInfoPanel panel = new WorkUnitInfoPanel();
        panel.setFreq("1418759765.625");
        // The frequency is divided down to gigahertz and its digits are cut, not rounded.
        assertEquals("1.418759765 GHz", TestSupport.value(panel, 4));
        panel.setTimeRecorded("2452686.53838 (Tue Feb 11 00:55:16 2003)");
        assertEquals("Tue Feb 11 00:55:16 2003", TestSupport.value(panel, 1));
    }

    @Test
    public void coordinateListPassesOnASelectionButNotItsClearing() {
        Coordinate[] coords = {new Coordinate("c0", 1, 10, 13), new Coordinate("c1", 2, 10.5, 14)};
        CoordinateListPanel panel = new CoordinateListPanel(coords);
        List<Coordinate> seen = new ArrayList<>();
        panel.addCoordinateListener(e -> seen.add(e.getCoordinate()));
        JList list = TestSupport.find(panel, JList.class);
        list.setSelectedIndex(1);
        list.clearSelection(); // as a control-click on the selected row does
        // Only the selection produced an event; clearing it passed nothing on.
        assertEquals(Arrays.asList(coords[1]), seen);
    }

    @Test
    public void imagePanelsMarkTheLastCoordinateOfAFinishedUnitAndPrintInsideTheMargins() throws Exception {
        Coordinate[] coords = {new Coordinate("c0", 1, 10, 13), new Coordinate("c1", 2, 10.5, 14)};
        ImageIcon sky = new ImageIcon(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB));
        ImageTrackingPanel panel = new ImageTrackingPanel();
        panel.setCoordinates(coords);
        panel.setImage(sky);
        // Progress 1.0 marks the unit as finished, and that makes the last coordinate green.
        panel.progressChanged(new ProgressEvent(this, 1.0));
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        panel.paint(img.getGraphics());
        // c1, with the highest R.A. and Dec, is at the top left corner: its box spans -5 to 5.
        assertEquals(Color.green.getRGB(), img.getRGB(2, 5));

        PrintableImageTrackingPanel printable = new PrintableImageTrackingPanel();
        printable.setCoordinates(coords);
        printable.setImage(sky);
        printable.progressChanged(new ProgressEvent(this, 1.0));
        BufferedImage page = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Graphics g = page.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 400, 400);
        // A default PageFormat is used, so the printed drawing is shifted by the page's margins.
        printable.print(g, new PageFormat(), 0);
        // The page's margins are 72 points; inside them c1's box spans 0 to 10.
        assertEquals(Color.white.getRGB(), page.getRGB(36, 36));
        assertEquals(Color.green.getRGB(), page.getRGB(72 + 2, 72 + 10));
    }

    @Test
    public void imagePanelsRefreshFromAnyThread() {
        // Each call comes from the test thread, not the event thread, and the test passes if
        // neither call throws.
        new ImageTrackingPanel().progressChanged(new ProgressEvent(this, 0.5));
        new PrintableImageTrackingPanel().progressChanged(new ProgressEvent(this, 0.5));
    }
}
