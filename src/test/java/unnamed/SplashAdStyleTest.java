/*
 * Shows a NativeAdSample through a SplashAdStyle built over a FrameLayout screen. It checks that
 * the title is visible and that no close has happened yet. It then advances the main looper four
 * seconds and expects the countdown to have closed the ad exactly once and detached the container.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash style: the ad is shown with a ring counting down around its close button, which closes the ad at the end. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdStyleTest {

    @Test
    public void theSplashClosesItselfWhenItsCountdownEnds() {
        AppInitializer.init(RuntimeEnvironment.getApplication(), AdConfig4.builder().build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        NativeAdSample ad = new NativeAdSample();
        SplashAdStyle splash = new SplashAdStyle(activity, screen);

        splash.setNativeDate(ad);
        screen.addView(splash.getContainer());
        assertTrue(NativeAdSample.shows(splash.getContainer(), NativeAdSample.TITLE));
        // No close before any time passes, so the close counted later comes from the countdown.
        assertEquals(0, ad.listener.closed);

        // Runs the delayed countdown steps on the main looper; a count of exactly 1 means the
        // close fired once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, ad.listener.closed);
        assertNull(splash.getContainer().getParent());
    }
}
