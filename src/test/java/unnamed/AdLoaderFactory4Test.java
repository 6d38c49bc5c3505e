package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * Jobs 22 and 33, CSJ: AdLoaderFactory4 makes the CSJ source loader of each ad type (its platform check reads the
 * hidden platform name, empty on both sides here, so it runs as the program runs it); the loader loads its ad on the
 * SDK stand-in and shows it, and the events go to the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderFactory4Test {

    private Application app;
    private Activity activity;
    private TtAdSdkManager source;
    private FrameLayout container;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        AppInitializer.init(app, AdConfig4.builder().appId("5001121").build());
        source = new TtAdSdkManager();
        source.loadAd(app, AppInitializer.getConfig(), (success, message) -> { });
    }

    @After
    public void tearDown() {
        StandInAdServer.clear();
    }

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
        ShadowLooper.idleMainLooper();
        assertTrue(loader.isLoaded());
        return loader;
    }

    /** The stand-in's ad view of this code id, wherever it was put. */
    private View adView(String codeId) {
        ShadowLooper.idleMainLooper();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "ad " + codeId, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void close(View adView) {
        tap(adView.findViewWithTag("close"));
    }

    private void showTapClose(String codeId, int adType) {
        loaded(codeId, adType).show(activity, 0);
        View ad = adView(codeId);
        tap(ad);
        close(ad);
    }

    @Test
    public void rewardVideo() {
        showTapClose("2001", 2);
        System.out.println("EV reward " + events);
    }

    @Test
    public void fullScreen() {
        showTapClose("2002", 25);
        System.out.println("EV full " + events);
    }

    @Test
    public void splash() {
        showTapClose("2003", 7);
        System.out.println("EV splash " + events);
    }

    @Test
    public void interstitial() {
        showTapClose("2004", 15);
        System.out.println("EV inter " + events);
    }

    @Test
    public void feed() {
        showTapClose("2005", 5);
        System.out.println("EV feed " + events + container.getChildCount());
    }

    @Test
    public void banner() {
        showTapClose("2006", 20);
        System.out.println("EV banner " + events);
    }

    @Test
    public void draw() {
        showTapClose("2007", 17);
        System.out.println("EV draw " + events);
    }

    @Test
    public void nativeAd() {
        loaded("2008", 4).show(activity, 0);
        ShadowLooper.idleMainLooper();
        System.out.println("EV native " + events + container.getChildCount());
    }
}
