/*
 * Checks that each loader AdLoaderFactory4 builds for a CSJ ad type loads against StandInAdServer,
 * shows in a Robolectric activity, and passes its events to a RecordingListener. The listener
 * appends them to one shared list in the order they arrive. The setup initialises utilities, MMKV,
 * the app config and the CSJ source, in that order, before any loader is made. The helpers build
 * on each other: loader makes one, loaded starts it and asserts success, and showTapClose shows,
 * taps and closes it. The teardown clears StandInAdServer so one test's slots don't carry into the
 * next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInAdViews.close;
import static unnamed.StandInAdViews.isIn;
import static unnamed.StandInAdViews.tap;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * CSJ: AdLoaderFactory4 makes the CSJ source loader of each ad type (its platform check reads the
 * hidden platform name, empty on both sides here, so it runs as the program runs it); the loader loads its ad on the
 * SDK stand-in and shows it, and the events go to the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderFactory4Test {

    private Application app;
    private Activity activity;
    private TtAdSdkManager source;
    private FrameLayout container;
    /**
     * Filled by every loader's RecordingListener. JUnit 4 makes a new instance for each test
     * method, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        // setup() takes the activity through its create, start and resume steps, so views added to
        // its content are attached to a window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        AppInitializer.init(app, AdConfig4.builder().appId("5001121").build());
        source = new TtAdSdkManager();
        // The callback discards its result, so the tests see a source that failed to start only as
        // a failed or missing load.
        source.loadAd(app, AppInitializer.getConfig(), (success, message) -> { });
    }

    @After
    public void tearDown() {
        // Clears what the loads put on StandInAdServer; without this, a slot from one test could
        // answer the next.
        StandInAdServer.clear();
    }

    /**
     * Builds an unstarted loader from a code id and an ad type, with a session id of "s" plus the
     * code id. For example, code id "2001" with type 2 gives session "s2001". The panel's
     * container is the activity's content frame, so any ad that uses the panel lands there.
     */
    private AdLoader loader(String codeId, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(codeId);
        item.setAdType(adType);
        PanelState panel = new PanelState();
        panel.setContainer(container);
        return new AdLoaderFactory4().createLoader(app, source, item, new RecordingListener(events), panel, "s" + codeId);
    }

    private AdLoader loaded(String codeId, int adType) {
        AdLoader loader = loader(codeId, adType);
        loader.startLoad();
        // Runs the callbacks that the load posts to the main looper; isLoadSuccess is only read
        // after them.
        ShadowLooper.idleMainLooper();
        // Fails here, at the load step, so a load failure isn't mistaken for a show failure.
        assertTrue(loader.isLoadSuccess());
        return loader;
    }

    private View adView(String codeId) {
        return StandInAdViews.adView(activity, codeId);
    }

    /**
     * Shows at index 0, then taps and closes the ad's view. The returned list is the shared one,
     * holding every event in arrival order.
     */
    private List<String> showTapClose(String codeId, int adType) {
        loaded(codeId, adType).show(activity, 0);
        View ad = adView(codeId);
        tap(ad);
        close(ad);
        return events;
    }

    @Test
    public void rewardVideoLoadsShowsAndRewards() {
        assertEquals(List.of("exposed", "clicked", "rewarded", "completed", "started", "closed"), showTapClose("2001", 2));
    }

    @Test
    public void fullScreenVideoShowsOverTheActivity() {
        assertEquals(List.of("shown", "clicked", "rewarded", "started", "closed"), showTapClose("2002", 25));
    }

    @Test
    public void splashShowsInTheCallersContainerUntilClosed() {
        loaded("2003", 7).show(activity, 0);
        View ad = adView("2003");
        // Checks the direct parent: the splash view is added straight into the caller's container.
        assertEquals(container, ad.getParent());
        tap(ad);
        close(ad);
        assertEquals(List.of("exposed", "clicked", "closed"), events);
    }

    @Test
    public void interactionExpressAdShowsOverTheActivity() {
        assertEquals(List.of("shown", "clicked", "closed"), showTapClose("2004", 15));
    }

    @Test
    public void expressFeedAdGoesInTheCallersContainer() {
        loaded("2005", 5).show(activity, 0);
        // isIn accepts the ad view anywhere inside the container, not only as a direct child.
        assertTrue(isIn(adView("2005"), container));
        tap(adView("2005"));
        close(adView("2005"));
        assertEquals(List.of("exposed", "clicked", "closed"), events);
    }

    @Test
    public void bannerShowsAndCloses() {
        assertEquals(List.of("shown", "clicked", "closed"), showTapClose("2006", 20));
    }

    @Test
    public void drawAdShowsAndTakesClicks() {
        loaded("2007", 17).show(activity, 0);
        tap(adView("2007"));
        // No close is sent, so the list ends at the click.
        assertEquals(List.of("exposed", "clicked"), events);
    }

    @Test
    public void nativeFeedAdIsDrawnByThePositionsTemplateAndShownOnce() {
        loaded("2008", 4).show(activity, 0);
        // A second idle runs the work that show posts. The count of 1 proves the template was
        // added once.
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("exposed"), events);
    }

    @Test
    public void anEmptyCodeIdEndsTheLoadWithTheSdksError() {
        // The empty code id reaches the SDK, and the load ends with the SDK's error.
        AdLoader loader = loader("", 2);
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        assertFalse(loader.isLoadSuccess());
        assertTrue(loader.isFailed());
        // String.valueOf turns the int error code into its digits, so the message must begin with
        // that code.
        assertTrue(loader.getErrorMessage().startsWith(String.valueOf(StandInAdServer.ERROR_BAD_SLOT)));
    }
}
