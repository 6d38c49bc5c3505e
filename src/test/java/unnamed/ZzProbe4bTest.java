package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class ZzProbe4bTest {
    private SdkServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AdController4Test.startSdk();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StandInAdServer.clear();
        server.stop();
    }

    @Test
    public void serverBid() throws Exception {
        String csj = new TtAdSdkManager().fetchUnitId();
        server.putPosition("sb1", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2).setRealTimeBidType(1)
                .addBidConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("bid1").setAdPlatform(csj).setAdType(2).setOutSort(1).setEcpm(10))
                .addConfigs(AbstractAdManagerTest.source(csj, "w1", 1)).build());
        StandInAdServer.price("bid1", 10);
        AdControllerTest.Events events = new AdControllerTest.Events();
        AdController controller = new AdController(activity, new AdConfig2("sb1"), new PanelState(), events);
        controller.start();
        AdController4Test.await(() -> events.loaded || events.failed);
        System.out.println("PROBE loaded=" + events.loaded + " failed=" + events.failed + " requests=" + server.getRequestCount()
            + " loader=" + (controller.getAdLoader() == null ? null : controller.getAdLoader().getPositionId()));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5000));
        AdController4Test.await(() -> events.loaded || events.failed);
        System.out.println("PROBE2 loaded=" + events.loaded + " failed=" + events.failed + " requests=" + server.getRequestCount());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5000));
        AdController4Test.await(() -> events.loaded || events.failed);
        System.out.println("PROBE3 loaded=" + events.loaded + " failed=" + events.failed + " requests=" + server.getRequestCount()
            + " loader=" + (controller.getAdLoader() == null ? null : controller.getAdLoader().getPositionId()));
    }
}
