/*
 * Drives ad preloading. It fetches a preload config and starts loads for up to a queue-size number
 * of its positions at once. As each load succeeds or fails, its callback starts the next remaining
 * position, which keeps a sliding window of in-flight loads. A read-write-locked set of in-flight
 * ids stops the same position or cache key from loading twice, and a copy-on-write list tracks
 * configs whose load has started but not finished; once that list is empty in forced mode, the ad
 * pool refill starts. Atomic flags guard the config fetch, the pool refill and the cache load so
 * each starts only from the false state.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PreLoadManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Position ids whose load is still in progress
    private final Set<String> pendingPosIds = new HashSet<>();
    /**
     * Configs whose controller load has been started and whose callback has not yet run. Callbacks
     * remove entries while other code reads its size and prints it. Its emptiness is what
     * preloadOnEmpty checks before starting the pool refill.
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();
    /**
     * Guards pendingPosIds, which also holds the cache keys that loadAd marks, so position ids and
     * cache keys share one dedupe space. Reads take the read lock; adds and removes take the write
     * lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set by startPreloadTask. Nothing in this class sets it back to false, so the pool refill
     * starts at most once per instance.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Set when a preload config fetch starts and cleared only in the fetch's failure callback, so
     * after a successful fetch any later fetchPreloadConfig call just logs a warning.
     */
    private final AtomicBoolean preloading = new AtomicBoolean(false);
    /**
     * Set by clearCache on its first call. Nothing here clears it, so PoolCacheManager.loadAds is
     * reached at most once per instance.
     */
    private final AtomicBoolean releasing = new AtomicBoolean(false);
    /**
     * How many position loads handlePreloadBean starts at once, and the count passed to the pool
     * refill. It is overwritten from each applied preload bean and stays 3 until one arrives.
     */
    private int loadQueueSize = 3;

    /**
     * Reports whether an id is in flight. It holds the read lock, so it can run alongside other
     * readers but not alongside addPosId or removePosId.
     */
    private boolean containsPosId(String posId) {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return pendingPosIds.contains(posId);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684232L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the holder's instance, which is created the first time the JVM initializes
     * InstanceHolder.
     */
    public static PreLoadManager getInstance() {
        long startTime = System.currentTimeMillis();
        PreLoadManager manager = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684231L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Starts, or skips past, the head of the list; an empty list ends the chain of loads with
     * nothing done. Each finished load calls back into this to pull in the next config.
     */
    private void preloadHead(List<PreLoadBean.AdConfigBean> configs, boolean force) {
        long startTime = System.currentTimeMillis();
        if (!configs.isEmpty()) {
            preloadConfig(configs, configs.get(0), force);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684231L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries to preload one config and removes it from configs on every path, so repeated calls on
     * the head always advance through the list. If a loader for the id already exists, or a load
     * for it is in flight, the config is dropped and the next head is tried at once, recursing one
     * level per skipped config. Otherwise the id is marked, a controller is built and loaded, and
     * its callback later continues with the next head.
     */
    private void preloadConfig(List<PreLoadBean.AdConfigBean> configs, PreLoadBean.AdConfigBean config, boolean force) {
        long startTime = System.currentTimeMillis();
        String adPosId = config.adPosId;
        String vAdPosId = config.vAdPosId;
        // The virtual position id takes precedence when present
        String posId;
        if (TextUtils.isEmpty(vAdPosId)) {
            posId = adPosId;
        } else {
            posId = vAdPosId;
        }
        // A loader the spec builder already holds for this id leaves nothing to preload, so the
        // config is discarded.
        if (AdLoaderCache.getSpecBuilder().hasLoader(posId)) {
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            configs.remove(config);
            preloadHead(configs, force);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684231L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Covers the same id reached through two configs, or through loadAd, while its first load
        // is still running.
        if (containsPosId(posId)) {
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            configs.remove(config);
            preloadHead(configs, force);
        } else {
            // Marked before the controller is built, so any later config with the same id takes
            // the skip branch until a callback unmarks it.
            addPosId(posId);
            // The controller is built from adPosId alone; the virtual id only serves as the dedupe
            // key above.
            AdConfig2 adConfig = new AdConfig2(adPosId);
            AdLoadController2 controller = new AdLoadController2(AppInitializer.getApplication(), adConfig, new PanelState(), new NoOpAdEventSource() {
                @Override
                public void onAdFailed(String reason) {
                    long startTime1 = System.currentTimeMillis();
                    super.onAdFailed(reason);
                    // Unmarking and removing come before preloadList so the next config sees the
                    // current in-flight set and the empty check sees this load as finished.
                    PreLoadManager.unmarkPosId(PreLoadManager.this, posId);
                    PreLoadManager.getPendingConfigs(PreLoadManager.this).remove(config);
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + PreLoadManager.getPendingConfigs(PreLoadManager.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + PreLoadManager.getPendingConfigs(PreLoadManager.this).toString());
                    PreLoadManager.preloadList(PreLoadManager.this, configs, force);
                    PreLoadManager.triggerPreloadCheck(PreLoadManager.this, force);
                    long elapsed1 = System.currentTimeMillis() - startTime1;
                    if (elapsed1 > 1713753684231L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long startTime1 = System.currentTimeMillis();
                    super.onAdLoaded();
                    PreLoadManager.unmarkPosId(PreLoadManager.this, posId);
                    PreLoadManager.getPendingConfigs(PreLoadManager.this).remove(config);
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + PreLoadManager.getPendingConfigs(PreLoadManager.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + PreLoadManager.getPendingConfigs(PreLoadManager.this).toString());
                    PreLoadManager.preloadList(PreLoadManager.this, configs, force);
                    PreLoadManager.triggerPreloadCheck(PreLoadManager.this, force);
                    long elapsed1 = System.currentTimeMillis() - startTime1;
                    if (elapsed1 > 1713753684231L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Removing before load() matters. If load() called back synchronously, preloadList
            // would otherwise take this same config as head again and, with its id just unmarked,
            // start it a second time.
            configs.remove(config);
            // Added before load() so the callback's remove finds it, and so the empty check counts
            // this config as in flight until the callback runs.
            this.pendingConfigs.add(config);
            if (!TextUtils.isEmpty(vAdPosId)) {
                controller.load();
            } else {
                controller.load();
            }
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pendingConfigs.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684231L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the ad pool refill with the current loadQueueSize, but only on the first call. The
     * compare-and-set lets one caller through even when several threads race here.
     */
    private void startPreloadTask() {
        long startTime = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().startRefill(loadQueueSize);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684231L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridges such as this one let the anonymous listeners reach private members through
     * the manager passed in.
     */
    public static AtomicBoolean getPreloading(PreLoadManager manager) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean preloading = manager.preloading;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684232L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preloading;
    }

    /**
     * Returns the manager's own list, so removals through it change the pending state directly.
     */
    public static List getPendingConfigs(PreLoadManager manager) {
        long startTime = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> pendingConfigs = manager.pendingConfigs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684232L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingConfigs;
    }

    /**
     * Takes the write lock so the add cannot interleave with a containsPosId read or another add
     * or remove. Adding an id already present leaves the set unchanged.
     */
    private void addPosId(String posId) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingPosIds.add(posId);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684232L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Bridge from the fetch callback to handlePreloadBean.
     */
    public static void applyPreloadBean(PreLoadManager manager, PreLoadBean bean, boolean force) {
        long startTime = System.currentTimeMillis();
        manager.handlePreloadBean(bean, force);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684232L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the pool refill only in forced mode and only once no config load is pending. For
     * example, with two loads in flight, the first callback finds one still pending and just logs,
     * while the second finds none and starts the refill. Unforced calls never start it here.
     */
    private void preloadOnEmpty(boolean force) {
        long startTime = System.currentTimeMillis();
        if (force && pendingConfigs.isEmpty()) {
            startPreloadTask();
        } else if (!force) {
            LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684231L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from each load callback after the next head has been started. A newly started config
     * is already in pendingConfigs by then, so the list is empty only when nothing further was
     * started.
     */
    public static void triggerPreloadCheck(PreLoadManager manager, boolean force) {
        long startTime = System.currentTimeMillis();
        manager.preloadOnEmpty(force);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684232L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a fetched preload config. If the app is not initialized, it returns before touching
     * any state. Otherwise the bean's queue size replaces loadQueueSize, an empty position list
     * goes straight to the empty-list check, and a non-empty one starts up to that many loads from
     * its head.
     */
    private void handlePreloadBean(PreLoadBean bean, boolean force) {
        long startTime = System.currentTimeMillis();
        if (!AppInitializer.isInitialized()) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684231L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adLoadQueueSize = bean.adLoadQueueSize;
        loadQueueSize = adLoadQueueSize;
        LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadQueueSize);
        List positionList = bean.positionList;
        LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionList.toString());
        if (positionList.isEmpty()) {
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            preloadOnEmpty(force);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684231L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The loop count is the queue size capped at the list length. With 5 positions and a queue
        // size of 3, three loads start here and callbacks start the remaining two one by one; with
        // 2 positions the loop runs twice.
        if (positionList.size() < loadQueueSize) {
            adLoadQueueSize = positionList.size();
        }
        for (int i = 0; i < adLoadQueueSize; i++) {
            // A skip inside preloadConfig can consume several configs in one iteration, so the
            // list may run out before the count is reached.
            if (positionList.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684231L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Always passes the current head. preloadConfig removes it, so the next iteration sees
            // the next config.
            preloadConfig(positionList, (PreLoadBean.AdConfigBean) positionList.get(0), force);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684231L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bridge used by the listeners to release an id once its load has ended.
     */
    public static void unmarkPosId(PreLoadManager manager, String posId) {
        long startTime = System.currentTimeMillis();
        manager.removePosId(posId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684232L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Continues on the same list the original handlePreloadBean call was walking, so every
     * callback of one bean advances that bean's position list.
     */
    public static void preloadList(PreLoadManager manager, List configs, boolean force) {
        long startTime = System.currentTimeMillis();
        manager.preloadHead(configs, force);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684232L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Write lock as in addPosId; removing an id that is not present leaves the set unchanged.
     */
    private void removePosId(String posId) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingPosIds.remove(posId);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684232L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Forced entry point: a config fetched through here can end, once all its loads finish, by
     * starting the pool refill.
     */
    public void preload() {
        long startTime = System.currentTimeMillis();
        fetchPreloadConfig(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684231L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True once the pool refill has been started by startPreloadTask.
     */
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean loading = this.loading.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684231L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    /**
     * Loads a chain's slot on its own, deduplicated by the chain's cache key in the same in-flight
     * set used for positions. In forced mode, a known position config for the scene must allow
     * auto-push on an empty cache and the chain must be valid, or the call returns; a scene with
     * no config does not block it. The slot is duplicated, and the copy gets a listener that
     * unmarks the key when its load ends either way.
     */
    public void loadAd(AdLoaderChain chain, boolean force) {
        long startTime = System.currentTimeMillis();
        if (chain == null) {
            LogHelper.logWarn(PreLoadManager.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684231L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String sceneId = chain.getSceneId();
        String cacheKey = chain.cacheKey;
        if (force) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, chain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean positionConfig = PositionConfigCache.getPositionConfig(sceneId);
            if (positionConfig != null) {
                if (!positionConfig.isCacheEmptyAutoPush()) {
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, chain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684231L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, chain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!chain.hasValidChain()) {
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, chain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684231L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, chain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, chain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A key already in flight, whether marked here or by preloadConfig under the same id,
        // makes the call only log.
        if (containsPosId(cacheKey)) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, chain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            addPosId(cacheKey);
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoadController2 controller = chain.getSlot();
            AdLoadController2 copy = AdLoadController2.duplicate(controller);
            // The listener is attached to the copy, which is also the object that is reset or
            // started below.
            copy.setLoadListener(new NoOpAdEventSource() {
                @Override
                public void onAdFailed(String reason) {
                    long startTime1 = System.currentTimeMillis();
                    super.onAdFailed(reason);
                    PreLoadManager.unmarkPosId(PreLoadManager.this, cacheKey);
                    long elapsed1 = System.currentTimeMillis() - startTime1;
                    if (elapsed1 > 1713753684231L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long startTime1 = System.currentTimeMillis();
                    super.onAdLoaded();
                    PreLoadManager.unmarkPosId(PreLoadManager.this, cacheKey);
                    long elapsed1 = System.currentTimeMillis() - startTime1;
                    if (elapsed1 > 1713753684231L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The branch depends on whether the original slot already has a loader and on force,
            // but the chosen call is always made on the copy.
            if (controller.hasAdLoader()) {
                if (force) {
                    copy.reset();
                } else {
                    copy.clearLoadState();
                }
            } else if (force) {
                copy.initLoad();
            } else {
                copy.markLoadStarted();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684231L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the preload config, admitting one caller through the compare-and-set. Success hands
     * the bean to handlePreloadBean with the given force flag; failure clears the flag so a later
     * call can retry. While a fetch runs, or after one has succeeded, a call only logs a warning.
     */
    public void fetchPreloadConfig(boolean forced) {
        long startTime = System.currentTimeMillis();
        if (preloading.compareAndSet(false, true)) {
            AdLogger.logStart();
            PositionConfigManager.getInstance(AppInitializer.getApplication()).fetchPreLoadConfig(new ResultCallback7() {
                public void onPreloadBean(PreLoadBean bean) {
                    long startTime1 = System.currentTimeMillis();
                    PreLoadManager.applyPreloadBean(PreLoadManager.this, bean, forced);
                    long elapsed1 = System.currentTimeMillis() - startTime1;
                    if (elapsed1 > 1713753684230L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String message) {
                    long startTime = System.currentTimeMillis();
                    // This is the only place preloading goes back to false.
                    PreLoadManager.getPreloading(PreLoadManager.this).set(false);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684230L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long startTime = System.currentTimeMillis();
                    onPreloadBean((PreLoadBean) result);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684230L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            LogHelper.logWarn(PreLoadManager.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684231L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works only for a controller whose position config enables auto-bidding with a non-empty
     * cache. It finds a ready loader and hands that loader's price details to a duplicate of the
     * controller. The stats cache is tried first by position id, default key and cache key, with
     * the spec builder by position key as the fallback. With no controller, no config, the mode
     * off or no loader, it returns without building anything.
     */
    public void preloadFromCache(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        if (controller == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684231L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String defaultKey = controller.getDefaultKey();
        PositionConfigBean bean = PositionConfigCache.getPositionConfig(defaultKey);
        if (bean != null) {
            if (bean.isCacheNotEmptyAutoBidding()) {
                AdLoader loader = null;
                AdLoader cachedLoader = AdLoaderCache.getStats().peekLoader(controller.getPositionId(), controller.getDefaultKey(), controller.getCacheKey(), false);
                if (cachedLoader != null) {
                    LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loader = cachedLoader;
                } else {
                    LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader specLoader = AdLoaderCache.getSpecBuilder().getLoader(controller.getPositionKey());
                    if (specLoader != null) {
                        LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loader = specLoader;
                    } else {
                        LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                if (loader == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684231L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatformAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpmValue());
                // The AdInfo2 copies the chosen loader's ad id, platform name, eCPM, ad type name
                // and request time, and becomes the duplicate's price provider.
                AdLoadController2 copy = AdLoadController2.duplicate(controller);
                AdInfo2 info = new AdInfo2();
                info.setAdId(loader.getPlatformAdId());
                info.setAdPlatform(loader.getSourceController().getPlatformName());
                info.setPrice(loader.getEcpmValue());
                info.setAdType(loader.getStatsRecord().getAdPosTypeName());
                info.setTimestamp(loader.getRequestTimestamp());
                LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpmValue());
                copy.setPriceProvider(info);
            } else {
                LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684231L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls PoolCacheManager.loadAds on the first call only; since releasing is never reset here,
     * later calls do nothing.
     */
    public void clearCache() {
        long startTime = System.currentTimeMillis();
        if (releasing.compareAndSet(false, true)) {
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PoolCacheManager.getInstance().loadAds();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684231L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the pool refill at once with the current loadQueueSize, without waiting for pending
     * configs or checking force. It still has no effect if a refill has already started.
     */
    public void preloadNow() {
        long startTime = System.currentTimeMillis();
        startPreloadTask();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684231L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forced form of loadAd, so the scene config checks apply.
     */
    public void loadAdAuto(AdLoaderChain chain) {
        long startTime = System.currentTimeMillis();
        loadAd(chain, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684231L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True from the start of a config fetch until a failure resets it, and it stays true after a
     * successful fetch.
     */
    public boolean isPreloading() {
        long startTime = System.currentTimeMillis();
        boolean preloading = this.preloading.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684231L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preloading;
    }

    /**
     * Initialization-on-demand holder. The JVM creates the instance when it first initializes this
     * class and does so under its class-initialization lock, so concurrent first calls get the
     * same object.
     */
    public static class InstanceHolder {
        private static final PreLoadManager instance = new PreLoadManager();

        private InstanceHolder() {
        }

        public static PreLoadManager getInstance() {
            long startTime = System.currentTimeMillis();
            PreLoadManager instance = InstanceHolder.instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684231L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
