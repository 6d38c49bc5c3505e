package com.yao.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import lombok.Data;

/**
 * The server's ad config of one position: the fixed-priority sources (adConfig), the bidding sources (bidConfigs)
 * and the strategy they belong to.
 */
@Data
public class PositionConfigBean implements Serializable {
    private ArrayList<PositionConfigItem> adConfig;
    private ArrayList<PositionConfigItem> bidConfigs;
    private String adPoolId;
    private String adPoolName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String audienceId;
    private String autoStrategyId;
    private int autoStrategyType;
    private int bidStrategyType;
    private double bidEcpmLimit;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private boolean configFromCache;
    private String cpAdPosId;
    private String crowdId;
    private int ecpmLimit = Integer.MAX_VALUE;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private int fillAdTargetNum = 1;
    private int intervalTime;
    private String ip;
    private ArrayList limitAdId;
    private ArrayList limitPlatform;
    private String limitStg;
    private boolean localCacheConfig;
    private String moduleId;
    private String moduleName;
    private int muted;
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
        return autoStrategyType != 0;
    }

    /** Real-time bidding is in force when the bid strategy type is set. */
    public boolean isBidStrategy() {
        return bidStrategyType != 0;
    }

    public boolean isEmpty() {
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** One source (ad id on one platform) of a position. */
    @Data
    public static class PositionConfigItem implements Serializable {
        private String adId;
        private String adName;
        private String adPlatform;
        private int adStyle;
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
        private int ecpmLimit = Integer.MAX_VALUE;
        private double ecpmPrice;
        private String ip;
        private int maxShowCount;
        private String moduleId;
        private String moduleName;
        private int muted;
        private int openShare;
        private int priorityS;
        private String property;
        private double revealEcpm;
        private int shakeStatus;
        private String stgId;
        private String stgName;
        private Double thirdEcpm;
        private boolean useIcon;
        private boolean usePresetCache;
        private String useLocalStgReason;
        private String vAdPosId;
        private String vadPosName;
        private int weightL;

        /** The key under which the shows of this source are counted, for its show limit. */
        public String getRecordShowCountKey() {
            return adId == null ? null : adPositionID + "_" + adId;
        }
    }
}
