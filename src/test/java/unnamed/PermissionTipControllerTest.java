/*
 * Checks when the permission tip opens and closes. The app is set in AppRuntime's state, and then
 * showTip starts no activity at once. Only after the main looper has run 500 ms of tasks is
 * PermissionTipActivity started. The activity is built from that intent and shows the text in the
 * first child of its content. postStickyEvent, followed by idling the looper, finishes it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yao.guang.pack.activity.PermissionTipActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tip shown above a permission request: it opens after half a second and closes when the request ends. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTipControllerTest {

    @Test
    public void theTipOpensAfterADelayAndClosesWhenTheRequestEnds() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the controller is built or used.
        AppRuntime.getInstance().getState().setApplication(app);
        PermissionTipController controller = new PermissionTipController();

        controller.showTip("the camera scans the code");
        // Nothing has started yet, so the start is delayed.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Runs every main-looper task due within the next 500 ms, which lets the delayed start go.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), started.getComponent().getClassName());

        // Robolectric only records the started intent; the activity is built here with that intent
        // so that it sees the text it carries.
        PermissionTipActivity tip = Robolectric.buildActivity(PermissionTipActivity.class, started).setup().get();
        TextView text = (TextView) ((ViewGroup) tip.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("the camera scans the code", text.getText().toString());
        assertFalse(tip.isFinishing());

        controller.postStickyEvent();
        // Runs whatever the event queued on the main looper before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tip.isFinishing());
    }
}
