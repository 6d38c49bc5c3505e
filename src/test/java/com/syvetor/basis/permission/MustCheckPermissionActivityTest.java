/*
 * Drives MustCheckPermissionActivity under Robolectric twice and checks that each instance
 * finishes with the matching activity result. The first instance gets an all-granted answer and
 * the second a partly denied one. The first instance's recorded permission request supplies the
 * request code that both answers use.
 */
package com.syvetor.basis.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The framework's required-permission screen, through its dispatcher StoragePermissions. */
@RunWith(RobolectricTestRunner.class)
public class MustCheckPermissionActivityTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void asksForStorageAndFinishesWithTheAnswer() {
        MustCheckPermissionActivity granted = Robolectric.buildActivity(MustCheckPermissionActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(granted).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // The answer is fed by hand in place of the system dialog, because Robolectric only
        // records the request.
        granted.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(granted.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(granted).getResultCode());

        // This reuses request.requestCode from the first instance, which holds only if the
        // activity asks with the same code each time.
        MustCheckPermissionActivity denied = Robolectric.buildActivity(MustCheckPermissionActivity.class).setup().get();
        // One denial alongside one grant is enough to turn the result into RESULT_CANCELED.
        denied.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(denied.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(denied).getResultCode());
    }
}
