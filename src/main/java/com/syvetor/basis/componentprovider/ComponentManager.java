package com.syvetor.basis.componentprovider;

import android.app.Application;

import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.RouteConfig;
import unnamed.UserInfo2;

/**
 * The component framework's service locator: the app installs one implementation of each service at start
 * (before anything asks for it), and the app's and the SDK's classes reach the services through
 * {@code ComponentManager.Companion.getInstance()}.
 */
public class ComponentManager {
    public static final Companion Companion = new Companion();
    private static final ComponentManager INSTANCE = new ComponentManager();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ComponentManager() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static ComponentManager getInstance() {
            return INSTANCE;
        }
    }

    /** Installs the implementation of a service, in place of the one installed before. */
    public <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    private <T> T get(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            throw new IllegalStateException("no " + type.getSimpleName() + " installed");
        }
        return type.cast(service);
    }

    public AppLaunchService getAppLaunchService() {
        return get(AppLaunchService.class);
    }

    public UserService getUserService() {
        return get(UserService.class);
    }

    public AdService getAdService() {
        return get(AdService.class);
    }

    public StartupService getStartupService() {
        return get(StartupService.class);
    }

    public ConfigService getConfigService() {
        return get(ConfigService.class);
    }

    public StatService getStatService() {
        return get(StatService.class);
    }

    public LifecycleService getLifecycleService() {
        return get(LifecycleService.class);
    }

    public TaskService getTaskService() {
        return get(TaskService.class);
    }

    public AppService getAppService() {
        return get(AppService.class);
    }

    public ActivityService getActivityService() {
        return get(ActivityService.class);
    }

    public ProviderRegistry getProviderRegistry() {
        return get(ProviderRegistry.class);
    }

    public UserProvider getUserProvider() {
        return get(UserProvider.class);
    }

    public UserProvider getUserComponent() {
        return getUserProvider();
    }

    public AppProvider getAppProvider() {
        return get(AppProvider.class);
    }

    public AppConfig getAppConfig() {
        return get(AppConfig.class);
    }

    public ConfigProvider getConfigProvider() {
        return get(ConfigProvider.class);
    }

    public DeviceService getDeviceService() {
        return get(DeviceService.class);
    }

    public IPushService getPushService() {
        return get(IPushService.class);
    }

    public LoginService getLoginService() {
        return get(LoginService.class);
    }

    public ComponentProvider getProvider() {
        return get(ComponentProvider.class);
    }

    public MdidService getMdidService() {
        return get(MdidService.class);
    }

    public AppInfoProvider getAppInfoProvider() {
        return get(AppInfoProvider.class);
    }

    /** The framework's ad provider: the H5 ad calls (AdController2) and the splash pair (DualAdLoader). */
    public AdProvider getAdProvider() {
        return get(AdProvider.class);
    }

    /** The framework's ad manager: makes the controller of an ad request; a position may be closed to ads. */
    public AdComponent getAdManager() {
        return get(AdComponent.class);
    }

    public AdComponent getAdComponent() {
        return getAdManager();
    }

    public AdConfig getAdConfig() {
        return get(AdConfig.class);
    }

    public RewardComponent getRewardComponent() {
        return get(RewardComponent.class);
    }

    public MainComponent getMainComponent() {
        return get(MainComponent.class);
    }

    public AccountComponent getAccountComponent() {
        return get(AccountComponent.class);
    }

    /** The app's launch: reported to the server on start; a saved login restored. */
    public interface AppLaunchService {
        void openApp();

        void restoreLogin();
    }

    public interface UserService {
        void prefetchDeviceId();

        String getAccessToken();

        String getActivityChannel();

        String getUserId();
    }

    /** The ad SDK as the app drives it: pre-initialized before the agreement, initialized after. */
    public interface AdService {
        void setPreInitState(Application application, boolean preInit);

        void preInit(Application application, RouteConfig routeConfig);

        void init(Application application, RouteConfig routeConfig);

        int getSDKVersionCode();

        String getSDKVersionName();

        void setTestDeviceId(String deviceId);
    }

    public interface StartupService {
        void attach(Application application);

        void finishStartup();
    }

    public interface ConfigService {
        void fetchConfig();
    }

    public interface StatService {
        void init(Application application);
    }

    public interface LifecycleService {
        void register(Application application);
    }

    public interface TaskService {
        void start();
    }

    /** The app going to the foreground and the background (each also once a second at most: Throttled). */
    public interface AppService {
        void onAppForeground();

        void onAppBackground();

        void onAppForegroundThrottled();

        void onAppBackgroundThrottled();

        boolean shouldSkipNavigation();
    }

    public interface ActivityService {
        String getIgnoredActivityName();
    }

    /** Takes the RouteConfig of a component (AppComponentInit). */
    public interface ProviderRegistry {
        void register(RouteConfig routeConfig);
    }

    public interface UserProvider {
        String getUserId();

        UserInfo2 getUserInfo();
    }

    public interface AppProvider {
        String getCustomChannel();
    }

    /** An override that the server or the host set for the region check; null: none. */
    public interface AppConfig {
        Boolean getRestrictedRegionOverride();
    }

    /** An override that the server or the host set for the consent check; null: none. */
    public interface ConfigProvider {
        Boolean getConsentOverride();
    }

    /** The host's login: logout ends the user's session in the app. */
    public interface LoginService {
        void logout();
    }

    /** What the app's components read of the device and of each other. */
    public interface ComponentProvider {
        String getOaid();

        /** The device's id as the app's components know it (the crash reporter's device id). */
        String getComponentId();

        /** The main module's page of the debug panel, or null. */
        com.yao.guang.debugtools.model.DebugModel getDebugModel();

        /** true once the app's components have started (the user has accepted the agreement). */
        boolean isReady();

        /** How long the given splash config has been in force for this user: its rule holds while this is below the rule's interval. */
        int getIntervalValue(String code);
    }

    /** The device's advertising ids (OAID, CDID), and their encrypted form that requests carry. */
    public interface MdidService {
        MdidInfoBean getMdidInfo();

        String encryptId(String id);
    }

    /** The app's own info (version, device id, signature, name): refresh reads it again before a request. */
    public interface AppInfoProvider {
        void refresh();
    }

    public interface DeviceService {
        String getDeviceToken();

        String getAnonymousId();
    }

    /** Makes the controllers of ad requests for the framework's callers (H5 pages, the splash pair). */
    public interface AdProvider {
        /** A controller of the request, its events going to the listener. */
        unnamed.AdBaseController createAd(unnamed.AdLoader3 request, unnamed.AdEventListener listener);

        /** A controller of an ad shown in a view of the page, its size and place given by the JSON. */
        unnamed.AdBaseController createViewAd(android.app.Activity activity, org.json.JSONObject json,
                unnamed.AdEventListener listener);

        /** Shows the loaded ad of the controller the way the JSON asks. */
        void showAd(android.app.Activity activity, org.json.JSONObject json, unnamed.AdBaseController controller);

        /** Makes the controller of the request and starts its load. */
        unnamed.AdBaseController loadAd(unnamed.AdLoader3 request, unnamed.AdEventListener listener);

        /** true when the ad's source is one that the framework takes as its preferred one. */
        boolean isTargetSource(String sourceId);
    }

    public interface AdComponent {
        unnamed.AdBaseController createController(unnamed.AdLoader3 request);

        /** true when ads are closed for this position (the request then only tells its listener). */
        boolean isAdClosed(String position);
    }

    public interface AdConfig {
        /** The error code of a load that the H5 page retries through its pending action. */
        int getRetryErrorCode();
    }

    /** The host's reward flow: the outcome of a reward report. */
    public interface RewardComponent {
        void onRewardResult(boolean callAdDismiss, boolean recordSuccess);

        void onRewardTimeout();
    }

    public interface MainComponent {
        void notifyRewardStateChanged();
    }

    public interface AccountComponent {
        String getAccountId();
    }
}
