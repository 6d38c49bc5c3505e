package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** Asks whether to install the downloaded update; a forced update can only be installed. */
public class InstallDialog extends BaseDialogTask {

    @Override
    public Dialog createDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("\u4e0b\u8f7d\u5b8c\u6210")
                .setMessage(listener.getVersionName() + "\n\n" + listener.getUpdateContent())
                .setPositiveButton("\u5b89\u88c5", (dialog, which) -> {
                    download();
                    DialogUtils.dismissSafely((Dialog) dialog);
                });
        if (!listener.isForced()) {
            builder.setNegativeButton("\u53d6\u6d88", (dialog, which) -> {
                dismiss();
                DialogUtils.dismissSafely((Dialog) dialog);
            });
            if (listener.isIgnore()) {
                builder.setNeutralButton("\u5ffd\u7565\u6b64\u7248\u672c", (dialog, which) -> {
                    show();
                    DialogUtils.dismissSafely((Dialog) dialog);
                });
            }
        }
        builder.setCancelable(false);
        return builder.create();
    }
}
