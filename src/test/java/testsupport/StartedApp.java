package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.pack.activity.WXEntryActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.SdkServer;
import unnamed.AdData2;
import unnamed.AppConfig3;
import unnamed.AppInitializer;
import unnamed.PrefsStore;
import unnamed.ResourceConfig;
import unnamed.ServiceRegistry;
import unnamed.StringDecoder;
import unnamed.UserApi;
import unnamed.WxResponseListener;

/**
 * The app as a user starts it: SdkServer at the address of the manifest's server setting (SERVER_URL), then
 * the launcher that the manifest names. A test makes only its input (the server's data) before {@link #launch()}.
 * <p>
 * The tests that use it run in a sandbox of their own ({@code @Config(instrumentedPackages = StartedApp.SANDBOX)}),
 * as one process: its first launch runs the program's first start, and no other test's hand-made SDK config is in it.
 */
public final class StartedApp extends ExternalResource {

    public static final String SANDBOX = "testsupport";

    private SdkServer server;

    @Override
    protected void before() throws Throwable {
        server = new SdkServer(Uri.parse(AppConfig3.getServerUrl()).getPort());
        server.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public SdkServer server() {
        return server;
    }

    /** Opens the manifest's launcher activity (on the process's first launch, the program's start). */
    public Activity launch() throws ClassNotFoundException, InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        answerPhoneService(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        ShadowLooper.idleMainLooper();
        awaitStoredId();
        return activity;
    }

    /**
     * The device answers its phone service under the code's hidden name, as it would under the real one: the start
     * asks it for the device id whenever the first-run flag that it has just stored is read as the device-id consent
     * (one hidden key), which the id stored in the background may or may not have overwritten by then.
     */
    public static void answerPhoneService(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app).setSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}),
                app.getSystemService(Context.TELEPHONY_SERVICE));
    }

    /**
     * Waits until the id that the start stores in the background has landed under its hidden key, which the
     * first-run flag, the device-id consent and the active-user check share: what follows then does not depend on
     * which thread wrote that key last.
     */
    public static void awaitStoredId() throws InterruptedException {
        PrefsStore prefs = PrefsStore.openCachePrefs(RuntimeEnvironment.getApplication());
        await(() -> !prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "").isEmpty());
    }

    /** Runs the main looper until done (or five seconds pass): the SDK answers on its own threads. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /**
     * The user's WeChat login through the SDK's WeChat service: WeChat (installed) answers with the code, to the app's
     * WXEntryActivity; the login ends without error, and the id of the user that the login gives is returned.
     */
    public static String logInWithWeChat(String code) throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        installWeChat(context);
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
        await(() -> !results.isEmpty());
        assertEquals(1, results.size());
        assertEquals(0, results.get(0).getCount());
        return ServiceRegistry.get(UserApi.class).getUserInfo().getUserId();
    }

    /**
     * WeChat as the device holds it: its package (also under the code's hidden name), its signing certificate (the
     * one its SDK checks), its SDK version and its pay entry.
     */
    public static void installWeChat(Application context) throws Exception {
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        for (String name : new String[]{"com.tencent.mm", StringDecoder.decode(new byte[]{}, new byte[]{})}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.metaData = new Bundle();
            info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000D00);
            info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                    "com.tencent.mm.pay.PayEntryActivity");
            info.signatures = new Signature[]{new Signature((String) cert.get(null))};
            shadowOf(context.getPackageManager()).installPackage(info);
        }
    }

    /** What WeChat does with its answer: it hands it, through its SDK's channel, to the app's WXEntryActivity. */
    public static void answerFromWeChat(Application context, BaseResp resp) {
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
