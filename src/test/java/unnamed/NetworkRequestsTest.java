/*
 * Runs one model request against a local SdkServer and checks that it ends in exactly one outcome.
 * Setup starts the libraries that the SDK needs (Utils, MMKV), starts the server on a free port
 * and initializes the SDK with that server's URL. The test then sets the server's app code, posts
 * to "/model", and collects each callback into a list until the first one arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.android.volley.Request;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.net.BaseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.SdkServer;

/** A model request (NetworkRequests.requestModel) to the SDK's server: each request has one outcome. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestsTest {

    /**
     * An empty model type for the response to be parsed into.
     */
    public static class Answer extends BaseModel {
    }

    private Application app;
    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        // Port 0 lets the server take any free port; getUrl then gives the real address.
        server = new SdkServer(0);
        server.start();
        // Must run after the server has started, because the config carries its URL.
        AppInitializer.init(app, AdConfig4.builder().serverUrl(server.getUrl()).build());
    }

    @After
    public void tearDown() {
        // Stops the server so that its port and thread don't outlive the test.
        server.stop();
    }

    @Test
    public void aServerErrorCodeIsTheOnlyOutcome() throws Exception {
        // The server now answers with an app-level code of 3.
        server.setAppCode(3);
        // A list that is safe to use across threads, since the callback may come from a network
        // thread.
        List<ApiResult<Answer>> outcomes = new CopyOnWriteArrayList<>();
        // A bare service bound to the app; the nulls and the POST method go through unchanged.
        NetworkRequests.requestModel(new BaseNetworkService(app) {
        }, null, Request.Method.POST, server.getUrl() + "/model", Answer.class, null, outcomes::add);
        AdStrategyManagerTest.await(() -> !outcomes.isEmpty());

        // Read right after the first outcome arrives, so a second callback only shows up here if
        // it came before this check.
        assertEquals(1, outcomes.size());
        // the model with the server's code
        assertNotNull(outcomes.get(0).data);
    }
}
