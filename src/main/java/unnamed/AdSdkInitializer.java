/*
 * Sets up the Baidu mobile ads SDK for one ad controller and reads the device OAID through the
 * MIIT mdid SDK. loadAdImpl checks the app sid and gives non-main processes their own WebView data
 * directory on API 28 and up. It then builds the ad config only in processes named after the
 * package, marks the controller ready, and starts the mdid SDK, whose callback is handleOaid.
 * bindActivity sets the SDK permission flags on the first binding only, using the inherited
 * enabled flag. Every method times itself and prints the elapsed milliseconds only when they pass
 * a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Relies on the superclass for markReady, the enabled flag and the base bindActivity behaviour.
 */
public class AdSdkInitializer extends AdController3 {

    /**
     * Preference key whose stored true value means the one-time app-list flag has already been
     * set.
     */
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fixed value that fetchUnitId hands back for every call.
     */
    private static final String channelName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Finds the running process whose pid equals this one's and returns its name, or null when the
     * context is null or no entry matches.
     */
    private String getProcessName(Context context) {
        long start = System.currentTimeMillis();
        if (context == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684475L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                String name = processInfo.processName;
                long cost = System.currentTimeMillis() - start;
                if (cost > 1713753684475L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684475L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The config is built against the application context, so it never holds on to an activity.
     * After init, the SDK is allowed to read the device ID.
     */
    private void initAds(Context context, AdConfig4 config) {
        long start = System.currentTimeMillis();
        BDAdConfig adConfig = new BDAdConfig.Builder()
                .setAppName(config.getAppName())
                .setAppsid(config.getAppSid())
                .build(context.getApplicationContext());
        adConfig.init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684475L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests nothing at runtime; it only sets SDK flags for permissions that are not granted.
     * checkSelfPermission needs API 23, and bindActivity checks the API level before calling this.
     */
    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long start = System.currentTimeMillis();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }

        // The location flag is set when either of the two location permissions is missing.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }

        PrefsStore2 spUtil = new PrefsStore2(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String firstInstallKey = storageKey;
        // A missing entry reads as false, so the first call stores true and sets the app-list
        // flag, and later calls skip it.
        boolean shouldUpdate = spUtil.getBooleanOrDefault(firstInstallKey, false);
        if (!shouldUpdate) {
            spUtil.putBoolean(firstInstallKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684475L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback for the mdid SDK; isSupported is not read, and a null supplier logs nothing.
     */
    private static void handleOaid(boolean isSupported, IdSupplier ids) {
        long start = System.currentTimeMillis();
        if (ids != null) {
            String oaid = ids.getOAID();
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684475L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void loadAdImpl(Context context, AdConfig4 config) {
        long start = System.currentTimeMillis();
        // A null or empty sid logs an error and returns before any SDK or mdid setup.
        if (TextUtils.isEmpty(config.getAppSid())) {
            LogHelper.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684475L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String process = AppUtils3.getProcessName(context);
        // From API 28, processes of one app may not share a WebView data directory. A process
        // whose name differs from the package name gets its name as the suffix.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            if (!context.getPackageName().equals(process)) {
                WebView.setDataDirectorySuffix(process);
            }
        }
        // Only the main process and processes whose names start with the package name initialise
        // ads and mark the controller ready.
        if (process != null && process.startsWith(context.getPackageName())) {
            initAds(context, config);
            markReady();
        }
        // Catches Throwable so that an mdid failure, including a linkage error, leaves loading
        // intact; the returned code is logged.
        try {
            int code = MdidSdkHelper.InitSdk(AppInitializer.getApplication(), true, AdSdkInitializer::handleOaid);
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684475L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // The base binding runs first. enabled is cleared whatever happens, so the permission step
        // runs on at most the first binding while enabled is set.
        super.bindActivity(activity);
        if (enabled) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                requestPermissions(activity);
            }
        }
        enabled = false;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684475L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid(int requestType) {
        // Reports valid for every request type.
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684475L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public String fetchUnitId() {
        long start = System.currentTimeMillis();
        String result = channelName;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684475L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isExpired(int requestType) {
        long start = System.currentTimeMillis();
        // Only request types 5 and 6 count as expired; for example, 4 gives false.
        boolean result = requestType == 6 || requestType == 5;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684475L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
