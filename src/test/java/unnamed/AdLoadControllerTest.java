package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.SdkServer;

/**
 * A position's bidding sources load together; the chain waits for all of them and picks the one with the
 * highest eCPM. The winner gets its win notice and the bidding losers their loss notice.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadControllerTest {

    /** A CSJ reward video source among a position's bidding configs (the platform names are hidden: they read empty). */
    private static AdConfigProto.AdConfigResp.AdRuleConfig biddingSource(String codeId, double ecpm) {
        return AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId(codeId)
                .setAdPlatform(new TtAdSdkManager().fetchUnitId()).setAdType(2).setOutSort(1).setEcpm(ecpm).build();
    }

    /** Starts the load, and hands back the sources of the chain that the load builds, before any of them answers. */
    private static List<AdLoader> startAndTakeSources(AdController controller) throws Exception {
        Field field = AdController.class.getDeclaredField("loader");
        field.setAccessible(true);
        AdLoadController2 load = (AdLoadController2) field.get(controller);
        controller.start();
        ShadowLooper looper = ShadowLooper.shadowMainLooper();
        for (int i = 0; i < 400 && load.getChain() == null; i++) {
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
        }
        List<AdLoader> sources = new ArrayList<>();
        for (AdLoader l = ((AdLoadController) load.getChain()).head; l != null; l = l.getNext()) {
            sources.add(l);
        }
        return sources;
    }

    @Test
    public void theBiddingSourceWithTheHighestEcpmIsPickedAndShownAndTheLoserGetsItsLossNotice() throws Exception {
        SdkServer server = AdController4Test.startSdk();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // the cheaper source comes first and answers first: the chain still waits for the other one
            server.putPosition("pbid", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                    .addBidConfigs(biddingSource("low", 10))
                    .addBidConfigs(biddingSource("high", 90)).build());
            StandInAdServer.price("low", 10);
            StandInAdServer.price("high", 90);
            AdControllerTest.Events events = new AdControllerTest.Events();
            AdController controller = new AdController(activity, new AdConfig2("pbid"), new PanelState(), events);

            List<AdLoader> sources = startAndTakeSources(controller);
            AdController4Test.await(() -> events.loaded || events.failed);
            assertTrue(events.loaded);
            AdLoader winner = controller.getAdLoader();
            assertEquals("high", winner.getPositionId());
            assertTrue(winner.bidWon);
            BaseBiddingLoader loser = (BaseBiddingLoader) sources.get(0);
            assertEquals("low", loser.getPositionId());
            assertTrue(loser.lostFlag);
            assertSame(winner, loser.competitorLoader);

            controller.showAd(activity);
            AdController4Test.await(() -> events.shown);
            assertTrue(events.shown);
        } finally {
            StandInAdServer.clear();
            server.stop();
        }
    }

    @Test
    public void aBiddingSourceThatFailsDoesNotHoldUpTheOneThatLoaded() throws Exception {
        SdkServer server = AdController4Test.startSdk();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // no code id: the SDK has no ad for the first source
            server.putPosition("pbid2", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                    .addBidConfigs(biddingSource("", 90))
                    .addBidConfigs(biddingSource("only", 10)).build());
            StandInAdServer.price("only", 10);
            AdControllerTest.Events events = new AdControllerTest.Events();
            AdController controller = new AdController(activity, new AdConfig2("pbid2"), new PanelState(), events);

            controller.start();
            AdController4Test.await(() -> events.loaded || events.failed);
            assertTrue(events.loaded);
            assertEquals("only", controller.getAdLoader().getPositionId());
        } finally {
            StandInAdServer.clear();
            server.stop();
        }
    }
}
