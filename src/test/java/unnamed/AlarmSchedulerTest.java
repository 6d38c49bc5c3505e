/*
 * Checks under Robolectric that a repeating alarm set by AlarmScheduler on API 21 calls its
 * listener once when its pending intent is sent, and that another alarm is pending afterwards. The
 * test pins SDK_INT and registers the alarm manager under the service name the code decodes.
 * tearDown undoes both, so later tests in the same JVM see the real SDK level and no extra
 * service.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Alarms that AlarmScheduler sets: a repeating one goes on firing. */
@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {

    // the device answers the alarm service under the code's hidden name (it would be null here)
    private final String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the real SDK level, captured at construction so that tearDown can put it back after
     * the test overrides it.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        shadowOf(app).removeSystemService(hidden);
    }

    @Test
    public void aRepeatingAlarmIsSetAgainAfterItFiresOnAndroid5() throws Exception {
        // Forces the API-21 path in AlarmScheduler, writing the static SDK_INT field through
        // reflection.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        shadowOf(app).setSystemService(hidden, manager);
        int[] fired = new int[1];
        // The listener counts its calls in a one-element array, because a lambda can only capture
        // effectively final locals.
        new AlarmScheduler(app, "alarm.test").scheduleRepeating(4, 1000L, 60000L, true, id -> fired[0]++);

        ShadowAlarmManager.ScheduledAlarm first = shadowOf(manager).getNextScheduledAlarm();
        first.operation.send();
        // Sending the operation only delivers the alarm, so the main looper is idled to run what
        // the delivery posted before the count is read.
        ShadowLooper.idleMainLooper();

        assertEquals(1, fired[0]);
        // peek is used rather than get, so the check that a next alarm exists leaves it in place.
        assertNotNull(shadowOf(manager).peekNextScheduledAlarm());
    }
}
