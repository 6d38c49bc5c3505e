/*
 * Writes formatted debug and error messages to the Android log under one fixed tag, only while
 * debugEnabled is true.
 */
package unnamed;

import android.util.Log;

public final class UpdatePluginLogger {

    private static final String logTag = "UpdatePluginLog";
    /**
     * Defaults to true; String.format runs only when enabled.
     */
    public static boolean debugEnabled = true;

    public static void error(Throwable throwable, String format, Object... args) {
        if (debugEnabled) {
            Log.e(logTag, String.format(format, args), throwable);
        }
    }

    public static void debug(String format, Object... args) {
        if (debugEnabled) {
            Log.d(logTag, String.format(format, args));
        }
    }

}
