package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.SdkServer;

/**
 * Job 37: the host's preload call (PreLoadManager.preload) fetches the server's preload list, loads the ads of
 * its positions ahead, and keeps them in the cache of their position for the position's next load.
 */
@RunWith(RobolectricTestRunner.class)
public class PreLoadManagerTest {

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
    public void thePositionsOfThePreloadListAreLoadedAheadAndCached() throws Exception {
        server.setAppData(new JSONObject("{\"adLoadQueueSize\":1,\"positionList\":[{\"adPosId\":\"p37\"}]}"));
        server.putPosition("p37", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .setSupportCacheStatus(true)
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("c37")
                        .setAdPlatform(new TtAdSdkManager().fetchUnitId()).setAdType(2).setOutSort(1))
                .build());
        StandInAdServer.price("c37", 30);

        PreLoadManager.getInstance().preload();
        AdStrategyManagerTest.await(() -> AdLoaderCache.getSpecBuilder().hasLoader("p37"));
        assertTrue(AdLoaderCache.getSpecBuilder().hasLoader("p37"));
        assertEquals("c37", AdLoaderCache.getSpecBuilder().getLoaderArray("p37", null, false)[0].getPositionId());
    }
}
