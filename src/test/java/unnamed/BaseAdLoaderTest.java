/*
 * Drives the Baidu ad source through loading and showing under Robolectric. setUp starts the SDK
 * through AdSdkInitializer using an app id, and AdLoaderFactory2 builds a loader from a position
 * item holding an ad id, an ad type and a priority value. Each test loads, shows, taps and closes
 * the ad through StandInAdViews, while RecordingListener collects event names in order.
 * StandInAdServer, called statically, holds each ad place's price and win/loss notices, so
 * tearDown clears it after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInAdViews.close;
import static unnamed.StandInAdViews.tap;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.StandInAdServer;
import com.blankj.utilcode.util.Utils;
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
 * Baidu: the Baidu source (AdSdkInitializer) starts the SDK; the Baidu provider
 * (AdLoaderFactory2, then AdLoaderFactory3) makes the source loader of each ad type, which loads on the SDK stand-in
 * and shows, with the events going to the caller's listener; a bidding source takes its price from the ad and sends
 * the win and loss notices; the price recorder reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseAdLoaderTest {

    private Application app;
    private Activity activity;
    private AdSdkInitializer source;
    private FrameLayout container;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Utils and MMKV are set up first, then the app config with its app id; the source's
        // loadAd reads that config, and theSourceStaysUnreadyWithoutAnAppSid shows that the app id
        // is what makes it ready.
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        AppInitializer.init(app, AdConfig4.builder().appId("bd-sid").build());
        source = new AdSdkInitializer();
        source.loadAd(app, AppInitializer.getConfig(), null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        // StandInAdServer is used through static calls, so its prices and notices would outlive
        // the test unless cleared here.
        StandInAdServer.clear();
    }

    /**
     * JUnit makes a new test object per test, so each test gets a fresh events list and a listener
     * writing into it.
     */
    private final AdListener listener = new RecordingListener(events);

    /** The loader that the Baidu provider makes for this ad place and ad type; bidType 5 is a bidding source. */
    private AdLoader loader(String adPlaceId, int adType, int bidType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adPlaceId);
        item.setAdType(adType);
        item.setPriorityS(bidType);
        // The panel carries the activity's container, where the splash, template feed, native and
        // banner ads end up.
        PanelState panel = new PanelState();
        panel.setContainer(container);
        // The factory picks the loader class from the ad type, as the tests' instanceof checks
        // show: 2 splash, 6 reward video, 14 full-screen video, 10 interstitial, 9 template feed,
        // 3 native feed, 7 banner.
        return new AdLoaderFactory2().createLoader(app, source, item, listener, panel, "session");
    }

    private AdLoader load(String adPlaceId, int adType, int bidType) {
        AdLoader loader = loader(adPlaceId, adType, bidType);
        loader.startLoad();
        // Idling the main looper runs whatever the load queued there, so isLoaded is read only
        // after the load has finished.
        ShadowLooper.idleMainLooper();
        assertTrue(loader.isLoaded());
        return loader;
    }

    private View adView(String adPlaceId) {
        return StandInAdViews.adView(activity, adPlaceId);
    }

    @Test
    public void splashShowsInTheCallersContainerUntilDismissed() {
        AdLoader loader = load("2001", 2, 0);
        assertTrue(loader instanceof SplashAdAdapter);

        loader.show(activity, 0);
        View ad = adView("2001");
        // A splash goes straight into the panel's container, not into an overlay.
        assertEquals(container, ad.getParent());
        tap(ad);
        close(ad);
        assertEquals(List.of("shown", "clicked", "closed"), events);
    }

    @Test
    public void rewardVideoShowsOverTheActivityAndRewards() {
        AdLoader loader = load("2002", 6, 0);
        assertTrue(loader instanceof RewardVideoAdapter);

        loader.show(activity, 0);
        View ad = adView("2002");
        tap(ad);
        close(ad);
        // The reward video reports "started" only after the reward and the completion; the
        // assertion holds the exact order.
        assertEquals(List.of("exposed", "clicked", "rewarded", "completed", "started", "closed"), events);
    }

    @Test
    public void fullScreenVideoShowsOverTheActivity() {
        AdLoader loader = load("2003", 14, 0);
        assertTrue(loader instanceof FullVideoAdAdapter);

        loader.show(activity, 0);
        close(adView("2003"));
        assertEquals(List.of("shown", "completed", "closed"), events);
    }

    @Test
    public void interstitialShowsOverTheActivity() {
        AdLoader loader = load("2004", 10, 0);
        assertTrue(loader instanceof BaiduInterstitialAdapter);

        loader.show(activity, 0);
        View ad = adView("2004");
        tap(ad);
        close(ad);
        assertEquals(List.of("exposed", "clicked", "closed"), events);
    }

    @Test
    public void templateFeedAdGoesInTheCallersContainer() {
        AdLoader loader = load("2005", 9, 0);
        assertTrue(loader instanceof BaiduFeedAdLoader);

        loader.show(activity, 0);
        View ad = adView("2005");
        assertEquals(container, ad.getParent());
        tap(ad);
        assertEquals(List.of("shown", "clicked"), events);
    }

    @Test
    public void nativeFeedAdIsDrawnByThePositionsTemplate() {
        // The stored price of 900 cents comes back in the single win notice once the native ad is
        // shown.
        StandInAdServer.price("2006", "900");
        AdLoader loader = load("2006", 3, 5);
        assertTrue(loader instanceof BaiduFeedAd3);
        assertTrue(loader.adItem instanceof BaiduNativeAd3);

        loader.show(activity, 0);
        ShadowLooper.idleMainLooper();
        // The template draws the native ad only after the show's queued work runs, adding one view
        // and reporting exposure alone.
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("exposed"), events);
        assertEquals(List.of("win 900"), StandInAdServer.notices("2006"));
    }

    @Test
    public void bannerShowsInTheCallersContainer() {
        AdLoader loader = loader("2007", 7, 0);
        assertTrue(loader instanceof BaiduAdViewLoader);
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        // A loaded banner keeps the container hidden until show makes it visible.
        assertEquals(View.GONE, container.getVisibility());

        loader.show(activity, 0);
        assertEquals(View.VISIBLE, container.getVisibility());
        tap(adView("2007"));
        assertEquals(List.of("shown", "clicked"), events);
    }

    @Test
    public void aLoadedBannerCanShow() {
        AdLoader loader = loader("2014", 7, 0);
        // Before any load, canShowAd is false; it turns true once the load has finished.
        assertFalse(loader.canShowAd());
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        assertTrue(loader.canShowAd());
    }

    @Test
    public void aBiddingSourceTakesTheAdsPriceAndSendsTheWinNoticeWhenShown() {
        StandInAdServer.price("2008", "1234");
        AdLoader loader = load("2008", 6, 5);
        // The price string "1234" is read as cents: 1234 / 100 = 12.34.
        assertEquals(12.34, loader.getEcpm(), 1e-9);

        loader.show(activity, 0);
        adView("2008");
        assertEquals(List.of("win 1234"), StandInAdServer.notices("2008"));
    }

    @Test
    public void aSourceThatLosesTheBidSendsTheLossNotice() {
        StandInAdServer.price("2009", "800");
        AdLoader loser = load("2009", 2, 5);
        AdLoader winner = load("2010", 14, 0);

        // Losing to a non-bidding winner sends exactly one notice starting with "loss "; the price
        // it carries is not pinned down here.
        loser.onBidLoss(winner);
        List<String> notices = StandInAdServer.notices("2009");
        assertEquals(1, notices.size());
        assertTrue(notices.get(0).startsWith("loss "));
    }

    @Test
    public void theAdsPriceIsReadInCentsAndAnUnusablePriceIsMarked() {
        BaseAdLoader loader = (BaseAdLoader) loader("2011", 6, 5);
        // parseRatio divides by 100, gives -1 for an empty price and -2 for a non-numeric one, so
        // callers can tell missing from malformed.
        assertEquals(12.34, loader.parseRatio("1234"), 1e-9);
        assertEquals(-1, loader.parseRatio(""), 0);
        assertEquals(-2, loader.parseRatio("n/a"), 0);
    }

    @Test
    public void thePriceRecorderReportsTheRewardVideosPriceOnly() {
        StandInAdServer.price("2012", "1500");
        List<String> reported = new ArrayList<>();
        // Only the reward video (type 6) reaches the callback, as 1500 / 100 = 15.0; the splash
        // loaded at 2013 reports nothing.
        new BaiduPriceLoader().loadAd(load("2012", 6, 5), reported::add);
        new BaiduPriceLoader().loadAd(load("2013", 2, 5), reported::add);
        assertEquals(List.of("15.0"), reported);
    }

    @Test
    public void theSourceStaysUnreadyWithoutAnAppSid() {
        assertTrue(source.isReady());
        AdSdkInitializer unstarted = new AdSdkInitializer();
        unstarted.loadAd(app, AdConfig4.builder().build(), null);
        assertFalse(unstarted.isReady());
    }

    @Test
    public void aLoadWithoutAnAdPlaceFails() {
        // An empty ad id ends the load as failed: isFailed turns true while isLoaded stays false.
        AdLoader loader = loader("", 6, 0);
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        assertFalse(loader.isLoaded());
        assertTrue(loader.isFailed());
    }
}
