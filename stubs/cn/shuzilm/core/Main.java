package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the device-id SDK (not served by any registry). It answers ids derived from the device's
 * Android id and the app key given to {@link #init}: the same device and key always give the same id.
 */
public final class Main {

    private static String appKey = "";
    private static final Map<String, String> CONFIG = new HashMap<>();

    private Main() {
    }

    public static void init(Context context, String key) {
        appKey = key == null ? "" : key;
    }

    public static void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler(deviceId(context, "open:" + appKey));
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler(deviceId(context, "hms:" + appKey));
    }

    public static void getQueryID(Context context, String channel, String message, int mode, Listener listener) {
        listener.handler(deviceId(context, "query:" + appKey + ":" + channel));
    }

    private static String deviceId(Context context, String salt) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String source = salt + ":" + (androidId == null ? "" : androidId);
        return UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
