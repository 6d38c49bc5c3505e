/*
 * Checks the native ad templates that AdStyleFactory builds from a style number, using sample ads
 * shown in a FrameLayout screen. Two tests take a real path: a CSJ feed position on a local
 * SdkServer is loaded and shown through AdController, and a Baidu interstitial native source is
 * built through AdLoaderFactory2. The other tests call the factory directly. They render every
 * listed style, check which template class a number and an ad's content choose, and follow clicks,
 * closes, the ad mark and image loading. Each rendered layout is bound with setNativeDate, added
 * to the screen, and then the main looper is idled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;
import com.yao.guang.R;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.pack.view.style.NativeAdStyle29;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.SdkServer;

/**
 * The style templates: a native ad rendered by AdStyleFactory in each style number it knows, into a container on a
 * screen (title, description, image and button bound, click and close wired back to the ad), the choice of the
 * style, and an ad whose image is missing or fails to load.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdStyleFactoryTest {

    /**
     * Style numbers given to createLegacyStyleDefault. 99 is in both lists, so it must build under
     * both factory methods.
     */
    private static final int[] NATIVE_STYLES = {1, 3, 4, 10, 11, 13, 14, 15, 21, 22, 23, 24, 34, 35, 36, 37, 38, 39,
            40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 55, 56, 57, 99};
    /**
     * Style numbers given to createStyleDefault. Style 16 is checked without an image.
     */
    private static final int[] INTERACTION_STYLES = {6, 7, 8, 9, 16, 17, 18, 19, 20, 25, 26, 33, 50, 99};

    /**
     * Built fresh before every test; the screen is its content view.
     */
    private Activity activity;
    private FrameLayout screen;

    @Before
    public void setUp() {
        // A default config, so the factory calls have one. Tests that need a server URL or app id
        // call init again.
        AppInitializer.init(RuntimeEnvironment.getApplication(), AdConfig4.builder().build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new FrameLayout(activity);
        activity.setContentView(screen);
    }

    @Test
    public void aFeedAdOfAPositionIsShownInThePositionsStyle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        SdkServer server = new SdkServer(0);
        server.start();
        try {
            AppInitializer.init(app, AdConfig4.builder().serverUrl(server.getUrl()).appId("5001121").build());
            // Registers the class mappings and adapters and starts the services before the
            // controller runs.
            ClassMappingRegistry.registerAll();
            AdapterRegistry.registerAll();
            ServiceRegistry.initAll(app);
            // the stat service, as the app's start (AppBootstrap.initApp) starts it
            ComponentManager.Companion.getInstance().getStatService().init(app);
            AdConfigSource.getInstance(AppInitializer.getConfig());
            // a CSJ feed source (ad type 4) in style 57
            server.putPosition("feed", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(4)
                    .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("f1")
                            .setAdPlatform(new TtAdSdkManager().fetchUnitId()).setAdType(4).setAdStyle(57).setOutSort(1))
                    .build());
            // Gives code id f1 a price of 50 on StandInAdServer for the load.
            StandInAdServer.price("f1", 50);
            PanelState panel = new PanelState();
            panel.setContainer(screen);
            // Index 0 counts clicks and index 1 counts closes. An array is used because the
            // anonymous class can only capture effectively final locals.
            int[] clickedAndClosed = new int[2];
            AdControllerTest.Events events = new AdControllerTest.Events() {
                @Override
                public void onAdClicked() {
                    clickedAndClosed[0]++;
                }

                @Override
                public void onAdClosed() {
                    clickedAndClosed[1]++;
                }
            };
            AdController controller = new AdController(activity, new AdConfig2("feed"), panel, events);

            controller.start();
            // Stops waiting on either outcome, so a failed load ends the wait early and is
            // reported by the next assertion.
            waitFor(() -> events.loaded || events.failed);
            assertTrue(events.loaded);
            controller.showAd(activity);
            // The ad shows asynchronously; the wait ends once the screen has a child.
            waitFor(() -> screen.getChildCount() > 0);

            ViewGroup shown = (ViewGroup) screen.getChildAt(0);
            // The template registers itself as a tag on its image frame. The cast holds because
            // style 57 builds a NativeAdStyle29, as theStyleIsChosenByNumberAndByTheAd also
            // checks.
            NativeAdStyle29 style = (NativeAdStyle29) shown.findViewById(R.id.fl_ad_img).getTag(R.id.tag_native_render);
            assertSame(shown, style.getContainer());
            assertTrue(showsTheImage(style));
            waitFor(() -> events.shown);
            assertTrue(events.shown);
            // a click on the button and the close button go back to the caller through the ad
            style.getBottomButton().performClick();
            waitFor(() -> clickedAndClosed[0] > 0);
            assertEquals(1, clickedAndClosed[0]);
            style.getCloseButton().performClick();
            waitFor(() -> clickedAndClosed[1] > 0);
            assertEquals(1, clickedAndClosed[1]);
            // The close takes the ad's view off the screen, leaving it empty.
            assertEquals(0, screen.getChildCount());
        } finally {
            // Runs even when an assertion fails, so no priced slot or running server carries into
            // later tests.
            StandInAdServer.clear();
            server.stop();
        }
    }

    @Test
    public void anInterstitialNativeAdOfASourceIsShownInItsPositionsInteractionStyle() {
        // Baidu's interstitial native source (ad type 8) as its provider makes it: the platform names are hidden
        // literals (all read ""), so a running program's registry can't pick Baidu by name
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        // The Baidu source reads this app id from the config when loadAd starts it.
        AppInitializer.init(app, AdConfig4.builder().appId("bd-sid").build());
        AdSdkInitializer baidu = new AdSdkInitializer();
        // Starts the Baidu source with no result callback; the loader's own state shows whether it
        // loaded.
        baidu.loadAd(app, AppInitializer.getConfig(), null);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("3001");
        item.setAdType(8);
        // Style 8 is one of the interaction styles, so the source shows through an interaction
        // template.
        item.setAdStyle(8);
        PanelState panel = new PanelState();
        panel.setContainer(screen);
        NativeAdSample.CountingListener events = new NativeAdSample.CountingListener();
        try {
            AdLoader loader = new AdLoaderFactory2().createLoader(app, baidu, item, events, panel, "session");
            loader.startLoad();
            // The load finishes once the looper runs its posted callbacks; no polling is used
            // here.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(loader.isLoaded());

            loader.show(activity, 0);
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup shown = (ViewGroup) screen.getChildAt(0);
            // This template registers itself as a tag on its banner_container view, not on
            // fl_ad_img.
            NativeInteractionAdView3 style = (NativeInteractionAdView3) shown.findViewById(R.id.banner_container).getTag(R.id.tag_native_render);
            assertSame(shown, style.getContainer());
            assertTrue(NativeAdSample.shows(shown, loader.adItem.getAdTitle()));
            style.getBottomButton().performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, events.clicked);
        } finally {
            // Clears the Baidu package's server, which is a different class from the CSJ one
            // cleared elsewhere.
            com.baidu.mobads.sdk.api.StandInAdServer.clear();
        }
    }

    @Test
    public void aNativeAdIsRenderedInEveryNativeStyle() throws Exception {
        for (int style : NATIVE_STYLES) {
            // A fresh ad with two images for every style, so click views and close counts from one
            // style don't carry into the next.
            NativeAdSample ad = new NativeAdSample(imageFile(Color.BLUE), imageFile(Color.GREEN));
            NativeAdLayout layout = AdStyleFactory.createLegacyStyleDefault(style, activity, screen, ad);
            show(layout, ad);

            String where = "style " + style + " (" + layout.getClass().getSimpleName() + ")";
            // Passes when the view shows the title, the description or the button text, or when
            // the layout has no text views at all.
            assertTrue(where, showsTheAd(layout.getContainer()) || imageOnly(layout));
            // Binding the data registers the layout as the ad's container.
            assertSame(where, layout, ad.adContainer);
            // The bottom button must be among the views the ad treats as clickable.
            assertTrue(where, ad.clickViews.contains(layout.getBottomButton()));
            assertTrue(where, showsTheImage(layout));

            // the close button, where the style has one, takes the ad off the screen and tells the ad's listener
            if (layout.getCloseButton() != null) {
                layout.getCloseButton().performClick();
                assertEquals(where, 1, ad.listener.closed);
                assertNull(where, layout.getContainer().getParent());
            }
            // Clears the screen so the next style's checks don't find views left over from this
            // one.
            screen.removeAllViews();
        }
        // Writes a PNG of style 57 after the loop, for viewing by eye; it is only asserted to
        // compress.
        writeScreen(57, "target/render-style-57.png");
    }

    @Test
    public void aNativeAdIsRenderedInEveryInteractionStyle() throws Exception {
        for (int style : INTERACTION_STYLES) {
            NativeAdSample ad = new NativeAdSample(imageFile(Color.RED));
            AdStyleView view = AdStyleFactory.createStyleDefault(style, activity, screen, ad);
            show(view, ad);

            String where = "style " + style + " (" + view.getClass().getSimpleName() + ")";
            assertTrue(where, showsTheAd(view.getContainer()));
            // (style 16 is the template of an ad with nothing to show: it has no image)
            assertTrue(where, style == 16 || showsTheImage(view));
            assertFalse(where, ad.clickViews.isEmpty());
            // the countdown of an interaction ad
            view.setStyle(3);
            if (view.getTitleView2() != null) {
                assertNotNull(where, view.getTitleView2().getText());
            }
            screen.removeAllViews();
        }
    }

    @Test
    public void aClickOnTheAdGoesBackToTheAd() throws Exception {
        NativeAdSample ad = new NativeAdSample(imageFile(Color.BLUE));
        NativeAdLayout layout = AdStyleFactory.createLegacyStyle(1, activity, screen, ad, false);
        show(layout, ad);
        layout.getBottomButton().performClick();
        // The click's callback is posted, so the looper must run before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ad.listener.clicked);
    }

    @Test
    public void theStyleIsChosenByNumberAndByTheAd() throws Exception {
        NativeAdSample oneImage = new NativeAdSample(imageFile(Color.BLUE));
        NativeAdSample threeImages = new NativeAdSample(imageFile(Color.BLUE), imageFile(Color.GREEN), imageFile(Color.RED));
        NativeAdSample empty = new NativeAdSample();

        // style 4 shows three images in a row only when the ad has more than one
        assertTrue(AdStyleFactory.createLegacyStyle(4, activity, screen, threeImages, false) instanceof NativeAdStyle4View);
        assertTrue(AdStyleFactory.createLegacyStyle(4, activity, screen, oneImage, false) instanceof NativeNewsAdView);
        assertTrue(AdStyleFactory.createLegacyStyle(57, activity, screen, oneImage, false) instanceof NativeAdStyle29);
        assertTrue(AdStyleFactory.createLegacyStyle(21, activity, screen, oneImage, false) instanceof AdStyleView2);
        // an unknown style number falls back to the default styles
        assertTrue(AdStyleFactory.createLegacyStyle(12345, activity, screen, oneImage, false) instanceof NativeAdStyleView2);
        assertTrue(AdStyleFactory.createStyle(12345, activity, screen, oneImage, false) instanceof InteractionAdHolder);
        // an ad with nothing to show gets the template without an image, when asked for one ("default")
        assertTrue(AdStyleFactory.createLegacyStyleDefault(1, activity, screen, empty) instanceof NativeAdView);
        assertTrue(AdStyleFactory.createStyleDefault(26, activity, screen, empty) instanceof InteractionStyle6View);
        assertTrue(AdStyleFactory.createLegacyStyle(1, activity, screen, empty, false) instanceof NativeAdView3);
    }

    @Test
    public void theSourcesAdMarkIsShownWhenTheAdHasOneAndHiddenOtherwise() throws Exception {
        // Overrides the icon resource so the ad carries the CSJ mark; the unmarked sample below
        // keeps the default.
        NativeAdSample marked = new NativeAdSample(imageFile(Color.BLUE)) {
            @Override
            public int getIconRes() {
                return R.drawable.ygsdk_csj_ad_tag;
            }
        };
        NativeAdLayout layout = AdStyleFactory.createLegacyStyle(1, activity, screen, marked, false);
        show(layout, marked);
        assertEquals(View.VISIBLE, layout.getAdTagView().getVisibility());
        // The shadow records which resource id the drawable was created from, proving the mark
        // shown is the ad's own.
        assertEquals(R.drawable.ygsdk_csj_ad_tag, shadowOf(layout.getAdTagView().getDrawable()).getCreatedFromResId());

        NativeAdSample unmarked = new NativeAdSample(imageFile(Color.BLUE));
        NativeAdLayout plain = AdStyleFactory.createLegacyStyle(1, activity, screen, unmarked, false);
        show(plain, unmarked);
        // An ad without a mark hides the tag view entirely (GONE), taking no space.
        assertEquals(View.GONE, plain.getAdTagView().getVisibility());
    }

    @Test
    public void anAdWithoutImageShowsItsTextsAndAnEmptyImageArea() {
        NativeAdSample ad = new NativeAdSample();
        NativeAdLayout layout = AdStyleFactory.createLegacyStyle(1, activity, screen, ad, false);
        show(layout, ad);

        assertTrue(NativeAdSample.shows(layout.getContainer(), NativeAdSample.TITLE));
        // No image means no child view in the image area.
        assertEquals(0, layout.getBannerContainer().getChildCount());
        // The icon is INVISIBLE, not GONE, so it still takes its space in the layout.
        assertEquals(View.INVISIBLE, layout.getAdIconView().getVisibility());
    }

    @Test
    public void anImageThatLoadsFillsTheImageAreaAndOneThatFailsLeavesItEmpty() throws Exception {
        NativeAdSample ad = new NativeAdSample(imageFile(Color.BLUE));
        NativeAdLayout layout = AdStyleFactory.createLegacyStyle(3, activity, screen, ad, false);
        show(layout, ad);
        ImageView image = (ImageView) layout.getBannerContainer().getChildAt(0);
        // Waits until the image file has been decoded into a BitmapDrawable.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);

        NativeAdSample broken = new NativeAdSample("file:///no/such/image.png");
        NativeAdLayout brokenLayout = AdStyleFactory.createLegacyStyle(3, activity, screen, broken, false);
        show(brokenLayout, broken);
        ImageView brokenImage = (ImageView) brokenLayout.getBannerContainer().getChildAt(0);
        // There is no event to wait for with a failing image, so the loop runs a fixed 20 rounds
        // of 20 ms, about 400 ms, before checking that nothing was set.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(brokenImage.getDrawable());
        // The failed image doesn't stop the texts from showing.
        assertTrue(NativeAdSample.shows(brokenLayout.getContainer(), NativeAdSample.TITLE));
    }

    /**
     * The order matters: the data is bound, the container is attached to the screen, and then the
     * looper runs the posted work before any check.
     */
    private void show(NativeAdLayout layout, NativeAdSample ad) {
        layout.setNativeDate(ad);
        screen.addView(layout.getContainer());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void writeScreen(int style, String path) throws Exception {
        NativeAdSample ad = new NativeAdSample(imageFile(Color.BLUE));
        screen.removeAllViews();
        NativeAdLayout layout = AdStyleFactory.createLegacyStyle(style, activity, screen, ad, false);
        show(layout, ad);
        waitFor(() -> ((ImageView) layout.getBannerContainer().getChildAt(0)).getDrawable() != null);
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // compress returns false if encoding fails, so the assertion proves the PNG was
            // written.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }

    /**
     * True if any of the sample's title, description or button text appears in the view.
     */
    private static boolean showsTheAd(View view) {
        return NativeAdSample.shows(view, NativeAdSample.TITLE) || NativeAdSample.shows(view, NativeAdSample.DESCRIPTION)
                || NativeAdSample.shows(view, NativeAdSample.BUTTON);
    }

    /** A style that shows the image alone, without texts. */
    private static boolean imageOnly(NativeAdLayout layout) {
        // True only when the countdown, title and subtitle views are all missing.
        return layout.getCountdownText() == null && layout.getTitleView() == null && layout.getSubTitle() == null;
    }

    /** The ad's image is shown: in the image area, in the style's row of images, or in its icon. */
    private static boolean showsTheImage(NativeAdLayout layout) {
        // Checks three places in order: the image area, then the multi-image row, then the icon.
        // The first place a layout has decides the answer.
        ViewGroup banner = layout.getBannerContainer();
        if (banner != null) {
            // A layout with an image area must be registered as that area's tag.
            assertSame(layout, banner.getTag(R.id.tag_native_render));
            if (banner.getChildCount() > 0) {
                return true;
            }
        }
        ViewGroup row = layout.getContainer().findViewById(R.id.multiple_img_container);
        if (row != null) {
            // Requires the row and its second image to be visible, which means more than one image
            // is shown.
            return row.getVisibility() == View.VISIBLE && row.getChildAt(1).getVisibility() == View.VISIBLE;
        }
        ImageView icon = layout.getAdIconView();
        // As a last resort, a visible icon counts as the image being shown.
        return icon != null && icon.getVisibility() == View.VISIBLE;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart, for about 5 seconds. It returns quietly on timeout,
        // leaving the caller's assertions to fail.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String imageFile(int color) throws Exception {
        File file = File.createTempFile("adimage", ".png");
        Bitmap bitmap = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }
}
