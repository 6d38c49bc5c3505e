package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An ad view's owner hears when the view leaves the screen (so that it can destroy the ad). */
@RunWith(RobolectricTestRunner.class)
public class RemoveListenerHelperTest {

    @Test
    public void theListenerHearsWhenTheAdViewOrItsContainerIsRemoved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        int[] removed = new int[2];

        // a watched child: only its own removal counts
        FrameLayout container = new FrameLayout(activity);
        View adView = new View(activity);
        View other = new View(activity);
        container.addView(adView);
        container.addView(other);
        screen.addView(container);
        RemoveListenerHelper.attachRemoveListener(container, adView, () -> removed[0]++);
        container.removeView(other);
        assertEquals(0, removed[0]);
        container.removeView(adView);
        assertEquals(1, removed[0]);

        // no child: a marker view tells when the container itself leaves the screen
        FrameLayout banner = new FrameLayout(activity);
        screen.addView(banner);
        RemoveListenerHelper.attachRemoveListener(banner, null, () -> removed[1]++);
        assertEquals(0, removed[1]);
        screen.removeView(banner);
        assertEquals(1, removed[1]);
    }
}
