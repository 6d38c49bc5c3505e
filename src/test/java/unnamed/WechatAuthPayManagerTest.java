/*
 * Brings the SDK up against SdkServer with a WeChat app id, then sends pay requests through the
 * WxResponseListener service. With WeChat marked installed, a request starts an activity in
 * WeChat's package, and WeChat's answer, delivered by StartedApp.answerFromWeChat, reaches the
 * listener as a state code. Without WeChat, the listener gets a refusal state while the request is
 * still being sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.SdkServer;
import testsupport.StartedApp;

/** WeChat pay through the SDK's WeChat service and WXEntryActivity (the login: WechatLoginTest). */
@RunWith(RobolectricTestRunner.class)
public class WechatAuthPayManagerTest {

    private Application app;
    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new SdkServer(0);
        server.start();
        // as the app's start does once the agreement is accepted (HBServices.Ad.init)
        AppRuntime.getInstance().getState().setApplication(app);
        Utils.init(app);
        MMKV.initialize(app);
        AdConfig4 config = AdConfig4.builder().serverUrl(server.getUrl()).build();
        // The app id is set before AppInitializer.init, so the WeChat service starts with it; the
        // pay JSON carries the same id.
        config.setWxAppId("wx5d0aa1");
        AppInitializer.init(app, config);
        ClassMappingRegistry.registerAll();
        AdapterRegistry.registerAll();
        ServiceRegistry.initAll(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void weChatPayThatTheUserCancelsIsNotPaid() throws Exception {
        StartedApp.installWeChat(app);
        WxResponseListener wx = ServiceRegistry.get(WxResponseListener.class);
        // -1 marks that no state has arrived yet; onDone records 0 and onEvent the state it is
        // given.
        int[] state = {-1};
        Listener2 payListener = new Listener2() {
            @Override
            public void onEvent(int s, String message) {
                state[0] = s;
            }

            @Override
            public void onDone() {
                state[0] = 0;
            }
        };
        // The order's fields go in as one JSON string of fixed sample values.
        wx.sendRequest(app, new JSONObject().put("appid", "wx5d0aa1").put("partnerId", "1900000109")
                .put("prepayId", "wx201410272009395522657a690389285100").put("replacePackage", "Sign=WXPay")
                .put("nonceStr", "5K8264ILTKCH16CQ").put("timestamp", "1412000000").put("sign", "C380BEC2")
                .toString(), payListener);

        // The first activity started after the request is in WeChat's package, so the request was
        // handed to WeChat.
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        PayResp resp = new PayResp();
        // A user cancel from WeChat has reached the listener as state 1 by the time
        // answerFromWeChat returns.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        StartedApp.answerFromWeChat(app, resp);
        assertEquals(1, state[0]);
    }

    @Test
    public void payWithoutWeChatIsRefused() throws Exception {
        // WeChat is not installed here, and state 2 is already set when sendRequest returns.
        int[] state = {-1};
        ServiceRegistry.get(WxResponseListener.class).sendRequest(app, "{\"appid\":\"wx5d0aa1\"}", new Listener2() {
            @Override
            public void onEvent(int s, String message) {
                state[0] = s;
            }

            @Override
            public void onDone() {
                state[0] = 0;
            }
        });
        assertEquals(2, state[0]);
    }
}
