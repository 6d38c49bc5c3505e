/*
 * Prepares activity windows for display cutouts and reports the notch height. applyCutoutCompat
 * sets short-edges cutout mode on API 28 and above, then applyExtraWindowFlags. On API 26 and 27
 * with a matching brand and system property, that second step calls a reflected Window method with
 * HIDE_NAVIGATION|STABLE. Notch detection and height come from FeatureSwitch, and the height is
 * cached in a static field.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class NotchUtils {
    /**
     * Same bit values as View's SYSTEM_UI_FLAG_LAYOUT_* constants; STABLE|HIDE_NAVIGATION gives
     * 0x300.
     */
    public static final int FLAG_LAYOUT_STABLE = 0x00000100;

    public static final int FLAG_LAYOUT_HIDE_NAVIGATION = 0x00000200;

    public static final int FLAG_LAYOUT_FULLSCREEN = 0x00000400;

    /**
     * -1 means not fetched yet; the value is shared across all activities.
     */
    private static int cachedStatusBarHeight = -1;


    public static boolean hasNotch(Activity activity) {
        return FeatureSwitch.hasNotch(activity);
    }

    /**
     * Reads a property through a reflected static (name, default) method; any reflection failure
     * yields defaultValue.
     */
    private static String getSystemProperty(String propertyName, String defaultValue) {
        try {
            Class<?> systemPropertiesClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getMethod = systemPropertiesClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            return (String) getMethod.invoke(systemPropertiesClass, propertyName, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static int getNotchHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        // A null activity returns 0 without touching the cache; a fetched -1 is never kept, so it
        // is re-queried on each call.
        if (cachedStatusBarHeight == -1) {
            cachedStatusBarHeight = FeatureSwitch.getNotchHeight(activity);
        }
        return cachedStatusBarHeight;
    }

    public static void setShortEdgesCutoutMode(Activity activity) {
        setShortEdgesCutoutMode(activity.getWindow());
    }

    public static void applyExtraWindowFlags(Activity activity) {
        applyExtraWindowFlags(activity.getWindow());
    }

    public static void applyCutoutCompat(Activity activity) {
        setShortEdgesCutoutMode(activity);
        applyExtraWindowFlags(activity);
    }

    public static void applyExtraWindowFlags(Window window) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String prop = getSystemProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (prop.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    try {
                        Method method2 = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
                        method2.invoke(window, FLAG_LAYOUT_HIDE_NAVIGATION | FLAG_LAYOUT_STABLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * Writing the attributes back with setAttributes is what makes the window apply the new cutout
     * mode.
     */
    public static void setShortEdgesCutoutMode(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    public static void applyWindowCompat(Window window) {
        applyExtraWindowFlags(window);
    }
}
