/*
 * Holds one ad position's config as the server sends it: the fixed-priority source list, the
 * bidding source list, the position's identity, its strategy and bidding types, cache switches and
 * limits. PositionConfigItem describes one source and repeats many position-level fields under the
 * same names, but nothing here copies values between the two levels, so each value is read where
 * it was set. Apart from isAutoStrategy, isBidStrategy, isEmpty, the item's alias getters and its
 * show-count key, every method is a plain getter or setter with no checks, so a value is stored
 * exactly as given, null included.
 */
package com.yao.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The server's ad config of one position: the fixed-priority sources (adConfig), the bidding sources (bidConfigs)
 * and the strategy they belong to.
 */
public class PositionConfigBean implements Serializable {
    /**
     * Both lists start empty rather than null, so a bean whose data leaves them out counts as
     * empty in isEmpty; the setters can still store null, which isEmpty also accepts.
     */
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    private String adPoolId;
    private String adPoolName;
    private String adPosName;
    /**
     * Position type as an int code, with its display name in adPositionTypeName; nothing checks
     * that the two agree.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String audienceId;
    private String autoStrategyId;
    private int autoStrategyType;
    private int bidStrategyType;
    /**
     * A double, unlike the int ecpmLimit below; the two limits are separate fields and nothing
     * here relates them.
     */
    private double bidEcpmLimit;
    /**
     * Plain flags from the data; like any Java boolean field they are false when the data leaves
     * them out.
     */
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private boolean configFromCache;
    private String cpAdPosId;
    private String crowdId;
    /**
     * Defaults to Integer.MAX_VALUE, so a config that never sets it keeps the largest int as its
     * limit; only an explicit setEcpmLimit lowers it.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    /**
     * Defaults to 1, not 0, when the data does not set it.
     */
    private int fillAdTargetNum = 1;
    private int intervalTime;
    private String ip;
    /**
     * Raw ArrayList with no element type, and null until set, so a reader must check for null and
     * cast each element itself.
     */
    private ArrayList limitAdId;
    private ArrayList limitPlatform;
    private String limitStg;
    private boolean localCacheConfig;
    private String moduleId;
    private String moduleName;
    private int muted;
    /**
     * Raw HashMap: its key and value types are not fixed here, and it stays null until set.
     */
    private HashMap predictEcpmMap;
    private String predictId;
    private int showLimit;
    private String stgId;
    private String stgName;
    private boolean algStrategy;
    private boolean usePreStg;
    private boolean usePresetCache;
    private String useLocalStgReason;
    private String vAdPosId;
    private String vadPosName;

    /** An auto strategy (server-tuned order) is in force when its type is set. */
    public boolean isAutoStrategy() {
        // Any nonzero type counts, negative ones included: a type of 2 gives true and 0 gives
        // false.
        return autoStrategyType != 0;
    }

    /** Real-time bidding is in force when the bid strategy type is set. */
    public boolean isBidStrategy() {
        // Same test as isAutoStrategy, on bidStrategyType: only 0 means there is no bidding
        // strategy.
        return bidStrategyType != 0;
    }

