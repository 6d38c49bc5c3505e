/*
 * Loads an ad position through AdController and then waits until an EVENT_AD stat naming that
 * position sits in the local pending-stat queue. The setup initialises the SDK against a local
 * SdkServer with an app id, registers the class mappings, adapters and services, and creates
 * AdConfigSource and syncs StatsReporter2's config before any ad is loaded. The position has a
 * single TT config, with its price set on StandInAdServer so the load can succeed.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.statistics.cache.repository.Stat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.SdkServer;

/**
 * The load of an ad position reports its stages (EventReporter2, as the loaders call it) as ad events,
 * which reach the local stat queue with the position they belong to.
 */
@RunWith(RobolectricTestRunner.class)
public class EventReporter2Test {

    private SdkServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        server = new SdkServer(0);
        server.start();
        AppInitializer.init(app, AdConfig4.builder().serverUrl(server.getUrl()).appId("app-1").build());
        // as the app's start does (HBServices): the SDK's services, the platforms, the stat service's config
        ClassMappingRegistry.registerAll();
        AdapterRegistry.registerAll();
        ServiceRegistry.initAll(app);
        // Creates the config source with the same config passed to AppInitializer.init above.
        AdConfigSource.getInstance(AppInitializer.getConfig());
        StatsReporter2.getInstance(app).syncConfig();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StandInAdServer.clear();
        server.stop();
    }

    /**
     * Reads the pending stats through StatsReporter2Test.offMain, so the database is not queried
     * on the main thread. A stat counts when its event name equals EVENT_AD and its content
     * contains the id as a plain substring.
     */
    private static boolean queuedAdEventOf(String positionId) {
        for (Stat stat : StatsReporter2Test.offMain(() -> StatDatabaseHolder.getStatDao().getPendingStats())) {
            if (EventReporter2.EVENT_AD.equals(stat.eventName) && stat.content.contains(positionId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theStagesOfAnAdLoadReachTheStatQueue() throws Exception {
        // One rule config for ad id c40 on the platform id that TtAdSdkManager gives, with ad type
        // 2 and outer sort 1, so that single source loads the position.
        server.putPosition("p40", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("c40")
                        .setAdPlatform(new TtAdSdkManager().fetchUnitId()).setAdType(2).setOutSort(1))
                .build());
        StandInAdServer.price("c40", 50);
        AdControllerTest.Events events = new AdControllerTest.Events();
        AdController controller = new AdController(activity, new AdConfig2("p40"), new PanelState(), events);

        controller.start();
        // Waits for either result, so a failed load ends the wait at once and the assertion below
        // reports it, rather than the wait running until it times out.
        AdStrategyManagerTest.await(() -> events.loaded || events.failed);
        assertTrue(events.loaded);
        // Stats may be queued after the load callback has fired, so the queue is polled on its
        // own.
        AdStrategyManagerTest.await(() -> queuedAdEventOf("p40"));
        assertTrue(queuedAdEventOf("p40"));
    }
}
