package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import stubserver.SdkServer;
import testsupport.StartedApp;

/**
 * A caller loads and shows the ad of a position with AdController. The position's config comes from the
 * SDK's server, AdLoadBuilder makes its chain, the platform's source loader loads on the platform's SDK (here the
 * CSJ stand-in, which fills a request with an ad built from it), and the events come back to the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = StartedApp.SANDBOX)
public class AdControllerTest {

    @Rule
    public final StartedApp app = new StartedApp();
    private SdkServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = app.server();
        app.launch();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StandInAdServer.clear();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        StartedApp.await(done);
    }

    /** A reward video source of the platform that the build registers (the names are hidden: they read empty). */
    private static AdConfigProto.AdConfigResp rewardVideoPosition(String codeId) {
        return AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId(codeId).setAdPlatform(new TtAdSdkManager().fetchUnitId()).setAdType(2).setOutSort(1))
                .build();
    }

    @Test
    public void loadsAndShowsTheAdOfAPosition() throws Exception {
        server.putPosition("p1", rewardVideoPosition("c1"));
        StandInAdServer.price("c1", 80);
        Events events = new Events();
        AdController controller = new AdController(activity, new AdConfig2("p1"), new PanelState(), events);

        controller.start();
        await(() -> events.loaded || events.failed);
        assertTrue(events.loaded);
        assertFalse(events.failed);

        controller.showAd(activity);
        await(() -> events.shown);
        assertTrue(events.shown);

        StandInAdViews.close(StandInAdViews.adView(activity, "c1"));
        assertTrue(events.closed);
    }

    @Test
    public void aPositionWithoutConfigEndsInTheErrorCallback() throws Exception {
        Events events = new Events();
        AdController controller = new AdController(activity, new AdConfig2("none"), new PanelState(), events);

        controller.start();
        await(() -> events.loaded || events.failed);
        assertTrue(events.failed);
        assertFalse(events.loaded);
    }

    @Test
    public void aSourceWithoutACodeIdEndsInTheErrorCallback() throws Exception {
        server.putPosition("p2", rewardVideoPosition(""));
        Events events = new Events();
        AdController controller = new AdController(activity, new AdConfig2("p2"), new PanelState(), events);

        controller.start();
        await(() -> events.loaded || events.failed);
        assertTrue(events.failed);
    }

    private static AdConfigProto.AdConfigResp.AdRuleConfig rewardVideoSource(String codeId, int priority) {
        return AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId(codeId)
                .setAdPlatform(new TtAdSdkManager().fetchUnitId()).setAdType(2).setOutSort(priority).build();
    }

    @Test
    public void theFirstPriorityThatFillsIsShown() throws Exception {
        server.putPosition("p3", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .addConfigs(rewardVideoSource("", 1))
                .addConfigs(rewardVideoSource("second", 2))
                .addConfigs(rewardVideoSource("third", 3)).build());
        StandInAdServer.price("second", 10);
        StandInAdServer.price("third", 90);
        Events events = new Events();
        AdController controller = new AdController(activity, new AdConfig2("p3"), new PanelState(), events);

        controller.start();
        await(() -> events.loaded || events.failed);
        assertTrue(events.loaded);
        // the first source (no code id) had no ad; "second" comes before "third" whatever their prices
        assertEquals("second", controller.getAdLoader().getPositionId());
    }

    @Test
    public void anAdKeptFromAnEarlierLoadLeavesThatLoadsChainForTheNextLoadThatTakesIt() throws Exception {
        server.putPosition("p4", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .setSupportCacheStatus(true).addConfigs(rewardVideoSource("kept", 2)).build());
        Events events = new Events();
        AdController first = new AdController(activity, new AdConfig2("p4"), new PanelState(), events);
        first.start();
        await(() -> events.loaded || events.failed);
        AdLoader kept = first.getAdLoader();
        AdLoaderChain firstChain = kept.getChain();
        // the earlier load keeps its ad as one that a pool kept before (AdLoaderRegistry2 marks those preloaded):
        // it goes to the position's shared cache
        kept.markPreloaded();
        kept.getLoadController().registerLoader(kept.getLoaderKey(), kept);

        // the next load of the position takes the kept ad in place of its own (AdLoaderChain.fillSlot)
        server.putPosition("p4", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .setSupportCacheStatus(true).addConfigs(rewardVideoSource("own", 1)).build());
        Events nextEvents = new Events();
        AdController next = new AdController(activity, new AdConfig2("p4"), new PanelState(), nextEvents);
        next.start();
        await(() -> nextEvents.loaded || nextEvents.failed);
        assertSame(kept, next.getAdLoader());
        assertNotSame(firstChain, kept.getChain());
        assertNotSame(kept, firstChain.head);
    }

    /** The caller's listener: what came back. */
    static class Events extends NoOpAdEventSource {
        volatile boolean loaded;
        volatile boolean failed;
        volatile boolean shown;
        volatile boolean closed;

        @Override
        public void onAdLoaded() {
            loaded = true;
        }

        @Override
        public void onAdFailed(String reason) {
            failed = true;
        }

        @Override
        public void onAdShown() {
            shown = true;
        }

        @Override
        public void onAdClosed() {
            closed = true;
        }

        @Override
        public void onAdRequested() {
            shown = true;
        }
    }
}
