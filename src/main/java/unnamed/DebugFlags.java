package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The app's build flags: a debuggable build (the manifest's android:debuggable) turns on the debug tools,
 * the test server and the debug log; a release build runs against the production server with none of them.
 */
public class DebugFlags {

    private DebugFlags() {
    }

    public static Context getContext() {
        return AppHelper.getApplication();
    }

    public static boolean isDebug() {
        Application app = AppHelper.getApplication();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    /** true: the test environment's server; false: production. */
    public static boolean getMode() {
        return isDebug();
    }

    public static boolean currentEnvironment() {
        return getMode();
    }
}
