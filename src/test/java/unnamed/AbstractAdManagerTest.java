/*
 * Checks the timeout and the choice of candidate in the priority chain, using two platforms whose
 * loaders never answer. setUp starts the SDK through AdController4Test.startSdk and then registers
 * those platforms. Each test puts a position on the server, starts an AdController with an Events
 * recorder and waits until a silent loader has been asked to load. It then either advances the
 * main looper by ad type 2's overtime or fails the last silent loader by hand. SilentLoaders keeps
 * static counters that every test shares; registerSilentPlatforms resets them, so registration has
 * to come before any load.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import stubserver.SdkServer;

/**
 * Timeout: a priority group of the chain (FallbackAdController) waits for its sources no longer than the ad
 * type's overtime; then the load goes on with the next priority, or, with none left, ends in the caller's error
 * callback. The source that never answers is a platform that the host registers (AdConfigSource.registerPlatform)
 * and that the server's platform list names. Meanwhile the dearest of the sources that have loaded waits as the
 * candidate, taken as soon as the dearer ones before it have failed.
 */
@RunWith(RobolectricTestRunner.class)
public class AbstractAdManagerTest {

    /**
     * The alias "silent" serves three roles: the platform named in the server's rules, the value
     * that fetchUnitId returns, and the upper-cased key in AdSourceIdRegistry.
     */
    static final String SILENT = "silent";
    /** A platform whose sources bid in real time, and never answer either. */
    static final String SILENT_BIDDER = "silentbid";

    /**
     * Started fresh on a free port for each test and stopped in tearDown, after the registry and
     * StandInAdServer are cleared.
     */
    private SdkServer server;
    private Activity activity;

    /** A platform whose SDK starts but never answers a load. */
    public static class SilentSource extends AdController3 {
        /**
         * Only marks the source ready and starts no load, so its loaders are asked to load and
         * then stay pending. Only the chain's timeout or a test's loadFailStat can end them.
         */
        @Override
        public void loadAdImpl(Context context, AdConfig4 config) {
            markReady();
        }

        @Override
        public String fetchUnitId() {
            // Must equal the alias that registerSilentPlatforms gives this class, so that server
            // rules naming "silent" reach this source.
            return SILENT;
        }
    }

    /**
     * Differs from SilentSource only in its alias; SilentLoaders tells the two apart by type to
     * report real-time bidding.
     */
    public static class SilentBidder extends SilentSource {
        @Override
        public String fetchUnitId() {
            return SILENT_BIDDER;
        }
    }

    /**
     * Registered as the interfaceType of both silent platforms, so every loader the chain makes
     * for them comes from createLoader.
     */
    public static class SilentLoaders implements AdLoaderProvider {
        /**
         * Counts load() calls across all silent loaders. It is volatile so that the polling in
         * await on the test thread sees increments made on other threads.
         */
        static volatile int loads;
        /**
         * The most recently loaded silent loader; the third test fails it by hand with
         * loadFailStat.
         */
        static volatile AdLoader last;

        @Override
        public AdLoader createLoader(Context context, AdController3 source, PositionConfigBean.PositionConfigItem item,
                                     AdListener listener, PanelState panelState, String sessionId) {
            // Decided once per loader. SilentBidder extends SilentSource, so instanceof is true
            // only for the bidding platform.
            boolean bidding = source instanceof SilentBidder;
            return new AdLoader(context, source, item, listener, panelState, sessionId) {
                @Override
                public void load() {
                    // load neither succeeds nor fails; it only records itself, leaving the loader
                    // pending.
                    last = this;
                    loads++;
                }

                @Override
                public boolean isRealTimeBidding() {
                    return bidding;
                }
            };
        }
    }

    /** As a host registers its platforms, and the server's platform list names them. */
    static void registerSilentPlatforms() {
        Map<String, AdSourceIDConfig> listed = new HashMap<>();
        for (Class<? extends SilentSource> type : Arrays.asList(SilentSource.class, SilentBidder.class)) {
            ServiceInfo info = new ServiceInfo();
            // SilentSource gets "silent" and SilentBidder gets "silentbid", matching what their
            // fetchUnitId methods return.
            info.alias = type == SilentSource.class ? SILENT : SILENT_BIDDER;
            info.implType = type;
            info.interfaceType = SilentLoaders.class;
            AdConfigSource.registerPlatform(info);
            AdSourceIDConfig ids = new AdSourceIDConfig();
            ids.platform = info.alias;
            ids.appId = info.alias + "-app";
            // The listed map is keyed by the upper-cased alias, so "silent" becomes "SILENT" and
            // "silentbid" becomes "SILENTBID".
            listed.put(info.alias.toUpperCase(), ids);
        }
        AdSourceIdRegistry.getInstance().getConfigs();
        AdSourceIdRegistry.getInstance().putAll(listed);
        // Refreshed after both the registration and the registry update, so AdConfigSource sees
        // the two platforms together with their ids.
        AdConfigSource.getInstance().refresh();
        // Reset last, after registration, so each test counts only the loads of its own position.
        SilentLoaders.loads = 0;
    }

