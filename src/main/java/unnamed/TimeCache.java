/*
 * A process-wide record of the last time each string key was marked, in milliseconds from
 * System.currentTimeMillis. putTimestamp stores the current time for a key, and getTimestamp reads
 * it back. A null key and a key that was never marked both read as 0, so callers cannot tell the
 * two apart from the value alone.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimeCache {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile TimeCache instance;
    /**
     * ConcurrentHashMap rejects null keys, which is why both methods check key for null before
     * using the map.
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimeCache getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (TimeCache.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new TimeCache();
                }
            }
        }
        TimeCache instance1 = instance;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1713753684096L) {
            System.out.println((currentTimeMillis1 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance1;
    }

    public long getTimestamp(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        if (key == null) {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis > 1713753684096L) {
                System.out.println((currentTimeMillis1 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }

        Long timestamp = timestamps.get(key);
        // Unboxing explicitly with a 0 default matters here, because assigning a null Long
        // straight to a long would throw a NullPointerException for an unknown key.
        long result = timestamp != null ? timestamp : 0L;

        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713753684096L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putTimestamp(String key) {
        long currentTimeMillis = System.currentTimeMillis();

        if (key != null) {
            // A repeated put replaces the old time, so only the latest mark is kept for each key;
            // a null key is silently ignored.
            timestamps.put(key, System.currentTimeMillis());
        }

        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1713753684096L) {
            System.out.println((currentTimeMillis1 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
