package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * What the screen helpers ask of the device's display and of a window: the display's cutout (notch), the
 * navigation bar's size, and whether a window is full screen.
 */
public final class FeatureSwitch {

    private FeatureSwitch() {
    }

    /** true: the app lays its windows out around the display's cutout (the system offers it from Android 9). */
    public static boolean isCutoutAdaptEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean hasNotch(Activity activity) {
        return getCutout(activity) != null;
    }

    /** The height that the cutout takes at the top of the screen, else the status bar's. */
    public static int getNotchHeight(Activity activity) {
        DisplayCutout cutout = getCutout(activity);
        if (cutout != null && cutout.getSafeInsetTop() > 0) {
            return cutout.getSafeInsetTop();
        }
        return dimension(activity.getResources(), "status_bar_height");
    }

    /** The navigation bar's {width (landscape), height (portrait)} in pixels; 0 where the device has none. */
    public static int[] getNavigationBarSize(Context context) {
        Resources resources = context.getResources();
        return new int[]{dimension(resources, "navigation_bar_width"), dimension(resources, "navigation_bar_height")};
    }

    public static boolean isViewFullscreen(View view) {
        Context context = view.getContext();
        return context instanceof Activity && isActivityFullscreen((Activity) context);
    }

    public static boolean isActivityFullscreen(Activity activity) {
        return activity.getWindow() != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    private static DisplayCutout getCutout(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P || activity.getWindow() == null) {
            return null;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null ? insets.getDisplayCutout() : null;
    }

    private static int dimension(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
