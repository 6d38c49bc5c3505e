package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.TrackTaskManager;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * The app's start hands the Sensors SDK its options (SensorsTracker2.initAnalytics, as AppBootstrap calls
 * it), and the account's login and logout reach it (SensorsTracker2.login / logout, as AccountManager calls them).
 * The event and profile names are hidden literals (they read ""), which Sensors refuses as names.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorsTracker2Test {

    @Test
    public void theStartedSensorsSdkGetsTheLoginAndTheLogout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        AppInitializer.init(app, AdConfig4.builder().appId("app-1").build());
        SensorsTracker2.initAnalytics(app);
        // the app's start already started Sensors without data collection (first run): the agreement enables it
        // (AppBootstrap.start)
        SensorsDataAPI.sharedInstance().enableDataCollect();

        SensorsTracker2.login("user-41");
        // the SDK's own task queue finishes the login's and the logout's work after the calls return
        awaitSensorsTasks();
        assertEquals("user-41", SensorsDataAPI.sharedInstance().getLoginId());

        SensorsTracker2.logout();
        awaitSensorsTasks();
        assertNull(SensorsDataAPI.sharedInstance().getLoginId());
    }

    /**
     * Waits until the SDK's task queue is empty and its workers idle: each start of the SDK in this JVM adds a worker
     * on the one queue, so a task queued later may run before an earlier one.
     */
    private static void awaitSensorsTasks() throws Exception {
        Method isEmpty = TrackTaskManager.class.getDeclaredMethod("isEmpty");
        isEmpty.setAccessible(true);
        for (int idle = 0, i = 0; idle < 3 && i < 200; i++) {
            boolean workersIdle = Thread.getAllStackTraces().keySet().stream()
                    .filter(thread -> thread.getName().equals("SA.TaskExecuteThread"))
                    .allMatch(thread -> thread.getState() == Thread.State.WAITING);
            idle = (boolean) isEmpty.invoke(TrackTaskManager.getInstance()) && workersIdle ? idle + 1 : 0;
            Thread.sleep(25);
        }
    }
}
