package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.yao.guang.R;

/**
 * Tells the user what changed in a new version of the privacy policy.
 */
public class PrivacyPolicyVChangeDialog {

    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String content) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_policy_changed_title)
                .setMessage(content)
                .setPositiveButton(R.string.dialog_ok, null)
                .show();
    }
}
