package unnamed;

import com.blankj.utilcode.util.MetaDataUtils;

/**
 * The app's registration with the SDK's server: its app id, app key and the server's URL, given in the manifest's
 * meta-data APP_ID, APP_KEY and SERVER_URL.
 */
public class AppConfig3 {
    private static final AppConfig3 CONFIG = new AppConfig3();

    private AppConfig3() {
    }

    public static AppConfig3 getConfig() {
        return CONFIG;
    }

    public static String getAppId() {
        return MetaDataUtils.getMetaDataInApp("APP_ID");
    }

    public static String getAppKey() {
        return MetaDataUtils.getMetaDataInApp("APP_KEY");
    }

    public static String getServerUrl() {
        return MetaDataUtils.getMetaDataInApp("SERVER_URL");
    }
}
