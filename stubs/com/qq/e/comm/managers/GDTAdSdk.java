// Stand-in for the GDT ad SDK's entry point (com.qq.e.comm.managers.GDTAdSdk): called members only. init keeps the
// app id, and follows the activities (a full-screen ad shows in the current one); loads answer the SDK's error until
// then. No ad network is contacted.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public final class GDTAdSdk {
    private static String appId;
    private static final Manager MANAGER = new Manager();

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
        appId = id;
        com.qq.e.ads.StandInAdServer.follow(context);
    }

    public static boolean isInitialized() {
        return !TextUtils.isEmpty(appId);
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static final class Manager {
        /** The buyer id that server-to-server bidding sends; none before init. */
        public String getBuyerId(Map<String, Object> extras) {
            return isInitialized() ? "buyer-" + appId : null;
        }
    }
}