    /**
     * Every rule has ad type 2, matching setAdPositionType(2) in the tests and getSlot(2).overTime
     * used for the timeout. outSort carries the priority, where 1 is tried before 2.
     */
    static AdConfigProto.AdConfigResp.AdRuleConfig source(String platform, String codeId, int priority) {
        return AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId(codeId)
                .setAdPlatform(platform).setAdType(2).setOutSort(priority).build();
    }

    @Before
    public void setUp() throws Exception {
        // The SDK must be started before the silent platforms can be registered with
        // AdConfigSource and AdSourceIdRegistry.
        server = AdController4Test.startSdk();
        registerSilentPlatforms();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AdSourceIdRegistry.reset();
        StandInAdServer.clear();
        server.stop();
    }

    @Test
    public void aSourceThatNeverAnswersIsLeftAfterTheTimeoutForTheNextPriority() throws Exception {
        // The silent source has priority 1 and the platform of TtAdSdkManager has priority 2. The
        // second source is tried only once the first group gives up.
        server.putPosition("t1", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .addConfigs(source(SILENT, "never", 1))
                .addConfigs(source(new TtAdSdkManager().fetchUnitId(), "next", 2)).build());
        AdControllerTest.Events events = new AdControllerTest.Events();
        AdController controller = new AdController(activity, new AdConfig2("t1"), new PanelState(), events);

        controller.start();
        AdController4Test.await(() -> SilentLoaders.loads > 0);
        // Nothing is heard yet because the priority 1 group still waits for its only source.
        assertFalse(events.loaded || events.failed);

        // Advances the main looper clock by exactly the overtime of ad type 2, which fires the
        // group's timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdConfigManager.getInstance().getSlot(2).overTime));
        AdController4Test.await(() -> events.loaded || events.failed);
        assertTrue(events.loaded);
        // getPositionId gives the rule's code id, so "next" shows that the priority 2 source
        // supplied the ad.
        assertEquals("next", controller.getAdLoader().getPositionId());
    }

    @Test
    public void aLastSourceThatNeverAnswersEndsInTheErrorCallbackAfterTheTimeout() throws Exception {
        // The only source is silent, so after its timeout no priority is left and the load must
        // end in the error callback.
        server.putPosition("t2", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .addConfigs(source(SILENT, "never", 1)).build());
        AdControllerTest.Events events = new AdControllerTest.Events();
        AdController controller = new AdController(activity, new AdConfig2("t2"), new PanelState(), events);

        controller.start();
        AdController4Test.await(() -> SilentLoaders.loads > 0);
        assertFalse(events.failed);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdConfigManager.getInstance().getSlot(2).overTime));
        AdController4Test.await(() -> events.loaded || events.failed);
        assertTrue(events.failed);
    }

    @Test
    public void theDearerOfTwoLoadedSourcesIsTakenWhenTheDearestOneFails() throws Exception {
        String csj = new TtAdSdkManager().fetchUnitId();
        // All three sources share priority 1, with ecpm 90 for the silent source, 50 for "dear"
        // and 10 for "cheap". The silent source is therefore the dearest, and it never answers.
        server.putPosition("t3", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .addConfigs(source(SILENT, "never", 1).toBuilder().setEcpm(90))
                .addConfigs(source(csj, "dear", 1).toBuilder().setEcpm(50))
                .addConfigs(source(csj, "cheap", 1).toBuilder().setEcpm(10)).build());
        AdControllerTest.Events events = new AdControllerTest.Events();
        AdController controller = new AdController(activity, new AdConfig2("t3"), new PanelState(), events);

        controller.start();
        AdController4Test.await(() -> SilentLoaders.loads > 0);
        // Ten rounds of idling the looper and sleeping 50 ms, about 0.5 s, give both csj sources
        // time to load.
        for (int i = 0; i < 10; i++) { // both stand-in sources answer meanwhile, while the dearest one still loads
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Still no event: both csj ads are loaded, but the dearer silent source has not failed
        // yet, so no candidate may be taken.
        assertFalse(events.loaded || events.failed);

        // Fails the silent loader. With the dearest source gone, the candidate at ecpm 50 outranks
        // the one at 10 and is delivered.
        SilentLoaders.last.loadFailStat("no fill");
        AdController4Test.await(() -> events.loaded || events.failed);
        assertTrue(events.loaded);
        assertEquals("dear", controller.getAdLoader().getPositionId());
    }
}
