import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JProgressBar;

import org.junit.Test;

/** The rules by which the panels show what the readers give them. */
public class PanelsTest {
    @Test
    public void cpuPanelProjectsTheRestOfTheWorkUnit() {
        CPUPanel cpu = new CPUPanel();
        assertEquals("03:00:00", cpu.convRemainingCPUTime(3600, 0.25));
        assertEquals("25.0%", cpu.convAvgCPUTime(7200, 0.5));
        assertEquals("22.22%", cpu.convAvgCPUTime(3600 * 4.5, 1));
        SimpleDateFormat format = new SimpleDateFormat("E, HH:mm:ss");
        String before = format.format(new Date(System.currentTimeMillis() + 10800 * 1000L));
        String est = cpu.convEstCPUTime(3600, 0.25);
        String after = format.format(new Date(System.currentTimeMillis() + 10800 * 1000L));
        assertTrue(est, est.equals(before) || est.equals(after));
    }

    @Test
    public void progressPanelCutsToOneDecimal() {
        ProgressPanel panel = new ProgressPanel();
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
        assertEquals("1.418759765 GHz", TestSupport.value(panel, 4));
        panel.setTimeRecorded("2452686.53838 (Tue Feb 11 00:55:16 2003)");
        assertEquals("Tue Feb 11 00:55:16 2003", TestSupport.value(panel, 1));
    }

    @Test
    public void imagePanelsRefreshFromAnyThread() {
        new ImageTrackingPanel().progressChanged(new ProgressEvent(this, 0.5));
        new PrintableImageTrackingPanel().progressChanged(new ProgressEvent(this, 0.5));
    }
}
