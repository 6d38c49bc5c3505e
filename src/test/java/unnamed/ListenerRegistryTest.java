package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The registry of the ad pool's listeners: it hands each listener on to the pool (AdPoolManager). */
@RunWith(RobolectricTestRunner.class)
public class ListenerRegistryTest {

    @Test
    public void anAddedListenerIsHeldByThePoolUntilItIsRemoved() {
        ResultCallback4<AdItem> listener = item -> { };
        ListenerRegistry.getInstance().addListener(listener);
        ListenerRegistry.getInstance().removeListener(listener);
        // removed already: the pool no longer holds it
        assertFalse(AdPoolManager.getInstance().removeListener(listener));

        ListenerRegistry.getInstance().addListener(listener);
        assertTrue(AdPoolManager.getInstance().removeListener(listener));
    }
}
