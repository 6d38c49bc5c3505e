package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * How long each page (an AdKey of its slot, by its name) stays open: addKey when it opens, removeKey when it closes; report()
 * hands the times gathered so far to the statistics (StatsReporter2.reportDuration) and starts over.
 */
public class AdStatsTracker {
    private static final AdStatsTracker INSTANCE = new AdStatsTracker();
    private final Map<String, Long> openSince = new LinkedHashMap<>();
    private final Map<String, Long> durations = new LinkedHashMap<>();

    private AdStatsTracker() {
    }

    public static AdStatsTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void addKey(AdKey key) {
        String name = key.toString();
        if (!openSince.containsKey(name)) {
            openSince.put(name, System.currentTimeMillis());
        }
    }

    public synchronized void removeKey(AdKey key) {
        String name = key.toString();
        Long since = openSince.remove(name);
        if (since != null) {
            Long sum = durations.get(name);
            durations.put(name, (sum != null ? sum : 0L) + System.currentTimeMillis() - since);
        }
    }

    public synchronized void report() {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Long> open : openSince.entrySet()) {
            String name = open.getKey();
            Long sum = durations.get(name);
            durations.put(name, (sum != null ? sum : 0L) + now - open.getValue());
            open.setValue(now);
        }
        StatsReporter2 reporter = StatsReporter2.getInstance(AppHelper.getApplication());
        for (Map.Entry<String, Long> entry : durations.entrySet()) {
            reporter.reportDuration(entry.getKey(), entry.getValue());
        }
        durations.clear();
    }
}
