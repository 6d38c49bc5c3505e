package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import testsupport.StartedApp;

/** The app's time in the foreground: each stretch from start to stop is added to the stored total. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundTimerTest {

    @Before
    public void publishApplication() throws InterruptedException {
        AppRuntime.getInstance().getState().setApplication(RuntimeEnvironment.getApplication());
        // the start's posted work first: it stores an id under the same hidden key (all hidden keys read "")
        ShadowLooper.idleMainLooper();
        StartedApp.awaitStoredId();
    }

    @Test
    public void stretchInTheForegroundIsAddedToTheStoredTotal() {
        ForegroundTimer timer = ForegroundTimer.getInstance();
        long before = timer.getTotalTime();

        timer.onStart();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals(before + 5000L, timer.getTotalTime());
        timer.stopTiming();

        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        assertEquals(before + 5000L, timer.getTotalTime());
    }
}
