/*
 * Gates logging on a debug flag read once from DebugFlags when the class loads; debug, info and
 * verbose messages go to Logger2, while errors go straight to android Log.e under the decoded tag.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean debugEnabled = DebugFlags.isEnabled();

    public static void logDebug(String msg) {
        if (debugEnabled) {
            Logger2.debug(msg);
        }
    }
    public static void logInfo(String msg) {
        if (debugEnabled){
            Logger2.info(msg);
        }
    }
    public static void logError(String msg) {
        if (debugEnabled){
            Log.e(tag, msg);
        }
    }
    public static void logVerbose(String msg) {
        if (debugEnabled) {
            Logger2.verbose(msg);
        }
    }

}
