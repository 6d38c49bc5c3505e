/*
 * Holds the bottom pools in two lists: pools whose config came, each with a minCacheAdCount, and
 * pools that failed, each with an errorMsg. Both kinds carry every PositionConfigBean field
 * through BottomAdPoolConfigItem.
 */
package com.yao.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * The bottom (fallback) ad pools: one position config each, with the number of ads the pool keeps.
 */
public class BottomAdPoolConfig implements Serializable {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    /**
     * Stores both lists as given, without copying; either may be null.
     */
    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        public String errorMsg;
    }
}
