/*
 * Runs two runtime-permission flows for an HBCheckPermissionActivity, one for STORAGE_PERMISSIONS
 * and one for PHONE_STATE_PERMISSIONS, each with its own request code. A request method either
 * reports the permissions as already granted, hands the activity a rationale task to show first,
 * or asks the system directly. The rationale task's onFinish then asks the system, and cancel
 * reports a denial. The activity must forward its permission results to
 * onRequestPermissionsResult, which maps the request code back to the granted, never-ask-again or
 * denied callback of the matching flow.
 */
package unnamed;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.hongbao.permission.HBCheckPermissionActivity;

import java.lang.ref.WeakReference;

/**
 * 存储权限辅助类
 */
public final class StoragePermissionHelper {
    /**
     * Holds both storage permissions plus READ_PHONE_STATE; the NeedPermission, Denied and
     * NeverAskAgain callbacks without the NotPhoneState part go with this set.
     */
    private static final String[] STORAGE_PERMISSIONS= {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Holds only the two storage permissions, without READ_PHONE_STATE; the callbacks with
     * NotPhoneState in their names go with this set.
     */
    private static final String[] PHONE_STATE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Distinct codes let onRequestPermissionsResult tell the two flows apart, so the activity must
     * pass the result's request code through unchanged.
     */
    private static final int REQUEST_CODE_STORAGE = 0;
    private static final int REQUEST_CODE_PHONE_STATE = 1;

    private StoragePermissionHelper() {
    }

    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static void requestPhoneStatePermission(@NonNull HBCheckPermissionActivity target) {
        // Checks run in order: already granted, then rationale, then a direct system request, so a
        // rationale is shown only when the permissions are not already held.
        if (PermissionChecker.hasSelfPermissions(target, PHONE_STATE_PERMISSIONS)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionChecker.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
            // The activity decides when to call onFinish or cancel on the task it receives.
            target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRationale(target));
        } else {
            ActivityCompat.requestPermissions(target, PHONE_STATE_PERMISSIONS, REQUEST_CODE_PHONE_STATE);
        }
    }

    public static final class PhoneStatePermissionRationale implements CancelableTask {

        /**
         * Held weakly so a pending rationale does not keep the activity alive; once the activity
         * has been collected, cancel and onFinish return without action.
         */
        private final WeakReference<HBCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRationale(@NonNull HBCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            HBCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onStorageNotPhoneStateDenied();
        }

        @Override
        public void onFinish() {
            HBCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            // Uses the same request code as the direct request, so the result reaches the same
            // branch of onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, getPhoneStatePermissions(), REQUEST_CODE_PHONE_STATE);
        }
    }




    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void requestStoragePermission(@NonNull HBCheckPermissionActivity target) {
        if (PermissionChecker.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.checkStorageNeedPermission();
        } else if (PermissionChecker.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.onStorageShowRationale(new StoragePermissionRationale(target));
        } else {
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }
    }

    public static final class StoragePermissionRationale implements CancelableTask {
        private final WeakReference<HBCheckPermissionActivity> activityRef;

        private StoragePermissionRationale(@NonNull HBCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            HBCheckPermissionActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }
            target.onStorageDenied();
        }

        @Override
        public void onFinish() {
            HBCheckPermissionActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, getStoragePermissions(), REQUEST_CODE_STORAGE);
        }
    }

    public static void onRequestPermissionsResult(@NonNull HBCheckPermissionActivity target, int requestCode, int[] grantResults) {
        // Request codes other than these two fall through without any callback.
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                if (PermissionChecker.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else if (!PermissionChecker.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                }
                break;
            case REQUEST_CODE_PHONE_STATE:
                if (PermissionChecker.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionChecker.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
                    target.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    target.onStorageNotPhoneStateDenied();
                }
                break;
        }
    }
}
