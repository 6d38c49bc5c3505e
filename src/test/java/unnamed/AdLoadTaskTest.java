package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.SdkServer;

/**
 * One load of a position's bidding sources (AdLoadBuilder gives their chain an AdLoadTask): they load
 * together; when none has an ad the chain's stage is over, the load goes on to the next stage and, with none left,
 * ends in the caller's error callback; a bidder that never answers is given up after the ad type's overtime.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadTaskTest {

    private SdkServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AdController4Test.startSdk();
        AbstractAdManagerTest.registerSilentPlatforms();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AdSourceIdRegistry.reset();
        StandInAdServer.clear();
        server.stop();
    }

    @Test
    public void aBiddingSourceThatNeverAnswersEndsTheStageAfterTheTimeout() throws Exception {
        server.putPosition("p19t", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .addBidConfigs(AbstractAdManagerTest.source(AbstractAdManagerTest.SILENT_BIDDER, "never", 1)).build());
        AdControllerTest.Events events = new AdControllerTest.Events();
        AdController controller = new AdController(activity, new AdConfig2("p19t"), new PanelState(), events);

        controller.start();
        AdController4Test.await(() -> AbstractAdManagerTest.SilentLoaders.loads > 0);
        assertFalse(events.failed);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdConfigManager.getInstance().getSlot(2).overTime));
        AdController4Test.await(() -> events.loaded || events.failed);
        assertTrue(events.failed);
        assertFalse(events.loaded);
    }

    private static AdConfigProto.AdConfigResp.AdRuleConfig biddingSource(String codeId, double ecpm) {
        return AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId(codeId)
                .setAdPlatform(new TtAdSdkManager().fetchUnitId()).setAdType(2).setOutSort(1).setEcpm(ecpm).build();
    }

    @Test
    public void biddingSourcesWithoutAnAdEndInTheCallersErrorCallback() throws Exception {
        // no code id: the SDK has no ad for either
        server.putPosition("p19", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .addBidConfigs(biddingSource("", 10))
                .addBidConfigs(biddingSource("", 90)).build());
        AdControllerTest.Events events = new AdControllerTest.Events();
        AdController controller = new AdController(activity, new AdConfig2("p19"), new PanelState(), events);

        controller.start();
        AdController4Test.await(() -> events.loaded || events.failed);
        assertTrue(events.failed);
        assertFalse(events.loaded);
    }
}
