package unnamed;

import android.app.Application;

/** The SDK facade under the name that some SDK classes use: the same calls as {@link AppInitializer}. */
public final class AppContext {

    private AppContext() {
    }

    /** The kind of ad unit that an AdConfig4 is for. */
    public enum AdType {
    }

    public static Application getApplication() {
        return AppInitializer.getApplication();
    }

    public static boolean isDebugBuild() {
        return AppInitializer.isDebugBuild();
    }

    public static AppInitializer.RequestParams getRequestBuilder() {
        return AppInitializer.getRequestBuilder();
    }

    public static AdConfig4 getConfig() {
        return AppInitializer.getConfig();
    }

    public static String getAppChannel() {
        return AppInitializer.getAppChannel();
    }
}
