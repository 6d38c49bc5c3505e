/*
 * Binds an AutoUnregisterLifeObserver to a plain activity through LifecycleBinder and records
 * every event it receives. The activity is already resumed when the observer is bound, so the
 * observer is expected to catch up through ON_CREATE, ON_START and ON_RESUME. Pause, stop and
 * destroy then add the remaining three events. At the end the observer is released with
 * unbindObserver and the binding that bindObserver returned.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yao.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An observer bound to a plain activity follows the activity's lifecycle, and leaves it when it is destroyed. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleBinderTest {

    @Test
    public void anObserverFollowsAPlainActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        List<Lifecycle.Event> events = new ArrayList<>();
        AutoUnregisterLifeObserver observer = new AutoUnregisterLifeObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                events.add(event);
                // Calling super keeps the observer's own handling of each event while the test
                // records it.
                super.onStateChanged(source, event);
            }
        };
        LifecycleBinder.LifecycleBinding binding = LifecycleBinder.bindObserver(controller.get(), observer);
        // Idling the main looper lets events delivered through posted work arrive before the
        // activity is paused.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();

        assertEquals(Arrays.asList(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME,
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY), events);
        // Called after destroy; the test only requires that it does not throw.
        LifecycleBinder.unbindObserver(binding, observer);
    }
}
