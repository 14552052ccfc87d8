/*
 * Checks that WorkUnitLogger keeps each unit once, updates the best values of known units only,
 * and reads back from JSetiTracker.log what saveState wrote.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

/** The work unit log kept in JSetiTracker.log. */
public class WorkUnitLoggerTest {
    @Before
    public void noLog() {
        // The log is deleted so that each test's logger starts with no entries.
        new File("JSetiTracker.log").delete();
    }

    private static WorkUnit unit(String name) {
        WorkUnit wu = new WorkUnit();
        wu.setName(name);
        wu.setPeak_power("0.0");
        wu.setBest_gaussian_fit("0.0");
        return wu;
    }

    @Test
    public void eachUnitOnceNewestFirstWithItsBestValuesAndReadBack() {
        WorkUnitLogger wul = new WorkUnitLogger();
        wul.insertEntry("a", unit("a"));
        wul.insertEntry("b", unit("b"));
        // Inserting "a" again leaves the order unchanged, so b, inserted after it, stays in front.
        wul.insertEntry("a", unit("a"));
        wul.updateWorkUnitPeakPower("a", 12.5);
        wul.updateWorkUnitBestGaussianFit("a", 0.75);
        wul.saveState();

        // A second logger reads the saved file, which checks the file and not the first logger's
        // memory.
        WorkUnitLogger read = new WorkUnitLogger();
        assertEquals("[b, a]", read.getNames().toString());
        assertEquals("b", ((WorkUnit) read.getWorkUnits().get(0)).getName());
        assertEquals("12.5", read.fetchEntry("a").getPeak_power());
        assertEquals("0.75", read.fetchEntry("a").getBest_gaussian_fit());
    }

    @Test
    public void updateOfAnUnknownUnitChangesNothing() {
        WorkUnitLogger wul = new WorkUnitLogger();
        wul.insertEntry("a", unit("a"));
        wul.updateWorkUnitPeakPower("x", 9);
        wul.updateWorkUnitBestGaussianFit("x", 9);
        assertEquals("[a]", wul.getNames().toString());
        assertEquals("0.0", wul.fetchEntry("a").getPeak_power());
        assertEquals("0.0", wul.fetchEntry("a").getBest_gaussian_fit());
        // Without a call to saveState, nothing written here created the log file.
        assertEquals(false, new File("JSetiTracker.log").exists());
    }
}
