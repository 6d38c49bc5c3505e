/*
 * Adjusts an activity's status bar across Android versions and measures its height. The appearance
 * methods branch on API level: from Lollipop the window draws its own status bar background and
 * content is laid out behind it, and KitKat only gets the translucent-status flag (plus a
 * SystemBarTint in setStatusBarColor). Older versions are left alone, or made fullscreen by
 * setTranslucentFlags. setStatusBarTint feeds setStatusBarColor, which in turn calls
 * setDarkStatusIcon. Height lookups share one static cache that getStatusBarHeight fills from up
 * to three sources in turn, and applyStatusBarPadding and getStatusBarHeightIfSupported reuse it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtils3 {

    /**
     * Fallback height in dp, used when resources are null or when neither lookup yields a positive
     * size.
     */
    private static final int DEFAULT_HEIGHT_DP = 36;

    /**
     * 0 means not yet known; the first positive value is kept for the process and returned for
     * every later Resources passed in, even a different one.
     */
    private static int cachedStatusBarHeight;

    /**
     * A null activity or window makes this a no-op; below KitKat nothing changes either.
     */
    public static void setTransparentStatusBar(Activity activity) {
        long start = System.currentTimeMillis();
        if (activity == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684547L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684547L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect, and
        // the translucent flag is cleared because it would override the color; the layout flags
        // let content extend under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684547L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * activity must be non-null, since getWindow is called without a check. backgroundColor is
     * used from Marshmallow on, where dark icons are possible; statusBarColor is used on Lollipop
     * and KitKat, where the icons stay light.
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean dark, int backgroundColor,
            int statusBarColor) {
        long start = System.currentTimeMillis();

        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(backgroundColor);
                // Only adds the light-status flag; passing false never removes a flag that was set
                // earlier.
                if (dark) {
                    setDarkStatusIcon(activity);
                }
            } else {
                window.setStatusBarColor(statusBarColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Any failure while creating or configuring the tint is swallowed, which leaves only
            // the translucent flag.
            try {
                SystemBarTint tintUtils = new SystemBarTint(activity);
                tintUtils.setTintEnabled(true);
                tintUtils.setTintColor(statusBarColor);
            } catch (Exception ignored) {
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684547L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatusBarTint(Activity activity, boolean dark) {
        long start = System.currentTimeMillis();
        if (activity == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684547L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // dark is inverted before the call. With dark=false, lightStatus is true, so Marshmallow
        // and later get a transparent bar with dark icons, while Lollipop and KitKat get
        // 0x33000000, which is black at 51/255 alpha. With dark=true, the bar is transparent
        // everywhere and the icons are left untouched.
        boolean lightStatus = !dark;
        setStatusBarColor(activity, lightStatus, Color.TRANSPARENT, lightStatus ? 0x33000000 : Color.TRANSPARENT);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684547L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts the 36 dp fallback through DensityUtils.dpToPx.
     */
    private static int getDefaultStatusBarHeight() {
        long start = System.currentTimeMillis();
        int height = DensityUtils.dpToPx(DEFAULT_HEIGHT_DP);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684547L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * Looks up a dimension resource by a name, type and package from StringDecoder; returns -1
     * when the identifier is 0, which the caller treats as a miss.
     */
    private static int getStatusBarHeightFromResources(Resources resources) {
        long start = System.currentTimeMillis();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        int result = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : -1;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684547L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * OR-ing keeps any visibility flags already set, such as the layout flags from
     * setStatusBarColor; below Marshmallow this does nothing.
     */
    public static void setDarkStatusIcon(Activity activity) {
        long start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684547L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the view's layout height, not its padding, to the status bar height; a view without
     * layout params, or a device below KitKat, is left unchanged.
     */
    public static void applyStatusBarPadding(Context context, View contentView) {
        long start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            if (params != null) {
                params.height = statusBarHeight;
                contentView.setLayoutParams(params);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684547L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null resources return the dp fallback without reading or filling the cache.
     */
    public static int getStatusBarHeight(Resources resources) {
        long start = System.currentTimeMillis();
        if (resources == null) {
            int h = getDefaultStatusBarHeight();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684547L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return h;
        }
        if (cachedStatusBarHeight <= 0) {
            // First source: a class and a field named by StringDecoder are read reflectively, and
            // the field's value is parsed as a dimension id. Any exception is printed and the next
            // source is tried.
            try {
                Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object object = clazz.newInstance();
                Field field = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int dimensionId = Integer.parseInt(field.get(object).toString());
                cachedStatusBarHeight = resources.getDimensionPixelSize(dimensionId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each later source runs only while the cache is still 0 or negative, so a -1 from the
        // resource lookup falls through to the dp fallback.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getStatusBarHeightFromResources(resources);
        }
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }
        int statusBarHeight = cachedStatusBarHeight;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684547L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    public static int getStatusBarHeightIfSupported(Resources resources) {
        long start = System.currentTimeMillis();
        int statusBarHeight;
        // Below KitKat this returns 0 and leaves the cache untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = getStatusBarHeight(resources);
        } else {
            statusBarHeight = 0;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684547L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    /**
     * setFlags with the same value and mask turns that one flag on and leaves other window flags
     * as they are: fullscreen below KitKat, translucent status from KitKat on.
     */
    public static void setTranslucentFlags(Window window) {
        long start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684547L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
