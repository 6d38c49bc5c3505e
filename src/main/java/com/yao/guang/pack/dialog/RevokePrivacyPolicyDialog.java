/*
 * Shows a confirmation alert for withdrawing privacy consent and runs one of two callbacks,
 * depending on which button the user taps; the class only offers the static show and has no
 * instances.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.yao.guang.R;

/**
 * Asks the user to confirm withdrawing the consent to the privacy policy.
 */
public class RevokePrivacyPolicyDialog {

    private RevokePrivacyPolicyDialog() {
    }

    public static void show(Activity activity, final Runnable onCancel, final Runnable onRevoke) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_revoke_title)
                .setMessage(R.string.privacy_revoke_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_revoke_confirm, (dialog, which) -> onRevoke.run())
                .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> onCancel.run())
                .show();
    }
}
