package com.yao.guang.adcore.global;

/**
 * The kind of ad that a source loader shows; each source loader names its own in getAdSourceType().
 */
public enum AdSourceType {
    ERROR,
    OTHER,
    REWARD_VIDEO,
    FULL_VIDEO,
    FEED,
    INTERACTION,
    SPLASH,
    BANNER,
    NOTIFICATION
}
