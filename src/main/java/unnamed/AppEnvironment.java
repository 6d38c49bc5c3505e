package unnamed;

import com.blankj.utilcode.util.AppUtils;

import java.util.List;

/**
 * The app's own info that the signed requests carry: its version name, device id, signing certificate (SHA-1) and
 * name. Read once, and again after refresh() (the framework's AppInfoProvider).
 */
public final class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();

    private volatile boolean loaded;
    private String versionName;
    private String deviceId;
    private String signature;
    private String appName;

    private AppEnvironment() {
    }

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public synchronized void refresh() {
        versionName = AppUtils.getAppVersionName();
        deviceId = AppHelper.getOrCreateStoredId();
        List<String> signatures = AppUtils.getAppSignaturesSHA1();
        signature = signatures.isEmpty() ? "" : signatures.get(0);
        appName = AppUtils.getAppName();
        loaded = true;
    }

    private void ensureLoaded() {
        if (!loaded) {
            refresh();
        }
    }

    public String getVersionName() {
        ensureLoaded();
        return versionName;
    }

    public String getDeviceId() {
        ensureLoaded();
        return deviceId;
    }

    public String getSignature() {
        ensureLoaded();
        return signature;
    }

    public String getAppName() {
        ensureLoaded();
        return appName;
    }
}
