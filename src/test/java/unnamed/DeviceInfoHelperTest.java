/*
 * Checks DeviceInfoHelper's device facts (a non-empty identifier, Build.MODEL and the SDK level as
 * a decimal string) and its permission checks, before and after one of two permissions is granted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The device's ids and facts, and the permissions that are still denied. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoHelperTest {

    @Test
    public void theDeviceIsDescribedAndDeniedPermissionsAreListedUntilGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // Neither permission is granted when the test starts, so hasPermissions below answers
        // false.
        List<String> permissions = Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);

        assertFalse(DeviceInfoHelper.getDeviceIdentifier(app).isEmpty());
        assertEquals(Build.MODEL, DeviceInfoHelper.getDeviceModel(app));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), DeviceInfoHelper.getSdkVersion(app));
        assertTrue(DeviceInfoHelper.isAvailable(app));
        assertFalse(DeviceInfoHelper.hasPermissions(app, permissions));

        // Only CAMERA is granted. The denied list then holds just READ_PHONE_STATE, so a granted
        // permission drops out of the list.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(Collections.singletonList(Manifest.permission.READ_PHONE_STATE),
                DeviceInfoHelper.getDeniedPermissions(app, permissions));
    }
}
