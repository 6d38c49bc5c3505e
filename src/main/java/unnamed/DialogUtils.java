/*
 * Shows and dismisses a Dialog only when the Activity behind its Context is still usable. Both
 * public methods find that Activity by unwrapping the dialog's Context chain.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * Dialog 工具类
 */
public class DialogUtils {

    /**
     * 仅在所属 Activity 未结束时关闭 dialog
     */
    public static void dismissSafely(Dialog dialog) {
        // Does nothing when the dialog is not showing, when no Activity is found in its Context
        // chain, or when that Activity is finishing.
        if (dialog != null && dialog.isShowing()) {
            Activity activity = findActivity(dialog);
            if (activity != null) {
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * 查找Dialog 记录的Activity
     */
    private static Activity findActivity(Dialog dialog) {
        Context context = dialog.getContext();
        // Activity extends ContextThemeWrapper, so it is caught inside the loop. The walk stops at
        // the first context that is not a ContextThemeWrapper and returns null.
        while (context instanceof ContextThemeWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextThemeWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Dialog show异常保护
     */
    public static void showSafely(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            Activity activity = findActivity(dialog);
            // Liveness is judged by MainHandlerUtils; when it fails, only a debug log is written
            // and the dialog stays hidden.
            if (MainHandlerUtils.isActivityAlive(activity)) {
                dialog.show();
            } else {
                UpdatePluginLogger.debug("Dialog shown failed:%s", "The Dialog bind's Activity was recycled or finished!");
            }
        }
    }

}
