package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.SdkServer;

/**
 * Job 37: the host's preload call (PreLoadManager.preload) fetches the server's preload list, loads the ads of
 * its positions ahead, and keeps them in the cache of their position (job 35): the next load of the position shows
 * the kept ad when it pays more than the ad that the load got itself.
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
        AdLoaderCache.getSpecBuilder().removeLoader("p37");
        server.stop();
    }

    @Test
    public void thePositionsOfThePreloadListAreLoadedAheadAndServedToTheirNextLoad() throws Exception {
        server.setAppData(new JSONObject("{\"adLoadQueueSize\":1,\"positionList\":[{\"adPosId\":\"p37\"}]}"));
        server.putPosition("p37", position("c37", 30));
        StandInAdServer.price("c37", 30);

        PreLoadManager.getInstance().preload();
        AdStrategyManagerTest.await(() -> AdLoaderCache.getSpecBuilder().hasLoader("p37"));
        assertTrue(AdLoaderCache.getSpecBuilder().hasLoader("p37"));
        AdLoader kept = AdLoaderCache.getSpecBuilder().getLoaderArray("p37", null, false)[0];
        assertEquals("c37", kept.getPositionId());

        // the next load of the position gets a cheaper ad of its own, and shows the kept one
        server.putPosition("p37", position("c37c", 10));
        List<String> loaded = new CopyOnWriteArrayList<>();
        AdLoadController2 next = new AdLoadController2(RuntimeEnvironment.getApplication(), new AdConfig2("p37"),
                new PanelState(), new NoOpAdEventSource() {
                    @Override
                    public void onAdLoaded() {
                        loaded.add("p37");
                    }
                });
        next.load();
        AdStrategyManagerTest.await(() -> !loaded.isEmpty());
        next.showAd(Robolectric.buildActivity(Activity.class).setup().get());
        AdStrategyManagerTest.await(kept::isUsed);
        assertTrue(kept.isUsed());
        assertSame(kept, next.getChain().findFirstLoader());
    }

    private static AdConfigProto.AdConfigResp position(String adId, double ecpm) {
        return AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2).setSupportCacheStatus(true)
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId(adId).setEcpm(ecpm)
                        .setAdPlatform(new TtAdSdkManager().fetchUnitId()).setAdType(2).setOutSort(1))
                .build();
    }
}
