/*
 * Loads the config of an ad position through PositionConfigManager. Each test starts a local
 * SdkServer and initializes the libraries and the SDK against it. The test puts a protobuf
 * AdConfigResp on the server under a position id, then loads that id with a Result callback. The
 * load waits until the callback gets either a bean or an error. The tests cover a fetch that is
 * then cached and, after a swap to an empty server, served from the cache; an unknown id with no
 * cache, which ends in the server's not-found code; and a position type carried into
 * AdPositionSettings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.SdkServer;

/**
 * The config of an ad position is fetched from the SDK's server (protobuf), parsed, cached, and served from
 * the cache when the server fails.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionConfigManagerTest {

    private Application app;
    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The order matters: the server starts first so that the config can carry its URL, and
     * registration and service init come after AppInitializer. Each call gives a server that knows
     * no positions.
     */
    private SdkServer startServer() throws Exception {
        SdkServer s = new SdkServer(0);
        s.start();
        // as the ad service's init does at the app's start (HBServices.Ad.init), with the server URL setting
        AppInitializer.init(app, AdConfig4.builder().serverUrl(s.getUrl()).build());
        ClassMappingRegistry.registerAll();
        ServiceRegistry.initAll(app);
        return s;
    }

    /** What the ad chain (AdLoadController2.load) hands in: the position and a callback. */
    private static final class Result implements LoadCallback {
        PositionConfigBean bean;
        int code;
        String error;

        @Override
        public void onLoaded(PositionConfigBean bean) {
            this.bean = bean;
        }

        @Override
        public void onError(int code, String error) {
            this.code = code;
            this.error = error;
        }

        /**
         * The wait ends only when a bean arrives or an error message that is not null arrives.
         */
        boolean done() {
            return bean != null || error != null;
        }
    }

    /**
     * Uses the position id as both the ad unit and the slot, with scene "session" and level 1.
     * Result is the listener.
     */
    private Result load(String positionId) throws InterruptedException {
        Result result = new Result();
        PositionConfigManager.getInstance(app).loadAdConfig(Profile.builder().setAdUnitId(positionId)
                .setSceneId("session").setSlotId(positionId).setLevel(1).setListener(result).build());
        AdStrategyManagerTest.await(result::done);
        return result;
    }

    @Test
    public void positionConfigIsFetchedCachedAndServedFromTheCacheWhenTheServerFails() throws Exception {
        // Two sources in this order: ad-1 with an ecpm of 12.5, then ad-2 with 8.
        server.putPosition("1001", AdConfigProto.AdConfigResp.newBuilder()
                .setStgId("stg7").setAdPositionType(2)
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("ad-1").setAdPlatform("csj").setAdType(2).setEcpm(12.5))
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("ad-2").setAdPlatform("gdt").setAdType(2).setEcpm(8))
                .build());

        Result fetched = load("1001");
        // The error is also the failure message, so a failed fetch shows the server's reason.
        assertNull(fetched.error, fetched.error);
        assertEquals(2, fetched.bean.getAdConfig().size());
        PositionConfigBean.PositionConfigItem first = fetched.bean.getAdConfig().get(0);
        assertEquals("ad-1", first.getAdId());
        assertEquals("csj", first.getAdPlatform());
        // the position's settings are written into each of its sources
        assertEquals("stg7", first.getStgId());
        // A fresh fetch is not marked as a config from the local cache.
        assertFalse(fetched.bean.isLocalCacheConfig());

        // The load has cached the config under its position id. Index 1 still being ad-2 shows
        // that the order is kept.
        PositionConfigBean cached = PositionConfigCache.getCachedPositionConfig("1001");
        assertNotNull(cached);
        assertEquals("ad-2", cached.getAdConfig().get(1).getAdId());

        // another server that does not know the position: its error (404) falls back to the cached config
        server.stop();
        // The field is reassigned so that tearDown stops this new server and not the old one.
        server = startServer();
        Result fallback = load("1001");
        assertNull(fallback.error);
        assertTrue(fallback.bean.isLocalCacheConfig());
        // The fallback's reason begins with the server's code, here the not-found code.
        assertTrue(fallback.bean.getUseLocalStgReason().startsWith(String.valueOf(SdkServer.CODE_NOT_FOUND)));
        assertEquals("ad-1", fallback.bean.getAdConfig().get(0).getAdId());
    }

    @Test
    public void unknownPositionWithoutCacheEndsInTheServersError() throws Exception {
        // Nothing was put on the server for this id and nothing is cached for it, so the load ends
        // in onError.
        Result result = load("2002");
        assertNull(result.bean);
        assertEquals(SdkServer.CODE_NOT_FOUND, result.code);
    }

    @Test
    public void theSettingsMadeFromAPositionsConfigKeepItsPositionType() throws Exception {
        server.putPosition("1003", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("ad-3").setAdPlatform("csj").setAdType(2))
                .build());

        Result fetched = load("1003");
        assertNull(fetched.error, fetched.error);
        // The bean's position type 2 reaches the settings built from it.
        assertEquals(2, AdPositionSettings.fromBean(fetched.bean).getAdPosType());
    }
}
