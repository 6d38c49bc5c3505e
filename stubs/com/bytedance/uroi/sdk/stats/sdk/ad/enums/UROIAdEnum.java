package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/**
 * Stand-in for the ByteDance UROI ad statistics SDK's enums (not served by any registry): the ad networks
 * that StatsReporter2 names.
 */
public final class UROIAdEnum {

    private UROIAdEnum() {
    }

    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }
}
