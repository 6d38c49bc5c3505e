/*
 * Exercises BannerImageHelper against a banner FrameLayout placed in a real activity and laid out
 * 320 pixels wide. showBitmap resizes the banner's layout height from the bitmap's shape and sets
 * the ImageView's scale type, and setImageStyle changes that rule. onResult, given an ad that
 * supplies its own view, moves that view into the banner. setUp must initialise the app and give
 * the banner a width before any helper is built, since every expected height is derived from that
 * width.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image area of a style: its height follows the ad's image, and an ad that brings its own view is shown in it. */
@RunWith(RobolectricTestRunner.class)
public class BannerImageHelperTest {

    private Activity activity;
    private FrameLayout banner;

    @Before
    public void setUp() {
        AppInitializer.init(RuntimeEnvironment.getApplication(), AdConfig4.builder().build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        banner = new FrameLayout(activity);
        // The banner starts 10 pixels high but is laid out 320 wide, so the helper can read a
        // width before any image arrives; each height asserted below is 320 scaled by an image
        // ratio.
        screen.addView(banner, new FrameLayout.LayoutParams(320, 10));
        banner.layout(0, 0, 320, 10);
    }

    @Test
    public void theImageAreaTakesTheShapeOfTheImage() {
        BannerImageHelper helper = new BannerImageHelper(banner);
        ImageView image = helper.createImageView();
        // a wide image keeps its own shape and fills the area
        helper.showBitmap(Bitmap.createBitmap(640, 200, Bitmap.Config.ARGB_8888), image);
        // The 640x200 image is scaled to the 320 width: 320 × 200 / 640 = 100.
        assertEquals(100, banner.getLayoutParams().height);
        assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());
        // a tall image in the portrait style gets a 16:9 area, cropped
        ImageView tall = helper.createImageView();
        helper.showBitmap(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888), tall);
        // A 100x200 image is taller than wide, so under the default style the area becomes 320 × 9
        // / 16 = 180 and the image is center-cropped.
        assertEquals(180, banner.getLayoutParams().height);
        assertEquals(ImageView.ScaleType.CENTER_CROP, tall.getScaleType());
        // in another style it keeps its shape
        helper.setImageStyle(2);
        helper.showBitmap(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888), tall);
        // With style 2 the tall image keeps its ratio: 320 × 200 / 100 = 640.
        assertEquals(640, banner.getLayoutParams().height);
    }

    @Test
    public void anAdWithItsOwnViewIsShownInsteadOfAnImage() {
        View video = new View(activity);
        FrameLayout elsewhere = new FrameLayout(activity);
        elsewhere.addView(video);
        NativeAdSample ad = new NativeAdSample("file:///no/such/image.png") {
            @Override
            public View createAdView() {
                return video;
            }
        };
        new BannerImageHelper(banner).onResult(ad);
        // The view ends as the banner's only child and is gone from its old parent; Android's
        // addView rejects a child that still has a parent, so it has to be detached first.
        assertEquals(1, banner.getChildCount());
        assertSame(video, banner.getChildAt(0));
        assertEquals(0, elsewhere.getChildCount());
    }

    @Test
    public void anAdViewWithNoHeightYetIsFittedOnceItHasOne() {
        View video = new View(activity);
        NativeAdSample ad = new NativeAdSample("file:///no/such/image.png") {
            @Override
            public View createAdView() {
                return video;
            }
        };
        new BannerImageHelper(banner).onResult(ad);
        // The first pass gives the view zero height and only the second gives 160, so the helper
        // has to keep listening after a zero-height global-layout callback to reach the asserted
        // height.
        video.layout(0, 0, 320, 0);
        video.getViewTreeObserver().dispatchOnGlobalLayout();
        video.layout(0, 0, 320, 160);
        video.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(160, banner.getLayoutParams().height);
    }
}
