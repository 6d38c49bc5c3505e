package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.SdkServer;

/**
 * The source loader for a platform and an ad type, from the platforms that the SDK's start registered. The
 * platform names are hidden literals (all read ""), so the platform is asked for by the name it reports itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderFactoryTest {

    private SdkServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AdController4Test.startSdk();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void makesTheSourceLoaderOfARegisteredPlatform() {
        AdController3 platform = AdLoaderFactory.createLoader(new TtAdSdkManager().fetchUnitId());
        assertNotNull(platform);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("c9");
        item.setAdType(2);

        AdLoader loader = AdLoaderFactory.loadAd(activity, platform, item, new NoOpAdEventSource(), new PanelState(), "");
        assertNotNull(loader);
        assertEquals("c9", loader.getPositionId());
    }

    @Test
    public void anUnknownPlatformGivesNoLoader() {
        assertNull(AdLoaderFactory.createLoader("no-such-platform"));
    }
}
