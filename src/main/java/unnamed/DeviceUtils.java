/*
 * Static helpers that read device, network, SIM, screen and package details from Android system
 * services, with every system service name and many returned labels decoded at run time through
 * StringDecoder. Many methods catch failures and fall back to a default such as null, an empty
 * string, zero or false, though some let exceptions through. getMacAddress relies on
 * getLocalIpAddress to pick the interface. Two pieces of static state are kept: a large-screen
 * flag filled on the first isLargeScreen call, and a channel string that setChannel writes once
 * and getChannel reads.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceUtils {
    /**
     * Evaluated once when the class loads; true on API level 19 (KitKat) and above.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    public static int getScreenWidth(final Context context) {
        // Pixel width taken from the context's resources, not from the WindowManager display that
        // getScreenResolution reads.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
    /**
     * Returns the first non-loopback address, across all interfaces in enumeration order, whose
     * text form does not contain a decoded filter substring, or null if none qualifies or the
     * interface list cannot be read.
     */
    public static InetAddress getLocalIpAddress() {
        InetAddress inetAddress = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enAddress = networkInterface.getInetAddresses(); enAddress.hasMoreElements(); ) {
                    inetAddress = enAddress.nextElement();
                    // skip loopback addresses and those containing the filter string
                    if (!inetAddress.isLoopbackAddress() && inetAddress.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
                        // Leaves only the inner loop; the non-null inetAddress then stops the
                        // outer loop at the check below.
                        break;
                    } else {
                        // Cleared so a rejected address is never returned and the outer check
                        // fires only on a match.
                        inetAddress = null;
                    }
                }
                if (inetAddress != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return inetAddress;
    }
    /**
     * Return the DeviceId.
     * <p>Must hold {@code <uses-permission android:name="android.permission.READ_PHONE_STATE" />}</p>
     *
     * @return the DeviceId
     */
    public static String getDeviceId2(Context context) {
        // No null or exception handling here, unlike the other telephony helpers, so failures
        // reach the caller.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tm.getDeviceId();
    }
    /**
     * des:判断wifi是否连接
     */
    public static boolean isWifiConnected(Context context) {

        // Stays false unless a context, a connectivity manager and a connected active network of
        // type WIFI are all present; any exception also leaves it false.
        boolean result = false;
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        if (info.getType() == ConnectivityManager.TYPE_WIFI) {

                            result = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Cache for isLargeScreen: the first call computes the value from its context, and every later
     * call returns that value whatever context is passed.
     */
    private static boolean isLargeScreenCache = false;
    private static boolean largeScreenChecked = false;
    public static boolean isLargeScreen(Context context) {
        if (largeScreenChecked) {
            return isLargeScreenCache;
        } else {
            largeScreenChecked = true;
            isLargeScreenCache = isLargeScreenLayout(context);
            return isLargeScreenCache;
        }
    }

    /**
     * des:获取本地的mac地址
     */
    public static String getMacAddress() {
        String macAddress = null;
        StringBuffer buf = new StringBuffer();
        NetworkInterface networkInterface = null;
        try {
            // Picks the interface that owns the address from getLocalIpAddress; if that address is
            // null or the interface has no hardware address, the resulting exception is swallowed
            // and null is returned.
            networkInterface = NetworkInterface.getByInetAddress(getLocalIpAddress());

            byte[] addr = networkInterface.getHardwareAddress();

            for (int i = 0; i < addr.length; i++) {
                if (i != 0) {
                    buf.append(':');
                }
                // Masking with 0xFF treats the byte as unsigned, so 0xFF gives "ff" rather than
                // "ffffffff"; single digits are padded, e.g. bytes 0x0A and 0xFF become "0a:ff"
                // and then "0A:FF".
                String str = Integer.toHexString(addr[i] & 0xFF);
                if (str.length() == 1) {
                    str = "0" + str;
                }
                buf.append(str);
            }

            macAddress = buf.toString().toUpperCase();
        } catch (Exception e) {
        }
        return macAddress;
    }

    public static String getAppVersionName(Context context) {
        // Returned unchanged if the package lookup fails.
        String appVersionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            appVersionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appVersionName;
    }
    public static String getAndroidId(Context context) {
        if (context != null) {
            // Reads a Settings.Secure value under a decoded key; null is returned only when
            // context is null.
            return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return null;
        }
    }
    private static boolean isLargeScreenLayout(Context context) {
        // Keeps only the size bits of screenLayout; LARGE and XLARGE both pass, since XLARGE (4)
        // is above LARGE (3).
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
    public static String getCountryCode(Context context) {
        String countryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                // SIM country ISO code; a null, an empty value or a thrown error falls through to
                // the locale below.
                countryCode = tm.getSimCountryIso();
            }
        } catch (Throwable e) {
            countryCode = null;
        }
        if (countryCode == null || countryCode.equals("")) {
            // Fallback, e.g. an empty SIM code with a US default locale gives "us".
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        return countryCode;
    }

    private static String channelOverride;
    /**
     * 获取渠道
     */
    public static String getChannel(Context context) {
        String channel = channelOverride;
        // Empty string when no channel has been set.
        if (TextUtils.isEmpty(channel)) {
            return "";
        }
        return channel;
    }

    /**
     * des:判断当前网络类型
     */
    public static String getNetworkType(Context context) {

        // No active network or any exception gives ""; WIFI, each group of mobile subtypes, and
        // any other network type each map to a decoded label.
        String netWorkType;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info == null) {
                return "";
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes are grouped: CDMA, EDGE, GPRS, iDEN and 1xRTT share one label;
                // the EVDO, HSPA, UMTS and eHRPD family share another; LTE has its own; any other
                // subtype gets a default label.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }

            } else {
                netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            netWorkType = "";
            e.printStackTrace();
        }

        return netWorkType;
    }
    public static String getScreenResolution(Context context) {
        // Uses the default display's metrics, e.g. 1080 by 2340 pixels gives "1080", a decoded
        // separator, then "2340".
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }
    public static String getLocaleString(Context context) {
        Locale locale = Locale.getDefault();
        String localeString = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                // With a SIM country, the decoded format gets the lower-cased language and SIM
                // country, e.g. "en" and "us"; with none, or on any error, the same format is
                // filled from the default locale's language and country.
                localeString = tm.getSimCountryIso();
                if (localeString != null && !localeString.equals("")) {
                    localeString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), localeString.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        if (localeString == null || localeString.equals("")) {
            localeString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (localeString == null) localeString = StringDecoder.decode(new byte[]{}, new byte[]{});

        return localeString;
    }
    public static int getAppVersionCode(Context context) {
        // Stays 0 if the package lookup fails.
        int version = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
    public static String getSimOperator4(Context context) {
        // Decoded default, kept when context is null or the lookup throws; otherwise it is
        // replaced by whatever getSimOperator returns.
        String carrier = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                carrier = telephonyManager.getSimOperator();
            } catch (Throwable e) {
            }
        }

        return carrier;
    }
    public static void setChannel(String channel) {
        // Only the first non-empty channel sticks: later calls are ignored once it is set, while
        // null or empty values leave it open for another call.
        if (TextUtils.isEmpty(channelOverride)) {
            channelOverride = channel;
        }
    }
    /** Whether the Alipay app is installed. */
    public static boolean isAppAvailable(Context context) {
        // Package lookup only; a NameNotFoundException means not installed, while any other
        // exception reaches the caller.
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        // Same checks as isWifiConnected without the type test; only NoSuchFieldError is caught,
        // so other exceptions propagate.
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        result = true;
                    }
                }
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        return result;
    }
    public static String getPhoneNumber(Context context) {
        if (context != null) {
            // Returns "" without a context; otherwise whatever getLine1Number yields, with no null
            // or exception handling.
            return ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getLine1Number();
        } else {
            return "";
        }
    }
}
