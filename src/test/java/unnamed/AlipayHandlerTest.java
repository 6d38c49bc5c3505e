/*
 * Drives the Alipay pay and login paths end to end under Robolectric against a local SdkServer
 * stub. setUp starts a new server, then runs the SDK's start sequence in order: runtime state,
 * utilities, MMKV, AppInitializer with the stub's URL, then the class, adapter and service
 * registries. Only after that is a live Activity built. Each test fetches AdLoaderListener3 from
 * ServiceRegistry, records its callbacks in one-element arrays, and polls with await until one of
 * them reports. tearDown stops that test's server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.SdkServer;

/** Alipay login and pay, through the SDK's Alipay service as ServiceRegistry hands it out. */
@RunWith(RobolectricTestRunner.class)
public class AlipayHandlerTest {

    private Application app;
    private Activity activity;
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
        // Because the server URL comes from the stub's getUrl, every SDK request in these tests
        // goes to this local server.
        AppInitializer.init(app, AdConfig4.builder().serverUrl(server.getUrl()).build());
        ClassMappingRegistry.registerAll();
        AdapterRegistry.registerAll();
        ServiceRegistry.initAll(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls at most 100 times, idling the main looper and then sleeping 50 ms each round, so it
     * waits about 5 seconds at most. On timeout it returns without error, which leaves the
     * caller's assertions to fail.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void alipayPayEndsUnpaid() throws Exception {
        int[] code = {0};
        boolean[] paid = {false};
        // Takes an order string, an order id and a callback: onResult stores the status code, and
        // onComplete marks the order as paid.
        ServiceRegistry.get(AdLoaderListener3.class).loadFullScreenAd(activity, "app_id=2021&biz_content=x&sign=s",
                "order-7", new RefreshCallback() {
                    @Override
                    public void onResult(int statusCode, String message) {
                        code[0] = statusCode;
                    }

                    @Override
                    public void onComplete() {
                        paid[0] = true;
                    }
                });
        // A non-zero code or a completed payment ends the wait, whichever comes first.
        await(() -> code[0] != 0 || paid[0]);
        // the Alipay SDK is named by a hidden class name: without it the payment is refused
        assertEquals(501, code[0]);
        assertEquals(false, paid[0]);
    }

    @Test
    public void alipayLoginFetchesTheAuthInfoAndEndsWithoutLogin() throws Exception {
        // The login path fetches its auth info from the server's app data, so the auth string is
        // stored there encoded with StringCodec.
        server.setAppData(new JSONObject().put("", StringCodec.encode("apiname=com.alipay.account.auth&app_id=2021")));
        String[] message = {null};
        Token[] token = {null};
        ServiceRegistry.get(AdLoaderListener3.class).loadSplashAd(activity, true, new ResultCallback8() {
            @Override
            public void onMessage(String text) {
                message[0] = text;
            }

            @Override
            public void setListener(Token t) {
                token[0] = t;
            }
        });
        // The wait ends on either a message or a token, so a login that ends with neither runs the
        // full await timeout.
        await(() -> message[0] != null || token[0] != null);
        // the server's auth info reaches the Alipay step, and the Alipay SDK is named by a hidden class name
        assertNotNull(message[0]);
        assertNull(token[0]);
    }
}