    /**
     * True only when both source lists are null or empty: an empty adConfig with one bidConfigs
     * entry gives false.
     */
    public boolean isEmpty() {
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** One source (ad id on one platform) of a position. */
    public static class PositionConfigItem implements Serializable {
        private String adId;
        private String adName;
        /** The platform's name; the config leaves it out when it is empty (as protobuf gives it). */
        private String adPlatform = "";
        private int adStyle;
        /**
         * AdLoader copies adType into its own adType, which it returns from getAdType and
         * getLoadMode.
         */
        private int adType;
        private String adTypeName;
        private String adProductID;
        private String adPositionID;
        private String adPosName;
        private int adPositionType;
        private String adPositionTypeName;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        private String cpAdPosId;
        private String crowdId;
        /**
         * The item's own limit, which also defaults to Integer.MAX_VALUE and does not depend on
         * the position's ecpmLimit.
         */
        private int ecpmLimit = Integer.MAX_VALUE;
        private double ecpmPrice;
        private String ip;
        private int maxShowCount;
        private String moduleId;
        private String moduleName;
        private int muted;
        private int openShare;
        /**
         * AdLoader copies this into both its sourceType and its priority, and it treats sourceType
         * 5 as server bidding (isServerBidding), so this one value sets both a source's priority
         * and its bidding kind.
         */
        private int priorityS;
        private String property;
        private double revealEcpm;
        private int shakeStatus;
        private String stgId;
        private String stgName;
        /**
         * A boxed Double, so that an absent value and 0 differ: AdLoader copies it into its ecpm
         * only when it is not null; otherwise the loader's ecpm stays null until a price arrives.
         */
        private Double thirdEcpm;
        private boolean useIcon;
        private boolean usePresetCache;
        private String useLocalStgReason;
        private String vAdPosId;
        private String vadPosName;
        /**
         * Returned by both getWeight and getWeightL; AdLoader reads it as the loader's weight.
         */
        private int weightL;

        /** The config under the names its readers use. */
        public String getId() {
            // AdLoader copies this id into every one of its platform ad-id fields (positionId,
            // codeId, unitId and the rest).
            return adId;
        }

        public String getName() {
            return adName;
        }

        public String getTypeName() {
            return adTypeName;
        }

        public int getWeight() {
            return weightL;
        }

        /**
         * Returns revealEcpm unchanged; nothing is divided or scaled here.
         */
        public double getRatio() {
            return revealEcpm;
        }

        /** The key under which the shows of this source are counted, for its show limit. */
        public String getRecordShowCountKey() {
            // With adPositionID "p1" and adId "a9" the key is "p1_a9". A null adId gives null, but
            // a null adPositionID still gives "null_a9" through string concatenation.
            // AdLoader.show increments the count under this key only when its show count is
            // limited.
            return adId == null ? null : adPositionID + "_" + adId;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        /**
         * Accepts null, which replaces the empty-string default; when AdLoader has no source, its
         * log tag would then start with "null".
         */
        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        /**
         * AdLoader passes this style to AdStyleFactory, or to the host's layout factory, to choose
         * how a native ad is drawn.
         */
        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        /**
         * AdLoader takes this as adUnitId, the app position the loader was loaded for; it is also
         * the first half of the show-count key.
         */
        public String getAdPositionID() {
            return adPositionID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        /**
         * The item's position type, separate from the position-level adPositionType; AdLoader
         * reads this one in its getAdPositionType.
         */
        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public int getAutoStrategyType() {
            return autoStrategyType;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public int getBidStrategyType() {
            return bidStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        /**
         * Returns Integer.MAX_VALUE when the config never set a limit.
         */
        public int getEcpmLimit() {
            return ecpmLimit;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public double getEcpmPrice() {
            return ecpmPrice;
        }

        public void setEcpmPrice(double ecpmPrice) {
            this.ecpmPrice = ecpmPrice;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        /**
         * AdLoader copies this int into its muteMode, soundMode and videoMode alike.
         */
        public int getMuted() {
            return muted;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

        public int getOpenShare() {
            return openShare;
        }

        public void setOpenShare(int openShare) {
            this.openShare = openShare;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public double getRevealEcpm() {
            return revealEcpm;
        }

        public void setRevealEcpm(double revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public int getShakeStatus() {
            return shakeStatus;
        }

        public void setShakeStatus(int shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        /**
         * May return null; assigning the result to a double unboxes it and throws
         * NullPointerException, so check it first, as AdLoader does.
         */
        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public boolean isUsePresetCache() {
            return usePresetCache;
        }

        public void setUsePresetCache(boolean usePresetCache) {
            this.usePresetCache = usePresetCache;
        }

        public String getUseLocalStgReason() {
            return useLocalStgReason;
        }

        public void setUseLocalStgReason(String useLocalStgReason) {
            this.useLocalStgReason = useLocalStgReason;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        /**
         * Same field as getWeight, so setWeightL changes both.
         */
        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this bean's sources; it
     * may be null after setAdConfig(null).
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /**
     * Stores the reference as given, replacing the empty default; isEmpty still works if this is
     * null.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Like getAdConfig, this returns the live list, which may be null after setBidConfigs(null).
     */
    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    /**
     * The position-level type; each PositionConfigItem carries its own adPositionType, and this
     * setter does not update them.
     */
    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    /**
     * Zero when the data does not set it, since a double field defaults to 0.
     */
    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    /**
     * Integer.MAX_VALUE unless setEcpmLimit was called.
     */
    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    /**
     * 1 unless set, although setFillAdTargetNum(0) is not refused.
     */
    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Null unless setLimitAdId was called; its elements come back untyped.
     */
    public ArrayList getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(ArrayList limitAdId) {
        this.limitAdId = limitAdId;
    }

    /**
     * Likewise raw, and null until set.
     */
    public ArrayList getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(ArrayList limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    /**
     * Null unless set; because the map is raw, its get calls return Object.
     */
    public HashMap getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(HashMap predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    /**
     * 0 when the data leaves it out; this class gives 0 no special meaning.
     */
    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    /**
     * The getter name capitalises the V of the vAdPosId field.
     */
    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    /**
     * Returns vadPosName, a separate field from vAdPosId despite the similar name.
     */
    public String getVadPosName() {
        return vadPosName;
    }

    /**
     * Like every other setter here, it stores the value as given, null included.
     */
    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }
}
