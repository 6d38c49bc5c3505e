package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.StartedApp;

/**
 * The start: HBApplication runs AppBootstrap.init and attach; on the first run (the agreement flag not
 * set) the launcher's creation runs AppBootstrap.start(), which starts the ad SDK.
 */
@RunWith(RobolectricTestRunner.class)
// a sandbox of its own (another instrumentation config): the JVM keeps the program's statics from one test's start
// to the next, and this is to be the program's first start
@Config(instrumentedPackages = "com.syvetor.main")
public class AppBootstrapTest {

    @Test
    public void theLaunchersCreationRunsTheFirstStart() {
        // attach() only pre-initialised the ad SDK: the agreement flag is not set on a first run
        assertFalse(AppSettings3.getInstance().getBoolFalseSetting());
        assertFalse(AppInitializer.isInitialized());
        assertTrue(AppInitializer.isInitPending());

        StartedApp.answerPhoneService(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup();

        // start() → initApp() → the ad service's init (the flag that start() sets shares its hidden key with other
        // values, so it is not read back here)
        assertTrue(AppInitializer.isInitialized());
        assertFalse(AppInitializer.isInitPending());
    }
}
