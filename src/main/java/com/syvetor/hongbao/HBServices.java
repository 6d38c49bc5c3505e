package com.syvetor.hongbao;

import android.app.Application;

import com.android.encode.encode24.AESUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.debugtools.model.DebugModel;

import cn.zenbedex.mobrisk.TDRisk;

import unnamed.AdConfigSource;
import unnamed.AdLogConfigurator;
import unnamed.AdapterRegistry;
import unnamed.AppBootstrap;
import unnamed.AppConfig2;
import unnamed.AppEnvironment;
import unnamed.AppHelper;
import unnamed.AppInitializer;
import unnamed.AppLaunchTracker;
import unnamed.BlackBoxManager;
import unnamed.ActivityTracker;
import unnamed.ClassMappingRegistry;
import unnamed.DeviceUtils;
import unnamed.HostConfigManager;
import unnamed.LoginManager;
import unnamed.MmkvManager;
import unnamed.PreLoadManager;
import unnamed.RouteConfig;
import unnamed.ServiceRegistry;
import unnamed.StatsReporter;
import unnamed.StatsReporter2;
import unnamed.UserApi;
import unnamed.UserInfo2;
import unnamed.UserSessionManager;

/**
 * The app's implementations of the framework services (ComponentManager), installed by HBApplication first
 * thing. Each hands on to the class of the app or the SDK that does the work.
 */
final class HBServices {

    private HBServices() {
    }

    static void install() {
        ComponentManager cm = ComponentManager.Companion.getInstance();
        Startup startup = new Startup();
        cm.register(ComponentManager.AppLaunchService.class, new AppLaunch());
        cm.register(ComponentManager.UserService.class, new User());
        cm.register(ComponentManager.UserProvider.class, new User());
        cm.register(ComponentManager.AdService.class, new Ad());
        cm.register(ComponentManager.StartupService.class, startup);
        cm.register(ComponentManager.ConfigService.class, () -> HostConfigManager.getInstance()
                .requestConfig(AppHelper.getApplication(), host -> { }));
        cm.register(ComponentManager.StatService.class, application -> {
            StatsReporter2.getInstance(application).syncConfig();
            StatsReporter.reportStartup(application);
        });
        cm.register(ComponentManager.LifecycleService.class, application -> ActivityTracker.getInstance().register(application));
        cm.register(ComponentManager.TaskService.class, startup::startTasks);
        cm.register(ComponentManager.AppService.class, new AppState());
        cm.register(ComponentManager.ActivityService.class, () -> null);
        cm.register(ComponentManager.ProviderRegistry.class, routeConfig -> AppBootstrap.getInstance().attach(routeConfig));
        cm.register(ComponentManager.AppProvider.class, () -> DeviceUtils.getChannel(AppHelper.getApplication()));
        cm.register(ComponentManager.AppConfig.class, () -> null);
        cm.register(ComponentManager.ConfigProvider.class, () -> null);
        Mdid mdid = new Mdid();
        cm.register(ComponentManager.MdidService.class, mdid);
        cm.register(ComponentManager.ComponentProvider.class, new Components(mdid));
        cm.register(ComponentManager.AppInfoProvider.class, () -> AppEnvironment.getInstance().refresh());
        cm.register(ComponentManager.DeviceService.class, new Device());
        // the login module's logout (LoginManager)
        cm.register(ComponentManager.LoginService.class, () -> LoginManager.getInstance().logout(AppHelper.getApplication(), null));
        // the app has no push channel: the account manager holds a push service that has nothing to do
        cm.register(IPushService.class, new IPushService() { });
        HBAdComponents.install(cm);
    }

    /** What the app's components read of the device and of each other. */
    static final class Components implements ComponentManager.ComponentProvider {
        private static final String CONFIG_SINCE_STORE = "splash_config_since";
        private static final long DAY_MS = 24L * 60 * 60 * 1000;
        private final Mdid mdid;

        Components(Mdid mdid) {
            this.mdid = mdid;
        }

        @Override
        public String getOaid() {
            return mdid.getMdidInfo().getOaid();
        }

        @Override
        public String getComponentId() {
            return AppHelper.getOrCreateStoredId();
        }

        @Override
        public DebugModel getDebugModel() {
            IMainBusinessService main = IMainBusinessService.get();
            return main != null ? main.getDebugModel() : null;
        }

        @Override
        public boolean isReady() {
            return AppInitializer.isInitialized();
        }

        /** Whole days since this user first had the given splash config (its first use is kept). */
        @Override
        public int getIntervalValue(String code) {
            MMKV store = MmkvManager.getInstance().getMmkv(CONFIG_SINCE_STORE);
            long now = System.currentTimeMillis();
            long since = store.decodeLong(code, 0L);
            if (since == 0L) {
                store.encode(code, now);
                since = now;
            }
            return (int) ((now - since) / DAY_MS);
        }
    }

    /** The device's OAID from the OAID SDK (asked once), and its encrypted form (the encode library's AES). */
    static final class Mdid implements ComponentManager.MdidService {
        private volatile MdidInfoBean info;

        @Override
        public MdidInfoBean getMdidInfo() {
            if (info == null) {
                MdidInfoBean bean = new MdidInfoBean();
                MdidSdkHelper.InitSdk(AppHelper.getApplication(), false, (supported, supplier) -> {
                    if (supported && supplier != null) {
                        bean.setOaid(supplier.getOAID());
                    }
                });
                info = bean;
            }
            return info;
        }

