/*
 * Stores ad placement configuration and show-count statistics in MMKV, turning each value into
 * JSON with fastjson on save and parsing it back on load. Each position's config sits in a
 * separate MMKV instance under its position id. The high-eCPM config, the daily config with its
 * timestamp, three show-stat structures and the ad source list share one main instance under fixed
 * keys, and the source id map uses an instance of its own. Loaders report parse failures through
 * EventReporter2 with the raw text and return null or, for the stats loaders, fresh objects, while
 * savers discard exceptions. Catalog bundle work is handed to BundleCache, and two static
 * in-memory collections hold tracked position ids and fallback configs.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告位配置缓存管理类。
 * <p>
 * 该类负责管理广告位、类型、源等配置的本地缓存、展示统计、参数映射等。
 * 使用 MMKV 存储键值数据，并提供同步、异步操作接口。
 */
public class PositionConfigCache {
    // MMKV ID 和存储键名
    private static final String positionStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV instance id shared by the high-eCPM config, the daily config and its timestamp, the
     * three show-stat objects and the ad source list; position configs go to positionStoreId
     * instead, keyed by their own id.
     */
    private static final String mainStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key for the AdConfig3 JSON written by saveConfig and read by loadDailyShowStats; saveConfig
     * writes timestampKey right after it.
     */
    private static final String configKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Holds the time of the last successful saveConfig, stored as a long and read back by
     * getLastStatsTime.
     */
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used both as the MMKV instance id and as the key inside that instance, by saveSourceIdMap
     * and loadSourceIdMap alike, so both methods must keep the same pairing to find each other's
     * data.
     */
    private static final String sourceMapKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Written with decrypted text by saveEncodedAdSourceConfig, read raw by loadAdSourceConfig and
     * parsed as a JSON array by loadAdSourceConfigs.
     */
    private static final String adSourceConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Together with typeStatsKey and sourceStatsKey, one key per show-stat structure, each pairing
     * one queued saver with one loader that fills in defaults.
     */
    private static final String positionStatsKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String typeStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 已记录的广告位 ID 集合
    private static final Set<String> trackedPositionIds = new HashSet<>();
    // 内存中缓存的广告位配置
    private static final Map<String, PositionConfigBean> positionBeanMemoryCache = new HashMap<>();

    /**
     * 获取指定广告位的 stgId。
     * 若配置中存在限制或无效，则返回空。
     *
     * @param adpId 广告位 ID
     * @return stgId 或 null
     */
    public static String getStgIdForPosition(String adpId) {
        // getCachedPositionConfig reads storage only, so a config known only through
        // putPositionConfig yields no stgId here. TextUtils.isEmpty treats null and "" alike:
        // stgId is returned only when limitStg is unset, and any non-empty limit gives null.
        final long start = System.currentTimeMillis();
        String stgId = null;
        PositionConfigBean config = getCachedPositionConfig(adpId);
        if (config != null && TextUtils.isEmpty(config.getLimitStg())) {
            stgId = config.getStgId();
        }
        // The elapsed milliseconds are printed only when they exceed a fixed threshold; most
        // methods here end with this same block, and it never changes what they return.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stgId;
    }

