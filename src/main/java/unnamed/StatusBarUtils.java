/*
 * Controls the status bar of an Android window: its background color or translucency, dark icon
 * mode, display-cutout layout and its height. Dark mode tries up to three strategies in turn, a
 * reflected Window method, a reflected WindowManager.LayoutParams field and decor view system UI
 * flags, and remembers the first that succeeds in a static field, so later set and clear calls go
 * straight to it. Many branches depend on ROM, brand and model checks in DeviceRomDetector. The
 * height is resolved once through reflection with a 25 dp fallback and kept for later calls. All
 * caches are plain static fields with no locking.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    // 全局密度缩放
    public static float densityScale = -1;
    /**
     * Written by setDensityScaleOverride; -1 is its unset value.
     */
    public static float densityScaleOverride = -1;
    /**
     * Values for cachedDarkMode, each naming one apply method that setDarkModeByType and
     * clearStatusBarDarkMode dispatch to.
     */
    private static final int MODE_UNKNOWN = 0;
    private static final int MODE_WINDOW_METHOD = 1;
    private static final int MODE_LAYOUT_PARAMS = 2;
    private static final int MODE_ANDROID_M = 3;
    /**
     * MODE_UNKNOWN means no strategy has succeeded yet, so a set call probes all of them and a
     * clear call changes nothing.
     */
    private static int cachedDarkMode = MODE_UNKNOWN;
    // 状态栏高度缓存
    private static int cachedStatusBarHeight = -1;
    /**
     * Null until getSharedLibraryViewFlag resolves a flag; a failed lookup leaves it null, so the
     * search runs again on the next call.
     */
    private static Integer cachedSharedLibraryViewFlag = null;
    // 是否当前 ROM 支持深色状态栏
    private static boolean isDarkStatusBarSupported() {
        // The Alt ROM match counts only below Android M; the other four matches count on any
        // version.
        if (DeviceRomDetector.isRomPropertyMatchAlt() &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return DeviceRomDetector.isRomPropertyMatch()
                || DeviceRomDetector.isRomPropertyMatchFourth()
                || DeviceRomDetector.isRomPropertyMatchFifth()
                || DeviceRomDetector.isRomPropertyMatchThird();
    }

    public static int getStatusBarHeight(Context context) {
        // -1 marks not yet computed; initStatusBarHeight overwrites it on every path (resolved
        // height, 0, or the 25 dp fallback), so the reflective lookup runs once.
        if (cachedStatusBarHeight == -1) {
            initStatusBarHeight(context);
        }

        return cachedStatusBarHeight;
    }

    /**
     * 设置状态栏黑色字体图标，
     * 依次尝试 ROM 定制方案和 6.0 以上系统自带的实现方案
     *
     * @return 设置成功返回 true
     */
    public static boolean setStatusBarDarkMode(Activity activity) {
        // A null activity or a model matching the second marker gets false, and nothing is cached.
        if (activity == null) {
            return false;
        }
        if (DeviceRomDetector.modelContainsSecondMarker()) {
            return false;
        }
        // 若已有缓存结果，则直接复用
        if (cachedDarkMode != MODE_UNKNOWN) {
            // Reapplies the remembered strategy without probing; its result is returned as is, and
            // the cache is not reset even if it now fails.
            return setDarkModeByType(activity, cachedDarkMode);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Below KitKat nothing is tried and the mode stays unknown, so each call checks again.
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {       // 4.4 起尝试 ROM 定制
            if (isDarkStatusBarSupported()) {
                // The reflected Window method is tried only on ROMs that pass
                // isDarkStatusBarSupported.
                if (applyWindowMethodDarkMode(activity.getWindow(), true)) {
                    cachedDarkMode = MODE_WINDOW_METHOD;
                    return true;
                }
            }
            // 尝试通过 LayoutParams 字段设置
            if (applyLayoutParamsDarkMode(activity.getWindow(), true)) {
                cachedDarkMode = MODE_LAYOUT_PARAMS;
                return true;
            }
            // 尝试原生 M DecorView flags
            if (sdkInt >= Build.VERSION_CODES.M) {
                applyAndroidMDarkMode(activity.getWindow(), true);
                cachedDarkMode = MODE_ANDROID_M;
                return true;
            }
        }
        return false;
    }

    public static void setStatusBarTranslucent(Window window) {
        // 0x40000000 as an ARGB color is black at alpha 0x40, about 25% opaque; branches that use
        // the translucent flag or a transparent bar ignore it.
        setWindowStatusBarColor(window, 0x40000000);
    }

    /**
     * 动态获取状态栏高度并缓存
     *
     * @param context context
     */
    private static void initStatusBarHeight(Context context) {
        // Reads a resource id from a public field of a fresh instance of a class loaded by name,
        // preferring an alternate field on matching boards or versions and using the default field
        // when the alternate is missing.
        Field field = null;
        Object instance = null;
        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            instance = c.newInstance();
            if (DeviceRomDetector.isKnownBoardOrVersionMatch()) {
                try {
                    field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (field == null) {
                field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (field != null && instance != null) {
            int resourceId;
            try {
                // The value is parsed from its string form; any failure here leaves the cache at
                // -1 for the fallback below.
                resourceId = Integer.parseInt(field.get(instance).toString());
                cachedStatusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // On large screens a height above 25 dp counts as no status bar and is cached as 0;
        // otherwise a missing or non-positive height falls back to 25 dp.
        if (DeviceRomDetector.isLargeScreenCheck(context) && cachedStatusBarHeight > DisplayUtils.dpToPx(context, 25)) {
            cachedStatusBarHeight = 0;
        } else if (cachedStatusBarHeight <= 0) {
            if (densityScale == -1) {
                cachedStatusBarHeight = DisplayUtils.dpToPx(context, 25);
            } else {
                // With densityScale set, the fallback is rounded to the nearest pixel: scale 2.75
                // gives 68.75 + 0.5 = 69.25, cast to 69.
                cachedStatusBarHeight = (int) (densityScale * 25 + 0.5f);
            }
        }
    }


    /**
     * Any type other than the three modes yields false.
     */
    private static boolean setDarkModeByType(Activity activity, int type) {
        if (type == MODE_WINDOW_METHOD) {
            return applyWindowMethodDarkMode(activity.getWindow(), true);
        } else if (type == MODE_LAYOUT_PARAMS) {
            return applyLayoutParamsDarkMode(activity.getWindow(), true);
        } else if (type == MODE_ANDROID_M) {
            return applyAndroidMDarkMode(activity.getWindow(), true);
        }
        return false;
    }

    /**
     * 通过反射调用 Window 方法设置状态栏深色模式
     * 深色模式：状态栏字体和图标颜色呈深色
     * 浅色模式：状态栏字体和图标颜色呈浅色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean applyWindowMethodDarkMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            // The method is looked up on the window's runtime class; if that class lacks it, the
            // exception is swallowed and false is returned.
            Class clazz = window.getClass();
            try {
                int darkFlag;
                Class layoutParams = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Field darkFlagField = layoutParams.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // For a static field the object passed to getInt is ignored, so passing the Class
                // object works.
                darkFlag = darkFlagField.getInt(layoutParams);
                Method m = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class);
                if (dark) {
                    // The flag is passed as both arguments to set dark mode, and 0 with the flag
                    // to clear it.
                    m.invoke(window, darkFlag, darkFlag);
                } else {
                    m.invoke(window, 0, darkFlag);
                }
                result = true;
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    public static void setActivityStatusBarTranslucent(Activity activity) {
        setStatusBarTranslucent(activity.getWindow());
    }

    /**
     * 通过反射修改 WindowManager.LayoutParams 字段设置状态栏深色模式
     * 深色模式：状态栏字体和图标颜色呈深色
     * 浅色模式：状态栏字体和图标颜色呈浅色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean applyLayoutParamsDarkMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            // The decor-view flags are applied first, whether or not the reflection below
            // succeeds.
            applyAndroidMDarkMode(window, dark);
            try {
                int darkModeFlag;
                Field darkDepthField;
                WindowManager.LayoutParams attrs = window.getAttributes();
                darkDepthField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Field extraFlagField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                darkDepthField.setAccessible(true);
                extraFlagField.setAccessible(true);
                // One declared field supplies a static bit mask, read with a null target; the
                // other is an int field on this window's attributes object.
                darkModeFlag = darkDepthField.getInt(null);
                int flags = extraFlagField.getInt(attrs);
                // Example: extra flags 0x1 with mask 0x4 become 0x5 when dark, and 0x5 becomes 0x1
                // when cleared.
                if (dark) {
                    flags |= darkModeFlag;
                } else {
                    flags &= ~darkModeFlag;
                }
                extraFlagField.setInt(attrs, flags);
                // setAttributes hands the changed attributes object back so the window applies the
                // new flags.
                window.setAttributes(attrs);
                result = true;
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Called by the one-shot attach listener in applyNotchModeOnAttach once the decor view is
     * attached and has insets to inspect.
     */
    public static void onDecorAttached(Window window, View decor) {
        applyNotchCutoutMode(window, decor);
    }

    /**
     * 清除深色模式，恢复默认的状态栏字体及图标颜色。
     * 若当前深色模式未启用，则直接返回 true。
     *
     * @param activity 需要清除状态栏深色模式的 Activity
     * @return 清除操作是否成功执行
     */
    public static boolean clearStatusBarDarkMode(Activity activity) {
        if (activity == null) {
            return false;
        }
        // 若未启用深色模式，直接返回成功状态
        if (cachedDarkMode == MODE_UNKNOWN) {
            return true;
        }
        // 根据缓存的深色模式类型执行清除操作
        switch (cachedDarkMode) {
            // cachedDarkMode is not reset after clearing, so the next setStatusBarDarkMode
            // reapplies the same strategy directly.
            case MODE_WINDOW_METHOD:
                return applyWindowMethodDarkMode(activity.getWindow(), false);
            case MODE_LAYOUT_PARAMS:
                return applyLayoutParamsDarkMode(activity.getWindow(), false);
            case MODE_ANDROID_M:
                // 通过 DecorView 的 SystemUiVisibility 清除
                return applyAndroidMDarkMode(activity.getWindow(), false);
            default:
                return true;
        }
    }

    public static void setActivityStatusBarColor(Activity activity, @ColorInt int color) {
        setWindowStatusBarColor(activity.getWindow(), color);
    }

    /**
     * 设置状态栏沉浸及背景色
     *
     * @param color 状态栏背景色
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setWindowStatusBarColor(Window window, @ColorInt int color) {
        // No change below KitKat, nor before Android O on brands matching the brand marker.
        if (!isImmersiveApiAvailable()) {
            return;
        }
        // Cutout handling runs only while the feature switch is on, and before the color is
        // applied.
        if (FeatureSwitch.isCutoutAdaptEnabled()) {
            applyNotchModeOnAttach(window);
        }

        // Because && binds tighter than ||, this reads: major version below 8, or (ROM property
        // present and below M); between KitKat and Lollipop without these matches no flags change.
        if (DeviceRomDetector.isMajorVersionBelow8() ||
                DeviceRomDetector.hasRomProperty() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 以上机型使用半透明状态栏 Flag
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setSystemUiVisibility replaces all decor flags, which drops a light status bar set
            // earlier by applyAndroidMDarkMode, so dark mode has to be applied after the color.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // On M and later with tint allowed the bar is made transparent and the color argument
            // is ignored; otherwise the given color is drawn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isStatusBarTintAllowed()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
    }

    public static Integer getSharedLibraryViewFlag(Context context) {
        if (cachedSharedLibraryViewFlag != null) {
            return cachedSharedLibraryViewFlag;
        }
        String fld = null;
        // Every shared library name is checked and a later match overwrites an earlier one, so the
        // last matching name picks the field.
        for (String name : context.getPackageManager().getSystemSharedLibraryNames()) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                fld = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (name.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fld = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // 根据系统共享库名通过反射读取 View 中的 flag
        if (fld != null) {
            try {
                // getField finds only public fields; a field whose type is not primitive int is
                // not cached.
                Field f = View.class.getField(fld);
                if (f != null && f.getType() == Integer.TYPE) {
                    cachedSharedLibraryViewFlag = f.getInt(null);
                }
            } catch (Exception e) {
                // 反射失败时保持为 null
            }
        }
        return cachedSharedLibraryViewFlag;
    }

    /**
     * 安卓M及以上版本系统调用的设置状态栏深色模式
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean applyAndroidMDarkMode(Window window, boolean dark) {
        // 以浅色状态栏或稳定布局 flag 为基础，并保留当前已设置的布局/全屏相关 flag
        window.getDecorView().setSystemUiVisibility(buildAndroidMFlags(window,
                dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
        // On Alt ROMs the reflected Window method is also applied, but its result is ignored and
        // true is always returned.
        if (DeviceRomDetector.isRomPropertyMatchAlt()) {
            applyWindowMethodDarkMode(window, dark);
        }
        return true;
    }

    /**
     * Adds to the base flag each listed bit the decor view already has, and drops every other
     * current bit. Example: current LAYOUT_FULLSCREEN | LAYOUT_STABLE with base LIGHT_STATUS_BAR
     * gives LIGHT_STATUS_BAR | LAYOUT_FULLSCREEN, since LAYOUT_STABLE is not in the list.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static int buildAndroidMFlags(Window window, int flags) {
        flags = appendFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flags = appendFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_FULLSCREEN);
        flags = appendFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        flags = appendFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        flags = appendFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flags = appendFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        return flags;
    }

    public static boolean isStatusBarTintAllowed() {
        // Tinting is refused when the model matches either marker.
        return !DeviceRomDetector.modelContainsMarker() && !DeviceRomDetector.modelContainsSecondMarker();
    }

    public static int appendFlagIfSet(Window window, int flags, int flag) {
        // Every bit of flag must already be set; for a single-bit flag this is a plain bit test.
        if ((window.getDecorView().getSystemUiVisibility() & flag) == flag) {
            flags |= flag;
        }
        return flags;
    }

    private static boolean isImmersiveApiAvailable() {
        int sdkInt = Build.VERSION.SDK_INT;
        return sdkInt >= Build.VERSION_CODES.KITKAT
                && !(DeviceRomDetector.brandContainsMarker() && sdkInt < Build.VERSION_CODES.O);
    }

    public static boolean isFullscreen(Activity activity) {
        try {
            // A null activity or window throws inside the try and yields false, as does any other
            // exception.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            return (lp.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setDensityScaleOverride(float scale) {
        densityScaleOverride = scale;
    }

    /**
     * initStatusBarHeight reads this only when it computes the height, so it must be set before
     * the first getStatusBarHeight call to affect the cached value.
     */
    public static void setDensityScale(float scale) {
        densityScale = scale;
    }

    /**
     * 在存在刘海/挖孔时让窗口内容延伸到刘海区域；
     * DecorView 尚未 attach 时等到 attach 后再设置。
     *
     * @param window 目标 Window（通常是 activity.getWindow()）
     */
    @TargetApi(Build.VERSION_CODES.P)
    private static void applyNotchModeOnAttach(Window window) {
        View decor = window.getDecorView();
        // A null decor view skips cutout handling.
        if (decor == null) {
            return;
        }
        // decorView 已 attach，直接设置
        if (ViewCompat.isAttachedToWindow(decor)) {
            applyNotchCutoutMode(window, decor);
            return;
        }
        // decorView 尚未 attach，挂一次性监听
        decor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing the listener first makes it one-shot, so later detach and reattach
                // cycles do not apply the mode again.
                v.removeOnAttachStateChangeListener(this);
                onDecorAttached(window, v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) { /* no-op */ }
        });
    }

    @TargetApi(Build.VERSION_CODES.P)
    private static void applyNotchCutoutMode(Window window, View decor) {
        // Root insets are null until the view is attached, which is why applyNotchModeOnAttach
        // waits; without a reported cutout the window attributes are left alone.
        if (decor.getRootWindowInsets() != null && decor.getRootWindowInsets().getDisplayCutout() != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // SHORT_EDGES lets content extend into the cutout area along the short edges of the
            // screen.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }
}
