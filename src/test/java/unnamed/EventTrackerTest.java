package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.SdkServer;

/**
 * An app-level event (here the sync of SyncCounter, which a position config with an algorithm strategy
 * starts, and a page view) goes through EventTracker, with its common parameters, to the server's event API
 * (RequestSender), here the SDK's server stand-in on this machine. The event types are hidden literals: they all
 * read "", so every event takes the first (encoded page event) branch.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        server = new SdkServer(0);
        server.start();
        AppInitializer.init(app, AdConfig4.builder().serverUrl(server.getUrl()).appId("app-1").build());
        ClassMappingRegistry.registerAll();
        ServiceRegistry.initAll(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void appEventsReachTheServersEventApi() throws Exception {
        SyncCounter.getInstance().sync();
        AdStrategyManagerTest.await(() -> server.getJsonBodies().size() == 1);
        assertTrue(server.getJsonBodies().size() == 1);

        EventTracker.getInstance().trackPage("home");
        AdStrategyManagerTest.await(() -> server.getJsonBodies().size() == 2);
        assertTrue(server.getJsonBodies().size() == 2);
    }
}
