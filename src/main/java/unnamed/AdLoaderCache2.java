/*
 * Keeps per-position, per-platform limit rules built from an AdConfig3, plus the elapsed-clock
 * time of each loader's last load, and answers whether a loader's cached result is still fresh.
 * applyConfig rebuilds the rule map, recordLoadTime stamps a loader's cache key, and isCacheValid
 * compares the time since that stamp against the matching rule's limitedTime in seconds.
 * getCachedValue does the rule lookup for both isCacheValid and hasCachedValue. All state is
 * static, so every caller shares one rule map and one timestamp map.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoaderCache2 {
    /**
     * The outer key is the ad position type as a string, and the inner key is the platform type,
     * matched against each rule's limitedPlatform. applyConfig replaces the whole map at once.
     */
    private static final Map<String, Map<String, AdConfig3.LimitRule>> placementCache = new HashMap<>();
    /**
     * Maps a loader's cache key to SystemClock.elapsedRealtime at its last recorded load; entries
     * are overwritten, never removed here.
     */
    private static final Map<String, Long> loadTimes = new HashMap<>();
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Returns the rule's limitedTime, or null in any of these cases: the map is empty, the
     * position type has no rules, the platform has no rule, or the loader bids (bidding or
     * parallel bidding) and the rule does not set limitedBidding. enabledLog only controls debug
     * logging.
     */
    public static Integer getCachedValue(AdLoader adLoader, boolean enabledLog) {
        long startTime  = System.currentTimeMillis();
        if (isCacheEmpty()) {
            if(enabledLog){
                LogHelper.logDebug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());
            }
            long timeSpent = System.currentTimeMillis()-startTime;
            if(timeSpent > 1713753684234L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The position type is turned into a string so it matches the String keys stored from
        // positionLimit.adPositionType.
        String adPositionType = String.valueOf(adLoader.getAdPositionType());
        String platformType = adLoader.getSource().getSourceType();
        boolean isParallel = adLoader.isBidding() || adLoader.isParallelBidding();
        Map<String, AdConfig3.LimitRule> platformRules = placementCache.get(adPositionType);
        if (platformRules == null || platformRules.size() == 0) {
            if(enabledLog) {
                LogHelper.logDebug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());
            }
            long timeSpent = System.currentTimeMillis()-startTime;
            if(timeSpent > 1713753684234L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 获取该广告平台对应的限制规则
        AdConfig3.LimitRule limitRule = platformRules.get(platformType);
        if (limitRule == null) {
            if(enabledLog) {
                LogHelper.logDebug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());
            }
            long timeSpent = System.currentTimeMillis()-startTime;
            if(timeSpent > 1713753684234L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Example: a bidding loader whose rule has limitedBidding false gets null, while a
        // non-bidding loader with the same rule gets its limitedTime.
        if (!limitRule.limitedBidding && isParallel) {
            if(enabledLog) {
                LogHelper.logDebug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());
            }
            long timeSpent = System.currentTimeMillis()-startTime;
            if(timeSpent > 1713753684234L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if(enabledLog) {
            LogHelper.logDebug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformType + StringDecoder.decode(new byte[]{}, new byte[]{}) + limitRule.limitedTime +StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());
        }
        Integer result = limitRule.limitedTime;
        long timeSpent = System.currentTimeMillis()-startTime;
        if(timeSpent > 1713753684234L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Clears before rebuilding, so a null config or null impressionLimits leaves the map empty and
     * every lookup then returns null. A repeated position type replaces the earlier group, and a
     * repeated platform within one group keeps the last rule.
     */
    public static void applyConfig(AdConfig3 config) {
        long startTime  = System.currentTimeMillis();
        LogHelper.logDebug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}));
        placementCache.clear();
        if(config != null) {
            List<AdConfig3.PositionLimit> impressionLimits = config.impressionLimits;
            if (impressionLimits != null) {
                for (AdConfig3.PositionLimit positionLimit : impressionLimits) {
                    Map<String, AdConfig3.LimitRule> platformRules = new HashMap<>();
                    // 遍历该策略组的所有平台限制
                    for (AdConfig3.LimitRule rule : positionLimit.platformLimits) {
                        // 将每个广告平台的限制规则存入映射
                        platformRules.put(rule.limitedPlatform, rule);
                    }
                    LogHelper.logDebug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLimit.adPositionType);
                    placementCache.put(positionLimit.adPositionType, platformRules);
                }
            }
        }
        long timeSpent = System.currentTimeMillis()-startTime;
        if(timeSpent > 1713753684233L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private static boolean isCacheEmpty() {
        long startTime  = System.currentTimeMillis();
        boolean result = placementCache.size() == 0;
        long timeSpent = System.currentTimeMillis()-startTime;
        if(timeSpent > 1713753684234L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses elapsedRealtime, which keeps counting since boot and is not moved by wall-clock
     * changes, so the differences taken later in isCacheValid do not go negative.
     */
    public static void recordLoadTime(AdLoader adLoader) {
        long startTime  = System.currentTimeMillis();
        String loadCacheKey = adLoader.getCacheKey();
        loadTimes.put(loadCacheKey, SystemClock.elapsedRealtime());
        long timeSpent = System.currentTimeMillis()-startTime;
        if(timeSpent > 1713753684233L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same lookup as getCachedValue with logging off; true only when a limit rule applies to this
     * loader.
     */
    public static boolean hasCachedValue(AdLoader adLoader) {
        long startTime  = System.currentTimeMillis();
        boolean result = getCachedValue(adLoader, false) != null;
        long timeSpent = System.currentTimeMillis()-startTime;
        if(timeSpent > 1713753684234L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false when no load was recorded for the cache key.
     */
    public static boolean isCacheValid(AdLoader adLoader) {
        long startTime  = System.currentTimeMillis();
        String loadCacheKey = adLoader.getCacheKey();
        Long lastLoadTime = loadTimes.get(loadCacheKey);
        if (lastLoadTime == null) {
            LogHelper.logDebug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionType()+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeSpent = System.currentTimeMillis()-startTime;
            if(timeSpent > 1713753684233L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Logging is on here, unlike in hasCachedValue.
        Integer cacheTime = getCachedValue(adLoader, true);
        // Converts seconds to milliseconds; the 1000L multiplier makes the product a long. With no
        // applicable rule the window is 0, so the cache counts as valid only if no time has
        // passed.
        long diff = cacheTime != null ? cacheTime * 1000L : 0L;
        long spent = SystemClock.elapsedRealtime() - lastLoadTime;
        // Example: limitedTime 30 gives 30000 ms. A load 12000 ms ago passes (12000 <= 30000), and
        // one 31000 ms ago fails. The bound is inclusive.
        boolean valid = spent <= diff;
        LogHelper.logDebug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + spent + StringDecoder.decode(new byte[]{}, new byte[]{}) + (diff) +StringDecoder.decode(new byte[]{}, new byte[]{}) + valid);
        long timeSpent = System.currentTimeMillis()-startTime;
        if(timeSpent > 1713753684233L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }
}
