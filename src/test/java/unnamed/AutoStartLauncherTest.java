package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Opening the system's auto-start settings: on a device of no listed maker, the app's own settings page. */
@RunWith(RobolectricTestRunner.class)
public class AutoStartLauncherTest {

    @Test
    public void opensTheAppsSettingsPageAndTellsTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        AutoStartLauncher.openSettings(app);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName(), started.getData().getSchemeSpecificPart());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
