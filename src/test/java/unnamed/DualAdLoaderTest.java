/*
 * Runs DualAdLoader against an SDK server set up through AdController4Test, with prices given per
 * code id to StandInAdServer. Each test loads a primary and a backup position into a FrameLayout
 * and counts the callbacks in Calls. The tests check that selectAd picks the higher eCPM, that a
 * double failure is reported once, that a missing primary leaves the backup to be picked without a
 * failure, and that a backup failing after the primary has loaded adds neither a load nor a
 * failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.SdkServer;

/**
 * A splash with a primary and a backup position, through the framework's ad provider: both load, the one
 * with the higher price is shown; when both fail the caller hears it once, and a load is heard once too.
 */
@RunWith(RobolectricTestRunner.class)
public class DualAdLoaderTest {

    private SdkServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // startSdk also gives back the server, which is needed to register positions and to stop
        // it in tearDown.
        server = AdController4Test.startSdk();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Clears the prices set on StandInAdServer, so later tests start without them.
        StandInAdServer.clear();
        server.stop();
    }

    @Test
    public void bothLoadedShowsTheHigherPrice() throws Exception {
        // The price is put both in the position's config and on StandInAdServer, so s1 is the low
        // one and s2 the high one whichever price selectAd compares.
        server.putPosition("s1", priced("low", 10));
        server.putPosition("s2", priced("high", 90));
        StandInAdServer.price("low", 10);
        StandInAdServer.price("high", 90);
        Calls calls = new Calls();
        DualAdLoader loader = new DualAdLoader();
        loader.setCallback(calls);

        loader.load(activity, "s1", "s2", new FrameLayout(activity));
        AdController4Test.await(() -> calls.loaded > 0);
        // The first load ends the wait, but the other ad may still be on its way; about 500 ms of
        // idling gives it time before selectAd compares the two.
        for (int i = 0; i < 20; i++) { // the other one loads in the same moment
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        loader.selectAd(activity);

        // s2 carries 90 against s1's 10, so it is the one picked.
        assertEquals("s2", loader.getSelectedAd().getRequest().getAdUnitId());
    }

    /**
     * Copies the reward-video position for the code id and sets the eCPM of its first config; the
     * position must have at least one config.
     */
    private static AdConfigProto.AdConfigResp priced(String codeId, double ecpm) {
        AdConfigProto.AdConfigResp position = AdController4Test.rewardVideoPosition(codeId);
        return position.toBuilder().setConfigs(0, position.getConfigs(0).toBuilder().setEcpm(ecpm)).build();
    }

    @Test
    public void bothFailedIsHeardOnce() throws Exception {
        Calls calls = new Calls();
        DualAdLoader loader = new DualAdLoader();
        loader.setCallback(calls);

        // The server has no config for either id, so both loads fail, and the caller must still
        // hear onAdFailed exactly once.
        loader.load(activity, "none1", "none2", new FrameLayout(activity));
        AdController4Test.await(() -> calls.failed > 0);
        assertEquals(1, calls.failed);
        assertEquals(0, calls.loaded);
    }

    @Test
    public void aPrimaryWithoutAnAdLeavesTheBackupToShow() throws Exception {
        server.putPosition("s4", AdController4Test.rewardVideoPosition("backup"));
        Calls calls = new Calls();
        DualAdLoader loader = new DualAdLoader();
        loader.setCallback(calls);

        loader.load(activity, "none3", "s4", new FrameLayout(activity));
        AdController4Test.await(() -> calls.loaded > 0);
        loader.selectAd(activity);

        assertEquals("s4", loader.getSelectedAd().getRequest().getAdUnitId());
        // The primary's failure on its own is not reported, because the backup went on to load.
        assertEquals(0, calls.failed);
    }

    @Test
    public void aBackupFailingAfterThePrimaryLoadedIsNotASecondLoad() throws Exception {
        // Registers platforms whose loaders never answer unless the test tells them to, so the
        // backup's failure can be made to happen after the primary has loaded.
        AbstractAdManagerTest.registerSilentPlatforms();
        try {
            server.putPosition("s5", AdController4Test.rewardVideoPosition("first"));
            server.putPosition("t5", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                    .addConfigs(AbstractAdManagerTest.source(AbstractAdManagerTest.SILENT, "never", 1)).build());
            Calls calls = new Calls();
            DualAdLoader loader = new DualAdLoader();
            loader.setCallback(calls);

            loader.load(activity, "s5", "t5", new FrameLayout(activity));
            // Waits until the primary has loaded and the backup's silent loader has started, so
            // the failure below comes strictly after the load.
            AdController4Test.await(() -> calls.loaded > 0 && AbstractAdManagerTest.SilentLoaders.loads > 0);
            AbstractAdManagerTest.SilentLoaders.last.loadFailStat("no fill");
            for (int i = 0; i < 20; i++) { // the backup's failure reaches the loader
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }

            assertEquals(1, calls.loaded);
            assertEquals(0, calls.failed);
        } finally {
            // Runs in finally so the silent platforms' source ids do not stay registered for other
            // tests, even when an assertion fails.
            AdSourceIdRegistry.reset();
        }
    }

    /**
     * The counters are volatile so the await loops see changes made on whichever thread delivers
     * the callbacks; onAdShown only sets a flag, and the other callbacks do nothing.
     */
    static class Calls implements DualAdLoader.LoadCallback {
        volatile int loaded;
        volatile int failed;
        volatile boolean shown;

        @Override
        public void onAdShowFailed() {
        }

        @Override
        public void onAdTimeout() {
        }

        @Override
        public void onAdShown() {
            shown = true;
        }

        @Override
        public void onAdFailed() {
            failed++;
        }

        @Override
        public void onAdStatusChanged(boolean z) {
        }

        @Override
        public void onAdLoaded() {
            loaded++;
        }
    }
}
