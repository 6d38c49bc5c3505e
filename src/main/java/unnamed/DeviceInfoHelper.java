/*
 * Null-guarded static facade over DeviceInfoProvider. Each method obtains a provider for the given
 * Context and forwards one query. When no provider can be obtained it returns null, or false for
 * the boolean checks, instead of throwing. The secondary id and secondary channel are fetched
 * through getSecondaryInstance; every other method uses getInstance. The two lookups can therefore
 * succeed or fail independently. No state is kept in this class.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class DeviceInfoHelper {
    public static String getDeviceIdentifier(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);

        if (provider == null) {
            return null;
        }

        return provider.getDeviceIdentifier();
    }

    public static String getAndroidId(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);

        if (provider == null) {
            return null;
        }

        return provider.getAndroidId();
    }

    public static String getDeviceModel(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);

        if (provider == null) {
            return null;
        }

        return provider.getDeviceModel();
    }

    public static String getSdkVersion(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);

        if (provider == null) {
            return null;
        }

        return provider.getSdkVersion();
    }

    /**
     * False here also covers the case where no provider exists, so callers cannot tell a missing
     * provider from a missing permission.
     */
    public static boolean hasPermissions(Context context, List<String> permissions) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);

        if (provider == null) {
            return false;
        }

        return provider.hasPermissions(permissions);
    }

    /**
     * The raw List is passed through from the provider; null means no provider could be obtained,
     * not that nothing was denied.
     */
    public static List getDeniedPermissions(Context context, List<String> permissions) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);

        if (provider == null) {
            return null;
        }

        return provider.getDeniedPermissions(permissions);
    }

    /**
     * This uses the secondary lookup rather than getInstance, so its null result is independent of
     * the primary-backed getters.
     */
    public static String getSecondaryId(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getSecondaryInstance(context);

        if (provider == null) {
            return null;
        }

        return provider.getSecondaryId();
    }

    /**
     * The instance is fetched only as a guard; the answer comes from the static isAvailable, so a
     * null provider yields false whatever that static method would say.
     */
    public static boolean isAvailable(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);

        if (provider == null) {
            return false;
        }

        return DeviceInfoProvider.isAvailable();
    }

    public static String getBrand(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);

        if (provider == null) {
            return null;
        }

        return provider.getBrand();
    }

    public static String getVersionName(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);

        if (provider == null) {
            return null;
        }

        return provider.getVersionName();
    }

    public static String getRegion(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);

        if (provider == null) {
            return null;
        }

        return provider.getRegion();
    }

    /**
     * This goes through the secondary lookup, like getSecondaryId.
     */
    public static String getSecondaryChannel(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getSecondaryInstance(context);

        if (provider == null) {
            return null;
        }

        return provider.getSecondaryChannel();
    }

    public static String getSerialNumber(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);

        if (provider == null) {
            return null;
        }

        return provider.getSerialNumber();
    }
}
