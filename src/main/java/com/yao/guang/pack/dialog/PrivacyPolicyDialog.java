package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.yao.guang.R;

/**
 * Asks the user to agree to the privacy policy; the user must answer (the dialog can't be dismissed otherwise).
 */
public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(final Runnable onAgree, final Runnable onDisagree) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_policy_title)
                .setMessage(R.string.privacy_policy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> onAgree.run())
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> onDisagree.run())
                .show();
    }
}
