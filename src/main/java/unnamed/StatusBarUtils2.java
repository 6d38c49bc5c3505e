/*
 * Adjusts status bar color and light/dark appearance for an Activity or Window. It prefers methods
 * and fields that the static initializer looks up once by reflection, and falls back to other
 * paths when a lookup failed. A failed lookup is printed and leaves its cached member null or
 * zero; later code checks the null ones before use. setActivityColor is the main entry. It calls
 * the cached color method if one exists. Otherwise it judges the color by its luminance and
 * applies light mode through setLightModeLegacy, setLightStatusBar and setWindowLayoutFlag.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils2 {
    private static Method statusBarColorMethod;
    private static Method lightModeMethod;
    private static Field layoutFlagsField;
    /**
     * Stays 0 when its lookup fails, so setting or clearing it in setSystemUiLightMode then
     * changes nothing.
     */
    private static int lightStatusBarFlag;

    static {
        // Each lookup has its own try, so one missing member does not stop the others from being
        // cached.
        try {
            statusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            lightModeMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            layoutFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            // getInt(null) reads the value of a static field.
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setWindowColor(Window window, int color) {
        try {
            // The color argument is written into the reflected layout field. Light mode is then
            // forced on for API 23 and above.
            setWindowLayoutFlag(window, color);
            if (Build.VERSION.SDK_INT > 22) {
                setSystemUiLightMode(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setSystemUiLightMode(View target, boolean lightMode) {
        int oldSystemUiFlags = target.getSystemUiVisibility();
        int newSystemUiFlags = oldSystemUiFlags;
        // For example, with old flags 0x5 and a flag of 0x2, true yields 0x7 and false yields 0x5;
        // in the second case the flags are unchanged and the set call below is skipped.
        newSystemUiFlags = lightMode ? newSystemUiFlags | lightStatusBarFlag : newSystemUiFlags & ~lightStatusBarFlag;
        if (newSystemUiFlags != oldSystemUiFlags) {
            target.setSystemUiVisibility(newSystemUiFlags);
        }
    }

    public static void setLightStatusBar(Window window, boolean dark) {
        // Below API 23, light mode is toggled by flipping a named bit in the window attributes
        // through setWindowFlag. From API 23 on, it goes through the decor view's system UI flags.
        if (Build.VERSION.SDK_INT < 23) {
            setWindowFlag(window.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), dark);
        } else {
            final View view = window.getDecorView();
            if (view != null) {
                setSystemUiLightMode(view, dark);
                // Writes 0 into the reflected layout field after the UI flags are updated.
                setWindowLayoutFlag(window, 0);
            }
        }
    }

    public static int getLuminance(int color) {
        // Weights red, green and blue by 38, 75 and 15 (total 128), then shifts right by 7 to
        // divide by 128, giving 0 to 255; alpha is masked out. Example: 0xFF0000 gives 255*38 =
        // 9690, and 9690 >> 7 = 75; white gives 255.
        return (((color & 0xff0000) >> 16) * 38 + ((color & 0xff00) >> 8) * 75 + (color & 0xff) * 15) >> 7;
    }

    public static boolean isLightColor(int color, int threshold) {
        // True when the luminance is below the threshold. With the 50 used by setActivityColor,
        // pure red (75) gives false and black (0) gives true.
        return getLuminance(color) < threshold;
    }

    public static void setActivityColor(Activity activity, int color) {
        if (statusBarColorMethod != null) {
            try {
                statusBarColorMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // This result is passed as both the light mode and the toolbar switch to
            // setLightModeLegacy.
            boolean isLight = isLightColor(color, 50);
            if (layoutFlagsField != null) {
                setLightModeLegacy(activity, isLight, isLight);
                setWindowLayoutFlag(activity.getWindow(), color);
            } else {
                // Without the layout field only the light mode is applied; the color itself is not
                // written anywhere.
                setLightStatusBarLegacy(activity, isLight);
            }
        }
    }

    private static boolean setWindowFlag(WindowManager.LayoutParams attrs, String flagKey, boolean isOn) {
        try {
            // Reads the bit value from the field named flagKey, then sets or clears those bits in
            // a second field of the same attrs object.
            Field field = attrs.getClass().getDeclaredField(flagKey);
            field.setAccessible(true);
            int bits = field.getInt(attrs);
            field = attrs.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            int oldValue = field.getInt(attrs);
            int newValue = isOn ? oldValue | bits : oldValue & ~bits;
            // Returns true only when the bits actually changed. Each caught failure is printed and
            // ends in false.
            if (oldValue != newValue) {
                field.setInt(attrs, newValue);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void setLightModeLegacy(Activity activity, boolean lightMode, boolean toolbar) {
        if (lightModeMethod != null) {
            try {
                // When the cached light-mode method exists it is used alone; the toolbar switch
                // matters only when it is missing.
                lightModeMethod.invoke(activity, lightMode);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (toolbar) {
            // Falls back to setLightStatusBar, which chooses the path by API level.
            setLightStatusBar(activity.getWindow(), lightMode);
        }
    }

    private static void setWindowLayoutFlag(Window window, int color) {
        WindowManager.LayoutParams attrs = window.getAttributes();
        if (layoutFlagsField != null) {
            try {
                // The attributes are written and reapplied only when the field value differs. With
                // no cached field, this method does nothing.
                if (layoutFlagsField.getInt(attrs) != color) {
                    layoutFlagsField.set(attrs, color);
                    window.setAttributes(attrs);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setLightStatusBarLegacy(Activity activity, boolean dark) {
        // Passes true for toolbar, so the setLightStatusBar fallback runs when the cached method
        // is missing.
        setLightModeLegacy(activity, dark, true);
    }
}
