package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {
    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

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
        return format.format(Long.valueOf(ServerTime2.getServerTime()));
    }

    public static int daysBetweenDates(Date startDate, Date endDate) {
        long startTime = startDate.getTime();
        long endTime = endDate.getTime();
        long days = (endTime - startTime) / 86400000;
        return (int) days;
    }

    public static String currentDateLabel() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(date);
    }

    public static long parseDateMillis(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ParsePosition pos = new ParsePosition(0);
        Date date = sdf.parse(dateString, pos);
        return date.getTime();
    }

    // A time from hour 16 of its UTC day onward counts toward the following day.
    public static boolean isSameDayPeriod(long timeMillis1, long timeMillis2) {
        long j1 = timeMillis1 / DAY_MILLIS;
        long j12 = j1 * DAY_MILLIS;
        long j2 = timeMillis2 / DAY_MILLIS;
        long j22 = j2 * DAY_MILLIS;
        if ((timeMillis1 % DAY_MILLIS) / HOUR_MILLIS >= 16) {
            j12 += DAY_MILLIS;
        }
        if ((timeMillis2 % DAY_MILLIS) / HOUR_MILLIS >= 16) {
            j22 += DAY_MILLIS;
        }
        return j12 == j22;
    }

    public static long daysBetweenMillis(long timeMillis1, long timeMillis2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date(timeMillis1));
        cal1.set(11, 0);
        cal1.set(12, 0);
        cal1.set(13, 0);
        cal1.set(14, 0);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date(timeMillis2));
        cal2.set(11, 0);
        cal2.set(12, 0);
        cal2.set(13, 0);
        cal2.set(14, 0);
        return Math.abs((cal2.getTime().getTime() - cal1.getTime().getTime()) / 86400000);
    }

    public static String formatDateValue(Date d) {
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fmt.format(d);
    }

    public static String getMinutePart(long millis) {
        long day = millis / 86400000;
        long h = millis - (86400000 * day);
        long m = h % 3600000;
        long s = m / 60000;
        return "" + s;
    }

    public static String currentDateTimeText() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(date);
    }

    public static Date parseDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ParsePosition pos = new ParsePosition(0);
        Date date = sdf.parse(dateString, pos);
        return date;
    }

    public static String serverDateTimeString() {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(Long.valueOf(ServerTime2.getServerTime()));
    }
}
