package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.SdkServer;

/**
 * For an ad whose ecpm reaches the risk ecpm, the abnormal platforms are fetched from the SDK's server and
 * the cached ads that they name are marked for a reload; below the risk ecpm nothing is fetched.
 */
@RunWith(RobolectricTestRunner.class)
public class AbnormalAdFilterTest {

    private Application app;
    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        server = new SdkServer(0);
        server.start();
        AppInitializer.init(app, AdConfig4.builder().serverUrl(server.getUrl()).build());
        ClassMappingRegistry.registerAll();
        ServiceRegistry.initAll(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static boolean running() {
        try {
            return ((AtomicBoolean) field(AbnormalAdFilter.class, null, "running")).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A loaded ad of the platform, kept in the caches as its position's load keeps it. */
    private AdLoader cachedAd(String platform, String adId, double ecpm) {
        PositionConfigBean config = new PositionConfigBean();
        config.setEnableCache(true);
        PositionConfigCache.putPositionConfig("pos-" + adId, config);
        AdLoadController2 load = new AdLoadController2(app, new AdConfig2("pos-" + adId), new PanelState());
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setThirdEcpm(ecpm);
        AdController3 source = new AdController3() {
            @Override
            public void loadAdImpl(Context context, AdConfig4 config) {
            }

            @Override
            public String fetchUnitId() {
                return platform;
            }
        };
        AdLoader loader = new AdLoader(app, source, item, null, new PanelState(), adId) {
        };
        loader.bindController(load, load.getPositionId());
        loader.markLoaded();
        load.registerLoader(loader.getLoaderKey(), loader);
        return loader;
    }

    @Test
    public void abnormalPlatformsOfTheServerMarkTheirCachedAdsFromTheRiskEcpmOn() throws Exception {
        server.setAppData(new JSONObject("{\"riskPlatforms\":[{\"platform\":\"csj\",\"adIds\":[\"ad-r\"],"
                + "\"adPosTypes\":[-99],\"ecpm\":5,\"includeBid\":true}]}"));
        AdLoader risky = cachedAd("CSJ", "ad-r", 12);
        AdLoader other = cachedAd("CSJ", "ad-s", 12);

        // no risk ecpm stored (the global config's keys are hidden): the code's own default, 500, applies
        AbnormalAdFilter.refreshAbnormalParams(app, 400);
        assertFalse(running());
        assertFalse((Boolean) field(AdLoader.class, risky, "abnormalReload"));

        AbnormalAdFilter.refreshAbnormalParams(app, 600);
        AdStrategyManagerTest.await(() -> !running());
        // (other parts of the started SDK may ask the server too: the marks show what the fetch brought)
        assertTrue(server.getRequestCount() >= 1);
        assertTrue((Boolean) field(AdLoader.class, risky, "abnormalReload"));
        assertFalse((Boolean) field(AdLoader.class, other, "abnormalReload"));
    }
}
