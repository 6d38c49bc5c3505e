package com.yao.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

import com.yao.guang.R;

/**
 * Tells the user why a permission is needed, and offers the app's settings page to grant it.
 */
public class PermissionTipDialog {
    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String message, final Runnable onGoSettings, final Runnable onCancel) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.permission_go_settings, (dialog, which) -> onGoSettings.run())
                .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> onCancel.run())
                .show();
    }
}
