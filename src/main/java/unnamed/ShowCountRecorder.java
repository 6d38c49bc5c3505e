package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts today's shows of each ad source that has a show limit (the key is the source's record key); the counts
 * start again each day.
 */
public class ShowCountRecorder {
    private static final ShowCountRecorder INSTANCE = new ShowCountRecorder();
    private final Map<String, Integer> counts = new HashMap<>();
    private long day = currentDay();

    public static ShowCountRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized int getShowCount(String key) {
        rollDay();
        Integer count = counts.get(key);
        return count == null ? 0 : count;
    }

    public synchronized void record(String key) {
        if (key == null) {
            return;
        }
        rollDay();
        counts.put(key, getShowCount(key) + 1);
    }

    private void rollDay() {
        long today = currentDay();
        if (today != day) {
            day = today;
            counts.clear();
        }
    }

    private static long currentDay() {
        long now = System.currentTimeMillis();
        return (now + java.util.TimeZone.getDefault().getOffset(now)) / 86_400_000L;
    }
}
