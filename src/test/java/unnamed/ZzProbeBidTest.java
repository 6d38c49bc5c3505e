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
public class ZzProbeBidTest {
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

    private static AdConfigProto.AdConfigResp.AdRuleConfig src(String codeId, double ecpm, int sort) {
        return AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId(codeId)
                .setAdPlatform(new TtAdSdkManager().fetchUnitId()).setAdType(2).setOutSort(sort).setEcpm(ecpm).build();
    }

    @Test
    public void probe() throws Exception {
        server.putPosition("pb", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .addBidConfigs(src("b1", 10, 1))
                .addBidConfigs(src("b2", 90, 1)).build());
        StandInAdServer.price("b1", 10);
        StandInAdServer.price("b2", 90);
        if (System.getenv("ZZFORCE") != null) AdConfigManager.getInstance().enableForceLoad();
        AdControllerTest.Events events = new AdControllerTest.Events();
        AdController controller = new AdController(activity, new AdConfig2("pb"), new PanelState(), events);
        controller.start();
        AdController4Test.await(() -> events.loaded || events.failed);
        System.out.println("PROBE before show " + (controller.getAdLoader() == null ? null : controller.getAdLoader().getPositionId()));
        if (events.loaded) { controller.showAd(activity); AdController4Test.await(() -> events.shown); System.out.println("PROBE shown=" + events.shown); }
        System.out.println("PROBE loaded=" + events.loaded + " failed=" + events.failed + " loader=" + (controller.getAdLoader() == null ? null : controller.getAdLoader().getClass() + " " + controller.getAdLoader().getPositionId()));
    }
}
