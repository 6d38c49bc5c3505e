/*
 * Under a debug config, checkAndShow on an activity shows the compliance checklist only once at
 * least 20 s have passed since the first check. The test advances the main looper 10 s, then 11 s
 * more, checking that no dialog appears at 10 s and one does at 21 s. The dialog's message equals
 * describeItems(). After it is dismissed, no further check shows it again. markChecked and
 * isChecked then set and read one item's state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The compliance checklist of a debug build: shown once, on a screen opened 20 s after the first check. */
@RunWith(RobolectricTestRunner.class)
public class StandardCheckManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Restores a null config after each test, so the debug config set here does not carry into
        // later tests.
        AppInitializer.preInit(app, null);
    }

    @Test
    public void theChecklistShowsOnceTwentySecondsAfterTheFirstCheck() {
        AppInitializer.preInit(app, AdConfig4.builder().debug(true).build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        StandardCheckManager.checkAndShow(activity);
        // 10 s after the first check, under the 20 s wait, so the second check shows nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        StandardCheckManager.checkAndShow(activity);
        assertNull("not within 20 s of the first check", ShadowAlertDialog.getLatestAlertDialog());

        // 10 + 11 = 21 s since the first check, past the 20 s wait, so this check shows the
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        StandardCheckManager.checkAndShow(activity);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shown.isShowing());
        assertEquals(StandardCheckManager.describeItems(), shadowOf(shown).getMessage().toString());
        shown.dismiss();

        StandardCheckManager.checkAndShow(activity);
        // The latest dialog is still the dismissed one; isShowing false means no new dialog was
        // shown.
        assertFalse("only once", ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // STATE_CHECKED starts unset and reads true once markChecked sets it.
        assertFalse(StandardCheckManager.isChecked(StandardCheckManager.ItemState.STATE_CHECKED));
        StandardCheckManager.markChecked(StandardCheckManager.ItemState.STATE_CHECKED);
        assertTrue(StandardCheckManager.isChecked(StandardCheckManager.ItemState.STATE_CHECKED));
    }
}
