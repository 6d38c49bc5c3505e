package com.syvetor.basis.componentprovider.syh.bean;

/** The kind of an ad as the framework's ad info tells it (one for each kind of the SDK's AdSourceType). */
public enum AInfoAdSourceType {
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
