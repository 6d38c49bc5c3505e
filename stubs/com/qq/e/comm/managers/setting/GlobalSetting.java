// Stand-in for the GDT ad SDK's global settings (com.qq.e.comm.managers.setting.GlobalSetting): called members only.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private static boolean agreePrivacyStrategy = true;
    private static boolean collectAppInstallStatus = true;

    private GlobalSetting() {
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }

    public static boolean isAgreePrivacyStrategy() {
        return agreePrivacyStrategy;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }
}
