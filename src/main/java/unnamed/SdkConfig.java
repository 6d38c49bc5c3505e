package unnamed;

/**
 * The host app's build config as the SDK's start (AdLogConfigurator) reads it: the app's build values
 * (AdConfig7) and the ids of the ad platforms that the host registers with the SDK, from the manifest's
 * meta-data of the same name (a value the manifest does not give is empty).
 */
public class SdkConfig extends AdConfig7 {

    public static final String slot = value("slot");

    public static final String adSpace = value("adSpace");

    public static final String bidType = value("bidType");

    /** The server environment: 1 is production. */
    public static final int mode = AppRuntime.getInstance().getConfig().intValue("mode", 1);

    public static final String orientation = value("orientation");

    public static final int versionCode = configVersion;

    public static final String timeout = value("timeout");

    public static final int retryCount = AppRuntime.getInstance().getConfig().intValue("retryCount", 0);

    public static final int priority = AppRuntime.getInstance().getConfig().intValue("priority", 0);

    public static final String maxCount = value("maxCount");

    public static final String interval = value("interval");

    public static final String cacheSize = value("cacheSize");

    public static final String refreshRate = value("refreshRate");

    public static final String extraFlag = value("extraFlag");

    public static final String meteorAppId = value("meteorAppId");

    private static String value(String key) {
        return AppRuntime.getInstance().getConfig().stringValue(key, "");
    }
}
