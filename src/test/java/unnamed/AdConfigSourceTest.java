/*
 * Checks AdConfigSource.loadAd after AdController4Test.startSdk. For the platform of
 * TtAdSdkManager, the callback answers true exactly once and the controller reports ready. For an
 * unregistered platform it answers false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.SdkServer;

/**
 * The SDK's start registers the ad platforms; asking for a platform initialises its SDK once and answers
 * ready; a platform that is not registered answers not ready.
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigSourceTest {

    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        server = AdController4Test.startSdk();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRegisteredPlatformsSdkIsInitialisedAndReady() throws Exception {
        String platform = new TtAdSdkManager().fetchUnitId();
        List<Boolean> results = new ArrayList<>();

        // The answer can arrive later, so the test awaits a result before it counts them.
        AdConfigSource.getInstance().loadAd(platform, (ok, message) -> results.add(ok));
        AdController4Test.await(() -> !results.isEmpty());

        assertEquals(1, results.size());
        assertTrue(results.get(0));
        assertTrue(AdConfigSource.getInstance().getController(platform).isReady());
    }

    @Test
    public void anUnregisteredPlatformIsNotReady() {
        List<Boolean> results = new ArrayList<>();
        // An unregistered platform is answered before loadAd returns, which is why the result is
        // checked without waiting.
        AdConfigSource.getInstance().loadAd("no-such-platform", (ok, message) -> results.add(ok));
        assertEquals(1, results.size());
        assertFalse(results.get(0));
    }
}