        @Override
        public String encryptId(String id) {
            if (id == null || id.isEmpty()) {
                return "";
            }
            try {
                return AESUtils.encrypt(id);
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * The device's ids that the requests carry (DeviceInfo3): the device-risk SDK's black-box token (the SDK's init
     * starts it) and the analytics' anonymous id (AppBootstrap's identify sets it).
     */
    static final class Device implements ComponentManager.DeviceService {
        @Override
        public String getDeviceToken() {
            return TDRisk.getBlackBox();
        }

        @Override
        public String getAnonymousId() {
            return SensorsDataAPI.sharedInstance().getAnonymousId();
        }
    }

    /** The launch: reported to the statistics server; a saved login (session) read back. */
    static final class AppLaunch implements ComponentManager.AppLaunchService {
        @Override
        public void openApp() {
            AppLaunchTracker.trackLaunch();
        }

        @Override
        public void restoreLogin() {
            UserSessionManager.getInstance().loadFromPrefs();
        }
    }

    static final class User implements ComponentManager.UserService, ComponentManager.UserProvider {
        @Override
        public void prefetchDeviceId() {
            AppHelper.getOrCreateStoredId();
        }

        @Override
        public String getAccessToken() {
            return UserSessionManager.getInstance().getSessionToken();
        }

        @Override
        public String getActivityChannel() {
            return DeviceUtils.getChannel(AppHelper.getApplication());
        }

        /** The id of the logged-in user; null before a login. */
        @Override
        public String getUserId() {
            UserInfo user = loggedInUser();
            return user != null ? user.getUserId() : null;
        }

        /** The logged-in user (its account made at ctime); null before a login. */
        @Override
        public UserInfo2 getUserInfo() {
            UserInfo user = loggedInUser();
            if (user == null) {
                return null;
            }
            UserInfo2 info = new UserInfo2();
            info.userId = user.getUserId();
            info.registerTime = user.getCtime();
            info.createTime = user.getCtime();
            return info;
        }

        /** The user that the SDK's login (UserApi: UserInfoManager) keeps. */
        private static UserInfo loggedInUser() {
            UserApi users = ServiceRegistry.get(UserApi.class);
            return users != null ? users.getUserInfo() : null;
        }
    }

    /**
     * The ad SDK: its service registry is filled at once; before the agreement the SDK is only pre-initialized
     * (AppInitializer.preInit), init hands it the config that AdLogConfigurator builds from the RouteConfig.
     */
    static final class Ad implements ComponentManager.AdService {
        private boolean preInitState;
        private boolean servicesRegistered;
        private String testDeviceId;

        @Override
        public void setPreInitState(Application application, boolean preInit) {
            preInitState = preInit;
        }

        @Override
        public void preInit(Application application, RouteConfig routeConfig) {
            registerServices(application);
            if (preInitState) {
                // the app that HBApplication published: AppBootstrap keeps the first one it saw (under Robolectric
                // each test starts a new Application in the same JVM)
                AppInitializer.preInit(AppHelper.getApplication(),
                        AdLogConfigurator.getInstance().getOrBuildRequest(routeConfig));
            }
        }

        @Override
        public void init(Application application, RouteConfig routeConfig) {
            registerServices(application);
            AppInitializer.init(AppHelper.getApplication(), AdLogConfigurator.getInstance().getOrBuildRequest(routeConfig));
            // the device-risk SDK, whose black-box token the requests carry (the device service)
            BlackBoxManager.initialize(AppHelper.getApplication());
            // the ad platform registry, made with the app's config (it starts the platforms' SDKs); then the preload
            // list's positions are loaded ahead, and the ad pools refilled
            AdConfigSource.getInstance(AppInitializer.getConfig());
            PreLoadManager.getInstance().preload();
        }

        /** The SDK's own services (ServiceRegistry), which its classes use from the first request on. */
        private void registerServices(Application application) {
            if (!servicesRegistered) {
                servicesRegistered = true;
                ClassMappingRegistry.registerAll();
                AdapterRegistry.registerAll();
                ServiceRegistry.initAll(application);
            }
        }

        @Override
        public int getSDKVersionCode() {
            AppConfig2 config = ServiceRegistry.get(AppConfig2.class);
            return config != null ? config.getSDKVersionCode() : 0;
        }

        @Override
        public String getSDKVersionName() {
            return AppInitializer.getRequestBuilder().getVersion();
        }

        @Override
        public void setTestDeviceId(String deviceId) {
            testDeviceId = deviceId;
        }
    }

    /** The start: a new launch tracked from attach on; finishStartup records the launch's length. */
    static final class Startup implements ComponentManager.StartupService {
        private boolean tasksStarted;

        @Override
        public void attach(Application application) {
            AppLaunchTracker.reset();
        }

        @Override
        public void finishStartup() {
            AppLaunchTracker.recordLaunchDuration();
        }

        void startTasks() {
            tasksStarted = true;
        }
    }

    /** Foreground and background, handed on to the app's main-business service. */
    static final class AppState implements ComponentManager.AppService {
        private volatile boolean foreground;

        @Override
        public void onAppForeground() {
            foreground = true;
            IMainBusinessService main = IMainBusinessService.get();
            if (main != null) {
                main.onAppForeground();
            }
        }

        @Override
        public void onAppBackground() {
            foreground = false;
            IMainBusinessService main = IMainBusinessService.get();
            if (main != null) {
                main.onAppBackground();
            }
        }

        @Override
        public void onAppForegroundThrottled() {
            onAppForeground();
        }

        @Override
        public void onAppBackgroundThrottled() {
            onAppBackground();
        }

        @Override
        public boolean shouldSkipNavigation() {
            return false;
        }
    }
}
