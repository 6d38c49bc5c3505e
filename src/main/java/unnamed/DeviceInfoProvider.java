/*
 * Wraps the application context in one lazily created, process-wide provider and answers device
 * and app questions from it. Most getters hand that context to DeviceInfo3 or DeviceUtils. Model,
 * brand, SDK level and serial come straight from android.os.Build. The permission checks ask
 * ContextCompat about each permission in turn.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The device facts behind DeviceInfoHelper: the app's device id, Android id, model, SDK level, brand, app version,
 * region, channel and which runtime permissions are still denied. One provider serves the whole process.
 */
public class DeviceInfoProvider {
    private static DeviceInfoProvider instance;

    private final Context context;

    private DeviceInfoProvider(Context context) {
        // Keeps only the application context, so the provider never holds on to an activity that
        // the first caller passed in.
        this.context = context.getApplicationContext();
    }

    public static synchronized DeviceInfoProvider getInstance(Context context) {
        // The first non-null context wins and later contexts are ignored; a null context before
        // anything was created returns null, so callers must handle a null provider.
        if (instance == null && context != null) {
            instance = new DeviceInfoProvider(context);
        }
        return instance;
    }

    /** The provider of the install's own id and channel (the same provider). */
    public static DeviceInfoProvider getSecondaryInstance(Context context) {
        return getInstance(context);
    }

    public static synchronized boolean isAvailable() {
        return instance != null;
    }

    public String getDeviceIdentifier() {
        return DeviceInfo3.getDeviceId(context);
    }

    public String getAndroidId() {
        return DeviceUtils.getAndroidId(context);
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public boolean hasPermissions(List<String> permissions) {
        // An empty list has nothing denied, so it counts as granted.
        return getDeniedPermissions(permissions).isEmpty();
    }

    public List<String> getDeniedPermissions(List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Anything other than PERMISSION_GRANTED counts as denied, and the result keeps the
            // input order.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public String getSecondaryId() {
        return DeviceInfo3.getStoredId();
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getVersionName() {
        return DeviceUtils.getAppVersionName(context);
    }

    public String getRegion() {
        return DeviceUtils.getCountryCode(context);
    }

    public String getSecondaryChannel() {
        return DeviceUtils.getChannel(context);
    }

    public String getSerialNumber() {
        return Build.SERIAL;
    }
}
