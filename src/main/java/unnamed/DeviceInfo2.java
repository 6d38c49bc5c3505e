/*
 * Static helpers that read locale, display, network, clipboard, time zone and telephony state from
 * Android system services. Each helper resolves its service name or format through
 * StringDecoder.decode and returns a default when a lookup fails. Two results are cached in static
 * fields: the reflected dimension in cachedDimension, where -1 means not yet read, and the IMEI in
 * cachedImei, which stays null until a read succeeds. getNetworkKind and isCustomRom classify the
 * device through DeviceRomDetector checks, and applyReflectedDimensionHeight reuses
 * getReflectedDimension.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo2 {

    private static String cachedValue = "";

    /**
     * Result codes for getNetworkKind: 1 is the default, 2 means a manufacturer match and 3 a
     * brand match; 4 to 6 are never returned by it.
     */
    public static final int KIND_2 = 2;
    /**
     * -1 marks the dimension as unread, and it stays -1 after a failed lookup.
     */
    private static int cachedDimension = -1;
    public static final int KIND_4 = 4;

    /**
     * 缓存的 IMEI
     */
    private static String cachedImei;

    public static final int KIND_1 = 1;

    public static final int KIND_6 = 6;

    public static final int KIND_3 = 3;

    public static final int KIND_5 = 5;
    /**
     * 获取国家码
     */
    public static String getCountryCode(Context context) {
        // The locale is read up front because both the SIM path and the fallback format its
        // language.
        Locale locale = Locale.getDefault();
        String countryCode = null;
        try {
            TelephonyManager telManager = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null != telManager) {
                // A non-empty SIM country is combined with the lowercased locale language through
                // the decoded format pattern.
                countryCode = telManager.getSimCountryIso();
                if (null != countryCode && !countryCode.equals("")) {
                    countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(),
                            countryCode.toLowerCase());
                }
            }
        } catch (Throwable tr) {
            // 忽略，改用系统语言环境
        }
        // Covers a missing SIM, an empty ISO code and any exception in the telephony lookup:
        // language and country then both come from the default locale.
        if (null == countryCode || countryCode.equals("")) {
            countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase());
        }

        if (null == countryCode) {
            countryCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return countryCode;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Width in pixels of the default display; there is no null check, so the context must
        // resolve the window service.
        return ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay()
                .getWidth();
    }

    /**
     * 根据设备标识返回类型
     */
    public static int getNetworkKind() {
        // The manufacturer is checked before the brand, so a device matching both gets KIND_2.
        if (DeviceRomDetector.isManufacturerMatch()) {
            return DeviceInfo2.KIND_2;
        } else if (DeviceRomDetector.isBrandMatch()) {
            return DeviceInfo2.KIND_3;
        } else {
            return DeviceInfo2.KIND_1;
        }

    }

    /**
     * 通过反射调用静态方法取值，失败时返回默认值
     */
    private static String invokeStringGetter(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = c.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            value = (String) (get.invoke(c, key, defaultValue));
        } catch (Exception e) {
            // 返回默认值
        }
        return value;
    }



    /**
     * 通过反射取得资源 id 并读取其尺寸（结果缓存）
     */
    public static int getReflectedDimension(Context context) {
        // The cached value is returned once set; after a failure it is still -1, so the next call
        // tries again.
        if (cachedDimension != -1)
            return cachedDimension;
        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An instance is created so the field value can be read; its toString is parsed as a
            // resource id, e.g. 123 becomes id 123, whose pixel size is then cached.
            Object instance = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int resourceId = Integer.parseInt(field.get(instance).toString());
            cachedDimension = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedDimension;
    }

    /**
     * 获取屏幕分辨率
     */
    public static String getScreenSize(Context context) {
        // The default display fills the metrics, and the result joins width and height with a
        // decoded separator.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay()
                .getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }

    /**
     * The context is not used; the id comes from the ComponentManager singleton's provider.
     */
    public static String getComponentId(Context context) {
        return ComponentManager.Companion.getInstance()
                .getProvider().getComponentId();
    }

    /**
     * 获取 sim 国家码
     */
    public static String getSimCountry(Context context) {
        String countryCode = null;
        try {
            TelephonyManager telManager = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null != telManager) {
                // If getSimCountryIso returned null, toLowerCase would throw; the catch below
                // leaves countryCode null, and the locale fallback then applies.
                countryCode = telManager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable tr) {
            // 忽略，改用系统语言环境
        }
        // A SIM ISO of "CN" gives "cn"; with no SIM, or on failure, the default locale's country
        // is used instead.
        if (null == countryCode || countryCode.equals("")) {
            Locale locale = Locale.getDefault();
            countryCode = locale.getCountry().toLowerCase();
        }
        return countryCode;
    }


    /**
     * 获取 sim 运营商
     */
    public static String getSimOperator3(Context context) {
        // The decoded default is kept when the context or service is null or the lookup throws;
        // otherwise whatever getSimOperator returns replaces it, even an empty string.
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (tm != null) {
                    simOperator = tm.getSimOperator();
                }
            }
        } catch (Throwable e) {
            // 保留默认值
        }
        return simOperator;
    }





    /**
     * 是否连接wifi
     */
    public static boolean isWifiConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // Returns true only for an active network that is connected and of type WIFI;
                    // any exception is logged and gives false.
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 按资源名查找尺寸，找不到时返回 0（px）
     */
    public static int getDimensionByName(Context context) {
        int resourceId = 0;
        // The first lookup only tests whether the resource exists; a 0 id means the method returns
        // 0.
        int rid = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (rid != 0) {
            // The id is resolved again with its own decoded name, type and package, and that
            // resource's pixel size is returned.
            resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context.getResources().getDimensionPixelSize(resourceId);
        } else
            return 0;
    }

    /**
     * 将反射取得的尺寸设为 view 的高度（仅 API 19 及以上）
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void applyReflectedDimensionHeight(Context context, View view) {
        // Below API 19 the view is left unchanged, and so is a view with no layout params.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int dimension = getReflectedDimension(context);
            if (params != null) {
                // When the reflection failed, dimension is -1, which as a height equals
                // ViewGroup.LayoutParams.MATCH_PARENT.
                params.height = dimension;
                view.setLayoutParams(params);
            }
        }
    }


    /**
     * 将内容复制至系统粘贴板
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Replaces the clipboard text; there is no catch here, so a null service throws.
        clipboard.setText(text);
    }


    /**
     * 获取时区 ID
     */
    public static String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        // A region ID such as "Asia/Shanghai".
        return tz.getID();
    }

    /**
     * 是否连网
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                // The application context is used for the service lookup; only NoSuchFieldError is
                // caught, so other exceptions reach the caller.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        return true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    /**
     * 获取剪切板的内容
     */
    public static CharSequence getClipboardText(Context context) {
        CharSequence text = null;
        try {
            ClipboardManager manager = (ClipboardManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Null when the clipboard holds no text or the lookup throws.
            text = manager.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 获取时区名字
     */
    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        // The short standard-time name, because daylight is passed as false.
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * 任一设备标识匹配时返回 true
     */
    public static boolean isCustomRom() {
        // Stops at the first true check, in the order written.
        return DeviceRomDetector.isRomPropertyMatch() || DeviceRomDetector.isBrandOrVendor()
                || DeviceRomDetector.isKnownBoardOrVersionMatch() || DeviceRomDetector.isBrandMatch()
                || DeviceRomDetector.modelContainsMarker() || DeviceRomDetector.modelContainsSecondMarker()
                || DeviceRomDetector.isManufacturerMatch();
    }

    /**
     * 获取设备网络类型
     */
    public static String getNetworkTypeName(Context context) {
        String netType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                // No active network gives an empty string, as does an exception raised before
                // netType is set.
                return "";
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                switch (networkInfo.getSubtype()) {
                    // The first case group covers second-generation mobile subtypes and the second
                    // group third-generation ones; every other subtype, LTE included, falls to the
                    // default.
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                // Any connected type other than WIFI or MOBILE gets its own decoded label.
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * 检查权限，未授予时发起请求
     *
     * @param activity 当前页面
     */
    public static void requestRequiredPermissions(Activity activity) {
        // Runtime permissions exist only from API 23, so older devices and a null activity skip
        // the check.
        if (null != activity && Build.VERSION.SDK_INT >= 23) {

            String required = StringDecoder.decode(new byte[]{}, new byte[]{});
            int permission = ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                    required);

            if (permission != PackageManager.PERMISSION_GRANTED) {

                // Request code 0; the result arrives in the activity's onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, new String[]{required}, 0);
            }
        }
    }

    /**
     * 获取 IMEI
     */
    public static String getDeviceImei(Context context) {
        // From Android Q (API 29) onward an empty string is returned without touching telephony.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        } else {
            // Returns an empty string when AppSettings3 reports a setting, before the cache is
            // read.
            if (AppSettings3.getInstance().hasSetting())
                return "";
            if (cachedImei != null) {
                return cachedImei;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null != telephonyManager && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                // Reached only with the permission granted; a null result stays uncached, so a
                // later call queries again.
                cachedImei = telephonyManager.getDeviceId();
            }
            // Null when the service is missing or the permission is not granted and nothing was
            // cached.
            return cachedImei;
        }
    }
}
