package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.SdkServer;

/**
 * Job 36: the pool refill (AdPoolManager.startRefill, as PreLoadManager starts it) fetches the high-eCPM pool
 * config from the server (PositionConfigManager.fetchHighEcpmConfig), loads an ad for the pool that holds fewer
 * ads than its minimum, tells the pool's listeners, and keeps the ad for the pool's position.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPoolManagerTest {

    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        server = new SdkServer(0);
        server.start();
        AppInitializer.init(app, AdConfig4.builder().serverUrl(server.getUrl()).appId("app-1").build());
        // as the app's ad service does at its start (HBServices.Ad.init)
        ClassMappingRegistry.registerAll();
        AdapterRegistry.registerAll();
        ServiceRegistry.initAll(app);
        AdConfigSource.getInstance(AppInitializer.getConfig());
    }

    @After
    public void tearDown() {
        StandInAdServer.clear();
        server.stop();
    }

    @Test
    public void aPoolBelowItsMinimumIsRefilledFromTheServersPoolConfig() throws Exception {
        String platform = new TtAdSdkManager().fetchUnitId();
        server.setAppData(new JSONObject("{\"poolConfigs\":[{\"adPoolId\":\"p36\",\"adPositionType\":2,"
                + "\"minCacheCount\":1,\"minDuration\":1,\"maxDuration\":2,\"stepCount\":2,\"adConfig\":"
                + "[{\"adId\":\"c36\",\"adPlatform\":\"" + platform + "\",\"adType\":2,\"priorityS\":1}]}]}"));
        List<AdItem> pooled = new CopyOnWriteArrayList<>();
        AdPoolManager.getInstance().addListener(pooled::add);

        AdPoolManager.getInstance().startRefill(1);
        AdStrategyManagerTest.await(() -> !pooled.isEmpty());
        assertEquals(1, pooled.size());
        assertEquals(2, pooled.get(0).type);
        assertEquals("p36", PositionConfigCache.loadHighEcpmConfig().poolConfigs.get(0).getAdPoolId());
        assertTrue(AdLoaderCache.getSpecBuilder().hasLoader("p36"));
    }
}
