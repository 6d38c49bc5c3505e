/*
 * Keeps ad load counts in three cached stats objects from PositionConfigCache: per ad type, per ad
 * source unit id and per free-form key. Each cache is loaded lazily by its own getter, which also
 * resets the slot-scoped maps whenever ServerTime2.isSameSlot says the stored creationTime belongs
 * to an earlier slot. recordAdLoad is the main writer: it bumps the type maps, then the source
 * map, and saves each stats object asynchronously. incrementCount feeds the per-key map that
 * dumpCounts and getStringCount read. One shared instance is reached through getInstance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告加载计数器
 */
public class AdLoadCounter2 {

    // 缓存每天展示统计数据
    private PositionConfigCache.TypeShowStats intCache;
    /**
     * Per-source stats, filled and reset only through getStringCache, so read it through that
     * method rather than directly.
     */
    private PositionConfigCache.SourceShowStats stringCache;
    /**
     * Per-key stats behind getCountMap; incrementCount saves this field directly, so it relies on
     * getCountMap having just loaded it.
     */
    private PositionConfigCache.PositionShowStats keyCache = null;


    /**
     * Returns the source stats, loading them on first use and clearing todaySourceShowCounts when
     * the slot has changed. Unlike getCountMap, it does not replace a null todaySourceShowCounts,
     * so callers need the loaded stats to carry that map.
     */
    private PositionConfigCache.SourceShowStats getStringCache(){
        long startTime = System.currentTimeMillis();

        if (stringCache == null) {
            stringCache = PositionConfigCache.loadSourceShowStats();
        }

        long creationTime = stringCache.creationTime;
        boolean isSameDay = ServerTime2.isSameSlot(System.currentTimeMillis(), creationTime);

        if (!isSameDay) {
            // Stamping the current time means later calls in the same slot keep the fresh counts
            // instead of clearing them again.
            stringCache.creationTime = System.currentTimeMillis();
            stringCache.todaySourceShowCounts = new ConcurrentHashMap<>();
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        PositionConfigCache.SourceShowStats result = stringCache;

        long elapsed = System.currentTimeMillis() - startTime;
        // Timing probe: the elapsed time is printed only when it exceeds this fixed constant. The
        // same pattern repeats before every return below.
        if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @NonNull
    private ConcurrentHashMap<String, Integer> getCountMap() {
        long startTime = System.currentTimeMillis();
        if (keyCache == null) {
            keyCache = PositionConfigCache.loadPositionShowStats();
        }
        long creationTime = keyCache.creationTime;
        boolean isSameDay = ServerTime2.isSameSlot(System.currentTimeMillis(), creationTime);

        if (!isSameDay) {
            keyCache.creationTime = System.currentTimeMillis();
            keyCache.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The loaded stats may lack the map even within the same slot, so one is created here
        // rather than in the reset branch only.
        if (keyCache.adPositionCurrentShowCounts == null){
            keyCache.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }

        ConcurrentHashMap<String, Integer> result = keyCache.adPositionCurrentShowCounts;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    //***************** 单例
    public static class InstanceHolder {
        /**
         * Holder idiom: the JVM initialises this nested class, and so the single instance, on the
         * first call to InstanceHolder.getInstance.
         */
        private final static AdLoadCounter2 instance = new AdLoadCounter2();

        private InstanceHolder() {
        }

        public static AdLoadCounter2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdLoadCounter2 result = instance;

            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Delegates to the holder, so every caller shares one instance and therefore one set of cached
     * stats.
     */
    public static AdLoadCounter2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdLoadCounter2 result = InstanceHolder.getInstance();

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private AdLoadCounter2() {
    }

    //***************** 广告类型，加载次数统计

    private PositionConfigCache.TypeShowStats getIntCache(){
        long startTime = System.currentTimeMillis();

        if (intCache == null) {
            intCache = PositionConfigCache.loadTypeShowStats();
        }

        long creationTime = intCache.creationTime;
        boolean isSameDay = ServerTime2.isSameSlot(System.currentTimeMillis(), creationTime);

        if (!isSameDay) {
            intCache.creationTime = System.currentTimeMillis();
            intCache.todayTypeShowCounts = new ConcurrentHashMap<>();
            intCache.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        PositionConfigCache.TypeShowStats result = intCache;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * @param adSourceType 广告类型
     * @return - 该广告类型总加载次数
     */
    public int getCountById(int adSourceType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> statsMap = getIntCache().totalTypeShowCounts;

        // The isEmpty test only short-circuits. The null check still matters because the entry can
        // vanish between containsKey and get.
        if (!statsMap.isEmpty() && statsMap.containsKey(adSourceType)) {
            Integer countObj = statsMap.get(adSourceType);
            if (countObj != null) {

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return countObj;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * @param adSourceType 广告类型
     * @return - 该广告类型今日全部加载次数
     */
    public int getTypeCountById(int adSourceType) {
        long startTime = System.currentTimeMillis();
        PositionConfigCache.TypeShowStats cache = getIntCache();
        ConcurrentHashMap<Integer, Integer> statsMap = cache.todayTypeShowCounts;

        if (!statsMap.isEmpty() && statsMap.containsKey(adSourceType)) {
            Integer countObj = statsMap.get(adSourceType);
            if (countObj != null) {

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return countObj;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }


    /**
     * @param adSourceType 广告类型
     * @return - 该广告类型今日加载次数
     */
    public int getLoaderCountById(int adSourceType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> statsMap = getIntCache().todayTypeShowCountsExcludeBingomobi;

        if (!statsMap.isEmpty() && statsMap.containsKey(adSourceType)) {
            Integer countObj = statsMap.get(adSourceType);
            if (countObj != null) {

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return countObj;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * Looks up today's per-source map under a fixed decoded key through getTypeCount, returning 0
     * if that key is absent.
     */
    public int getDefaultCount(){
        long startTime = System.currentTimeMillis();
        int result = getTypeCount(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * @param adLoader 已加载的广告，按类型和广告源增加计数
     */
    public void recordAdLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // 按类型统计
        int adSourceType = adLoader.getSourceAdType();
        PositionConfigCache.TypeShowStats cache = getIntCache();
        ConcurrentHashMap<Integer, Integer> mapStats = cache.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> mapStats2 = cache.todayTypeShowCountsExcludeBingomobi;
        // Starts at 1 for a first sighting. If today's map already holds 4 for this type,
        // todayAdCount becomes 5 and replaces it.
        int todayAdCount = 1;
        if (!mapStats.isEmpty() && mapStats.containsKey(adSourceType)) {
            Integer countObj = mapStats.get(adSourceType);
            if (countObj != null) {
                todayAdCount = countObj + 1;
            }
        }
        mapStats.put(adSourceType, todayAdCount);  // 今日统计

        // The filtered map is skipped only when a controller exists and its unit id equals the
        // fixed decoded value. A null controller still counts here.
        if(adLoader.getAdController() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getAdController().fetchUnitId())) {
            int todayAdCount2 = 1;
            if (!mapStats2.isEmpty() && mapStats2.containsKey(adSourceType)) {
                Integer countObj = mapStats2.get(adSourceType);
                if (countObj != null) {
                    todayAdCount2 = countObj + 1;
                }
            }
            mapStats2.put(adSourceType, todayAdCount2);  // 今日统计
        }


        // Same increment applied to the totals, which survive slot resets. The log lines then
        // report today's count and the total.
        ConcurrentHashMap<Integer, Integer> roughStats = cache.totalTypeShowCounts;
        int totalCount = 1;
        if (!roughStats.isEmpty() && roughStats.containsKey(adSourceType)) {
            Integer countObj = roughStats.get(adSourceType);
            if (countObj != null) {
                totalCount = countObj + 1;
            }
        }
        roughStats.put(adSourceType, totalCount);
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayAdCount);
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount);
        // One asynchronous save covers all three type maps, because they share the same cache
        // object.
        PositionConfigCache.saveTypeShowStatsAsync(cache);  // 持久化

        // 按广告源统计
        AdController3 provider = adLoader.getAdController();
        // Without a controller there is no unit id, so source counting is skipped entirely.
        if (provider != null) {
            String unitId = provider.fetchUnitId();
            // Fetched after the type save, so a slot change also clears the source map before this
            // increment.
            PositionConfigCache.SourceShowStats sourceStats = getStringCache();
            ConcurrentHashMap<String, Integer> sourceShowCounts = sourceStats.todaySourceShowCounts;

            // Both counters default to 1, so on an empty map the running total and the unit id
            // entry each start at 1.
            int sourceTotalCount = 1;
            int unitIdCount = 1;
            if (!sourceShowCounts.isEmpty() ) {
                if(sourceShowCounts.containsKey(unitId)) {
                    Integer countObj2 = sourceShowCounts.get(unitId);
                    if (countObj2 != null) {
                        unitIdCount = countObj2 + 1;
                    }
                }

                // A fixed decoded key holds a running count across all unit ids alongside the
                // per-unit entries.
                if (sourceShowCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer countObj3 = sourceShowCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (countObj3 != null) {
                        sourceTotalCount = countObj3 + 1;
                    }
                }
            }

            // The running total is written before the unit entry. If unitId equals that fixed key,
            // the second put overwrites the first.
            sourceShowCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceTotalCount);
            sourceShowCounts.put(unitId, unitIdCount);
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTotalCount);
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitIdCount);
            // Saved asynchronously, separately from the type stats saved above.
            PositionConfigCache.saveSourceStatsAsync(sourceStats);  // 持久化
        }


        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    //******************** 按键计数功能

    /**
     * @return 按键计数统计 的计数
     */
    public String dumpCounts() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> countMap = getCountMap();
        Set<String> strings = countMap.keySet();
        for (String key : strings) {
            Integer count = countMap.get(key);
            if (count == null) {
                continue;
            }
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(count);
            sb.append("\n");
            sb.append("\n");
        }

        String result = sb.toString();

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * A null key is ignored, since ConcurrentHashMap rejects null keys.
     */
    public void incrementCount(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {

            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Same read-then-put increment as the type maps: absent gives 1, and a stored 2 gives 3.
        int count = 1;
        ConcurrentHashMap<String, Integer> countMap = getCountMap();
        if (!countMap.isEmpty() && countMap.containsKey(key)) {
            Integer countObj = countMap.get(key);
            if (countObj != null) {
                count = countObj + 1;
            }
        }
        countMap.put(key, count);
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), key + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        // Saves keyCache, which getCountMap populated just above, so it is non-null here.
        PositionConfigCache.savePositionShowStatsAsync(keyCache);

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the slot-scoped count for a key, or 0. With a non-empty map, a null key makes
     * ConcurrentHashMap.containsKey throw NullPointerException.
     */
    public int getStringCount(String key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> countMap = getCountMap();
        if (!countMap.isEmpty() && countMap.containsKey(key)) {
            Integer countObj = countMap.get(key);
            if (countObj != null) {

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return countObj;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * Reads today's per-source map, which is keyed by unit id plus the fixed running-total key
     * written in recordAdLoad. It returns 0 when the key is missing.
     */
    public int getTypeCount(String key){
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> sourceShowCounts = getStringCache().todaySourceShowCounts;
        if (!sourceShowCounts.isEmpty() && sourceShowCounts.containsKey(key)) {
            Integer countObj = sourceShowCounts.get(key);
            if (countObj != null) {

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return countObj;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713753684233L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }
}
