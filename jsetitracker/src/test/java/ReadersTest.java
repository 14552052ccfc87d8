/*
 * Feeds WorkUnitReader and UserInfoReader small files written into a temporary folder and checks
 * the values they parse.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** How the client's files are read. */
public class ReadersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The timeout makes a reader that never finishes fail the test rather than hang it.
     */
    @Test(timeout = 10000)
    public void workUnitCoordinatesAreTimeRaAndDec() throws Exception {
        File f = tmp.newFile();
        // coord1 carries a fourth field, which is ignored.
        TestSupport.write(f, "num_positions=2\ncoord0=2452686.5 10.25 -13.5\ncoord1=2452686.75 11 14 0.417\n");
        Coordinate[] coords = new WorkUnitReader(f.getPath()).getCoordinates();
        assertEquals(2, coords.length);
        // Each coordinate is named by its index, not by the key in the file.
        assertEquals("Coordinate1", coords[1].getName());
        assertEquals(2452686.5, coords[0].getTime(), 0);
        assertEquals(10.25, coords[0].getRA(), 0);
        assertEquals(-13.5, coords[0].getDec(), 0);
        assertEquals(14, coords[1].getDec(), 0);
    }

    @Test
    public void userCpuIsInWholeHoursAndUnitsAreSentAndReceived() throws Exception {
        File f = tmp.newFile();
        TestSupport.write(f, "total_cpu=10799\nnwus=7\nnresults=5\n");
        UserInfoReader ur = new UserInfoReader(f.getPath());
        // 10799 seconds is 2.9997 h, so the whole hours are cut to 2.
        assertEquals("2 hrs", ur.getCPU());
        assertEquals("7(sent) 5(rec.)", ur.getWU());
    }
}
