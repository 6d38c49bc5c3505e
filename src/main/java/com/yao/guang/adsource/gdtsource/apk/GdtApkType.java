package com.yao.guang.adsource.gdtsource.apk;

/**
 * The kind of app (APK) that a GDT download ad installs, as ApkTypeListener reports it. No caller names a kind yet.
 */
public final class GdtApkType {
    private GdtApkType() {
    }

    public enum Type {
    }
}
