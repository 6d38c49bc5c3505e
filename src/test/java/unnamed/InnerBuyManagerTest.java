/*
 * Exercises the purchase function (AdSourceA, from AppInitializer.getInnerBuyFunction) against a
 * local SdkServer. setUp repeats the app's start sequence in order: application state, Utils,
 * MMKV, AppInitializer with the server's URL, the class and adapter registries, and then
 * ServiceRegistry, before fetching the function. The first test covers the cached VIP status and a
 * refused pay method. The second covers an Alipay order that ends unpaid.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.SdkServer;

/** In-app purchase and VIP, through the purchase service as ServiceRegistry hands it out. */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyManagerTest {

    private Activity activity;
    private SdkServer server;
    private AdSourceA buy;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port 0 lets the server pick a free port, and its URL is handed to AppInitializer below.
        server = new SdkServer(0);
        server.start();
        // as the app's start does once the agreement is accepted (HBServices.Ad.init)
        AppRuntime.getInstance().getState().setApplication(app);
        Utils.init(app);
        MMKV.initialize(app);
        AppInitializer.init(app, AdConfig4.builder().serverUrl(server.getUrl()).build());
        ClassMappingRegistry.registerAll();
        AdapterRegistry.registerAll();
        ServiceRegistry.initAll(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        buy = AppInitializer.getInnerBuyFunction();
        buy.sendMessage("u-1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void vipStatusIsKeptWhileItLastsAndAnUnknownPayMethodIsRefused() throws Exception {
        // The VIP end time lies one day ahead (86,400,000 ms), so it is still valid when the
        // second query reads the kept status.
        long end = System.currentTimeMillis() + 86_400_000L;
        server.setAppData(new JSONObject().put("", end));
        FunctionInnerBuy.VipStatus[] vip = {null};
        buy.queryProducts(status -> vip[0] = status);
        AlipayHandlerTest.await(() -> vip[0] != null);
        assertEquals(end, vip[0].getExpireTime());
        int requests = server.getRequestCount();
        vip[0] = null;
        // The second query answers before it returns: vip[0] is already set on the next line, and
        // the server's request count has not moved.
        buy.queryProducts(status -> vip[0] = status);
        assertEquals(end, vip[0].getExpireTime());
        assertEquals(requests, server.getRequestCount());

        RequestError[] error = {null};
        // Pay method 3 is refused at once with code -1 through the error callback, so no wait is
        // needed.
        buy.payOrder(activity, 3, new FunctionInnerBuy.PayParams(), result -> { }, e -> error[0] = e);
        assertEquals(-1, error[0].getCode());
    }

    @Test
    public void anAlipayPurchaseThatAlipayRefusesIsNotPaidAndTheCallerIsTold() throws Exception {
        // the server's order: its pay string, which the code hands to Alipay
        server.setAppData(new JSONObject().put("", StringCodec.encode("app_id=2021&biz_content=x&sign=s")));
        RequestError[] error = {null};
        boolean[] paid = {false};
        buy.payOrder(activity, 2, new FunctionInnerBuy.PayParams(), result -> paid[0] = true, e -> error[0] = e);
        // The wait ends on either outcome, so if the order were paid, the assertions below would
        // report it rather than the wait hanging.
        AlipayHandlerTest.await(() -> error[0] != null || paid[0]);
        // the Alipay SDK is named by a hidden class name: without it the payment is refused
        assertEquals(501, error[0].getCode());
        assertFalse(paid[0]);
    }
}
