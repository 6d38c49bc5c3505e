package unnamed;

import android.util.Log;

public class CacheWebViewLog {
    private static final String TAG = "CacheWebView";

    public static void logIf(String str, boolean z) {
        if (z) {
            log(str);
        }
    }

    public static void log(String str) {
        Log.d(TAG, str);
    }
}
