package unnamed;

import android.util.Log;

public class LogUtil {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void logIf(String str, boolean z) {
        if (z) {
            log(str);
        }
    }

    public static void log(String str) {
        Log.d(logTag, str);
    }
}
