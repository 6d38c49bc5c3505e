package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.pack.activity.WXEntryActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import testsupport.StartedApp;

/**
 * Job 44 from the app's start: a WeChat login through the SDK's WeChat service. WeChat's answer reaches
 * WXEntryActivity, whose code the login request carries to the SDK's server, and the user of the server's answer is
 * the SDK's logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = StartedApp.SANDBOX)
public class WechatLoginTest {

    @Rule
    public final StartedApp app = new StartedApp();

    @Test
    public void twoLoginsWithDifferentCodesReachTheServerAndGiveTwoUsers() throws Exception {
        app.launch();
        installWeChat();

        String first = login("071aBcDe");
        String second = login("081fGhIj");

        List<String> sent = new ArrayList<>();
        for (JSONObject body : app.server().getJsonBodies()) {
            JSONObject params = body.optJSONObject("");
            sent.add(params == null ? null : params.optString(""));
        }
        assertTrue(sent.toString(), sent.contains("071aBcDe") && sent.contains("081fGhIj"));
        assertNotEquals(first, second);
    }

    /** The user's login: the SDK asks WeChat, WeChat answers with the code; the user id that the login gives. */
    private String login(String code) throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        List<ResourceConfig> results = new ArrayList<>();
        ServiceRegistry.get(WxResponseListener.class).sendMediaMessage(context, 1, new AdData2() {
            @Override
            public void onResult(ResourceConfig result) {
                results.add(result);
            }

            @Override
            public void onResp(BaseResp resp) {
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
            }
        });
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        answerFromWeChat(context, resp);
        StartedApp.await(() -> !results.isEmpty());
        assertEquals(1, results.size());
        assertEquals(0, results.get(0).getCount());
        return ServiceRegistry.get(UserApi.class).getUserInfo().getUserId();
    }

    /** WeChat as the device holds it: its package (also under the code's hidden name) and signing certificate. */
    private static void installWeChat() throws Exception {
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        for (String name : new String[]{"com.tencent.mm", StringDecoder.decode(new byte[]{}, new byte[]{})}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.metaData = new Bundle();
            info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000D00);
            info.signatures = new Signature[]{new Signature((String) cert.get(null))};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /** What WeChat does with its answer: it hands it, through its SDK's channel, to the app's WXEntryActivity. */
    private static void answerFromWeChat(Application context, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.content = "weixin://sendresp?appid=" + AppInitializer.getConfig().startService();
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(context, args));
        Intent answer;
        do {
            answer = shadowOf(context).getNextStartedActivity();
        } while (!answer.getComponent().getClassName().endsWith(".wxapi.WXEntryActivity"));
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
    }
}
