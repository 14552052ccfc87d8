/*
 * Turns a count of seconds into an optional day count followed by an HH:mm:ss clock string; main
 * prints the result for a number given on the command line.
 */
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {
    private static final long ONEDAY = 86400000; //24*3600*1000

    private static int offset;

    public static void main(String[] args) {
        Long i = new Long(args[0]);
        System.out.println(secondsToHHMMSS(i.longValue()));
    }

    public static String secondsToHHMMSS(long seconds) {
        StringBuffer buf = new StringBuffer();
        long millis = seconds * 1000;
        int days = (int) (millis/ONEDAY);
        //compensate for local base GMT
        offset = TimeZone.getDefault().getRawOffset();
        // Shifting by the local zone's raw offset makes the local formatter count the time from
        // zero: 90061 seconds gives "1 Day 01:01:01".
        millis -= offset;

        if (days > 0) {
          buf.append(days).append(" Day").append((days > 1) ? "s" : "").append(" ");
        }
        Date date = new Date(millis);
        StringBuffer dateStr = new StringBuffer();
        new SimpleDateFormat("HH:mm:ss").format(date, dateStr, new FieldPosition(16));
        buf.append(dateStr.toString());
        return buf.toString();
    }
}
