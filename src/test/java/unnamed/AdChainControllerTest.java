/*
 * Checks the auto-strategy path of the chain and the ordering of sources by price. setUp starts
 * the SDK, registers the silent platforms and keeps the cached catalog. Each test's start writes a
 * Catalog whose single section "auto" lists the position's platforms. It then puts a position with
 * auto strategy id "auto" on the server and starts an AdController. tearDown destroys that
 * controller, lets the looper and background threads run, and only then restores the saved catalog
 * and resets the registry and server. In this way the strategy written by one test does not reach
 * the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import stubserver.SdkServer;

/**
 * Auto strategy: a position whose config names an auto strategy loads through its strategy chain
 * (InterstitialAdController): the chain loads its list of sources from the strategy (AdWaterfallLoader2), then
 * AdLoadManager starts them by price group, each with its own timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChainControllerTest {

    private SdkServer server;
    private Activity activity;
    /**
     * May be null when no catalog was cached, in which case tearDown restores nothing.
     */
    private Catalog savedCatalog;
    /**
     * Kept as a field so that tearDown can destroy it even after a failed assertion.
     */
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
        // Runs after destroy so that work the chain already queued ends before the catalog and
        // registry are reset beneath it.
        settle(); // the chain's own background work of this test ends here
        if (savedCatalog != null) {
            PositionConfigCache.saveConfigCache(savedCatalog);
        }
        AdSourceIdRegistry.reset();
        StandInAdServer.clear();
        server.stop();
    }

    /**
     * Ten rounds of idling the main looper and sleeping 50 ms, about 0.5 s in all. An interrupt
     * only restores the thread's flag, so the remaining rounds still run.
     */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The strategy "auto" as its file gives it: one group of the platforms for prices 0 to 100. */
    private static void strategyFor(String... platforms) {
        Catalog.Metrics metrics = new Catalog.Metrics();
        metrics.setLevel(100);
        metrics.setCols(1);
        metrics.setWeight(1);
        Catalog.Group group = new Catalog.Group();
        group.setCapacity(100);
        group.setPriority(1);
        group.setLabels(new ArrayList<>(Arrays.asList(platforms)));
        group.setMetrics(new ArrayList<>(Collections.singletonList(metrics)));
        Catalog.Section section = new Catalog.Section();
        // The title must equal the auto strategy id that start puts in the position config
        // ("auto"), or the chain cannot find its strategy.
        section.setTitle("auto");
        section.setCount(2);
        section.setGroups(new ArrayList<>(Collections.singletonList(group)));
        Catalog catalog = new Catalog();
        catalog.setPrimaryItems(new ArrayList<>(Collections.singletonList(section)));
        // Replaces the cached catalog, which is why setUp keeps the previous one and tearDown
        // writes it back.
        PositionConfigCache.saveConfigCache(catalog);
    }

    /**
     * Every source has priority 1, so only its ecpm sets its place in the strategy's price groups.
     */
    private static AdConfigProto.AdConfigResp.AdRuleConfig source(String platform, String codeId, double ecpm) {
        return AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId(codeId).setAdPlatform(platform)
                .setAdType(2).setOutSort(1).setEcpm(ecpm).build();
    }

    /** An auto-strategy position of the sources, as the server gives it, loaded by the program's AdController. */
    private AdControllerTest.Events start(String position, AdConfigProto.AdConfigResp.AdRuleConfig... sources)
            throws Exception {
        AdConfigProto.AdConfigResp.Builder config = AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .setStrategyAudienceType(1).setAutoStrategyId("auto");
        // The platforms are collected in source order, so the strategy lists exactly the platforms
        // that the position's rules name.
        String[] platforms = new String[sources.length];
        for (int i = 0; i < sources.length; i++) {
            config.addConfigs(sources[i]);
            platforms[i] = sources[i].getAdPlatform();
        }
        // Saved before the position reaches the server and before the controller starts, so the
        // chain finds the strategy when it loads.
        strategyFor(platforms);
        server.putPosition(position, config.build());
        AdControllerTest.Events events = new AdControllerTest.Events();
        controller = new AdController(activity, new AdConfig2(position), new PanelState(), events);
        controller.start();
        return events;
    }

    @Test
    public void twoSourcesOfOnePriceSortAsEqual() {
        AdSlotState2 a = new AdSlotState2();
        AdSlotState2 b = new AdSlotState2();
        a.positionConfig = new PositionConfigBean.PositionConfigItem();
        b.positionConfig = new PositionConfigBean.PositionConfigItem();
        a.positionConfig.setEcpmPrice(10);
        b.positionConfig.setEcpmPrice(10);
        AdListLoader.EcpmComparator comparator = new AdListLoader.EcpmComparator();
        assertEquals(0, comparator.compare(a, b));
        assertEquals(0, comparator.compare(b, a));
    }

    @Test
    public void anAutoStrategyPositionLoadsThroughItsStrategyChain() throws Exception {
        AdControllerTest.Events events = start("auto1", source(new TtAdSdkManager().fetchUnitId(), "a1", 10));

        AdController4Test.await(() -> events.loaded || events.failed);
        assertTrue(events.loaded);
        assertEquals("a1", controller.getAdLoader().getPositionId());
    }

    @Test
    public void aSourceOfTheStrategyThatNeverAnswersEndsInTheErrorCallbackAfterItsTimeout() throws Exception {
        // The strategy names only the silent platform, so its group can end only by timeout, and
        // with nothing else left the load fails.
        AdControllerTest.Events events = start("auto2", source(AbstractAdManagerTest.SILENT, "never", 10));
        AdController4Test.await(() -> AbstractAdManagerTest.SilentLoaders.loads > 0);
        assertFalse(events.loaded || events.failed);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdConfigManager.getInstance().getSlot(2).overTime));
        AdController4Test.await(() -> events.loaded || events.failed);
        assertTrue(events.failed);
    }

    @Test
    public void aCheaperSourceWaitsForTheDearerPriceGroupUntilThatGroupTimesOut() throws Exception {
        // The silent source at ecpm 90 and the csj source at ecpm 10 fall into different price
        // groups, and the dearer group is started first.
        AdControllerTest.Events events = start("auto3", source(AbstractAdManagerTest.SILENT, "never", 90),
                source(new TtAdSdkManager().fetchUnitId(), "cheap", 10));
        AdController4Test.await(() -> AbstractAdManagerTest.SilentLoaders.loads > 0);
        settle(); // the cheaper source answers meanwhile
        // The cheap ad is loaded but held, because the dearer group has not ended yet.
        assertFalse(events.loaded || events.failed);

        // Once the dearer group's overtime passes, that group times out and the waiting cheap
        // source is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdConfigManager.getInstance().getSlot(2).overTime));
        AdController4Test.await(() -> events.loaded || events.failed);
        assertTrue(events.loaded);
        assertEquals("cheap", controller.getAdLoader().getPositionId());
    }
}
