package unnamed;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.StandInAdServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testsupport.StartedApp;

/**
 * The pool refill that the SDK's preload starts at the app's start (the server's preload list is empty)
 * fetches the high-eCPM pool config from the server (PositionConfigManager.fetchHighEcpmConfig), loads an ad for
 * the pool that holds fewer ads than its minimum and keeps it under the pool's ad type; then the bottom pool
 * (PoolCacheManager.loadAds) keeps its ad under its ad type too. The class runs in a process of its own (its own
 * sandbox, named by an instrumented package that holds nothing, and that no other package name begins: Robolectric
 * drops a package that an instrumented one covers, and would share the sandbox): the preload runs once, at the
 * process's first start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {StartedApp.SANDBOX, "process.pools"})
public class AdPoolManagerTest {

    @Rule
    public final StartedApp app = new StartedApp();
    private ResultCallback4<AdItem> poolListener;

    @After
    public void tearDown() {
        StandInAdServer.clear();
        AdPoolManager.getInstance().removeListener(poolListener);
    }

    @Test
    public void theStartFillsThePoolsBelowTheirMinimumFromTheServersPoolConfig() throws Exception {
        String platform = new TtAdSdkManager().fetchUnitId();
        app.server().setAppData(new JSONObject("{\"adLoadQueueSize\":1,\"positionList\":[],"
                + "\"poolConfigs\":[{\"adPoolId\":\"p36\",\"adPositionType\":2,\"minCacheCount\":1,\"minDuration\":1,"
                + "\"maxDuration\":2,\"stepCount\":2,\"adConfig\":[{\"adId\":\"c36\",\"adPlatform\":\"" + platform
                + "\",\"adType\":2,\"priorityS\":1}]}],"
                + "\"bottomAdPoolConfigs\":[{\"adPoolId\":\"b36\",\"adPositionType\":3,\"minCacheAdCount\":1,"
                + "\"adConfig\":[{\"adId\":\"c36b\",\"adPlatform\":\"" + platform + "\",\"adType\":2,\"priorityS\":1}]}]}"));

        app.launch();
        StartedApp.await(() -> AdLoaderCache.getTracker().countLoaders("3", false) > 0);
        // the pool's ad is kept under its ad type, and so is the bottom pool's
        assertEquals(1, AdLoaderCache.getConfig().getLoaderWeight("2", true));
        assertEquals(1, AdLoaderCache.getTracker().countLoaders("3", false));

        // the pool counts its ad and asks no more
        List<AdItem> pooled = new CopyOnWriteArrayList<>();
        poolListener = pooled::add;
        AdPoolManager.getInstance().addListener(poolListener);
        AdPoolManager.getInstance().requestLoad("2", "");
        StartedApp.await(() -> !pooled.isEmpty());
        assertEquals(0, pooled.size());
    }
}
