package com.yao.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * The server's config of the high-eCPM ad pools: the pools whose config came (poolConfigs) or failed
 * (errorPoolConfigs), and the bottom pools likewise.
 */
public class HighEcpmPositionConfigBean implements Serializable {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One pool: its position config, and how many ads it keeps and how long it waits between refills (seconds). */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int minDuration;
        public int maxDuration;
        public int stepCount;
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        public String errorMsg;
    }
}
