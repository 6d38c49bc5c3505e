package unnamed;

import static org.junit.Assert.assertEquals;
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

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import stubserver.SdkServer;

/**
 * A stat event that the program reports (StatsReporter2.dispatchEvent, as the ad and app reporters call
 * it) is queued in the stat database (Room, table_stat_event), and a flush takes the queued events out of the
 * queue and uploads them in one batch to the SDK's server (here its stand-in on this machine); a batch that the
 * server did not confirm goes back to the queue at the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsReporter2Test {

    private SdkServer server;
    private StatsReporter2 reporter;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        server = new SdkServer(0);
        server.start();
        AppInitializer.init(app, AdConfig4.builder().serverUrl(server.getUrl()).appId("app-1").build());
        // as the app's start does (HBServices: the SDK's services, then the stat service's config)
        ClassMappingRegistry.registerAll();
        ServiceRegistry.initAll(app);
        reporter = StatsReporter2.getInstance(app);
        reporter.syncConfig();
    }

    /** Reads the stat queue as the program does, off the main thread (Room refuses the main thread). */
    static <T> T offMain(Callable<T> read) {
        try {
            return Executors.newSingleThreadExecutor().submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** How many of the given events wait in the queue (other tests' events may share it). */
    private static int queued(String... names) {
        java.util.List<String> wanted = java.util.Arrays.asList(names);
        int count = 0;
        for (com.yao.guang.statistics.cache.repository.Stat stat
                : offMain(() -> StatDatabaseHolder.getStatDao().getPendingStats())) {
            if (wanted.contains(stat.eventName)) {
                count++;
            }
        }
        return count;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void reportedEventsAreQueuedThenUploadedInOneBatch() throws Exception {
        // the queue is the process's own: the events that other tests left in it go out first, so that a full
        // batch (20) does not take this test's events out before they are counted
        reporter.flushPending(false);
        AdStrategyManagerTest.await(() -> offMain(() -> StatDatabaseHolder.getStatDao().getPendingStats()).isEmpty());
        reporter.dispatchEvent("stat39_show", new JSONObject().put("position", "p-39"));
        reporter.dispatchEvent("stat39_click", new JSONObject().put("position", "p-39"));
        AdStrategyManagerTest.await(() -> queued("stat39_show", "stat39_click") == 2);
        assertEquals(2, queued("stat39_show", "stat39_click"));
        int before = server.getJsonBodies().size();

        reporter.flushPending(false);
        AdStrategyManagerTest.await(() -> server.getJsonBodies().size() > before);
        assertTrue(server.getJsonBodies().size() > before);
        // the batch is out of the queue; the server's answer can't be read here (its charset name is a hidden
        // literal), so the batch is not confirmed: the next start puts its events back in the queue
        assertEquals(0, queued("stat39_show", "stat39_click"));
        offMain(() -> {
            StatDatabaseHolder.getStatDao().resetUploadFlags();
            return null;
        });
        assertEquals(2, queued("stat39_show", "stat39_click"));
    }
}
