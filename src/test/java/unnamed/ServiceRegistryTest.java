package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK's service registry, as the app's start fills it (HBApplication → AppBootstrap.attach → the ad
 * service's preInit → ClassMappingRegistry / AdapterRegistry → ServiceRegistry.initAll): each interface is made
 * once, by its registered class, and handed the Application.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceRegistryTest {

    @Test
    public void theStartRegistersAndMakesEachServiceOnce() {
        Application app = RuntimeEnvironment.getApplication();

        AppConfig2 debugTools = ServiceRegistry.get(AppConfig2.class);
        assertTrue(debugTools instanceof DebugToolsImpl);
        assertSame(app.getClass(), debugTools.getApplication().getClass());
        assertTrue(ServiceRegistry.get(RemoteConfigSource.class) instanceof AppInitializer2);
        assertTrue(ServiceRegistry.get(UserApi.class) instanceof AccountServiceImpl);
        assertTrue(ServiceRegistry.get(AppInitializer3.class) instanceof ModuleLauncher);

        ServiceRegistry.initAll(app);
        assertSame(debugTools, ServiceRegistry.get(AppConfig2.class));
    }
}