    /**
     * 加载高 eCPM 配置信息。
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        final long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = null;
        String raw = null;
        try {
            // A missing key gives raw null, which fastjson's parseObject turns into null without
            // throwing, so absence returns null without a report; only malformed JSON reaches the
            // catch.
            MMKV mmkv = MmkvHelper.getMmkv(mainStoreId);
            raw = mmkv.decodeString(highEcpmKey, null);
            config = JSON.parseObject(raw, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            // The report carries the raw stored string so the bad value can be inspected; config
            // stays null and is returned as such.
            ApiResult2 resultBean =new ApiResult2() ;
            resultBean.resultInfo=raw;
            resultBean.errorType=StringDecoder.decode(new byte[]{},
                    new byte[]{});
            EventReporter2.reportObject(resultBean);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }


    /**
     * Hands the call straight to BundleCache.getBundle and adds only the timing block.
     */
    public static Catalog loadConfigCache() {
        final long start = System.currentTimeMillis();
        Catalog config = BundleCache.getBundle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Serialises and overwrites highEcpmKey synchronously on the calling thread; any exception is
     * discarded, so a failed save keeps the previous value and the caller gets no signal.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        final long start = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvHelper.getMmkv(mainStoreId);
            String data = JSON.toJSONString(config);
            mmkv.encode(highEcpmKey, data);
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告位展示统计结构。
     */
    public static class PositionShowStats {
        /**
         * 每个广告位的当前展示数量（线程安全）。
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCounts;

        /**
         * Set here only when loadPositionShowStats builds a new instance; a parsed instance keeps
         * whatever value was stored.
         */
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * 加载每日展示统计数据。
     */
    public static AdConfig3 loadDailyShowStats() {
        final long start = System.currentTimeMillis();
        AdConfig3 stats = null;
        String json = null;

        try {
            MMKV mkv = MmkvHelper.getMmkv(mainStoreId);
            // Unlike the stats loaders, no default object is built: the result is null when the
            // key is absent or the JSON fails to parse.
            json = mkv.decodeString(configKey, null);
            stats = JSON.parseObject(json, AdConfig3.class);
        } catch (Exception e) {
            ApiResult2 resultBean =new ApiResult2() ;
            resultBean.resultInfo=json;
            resultBean.errorType=StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportObject(resultBean);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * 异步保存源维度展示统计。
     */
    public static void saveSourceStatsAsync(SourceShowStats stats) {
        final long start = System.currentTimeMillis();
        // Serialisation runs later on the TaskExecutor thread, so it captures the object as it is
        // then, not at the call. Weakly consistent ConcurrentHashMap iteration lets it run while
        // counts are still being changed without a ConcurrentModificationException, and write
        // failures are dropped.
        TaskExecutor.execute(() -> {
            long inner = System.currentTimeMillis();
            try {
                MmkvHelper.getMmkv(mainStoreId).encode(sourceStatsKey, JSON.toJSONString(stats));
            } catch (Exception ignored) {
            }
            long innerElapsed = System.currentTimeMillis() - inner;
            if (innerElapsed > 1713753684252L) {
                System.out.println(innerElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位配置，优先缓存。
     */
    public static PositionConfigBean getPositionConfig(String adpId) {
        final long start = System.currentTimeMillis();
        // Storage comes first: the memory map is read only when MMKV has no entry or parsing
        // failed, so a config set through putPositionConfig never overrides a stored one for the
        // same id. Stored configs come back flagged with setConfigFromCache(true), memory ones as
        // they were put.
        PositionConfigBean config = getCachedPositionConfig(adpId);
        if (config != null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684252L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        config = positionBeanMemoryCache.get(adpId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Always returns a non-null object with a non-null map. Absent or unparsable data give a fresh
     * instance stamped with the current time, while a parsed object without the map gets an empty
     * one and keeps its stored creationTime.
     */
    public static SourceShowStats loadSourceShowStats() {
        final long start = System.currentTimeMillis();
        SourceShowStats stats = null;
        String json = null;
        try {
            MMKV mkv = MmkvHelper.getMmkv(mainStoreId);
            // Called without a default, decodeString gives null for a missing key; parsing null
            // gives null, which leads to the default object below without a report.
            json = mkv.decodeString(sourceStatsKey);
            stats = JSON.parseObject(json, SourceShowStats.class);
        } catch (Exception e) {
            ApiResult2 resultBean =new ApiResult2() ;
            resultBean.resultInfo=json;
            resultBean.errorType=StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportObject(resultBean);
        }

        if (stats == null) {
            stats = new SourceShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.todaySourceShowCounts == null) {
            stats.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Memory-only lookup of ids added by trackPosition; the set is static and not stored, so it
     * starts empty in each process.
     */
    public static boolean isPositionTracked(String adpId) {
        final long start = System.currentTimeMillis();
        boolean exists = trackedPositionIds.contains(adpId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * 源维度展示统计结构。
     * <p>
     * 记录每个源 ID 当天的展示次数，以及统计创建时间。
     * 使用线程安全的 ConcurrentHashMap 存储数据。
     */
    public static class SourceShowStats {
        /**
         * 每个源 ID 的当天展示次数（线程安全）。
         * Key: 源 ID, Value: 当天展示次数
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourceShowCounts;

        /**
         * 源统计数据的创建时间（Unix 时间戳，毫秒为单位）。
         */
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Reads the JSON stored under positionId in the positionStoreId instance and returns null
     * early when nothing is stored, skipping the failure report. A parse error is reported with
     * the position id and raw text and also ends in null; only a parsed config is marked as coming
     * from cache.
     */
    public static PositionConfigBean getCachedPositionConfig(String positionId) {
        final long start = System.currentTimeMillis();
        PositionConfigBean config = null;
        String raw = null;
        try {
            MMKV mkv = MmkvHelper.getMmkv(positionStoreId);
            raw = mkv.decodeString(positionId, null);
            if (raw == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753684252L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            config = JSON.parseObject(raw, PositionConfigBean.class);
        } catch (Exception e) {
            ApiResult2 resultBean =new ApiResult2() ;
            resultBean.adposId=positionId;
            resultBean.resultInfo=raw;
            resultBean.errorType=StringDecoder.decode(new byte[]{},
                    new byte[]{});
            EventReporter2.reportObject(resultBean);
        }
        if (config != null) {
            config.setConfigFromCache(true);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Hands the section to BundleCache.updateItem and adds only the timing block.
     */
    public static void addConfigItem(Catalog.Section section) {
        final long start = System.currentTimeMillis();
        BundleCache.updateItem(section);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the section to BundleCache.saveItemAsync; this class removes nothing itself.
     */
    public static void removeConfigItem(Catalog.Section section) {
        final long start = System.currentTimeMillis();
        BundleCache.saveItemAsync(section);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /** The ad platforms' ids that saveEncodedAdSourceConfig saved (decrypted JSON), or null. */
    public static String loadAdSourceConfig() {
        // No timing block or exception handling, so MMKV errors reach the caller; null comes back
        // when the key was never written.
        return MmkvHelper.getMmkv(mainStoreId).decodeString(adSourceConfigKey, null);
    }

    /**
     * Blank input is ignored and the stored value survives. The value is decrypted before writing,
     * so the stored text is plain and loadAdSourceConfigs can parse it directly; if decryptValue
     * throws, nothing is written and the previous value stays.
     */
    public static void saveEncodedAdSourceConfig(String encodedConfig) {
        final long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(encodedConfig)) {
            try {
                MMKV mmkv = MmkvHelper.getMmkv(mainStoreId);
                String decoded = EncryptedConfigCodec.decryptValue(encodedConfig);
                mmkv.encode(adSourceConfigKey, decoded);
            } catch (Exception ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The three maps are checked one by one, so a stored object holding, say, only
     * todayTypeShowCountMap still comes back with empty maps for the other two; creationTime is
     * reset only when the whole object is absent or unparsable.
     */
    public static TypeShowStats loadTypeShowStats() {
        final long start = System.currentTimeMillis();
        TypeShowStats stats = null;
        String json = null;
        try {
            MMKV mkv = MmkvHelper.getMmkv(mainStoreId);
            json = mkv.decodeString(typeStatsKey);
            stats = JSON.parseObject(json, TypeShowStats.class);
        } catch (Exception e) {
            ApiResult2 resultBean =new ApiResult2() ;
            resultBean.resultInfo=json;
            resultBean.errorType=StringDecoder.decode(new byte[]{},
                    new byte[]{});
            EventReporter2.reportObject(resultBean);
        }

        if (stats == null) {
            stats = new TypeShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
            stats.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            stats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.todayTypeShowCounts == null) {
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.totalTypeShowCounts == null) {
            stats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.todayTypeShowCountsExcludeBingomobi == null) {
            stats.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Synchronous write that logs the full JSON first; the memory map is not touched, and
     * getPositionConfig finds the new value through storage. Exceptions are discarded.
     */
    public static void savePositionConfig(String positionId, PositionConfigBean config) {
        final long start = System.currentTimeMillis();
        try {
            MMKV mkv = MmkvHelper.getMmkv(positionStoreId);
            String json = JSON.toJSONString(config);
            LogHelper.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            mkv.encode(positionId, json);
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Presence check handed to BundleCache.hasBundle.
     */
    public static boolean isConfigReady() {
        final long start = System.currentTimeMillis();
        boolean ready = BundleCache.hasBundle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * The write runs on a background thread. The callback is posted to the main thread in the
     * finally block, so it fires after the write attempt whether that succeeded or threw, and it
     * cannot tell the two apart.
     */
    public static void savePositionConfigAsync(String positionId, PositionConfigBean config, Runnable callback) {
        final long start = System.currentTimeMillis();
        ThreadDispatcher.executeInBackground(() -> {
            final long innerStart = System.currentTimeMillis();
            try {
                MMKV mkv = MmkvHelper.getMmkv(positionStoreId);
                mkv.encode(positionId, JSON.toJSONString(config));
            } catch (Exception ignored) {
            } finally {
                ThreadDispatcher.postToMainThread(callback);
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1713753684252L) {
                    System.out.println(innerElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告类型展示统计结构。
     * <p>
     * 记录不同广告类型的展示次数，包括当天、历史总数和排除特定源（bingomobi）的统计。
     * 使用线程安全的 ConcurrentHashMap 存储数据。
     */
    public static class TypeShowStats {
        /**
         * 统计数据的创建时间（Unix 时间戳，毫秒为单位）。
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        /**
         * 每个广告类型的当天展示次数（线程安全）。
         * Key: 广告类型 ID, Value: 展示次数
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;

        /**
         * 每个广告类型的历史总展示次数（线程安全）。
         * Key: 广告类型 ID, Value: 总展示次数
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;

        /**
         * 每个广告类型的当天展示次数，排除特定源（bingomobi）的统计（线程安全）。
         * Key: 广告类型 ID, Value: 展示次数（排除 bingomobi）
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi;
    }

    /**
     * Writes to the instance and key both named by sourceMapKey, not to mainStoreId; failures are
     * dropped.
     */
    public static void saveSourceIdMap(Map<String, String> map) {
        final long start = System.currentTimeMillis();
        try {
            MMKV mkv = MmkvHelper.getMmkv(sourceMapKey);
            mkv.encode(sourceMapKey, JSON.toJSONString(map));
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queued on TaskExecutor like the other stats savers; the object is serialised when the task
     * runs, and loadTypeShowStats reads the same key.
     */
    public static void saveTypeShowStatsAsync(TypeShowStats stats) {
        final long start = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long inner = System.currentTimeMillis();
            try {
                MmkvHelper.getMmkv(mainStoreId).encode(typeStatsKey, JSON.toJSONString(stats));
            } catch (Exception ignored) {
            }
            long innerElapsed = System.currentTimeMillis() - inner;
            if (innerElapsed > 1713753684252L) {
                System.out.println(innerElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * MMKV's decodeLong gives 0 for a missing key, so 0 means saveConfig has never stored a
     * timestamp.
     */
    public static long getLastStatsTime() {
        final long start = System.currentTimeMillis();
        MMKV mkv = MmkvHelper.getMmkv(mainStoreId);
        long result = mkv.decodeLong(timestampKey);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Memory-only and lost with the process; a second put for the same id replaces the first, and
     * getPositionConfig reads this map only when storage has nothing.
     */
    public static void putPositionConfig(String positionId, PositionConfigBean config) {
        final long start = System.currentTimeMillis();
        positionBeanMemoryCache.put(positionId, config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the catalog to BundleCache.saveBundleAsync and adds only the timing block.
     */
    public static void saveConfigCache(Catalog config) {
        final long start = System.currentTimeMillis();
        BundleCache.saveBundleAsync(config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds to the static set; a repeated id leaves the set unchanged.
     */
    public static void trackPosition(String adPositionId) {
        final long start = System.currentTimeMillis();
        trackedPositionIds.add(adPositionId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null stats or an empty positionAdTypeConfigs leave storage untouched, so an empty result
     * cannot replace the last stored config. For example, stats with zero entries return at the
     * second check and getLastStatsTime keeps its old value. The timestamp is written after the
     * config inside the same try, so if the first encode throws, neither is updated.
     */
    public static void saveConfig(AdConfig3 stats) {
        final long start = System.currentTimeMillis();
        if (stats == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684252L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (stats.positionAdTypeConfigs == null || stats.positionAdTypeConfigs.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684252L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            MMKV mkv = MmkvHelper.getMmkv(mainStoreId);
            mkv.encode(configKey, JSON.toJSONString(stats));
            mkv.encode(timestampKey, System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same instance and key pairing that saveSourceIdMap writes. The TypeReference keeps
     * the generic type so values come back as String; the result is null when nothing is stored,
     * or after a report when parsing fails.
     */
    public static Map<String, String> loadSourceIdMap() {
        final long start = System.currentTimeMillis();
        Map<String, String> map = null;
        String json = null;
        try {
            MMKV mkv = MmkvHelper.getMmkv(sourceMapKey);
            json = mkv.decodeString(sourceMapKey, null);
            map = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ApiResult2 resultBean =new ApiResult2() ;
            resultBean.resultInfo=json;
            resultBean.errorType=StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportObject(resultBean);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 异步保存广告位展示统计。
     */
    public static void savePositionShowStatsAsync(PositionShowStats stats) {
        // Same queued pattern as the other stats savers, writing positionStatsKey, which
        // loadPositionShowStats reads.
        final long start = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long inner = System.currentTimeMillis();
            try {
                MmkvHelper.getMmkv(mainStoreId).encode(positionStatsKey, JSON.toJSONString(stats));
            } catch (Exception ignored) {
            }
            long innerElapsed = System.currentTimeMillis() - inner;
            if (innerElapsed > 1713753684252L) {
                System.out.println(innerElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告位展示统计数据，不存在时初始化。
     */
    @NonNull
    public static PositionShowStats loadPositionShowStats() {
        // @NonNull holds because every path ends with a non-null object and map; empty or absent
        // JSON skips parsing, so it is never reported as a failure.
        final long start = System.currentTimeMillis();
        PositionShowStats stats = null;
        String json = null;

        try {
            MMKV mkv = MmkvHelper.getMmkv(mainStoreId);
            json = mkv.decodeString(positionStatsKey);
            if (!TextUtils.isEmpty(json)) {
                stats = JSON.parseObject(json, PositionShowStats.class);
            }
        } catch (Exception e) {
            ApiResult2 resultBean =new ApiResult2() ;
            resultBean.resultInfo=json;
            resultBean.errorType=StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportObject(resultBean);
        }

        if (stats == null) {
            stats = new PositionShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.adPositionCurrentShowCounts == null) {
            stats.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * 加载渠道配置。
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        // Returns an empty map rather than null when the key is absent or anything throws; entries
        // added before an exception stay in the result. Each entry is keyed by its platform in
        // upper case, so "abc" and "ABC" share one key and the later list entry replaces the
        // earlier, while entries with a null platform are skipped.
        final long start = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> result = new HashMap<>();

        try {
            MMKV mkv = MmkvHelper.getMmkv(mainStoreId);
            String json = mkv.decodeString(adSourceConfigKey);
            List<AdSourceIDConfig> list = JSON.parseArray(json, AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig config : list) {
                    if (config.platform != null) {
                        result.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
