package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/**
 * The host app's settings as the SDK's statistics and network classes read them (registered in ServiceRegistry,
 * implemented by DebugToolsImpl from AppInitializer's config).
 */
public interface AppConfig2 extends AppProvider {
    int getAppVersion();

    boolean isInfoMissing();

    String getPlaceholder();

    String getAppChannel();

    boolean isFeatureOn();

    boolean isActive();

    String getBuildTag();

    JSONObject getConfigJson();

    String getServerUrl();

    boolean isSwitchOn();

    boolean isReady();

    String getDeviceId();

    int getSDKVersionCode();

    String getToken();

    boolean isPermitted();

    List<String> getItemList();

    void reportEvent(String key, JSONObject jsonObj);

    String getSessionId();

    void saveData(Context context, String response);

    String getRegion();

    String getProjectKey();

    boolean isDebug();

    String getAccountName();

    Class<? extends JsonEventListener> getActivityClass();

    int getBuildNumber();

    String getRegistrationId();

    String getClientSecret();

    boolean isPremium();

    String getCountryCode();

    void saveConfig(JSONObject json);

    int getMaxRetry();

    String getDefaultValue();

    /** The server environment: 0 is production; the test mode of the SDK's config selects a test server (2). */
    default int getEnvironment() {
        return AppInitializer.getInstance().isTestMode() ? 2 : 0;
    }

    // The device parameters of every request (DeviceInfoJson.buildDeviceJson), under the names it calls them

    /** Before the privacy agreement (isPremium) the requests carry a fixed device id. */
    default boolean useFixedDeviceId() {
        return !isPremium();
    }

    default String getChannel() {
        return getAppChannel();
    }

    default String getActiveChannel() {
        return getRegion();
    }

    default String getProductId() {
        return getProjectKey();
    }

    default int getAppVersionCode() {
        return getBuildNumber();
    }

    default String getAndroidId() {
        return DeviceInfo.getAndroidId(AppInitializer.getApplication());
    }

    default String getOaid() {
        return AppInitializer.getRequestBuilder().getOaid();
    }

    /** The SDK's version name, as the requests carry it. */
    default String getSdkVersionName() {
        return AppInitializer.getRequestBuilder().getVersion();
    }

    default String getMacAddress() {
        return DeviceInfo.getMacAddress(AppInitializer.getApplication());
    }

    default String getUserAgent() {
        return DeviceInfo.getUserAgent();
    }

    default String getExtraId() {
        return getRegistrationId();
    }

    // The device id rules of DeviceInfo: before the privacy agreement no IMEI or device id is read

    default boolean isImeiBlocked() {
        return !isPremium();
    }

    default boolean isDeviceIdBlocked() {
        return !isPremium();
    }

    /** The device id that the host app sets in the SDK's config, if any. */
    default String getCustomDeviceId() {
        return getDeviceId();
    }

    /** The key under which a debug build finds a device id on the clipboard or in a content provider. */
    default String getDeviceIdKey() {
        return getApplication() != null ? getApplication().getPackageName() : "";
    }

    // The app's keys for signing requests (SignHelper)

    default String getAppId() {
        return AppInitializer.getConfig() != null ? AppInitializer.getConfig().getAppIdValue() : "";
    }

    default String getAppSecret() {
        return AppInitializer.getAppSecret();
    }

    /** The server environment under the name the signing code uses. */
    default int getMode() {
        return getEnvironment();
    }

    /** Reports an error of the SDK's crypto (AesCipher2) as an event. */
    default void report(JSONObject event) {
        reportEvent(null, event);
    }

    // The host's analytics adapter (AnalyticsManager): the one its config names, unless there is no config

    default boolean isSkipped() {
        return isInfoMissing();
    }

    @SuppressWarnings("unchecked")
    default Class<? extends AdapterClass> getAdapterClass() {
        return (Class<? extends AdapterClass>) getActivityClass();
    }

    // The keys of the SDK's pages (StatsReporter): the session and the device; no page is overridden by the host

    default String getSessionKey() {
        return getSessionId();
    }

    default String getDeviceKey() {
        return getDeviceId();
    }

    default String getSessionInfo() {
        return null;
    }

    default String getDeviceToken() {
        return null;
    }
}
