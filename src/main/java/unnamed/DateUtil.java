/*
 * Static date helpers. parseDate accepts either a seconds-since-epoch string or a GMT date string,
 * fromSeconds scales seconds to a Date, and isAfter compares two possibly-null dates. now and
 * parseDateTime format and parse local wall-clock text in one shared pattern. Parse failures
 * return null rather than throwing, so callers must null-check the result.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 解析 expiresAt 值
     * @param expiresAt 过期时间
     * @return Date
     */
    public static Date parseDate(String expiresAt) {
        // 默认都是一个时间戳，如果发现过 GMT ，则采用 GMT 的时间格式进行解析
        if (expiresAt.indexOf("GMT") < 0) {
            try {
                // The value is taken as seconds; for example "1000" becomes a Date 1,000,000 ms
                // after the epoch. Non-numeric text throws NumberFormatException, which is caught
                // and gives null.
                long ts = Long.valueOf(expiresAt);
                return new Date(ts * 1000);
            } catch (Exception e) {
                return null;
            }
        } else {
            // Locale.US fixes the English day and month names, so parsing does not depend on the
            // device locale; the zone is pinned to GMT to match the literal suffix.
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                return format.parse(expiresAt.trim());
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * 将秒数转换为时间
     * @param expiresAt 过期时间（秒）
     * @return Date
     */
    public static Date fromSeconds(Long expiresAt) {
        try {
            // A null argument fails on unboxing; the exception is caught and null is returned.
            return new Date(expiresAt * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 判断 date1 是否在 date2 之后。
     * @param date1 date1
     * @param date2 date2
     * @return 判断结果
     */
    public static boolean isAfter(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            // The test is strictly greater, so equal instants give false, as does a null on either
            // side.
            return (date1.getTime() - date2.getTime()) > 0;
        } else {
            return false;
        }
    }

    public static String now() {
        // A new formatter is created per call because SimpleDateFormat is not thread-safe; output
        // uses the device's default zone and locale.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        return sdf.format(new Date());
    }

    public static Date parseDateTime(String dateString) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        try {
            // Text produced by now() round-trips here; any other layout gives null.
            return sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
