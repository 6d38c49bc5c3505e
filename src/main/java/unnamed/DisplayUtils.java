package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Utilities for screen metrics, unit conversion, navigation and status bar sizes,
 * fullscreen window flags, locale and a few system settings checks.
 */
public class DisplayUtils {

    /**
     * Returns the height of the on-screen navigation bar. Devices with a permanent menu key
     * or a back key report zero. Otherwise the height comes from the system dimension resource,
     * falling back to the difference between the real screen height and the visible height.
     *
     * @param context The context used to resolve resources and metrics.
     * @return The navigation bar height in pixels.
     */
    public static int getNavigationBarHeight(Context context) {
        if (!hasNoPhysicalKeys(context)) {
            // Devices with hardware keys have no on-screen navigation bar
            return 0;
        }
        // Query the system dimension resource
        int navBarResourceHeight = getNavBarResourceHeight(context);
        if (navBarResourceHeight >= 0) {
            return navBarResourceHeight;
        }
        // Fall back to real screen height minus visible height
        return getRealScreenSize(context)[1] - getFullScreenHeight(context);
    }

    /**
     * Returns the display density of the given context.
     *
     * @param context The context whose resources are used.
     * @return The density scale factor.
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns the current locale's language and country joined by a separator.
     * On Android 7.0 and later the first locale of the locale list is used.
     *
     * @param context The context whose configuration is read.
     * @return The language and country of the current locale.
     */
    public static String getLocaleTag(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    /**
     * Returns the pixel size of a system dimension. On matching devices the dimension is looked up
     * by resource name; otherwise its resource id is read by reflection from a framework class.
     *
     * @param context The context whose resources are used.
     * @return The dimension in pixels, or 0 if it cannot be resolved.
     */
    public static int getSystemDimensionPixelSize(Context context) {
        if (DeviceRomDetector.isManufacturerMatch()) {
            int resourceId = context.getResources().getIdentifier(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            try {
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object instance = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int resourceId = Integer.parseInt(field.get(instance).toString());
                if (resourceId > 0) {
                    return context.getResources().getDimensionPixelSize(resourceId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Returns the screen width from the context's display metrics.
     *
     * @param context The context whose resources are used.
     * @return The width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * Checks whether the device declares either of two system features.
     * The result is cached after the first call.
     *
     * @param context The context used to reach the package manager.
     * @return Whether at least one of the features is present.
     */
    public static final boolean hasAnySystemFeature(Context context) {
        if (cachedSystemFeature == null) {
            PackageManager pm = context.getPackageManager();
            boolean firstFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean secondFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedSystemFeature = firstFeature || secondFeature;
        }
        return cachedSystemFeature;
    }

    /**
     * Returns the display metrics of the given context.
     *
     * @param context The context whose resources are used.
     * @return The display metrics.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        Resources resources = context.getResources();
        return resources.getDisplayMetrics();
    }

    /**
     * Checks whether a secure setting is missing or set to zero.
     *
     * @param context The context used to reach the content resolver.
     * @return Whether the setting is zero.
     */
    public static boolean isSecureSettingOff(Context context) {
        return Settings.Secure.getInt(
                context.getContentResolver(),
                secureDisabledKey,
                0) == 0;
    }

    /**
     * Reads a boolean flag by reflection: a static method of a hidden class returns an instance,
     * and a method of that instance returns the flag.
     *
     * @return The flag, or false if the reflection fails.
     */
    private static boolean isReflectiveFlagSet() {
        boolean result = false;
        try {
            Class hiddenClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceGetter = hiddenClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            instanceGetter.setAccessible(true);
            Object instance = instanceGetter.invoke(null);

            Method flagGetter = instance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagGetter.setAccessible(true);
            result = (boolean) flagGetter.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Converts density-independent pixels to pixels using the context's density.
     *
     * @param context The context whose density is used.
     * @param dp      The value in dp.
     * @return The value in pixels.
     */
    public static int dpToPx(Context context, int dp) {
        float logicalDensity = DisplayUtils.getDensity(context);
        return (int) (dp * logicalDensity + 0.5);
    }

    /**
     * Sets the no-limits layout flag and the fullscreen flag on the activity's window.
     *
     * @param activity The activity whose window is changed.
     */
    public static void setFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Returns the display height from the display metrics. On matching devices with the global
     * setting enabled, the navigation bar resource height is added.
     *
     * @param context The context whose resources are used.
     * @return The height in pixels.
     */
    public static int getFullScreenHeight(Context context) {
        int screenHeight = getDisplayMetrics(context).heightPixels;
        if (DeviceRomDetector.isManufacturerMatch() && isGlobalSettingOn(context)) {
            return screenHeight + getNavBarResourceHeight(context);
        }
        return screenHeight;
    }

    /**
     * Returns the real screen height. When not fullscreen, in portrait, on matching devices
     * below Android 8.0, twice the status bar height is subtracted.
     *
     * @param context    The context whose configuration is read.
     * @param fullscreen Whether the content is shown fullscreen.
     * @return The content height in pixels.
     */
    private static int getContentHeight(Context context, boolean fullscreen) {
        int height = getRealScreenSize(context)[1];

        int orientation = context.getResources().getConfiguration().orientation;
        boolean portrait = false;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            portrait = true;
        }
        if (!fullscreen) {
            if (portrait && (DeviceRomDetector.brandContainsMarker())
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                height -= StatusBarUtils.getStatusBarHeight(context) * 2;
            }
        }
        return height;
    }

    /**
     * Returns the real screen width and height.
     *
     * @param context The context used to reach the display.
     * @return An array of width and height in pixels.
     */
    public static int[] getRealScreenSize(Context context) {
        return getScreenSize(context);
    }

    /**
     * Checks whether a navigation bar is shown: requires the reflective flag, and on
     * brand or vendor matches additionally the secure setting.
     *
     * @param context The context used to read settings.
     * @return Whether the navigation bar is shown.
     */
    public static boolean hasNavigationBar(Context context) {
        boolean result = false;
        if (!isReflectiveFlagSet()) return result;

        if (DeviceRomDetector.isBrandOrVendor()) {
            result = isSecureSettingOn(context);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Checks whether the platform is Android 5.0 or later.
     *
     * @return Whether the API level is at least 21.
     */
    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Returns the real screen width adjusted for landscape on some devices. When not fullscreen,
     * twice the status bar height is subtracted on matching devices below Android 8.0; when
     * fullscreen, the navigation bar size is subtracted on matching devices with the secure setting on.
     *
     * @param context    The context whose configuration is read.
     * @param fullscreen Whether the content is shown fullscreen.
     * @return The available width in pixels.
     */
    public static int getAvailableWidth(Context context, boolean fullscreen) {
        int[] screenSize = getRealScreenSize(context);
        int width = screenSize[0];

        int orientation = context.getResources().getConfiguration().orientation;
        boolean landscape = false;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
        }
        if (!fullscreen) {
            if (landscape && (DeviceRomDetector.brandContainsMarker())
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                width -= StatusBarUtils.getStatusBarHeight(context) * 2;
            }
        } else {
            if (landscape && DeviceRomDetector.isBrandMatch()
                    && !isSecureSettingOff(context)) {
                width -= FeatureSwitch.getNavigationBarSize(context)[1];
            }
        }
        return width;
    }

    /**
     * Converts pixels to density-independent pixels using the system density.
     *
     * @param pixels The value in pixels.
     * @return The value in dp.
     */
    public static int pxToDpByDensity(float pixels) {
        return (int) (pixels / displayDensity + 0.5F);
    }

    /**
     * Converts scale-independent pixels to pixels.
     *
     * @param context The context whose scaled density is used.
     * @param sp      The value in sp.
     * @return The value in pixels.
     */
    public static int spToPx(Context context, int sp) {
        float scaledDensity = getScaledDensity(context);
        return (int) (sp * scaledDensity + 0.5);
    }

    /**
     * Checks whether the external storage state equals an expected state.
     *
     * @return Whether the state matches.
     */
    public static boolean isExpectedExternalStorageState() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    /**
     * Checks whether a secure setting is set to a non-zero value.
     *
     * @param context The context used to reach the content resolver.
     * @return Whether the setting is non-zero.
     */
    public static boolean isSecureSettingOn(Context context) {
        return Settings.Secure.getInt(
                context.getContentResolver(),
                secureEnabledKey,
                0) != 0;
    }

    /**
     * Clears the fullscreen flag and the no-limits layout flag from the activity's window.
     *
     * @param activity The activity whose window is changed.
     */
    public static void clearFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Converts pixels to scale-independent pixels.
     *
     * @param context The context whose scaled density is used.
     * @param px      The value in pixels.
     * @return The value in sp.
     */
    public static int pxToSp(Context context, int px) {
        float scaledDensity = getScaledDensity(context);
        return (int) (px / scaledDensity + 0.5);
    }

    /**
     * Checks whether the current locale's country equals a given country code, ignoring case.
     *
     * @param context The context whose configuration is read.
     * @return Whether the country matches.
     */
    public static boolean isCountryMatching(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        String localeString = locale.getCountry();
        if (localeString.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * Checks whether the context is not an activity or its window lacks the fullscreen flag.
     *
     * @param context The context to check.
     * @return Whether the context is not a fullscreen activity.
     */
    public static boolean isNotFullscreenActivity(Context context) {
        if (!(context instanceof Activity) || (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            return true;
        }
        return false;
    }

    /**
     * Returns the available width for the view's context.
     *
     * @param view The view whose context and fullscreen state are used.
     * @return The available width in pixels.
     */
    public static int getViewWidth(View view) {
        return getAvailableWidth(view.getContext(), FeatureSwitch.isViewFullscreen(view));
    }

    /**
     * Checks whether the device has a menu key.
     *
     * @param context The context used to read the view configuration.
     * @return Whether a menu key is present.
     */
    public static boolean hasMenuKey(Context context) {
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion < android.os.Build.VERSION_CODES.HONEYCOMB) {
            // Older platform versions are assumed to have a menu key
            return true;
        } else if (currentApiVersion >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        } else {
            return false;
        }
    }

    /**
     * Returns the action bar height from the theme attribute.
     *
     * @param context The context whose theme is used.
     * @return The action bar height in pixels, or 0 if the attribute is not resolved.
     */
    public static int getActionBarHeight(Context context) {
        int result = 0;
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return result;
    }

    /**
     * Converts pixels to density-independent pixels using the context's density.
     *
     * @param context The context whose density is used.
     * @param px      The value in pixels.
     * @return The value in dp.
     */
    public static int pxToDp(Context context, int px) {
        float logicalDensity = DisplayUtils.getDensity(context);
        return (int) (px / logicalDensity + 0.5);
    }

    /**
     * Returns the content height for the activity.
     *
     * @param activity The activity whose fullscreen state is used.
     * @return The content height in pixels.
     */
    public static int getActivityContentHeight(Activity activity) {
        return getContentHeight(activity, FeatureSwitch.isActivityFullscreen(activity));
    }

    /**
     * Returns the screen size, starting from the display metrics and replacing them with values
     * obtained by reflection and, on API 17 and later, the real display size.
     *
     * @param context The context used to reach the window manager.
     * @return An array of width and height in pixels.
     */
    private static int[] getScreenSize(Context context) {
        int size[] = new int[2];
        WindowManager w = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display d = w.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        try {
            widthPixels = (Integer) Display.class
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(d);
            heightPixels = (Integer) Display.class
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(d);
        } catch (Exception ignored) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point realSize = new Point();
                d.getRealSize(realSize);
                Display.class
                        .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class)
                        .invoke(d, realSize);
                widthPixels = realSize.x;
                heightPixels = realSize.y;
            } catch (Exception ignored) {
            }
        }
        size[0] = widthPixels;
        size[1] = heightPixels;
        return size;
    }

    /**
     * Checks that the device has neither a permanent menu key nor a back key.
     *
     * @param context The context used to read the view configuration.
     * @return Whether no physical keys are present.
     */
    public static boolean hasNoPhysicalKeys(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    /**
     * Checks whether a package is installed.
     *
     * @param context     The context used to reach the package manager.
     * @param packageName The package name to look up.
     * @return Whether the package is installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Checks whether a global setting is set to a non-zero value.
     *
     * @param context The context used to reach the content resolver.
     * @return Whether the setting is non-zero.
     */
    public static boolean isGlobalSettingOn(Context context) {
        return Settings.Global.getInt(
                context.getContentResolver(),
                globalEnabledKey,
                0) != 0;
    }

    /**
     * Checks whether the activity's window has the fullscreen flag.
     *
     * @param activity The activity to check.
     * @return Whether the window is fullscreen.
     */
    public static boolean isFullscreen(Activity activity) {
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            return true;
        }
        return false;
    }

    /**
     * Converts density-independent pixels to pixels using the system density.
     *
     * @param dp The value in dp.
     * @return The value in pixels.
     */
    public static int dpToPxByDensity(int dp) {
        return (int) (dp * displayDensity + 0.5F);
    }

    /**
     * Returns the content height for the view's context.
     *
     * @param view The view whose context and fullscreen state are used.
     * @return The content height in pixels.
     */
    public static int getViewContentHeight(View view) {
        return getContentHeight(view.getContext(), FeatureSwitch.isViewFullscreen(view));
    }

    /**
     * Returns the navigation bar height from the system dimension resource.
     *
     * @param context The context whose resources are used.
     * @return The height in pixels, or -1 if the resource is not found.
     */
    private static int getNavBarResourceHeight(Context context) {
        int id = context.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return -1;
    }

    /**
     * Returns the available width for the activity.
     *
     * @param activity The activity whose fullscreen state is used.
     * @return The available width in pixels.
     */
    public static int getActivityContentWidth(Activity activity) {
        return getAvailableWidth(activity, FeatureSwitch.isActivityFullscreen(activity));
    }

    /**
     * Checks whether a global setting is missing or set to zero.
     *
     * @param context The context used to reach the content resolver.
     * @return Whether the setting is zero.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingOff(Context context) {
        return Settings.Global.getInt(
                context.getContentResolver(),
                globalDisabledKey,
                0) == 0;
    }

    /**
     * Returns the scaled density used for text sizes.
     *
     * @param context The context whose resources are used.
     * @return The scaled density.
     */
    public static float getScaledDensity(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.scaledDensity;
    }

    /**
     * Checks whether there is an active network.
     *
     * @param context The context used to reach the connectivity manager.
     * @return Whether active network info is available.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return null != networkInfo ? true : false;
    }


    private static final String settingLookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureEnabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureDisabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalDisabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalEnabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;
    private static Boolean cachedSystemFeature = null;

}
