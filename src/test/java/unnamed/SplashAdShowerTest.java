package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
 * A CSJ splash of a position that uses the click-eye window goes on, once closed, in a small window on the
 * next page (SplashAdWrapper keeps it in SplashAdAnimator, SplashAdShower moves it there); closing the small window
 * ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdShowerTest {

    /**
     * RecordingListener appends the loader's callbacks here; the test looks for "closed".
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        AppInitializer.init(app, AdConfig4.builder().appId("5001121").build());
        // The animator lives in a static field; nulling it drops any splash an earlier test in
        // this JVM left there.
        SplashAdAnimator.instance = null;
    }

    @After
    public void tearDown() {
        StandInAdServer.clear();
    }

    @Test
    public void aClosedSplashGoesOnInTheNextPagesClickEyeWindow() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(splash);
        splash.setContentView(container);
        TtAdSdkManager source = new TtAdSdkManager();
        // The start callback is ignored; the looper idles below let the load finish.
        source.loadAd(splash.getApplication(), AppInitializer.getConfig(), (success, message) -> { });
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("3001");
        item.setAdType(7);
        item.setUseIcon(true);
        PanelState panel = new PanelState();
        panel.setContainer(container);
        AdLoader loader = new AdLoaderFactory4().createLoader(splash.getApplication(), source, item,
                new RecordingListener(events), panel, "s3001");
        loader.startLoad();
        // Runs the load's posted work on the main looper, so the ad is ready before show is
        // called.
        ShadowLooper.idleMainLooper();
        loader.show(splash, 0);
        adView(splash).findViewWithTag("close").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(events.contains("closed"));

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        new SplashAdShower(next).showSplash();
        // Advances the main looper by one second, so work that showSplash posts, including delayed
        // posts, runs before the ad view is looked up.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View ad = adView(next);
        // The ad view's parent is the small window, which the next asserts size and detach.
        View window = (View) ad.getParent();
        assertEquals(SplashAdAnimator.getInstance().width, window.getLayoutParams().width);
        // After the move, the animator no longer holds the splash.
        assertNull(SplashAdAnimator.getInstance().splashAdRef);

        ad.findViewWithTag("close").performClick();
        // Closing the ad in the small window removes the window from its parent.
        assertNull(window.getParent());
    }

    /**
     * Idles the main looper, then finds the view whose content description contains "ad 3001" and
     * requires exactly one match.
     */
    private static View adView(Activity activity) {
        ShadowLooper.idleMainLooper();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "ad 3001", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        return found.get(0);
    }
}
