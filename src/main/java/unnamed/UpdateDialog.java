/*
 * Builds the update prompt as an AlertDialog from the update object inherited from AdViewBuilder,
 * using its title and content as the message. Which buttons appear depends on isForced and
 * isIgnore. Each button's listener calls the matching inherited callback, dismisses the dialog
 * through DialogUtils, and then reports the click to SensorsData tracking.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Update prompt dialog.
 */
public class UpdateDialog extends AdViewBuilder {

    /** Builds the update dialog; for a forced update it offers only the positive button. */
    @Override
    public Dialog createDialog(Activity activity) {
        // Three newlines put two blank lines between the update title and the update content.
        String updateMessage = ""
            + update.getTitle()
            + "\n\n\n"
            + update.getUpdateContent();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
            .setMessage(updateMessage)
            .setTitle("\u4f60\u6709\u65b0\u7248\u672c\u9700\u8981\u66f4\u65b0")
            .setPositiveButton("",
                new DialogInterface.OnClickListener() {
                    // The callback runs before the dismiss, and tracking runs last, so the handler
                    // still sees the dialog open.
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        onPositiveClick();
                        DialogUtils.dismissSafely((Dialog) dialog);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });

        // Needs both flags: isIgnore true with isForced true gives no neutral button.
        if (update.isIgnore() && !update.isForced()) {
            builder.setNeutralButton("",
                new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        onNeutralClick();
                        DialogUtils.dismissSafely((Dialog) dialog);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        }

        // Skipped on a forced update, which leaves the positive button as the only choice.
        if (!update.isForced()) {
            builder.setNegativeButton("",
                new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        onNegativeClick();
                        DialogUtils.dismissSafely((Dialog) dialog);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        }

        // Blocks cancelling with the back key or an outside tap, so the dialog closes only through
        // its buttons.
        builder.setCancelable(false);
        return builder.create();
    }
}
