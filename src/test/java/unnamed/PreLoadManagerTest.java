package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.SdkServer;
import testsupport.StartedApp;

/**
 * The SDK's init (at the app's start) preloads: it fetches the server's preload list, loads the ads of its
 * positions ahead and keeps them in the cache of their position. The next load of the position shows the
 * kept ad when it pays more than the ad that the load got itself. The class runs in a process of its own (its own
 * sandbox, named by an instrumented package that holds nothing, and that no other package name begins: Robolectric
 * drops a package that an instrumented one covers, and would share the sandbox): the preload runs once, at the
 * process's first start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {StartedApp.SANDBOX, "process.preload"})
public class PreLoadManagerTest {

    @Rule
    public final StartedApp app = new StartedApp();

    @After
    public void tearDown() {
        StandInAdServer.clear();
        AdLoaderCache.getSpecBuilder().removeLoader("p37");
    }

    @Test
    public void theStartLoadsThePreloadListAheadAndServesItToTheNextLoad() throws Exception {
        SdkServer server = app.server();
        server.setAppData(new JSONObject("{\"adLoadQueueSize\":1,\"positionList\":[{\"adPosId\":\"p37\"}]}"));
        server.putPosition("p37", position("c37", 30));
        StandInAdServer.price("c37", 30);

        app.launch();
        StartedApp.await(() -> AdLoaderCache.getSpecBuilder().getLoaders("p37") != null);
        assertTrue(AdLoaderCache.getSpecBuilder().getLoaders("p37") != null);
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
        StartedApp.await(() -> !loaded.isEmpty());
        next.showAd(Robolectric.buildActivity(Activity.class).setup().get());
        StartedApp.await(kept::isUsed);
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
