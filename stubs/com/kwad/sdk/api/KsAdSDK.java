// Stand-in for the Kuaishou ad SDK's entry point (com.kwad.sdk.api.KsAdSDK): an ad service, not rebuilt. init keeps
// the settings and makes the load manager (getLoadManager is null before a successful init, as the adapters expect).
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class KsAdSDK {
    private static SdkConfig config;
    private static KsLoadManager loadManager;
    private static boolean personalRecommend = true;

    private KsAdSDK() {
    }

    /** Starts the SDK; an app id is needed. */
    public static synchronized boolean init(Context context, SdkConfig sdkConfig) {
        if (context == null || sdkConfig == null || TextUtils.isEmpty(sdkConfig.appId)) {
            return false;
        }
        config = sdkConfig;
        loadManager = new KsLoadManager(context.getApplicationContext());
        return true;
    }

    public static synchronized KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean enabled) {
        personalRecommend = enabled;
    }

    static synchronized String appId() {
        return config == null ? "" : config.appId;
    }
}
