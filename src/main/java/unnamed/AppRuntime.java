/*
 * Gives code that has no Context of its own the running app: State holds the Application once the
 * app sets it, and Config reads the build values through the package manager. getConfig builds the
 * Config from that Application on its first call and keeps it, so the Application has to be set
 * before any code asks for a Config. A Config made while the Application is still null holds
 * version code 0, an empty version name and no meta-data for the rest of the process. Each Config
 * getter looks up one meta-data key and falls back to a default, or to the package's own version
 * code or name.
 */
package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * What the running app hands the code that has no Context of its own: its State (the Application, published by
 * the Application class first thing in onCreate) and its build Config (version code and name from the package,
 * the other values from the manifest's meta-data of the same name; a value the manifest does not give is empty).
 */
public class AppRuntime {
    /**
     * Built when the class loads, so getInstance needs no locking and every caller gets the same
     * object.
     */
    private static final AppRuntime INSTANCE = new AppRuntime();
    /**
     * Final and made together with the singleton, so getState never returns null, even before the
     * Application is set.
     */
    private final State state = new State();
    /**
     * Volatile so that a thread which sees a non-null value in the unlocked check of getConfig
     * also sees the fields the Config constructor wrote.
     */
    private volatile Config config;

    private AppRuntime() {
    }

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public State getState() {
        return state;
    }

    public Config getConfig() {
        // Double-checked locking: the unlocked check keeps later calls off the monitor, and the
        // second check inside it stops two threads that both saw null from building two Configs.
        if (config == null) {
            synchronized (this) {
                if (config == null) {
                    // Reads the Application at this moment; a null here is never retried, because
                    // the Config built from it is kept.
                    config = new Config(state.getApplication());
                }
            }
        }
        return config;
    }

    public static class State {
        /**
         * Volatile because the Application is set during start-up and read by any thread that asks
         * for the Config.
         */
        private volatile Application application;

        public Application getApplication() {
            return application;
        }

        public void setApplication(Application application) {
            this.application = application;
        }
    }

    public static class Config {
        private final Bundle metaData;
        private final int versionCode;
        private final String versionName;

        /**
         * Starts from the fallbacks (no meta-data, code 0, empty name) and replaces each one as
         * the package manager answers.
         */
        Config(Application app) {
            Bundle data = null;
            int code = 0;
            String name = "";
            if (app != null) {
                try {
                    PackageManager pm = app.getPackageManager();
                    // GET_META_DATA is needed for info.metaData to be filled; without it the
                    // bundle is null and every getter returns its default.
                    ApplicationInfo info = pm.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                    data = info.metaData;
                    // Asked after the meta-data, so if this lookup throws, the meta-data already
                    // read is kept while the code and name stay 0 and empty.
                    PackageInfo packageInfo = pm.getPackageInfo(app.getPackageName(), 0);
                    code = packageInfo.versionCode;
                    // A package without a version name gives null, which is turned into an empty
                    // string, so getConfigName never returns null.
                    name = packageInfo.versionName != null ? packageInfo.versionName : "";
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Replacing a missing bundle with an empty one lets the value readers call get without
            // a null check.
            this.metaData = data != null ? data : new Bundle();
            this.versionCode = code;
            this.versionName = name;
        }

        /**
         * Any stored type is turned into text by String.valueOf, so an integer value 5 comes back
         * as "5"; only an absent key, or one mapped to null, gives the default.
         */
        String stringValue(String key, String defaultValue) {
            Object value = metaData.get(key);
            return value != null ? String.valueOf(value) : defaultValue;
        }

        /**
         * Takes any Number and truncates it, so a float value of 2.5 gives 2; a value stored as
         * text or as a Boolean gives the default.
         */
        int intValue(String key, int defaultValue) {
            Object value = metaData.get(key);
            return value instanceof Number ? ((Number) value).intValue() : defaultValue;
        }

        /**
         * Only a stored Boolean counts; a value of any other type, such as a string, returns the
         * default.
         */
        boolean booleanValue(String key, boolean defaultValue) {
            Object value = metaData.get(key);
            return value instanceof Boolean ? (Boolean) value : defaultValue;
        }

        /**
         * Like intValue it takes any Number, so an Integer such as 123 widens to 123L.
         */
        private long longValue(String key, long defaultValue) {
            Object value = metaData.get(key);
            return value instanceof Number ? ((Number) value).longValue() : defaultValue;
        }

        /**
         * Falls back to the package version code: with no configVersion meta-data and versionCode
         * 37 the result is 37, and with an unreadable package it is 0.
         */
        public int getConfigVersion() {
            return intValue("configVersion", versionCode);
        }

        /**
         * 0 when the manifest gives no numeric defaultChannel.
         */
        public int getDefaultChannel() {
            return intValue("defaultChannel", 0);
        }

        public String getBrand() {
            return stringValue("brand", "");
        }

        /**
         * Falls back to the package version name, which the constructor has already turned from
         * null into an empty string.
         */
        public String getConfigName() {
            return stringValue("configName", versionName);
        }

        /**
         * Like the other configKey getters, returns the meta-data of the same name as text, or an
         * empty string when the manifest leaves it out.
         */
        public String getConfigKey10() {
            return stringValue("configKey10", "");
        }

        public String getConfigKey11() {
            return stringValue("configKey11", "");
        }

        public String getConfigKey12() {
            return stringValue("configKey12", "");
        }

        public String getConfigKey13() {
            return stringValue("configKey13", "");
        }

        public String getConfigKey14() {
            return stringValue("configKey14", "");
        }

        public String getConfigKey15() {
            return stringValue("configKey15", "");
        }

        public String getConfigKey16() {
            return stringValue("configKey16", "");
        }

        public String getConfigKey17() {
            return stringValue("configKey17", "");
        }

        public String getConfigKey18() {
            return stringValue("configKey18", "");
        }

        public String getConfigKey19() {
            return stringValue("configKey19", "");
        }

        public String getConfigKey20() {
            return stringValue("configKey20", "");
        }

        public String getConfigKey21() {
            return stringValue("configKey21", "");
        }

        public String getConfigKey22() {
            return stringValue("configKey22", "");
        }

        public String getConfigKey23() {
            return stringValue("configKey23", "");
        }

        public String getConfigKey24() {
            return stringValue("configKey24", "");
        }

        public String getConfigKey25() {
            return stringValue("configKey25", "");
        }

        public String getConfigKey26() {
            return stringValue("configKey26", "");
        }

        public String getConfigKey27() {
            return stringValue("configKey27", "");
        }

        public String getConfigKey28() {
            return stringValue("configKey28", "");
        }

        public String getConfigKey29() {
            return stringValue("configKey29", "");
        }

        public String getConfigKey30() {
            return stringValue("configKey30", "");
        }

        public String getConfigKey31() {
            return stringValue("configKey31", "");
        }

        public String getConfigKey32() {
            return stringValue("configKey32", "");
        }

        public String getConfigKey33() {
            return stringValue("configKey33", "");
        }

        public String getConfigKey34() {
            return stringValue("configKey34", "");
        }

        /**
         * Read through longValue, so the result is 0 when the key is missing or not numeric.
         */
        public long getConfigLong01() {
            return longValue("configLong01", 0L);
        }

        public String getConfigKey35() {
            return stringValue("configKey35", "");
        }

        public String getConfigKey36() {
            return stringValue("configKey36", "");
        }

        public String getConfigKey37() {
            return stringValue("configKey37", "");
        }

        public String getConfigKey38() {
            return stringValue("configKey38", "");
        }

        public String getConfigKey39() {
            return stringValue("configKey39", "");
        }

        public String getConfigKey40() {
            return stringValue("configKey40", "");
        }

        public String getConfigKey41() {
            return stringValue("configKey41", "");
        }

        /**
         * 0 when the key is absent or not a number; a text value is not parsed.
         */
        public int getConfigInt01() {
            return intValue("configInt01", 0);
        }

        public String getConfigKey42() {
            return stringValue("configKey42", "");
        }

        public String getConfigKey43() {
            return stringValue("configKey43", "");
        }

        public String getConfigKey44() {
            return stringValue("configKey44", "");
        }

        public String getConfigKey45() {
            return stringValue("configKey45", "");
        }

        public String getConfigKey46() {
            return stringValue("configKey46", "");
        }

        public String getConfigKey47() {
            return stringValue("configKey47", "");
        }

        public String getConfigKey48() {
            return stringValue("configKey48", "");
        }

        public String getConfigKey49() {
            return stringValue("configKey49", "");
        }

        public String getConfigKey50() {
            return stringValue("configKey50", "");
        }

        public String getConfigKey51() {
            return stringValue("configKey51", "");
        }

        public String getConfigKey52() {
            return stringValue("configKey52", "");
        }

        public String getConfigKey53() {
            return stringValue("configKey53", "");
        }

        public String getConfigKey54() {
            return stringValue("configKey54", "");
        }

        public String getConfigKey55() {
            return stringValue("configKey55", "");
        }

        public String getConfigKey56() {
            return stringValue("configKey56", "");
        }

        public String getConfigKey57() {
            return stringValue("configKey57", "");
        }

        public String getConfigKey58() {
            return stringValue("configKey58", "");
        }

        public String getConfigKey59() {
            return stringValue("configKey59", "");
        }

        public String getConfigKey60() {
            return stringValue("configKey60", "");
        }

        public String getConfigKey61() {
            return stringValue("configKey61", "");
        }

        public String getConfigKey62() {
            return stringValue("configKey62", "");
        }

        public String getConfigKey63() {
            return stringValue("configKey63", "");
        }

        public String getConfigKey64() {
            return stringValue("configKey64", "");
        }

        public int getConfigInt02() {
            return intValue("configInt02", 0);
        }

        public String getConfigKey65() {
            return stringValue("configKey65", "");
        }

        public String getConfigKey66() {
            return stringValue("configKey66", "");
        }

        /**
         * Empty when the manifest gives no endpoint, so callers never get null.
         */
        public String getEndpoint() {
            return stringValue("endpoint", "");
        }

        /**
         * 0 when the manifest gives no timeoutMs, or gives it as text.
         */
        public int getTimeoutMs() {
            return intValue("timeoutMs", 0);
        }
    }
}
