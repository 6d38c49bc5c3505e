package unnamed;

import android.util.Log;

/**
 * Writes debug-level messages to the Android log under one fixed tag. logIf forwards a message
 * only when its flag is true.
 */
public class CacheWebViewLog {
    private static final String TAG = "CacheWebView";

    public static void logIf(String message, boolean enabled) {
        if (enabled) {
            log(message);
        }
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
