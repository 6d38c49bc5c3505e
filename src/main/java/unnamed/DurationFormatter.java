/*
 * Splits a millisecond span into whole days, hours, minutes and seconds joined with separator
 * strings; for example, 90061000 ms gives 1, 1, 1 and 1, and leftover milliseconds are dropped.
 */
package unnamed;

import java.util.Date;

public class DurationFormatter {
    private DurationFormatter() {
    }

    public static String formatBetween(Date start, Date end) {
        // An end before start gives a negative span, and Java's truncating division then makes
        // every part zero or negative.
        long diffInMillis = end.getTime() - start.getTime();
        return formatDuration(diffInMillis);
    }

    public static String formatDuration(long durationMillis) {
        long days = durationMillis / (24 * 60 * 60 * 1000);
        long hours = (durationMillis % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minutes = (durationMillis % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (durationMillis % (60 * 1000)) / 1000;
        return
                days + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                hours + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                minutes + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                seconds + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
