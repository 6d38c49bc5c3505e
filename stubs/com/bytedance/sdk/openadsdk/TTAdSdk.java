// Stand-in for the CSJ (Pangle) ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk): called members only.
// init keeps the settings; start succeeds when an app id was given; no ad network is contacted.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {
    private static Context appContext;
    private static TTAdConfig config;
    private static boolean started;
    private static final TTAdManager MANAGER = new StandInAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        appContext = context.getApplicationContext();
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (config == null || TextUtils.isEmpty(config.getAppId())) {
            started = false;
            callback.fail(4000, "app id is empty");
        } else {
            started = true;
            callback.success();
        }
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config != null && adConfig != null) {
            config = new TTAdConfig.Builder().appId(config.getAppId()).appName(config.getAppName()).debug(config.isDebug())
                    .customController(config.getCustomController()).data(adConfig.getData()).build();
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final class StandInAdManager implements TTAdManager {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new StandInAdNative(context != null ? context : appContext);
        }

        @Override
        public String getBiddingToken(AdSlot adSlot, boolean express, int adType) {
            if (!started || adSlot == null || TextUtils.isEmpty(adSlot.getCodeId())) {
                return null;
            }
            // The token here is readable text built from the code id, the ad type and the express
            // flag, whereas the SDK hands back an opaque bidding token of its own making.
            return adSlot.getCodeId() + ":" + adType + ":" + (express ? 1 : 0);
        }
    }
}
