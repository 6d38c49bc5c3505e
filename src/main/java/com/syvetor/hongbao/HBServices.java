package com.syvetor.hongbao;

import android.app.Application;

import com.android.encode.encode24.AESUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import unnamed.AdLogConfigurator;
import unnamed.AdapterRegistry;
import unnamed.AppBootstrap;
import unnamed.AppConfig2;
import unnamed.AppEnvironment;
import unnamed.AppHelper;
import unnamed.AppInitializer;
import unnamed.AppLaunchTracker;
import unnamed.ActivityTracker;
import unnamed.ClassMappingRegistry;
import unnamed.DeviceUtils;
import unnamed.HostConfigManager;
import unnamed.RouteConfig;
import unnamed.ServiceRegistry;
import unnamed.StatsReporter;
import unnamed.StatsReporter2;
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
        cm.register(ComponentManager.MdidService.class, new Mdid());
        cm.register(ComponentManager.AppInfoProvider.class, () -> AppEnvironment.getInstance().refresh());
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

        @Override
        public String getUserId() {
            return AppHelper.getOrCreateStoredId();
        }

        @Override
        public UserInfo2 getUserInfo() {
            return null;
        }
    }

    /**
     * The ad SDK: before the agreement it is only pre-initialized (AppInitializer.preInit); init hands it the
     * config that AdLogConfigurator builds from the RouteConfig and fills the SDK's service registry.
     */
    static final class Ad implements ComponentManager.AdService {
        private boolean preInitState;
        private String testDeviceId;

        @Override
        public void setPreInitState(Application application, boolean preInit) {
            preInitState = preInit;
        }

        @Override
        public void preInit(Application application, RouteConfig routeConfig) {
            if (preInitState) {
                AppInitializer.preInit(application, AdLogConfigurator.getInstance().getOrBuildRequest(routeConfig));
            }
        }

        @Override
        public void init(Application application, RouteConfig routeConfig) {
            AppInitializer.init(application, AdLogConfigurator.getInstance().getOrBuildRequest(routeConfig));
            ClassMappingRegistry.registerAll();
            AdapterRegistry.registerAll();
            ServiceRegistry.initAll(application);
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
