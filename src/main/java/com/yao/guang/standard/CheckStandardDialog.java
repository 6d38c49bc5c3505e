/*
 * Keeps the activity it is given and, on each showContent call, builds a new alert with the given
 * text and an OK button that only closes it.
 */
package com.yao.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

import com.yao.guang.R;

/**
 * Shows the compliance checklist of {@link unnamed.StandardCheckManager} (debug builds).
 */
public class CheckStandardDialog {
    /**
     * Used as the builder's context, so showContent needs this activity to still be able to host a
     * dialog.
     */
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void showContent(String content) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.check_standard_title)
                .setMessage(content)
                .setPositiveButton(R.string.dialog_ok, null)
                .show();
    }
}
