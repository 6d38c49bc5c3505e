/*
 * Keeps a cache of preloaded bottom ads for each ad position type topped up to a configured
 * minimum, and answers whether a pool may be shown at a position. setPoolConfig or
 * setHighEcpmConfig stores the config and rebuilds the set of position types. refreshAds or
 * loadAds then flattens the success and error items into one list that loadPools and loadPool walk
 * one item at a time, starting at most one ad load and resuming the walk from that load's
 * completion callback. When the list is used up, checkPositions tests whether any position is
 * still short and, through retryLoad, either starts a 30-second cooldown whose end calls
 * refreshAds again or gives up once maxRetries is reached. A lock-guarded in-flight counter per
 * position, plus the hasPendingLoad and inCooldown flags, make loadAds ignore calls while a walk
 * or a cooldown is under way.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PoolCacheManager {
    /**
     * Added to each position's minimum cache count when setHighEcpmConfig raises maxRetries.
     */
    private static final int extraCacheCount = 2;
    public static final int initialCacheCount = 2;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final PoolCacheManager instance = new PoolCacheManager();
    /**
     * Cooldown length that retryLoad hands to startCooldown; startCooldown logs it divided by
     * 1000, so as 30 seconds.
     */
    private static final int retryDelayMs = 30000;
    private BottomAdPoolConfig poolConfig;
    /**
     * Set by startCooldown and cleared only by clearCooldown; while it is true, loadAds returns
     * without loading.
     */
    private boolean inCooldown = false;
    /**
     * Counts consecutive checkPositions runs that still found a short position; it goes back to 0
     * when every position is satisfied or when the limit is reached.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Guards poolCounts only; writers take the write lock and isPoolFull takes the read lock.
     */
    private final ReadWriteLock countLock = new ReentrantReadWriteLock();
    /**
     * Holds the position types of the success config items only, rebuilt on each config change;
     * checkPositions iterates this set, so a type that appears only in error configs never
     * triggers a retry.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Starts at 2 and is only ever raised, by setHighEcpmConfig, never lowered.
     */
    private int maxRetries = 2;
    /**
     * Maps the position type, written as a decimal string, to the number of ad loads started for
     * it that have not yet reported success or failure.
     */
    private final Map<String, Integer> poolCounts = new HashMap<>();
    /**
     * True from the moment loadPools starts on a non-empty list until a walk reaches an empty
     * list.
     */
    private final AtomicBoolean hasPendingLoad = new AtomicBoolean(false);

    private PoolCacheManager() {
    }

    /**
     * Takes minCacheAdCount from the first success config whose type matches. A type found only
     * among the error configs, a type not found at all, or a missing config gives 0, and with a
     * non-negative stored count, needsLoad then never asks for a load.
     */
    private int getMinCacheCount(int adPositionType) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        BottomAdPoolConfig bottomAdPoolConfig = this.poolConfig;
        if (bottomAdPoolConfig != null && bottomAdPoolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem successPositionConfigItem : bottomAdPoolConfig.poolConfigs) {
                if (adPositionType == successPositionConfigItem.getAdPositionType()) {
                    int minCacheCount = successPositionConfigItem.minCacheAdCount;
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheCount);
                    long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis2 > 1713753684238L) {
                        System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return minCacheCount;
                }
            }
        }
        // The error configs are searched only when no success config matched, so a type listed in
        // both lists takes its success minimum.
        BottomAdPoolConfig bottomAdPoolConfig2 = this.poolConfig;
        if (bottomAdPoolConfig2 != null && bottomAdPoolConfig2.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem errorPositionConfigItem : bottomAdPoolConfig2.errorPoolConfigs) {
                if (adPositionType == errorPositionConfigItem.getAdPositionType()) {
                    LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorPositionConfigItem.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorPositionConfigItem.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis3 > 1713753684238L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0;
                }
            }
        }
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns the single instance created eagerly when the class is initialized; the constructor
     * is private, so there is no other instance.
     */
    public static PoolCacheManager getInstance() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        PoolCacheManager poolCacheManager = instance;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return poolCacheManager;
    }

    // A position needs loading while its cached ad count is below the configured minimum.
    private boolean needsLoad(int adPositionType) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int storedCount = getStoredCount(adPositionType);
        int minCacheCount = getMinCacheCount(adPositionType);
        boolean belowMinimum = storedCount < minCacheCount;
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + storedCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + belowMinimum);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return belowMinimum;
    }

    /**
     * Sets the flag before posting the delayed clearCooldown to the main thread, so any loadAds
     * call made during the delay returns early.
     */
    private void startCooldown(long delayMs) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.inCooldown = true;
        ThreadDispatcher.postDelayedOnMainThread(() -> clearCooldown(), delayMs);
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (delayMs / 1000L) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isInCooldown() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean cooldown = this.inCooldown;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cooldown;
    }

    /**
     * Static entry point that the load callbacks in loadPool use to continue the walk over the
     * same shared list.
     */
    public static void loadFromList(PoolCacheManager poolCacheManager, List list) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        poolCacheManager.loadPools(list);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the flag before calling refreshAds, because loadAds returns early while inCooldown is
     * true; done the other way round, the retry after the cooldown would load nothing.
     */
    private void clearCooldown() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.inCooldown = false;
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshAds();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when AdPoolManager reports the cached high-eCPM config as expired, in which case
     * refreshAds fetches fresh configs before loading.
     */
    private boolean checkHighEcpm() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean expired = AdPoolManager.getInstance().isConfigExpired(PositionConfigCache.loadHighEcpmConfig());
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Example with maxRetries at 2: the first short check makes attempts 1, so a 30-second
     * cooldown starts and its end calls refreshAds again; if the next check is still short,
     * attempts becomes 2, the limit is logged and the counter resets with no further cooldown.
     */
    private void retryLoad() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int attempts = this.retryCount.incrementAndGet();
        if (attempts >= this.maxRetries) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxRetries + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.retryCount.set(0);
        } else {
            startCooldown(retryDelayMs);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + attempts + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxRetries);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static wrapper the load callbacks use to release the in-flight slot taken by
     * incrementPoolCount.
     */
    public static void decrementCount(PoolCacheManager poolCacheManager, String poolKey) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        poolCacheManager.decrementPoolCount(poolKey);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clamps at zero so the counter cannot go negative. The key must already be present: a missing
     * entry would unbox null and throw, and this is reached only after incrementPoolCount has put
     * the same key.
     */
    private void decrementPoolCount(String poolKey) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.countLock.writeLock().lock();
        try {
            int count = Math.max(0, this.poolCounts.get(poolKey).intValue() - 1);
            this.poolCounts.put(poolKey, Integer.valueOf(count));
        } finally {
            this.countLock.writeLock().unlock();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1713753684238L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Loads the first item of the list, then continues with the rest once the ad has loaded or failed.
    private void loadPool(final List<BottomAdPoolConfig.BottomAdPoolConfigItem> list) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Needs a non-empty list; loadPools calls this only after checking that.
        final BottomAdPoolConfig.BottomAdPoolConfigItem bottomAdPoolConfigItem = list.get(0);
        final int adPositionType = bottomAdPoolConfigItem.getAdPositionType();
        final String adPoolId = bottomAdPoolConfigItem.getAdPoolId();
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        // Uses the same string form of the type that getStoredCount uses for the tracker lookup,
        // so both counts refer to the same position.
        final String poolKey = String.valueOf(adPositionType);
        boolean needed = needsLoad(adPositionType);
        // Starts a load only when the stored count is below the minimum and the in-flight count is
        // also below it; for example, with a minimum of 2, a stored count of 0 and none in flight,
        // a load starts.
        if (needed && !isPoolFull(poolKey, adPositionType)) {
            // Counts the load before it starts, so that the decrement in either callback leaves
            // the counter balanced.
            incrementPoolCount(poolKey);
            AdConfig2 adConfig2 = new AdConfig2(adPoolId);
            // Both callbacks release the slot and resume the walk with the shared list, so a
            // failed pool does not stop the items after it.
            new AdLoadController2(AppInitializer.getApplication(), adConfig2, new PanelState(), new NoOpAdEventSource() {
                @Override
                public void onAdFailed(String message) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    super.onAdFailed(message);
                    PoolCacheManager.decrementCount(PoolCacheManager.this, poolKey);
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                    PoolCacheManager.loadFromList(PoolCacheManager.this, list);
                    long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis2 > 1713753684237L) {
                        System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    super.onAdLoaded();
                    PoolCacheManager.decrementCount(PoolCacheManager.this, poolKey);
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                    PoolCacheManager.loadFromList(PoolCacheManager.this, list);
                    long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis2 > 1713753684237L) {
                        System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).initialize(new BottomAdItemHolder(bottomAdPoolConfigItem));
            // Takes the item off the shared list that the callbacks later pass back to loadPools,
            // so the walk resumes at the next item.
            list.remove(bottomAdPoolConfigItem);
            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        } else {
            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (!needed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
            // A skipped item is removed and the walk continues at once on this thread, so each run
            // of skipped items adds call depth until a load starts or the list empties.
            list.remove(bottomAdPoolConfigItem);
            loadPools(list);
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the AdLoaderCache tracker how many loaders it holds under the type's string key; this
     * is the cached count that needsLoad compares with the minimum.
     */
    private int getStoredCount(int adPositionType) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int count = AdLoaderCache.getTracker().countLoaders(String.valueOf(adPositionType), false);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * A key not yet in the map starts at 1; otherwise the stored count goes up by one.
     */
    private void incrementPoolCount(String poolKey) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.countLock.writeLock().lock();
        try {
            Integer num = this.poolCounts.get(poolKey);
            int count = num != null ? 1 + num.intValue() : 1;
            this.poolCounts.put(poolKey, Integer.valueOf(count));
        } finally {
            this.countLock.writeLock().unlock();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1713753684238L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a fresh LinkedList with the success items first, then the error items. loadPool
     * removes entries from this copy only, so the lists inside the config stay intact and later
     * calls see the full set again.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectItems(BottomAdPoolConfig bottomAdPoolConfig) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        LinkedList items = new LinkedList();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successConfigs = bottomAdPoolConfig.poolConfigs;
        if (successConfigs != null && !successConfigs.isEmpty()) {
            items.addAll(successConfigs);
        }
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorConfigs = bottomAdPoolConfig.errorPoolConfigs;
        if (errorConfigs != null && !errorConfigs.isEmpty()) {
            items.addAll(errorConfigs);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Runs at the end of every walk. The loop checks every position without stopping early, so
     * each type's needsLoad result is logged; one short position is enough to go to retryLoad.
     */
    private void checkPositions() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Iterator<Integer> it = this.positionTypes.iterator();
        boolean anyNeedsLoad = false;
        while (it.hasNext()) {
            if (needsLoad(it.next().intValue())) {
                anyNeedsLoad = true;
            }
        }
        if (anyNeedsLoad) {
            retryLoad();
        } else {
            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.retryCount.set(0);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the in-flight count and the minimum while holding the read lock, and releases the lock
     * on both the normal and the exception path. It reports full when in-flight loads reach the
     * minimum; for example, a minimum of 1 and one load in flight gives true.
     */
    private boolean isPoolFull(String poolKey, int adPositionType) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int count;
        int minCacheCount;
        try {
            this.countLock.readLock().lock();
            Integer num = this.poolCounts.get(poolKey);
            count = num != null ? num.intValue() : 0;
            minCacheCount = getMinCacheCount(adPositionType);
        } catch (Throwable th) {
            this.countLock.readLock().unlock();
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1713753684238L) {
                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        boolean full = count >= minCacheCount;
        this.countLock.readLock().unlock();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return full;
    }

    /**
     * Clears the set before filling it, so types removed from the config stop being checked. A
     * null success list leaves the set empty, and checkPositions then finds nothing short and
     * resets the retries.
     */
    private void updatePositionTypes(BottomAdPoolConfig bottomAdPoolConfig) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> list = bottomAdPoolConfig.poolConfigs;
        this.positionTypes.clear();
        if (list != null) {
            for (PositionConfigBean positionConfigBean : list) {
                int adPositionType = positionConfigBean.getAdPositionType();
                this.positionTypes.add(Integer.valueOf(adPositionType));
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by loadAds to refuse a second walk while one is in progress.
     */
    private boolean isLoading() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean loading = this.hasPendingLoad.get();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    private void loadPools(List<BottomAdPoolConfig.BottomAdPoolConfigItem> list) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // An empty or null list ends the walk. The flag is cleared before checkPositions so that a
        // later refreshAds, including one triggered after a cooldown, is not turned away as
        // already loading.
        if (list == null || list.isEmpty()) {
            this.hasPendingLoad.set(false);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkPositions();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1713753684238L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The flag is set before loadPool because loadPool may return while its ad load is still
        // running; the flag stays true until the callbacks bring the walk to an empty list.
        this.hasPendingLoad.set(true);
        loadPool(list);
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false only when today's show stats hold a pool config whose adType equals the bean's
     * position type and whose positionIds contains positionId. A null bean, null stats, an empty
     * pool list, no matching type or an empty id list all give true. Example: adType 5 with ids
     * [a, b] gives false for a and true for c.
     */
    public boolean canShowPool(String positionId, PositionConfigBean positionConfigBean) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdConfig3 dailyConfig = PositionConfigCache.loadDailyShowStats();
        if (positionConfigBean != null && dailyConfig != null) {
            List<AdConfig3.PoolConfig> list = dailyConfig.basePoolConfigList;
            if (list != null && list.size() != 0) {
                // In debug builds the whole pool config list, each type with its position ids, is
                // written to the debug log before the lookup.
                if (AppInitializer.isDebugBuild()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    for (AdConfig3.PoolConfig poolConfig : dailyConfig.basePoolConfigList) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(poolConfig.adType);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        List<String> list2 = poolConfig.positionIds;
                        if (list2 != null) {
                            Iterator<String> it = list2.iterator();
                            while (it.hasNext()) {
                                sb.append(it.next());
                                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    LogHelper.logDebug(logTag, sb.toString());
                }
                int adPositionType = positionConfigBean.getAdPositionType();
                // Only the first pool config with a matching type is used; later entries with the
                // same type are never consulted.
                for (AdConfig3.PoolConfig poolConfig : dailyConfig.basePoolConfigList) {
                    if (adPositionType == poolConfig.adType) {
                        List<String> list3 = poolConfig.positionIds;
                        if (list3 == null || list3.isEmpty()) {
                            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                            if (jCurrentTimeMillis2 > 1713753684238L) {
                                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                        boolean allowed = !poolConfig.positionIds.contains(positionId);
                        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (jCurrentTimeMillis3 > 1713753684238L) {
                            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return allowed;
                    }
                }
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis4 > 1713753684238L) {
                    System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis5 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Checks its guards in order: a config must be set, no walk may be running and no cooldown may
     * be active. Each refusal logs a warning and returns without scheduling anything.
     */
    public void loadAds() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.poolConfig == null) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1713753684238L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (isLoading()) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1713753684238L) {
                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (isInCooldown()) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis4 > 1713753684238L) {
                System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = collectItems(this.poolConfig);
        // With no items no walk starts, so hasPendingLoad stays false and checkPositions is not
        // run, which means no retry or cooldown follows.
        if (!items.isEmpty()) {
            loadPools(items);
        } else {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis5 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null argument is ignored and the previous config stays. The new config only replaces the
     * stored config and position types; it leaves maxRetries alone and starts no loading.
     */
    public void setPoolConfig(BottomAdPoolConfig bottomAdPoolConfig) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (bottomAdPoolConfig == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1713753684238L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.poolConfig = bottomAdPoolConfig;
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        updatePositionTypes(bottomAdPoolConfig);
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Refetches the high-eCPM configs first when they are expired, then loads the ads either way.
    public void refreshAds() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Each outcome of the fetch ends in loadAds, so ads still load from the current config
        // when the fetch fails. handleItems does not use the fetched list; loadAds works from
        // poolConfig as it stands at that moment.
        if (checkHighEcpm()) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().fetchConfigs(new ResultCallback7() {
                public void handleItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    PoolCacheManager.this.loadAds();
                    long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis2 > 1713753684237L) {
                        System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String message) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    PoolCacheManager.this.loadAds();
                    long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis2 > 1713753684237L) {
                        System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    handleItems((List) result);
                    long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis2 > 1713753684237L) {
                        System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            loadAds();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null bean is ignored. Otherwise the bean's two lists become a new config that replaces any
     * earlier one, and the position types are rebuilt from it before maxRetries is recalculated.
     */
    public void setHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (highEcpmPositionConfigBean == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1713753684238L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.poolConfig = new BottomAdPoolConfig(highEcpmPositionConfigBean.bottomAdPoolConfigs, highEcpmPositionConfigBean.errorBottomAdPoolConfigs);
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        updatePositionTypes(this.poolConfig);
        // The retry limit grows with the largest minimum cache count plus two.
        Iterator<Integer> it = this.positionTypes.iterator();
        while (it.hasNext()) {
            // Example: with maxRetries at 2 and minimums of 1 and 3, the loop gives max(2, 3) = 3,
            // then max(3, 5) = 5, and a later config with smaller minimums leaves it at 5.
            this.maxRetries = Math.max(this.maxRetries, getMinCacheCount(it.next().intValue()) + extraCacheCount);
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1713753684238L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
