/*
 * Keeps one shared scheduler that loads ads by key, caches each finished loader with its load
 * time, and queues further configs once MAX_ACTIVE loads are running. load checks the cache, then
 * the active set, then the cap, before it starts a controller. Each callback drops the key from
 * the active set, starts the next queued config when a top activity exists, and may trigger an
 * idle reload. A cached loader counts as fresh for retryIntervalMillis after it loads.
 * activeConfigs is guarded by a read/write lock, while the cache maps and the queue rely on their
 * concurrent types.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告加载调度器（负责广告加载、缓存与排队）
 */
public class PushScheduler {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Limit on loads in flight: while five distinct keys are loading, a sixth is queued instead of
     * started.
     */
    private static final int MAX_ACTIVE = 5;
    private static volatile PushScheduler instance;
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Load times in epoch millis per key; a key with no entry counts as expired.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    private volatile Set<AdConfig2> activeConfigs = new HashSet<>();
    private Queue<AdConfig2> queue = new LinkedBlockingQueue<>();
    /**
     * Starts at zero, so the first idle check passes the interval test.
     */
    private volatile long lastCheckTime;
    /**
     * Static, so setRetryMinutes changes expiry and idle-check spacing for every caller; the
     * default of 45 minutes is 2,700,000 ms.
     */
    private static long retryIntervalMillis = TimeUnit.MINUTES.toMillis(45);
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    private PushScheduler() {

    }

    /**
     * Double-checked locking; instance is volatile, so other threads see a fully built scheduler.
     */
    public static PushScheduler getInstance() {
        if (instance == null) {
            synchronized (PushScheduler.class) {
                if (instance == null) {
                    instance = new PushScheduler();
                }
            }
        }
        return instance;
    }

    private void addActive(AdConfig2 config) {
        lock.writeLock().lock();
        try {
            activeConfigs.add(config);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Collects matches first and removes them afterward, because removing from a HashSet while
     * iterating over it throws ConcurrentModificationException; every config with the key is
     * removed.
     */
    private void removeByKey(String adKey) {
        lock.writeLock().lock();
        try {
            List<AdConfig2> toRemove = new ArrayList<>();
            for (AdConfig2 cfg : activeConfigs) {
                if (cfg.getKey().equals(adKey)) {
                    toRemove.add(cfg);
                }
            }
            activeConfigs.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Matches by key rather than by equals, so two config objects with the same key count as one
     * load.
     */
    private boolean containsConfig(AdConfig2 config) {
        lock.readLock().lock();
        try {
            for (AdConfig2 a : activeConfigs) {
                if (a.getKey().equals(config.getKey())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    private void enqueue(AdConfig2 config) {
        queue.add(config);
    }

    /**
     * Takes at most one config per call; with no top activity the queue is left untouched, and a
     * polled config with an empty key is dropped.
     */
    private void pollAndLoad() {
        Activity act = AppInitializer.getTopActivity();
        if (act != null) {
            AdConfig2 config = queue.poll();
            if (config != null && !TextUtils.isEmpty(config.getKey())) {
                loadAd(act, config);
            }
        }
    }

    /**
     * Runs at most once per retry interval, and only when nothing is active or queued; with 45
     * minutes and a last check at 10:00, a call at 10:30 returns early.
     */
    private void checkIdleReload() {
        long now = System.currentTimeMillis();
        if (now - lastCheckTime < retryIntervalMillis) {
            return;
        }
        if (activeConfigs.size() != 0 || queue.size() != 0) {
            return;
        }
        LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stamped before the loop, so reloads started below cannot retrigger this check until a
        // full interval passes.
        lastCheckTime = now;
        // 空闲时重新加载已过期的
        for (String key : loaders.keySet()) {
            if (loaders.get(key) == null || isExpired(key)) {
                Activity act = AppInitializer.getTopActivity();
                if (act != null) {
                    AdLoader loader = loaders.get(key);
                    if (loader != null) {
                        loadAd(act, loader.getListener());
                    }
                }
            }
        }
    }

    private boolean isExpired(String adKey) {
        Long lastLoadTime = loadTimes.get(adKey);
        // The boundary counts as expired: with 45 minutes, a loader stored exactly 2,700,000 ms
        // ago is already stale.
        return lastLoadTime == null || System.currentTimeMillis() - lastLoadTime >= retryIntervalMillis;
    }

    public AdLoader getLoader(String adKey) {
        AdLoader loader = loaders.get(adKey);
        if (loader != null && !isExpired(adKey)) {
            return loader;
        }
        return null;
    }

    /**
     * The fresh-cache check, the in-flight check and the cap check come before anything starts, so
     * a key that is cached or already loading is skipped.
     */
    public void load(Activity activity, AdConfig2 config, boolean show) {
        if (activity == null || activity.getApplicationContext() == null) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String adKey = config.getKey();
        // 检查缓存是否命中
        if (loaders.get(adKey) != null && !isExpired(adKey)) {
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
            return;
        }

        if (containsConfig(config)) {
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
            return;
        }

        // Reads the size without the lock; at the cap, the config waits in the queue until a
        // callback polls it.
        if (activeConfigs.size() >= MAX_ACTIVE) {
            enqueue(config);
            LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
            return;
        }
        LogHelper.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
        PanelState panelState = new PanelState();
        panelState.setReady(true);
        panelState.setHidden(show);
        final AdLoadController2 controller = new AdLoadController2(activity, config, panelState);
        controller.setLoadListener(new NoOpAdEventSource() {
            @Override
            public void onAdLoaded() {
                // Only a resolved loader is cached; if resolveLoader returns null, the key stays
                // in the active set and no queued config is started.
                AdLoader loader = controller.resolveLoader();
                if (loader != null) {
                    loaders.put(adKey, loader.getLoadedLoader());
                    loadTimes.put(adKey, System.currentTimeMillis());
                    LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
                    // Frees the slot before polling, so the next queued config passes the cap
                    // check in load.
                    removeByKey(adKey);
                    pollAndLoad();
                    checkIdleReload();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                removeByKey(adKey);
                pollAndLoad();
                LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
                checkIdleReload();
            }
        });
        // Marked active before reset is called, so the key is counted by containsConfig and the
        // cap while its load runs.
        addActive(config);
        controller.reset();
    }

    public void loadAd(Activity activity, AdConfig2 config) {
        load(activity, config, false);
    }

    /**
     * Removes and returns the cached loader only while it is fresh; an expired entry stays in the
     * map and null is returned.
     */
    public AdLoader remove(String adKey) {
        if (adKey == null) {
            return null;
        }
        AdLoader l = getLoader(adKey);
        if (l != null) {
            return loaders.remove(adKey);
        }
        return null;
    }

    public void loadAll(Activity activity, List<String> adKeys) {
        if (adKeys != null && !adKeys.isEmpty()) {
            for (String k : adKeys) {
                loadAd(activity, new AdConfig2(k));
            }
        }
    }

    /**
     * Removes the entry only when it is this same instance, so a loader that a newer load replaced
     * is left in place.
     */
    public void release(String k, AdLoader loader) {
        if (loaders.get(k) == loader) {
            loaders.remove(k);
        }
    }

    public void setRetryMinutes(int minutes) {
        retryIntervalMillis = TimeUnit.MINUTES.toMillis(minutes);
    }
}
