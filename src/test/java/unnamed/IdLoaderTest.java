/*
 * Checks that IdLoader passes exactly one non-empty id to Callback2.onId and reports no error
 * code. The test starts the loader and advances the main looper past IdLoader.startDelay so the
 * delayed start runs. It waits with AdStrategyManagerTest.await for the id to arrive, then
 * advances five more seconds so that a still-scheduled timeout would have its chance to report.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The device's anonymous id comes from the id SDK; once it has answered, the timeout no longer fires. */
@RunWith(RobolectricTestRunner.class)
public class IdLoaderTest {

    @Test
    public void idOfTheIdSdkReachesTheCallbackAndCancelsTheTimeout() throws Exception {
        List<String> ids = new ArrayList<>();
        List<Integer> errors = new ArrayList<>();
        IdLoader loader = new IdLoader(new IdLoader.Callback2() {
            @Override
            public void onId(@NonNull String id) {
                ids.add(id);
            }

            @Override
            public void onError(int code) {
                errors.add(code);
            }
        });

        loader.init(RuntimeEnvironment.getApplication(), "app-key");
        // init alone only schedules the work; nothing reaches the id SDK until the looper clock
        // passes startDelay milliseconds.
        ShadowLooper.idleMainLooper(IdLoader.startDelay, java.util.concurrent.TimeUnit.MILLISECONDS);
        AdStrategyManagerTest.await(() -> !ids.isEmpty());
        // Five seconds of looper time run any pending timeout task, so an empty errors list below
        // means none was left to report.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);

        // One id and no error code together mean the answer arrived once and the timeout path
        // never reported.
        assertEquals(1, ids.size());
        assertFalse(ids.get(0).isEmpty());
        assertTrue(errors.isEmpty());
    }
}
