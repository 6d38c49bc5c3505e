package com.yao.guang.base.log;

/** The ad SDK's log channels that the host turns on (AdConfig4's logConfigs). */
public enum LogConfigE {
    AD_LOAD,
    AD_SOURCE,
    AD_CACHE_NOTIFY,
    AD_CACHE_POOL,
    AD_LOADER_INTERCEPT,
    AD_STATIST_LOG,
    AD_STAT_UPLOAD_TAG,
    AUTO_AD_LOAD,
    BEHAVIOR,
    HIGH_ECPM,
    INNER_SENSORS_DATA,
    NET_REQUEST,
    PUSH,
    RECORD_AD_SHOW_COUNT,
    USER_TAG,
    WIND_CONTROL;

    /** The text that marks this channel's log tags. */
    public String getValue() {
        return name();
    }
}
