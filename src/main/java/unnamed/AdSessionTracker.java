package unnamed;

import android.os.SystemClock;

/** Tracks the reward ad that is on screen (AdController4 starts it when the ad shows and stops it on close). */
public class AdSessionTracker {
    private static final AdSessionTracker INSTANCE = new AdSessionTracker();
    private AdKey activeKey;
    private long startTime;

    public static AdSessionTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void startTracking(AdKey key) {
        activeKey = key;
        startTime = SystemClock.elapsedRealtime();
    }

    public synchronized void stopTracking() {
        activeKey = null;
        startTime = 0;
    }
}
