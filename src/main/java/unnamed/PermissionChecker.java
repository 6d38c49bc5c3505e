package unnamed;

import android.app.Activity;
import android.content.Context;

import permissions.dispatcher.PermissionUtils;

/**
 * The runtime-permission checks of the permission dispatchers ({@link StoragePermissionHelper},
 * {@link StoragePermissions}); PermissionsDispatcher's {@link PermissionUtils} does the work.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        return PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions);
    }

    public static boolean verifyPermissions(int... grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }
}
