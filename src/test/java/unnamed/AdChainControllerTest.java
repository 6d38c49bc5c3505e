package unnamed;

import static org.junit.Assert.assertEquals;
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
import java.util.ArrayList;
import java.util.Collections;

import stubserver.SdkServer;

/**
 * Job 18, auto strategy: a position whose config names an auto strategy loads through its strategy chain
 * (InterstitialAdController): the chain loads its list of sources from the strategy (AdWaterfallLoader2), then
 * AdLoadManager starts them by price group, each with its own timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChainControllerTest {

    private SdkServer server;
    private Activity activity;
    private Catalog savedCatalog;
    private AdController controller;

    @Before
    public void setUp() throws Exception {
        server = AdController4Test.startSdk();
        AbstractAdManagerTest.registerSilentPlatforms();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        savedCatalog = PositionConfigCache.loadConfigCache();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        if (savedCatalog != null) {
            PositionConfigCache.saveConfigCache(savedCatalog);
        }
        AdSourceIdRegistry.reset();
        StandInAdServer.clear();
        server.stop();
    }

    /** The strategy "auto" as its file gives it: one group of the platform for prices 0 to 100. */
    private static void strategyFor(String platform) {
        Catalog.Metrics metrics = new Catalog.Metrics();
        metrics.setLevel(100);
        metrics.setCols(1);
        metrics.setWeight(1);
        Catalog.Group group = new Catalog.Group();
        group.setCapacity(100);
        group.setPriority(1);
        group.setLabels(new ArrayList<>(Collections.singletonList(platform)));
        group.setMetrics(new ArrayList<>(Collections.singletonList(metrics)));
        Catalog.Section section = new Catalog.Section();
        section.setTitle("auto");
        section.setCount(2);
        section.setGroups(new ArrayList<>(Collections.singletonList(group)));
        Catalog catalog = new Catalog();
        catalog.setPrimaryItems(new ArrayList<>(Collections.singletonList(section)));
        PositionConfigCache.saveConfigCache(catalog);
    }

    private AdControllerTest.Events start(String position, String platform) throws Exception {
        strategyFor(platform);
        server.putPosition(position, AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .setStrategyAudienceType(1).setAutoStrategyId("auto")
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("a1")
                        .setAdPlatform(platform).setAdType(2).setOutSort(1).setEcpm(10)).build());
        AdControllerTest.Events events = new AdControllerTest.Events();
        controller = new AdController(activity, new AdConfig2(position), new PanelState(), events);
        controller.start();
        return events;
    }

    @Test
    public void anAutoStrategyPositionLoadsThroughItsStrategyChain() throws Exception {
        AdControllerTest.Events events = start("auto1", new TtAdSdkManager().fetchUnitId());

        AdController4Test.await(() -> events.loaded || events.failed);
        assertTrue(events.loaded);
        assertEquals("a1", controller.getAdLoader().getPositionId());
    }

    @Test
    public void aSourceOfTheStrategyThatNeverAnswersEndsInTheErrorCallbackAfterItsTimeout() throws Exception {
        AdControllerTest.Events events = start("auto2", AbstractAdManagerTest.SILENT);
        AdController4Test.await(() -> AbstractAdManagerTest.SilentLoaders.loads > 0);
        assertFalse(events.loaded || events.failed);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdConfigManager.getInstance().getSlot(2).overTime));
        AdController4Test.await(() -> events.loaded || events.failed);
        assertTrue(events.failed);
    }
}
