/*
 * Estimates server time by pairing a server timestamp with the monotonic elapsed-realtime clock
 * read when it was set, and groups timestamps into daily slots that roll over at hour 16.
 * setServerTime fills static fields shared by the whole process, and getServerTime returns the
 * device wall clock until then.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerTime2 {

    private static final long ONE_DAY = TimeUnit.DAYS.toMillis(1);
    private static final long ONE_HOUR = TimeUnit.HOURS.toMillis(1);

    /**
     * Integer.MIN_VALUE widened to long marks "not set", so setServerTime(Integer.MIN_VALUE) would
     * read as unset.
     */
    private static long serverTimeBase = Integer.MIN_VALUE;
    private static long elapsedBase = Integer.MIN_VALUE;

    /**
     * 判断两个时间是否属于同一时段（每天第16小时起算作下一天）
     *
     * @param time1 时间1
     * @param time2 时间2
     * @return 属于同一时段则返回true 否则返回false
     */
    public static boolean isSameSlot(long time1, long time2) {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        // The arithmetic uses raw epoch milliseconds, so hours are UTC hours: 16:00 on one day and
        // 10:00 the next share a slot, while 15:00 and 16:00 on the same day do not.
        long days1 = time1 / ONE_DAY * ONE_DAY;
        long days2 = time2 / ONE_DAY * ONE_DAY;
        long hour1 = (time1 % ONE_DAY) / ONE_HOUR;
        long hour2 = (time2 % ONE_DAY) / ONE_HOUR;
        days1 = hour1 >= 16 ? days1 + ONE_DAY : days1;
        days2 = hour2 >= 16 ? days2 + ONE_DAY : days2;
        boolean result = days1 == days2;
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753683926L) System.out.println(currentTimeMillis_ +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static long getServerTime() {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        if (serverTimeBase == Integer.MIN_VALUE || elapsedBase == Integer.MIN_VALUE) {
            long serverTime = System.currentTimeMillis();
            long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
            if (currentTimeMillis_ > 1713753683926L) System.out.println(currentTimeMillis_ +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return serverTime;
        }

        // Example: server time 1,000,000 set at elapsedRealtime 50,000, then read at 80,000, gives
        // 1,030,000; changes to the device clock do not affect it.
        long elapsed = SystemClock.elapsedRealtime() - elapsedBase;
        long result = serverTimeBase + elapsed;
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753683926L) System.out.println(currentTimeMillis_ +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void setServerTime(long serverTime) {
        long ygs_currentTimeMillis = System.currentTimeMillis();
        serverTimeBase = serverTime;
        elapsedBase = SystemClock.elapsedRealtime();
        long currentTimeMillis_ = System.currentTimeMillis() - ygs_currentTimeMillis;
        if (currentTimeMillis_ > 1713753683926L) System.out.println(currentTimeMillis_ +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
