package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.hongbao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK's init params: the start builds them once from the RouteConfig (AdLogConfigurator) and hands
 * them to the SDK; they carry the manifest's app id, the app's name and the framework's user.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLogConfiguratorTest {

    @Test
    public void theStartHandsTheSdkTheParamsBuiltFromTheRouteConfig() {
        AdConfig4 config = AppInitializer.getConfig();
        assertSame(config, AdLogConfigurator.getInstance().getOrBuildRequest(new RouteConfig()));
        assertEquals("hongbao", config.getAppId());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), config.getAppName());
        assertEquals(TargetActivity.class, config.getActivityClass());
        // the user comes from the framework's user provider: the logged-in user's id, none before a login
        assertEquals(ComponentManager.Companion.getInstance().getUserProvider().getUserId(), config.getUserId());
        assertTrue(config.isEnabled());
    }
}
