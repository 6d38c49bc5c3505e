package unnamed;

import com.blankj.utilcode.util.MetaDataUtils;

/** The app's registration with the SDK's server: its app id, given in the manifest's meta-data APP_ID. */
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
}
