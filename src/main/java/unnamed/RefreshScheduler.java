/*
 * Keeps a counter, a boolean flag, an interval and several timestamps in a PrefsStore2 store, each
 * read or write reopening the store under a name and key produced by StringDecoder.decode. Writers
 * such as markRefreshTime, saveTimestamp and recordTimestamp store System.currentTimeMillis(), and
 * readers such as getElapsedHours and resetIfNewDay compare stored times against the current
 * clock. resetIfNewDay and scheduleRefresh work as a chain: when no positive last update is
 * stored, or the stored time formats differently from now, scheduleRefresh stores a false flag and
 * stamps the current time. The only in-memory state shared between calls is refreshPending.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class RefreshScheduler {

    /**
     * Shared by every caller in the process; only initializeIfUnset sets it to true, and no method
     * in this class sets it back to false.
     */
    public static boolean refreshPending = false;

    /**
     * True once the stored counter reaches zero or goes negative, so a counter of 1 is still
     * usable while 0 and -2 both count as exhausted.
     */
    public static boolean isCountExhausted(Context context) {
        long startTime = System.currentTimeMillis();
        boolean exhausted = getStoredValue(context) <= 0;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684308L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return exhausted;
    }

    /**
     * Read-then-write of the counter with no lower bound: starting from 0 it stores -1, which
     * isCountExhausted still reports as exhausted.
     */
    public static void decrementStoredValue(Context context) {
        long startTime = System.currentTimeMillis();
        int current = getStoredValue(context);
        setStoredValue(context, current - 1);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both isCountExhausted and decrementStoredValue go through this reader, so changing its store
     * name or key changes the counter they see.
     */
    public static int getStoredValue(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore2 sharedPreferences = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int value = sharedPreferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Accepts any int, including negatives; writing a positive value is what makes
     * isCountExhausted return false again.
     */
    public static void setStoredValue(Context context, int value) {
        long startTime = System.currentTimeMillis();
        new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{})).putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void initializeIfUnset(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore2 sharedPreferences = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long savedTimestamp = sharedPreferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A stored value of zero or below marks a first run: the flag is raised and the current
        // time is stored, so later calls take the else branch for as long as that key keeps a
        // positive value.
        if (savedTimestamp <= 0) {
            refreshPending = true;
            LogHelper.logInfoBlock(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } else {
            LogHelper.logInfoBlock(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the flag first and then stamps the current time through markRefreshTime, so each call
     * updates both values together.
     */
    public static void scheduleRefresh(Context context, boolean force) {
        long startTime = System.currentTimeMillis();
        PrefsStore2 sharedPreferences = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        sharedPreferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), force);
        markRefreshTime(context);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the flag written by scheduleRefresh, passing false as the default for the lookup.
     */
    public static boolean getStoredFlag(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore2 sharedPreferences = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean result = sharedPreferences.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void markRefreshTime(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore2 sharedPreferences = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        sharedPreferences.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Like markRefreshTime and recordTimestamp, stores the current wall-clock time in milliseconds
     * under a key from StringDecoder.decode.
     */
    public static void saveTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore2 sharedPreferences = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        sharedPreferences.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the count exactly as given, with no range check.
     */
    public static void setRetryCount(Context context, int count) {
        long startTime = System.currentTimeMillis();
        PrefsStore2 sharedPreferences = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        sharedPreferences.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the raw stored value, which may be zero or negative; resetIfNewDay treats anything
     * at or below zero as never updated.
     */
    public static long getLastUpdate(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore2 sharedPreferences = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timestamp = sharedPreferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return timestamp;
    }

    public static int getElapsedHours(Context context) {
        long startTime = System.currentTimeMillis();
        // Uses the clamped reader so a negative stored time becomes 0 and takes the early return
        // instead of producing a huge elapsed span.
        long lastUpdate = getNonNegativeTimestamp(context);
        if (lastUpdate <= 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // Milliseconds become whole seconds, then whole hours, truncating each time: 5,400,000 ms
        // gives 5400 s and 1 hour, and 7,199,999 ms gives 7199 s and still 1 hour. A stored time
        // later than now gives zero or a negative count, for example 3,600,000 ms ahead gives -1.
        long elapsedSeconds = (System.currentTimeMillis() - lastUpdate) / 1000;
        int result = (int) (elapsedSeconds / 3600);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static int getRefreshInterval(Context context) {
        int defaultInterval = 24 * 3600;
        long startTime = System.currentTimeMillis();
        PrefsStore2 sharedPreferences = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int interval = sharedPreferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stored values of zero or below fall back to 24 × 3600 = 86400, the number of seconds in
        // a day; a stored 0 returns 86400 while a stored 3600 returns 3600.
        if (interval <= 0) interval = defaultInterval;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return interval;
    }

    /**
     * Returns the raw stored long without clamping, unlike getNonNegativeTimestamp.
     */
    public static long getSavedTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore2 sharedPreferences = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timestamp = sharedPreferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return timestamp;
    }

    public static void recordTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore2 sharedPreferences = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        sharedPreferences.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static long getNonNegativeTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore2 sharedPreferences = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timestamp = sharedPreferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clamps negatives to 0, so -5 becomes 0 while 1000 stays 1000, letting callers test only
        // for a value at or below zero.
        long result = Math.max(timestamp, 0);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Also unclamped: a negative stored value is returned as is.
     */
    public static long getStoredTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore2 sharedPreferences = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timestamp = sharedPreferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return timestamp;
    }

    public static void resetIfNewDay(Context context) {
        long startTime = System.currentTimeMillis();
        long lastUpdate = getLastUpdate(context);
        if (lastUpdate <= 0) {
            // Having no positive last update is handled the same as a change, so in that case a
            // refresh is always scheduled.
            scheduleRefresh(context, false);
        } else {
            // Any exception from building the format or from formatting, such as
            // IllegalArgumentException for a bad pattern, is swallowed and leaves the stored
            // values untouched.
            try {
                // The pattern sets how fine the comparison is: two times count as different
                // whenever their formatted strings differ.
                SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // reset when the stored time and now format differently
                if (!format.format(Long.valueOf(lastUpdate)).equals(format.format(Long.valueOf(System.currentTimeMillis())))) {
                    // Passing false stores a false flag and restamps the refresh time through
                    // markRefreshTime.
                    scheduleRefresh(context, false);
                }
            } catch (Exception e) {
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684307L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
