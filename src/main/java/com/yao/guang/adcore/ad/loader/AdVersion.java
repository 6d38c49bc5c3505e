package com.yao.guang.adcore.ad.loader;

/**
 * The ad platforms whose adapters this SDK carries, each with the adapter version (code and name) that this
 * build targets.
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, Sigmob, Vloveplay, MUSTANG, CSJMediation, TopOn, Bingomobi, OPPO, VIVO,
    TANX, ZJ;

    /** All adapters of this build share the SDK's own version. */
    private static final int TARGET_CODE = 220;
    private static final String TARGET_NAME = "2.2.0";

    public int getTargetCode() {
        return TARGET_CODE;
    }

    public String getTargetName() {
        return TARGET_NAME;
    }
}
