package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubserver.SdkServer;

/**
 * Fallback: a source whose platform the build has no adapter for gets no loader (the platform that the
 * server lists stands as a FallbackAdapter); the chain goes on with the sources that have one, and a position with
 * none ends in the caller's error callback.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadBuilderTest {

    private SdkServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // startSdk hands back the stub server whose putPosition decides the config each position
        // id is answered with.
        server = AdController4Test.startSdk();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AdSourceIdRegistry.reset();
        StandInAdServer.clear();
        server.stop();
    }

    @Test
    public void aListedPlatformWithoutAdapterIsSkippedForTheNextSource() throws Exception {
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.platform = "nosdk";
        ids.appId = "nosdk-app";
        AdSourceIdRegistry.getInstance().getConfigs();
        AdSourceIdRegistry.getInstance().putAll(Collections.singletonMap("NOSDK", ids));
        // refresh runs after putAll, so the controller lookup on the next line is made against a
        // registry that holds nosdk.
        AdConfigSource.getInstance().refresh();
        assertTrue(AdConfigSource.getInstance().getController("nosdk") instanceof FallbackAdapter);
        // Source 1 (platform nosdk, code none, priority 1) has only the fallback; source 2 (CSJ
        // platform id, code carried, priority 2) is the one that can load, so the loaded ad must
        // be carried.
        server.putPosition("f1", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .addConfigs(AbstractAdManagerTest.source("nosdk", "none", 1))
                .addConfigs(AbstractAdManagerTest.source(new TtAdSdkManager().fetchUnitId(), "carried", 2)).build());
        AdControllerTest.Events events = new AdControllerTest.Events();
        AdController controller = new AdController(activity, new AdConfig2("f1"), new PanelState(), events);

        controller.start();
        AdController4Test.await(() -> events.loaded || events.failed);
        assertTrue(events.loaded);
        assertEquals("carried", controller.getAdLoader().getPositionId());
    }

    @Test
    public void aPositionWithoutASourceOfAKnownPlatformEndsInTheErrorCallback() throws Exception {
        // The only source names a platform id the test never registers, so no source of this
        // position gets a loader.
        server.putPosition("f2", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .addConfigs(AbstractAdManagerTest.source("unknown", "u1", 1)).build());
        AdControllerTest.Events events = new AdControllerTest.Events();
        AdController controller = new AdController(activity, new AdConfig2("f2"), new PanelState(), events);

        controller.start();
        AdController4Test.await(() -> events.loaded || events.failed);
        assertTrue(events.failed);
        assertFalse(events.loaded);
    }
}
