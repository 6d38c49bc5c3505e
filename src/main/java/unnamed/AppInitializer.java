package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * The ad SDK's facade: what the host's start hands the SDK (its Application and the AdConfig4 that
 * AdLogConfigurator builds), read by the SDK's classes. preInit() runs before the user has accepted the
 * agreement (the SDK waits: init is pending); init() runs after, and the SDK is then initialized.
 */
public final class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();
    private static final RequestParams REQUEST_PARAMS = new RequestParams();
    private static volatile Application application;
    private static volatile AdConfig4 config;
    private static volatile boolean initPending;
    private static volatile boolean initialized;

    private AppInitializer() {
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    /** Before the agreement: the SDK knows the app and its config, and waits for init(). */
    public static void preInit(Application app, AdConfig4 adConfig) {
        application = app;
        config = adConfig;
        initPending = !initialized;
    }

    public static void init(Application app, AdConfig4 adConfig) {
        application = app;
        config = adConfig;
        initPending = false;
        initialized = true;
        // the ad views: the image loader of the ad styles, and the tracker of the ad pages
        DownloadSetup.initDownloader(app);
        app.unregisterActivityLifecycleCallbacks(ActivityAdTracker.getInstance());
        app.registerActivityLifecycleCallbacks(ActivityAdTracker.getInstance());
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isInitPending() {
        return initPending;
    }

    /** The SDK is fully started only once the user has accepted the agreement. */
    public static boolean isAgreementAccepted() {
        return initialized;
    }

    public static Application getApplication() {
        return application != null ? application : AppHelper.getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Context getAppContext() {
        return getApplication();
    }

    public static AdConfig4 getConfig() {
        return config;
    }

    public boolean isTestMode() {
        return config != null && config.isTestMode();
    }

    public static boolean isDebugBuild() {
        return config != null && config.isDebug();
    }

    public static boolean isDebugMode() {
        return config != null && config.isDebugLog();
    }

    public static boolean isFeatureEnabled() {
        return config != null && config.isInterceptEnabled();
    }

    public static boolean isActive() {
        return config != null && config.isEnabled();
    }

    public static boolean isNotVip() {
        return config == null || !config.isVip();
    }

    public static int getUserStatus() {
        return config != null ? config.getLevel() : 0;
    }

    public static String getAppChannel() {
        return config != null ? config.getChannel() : "";
    }

    public static String getAppSecret() {
        return config != null ? config.getSecretValue() : "";
    }

    public static String getServerUrl() {
        return config != null ? config.getServerValue() : "";
    }

    public static String getBuildTag() {
        return config != null ? config.getAppVersion() : "";
    }

    public static JSONObject getConfigJson() {
        return config != null && config.getExtras() != null ? new JSONObject(config.getExtras()) : new JSONObject();
    }

    public static String getDeviceIdentifier() {
        return config != null ? config.getDeviceIdValue() : "";
    }

    public static String getDeviceSerial(Context context) {
        return DeviceUtils.getAndroidId(context);
    }

    /** The in-app purchase service (BuyServiceProxy, registered by AdapterRegistry). */
    public static AdSourceA getInnerBuyFunction() {
        return ServiceRegistry.get(AdSourceA.class);
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static void sendEventWithParams(String eventName, JSONObject params) {
        SensorsDataAPI.sharedInstance().track(eventName, params);
    }

    public static RequestParams getRequestBuilder() {
        return REQUEST_PARAMS;
    }

    /** Sets the query id (the device's risk-control id) that requests carry. */
    public static void withKey(String queryId) {
        REQUEST_PARAMS.queryId = queryId;
    }

    /** What the SDK's requests carry: the server, path and version from the config, the device's ids. */
    public static class RequestParams {
        private volatile String queryId = "";

        public String getQueryId() {
            return queryId;
        }

        public String getOaid() {
            return "";
        }

        public String getBaseUrl() {
            return config != null ? config.getHostValue() : "";
        }

        public String getPath() {
            return config != null ? config.getApiPathValue() : "";
        }

        public String getVersion() {
            return config != null ? config.getVersion() : "";
        }

        public String getVersionTag() {
            return config != null ? config.getSdkVersionValue() : "";
        }
    }
}
