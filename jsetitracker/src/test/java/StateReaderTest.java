/*
 * Runs a StateReader thread on one state.txt and records each event as text, in order. The file is
 * rewritten three times to show which changes are passed on. pass collects the events of one
 * reading.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** What StateReader passes on from each reading of state.txt. */
public class StateReaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Listeners run on the reader's thread, so the events are handed to the test thread through a
     * blocking queue.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    @Test
    public void onlyRisingValuesPassAndAFallingProgressIsANewWorkUnit() throws Exception {
        File state = tmp.newFile();
        TestSupport.write(state, TestSupport.STATE);
        StateReader sr = new StateReader(state.getPath());
        sr.addActionListener(e -> events.add(e.getActionCommand()));
        sr.addProgressListener(e -> events.add("progress " + e.getProgress()));
        sr.addPowerListener(e -> events.add("power " + e.getPower()));
        sr.addGaussianListener(e -> events.add("score " + e.getScore()));
        sr.addCPUListener(e -> events.add("cpu " + e.getTime()));
        // The reader thread is a daemon, so it does not keep the test JVM alive after the test
        // ends.
        sr.setDaemon(true);
        sr.start();
        // The first reading passes every value; bs_score and bg_power have no listener here.
        assertEquals("progress 0.425 power 12.871 score 0.271 cpu 9180.0", pass());

        TestSupport.write(state, TestSupport.STATE.replace("prog=0.425", "prog=0.5").replace("bs_power=12.871", "bs_power=3.5")
                .replace("bg_score=0.271", "bg_score=0.1").replace("cpu=9180", "cpu=9300"));
        // The interrupt makes the reader read the rewritten file without waiting for its usual
        // pause.
        sr.interrupt();
        // Power fell from 12.871 to 3.5 and the score from 0.271 to 0.1, so neither passed;
        // progress and CPU rose, so both did.
        assertEquals("progress 0.5 cpu 9300.0", pass());

        TestSupport.write(state, TestSupport.STATE.replace("prog=0.425", "prog=0.01").replace("bs_power=12.871", "bs_power=1.5")
                .replace("bg_score=0.271", "bg_score=0.05").replace("cpu=9180", "cpu=60"));
        sr.interrupt();
        // Progress falling from 0.5 to 0.01 is read as a new unit: WU_CHANGED comes first, then
        // every value, including the lower CPU time.
        assertEquals("WU_CHANGED progress 0.01 power 1.5 score 0.05 cpu 60.0", pass());
    }

    /** The events of one reading, which always ends with the CPU time. */
    private String pass() throws InterruptedException {
        StringBuilder s = new StringBuilder();
        String e;
        do {
            // After 20 seconds without an event, poll returns null, which ends the loop and shows
            // as "null" in the result.
            e = events.poll(20, TimeUnit.SECONDS);
            s.append(s.length() > 0 ? " " : "").append(e);
        } while (e != null && !e.startsWith("cpu"));
        return s.toString();
    }
}
