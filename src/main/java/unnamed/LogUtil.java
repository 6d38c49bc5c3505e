/*
 * Writes debug messages to Android's Log.d under one fixed tag. logIf lets callers gate a message
 * on a boolean flag.
 */
package unnamed;

import android.util.Log;

public class LogUtil {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void logIf(String message, boolean enabled) {
        if (enabled) {
            log(message);
        }
    }

    public static void log(String message) {
        Log.d(logTag, message);
    }
}
