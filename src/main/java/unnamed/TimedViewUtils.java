/*
 * Static helpers for window and status bar setup. Each method forwards its arguments unchanged, in
 * the same order, to a single StatusBarUtils3 method. Any value that method produces is returned
 * as is. The class declares no fields, so any state or ordering rules come from StatusBarUtils3
 * rather than from this class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * 页面相关属性设置
 */
public class TimedViewUtils {
    /**
     * Forwards the Window to StatusBarUtils3.setTranslucentFlags and returns nothing.
     */
    public static void applyWindowFlags(Window window) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils3.setTranslucentFlags(window);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the activity and the darkColor flag on to StatusBarUtils3.setStatusBarTint.
     */
    public static void applyActivityStyle(Activity activity, boolean darkColor) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils3.setStatusBarTint(activity, darkColor);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The name says width, but the value returned is StatusBarUtils3.getStatusBarHeight for the
     * given Resources, passed through with no scaling or change.
     */
    public static int getDisplayWidth(Resources resources) {
        long currentTimeMillis = System.currentTimeMillis();
        int statusBarHeight = StatusBarUtils3.getStatusBarHeight(resources);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    /**
     * Forwards the context and view to StatusBarUtils3.applyStatusBarPadding. Whatever that call
     * changes on the view, nothing here reverses or checks it.
     */
    public static void bindViewToContext(Context context, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils3.applyStatusBarPadding(context, view);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to StatusBarUtils3.setDarkStatusIcon with the same activity.
     */
    public static void initActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils3.setDarkStatusIcon(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to StatusBarUtils3.setTransparentStatusBar with the same activity.
     */
    public static void prepareActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils3.setTransparentStatusBar(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the result of StatusBarUtils3.getStatusBarHeightIfSupported unchanged. This differs
     * from getDisplayWidth, which calls getStatusBarHeight instead.
     */
    public static int getDisplayHeight(Resources resources) {
        long currentTimeMillis = System.currentTimeMillis();
        int statusBarHeight = StatusBarUtils3.getStatusBarHeightIfSupported(resources);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    public static void applyActivityLayout(@NonNull Activity activity, boolean isDarkIcon, int color, int viewPager) {
        long currentTimeMillis = System.currentTimeMillis();
        StatusBarUtils3.setStatusBarColor(activity, isDarkIcon, color, viewPager);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
