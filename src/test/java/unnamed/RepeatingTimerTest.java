/*
 * Checks that a RepeatingTimer stopped right after its start runs its task zero times, even when
 * ten minutes of main-looper time pass afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The session tracker's timer (ActivitySessionTracker): a task every period until it is stopped. */
@RunWith(RobolectricTestRunner.class)
public class RepeatingTimerTest {

    @Test
    public void aTimerStoppedRightAfterItsStartRunsNothing() {
        AtomicInteger runs = new AtomicInteger();
        RepeatingTimer timer = new RepeatingTimer();

        // Both times given (60 s and 180 s) fall inside the ten idle minutes, so any run still
        // scheduled after stop would be counted.
        timer.start(runs::incrementAndGet, 60_000L, 180_000L);
        timer.stop();
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);

        assertEquals(0, runs.get());
    }
}
