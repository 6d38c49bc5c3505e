package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;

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
 * ads than its minimum, tells the pool's listeners, and keeps the ad under the pool's ad type; a bottom pool
 * (PoolCacheManager.loadAds) keeps its ad under its ad type too.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPoolManagerTest {

    private SdkServer server;
    private ResultCallback4<AdItem> poolListener;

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
        AdPoolManager.getInstance().removeListener(poolListener);
        AdLoaderCache.getConfig().removeLoader("2");
        AdLoaderCache.getTracker().clearLoaders("3");
        PoolCacheManager.getInstance().setHighEcpmConfig(new HighEcpmPositionConfigBean());
        server.stop();
    }

    @Test
    public void aPoolBelowItsMinimumIsRefilledFromTheServersPoolConfig() throws Exception {
        String platform = new TtAdSdkManager().fetchUnitId();
        server.setAppData(new JSONObject("{\"poolConfigs\":[{\"adPoolId\":\"p36\",\"adPositionType\":2,"
                + "\"minCacheCount\":1,\"minDuration\":1,\"maxDuration\":2,\"stepCount\":2,\"adConfig\":"
                + "[{\"adId\":\"c36\",\"adPlatform\":\"" + platform + "\",\"adType\":2,\"priorityS\":1}]}]}"));
        List<AdItem> pooled = new CopyOnWriteArrayList<>();
        poolListener = pooled::add;
        AdPoolManager.getInstance().addListener(poolListener);

        AdPoolManager.getInstance().startRefill(1);
        AdStrategyManagerTest.await(() -> !pooled.isEmpty());
        assertEquals(1, pooled.size());
        assertEquals(2, pooled.get(0).type);
        assertEquals("p36", PositionConfigCache.loadHighEcpmConfig().poolConfigs.get(0).getAdPoolId());
        // the pool's ad is kept under its ad type, so the pool counts it and asks no more
        assertEquals(1, AdLoaderCache.getConfig().getLoaderWeight("2", true));
        AdPoolManager.getInstance().requestLoad("2", "");
        AdStrategyManagerTest.await(() -> pooled.size() > 1);
        assertEquals(1, pooled.size());
    }

    @Test
    public void aBottomPoolKeepsItsAdUnderItsAdType() throws Exception {
        String platform = new TtAdSdkManager().fetchUnitId();
        server.setAppData(new JSONObject("{\"bottomAdPoolConfigs\":[{\"adPoolId\":\"b36\",\"adPositionType\":3,"
                + "\"minCacheAdCount\":1,\"adConfig\":[{\"adId\":\"c36b\",\"adPlatform\":\"" + platform
                + "\",\"adType\":2,\"priorityS\":1}]}]}"));
        List<Object> fetched = new CopyOnWriteArrayList<>();
        AdPoolManager.getInstance().fetchConfigs(new ResultCallback7() {
            @Override
            public void onSuccess(Object items) {
                fetched.add(items);
            }

            @Override
            public void onFailure(String msg) {
                fetched.add(msg);
            }
        });
        AdStrategyManagerTest.await(() -> !fetched.isEmpty());

        // as PreLoadManager starts the bottom pool once the high-eCPM pools are done
        PoolCacheManager.getInstance().loadAds();
        AdStrategyManagerTest.await(() -> AdLoaderCache.getTracker().countLoaders("3", false) > 0);
        // what the pool counts before it loads again
        assertEquals(1, AdLoaderCache.getTracker().countLoaders("3", false));
    }
}
