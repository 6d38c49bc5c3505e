/*
 * Drives the framework's ad component from a launched app: createController turns an AdLoader3
 * request into the SDK's AdController4, whose load, show and errors reach the request's
 * AdEventListener. The StartedApp rule gives each test its activity and its server. The static
 * helpers startSdk, rewardVideoPosition and await are also used by the other ad tests to start the
 * SDK against an SdkServer, serve a one-source position and poll for results. Events counts how
 * often each callback fires, so a test can assert both that one came and how many times.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.SdkServer;
import testsupport.StartedApp;

/**
 * The framework's ad manager (installed by the app at its start) makes the SDK's AdController4 for a request;
 * it loads the position through AdController and hands the events to the request's listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = StartedApp.SANDBOX)
public class AdController4Test {

    /**
     * Supplies the launched activity through launch() and the server through server(), which the
     * tests use to put positions.
     */
    @Rule
    public final StartedApp app = new StartedApp();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = app.launch();
    }

    /** The SDK started as the app's ad service starts it, its server this machine's stand-in. */
    static SdkServer startSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        SdkServer server = new SdkServer(0);
        server.start();
        AppInitializer.init(app, AdConfig4.builder().serverUrl(server.getUrl()).appId("5001121").build());
        ClassMappingRegistry.registerAll();
        AdapterRegistry.registerAll();
        ServiceRegistry.initAll(app);
        AdConfigSource.getInstance(AppInitializer.getConfig());
        StatsReporter2.getInstance(app).syncConfig(); // as the app's stat service starts (its event filter)
        return server;
    }

    /**
     * One rule of ad type 2 at priority 1 on the platform of TtAdSdkManager; the code id is what
     * getPositionId later reports.
     */
    static AdConfigProto.AdConfigResp rewardVideoPosition(String codeId) {
        return AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(2)
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId(codeId).setAdPlatform(new TtAdSdkManager().fetchUnitId()).setAdType(2).setOutSort(1))
                .build();
    }

    /**
     * Polls for at most 200 rounds of 25 ms, about 5 s, idling the main looper in each round. It
     * does not fail on timeout, so the caller's next assertion reports the failure.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    @After
    public void tearDown() {
        StandInAdServer.clear();
    }

    @Test
    public void theFrameworkLoadsOnceAndShowsAnAdThroughTheSdksController() throws Exception {
        // The position is put on the app's own server, the one the framework's SDK asks.
        app.server().putPosition("p10", rewardVideoPosition("c10"));
        Events events = new Events();
        AdLoader3 request = new AdLoader3();
        request.setActivity(activity);
        request.setAdKey("p10");
        request.setListener(events);

        AdBaseController controller = ComponentManager.Companion.getInstance().getAdComponent().createController(request);
        controller.load();
        await(() -> events.loaded > 0 || events.failed > 0);
        assertTrue(controller.isAdReady());

        controller.show(activity);
        await(() -> events.shown);
        assertTrue(events.shown);
        // Still exactly one load after showing, so show used the loaded ad without loading again.
        assertEquals(1, events.loaded);
        assertEquals(1, events.showHeard);
    }

    @Test
    public void aPositionWithoutConfigEndsInTheRequestsErrorCallback() throws Exception {
        Events events = new Events();
        AdLoader3 request = new AdLoader3();
        request.setActivity(activity);
        request.setAdKey("none");
        request.setListener(events);

        AdBaseController controller = ComponentManager.Companion.getInstance().getAdComponent().createController(request);
        controller.load();
        await(() -> events.loaded > 0 || events.failed > 0);
        assertEquals(1, events.failed);
        assertEquals(0, events.loaded);

        // The second failure shows that show started a new load of the position.
        controller.show(activity); // no ad to show: the listener hears no show, and the ad is asked for again
        await(() -> events.failed > 1);
        assertEquals(0, events.showHeard);
    }

    @Test
    public void anErrorWithoutItsRecordStillReachesTheRequestsListener() {
        List<ValueHolder2> errors = new ArrayList<>();
        AdLoader3 request = new AdLoader3();
        request.setActivity(activity);
        request.setAdKey("p11");
        request.setListener(new AdEventListener() {
            @Override
            public void onAdShowFailed(ValueHolder2 error) {
                errors.add(error);
            }
        });
        AdController4 controller = (AdController4) ComponentManager.Companion.getInstance().getAdComponent()
                .createController(request);

        // A null handler still sends one onAdShowFailed to the request's listener.
        new AdController4.AdEventForwarder(request, controller).addHandler(null);
        assertEquals(1, errors.size());
    }

    /**
     * The counters are volatile because await polls them from the test thread. onAdRequested and
     * onExposure both set shown, while onShown is counted separately in showHeard.
     */
    static class Events extends AdEventListener {
        volatile int loaded;
        volatile int failed;
        volatile boolean shown;
        volatile int showHeard;

        @Override
        public void onLoaded(String data) {
            loaded++;
        }

        @Override
        public void onFailed() {
            failed++;
        }

        @Override
        public void onShown() {
            showHeard++;
        }

        @Override
        public void onAdRequested() {
            shown = true;
        }

        @Override
        public void onExposure() {
            shown = true;
        }
    }
}
