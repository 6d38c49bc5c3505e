/*
 * Gathers device, network, telephony, screen, location and app-package facts through static
 * methods. Most of them fetch a system service by a decoded name and return a default value when
 * the service, a permission or the call fails. Several results are kept in static fields (IMEI,
 * MAC address, device id, last location, first install time, the large-screen flag), so a later
 * call returns the stored value without querying the system again. Device ids resolve in order:
 * AppConfig2 from ServiceRegistry, then ClipboardValueCache sources in debug mode, then the cache,
 * then getDeviceId. getUserAgent and getSystemProperty return null until initUserAgent's
 * background task has stored them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

// 设备信息工具类
// 各方法在耗时超过阈值时打印耗时
public class DeviceInfo {
    
    /**
     * Evaluated once when the class loads, so it reflects the running platform level for the whole
     * process lifetime.
     */
    public static final boolean supportsKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    
    /**
     * Null means no lookup has been stored yet; an empty string is a stored result too, so getImei
     * returns it from the cache without retrying.
     */
    private static String cachedImei = null;
    /**
     * Filled by getMacAddress with any non-null result, including an empty string, after which the
     * platform-specific lookups are never repeated.
     */
    private static String cachedMacAddress = null;
    /**
     * Shared by getDeviceId and resolveDeviceId; while it stays null both of them query again on
     * the next call.
     */
    private static String cachedDeviceId;
    /**
     * Written by the background task started in initUserAgent, or directly through setUserAgent;
     * null until one of them runs.
     */
    private static String userAgent;
    /**
     * Written alongside userAgent by the same background task, from a system property whose key is
     * decoded at run time.
     */
    private static String systemProperty;
    /**
     * Holds longitude at index 0 and latitude at index 1; only a non-null array is stored, so a
     * failed lookup is retried on the next call.
     */
    private static double[] lastLocation;
    /**
     * Zero means unknown, and getFirstInstallTime only trusts values greater than zero, so a
     * failed lookup that stores 0 is retried later.
     */
    private static long firstInstallTime;
    /**
     * Meaningful only once largeScreenChecked is true; isLargeScreen sets both.
     */
    private static boolean largeScreen;
    private static boolean largeScreenChecked;
    /**
     * Set by initUserAgent once it has scheduled the background fill, not once the fill finishes.
     */
    private static boolean initialized;
    
    /**
     * 是否连接 网络
     */
    public static boolean isNetworkConnected(Context context) {
        // Start of the elapsed-time measurement that the block at the end of the method compares
        // against its threshold.
        long startTime = System.currentTimeMillis();
        boolean network_status = false;
        if (context != null) {
            try {
                // The service name is decoded at run time; the cast to ConnectivityManager is what
                // lets the active network be read.
                ConnectivityManager cm = (ConnectivityManager)
                        context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    // A null NetworkInfo means no active network, and the flag stays false.
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    if (ni != null && ni.isConnected()) {
                        network_status = true;
                    }
                }
            } catch (Exception e) {
                // Any failure while querying the service leaves the result false instead of
                // propagating.
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return network_status;
    }
    
    /**
     * WIFI 是否连接
     */
    public static boolean isWifiConnected(Context context) {
        long startTime = System.currentTimeMillis();
        // True only when a network is active, connected and its type is TYPE_WIFI; a connected
        // mobile network still gives false.
        boolean network_status = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager)
                        context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    if (ni != null && ni.isConnected() && ni.getType() == ConnectivityManager.TYPE_WIFI) {
                        network_status = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return network_status;
    }
    
    /**
     * Reads the height of the default display in pixels; a null context or a null WindowManager
     * throws, since neither is checked here.
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // DisplayMetrics is filled in place by getMetrics, so dm holds the display values only
        // after this line.
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }
    
    /**
     * Same steps as getScreenHeight, returning widthPixels instead.
     */
    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }
    
    /**
     * Prefers the SIM's ISO country code and otherwise falls back to the default locale's country,
     * lower-cased.
     */
    public static String getCountryCode(Context mContext) {
        long startTime = System.currentTimeMillis();
        String countryCode = null;
        try {
            // Any Throwable from the telephony lookup is swallowed, leaving countryCode null so
            // the locale fallback below applies.
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                countryCode = tm.getSimCountryIso();
            }
        } catch (Throwable e) {
        }
        
        // Both null and empty SIM results take the fallback; for example a device without a SIM in
        // a US-English locale gets "us" from Locale.getDefault().
        if (countryCode == null || countryCode.equals("")) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countryCode;
    }
    
    /**
     * Builds a language-and-country string from the default locale's language and, when available,
     * the SIM country; otherwise the locale's own country is used.
     */
    public static String getLocaleString(Context mContext) {
        long startTime = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        
        String countryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                countryCode = tm.getSimCountryIso();
                // Only a non-empty SIM country is combined with the language, through a format
                // pattern decoded at run time.
                if (countryCode != null && !countryCode.equals("")) {
                    countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), countryCode.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        
        // Reached when there is no telephony service, no SIM country, or the lookup threw; the
        // locale country replaces the SIM country.
        if (countryCode == null || countryCode.equals("")) {
            countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        
        // String.format never returns null, so this fallback is reached only if the decoded
        // pattern path above produced null.
        if (countryCode == null) {
            countryCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countryCode;
    }
    
    /**
     * Reads an integer from Settings.Secure under a decoded key, defaulting to 0 when the key is
     * absent; any non-zero value counts as set.
     */
    public static boolean isSecureFlagSet(Context mContext) {
        long startTime = System.currentTimeMillis();
        int value;
        try {
            value = Settings.Secure.getInt(
                    mContext.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0
            );
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = value != 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Returns this package's versionCode from PackageManager, or 0 if the lookup throws.
     */
    public static int getVersionCode(Context mContext) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }
    
    /**
     * Returns this package's versionName, or an empty string if the lookup throws.
     */
    public static String getVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
            //获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }
    
    /**
     * Delegates to the utilcode PhoneUtils check; if that throws, the SIM is reported as ready
     * rather than missing.
     */
    public static boolean isSimCardReady() {
        long startTime = System.currentTimeMillis();
        boolean ready;
        try {
            ready = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Failure path returns true, so callers treat an error the same as a ready SIM.
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }
    
    /**
     * Returns the subscriber id only for apps targeting below Q that hold the permission named by
     * the decoded string; otherwise a decoded default value.
     */
    public static String getSubscriberId2(Context mContext) {
        long startTime = System.currentTimeMillis();
        // The check is on the app's targetSdkVersion, not the device's SDK level, so an app
        // targeting Q or later always takes the warning branch even on older devices.
        if (mContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(mContext, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getSubscriberId is called without a null check on tm, so a missing telephony service
            // would throw here.
            String subscriberId = tm.getSubscriberId();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return subscriberId;
        }
        // Shared fallback for both the Q-target branch and the missing-permission branch.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * On KitKat and later, looks up this app's uid and package name and asks AppOpsManager for the
     * mode of an operation named by a decoded string; before KitKat it returns true.
     */
    public static boolean isAppOpAllowed(Context mContext) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int state;
            try {
                ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                // Only the mode returned by this second check is compared with MODE_ALLOWED;
                // checkOpNoThrow reports a mode instead of throwing on denial.
                state = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
            } catch (Exception e) {
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753683928L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Modes such as MODE_IGNORED or MODE_ERRORED all map to false; only MODE_ALLOWED gives
            // true.
            boolean result = state == AppOpsManager.MODE_ALLOWED;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    
    /**
     * Computes the screen size class from the current configuration without caching; isLargeScreen
     * wraps it with a cache.
     */
    private static boolean checkLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        final int screenLayout = context.getResources().getConfiguration().screenLayout;
        // The size constants are ordered small=1, normal=2, large=3, xlarge=4, so masking and
        // comparing with LARGE accepts large and xlarge; for example an xlarge tablet gives 4 >=
        // 3, true.
        boolean large = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return large;
    }
    
    /**
     * Memoizes checkLargeScreen: the first call computes and stores the flag, every later call
     * returns it regardless of the context passed or any configuration change since.
     */
    public static boolean isLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        if (largeScreenChecked) {
            boolean cached = largeScreen;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // The checked flag is raised before the value is computed, so if checkLargeScreen threw,
        // later calls would return the default false.
        largeScreenChecked = true;
        final boolean large = checkLargeScreen(context);
        largeScreen = large;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return large;
    }
    
    /**
     * Returns the most accurate last-known fix among enabled providers as [longitude, latitude],
     * or null when permission, location services or any fix is missing.
     */
    public static double[] getLastLocation(Context mContext) {
        long startTime = System.currentTimeMillis();
        if (null != lastLocation) {
            double[] cached = lastLocation;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        
        // Below M runtime permissions do not apply, so the permission check is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returns null only when both decoded permissions are denied; holding either one is
            // enough to continue.
            if (ContextCompat.checkSelfPermission(mContext, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mContext, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753683929L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        
        // If neither provider checked by isLocationEnabled is on, no providers are queried and
        // null is returned without caching.
        if (!isLocationEnabled(mContext)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        LocationManager locationManager = (LocationManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        Location bestLocation = null;
        // getProviders(true) yields only enabled providers; each may still have no last-known
        // location, which is skipped.
        for (String provider : locationManager.getProviders(true)) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // Lower accuracy means a smaller error radius, so the smallest wins; for example fixes
            // with 50 and 20 leave the 20 one as bestLocation.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        
        if (bestLocation != null) {
            // Stored longitude first, so index 0 is longitude and index 1 latitude; later calls
            // return this same array instance.
            lastLocation = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            double[] result = lastLocation;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
    
    /**
     * True when either of two providers named by decoded strings is enabled; a null
     * LocationManager would throw here.
     */
    private static boolean isLocationEnabled(Context mContext) {
        long startTime = System.currentTimeMillis();
        LocationManager locationManager = (LocationManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean firstEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean secondEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        boolean enabled = firstEnabled || secondEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }
    
    /**
     * Shortcut for checkProcessName with trueForOddChars set, so an odd final character yields
     * true.
     */
    public static boolean isProcessNameOk() {
        long startTime = System.currentTimeMillis();
        boolean result = checkProcessName(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Splits devices into two groups by the parity of the last character of the id from
     * DeviceInfoJson, and maps the groups to true or false by the argument.
     */
    public static boolean checkProcessName(boolean trueForOddChars) {
        long startTime = System.currentTimeMillis();
        // The Application comes from the AppConfig2 registered in ServiceRegistry; without one the
        // id stays empty and the method returns false.
        Application app = ServiceRegistry.get(AppConfig2.class).getApplication();
        String json = "";
        if (app != null) {
            json = DeviceInfoJson.getDeviceId(app);
        }
        
        // An empty or null id reports false whatever trueForOddChars is.
        if (TextUtils.isEmpty(json)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        
        char lastChar = json.charAt(json.length() - 1);
        // Parity of the character code: '7' is 55 and '8' is 56, so an id ending in '7' is odd and
        // one ending in '8' is even.
        boolean oddChar = (lastChar % 2) == 1;
        boolean resultForProcessNameGenerated = trueForOddChars;
        // Even endings invert the argument, so with trueForOddChars true an id ending in '8' gives
        // false and one ending in '7' gives true.
        if (!oddChar) {
            resultForProcessNameGenerated = !trueForOddChars;
        }
        // Logs the character that decided the group, framed by decoded prefix and suffix text.
        LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultForProcessNameGenerated;
    }
    
    /**
     * Maps the active network to a label: one for Wi-Fi, one of three for mobile generations or a
     * default mobile label, and another for other types; an empty string when no network is active
     * or the lookup throws.
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String strNetworkType = "";
        try {
            ConnectivityManager SERVICE_ConnectivityManager = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
            NetworkInfo networkInfo = SERVICE_ConnectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                // Wi-Fi is tested first, so a Wi-Fi connection never reaches the mobile subtype
                // switch.
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // For mobile networks the subtype carries the radio technology that picks the
                    // label below.
                    int networkType = networkInfo.getSubtype();
                    switch (networkType) {
                        // GPRS and EDGE share one label.
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE: {
                            strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        break;
                        // The UMTS, CDMA, EVDO, 1xRTT, HSPA-family, iDEN, eHRPD and TD-SCDMA
                        // subtypes all share one label.
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA: {
                            strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        break;
                        // LTE has a label of its own.
                        case TelephonyManager.NETWORK_TYPE_LTE: {
                            strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        break;
                        // Any subtype not listed above, including newer technologies, falls into
                        // this default label.
                        default: {
                            strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        break;
                    }
                } else {
                    // Connection types other than Wi-Fi and mobile, such as Ethernet, get a
                    // separate label.
                    strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {}
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strNetworkType;
    }
    
    /**
     * Compares the device's Build.MANUFACTURER, trimmed, against a decoded name, ignoring case.
     */
    public static boolean isManufacturerMatch() {
        long startTime = System.currentTimeMillis();
        String specificManufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer is replaced by a decoded fallback so equalsIgnoreCase still has a
        // value to compare.
        if (manufacturer == null) manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        else manufacturer = manufacturer.trim();
        
        boolean match = specificManufacturer.equalsIgnoreCase(manufacturer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return match;
    }
    
    /**
     * Same steps as isManufacturerMatch, each against its own decoded name.
     */
    public static boolean isManufacturerMatchAlt() {
        long startTime = System.currentTimeMillis();
        String specificManufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        else manufacturer = manufacturer.trim();
        
        boolean match = specificManufacturer.equalsIgnoreCase(manufacturer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return match;
    }
    
    /**
     * Reads the MAC reported by WifiManager's connection info, upper-cased; returns an empty
     * string for a null context but null when no connection info is available.
     */
    private static String getWifiMacAddress(Context mContext) {
        long startTime = System.currentTimeMillis();
        if (mContext == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        WifiInfo info = null;
        // The application context is used for the Wi-Fi service rather than the passed context.
        WifiManager wifi = (WifiManager) mContext.getApplicationContext()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // A throw here leaves info null, which is then reported as null rather than an empty
            // string.
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            // Locale.ENGLISH pins the case mapping so the text does not depend on the device's
            // default locale.
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }
    
    // 执行命令并返回输出中第一行非空结果
    private static String readMacAddressFromCommand() {
        // The returned value is the first line read, trimmed; it is null when the command prints
        // nothing or an IOException occurs.
        long startTime = System.currentTimeMillis();
        String result = null;
        Process process = null;
        try {
            // The command text is decoded at run time and its standard output is read line by
            // line.
            process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            
            LineNumberReader input = new LineNumberReader(ir);
            String line = "";
            
            while (line != null) {
                // The loop exits on the first non-null line via break, or when readLine returns
                // null at end of output.
                line = input.readLine();
                if (line != null) {
                    result = line.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Scans network interfaces for one whose name matches a decoded string and formats its
     * hardware address; any failure or missing address returns an empty string.
     */
    private static String getMacFromInterface() {
        long startTime = System.currentTimeMillis();
        String result;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            NetworkInterface nif;
            // 未找到目标接口时 nextElement 抛出异常，由下方 catch 处理
            do {
                // Advancing past the last interface throws NoSuchElementException, which the catch
                // below turns into an empty string.
                nif = en.nextElement();
                if (nif == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753683928L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return "";
                }
            } while (!nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));
            byte[] macBytes = nif.getHardwareAddress();
            // An interface without a hardware address reports empty rather than null.
            if (macBytes == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753683928L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            
            StringBuilder res1 = new StringBuilder();
            // Each byte is formatted through a decoded pattern and appended in interface order.
            for (Byte b : macBytes) {
                res1.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
            }
            
            // The last character of the joined text is removed only when something was appended,
            // so an empty address array leaves an empty string.
            if (!TextUtils.isEmpty(res1)) {
                res1.deleteCharAt(res1.length() - 1);
            }
            result = res1.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Chooses the MAC source by platform level and caches any non-null result for the life of the
     * process.
     */
    public static String getMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        if (null != cachedMacAddress) {
            String cached = cachedMacAddress;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        
        String mac;
        // Below M the Wi-Fi connection info is used; from M up to but not including N the decoded
        // command; from N on the network interface scan.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mac = getWifiMacAddress(context);
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mac = readMacAddressFromCommand();
            } else {
                mac = getMacFromInterface();
            }
        }
        
        // Only null is left uncached, so an empty string from the interface scan is stored and
        // returned on every later call.
        if (null != mac) {
            cachedMacAddress = mac;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }
    
    /**
     * Same steps as isSecureFlagSet, against another decoded Settings.Secure key: missing key
     * reads as 0, any non-zero value is true, any Throwable gives false.
     */
    public static boolean isSecureSettingEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        int value;
        try {
            value = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean enabled = value != 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }
    
    /**
     * 获取设备分辨率
     */
    public static String getResolution(Context activity) {
        // Returns width and height in pixels of the default display, joined by a decoded
        // separator.
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String resolution = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolution;
    }
    
    /**
     * Starts a one-time background task that fills systemProperty and userAgent; until it finishes
     * both getters return null.
     */
    public static void initUserAgent(final Context context) {
        long startTime = System.currentTimeMillis();
        // After a successful scheduling every later call returns here, even if the background task
        // failed.
        if (initialized) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // If either value was already set, for example through setUserAgent, nothing is scheduled
        // and initialized stays false, so later calls repeat this check.
        if (null == userAgent && null == systemProperty) { // only fill once
            ThreadDispatcher.executeInBackground(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    try {
                        // The system property is stored before the user agent is fetched, so if
                        // fetching the user agent throws, systemProperty is still set.
                        String systemProperty = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setSystemProperty(systemProperty);
                        
                        // WebSettings.getDefaultUserAgent needs a Context; the one captured from
                        // the caller is used on the background thread.
                        String userAgent = WebSettings.getDefaultUserAgent(context);
                        
                        setUserAgent(userAgent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1713753683928L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            
            // Set right after scheduling, before the task has run, so a second call does not
            // schedule another one.
            initialized = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Stores the value and returns it unchanged so a caller can assign and use it in one
     * expression.
     */
    public static String setUserAgent(String result) {
        long startTime = System.currentTimeMillis();
        userAgent = result;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Stores the value and returns it unchanged, mirroring setUserAgent.
     */
    public static String setSystemProperty(String result) {
        long startTime = System.currentTimeMillis();
        systemProperty = result;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Returns whatever was last stored; null before initUserAgent's task or setUserAgent has run.
     */
    public static String getUserAgent() {
        long startTime = System.currentTimeMillis();
        String result = userAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Returns whatever was last stored; null before initUserAgent's task or setSystemProperty has
     * run.
     */
    public static String getSystemProperty() {
        long startTime = System.currentTimeMillis();
        String result = systemProperty;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        // Checks the cache first, then the platform level, then the AppConfig2 block flag and
        // permission, and stores whatever the branch produced.
        long startTime = System.currentTimeMillis();
        // Any non-null cached value is returned, including an empty string; a non-empty one is
        // also logged.
        if (cachedImei != null) {
            if (!TextUtils.isEmpty(cachedImei)) {
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedImei);
            }
            String cached = cachedImei;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        
        String imei = null;
        AppConfig2 commonInfo = ServiceRegistry.get(AppConfig2.class);
        // On Q and later the id is stored as an empty string, so the warning is logged only on the
        // first call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            imei = "";
        } else if (!commonInfo.isImeiBlocked() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getImei exists from O onward; earlier levels use getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = tm.getImei();
            } else {
                imei = tm.getDeviceId();
            }
            
            if (null == imei) {
                cachedImei = "";
                LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
        } else {
            LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The branch result is stored as-is, so the blocked and missing-permission branches store
        // null and the next call goes through these checks again.
        cachedImei = imei;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imei;
    }
    
    /**
     * Returns the cached id, or an empty string when AppConfig2 blocks device ids, or reads
     * Settings.Secure under a decoded key.
     */
    public static String getDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedDeviceId != null) {
            String cached = cachedDeviceId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        
        AppConfig2 commonInfo = ServiceRegistry.get(AppConfig2.class);
        // The blocked case returns an empty string without caching it, so unblocking takes effect
        // on the next call.
        if (null != commonInfo && commonInfo.isDeviceIdBlocked()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        
        String deviceId = null;
        // A null context skips the lookup and returns null without touching the cache.
        if (null != context) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stored even when the setting returns null, which leaves the cache empty and the next
            // call querying again.
            cachedDeviceId = deviceId;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }
    
    /**
     * Resolves a device id by priority: a non-empty custom id from AppConfig2, then debug-only
     * sources, then the cache, then the block flag, then getDeviceId.
     */
    public static String resolveDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        AppConfig2 appConfig2 = ServiceRegistry.get(AppConfig2.class);
        if (null != appConfig2) {
            String customDeviceId = appConfig2.getCustomDeviceId();
            if (!TextUtils.isEmpty(customDeviceId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753683928L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return customDeviceId;
            }
        }
        
        // Only in debug mode are the key-based sources consulted, and only a non-empty result from
        // them is used.
        if (null != appConfig2 && appConfig2.isDebug()) {
            String idFromSources = getIdFromSources(context, appConfig2.getDeviceIdKey());
            if (!TextUtils.isEmpty(idFromSources)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753683928L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return idFromSources;
            }
            
            // Tried after getIdFromSources, so a value from the clipboard read or the provider
            // query wins over this cached value.
            String value = ClipboardValueCache.getValue(context, appConfig2.getDeviceIdKey());
            if (!TextUtils.isEmpty(value)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753683928L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        }
        
        // Checked after the custom and debug sources, so those can override an id cached earlier.
        if (null != cachedDeviceId) {
            String cached = cachedDeviceId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        
        // A blocked configuration returns an empty string only when nothing was cached; a
        // previously cached id is still returned above.
        if (null != appConfig2 && appConfig2.isDeviceIdBlocked()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        
        // getDeviceId repeats its own cache and block checks, then reads Settings.Secure.
        String deviceId = getDeviceId(context);
        // Only a non-empty id is cached here; an empty or null one leaves the cache as it was.
        if (!TextUtils.isEmpty(deviceId)) {
            cachedDeviceId = deviceId;
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }
    
    /**
     * Tries the clipboard read first and then the provider query for the given key, returning the
     * first non-empty value or an empty string.
     */
    public static String getIdFromSources(Context context, String key) {
        long startTime = System.currentTimeMillis();
        String id = ClipboardValueCache.readClipboardValue(context, key);
        if (!TextUtils.isEmpty(id)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return id;
        }
        
        id = ClipboardValueCache.queryProviderValue(context, key);
        if (!TextUtils.isEmpty(id)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return id;
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }
    
    /**
     * Returns this package's first install time in milliseconds from PackageInfo, cached once it
     * is positive.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if (0 < firstInstallTime) {
            long cached = firstInstallTime;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683929L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        PackageInfo packinfo = null;
        // This local shadows the static field, which is why the store below names the class
        // explicitly.
        long firstInstallTime = 0L;
        PackageManager packageManager = context.getPackageManager();
        try {
            packinfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            firstInstallTime = packinfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup stores 0, which the positive check at the top treats as uncached, so the
        // next call tries again.
        DeviceInfo.firstInstallTime = firstInstallTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683929L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstInstallTime;
    }
    
    /**
     * Returns the SIM operator code from TelephonyManager, or a decoded default when the context
     * is null or the call throws.
     */
    public static String getSimOperator2(Context context) {
        long startTime = System.currentTimeMillis();
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (context != null) {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                simOperator = telephonyManager.getSimOperator();
            }
        } catch (Throwable e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simOperator;
    }
    
    /**
     * Reports the processors currently available to the runtime, which can be fewer than the
     * physical cores.
     */
    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        int count = Runtime.getRuntime().availableProcessors();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    // The same values under the names that other callers use

    public static String resolveUserAgent(Context context) {
        // Delegates to resolveDeviceId, so it returns a device id, not the stored user agent.
        return resolveDeviceId(context);
    }

    public static String getAndroidId(Context context) {
        // Delegates to DeviceUtils, bypassing this class's device id cache and AppConfig2 block
        // flag.
        return DeviceUtils.getAndroidId(context);
    }

    public static String getSystemAgent() {
        // Same cached value as getSystemProperty; null until initUserAgent's background task has
        // run.
        return getSystemProperty();
    }

    public static boolean isSecureFlagOn(Context context) {
        // Same result as isSecureFlagSet, including false on any failure.
        return isSecureFlagSet(context);
    }
}
