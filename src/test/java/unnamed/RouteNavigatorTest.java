package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Route navigation: a route that is not found is only reported; one that can't be read is told by a toast. */
@RunWith(RobolectricTestRunner.class)
public class RouteNavigatorTest {

    @Test
    public void aRouteThatCannotBeReadIsToldToTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRuntime.getInstance().getState().setApplication(app);
        new PreInitTask().execute();

        RouteNavigator.navigateWithContext("/nowhere/page", app);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("a lost route shows nothing", ShadowToast.getLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // the path has no leading '/': the router can't build it, and the error goes to the user from a worker thread
        RouteNavigator.navigateWithContext("nowhere", app);
        Toast toast = null;
        for (int i = 0; i < 100 && toast == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            toast = ShadowToast.getLatestToast();
        }
        assertNotNull(toast);
    }
}
