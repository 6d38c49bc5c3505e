/*
 * Checks that AdConfigManager fetches the global config from the SDK's server and applies it. It
 * also checks when the config is fetched again. setUp starts SdkServer on a free port and
 * initialises the SDK against its URL, then registers mappings and services. fetchConfig works
 * asynchronously, so the tests poll until getSlot(3) shows the served value before asserting. The
 * second test counts server requests around shouldShowAd calls: repeated calls add no request
 * until the system clock has moved past the refresh period.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import stubserver.SdkServer;

/**
 * The global config is fetched from the SDK's server (protobuf) and applied to the ad settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigManagerTest {

    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        // Port 0 asks for any free port; getUrl then gives the address that the SDK is configured
        // with.
        server = new SdkServer(0);
        server.start();
        // as the ad service's init does at the app's start (HBServices.Ad.init), with the server URL setting
        AppInitializer.init(app, AdConfig4.builder().serverUrl(server.getUrl()).build());
        // Registration follows AppInitializer.init, so the services start with the server URL
        // already set.
        ClassMappingRegistry.registerAll();
        ServiceRegistry.initAll(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void globalConfigIsFetchedAndApplied() throws Exception {
        server.setGlobalConfig(GlobalConfigBeanPb.Resp.newBuilder()
                .setProjectId("project-9")
                .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder()
                        .setAdType("3").setExpireTime(45).setOverTime(7000))
                .build());
        AdConfigManager manager = AdConfigManager.getInstance();

        manager.fetchConfig();
        // Waiting for expireTime 45 shows that the served response, not a default, has been
        // applied.
        AdStrategyManagerTest.await(() -> manager.getSlot(3).expireTime == 45);

        assertEquals(45, manager.getSlot(3).expireTime);
        assertEquals(7000, manager.getSlot(3).overTime);
        // getUserId answers with the response's project id, here "project-9".
        assertEquals("project-9", manager.getUserId());
    }

    /** Lets the requests in flight end. */
    private static void settle() throws InterruptedException {
        // About 0.5 s of idling and sleeping, so that requests already started are counted before
        // the next count is read.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void globalConfigIsFetchedAgainOnlyAfterTwelveHours() throws Exception {
        server.setGlobalConfig(GlobalConfigBeanPb.Resp.newBuilder()
                .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder()
                        .setAdType("3").setExpireTime(45))
                .build());
        AdConfigManager manager = AdConfigManager.getInstance();
        manager.fetchConfig();
        AdStrategyManagerTest.await(() -> manager.getSlot(3).expireTime == 45);
        // The first call after the fetch, and the settle that follows, fix the request count the
        // test starts from.
        manager.shouldShowAd("p1");
        settle();
        int requests = server.getRequestCount();

        // A second call soon after the fetch must leave the server's request count unchanged.
        manager.shouldShowAd("p1");
        settle();
        assertEquals(requests, server.getRequestCount());

        // Moves the clock 13 hours ahead, past the 12-hour period, so the next call must fetch
        // again.
        ShadowSystemClock.advanceBy(Duration.ofHours(13));
        manager.shouldShowAd("p1");
        AdStrategyManagerTest.await(() -> server.getRequestCount() > requests);
        assertTrue(server.getRequestCount() > requests);
    }
}
