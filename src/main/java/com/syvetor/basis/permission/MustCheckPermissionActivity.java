/*
 * Asks for the required permissions as soon as the screen is created, and ends the screen once an
 * outcome arrives, so a caller that started it for a result reads only the result code. The public
 * callback methods keep no state of their own: each grant or refusal goes through finishWith, and
 * each rationale request is handed straight back through onFinish with no explanation shown.
 */
package com.syvetor.basis.permission;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import unnamed.CancelableTask;
import unnamed.StoragePermissions;

/**
 * The framework's screen for the permissions that the app must have: storage, and below Android 10 the phone
 * state too, asked through {@link StoragePermissions}. It finishes with RESULT_OK when they are granted, else
 * with RESULT_CANCELED.
 */
public class MustCheckPermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StoragePermissions.requestStorageWithoutPhoneState(this);
        } else {
            StoragePermissions.requestStorage(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results go to StoragePermissions together with this screen, paired with the
        // request made in onCreate.
        StoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void checkStorageNeedPermission() {
        finishWith(RESULT_OK);
    }

    public void checkStorageNotPhoneStateNeedPermission() {
        finishWith(RESULT_OK);
    }

    public void onStorageShowRationale(CancelableTask request) {
        request.onFinish();
    }

    public void onStorageNotPhoneStateShowRationale(CancelableTask request) {
        request.onFinish();
    }

    public void onStorageDenied() {
        finishWith(RESULT_CANCELED);
    }

    public void onStorageNeverAskAgain() {
        finishWith(RESULT_CANCELED);
    }

    public void onStorageNotPhoneStateDenied() {
        finishWith(RESULT_CANCELED);
    }

    public void onStorageNotPhoneStateNeverAskAgain() {
        finishWith(RESULT_CANCELED);
    }

    private void finishWith(int resultCode) {
        // setResult has to come before finish, since the result goes back to the caller when the
        // screen finishes.
        setResult(resultCode);
        finish();
    }
}
