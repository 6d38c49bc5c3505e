package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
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

    /** A device without that settings page: the fallback page opens, from the application as well. */
    @Test
    public void withoutTheSettingsPageOpensTheFallbackPage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        // the device has only the fallback page (its action is hidden: it reads empty)
        Intent fallback = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ResolveInfo page = new ResolveInfo();
        page.activityInfo = new ActivityInfo();
        page.activityInfo.packageName = "android";
        page.activityInfo.name = "Fallback";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(fallback, page);

        AutoStartLauncher.openSettings(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(fallback.getAction(), started.getAction());
        assertNull(started.getData());
    }
}
