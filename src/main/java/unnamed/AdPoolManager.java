package unnamed;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告池管理器
 * <p>
 * 负责管理广告池的加载、缓存、回源、重试，以及缓存检查。
 * </p>
 * <p>
 * 支持：
 * <ul>
 *     <li>高价缓存池自动管理</li>
 *     <li>多次广告加载重试逻辑</li>
 *     <li>广告事件监听</li>
 *     <li>缓存状态判断和广告去重</li>
 * </ul>
 * </p>
 */
public final class AdPoolManager {

    /**
     * Tag passed to the LogHelper calls that log under this class's own tag; some callbacks log
     * under a separately decoded tag instead.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 广告项的监听器
    private final List<ResultCallback4<AdItem>> listeners = new ArrayList<>();

    // 广告池是否正在加载
    private final AtomicBoolean loading = new AtomicBoolean(false);

    // 待填充的广告池配置项
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> cachedItems = new ArrayList<>();

    // 广告池的加载状态
    private final Set<String> loadingKeys = new HashSet<>();

    // 该池中每个广告的重试次数
    private final Map<String, Integer> retryCounts = new HashMap<>();

    // 刷新任务
    private final Set<String> pendingKeys = Collections.synchronizedSet(new HashSet<>());

    // 读写锁
    private final ReadWriteLock stateLock = new ReentrantReadWriteLock();

    /**
     * Moment of the latest config request, set at the start of fetchConfig and fetchConfigs and
     * passed together with lastSyncTime into setLoadTiming of every load controller created here.
     * It is distinct from configTimestamp, which only a successful remote fetch sets and which
     * isConfigExpired compares against.
     */
    private long requestTime;

    // 上次配置同步的时间
    private long lastSyncTime;

    // 上次成功拉取配置的时间
    private long configTimestamp;

    /**
     * 获取下一个广告加载的重试延迟
     *
     * @param currentRetry 当前重试次数
     * @param item         广告池配置项
     * @return 延迟时间（单位：毫秒）
     */
    public static int computeRetryDelay(int currentRetry, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // stepCount is the number of delay steps from minDuration to maxDuration, so there are
        // stepCount - 1 gaps between them. Clamping the divisor to at least 1 keeps a stepCount of
        // 0 or 1 from dividing by zero or by a negative number; in that case a single step covers
        // the whole range.
        int divisor = Math.max(1, item.stepCount - 1);
        // Integer division, so any remainder is dropped. Example: minDuration 5, maxDuration 30,
        // stepCount 6 gives divisor 5 and a step of 5 seconds; with maxDuration 32 the step is
        // still 5 and the last steps fall short of 32 until the cap below applies.
        int stepDuration = (item.maxDuration - item.minDuration) / divisor;
        // The first retry waits exactly minDuration and each later retry adds one step. With min
        // 5, step 5: retry 1 gives 5 s, retry 3 gives 15 s, retry 8 gives 40 s before the cap.
        // Callers pass the stored count plus one, so currentRetry is at least 1 and the result is
        // never below minDuration.
        int durationSeconds = item.minDuration + (currentRetry - 1) * stepDuration;

        // Caps the growth: in the example above retry 8 is cut from 40 s to maxDuration 30 s, and
        // every later retry stays at 30 s.
        if (durationSeconds > item.maxDuration) {
            durationSeconds = item.maxDuration;
        }
        LogHelper.logDebug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepDuration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + durationSeconds + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
        // Durations in the config are seconds, while the delay handed to the dispatcher is in
        // milliseconds, so 30 s becomes 30000.
        int finalResult = durationSeconds * 1000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalResult;
    }

