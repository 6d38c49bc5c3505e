/*
 * Plain data holder that fastjson fills from an ad-configuration JSON document, with one nested
 * class for each nested object. JSONField gives the JSON key for each field, and some keys differ
 * from the Java names: isUserMustang goes to userMustang, adReqFreqConfigDto to adReqFreqConfig,
 * positionId to positionIds and id to typeId. Keys missing from the input leave object fields null
 * and primitive fields at 0 or false. Only two parts hold logic: PositionAdType.createDefault, and
 * the deprecated PositionTypeLimit, which parses two of its string fields as further JSON on first
 * access and keeps the results.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广告配置类(数据传输对象)
 * 
 * 该类用于封装广告配置信息，包括位置限制、竞价配置、广告请求频率控制等
 */
public class AdConfig3 {

    /** 项目ID */
    @JSONField(name = "projectId")
    public String projectId;
    
    /** IP地址 */
    @JSONField(name = "ip")
    public String ip;
    
    /** 快手媒体ID */
    @JSONField(name = "ksMediaId")
    public String ksMediaId;
    
    /**
     * The JSON key has an is prefix but the field does not, so the annotation is what keeps the
     * two matched.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdType> positionAdTypeConfigs;
    /**
     * A primitive int, so a missing key reads as 0 and cannot be told apart from an explicit 0.
     */
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;
    /**
     * Prices arrive as strings, so any numeric use needs a parse at the point of use.
     */
    @JSONField(name = "faPrice")
    public String faPrice;
    @JSONField(name = "wiPrice")
    public String wiPrice;
    /**
     * Both pool lists share the PoolConfig shape and differ only in their JSON key.
     */
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;
    @JSONField(name = "closePositionList")
    public List<String> closePositionList;
    @JSONField(name = "impressionLimits")
    public List<PositionLimit> impressionLimits;
    /**
     * The Java name drops the Dto suffix of the JSON key; renaming either side breaks the mapping.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public BidShareConfig adReqFreqConfig;
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;
    @JSONField(name = "riskShowEcpm")
    public RiskShowEcpm riskShowEcpm;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;
    /**
     * These three fields have no JSONField annotation, unlike the fields around them.
     */
    public int unannotatedCount;
    public int unannotatedIndex;
    public CountSet unannotatedConfig;

    /**
     * Boxed Integer, so an absent key stays null rather than 0; unboxing it without a null check
     * throws NullPointerException.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;


    public static class RiskShowEcpm {

        @JSONField(name = "riskEcpm")
        public double riskEcpm;

    }


    public static class PoolConfig {

        @JSONField(name = "adType")
        public int adType;

        /**
         * Kept as a string even though adType beside it is an int.
         */
        @JSONField(name = "poolId")
        public String poolId;

        /**
         * The singular JSON key positionId fills a list field, so the JSON value must be an array.
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;


    }

    public static class PositionAdType {

        @JSONField(name = "overTime")
        public int overTime;

        @JSONField(name = "expireTime")
        public int expireTime;

        @JSONField(name = "adType")
        public int adType;

        /**
         * Filled from the plain key id; it is deprecated but still bound.
         */
        @Deprecated
        @JSONField(name = "id")
        public int typeId;


        /**
         * Returns a new instance on each call with expireTime 30 and overTime 5000; adType and
         * typeId stay 0.
         */
        public static PositionAdType createDefault() {
            long startTime = System.currentTimeMillis();
            PositionAdType config = new PositionAdType();
            config.expireTime = 30;
            config.overTime = 5000;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684258L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

    }

    public static final class PositionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;

        /**
         * Each PositionLimit pairs one position type string with its own list of per-platform
         * rules.
         */
        @JSONField(name = "platformLimits")
        public List<LimitRule> platformLimits;

    }

    public static final class LimitRule {

        @JSONField(name = "limitedTime")
        public int limitedTime;
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

    }

    public static class BidShareConfig {

        @JSONField(name = "freqTime")
        public int freqTime;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        /**
         * Declared as a concrete ArrayList, not List, so fastjson must build that exact type.
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;

        // 是否开启客户端竞价
        @JSONField(name = "clientBid")
        public boolean clientBid;
        /**
         * 是否开启合并
         */
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        /**
         * Boxed Double, so null means the key was absent; unboxing it unchecked throws
         * NullPointerException.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        // 是否开启未展示回收
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        // 未展示回收配置
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<EcpmConfig> highPriceUnShowRecycleFields;



    }


    /**
     * Element type of highPriceUnShowRecycleFields; ecpm is a boxed Double and may be null.
     */
    public static class EcpmConfig {

        @JSONField(name = "positionType")
        public int positionType;

        @JSONField(name = "ecpm")
        public Double ecpm;


    }

    @Deprecated
    public static class PositionTypeLimit {

        // 是否开启广告位类型限制投放频次
        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        // 广告位类型限制投放频次
        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        @JSONField(name = "platformLimit")
        public String platformLimit;

        /**
         * Lazy caches for the two parsed strings; once filled they are never cleared, so changing
         * the source string after the first read still returns the old parse.
         */
        private PlatformLimitCounts platformLimitCache;
        private Map<Integer, Integer> positionTypeMapCache;

        /**
         * Returns null when the string is null; otherwise it parses once into an integer-keyed
         * map, for example {"1":3} becomes {1=3}. A parse that yields null leaves the cache empty,
         * so the next call parses again; malformed text makes fastjson throw.
         */
        public Map<Integer, Integer> getPositionTypeMap() {
            long startTime = System.currentTimeMillis();
            String limit = positionTypeLimit;
            if (limit == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684258L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            if (positionTypeMapCache == null) {
                positionTypeMapCache = JSON.parseObject(limit, new TypeReference<Map<Integer, Integer>>(){}.getType());
            }
            Map<Integer, Integer> result = positionTypeMapCache;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684258L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Same lazy pattern as getPositionTypeMap; for example {"totalLimit":5} gives totalLimit 5
         * and leaves the other four counts at 0.
         */
        public PlatformLimitCounts getPlatformLimits() {
            long startTime = System.currentTimeMillis();
            String limit = platformLimit;
            if (limit == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684258L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            if (platformLimitCache == null) {
                platformLimitCache = JSON.parseObject(limit, PlatformLimitCounts.class);
            }
            PlatformLimitCounts result = platformLimitCache;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684258L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public boolean isPositionTypeLimitEnabled() {
            long startTime = System.currentTimeMillis();
            // Any nonzero value counts as enabled, negative values included.
            boolean result = positionTypeLimitStatus != 0;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684258L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Target type of platformLimit; each count is 0 when its key is missing.
         */
        public static class PlatformLimitCounts {
            @JSONField(name = "totalLimit")
            public int totalLimit;

            @JSONField(name = "gdtLimit")
            public int gdtLimit;

            @JSONField(name = "bdLimit")
            public int bdLimit;

            @JSONField(name = "ksLimit")
            public int ksLimit;

            @JSONField(name = "csjLimit")
            public int csjLimit;

        }
    }

    /**
     * Type of unannotatedConfig: five independent int counters with no JSONField annotations.
     */
    public static class CountSet {
        public int count1;
        public int count2;
        public int count3;
        public int count4;
        public int count5;
    }


    public static final int FLAG_NONE = 0;
    public static final int FLAG_SET = 1;
}
