/*
 * Checks that AppComponentInit.init, once the runtime's application is set, hands one enabled
 * RouteConfig to ComponentManager's ProviderRegistry. That RouteConfig must carry AppConfig3's
 * config and a feature initializer, and ARouter must be available afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The app component's start: the router is set up, then its RouteConfig goes to the framework. */
@RunWith(RobolectricTestRunner.class)
public class AppComponentInitTest {

    @Test
    public void initRegistersTheComponentsRouteConfig() {
        Application app = RuntimeEnvironment.getApplication();
        AppRuntime.getInstance().getState().setApplication(app);
        List<RouteConfig> registered = new ArrayList<>();
        // Registering the list's add as the ProviderRegistry captures every RouteConfig that init
        // passes on, so their number and contents can be checked.
        ComponentManager.Companion.getInstance().register(ComponentManager.ProviderRegistry.class, registered::add);

        new AppComponentInit(app).init();

        assertEquals(1, registered.size());
        RouteConfig rc = registered.get(0);
        assertTrue(rc.enabled);
        // assertSame requires the very instance AppConfig3 holds, not an equal one.
        assertSame(AppConfig3.getConfig(), rc.appConfig);
        assertNotNull(rc.featureInitializer);
        assertNotNull(ARouter.getInstance());
    }
}
