/*
 * Sends a verification code for a phone number through the AdConfigSource2 service against
 * SdkServer, then reads the remaining cooldown with getExpireTime. setUp brings the SDK up in the
 * app's start order, and sendCode blocks until the callback has filled answer. ShadowSystemClock
 * moves time forward, so the cooldown is checked without waiting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import stubserver.SdkServer;

/**
 * The account's verification code: a code is sent at most once a minute, through the code service as
 * ServiceRegistry hands it out (AdManagerProxy, ThrottledRequestManager).
 */
@RunWith(RobolectricTestRunner.class)
public class ThrottledRequestManagerTest {

    private SdkServer server;
    private AdConfigSource2 codes;
    /**
     * answer[0] holds the success flag and answer[1] the code from the callback; a null answer[0]
     * means no answer yet.
     */
    private final Object[] answer = new Object[2];

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
        codes = ServiceRegistry.get(AdConfigSource2.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The callback's msg and data go unused; await polls until the success flag is set.
     */
    private void sendCode() throws InterruptedException {
        codes.requestConfig("13800000000", (success, code, msg, data) -> {
            answer[0] = success;
            answer[1] = code;
        });
        AlipayHandlerTest.await(() -> answer[0] != null);
    }

    @Test
    public void aSentCodeStartsAOneMinuteCooldown() throws Exception {
        // An empty data object with the server's default code makes the send succeed.
        server.setAppData(new JSONObject());
        sendCode();
        // The code is the assertion message, so a failure shows what the server answered.
        assertTrue(String.valueOf(answer[1]), (Boolean) answer[0]);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
        // 15 s after the send, 60 - 15 = 45 s remain; after another 46 s, 61 s in all, the
        // cooldown reads 0.
        assertEquals(45, codes.getExpireTime());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(46));
        assertEquals(0, codes.getExpireTime());
    }

    @Test
    public void aCodeTheServerRefusesStartsNoCooldownAndTheCallerGetsTheServersCode() throws Exception {
        // Code 5 makes the send fail, and the callback gets the code as the string "5".
        server.setAppCode(5);
        sendCode();
        assertFalse((Boolean) answer[0]);
        assertEquals("5", answer[1]);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
        assertEquals(0, codes.getExpireTime());
    }
}
