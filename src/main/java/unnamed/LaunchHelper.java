package unnamed;

import android.content.Intent;

/**
 * The launch of the main screen: its LaunchParams, read once from the intent that opened it (extras
 * {@link #EXTRA_PARAM} and {@link #EXTRA_URL}) and kept until the main screen goes (clear).
 */
public final class LaunchHelper {
    public static final String EXTRA_PARAM = "launch_param";
    public static final String EXTRA_URL = "launch_url";

    private static LaunchParams current;

    private LaunchHelper() {
    }

    public static synchronized LaunchParams obtain(Intent intent) {
        if (current == null) {
            current = new LaunchParams();
            if (intent != null) {
                current.param = intent.getStringExtra(EXTRA_PARAM);
                current.url = intent.getStringExtra(EXTRA_URL);
            }
        }
        return current;
    }

    public static synchronized void clear() {
        current = null;
    }
}