    /**
     * 通知所有监听者广告状态变化
     *
     * @param adInfo      广告信息
     * @param adPoolIndex 广告位类型
     */
    private void notifyListeners(AdConfig5 adInfo, int adPoolIndex) {
        long startTime = System.currentTimeMillis();
        // Each registered listener receives its own freshly built AdItem carrying the loaded ad
        // info, the constant 2 and the position type. Listeners are called in the order they were
        // added, and a listener added twice is called twice.
        for (ResultCallback4<AdItem> listener : listeners) {
            listener.onResult(new AdItem(adInfo, 2, adPoolIndex));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集所有配置项，包括成功和失败池子
     *
     * @param config 完整的广告池配置
     * @return 包含所有配置项的列表
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();

        // 添加成功池配置项
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successItems = config.poolConfigs;
        // Success-pool items go first and error-pool items after them. refillPool and
        // loadNextOrFinish always take the head of the queue, so this order decides which pools
        // are loaded first. A null or empty list is simply skipped, so a config with neither list
        // yields an empty result.
        if (successItems != null && !successItems.isEmpty()) {
            items.addAll(successItems);
        }

        // 添加失败池配置项
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorItems = config.errorPoolConfigs;
        if (errorItems != null && !errorItems.isEmpty()) {
            items.addAll(errorItems);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The returned list is a new ArrayList built on each call. startRefill stores it as
        // cachedItems, and refillPool and loadAdFromPool then remove entries from it without
        // touching the config's own lists.
        return items;
    }

    /**
     * 检查是否正在加载
     *
     * @param key 广告池标识
     * @return 是否存在该加载标识
     */
    private boolean containsLoadingKey(String key) {
        long startTime = System.currentTimeMillis();
        try {
            // Shared read lock, so membership checks can run alongside each other while
            // addLoadingKey and removeLoadingKey take the write lock.
            stateLock.readLock().lock();
            return loadingKeys.contains(key);
        } finally {
            stateLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置广告重试次数
     *
     * @param position 广告池标识
     * @param retry    重试次数
     */
    private void putRetryCount(String position, int retry) {
        long startTime = System.currentTimeMillis();
        // retryCounts is a plain HashMap with no lock around it; every read and write goes through
        // the methods of this class.
        retryCounts.put(position, retry);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在指定延迟后重新填充广告
     *
     * @param item       广告池配置
     * @param positionId 广告池标识
     * @param retry      当前重试次数
     */
    private void fillAfterDelay(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, final String positionId, final int retry) {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs when the delay posted by tryScheduleFill expires. If the cache reached its minimum
        // in the meantime, no load is needed, so the retry ladder restarts from the first step and
        // the pending mark is dropped. Without that removal the type would stay blocked in
        // tryScheduleFill and requestLoad for good.
        if (hasEnoughCache(item)) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetRetryCount(positionId);
            pendingKeys.remove(positionId);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 更新重试次数并执行刷新
        putRetryCount(positionId, retry);
        // The pending mark is cleared before refreshPosition starts a load. A load that finishes
        // and calls tryScheduleFill again then finds the key free and can post the next delay,
        // rather than being turned away as a duplicate.
        pendingKeys.remove(positionId);
        // refreshPosition only goes ahead while PreLoadManager reports that it is loading, so
        // retries stop once preloading is over.
        refreshPosition(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取重试次数
     *
     * @param key 广告池标识
     * @return 重试次数
     */
    private int getRetryCount(String key) {
        long startTime = System.currentTimeMillis();
        // Guarantees a non-null entry, so the unboxing on the next line cannot throw for a key
        // that was never stored or was stored as null. A fresh key therefore reads as 0.
        initRetryCount(key);
        int result = retryCounts.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 添加加载标识
     *
     * @param key 广告池标识
     */
    private void addLoadingKey(String key) {
        long startTime = System.currentTimeMillis();
        stateLock.writeLock().lock();
        try {
            // Write lock, so no containsLoadingKey or hasLoadingKeys check can run while the set
            // is being changed.
            loadingKeys.add(key);
        } finally {
            stateLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 获取广告配置，缓存过期或为空时从远程拉取
     *
     * @param callback 获取结果回调
     */
    private void fetchConfig(ResultCallback7<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        // Recorded before any network call, so the request time also covers the case where the
        // cached config is used without a fetch.
        requestTime = System.currentTimeMillis();
        // The locally stored config is loaded first. It is the fallback if the remote fetch fails,
        // and it is used directly when it is not expired.
        HighEcpmPositionConfigBean config = PositionConfigCache.loadHighEcpmConfig();
        // isConfigExpired also compares the clock against configTimestamp, which stays 0 until a
        // remote fetch succeeds in this instance. Until then the difference is the whole epoch
        // time, far beyond 12 hours, so the first call always goes remote even when a stored
        // config exists.
        if (isConfigExpired(config)) {

            PositionConfigManager.getInstance(AppInitializer.getApplication()).fetchHighEcpmConfig(
                    new ResultCallback7() {
                        public void handleBean(HighEcpmPositionConfigBean response) {
                            long startTime = System.currentTimeMillis();
                            // A successful remote fetch renews configTimestamp, which starts the
                            // 12-hour window in which isConfigExpired lets later calls reuse the
                            // local copy. lastSyncTime marks the attempt itself.
                            configTimestamp = System.currentTimeMillis();
                            lastSyncTime = System.currentTimeMillis();
                            PoolCacheManager.getInstance().setHighEcpmConfig(response);
                            // The caller receives the items before the response is written to
                            // local storage. Work the callback starts, such as refillPool,
                            // therefore runs before the save.
                            callback.onSuccess(collectConfigItems(response));
                            PositionConfigCache.saveHighEcpmConfig(response);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1713753684218L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            long startTime = System.currentTimeMillis();
                            // On failure only lastSyncTime moves. configTimestamp is left alone,
                            // so the next fetchConfig call still counts as expired and tries the
                            // network again.
                            lastSyncTime = System.currentTimeMillis();
                            ApiErrorResponse error = new ApiErrorResponse();
                            error.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            error.resultInfo = msg;
                            EventReporter2.reportObject(error);
                            // Falls back to the config that was stored when the request started,
                            // even if it is old, so loading can continue offline. The caller sees
                            // a failure only when no stored config exists at all.
                            if (config != null) {
                                PoolCacheManager.getInstance().setHighEcpmConfig(config);
                                callback.onSuccess(collectConfigItems(config));
                            } else {
                                callback.onFailure(msg);
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1713753684218L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSuccess(Object o) {
                            long startTime = System.currentTimeMillis();
                            // The callback is used raw, so the result arrives as Object and is
                            // cast before handleBean does the actual work.
                            handleBean((HighEcpmPositionConfigBean) o);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1713753684218L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
            );
        } else {
            // Inside the 12-hour window the stored config is used without a network call. It is
            // still pushed into PoolCacheManager so that the stored copy and the in-memory copy
            // agree.
            lastSyncTime = System.currentTimeMillis();
            PoolCacheManager.getInstance().setHighEcpmConfig(config);
            callback.onSuccess(collectConfigItems(config));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重新填充广告池
     *
     * @param maxCount 最大填充数量
     */
    private void refillPool(int maxCount) {
        long startTime = System.currentTimeMillis();
        // A null or empty queue means the config lists no pools. The batch ends at once: the
        // loading flag drops so requestLoad works again, and the PreLoadManager cache is cleared
        // just as when a batch completes normally.
        if (cachedItems == null || cachedItems.isEmpty()) {
            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // compareAndSet(true, false) only clears a flag that is set. Calling it while no batch
            // is running changes nothing.
            loading.compareAndSet(true, false);
            PreLoadManager.getInstance().clearCache();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        // 过滤已缓存的广告池项
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemsToRemove = new ArrayList<>();
        // Matches are gathered into a separate list and removed afterwards, because removing from
        // cachedItems inside this for-each would throw ConcurrentModificationException.
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : cachedItems) {
            if (hasEnoughCache(item)) {
                itemsToRemove.add(item);
            }
        }

        // 移除已缓存的广告池项
        cachedItems.removeAll(itemsToRemove);
        // Every pool already has enough cache, so there is nothing to load and the batch ends the
        // same way as for an empty config.
        if (cachedItems.isEmpty()) {
            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PreLoadManager.getInstance().clearCache();
            loading.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 限制最大填充数量
        if (cachedItems.size() < maxCount) {
            // maxCount is the number of loads started at once, not a total. Example: 5 items
            // remain and count is 2, so two loads start now; each later finish calls
            // loadNextOrFinish, which starts the next item and keeps about two loads running until
            // the queue is empty.
            maxCount = cachedItems.size();
        }

        // 填充广告池
        for (int index = 0; index < maxCount; index++) {
            // loadAdFromPool can use up several queue entries in a single call. When a type is
            // already loading it drops the item and recurses through loadNextOrFinish, so the
            // queue may run out before the loop reaches maxCount.
            if (cachedItems.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684219L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The head is always taken because loadAdFromPool removes the item it is given in both
            // of its branches, which moves the next item to index 0.
            loadAdFromPool(cachedItems.get(0));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 尝试安排广告填充
     *
     * @param resetRetry 是否重置重试次数
     * @param key        广告池标识
     * @param item       广告池配置
     */
    private void tryScheduleFill(boolean resetRetry, String key, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // A successful load passes true, so the next delay starts again from minDuration. A failed
        // load keeps the count, so the delays keep growing.
        if (resetRetry) {
            resetRetryCount(key);
        }
        // Nothing is scheduled once the cache for this type meets minCacheCount. This is where the
        // retry chain stops.
        if (hasEnoughCache(item)) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // At most one delayed fill is kept per key. A second finish for the same type while a
        // delay is posted is ignored rather than stacked.
        if (pendingKeys.contains(key)) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The retry number is the stored count plus one, so a fresh or reset key uses retry 1,
        // which means minDuration. The incremented count is not stored here; fillAfterDelay stores
        // it when the delay runs.
        int retryCount = getRetryCount(key) + 1;
        // See computeRetryDelay. Example: stored 2 with min 5, max 30 and stepCount 6 gives retry
        // 3, which is 15000 ms.
        final int delay = computeRetryDelay(retryCount, item);
        LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);

        // The lambda captures the item, key and retry number for this attempt, so the delayed call
        // uses this attempt's values and not any later change.
        ThreadDispatcher.postDelayedOnMainThread(() -> fillAfterDelay(item, key, retryCount), delay);

        // Marks the key as waiting; fillAfterDelay clears the mark when it runs, on both of its
        // paths.
        pendingKeys.add(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置广告重试次数
     *
     * @param key 广告池索引
     */
    private void resetRetryCount(String key) {
        long startTime = System.currentTimeMillis();
        // Setting 0 rather than removing the entry leaves a value that getRetryCount can unbox
        // directly.
        retryCounts.put(key, 0);
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除加载标识
     *
     * @param key 广告池标识
     */
    private void removeLoadingKey(String key) {
        long startTime = System.currentTimeMillis();
        stateLock.writeLock().lock();
        try {
            // Write lock again; the key is removed at the end of every load callback, success or
            // failure.
            loadingKeys.remove(key);
        } finally {
            stateLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 检查是否还有广告正在加载
     *
     * @return 是否存在加载中的广告
     */
    private boolean hasLoadingKeys() {
        long startTime = System.currentTimeMillis();
        try {
            stateLock.readLock().lock();
            // True while any type still has a load in flight. loadNextOrFinish uses this so that
            // only the last load to finish ends the batch.
            return loadingKeys.size() > 0;
        } finally {
            stateLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 初始化重试次数
     *
     * @param position 广告池位置
     */
    private void initRetryCount(String position) {
        long startTime = System.currentTimeMillis();
        // Both a missing key and a key mapped to null become 0. An existing non-null count is left
        // unchanged.
        boolean containsKey = retryCounts.containsKey(position);
        if (containsKey) {
            Integer count = retryCounts.get(position);
            if (count == null) {
                retryCounts.put(position, 0);
            }
        } else {
            retryCounts.put(position, 0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载下一个广告或结束加载
     */
    private void loadNextOrFinish() {
        long startTime = System.currentTimeMillis();
        // Queued items are started one at a time, each replacing the load that just finished.
        // Callbacks call removeLoadingKey before this, so the finished type does not count as
        // still in flight when the end of the batch is judged.
        if (!cachedItems.isEmpty()) {
            loadAdFromPool(cachedItems.get(0));
        } else if (!hasLoadingKeys()) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reached only when the queue is empty and no load is in flight. The batch ends here,
            // so requestLoad stops refusing calls and the PreLoadManager cache is cleared.
            loading.compareAndSet(true, false);
            PreLoadManager.getInstance().clearCache();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从广告池中加载广告
     *
     * @param item 广告池配置
     */
    private void loadAdFromPool(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // The position type as a string is the key for loadingKeys, retryCounts and pendingKeys
        // alike. Two config items with the same type therefore share one loading slot and one
        // retry ladder.
        final String key = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();

        // 检查是否已在加载中
        if (containsLoadingKey(key)) {
            // Another load for this type is already running, whether from this queue or from
            // loadAdDirect. This item is dropped instead of loading the same type twice.
            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // The item is removed before moving on, so loadNextOrFinish does not pick the same
            // head again and loop.
            cachedItems.remove(item);
            loadNextOrFinish();
        } else {
            // 创建广告配置
            final AdConfig2 config = new AdConfig2(poolId);
            // Queue loads pass a new PanelState, while loadAdDirect passes null for the same
            // argument.
            final AdLoadController2 selector = new AdLoadController2(AppInitializer.getApplication(), config, new PanelState());
            selector.setLoadListener(new NoOpAdEventSource() {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    // The key is cleared first so the next steps see this type as idle:
                    // loadNextOrFinish can end the batch, and a later load of the same type is no
                    // longer dropped as a duplicate.
                    removeLoadingKey(key);
                    loadNextOrFinish();
                    // Listeners are told only about successful loads, with the ad info taken from
                    // the controller that produced it.
                    notifyListeners(selector.getAdInfo(), item.getAdPositionType());
                    // Even after a success the cache may still be below minCacheCount. In that
                    // case another fill is scheduled, starting again from the shortest delay.
                    tryScheduleFill(true, key, item);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684217L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    long startTime = System.currentTimeMillis();
                    LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    // Same order as on success: clear the key, keep the queue moving, then decide
                    // whether to retry.
                    removeLoadingKey(key);
                    loadNextOrFinish();

                    ArrayList<PositionConfigBean.PositionConfigItem> adItems = item.getAdConfig();
                    ArrayList<PositionConfigBean.PositionConfigItem> bidItems = item.getBidConfigs();
                    // A retry is scheduled only when the item lists at least one ad config or bid
                    // config. An item with neither would fail the same way again, so its chain
                    // ends here.
                    boolean success = (adItems != null && !adItems.isEmpty()) || (bidItems != null && !bidItems.isEmpty());
                    if (success) {
                        // false keeps the stored retry count, so each failure in a row waits one
                        // step longer.
                        tryScheduleFill(false, key, item);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684217L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // The tag is the decoded prefix followed by the pool id, so logs from the controller
            // can be matched to this pool.
            selector.setPositionTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            selector.setLoadTiming(item, requestTime, lastSyncTime);
            // The item leaves the queue and its type is marked as loading only after the
            // controller and its listener are set up. A later duplicate for the same type is
            // caught by containsLoadingKey.
            cachedItems.remove(item);
            addLoadingKey(key);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 直接加载广告
     *
     * @param item 广告池配置
     */
    private void loadAdDirect(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // Same key scheme as loadAdFromPool. This path works outside the queue: it does not touch
        // cachedItems or the loading flag and never ends a batch.
        final String key = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        final AdConfig2 config = new AdConfig2(poolId);

        // 检查是否已在加载中
        if (containsLoadingKey(key)) {
            // A load for this type is already running, so the call simply returns; nothing is
            // queued or retried from here.
            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // No PanelState is passed here, unlike the queue path.
        final AdLoadController2 selector = new AdLoadController2(AppInitializer.getApplication(), config, null);
        selector.setLoadListener(new NoOpAdEventSource() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                removeLoadingKey(key);
                notifyListeners(selector.getAdInfo(), item.getAdPositionType());
                // Success resets the retry ladder, as in the queue path.
                tryScheduleFill(true, key, item);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684218L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                removeLoadingKey(key);
                // Unlike the queue path, a failure here schedules a retry without first checking
                // that the item has any ad or bid configs.
                tryScheduleFill(false, key, item);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684218L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        selector.setLoadTiming(item, requestTime, lastSyncTime);
        // The type is marked as loading after setup, so containsLoadingKey rejects further direct
        // or queued loads of it until one of the callbacks clears it.
        addLoadingKey(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据广告位类型查找对应的广告池配置
     *
     * @param key 广告池标识
     * @return 广告池配置项（未找到则返回 null）
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByPosition(String key) {
        long startTime = System.currentTimeMillis();
        // This lookup uses only the locally stored config and never starts a fetch.
        HighEcpmPositionConfigBean config = PositionConfigCache.loadHighEcpmConfig();
        // An expired or missing local config gives null, which requestLoad treats as "unknown" and
        // answers by fetching through prefetchPosition.
        if (isConfigExpired(config)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItems = collectConfigItems(config);

        // 查找匹配的广告池配置
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : configItems) {
            // Types are compared as strings, in the same form that is used for the other keys.
            final String configKey = String.valueOf(item.getAdPositionType());
            if (configKey.equals(key)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684219L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The first match wins, so a success-pool item shadows an error-pool item with the
                // same type.
                return item;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static AdPoolManager getInstance() {
        long startTime = System.currentTimeMillis();
        // The instance comes from InstanceHolder, whose static field is created when that class is
        // first initialised. The JVM runs that initialisation only once, even under concurrent
        // first calls.
        AdPoolManager instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 检查缓存是否充足
     *
     * @param item 广告池项
     * @return 是否已有充足缓存
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // The position type as a string is the cache key here, matching the loading and retry
        // keys.
        String key = String.valueOf(item.getAdPositionType());
        // The current weight for this type comes from AdLoaderCache and is compared with the
        // item's minimum below.
        int currentWeight = AdLoaderCache.getConfig().getLoaderWeight(key, true);
        // Meeting the minimum counts as enough. Example: weight 2 and minCacheCount 2 gives true,
        // weight 1 gives false. Reaching this threshold is what stops refillPool, tryScheduleFill,
        // prefetchPosition and refreshPosition from loading more.
        boolean hasEnough = currentWeight >= item.minCacheCount;
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentWeight
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasEnough;
    }


    /**
     * 对外方法：获取配置
     *
     * @param callback 获取结果回调
     */
    public void fetchConfigs(ResultCallback7<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        // Recorded before the request, as in fetchConfig.
        requestTime = System.currentTimeMillis();

        // The stored config is read before the request goes out; if the request fails, this
        // snapshot is the fallback.
        HighEcpmPositionConfigBean config = PositionConfigCache.loadHighEcpmConfig();
        // Unlike fetchConfig, this path goes to the network on every call and does not check
        // isConfigExpired first.
        PositionConfigManager.getInstance(AppInitializer.getApplication()).fetchHighEcpmConfig(
                new ResultCallback7() {
                    public void handleBean(HighEcpmPositionConfigBean response) {
                        long startTime = System.currentTimeMillis();
                        configTimestamp = System.currentTimeMillis();
                        lastSyncTime = System.currentTimeMillis();
                        PoolCacheManager.getInstance().setHighEcpmConfig(response);
                        callback.onSuccess(collectConfigItems(response));
                        PositionConfigCache.saveHighEcpmConfig(response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753684218L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        long startTime = System.currentTimeMillis();
                        lastSyncTime = System.currentTimeMillis();
                        ApiErrorResponse error = new ApiErrorResponse();
                        error.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        error.resultInfo = msg;
                        EventReporter2.reportObject(error);

                        // Same fallback as fetchConfig: the stored config is served on failure,
                        // and the caller sees a failure only when nothing is stored.
                        if (config != null) {
                            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            PoolCacheManager.getInstance().setHighEcpmConfig(config);
                            callback.onSuccess(collectConfigItems(config));
                        } else {
                            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            callback.onFailure(msg);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753684218L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long startTime = System.currentTimeMillis();
                        handleBean((HighEcpmPositionConfigBean) o);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753684218L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对外方法：通过位置ID预加载广告
     *
     * @param key 广告位ID
     */
    public void prefetchPosition(String key) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

        // Fetches fresh config on every call, then loads only the single type asked for.
        fetchConfigs(new ResultCallback7() {
            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configs) {
                long startTime = System.currentTimeMillis();
                // No config items means there is nothing to match, so nothing is loaded.
                if (configs == null || configs.isEmpty()) {
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684218L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config : configs) {
                    String positionId = String.valueOf(config.getAdPositionType());
                    // The key is compared with each item's position type as a string.
                    if (key.equals(positionId)) {
                        // The type is loaded only while its cache is below the minimum, and then
                        // through loadAdDirect, outside the refill queue.
                        if (!hasEnoughCache(config)) {
                            loadAdDirect(config);
                        } else {
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753684218L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Only the first item with this type is considered; any later item with
                        // the same type is ignored.
                        return;
                    }
                }
                // The config has no item for this type, so nothing is loaded.
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684218L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String errMsg) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684218L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                handleList((List) o);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684218L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对外方法：请求预加载广告
     *
     * @param key  广告位ID
     * @param type 仅用于日志的类型说明
     */
    public void requestLoad(String key, String type) {
        long startTime = System.currentTimeMillis();
        // While a startRefill batch is running, single-type requests are refused; the batch is
        // expected to cover the type.
        if (loading.get()) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A delayed retry is already posted for this type, so a second load is not started beside
        // it.
        if (pendingKeys.contains(key)) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Uses only the stored config. A null result, from an expired or missing config or an
        // unknown type, does not stop the request.
        final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem relateItem = findItemByPosition(key);
        // Skips the load only when the config is known and the cache is full. In every other case
        // the request goes on to prefetchPosition, which fetches fresh config.
        if (relateItem != null && hasEnoughCache(relateItem)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Goes through the singleton, not through this, to reach prefetchPosition.
        getInstance().prefetchPosition(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查配置是否过期（12小时过期）
     *
     * @return true 表示配置已过期或为空，false 表示配置有效
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // 12 * 60 * 60 * 1000 is 43,200,000 ms, which fits in an int. Age is measured from
        // configTimestamp, which only a successful remote fetch in this instance sets, and not
        // from any field of the config itself. A null config counts as expired whatever its age.
        boolean flag = (System.currentTimeMillis() - configTimestamp) > 12 * 60 * 60 * 1000 || config == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }


    /**
     * 加载指定广告位
     *
     * @param key 广告位ID
     */
    public void refreshPosition(String key) {
        long startTime = System.currentTimeMillis();
        // Loads are allowed only while PreLoadManager reports that it is loading. Retries posted
        // by tryScheduleFill therefore end quietly once preloading stops.
        if (!PreLoadManager.getInstance().isLoading()) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

        // Uses fetchConfig, so the stored config is reused inside its 12-hour window instead of
        // being fetched every time.
        fetchConfig(new ResultCallback7() {
            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> response) {
                long startTime = System.currentTimeMillis();

                if (response == null || response.isEmpty()) {
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684217L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // 查找匹配的广告池项
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : response) {
                    String itemKey = String.valueOf(item.getAdPositionType());
                    // The first item whose type matches is used and the search stops there.
                    if (key.equals(itemKey)) {

                        // 检查缓存状态
                        if (!hasEnoughCache(item)) {
                            // Loads outside the queue, so the batch's loading flag and cachedItems
                            // stay untouched.
                            loadAdDirect(item);
                        } else {
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753684217L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684217L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFailure(String errMsg) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684217L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                handleList((List) o);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684217L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public boolean checkAdPositionAllowed(String curAdPosition, PositionConfigBean targetConfig) {
        long startTime = System.currentTimeMillis();
        // Today's show stats from local storage provide the per-type lists of positions to filter.
        AdConfig3 dailyShowStats = PositionConfigCache.loadDailyShowStats();
        // 配置无效时默认允许展示
        if (targetConfig == null || dailyShowStats == null
                || dailyShowStats.highPoolConfigList == null
                || dailyShowStats.highPoolConfigList.size() == 0) {
            // With no target config, no stats, or no pool list, the position is allowed by
            // default.
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // Only debug builds build and log the full list of types and their position ids.
        if (AppInitializer.isDebugBuild()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig3.PoolConfig poolConfig : dailyShowStats.highPoolConfigList) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(poolConfig.adType).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (poolConfig.positionIds != null) {
                    for (String id : poolConfig.positionIds) {
                        sb.append(id).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogHelper.logDebug(logTag, sb.toString());
        }


        // The type to look up comes from the target config, while curAdPosition is the position
        // being checked.
        int curAdType = targetConfig.getAdPositionType();
        for (AdConfig3.PoolConfig poolConfig : dailyShowStats.highPoolConfigList) {
            // Only the first pool entry with a matching type is consulted.
            if (curAdType == poolConfig.adType) {
                List<String> waitingAdPosition = poolConfig.positionIds;
                // A matching type with no listed positions does not restrict anything, so the
                // position is allowed.
                if (waitingAdPosition == null || waitingAdPosition.isEmpty()) {
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + curAdType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684219L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                // A position listed under its type is refused. Example: type 3 lists "a" and "b";
                // "a" gives false and "c" gives true.
                boolean allowed = !poolConfig.positionIds.contains(curAdPosition);
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + curAdPosition + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + curAdType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684219L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            }
        }
        // No pool entry has this type, so the position is allowed.
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + curAdType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * 移除一个监听器
     *
     * @param listener 要移除的监听器
     */
    public boolean removeListener(ResultCallback4<AdItem> listener) {
        long startTime = System.currentTimeMillis();
        // List.remove takes out only the first equal entry; a listener added twice stays
        // registered once and is still notified.
        boolean flag = listeners.remove(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * 添加一个监听器
     *
     * @param listener 要添加的监听器
     */
    public void addListener(ResultCallback4<AdItem> listener) {
        long startTime = System.currentTimeMillis();
        // No check for duplicates: adding the same listener twice makes notifyListeners call it
        // twice for each ad.
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始刷新广告池
     *
     * @param count 最大刷新数量
     */
    public void startRefill(int count) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sets the batch flag that requestLoad checks. The result of the swap is not checked, so
        // the fetch and refill below run whether or not the flag was already set.
        loading.compareAndSet(false, true);
        fetchConfig(new ResultCallback7() {
            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> response) {
                long startTime = System.currentTimeMillis();
                // Replaces the whole queue with the new list from collectConfigItems; refillPool
                // then filters it and consumes it from the head.
                cachedItems = response;
                refillPool(count);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684217L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String errMsg) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                // No config could be had at all, so the batch ends here and requestLoad works
                // again.
                loading.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684217L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                handleList((List) o);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684217L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 单例模式持有者（确保线程安全）
     */
    public static class InstanceHolder {

        /**
         * Created when InstanceHolder is first initialised, which the JVM does only once.
         */
        private static final AdPoolManager instance = new AdPoolManager();

        /**
         * 获取单例
         */
        public static AdPoolManager getInstance() {
            long startTime = System.currentTimeMillis();
            // Both getInstance methods return this single field, so every caller shares the same
            // listeners, queue and key sets.
            AdPoolManager mgr = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684218L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mgr;
        }
    }

}
