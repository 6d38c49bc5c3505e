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
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ZzProbe4cTest {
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
    public void probe() throws Exception {
        String csj = new TtAdSdkManager().fetchUnitId();
        Catalog.Metrics m = new Catalog.Metrics();
        m.setRows(0); m.setLevel(100); m.setCols(1); m.setWeight(1);
        Catalog.Group g = new Catalog.Group();
        g.setOffset(0); g.setCapacity(100); g.setPriority(1);
        g.setLabels(new ArrayList<>(Collections.singletonList(csj)));
        g.setMetrics(new ArrayList<>(Collections.singletonList(m)));
        Catalog.Section s = new Catalog.Section();
        s.setTitle("s1"); s.setCount(2);
        s.setGroups(new ArrayList<>(Collections.singletonList(g)));
        Catalog c = new Catalog();
        c.setPrimaryItems(new ArrayList<>(Collections.singletonList(s)));
        PositionConfigCache.saveConfigCache(c);
        server.putPosition("au", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .setStrategyAudienceType(1).setAutoStrategyId("s1")
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("a1")
                        .setAdPlatform(csj).setAdType(2).setOutSort(1).setEcpm(10)).build());
        AdControllerTest.Events events = new AdControllerTest.Events();
        AdController controller = new AdController(activity, new AdConfig2("au"), new PanelState(), events);
        controller.start();
        AdController4Test.await(() -> events.loaded || events.failed);
        java.lang.reflect.Field f = AdController.class.getDeclaredField("loader"); f.setAccessible(true);
        Object lc = f.get(controller);
        java.lang.reflect.Field f2 = AdLoadController2.class.getDeclaredField("chain"); f2.setAccessible(true);
        Object ch = f2.get(lc);
        System.out.println("PROBE4C chain=" + ch);
        for (AdLoaderChain x = (AdLoaderChain) ch; x != null; x = x.nextChain) {
            System.out.println("PROBE4C  " + x.getClass().getSimpleName() + " head=" + x.head + " bidMap=" + x.bidMap + " finishedBase=" + x.finished);
            if (x instanceof AdChainController) { AdChainController a = (AdChainController) x;
              System.out.println("PROBE4C  adList=" + a.adList + " slots=" + ((AdLoadManager) a.handler).slots + " retry=" + ((AdLoadManager) a.handler).retryPending);
              for (com.yao.guang.adcore.ad.loader.AdLoader l = x.head; l != null; l = l.getNext()) System.out.println("PROBE4C   loader " + l.getPositionId() + " status fin=" + l.loadFinished + " succ=" + l.loadSucceeded + " started=" + l.loadStarted);
            }
        }
        System.out.println("PROBE4C loaded=" + events.loaded + " failed=" + events.failed + " loader=" + (controller.getAdLoader() == null ? null : controller.getAdLoader().getClass() + " " + controller.getAdLoader().getPositionId()));
    }
}
