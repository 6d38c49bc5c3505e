/*
 * Sets up the app's analytics, crash, ad, routing and startup services in stages, all through one
 * shared instance. init prepares storage, Umeng pre-init, logging and lifecycle tracking. attach
 * stores the route config, pre-initializes ads and startup, and registers Sensors super
 * properties. It also runs the full initApp at once when a stored setting is already true. start
 * runs initApp on demand, records that setting and enables Sensors collection. attach must come
 * before start, because initRouting and initSensors both write into routeConfig.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppBootstrap {
    public static AppBootstrap getInstance() {
        return INSTANCE;
    }
    /**
     * Taken from the holder class, so both fields refer to the same object, built when the holder
     * class is initialized.
     */
    private static final AppBootstrap INSTANCE = InstanceHolder.get();
    /**
     * Static and shared: it is set by attach when the stored setting is true, or by start, and
     * lets start return early if initApp has already run.
     */
    private static boolean initialized = false;

    /**
     * Read once when the instance is built, so whatever AppHelper returns at that moment is kept
     * for the life of the object.
     */
    private final Application application = AppHelper.getApplication();

    private RouteConfig routeConfig;

    public void init() {
        MmkvManager.getInstance().init();
        initUmengSdk();
        initLogger();
        ActivityLifecycleTracker.getInstance().registerLifecycleCallbacks(application);
    }

    /**
     * The config is stored first because initRouting writes mainActivityClass into it a few lines
     * later; a null config fails there.
     */
    public void attach(RouteConfig config) {
        this.routeConfig = config;
        ComponentManager.Companion.getInstance().getAppLaunchService().openApp();

        DisplayBitmapUtils.initIfNeeded(application);
        SensorsTracker2.initAnalytics(application);
        // Inside the background task, the device-id prefetch is handed on with post, while the
        // secure preferences preload runs directly in that task.
        BackgroundExecutor.execute(()-> {
            BackgroundExecutor.post(()-> {
                ComponentManager.Companion.getInstance().getUserService().prefetchDeviceId();
            });
            SecurePrefs.preload();
        });
        initRouting();
        //神策公共属性
        try {
            // A JSONException from either put skips the registerSuperProperties call entirely, so
            // no super properties are set.
            JSONObject sensorsId = new JSONObject();
            sensorsId.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), ComponentManager.Companion.getInstance().getAdService().getSDKVersionCode());
            sensorsId.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), ComponentManager.Companion.getInstance().getAdService().getSDKVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(sensorsId);
        } catch (JSONException ex) {

        }
        // When the setting was already marked true by start on an earlier run, full initialization
        // happens here, and the later start call returns without repeating it.
        if (AppSettings3.getInstance().getBoolFalseSetting()) {
            initialized = true;
            initApp();
        }
        // Runs whether or not initApp ran above.
        startComponents();
    }

    public void start() {
        if (initialized) {
            return;
        }
        // The flag is set and the setting stored before initApp, so a second call, or attach on
        // the next launch, takes the early path instead.
        initialized = true;
        AppSettings3.getInstance().markFlagTrue();
        initApp();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        String oaid = DeviceInfo3.resolveStoredOaid(AppHelper.getApplication());
        // The identity is set again here, after collection has been enabled; initApp has already
        // called identify once with the same value.
        SensorsDataAPI.sharedInstance().identify(AdConfig7.configKey41 + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
    }

    public void finishStartup() {
        ComponentManager.Companion.getInstance().getStartupService().finishStartup();
    }

    private void initRouting() {
        // The stored id becomes the ad test device only in debug builds and only when it is
        // non-empty.
        if (DebugFlags.isDebug()) {
            String debugModel = DeviceInfo3.getStoredId();
            if (!TextUtils.isEmpty(debugModel)) {
                ComponentManager.Companion.getInstance().getAdService().setTestDeviceId(debugModel);
            }
        }
        // The pre-init state is set to true before preInit here; initSensors later sets it to
        // false before the full init.
        ComponentManager.Companion.getInstance().getAdService().setPreInitState(application, true);
        new FeatureInitializer().initialize();
        routeConfig.mainActivityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdService().preInit(application, routeConfig);
        ComponentManager.Companion.getInstance().getStartupService().attach(application);
    }

    private void initApp() {
        initSensors();
        initUmengCrash();
        // Login is restored only when an access token exists and the stored date has not expired;
        // otherwise the app is opened without it.
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserService().getAccessToken())) {
            if (!AppSettings3.getInstance().isDateExpired()) {
                ComponentManager.Companion.getInstance().getAppLaunchService().restoreLogin();
            }
        }
        //请求打开app
        ComponentManager.Companion.getInstance().getAppLaunchService().openApp();
        ComponentManager.Companion.getInstance().getConfigService().fetchConfig();
        String oaid = DeviceInfo3.resolveStoredOaid(AppHelper.getApplication());
        SensorsDataAPI.sharedInstance().identify(AdConfig7.configKey41 + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        try {
            JSONObject properties = new JSONObject();
            if (!TextUtils.isEmpty(oaid)) {
                // Example: an oaid ending in "A" gives 'a', which is stored as is and also mapped
                // through charToSlot; the full oaid goes through codeToSlot.
                char lastOaid = Character.toLowerCase(oaid.charAt(oaid.length() - 1));
                properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), lastOaid);
                properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), CodeUtils.charToSlot(lastOaid));
                properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), CodeUtils.codeToSlot(oaid));
            }
            properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), Build.MANUFACTURER);
            SensorsTracker2.setProfile(properties, true);
        } catch (Exception e) {

        }
        ComponentManager.Companion.getInstance().getLifecycleService().register(application);
        new OverScroller(AppHelper.getApplication());
    }

    private void startComponents() {
        ComponentManager.Companion.getInstance().getTaskService().start();
    }

    private void initSensors() {
        // The activity channel is preferred; the channel read from the package is the fallback
        // when it is empty.
        String openId = ComponentManager.Companion.getInstance().getUserService().getActivityChannel();
        if (TextUtils.isEmpty(openId)) {
            openId = ChannelReader2.getChannel(AppHelper.getApplication());
        }
        try {
            JSONObject sensorsId = new JSONObject();
            sensorsId.put(StringDecoder.decode(new byte[]{}, new byte[]{}), openId);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                new byte[]{}), sensorsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ComponentManager.Companion.getInstance().getAdService().setPreInitState(application, false);
        routeConfig.mainActivityClass = MainActivity.class;
        // The full ad init uses the same routeConfig that preInit used in initRouting, again with
        // MainActivity as the main screen.
        ComponentManager.Companion.getInstance().getAdService().init(application, routeConfig);
        ComponentManager.Companion.getInstance().getStatService().init(AppHelper.getApplication());
        // Startup is finished only on the initApp path, after ads and stats are initialized.
        finishStartup();
    }


    private void initUmengSdk() {
        UMConfigure.setLogEnabled(DebugFlags.isDebug());
        String umengId = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // String.valueOf turns a null channel into the text "null" rather than passing null on.
        String channelId = String.valueOf(ChannelReader2.getChannel(application));
        UMConfigure.preInit(application, umengId, channelId);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initUmengCrash() {
        String channelId = String.valueOf(ChannelReader2.getChannel(AppHelper.getApplication()));
        String vu = Integer.toString(AppUtils2.getAppVersionCode(AppHelper.getApplication(),
            AppHelper.getApplication().getPackageName()));
        String vn = AppUtils2.getAppVersionName(AppHelper.getApplication(),
            AppHelper.getApplication().getPackageName());
        // Debug builds take the version from a stored setting; other builds use the fixed
        // configVersion. The crash callback below appends this same value.
        String vc = Integer.toString(DebugFlags.isDebug() ? AppSettings3.getInstance().getParsedIntSetting() :
            AdConfig7.configVersion);
        String umengAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(AppHelper.getApplication(), umengAppKey, channelId, UMConfigure.DEVICE_TYPE_PHONE, AdConfig7.configKey60);
        UMCrash.setAppVersion(vn, vc, vu);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{},
                    new byte[]{}) + vc;
            }
        });
        DiagnosticLogger.getInstance().uploadReport(channelId, vn, vc);
    }

    private void initLogger() {
        // No thread info and no method frames are printed; the tag comes from the decoded text.
        ConfigBuilder initBuilder = ConfigBuilder.newBuilder()
            .setShowThread(false)
            .setMethodCount(0)
            .setMethodOffset(7)
            .setTag(StringDecoder.decode(new byte[]{},
                new byte[]{}))
            .build();
        L.addAdapter(new DiscardLogCallback(initBuilder) {
            @Override
            public boolean shouldLog(int priority, @Nullable String tag) {
                // Every log call is dropped outside debug builds, whatever its priority or tag.
                return DebugFlags.isDebug();
            }
        });
    }

    /**
     * Private, so the only instance is the one created by InstanceHolder.
     */
    private AppBootstrap() {
    }

    public static class InstanceHolder {

        private static final AppBootstrap INSTANCE = new AppBootstrap();

        private InstanceHolder() {
        }

        public static AppBootstrap get() {
            return INSTANCE;
        }
    }
}
