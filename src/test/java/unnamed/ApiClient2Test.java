package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.SdkServer;

/**
 * A GET string request (AdConfigRequest): the notice data that the privacy policy asks for
 * (ApiClient2.requestJson) comes from the SDK's server; an answer without data ends in the error handler.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClient2Test {

    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        server = new SdkServer(0);
        server.start();
        // as the ad service's init does at the app's start (HBServices.Ad.init), with the server URL setting
        AppInitializer.init(app, AdConfig4.builder().serverUrl(server.getUrl()).build());
        ClassMappingRegistry.registerAll();
        ServiceRegistry.initAll(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void dataOfTheAnswerReachesTheCaller() throws Exception {
        server.setAppData(new JSONObject().put("notice", "v2"));
        JSONObject[] data = new JSONObject[1];
        VolleyError[] error = new VolleyError[1];

        ApiClient2.getInstance().requestJson(null, json -> data[0] = json, e -> error[0] = e);
        AdStrategyManagerTest.await(() -> data[0] != null || error[0] != null);

        assertNull(error[0]);
        assertEquals("v2", data[0].getString("notice"));
    }

    @Test
    public void answerWithoutDataEndsInTheErrorHandler() throws Exception {
        server.setAppCode(3);
        JSONObject[] data = new JSONObject[1];
        VolleyError[] error = new VolleyError[1];

        ApiClient2.getInstance().requestJson("cp", json -> data[0] = json, e -> error[0] = e);
        AdStrategyManagerTest.await(() -> data[0] != null || error[0] != null);

        assertNull(data[0]);
        assertEquals(VolleyError.class, error[0].getClass());
    }
}
