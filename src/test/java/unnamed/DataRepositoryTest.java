package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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

import stubserver.SdkServer;

/**
 * A JSON request (ApiJsonRequest): the global config as JSON (DataRepository.fetchModel) is fetched from the
 * SDK's server and parsed; a result code other than success ends in the error handler of the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {

    private SdkServer server;
    private DataRepository repository;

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
        repository = DataRepository.getInstance(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A callback that, like AdConfigManager's, handles the error under the name onError. */
    private static final class Result implements ResultCallback7<AdConfig3> {
        AdConfig3 config;
        String error;

        @Override
        public void onSuccess(AdConfig3 result) {
            config = result;
        }

        @Override
        public void onError(String message) {
            error = String.valueOf(message);
        }

        boolean done() {
            return config != null || error != null;
        }
    }

    @Test
    public void jsonConfigIsFetchedAndParsed() throws Exception {
        server.setAppData(new JSONObject().put("projectId", "project-3").put("bidCacheLimit", 4));
        Result result = new Result();

        repository.fetchModel(result);
        AdStrategyManagerTest.await(result::done);

        assertNull(result.error);
        assertEquals("project-3", result.config.projectId);
        assertEquals(4, result.config.bidCacheLimit);
    }

    @Test
    public void serverErrorCodeEndsInTheCallersErrorHandler() throws Exception {
        server.setAppCode(5);
        Result result = new Result();

        repository.fetchModel(result);
        AdStrategyManagerTest.await(result::done);

        assertNull(result.config);
        assertNotNull(result.error);
    }
}
