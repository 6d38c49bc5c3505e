/*
 * Static date helpers for formatting, parsing and comparing millisecond timestamps. The formatting
 * methods build a new SimpleDateFormat on each call, with a pattern from StringDecoder, in the
 * default time zone. The arithmetic methods divide by fixed day and hour lengths, which ignores
 * time zones. Two methods format the value from ServerTime2.getServerTime() rather than the device
 * clock.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {
    /**
     * 86,400,000 ms; HOUR_MILLIS below is 3,600,000 ms.
     */
    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * Two times count as the same day when both format to the same text, so the result depends on
     * the decoded pattern and the default zone.
     */
    public static boolean isSameDay(long timeMillis1, long timeMillis2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(Long.valueOf(timeMillis1)).equals(sdf.format(Long.valueOf(timeMillis2)));
    }

    public static String currentDateText() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(date);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
    }

    public static String formatTimestamp(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(date);
    }

    public static String formatMillis(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(date);
    }

    public static String serverDateString() {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A Long passed to format is read as epoch milliseconds.
        return format.format(Long.valueOf(ServerTime2.getServerTime()));
    }

    /**
     * Integer division truncates toward zero, so 36 hours apart gives 1, and an end before the
     * start gives a negative count.
     */
    public static int daysBetweenDates(Date startDate, Date endDate) {
        long startTime = startDate.getTime();
        long endTime = endDate.getTime();
        long days = (endTime - startTime) / DAY_MILLIS;
        return (int) days;
    }

    public static String currentDateLabel() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(date);
    }

    /**
     * The ParsePosition form returns null instead of throwing on bad text; that null is mapped to
     * 0.
     */
    public static long parseDateMillis(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ParsePosition pos = new ParsePosition(0);
        Date date = sdf.parse(dateString, pos);
        return date == null ? 0 : date.getTime();
    }

    // A time from hour 16 of its UTC day onward counts toward the following day.
    public static boolean isSameDayPeriod(long timeMillis1, long timeMillis2) {
        long day1 = timeMillis1 / DAY_MILLIS;
        long dayStart1 = day1 * DAY_MILLIS;
        long day2 = timeMillis2 / DAY_MILLIS;
        long dayStart2 = day2 * DAY_MILLIS;
        // Example: 17:00 UTC on day 0 and 03:00 UTC on day 1 both land on day 1's start, so the
        // result is true.
        if ((timeMillis1 % DAY_MILLIS) / HOUR_MILLIS >= 16) {
            dayStart1 += DAY_MILLIS;
        }
        if ((timeMillis2 % DAY_MILLIS) / HOUR_MILLIS >= 16) {
            dayStart2 += DAY_MILLIS;
        }
        return dayStart1 == dayStart2;
    }

    /**
     * Both times are cut to local midnight before subtracting. Rounding absorbs 23- or 25-hour
     * days: 23 h / 24 h = 0.96 rounds to 1. The absolute value makes argument order irrelevant.
     */
    public static long daysBetweenMillis(long timeMillis1, long timeMillis2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date(timeMillis1));
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date(timeMillis2));
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);
        return Math.abs(Math.round((double) (cal2.getTime().getTime() - cal1.getTime().getTime()) / DAY_MILLIS));
    }

    public static String formatDateValue(Date d) {
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fmt.format(d);
    }

    /**
     * Returns the minute within the hour, in UTC, as text: 3,723,000 ms (1 h 2 m 3 s) gives "2".
     */
    public static String getMinutePart(long millis) {
        long day = millis / DAY_MILLIS;
        long millisOfDay = millis - (DAY_MILLIS * day);
        long millisOfHour = millisOfDay % HOUR_MILLIS;
        long minute = millisOfHour / 60000;
        return "" + minute;
    }

    public static String currentDateTimeText() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(date);
    }

    /**
     * Returns null when the text does not parse.
     */
    public static Date parseDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ParsePosition pos = new ParsePosition(0);
        return sdf.parse(dateString, pos);
    }

    public static String serverDateTimeString() {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(Long.valueOf(ServerTime2.getServerTime()));
    }
}
