/*
 * Checks TimeUtil.secondsToHHMMSS for durations under a day, over a day, and under a time zone
 * other than UTC.
 */
import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;

/** Seconds as HH:mm:ss, with the days in front (the tests run in UTC). */
public class TimeUtilTest {
    @Test
    public void underADay() {
        assertEquals("01:01:01", TimeUtil.secondsToHHMMSS(3661));
    }

    @Test
    public void overADay() {
        assertEquals("1 Day 01:01:01", TimeUtil.secondsToHHMMSS(90061));
        // Two days take the plural "Days".
        assertEquals("2 Days 00:00:05", TimeUtil.secondsToHHMMSS(2 * 86400 + 5));
    }

    @Test
    public void eastOfGmt() {
        TimeZone old = TimeZone.getDefault();
        // Tokyo's nine-hour offset must not shift the result.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            assertEquals("00:30:00", TimeUtil.secondsToHHMMSS(1800));
            assertEquals("1 Day 01:01:01", TimeUtil.secondsToHHMMSS(90061));
        } finally {
            // The default zone is restored even when an assertion fails, so later tests still run
            // in UTC.
            TimeZone.setDefault(old);
        }
    }
}
