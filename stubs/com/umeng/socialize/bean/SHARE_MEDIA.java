/*
 * Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA (not served by any registry): the platforms that
 * the app signs in with, each with the package of its app.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
