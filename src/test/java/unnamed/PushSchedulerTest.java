/*
 * Checks that PushScheduler preloads ads by key and hands each one out once. Each test starts the
 * SDK with a server, puts a reward-video position on it and sets a price for its source. It then
 * loads through the scheduler singleton and polls getLoader until a loader is kept. remove hands
 * the loader out and drops it. With the retry time set to 0 minutes, a kept loader is neither
 * returned nor removed. tearDown clears the prices, stops the server and sets the retry time back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.SdkServer;

/** Ads preloaded by key through the loader chain, kept until taken or expired. */
@RunWith(RobolectricTestRunner.class)
public class PushSchedulerTest {

    private SdkServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AdController4Test.startSdk();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StandInAdServer.clear();
        server.stop();
        // The singleton outlives each test, so the 0 set by the expiry test is reset to 45 here.
        PushScheduler.getInstance().setRetryMinutes(45);
    }

    @Test
    public void preloadsByKeyAndHandsTheLoaderOutOnce() throws Exception {
        server.putPosition("k1", AdController4Test.rewardVideoPosition("c1"));
        StandInAdServer.price("c1", 50);
        PushScheduler scheduler = PushScheduler.getInstance();

        // "missing" has no position on the server, so it never gets a loader; the wait is only on
        // k1.
        scheduler.loadAll(activity, Arrays.asList("k1", "missing"));
        AdController4Test.await(() -> scheduler.getLoader("k1") != null);

        // remove both returns the loader and drops it, so the next getLoader gives null.
        AdLoader loader = scheduler.remove("k1");
        assertNotNull(loader);
        assertEquals("c1", loader.getPositionId());
        assertNull(scheduler.getLoader("k1"));
        assertNull(scheduler.getLoader("missing"));
    }

    @Test
    public void anExpiredLoaderIsNotHandedOut() throws Exception {
        server.putPosition("k2", AdController4Test.rewardVideoPosition("c2"));
        StandInAdServer.price("c2", 50);
        PushScheduler scheduler = PushScheduler.getInstance();
        scheduler.loadAd(activity, new AdConfig2("k2"));
        AdController4Test.await(() -> scheduler.getLoader("k2") != null);

        // Set after the loader is kept: with 0 minutes the kept loader already counts as expired,
        // so getLoader and remove both give null.
        scheduler.setRetryMinutes(0);
        assertNull(scheduler.getLoader("k2"));
        assertNull(scheduler.remove("k2"));
    }
}
