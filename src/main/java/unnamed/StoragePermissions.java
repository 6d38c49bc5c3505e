/*
 * Drives Android runtime permission requests for two storage permission sets, one with
 * READ_PHONE_STATE and one without. Each request method checks what is already granted, then
 * either reports success, hands the activity a CancelableTask to show a rationale, or asks the
 * system directly under a request code. The activity must forward its permission results to
 * onRequestPermissionsResult, which routes by that code to the matching granted, denied or
 * never-ask-again callback. The rationale tasks hold the activity only weakly and later either
 * report denial or issue the same system request.
 */
package unnamed;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissions {
    /**
     * Both arrays are built once in the static block; the getters hand out these same instances.
     */
    private static final String[] STORAGE_PERMISSIONS;
    private static final String[] STORAGE_WITHOUT_PHONE_STATE_PERMISSIONS;

    /**
     * Tags system requests for the full set, including READ_PHONE_STATE.
     */
    private static final int REQUEST_CODE_STORAGE = 0;

    /**
     * Despite the name, this code tags requests for the set without READ_PHONE_STATE.
     */
    private static final int REQUEST_CODE_PHONE_STATE = 1;

    private StoragePermissions() {
    }

    public static String[] getStorageWithoutPhoneStatePermissions() {
        return STORAGE_WITHOUT_PHONE_STATE_PERMISSIONS;
    }

    /**
     * Already-granted permissions skip the dialog and go straight to the success callback.
     */
    public static void requestStorageWithoutPhoneState(@NonNull MustCheckPermissionActivity activity) {
        if (PermissionChecker.hasSelfPermissions(activity, STORAGE_WITHOUT_PHONE_STATE_PERMISSIONS)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionChecker.shouldShowRequestPermissionRationale(activity, STORAGE_WITHOUT_PHONE_STATE_PERMISSIONS)) {
            activity.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_WITHOUT_PHONE_STATE_PERMISSIONS, REQUEST_CODE_PHONE_STATE);
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void requestStorage(@NonNull MustCheckPermissionActivity activity) {
        if (PermissionChecker.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.checkStorageNeedPermission();
        } else if (PermissionChecker.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
            activity.onStorageShowRationale(new StoragePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }
    }

    /**
     * Codes other than the two defined here fall through to default and are ignored, so an
     * activity can forward every result.
     */
    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity activity, int requestCode,
                                                  int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                if (PermissionChecker.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else if (PermissionChecker.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.onStorageDenied();
                } else {
                    activity.onStorageNeverAskAgain();
                }
                break;
            case REQUEST_CODE_PHONE_STATE:
                if (PermissionChecker.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else if (PermissionChecker.shouldShowRequestPermissionRationale(activity, STORAGE_WITHOUT_PHONE_STATE_PERMISSIONS)) {
                    activity.onStorageNotPhoneStateDenied();
                } else {
                    activity.onStorageNotPhoneStateNeverAskAgain();
                }
                break;
            default:
                break;
        }
    }

    static {
        STORAGE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        STORAGE_WITHOUT_PHONE_STATE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Continuation handed to onStorageShowRationale: cancel reports denial, onFinish asks the
     * system for the full set under the same request code.
     */
    public static final class StoragePermissionRequest implements CancelableTask {

        /**
         * Weak so a pending rationale does not keep a destroyed activity alive; both methods do
         * nothing once it is gone.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull MustCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();

            if (activity == null) {
                return;
            }

            activity.onStorageDenied();
        }

        @Override
        public void onFinish() {
            MustCheckPermissionActivity activity = activityRef.get();

            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity,
                    getStoragePermissions(), REQUEST_CODE_STORAGE);
        }
    }

    /**
     * Same pattern as StoragePermissionRequest, but for the set without READ_PHONE_STATE and its
     * callbacks.
     */
    public static final class PhoneStatePermissionRequest implements CancelableTask {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull MustCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();

            if (activity == null) {
                return;
            }

            activity.onStorageNotPhoneStateDenied();
        }

        /**
         * The result returns under REQUEST_CODE_PHONE_STATE, so onRequestPermissionsResult routes
         * it to the without-phone-state callbacks.
         */
        @Override
        public void onFinish() {
            MustCheckPermissionActivity activity = activityRef.get();

            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity,
                    getStorageWithoutPhoneStatePermissions(), REQUEST_CODE_PHONE_STATE);
        }
    }
}
