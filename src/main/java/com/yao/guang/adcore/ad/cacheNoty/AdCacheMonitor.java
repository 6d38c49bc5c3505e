package com.yao.guang.adcore.ad.cacheNoty;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.AdCacheManager2;
import unnamed.CachedAdItem;
import unnamed.MapListener;

/**
 * Watches the ad caches for loaded high-price ads that were not shown, while the global config turns the
 * recycling of such ads on (AdCacheManager): every minute it has AdCacheManager2 collect the best such ad of
 * each position type and logs what it found.
 */
public class AdCacheMonitor implements MapListener {
    private AdCacheManager2 cacheManager;
    private ScheduledExecutorService executor;
    private ScheduledFuture<?> task;

    public void init() {
        cacheManager = new AdCacheManager2(this);
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    public void start() {
        if (executor == null || task != null) {
            return;
        }
        final AdCacheManager2 manager = cacheManager;
        task = executor.scheduleWithFixedDelay(manager::refresh, 0, AdCacheManager2.MINUTE_MILLIS, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        if (task != null) {
            task.cancel(false);
            task = null;
        }
    }

    public void release() {
        stop();
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        cacheManager = null;
    }

    @Override
    public void onMapLoaded(HashMap<Integer, CachedAdItem> map) {
        AdCacheManager2.logMap(map);
    }
}
