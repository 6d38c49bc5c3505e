/*
 * Checks that BannerViewWrapper binds a NativeAdSample into a host-supplied BannerConfig layout
 * for styles 1 and 2. For each style, the wrapper builds a renderer, setNativeDate fills the
 * host's layout, and the renderer's container is added to the screen. HostLayout finds every view
 * by id inside the container it was handed in setCloseVisible. So setCloseVisible has to run
 * before any of its view getters, or they dereference a null field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A host's own layout (BannerConfig): the ad is bound into the host's views, with a countdown for style 1. */
@RunWith(RobolectricTestRunner.class)
public class BannerViewWrapperTest {

    @Test
    public void theAdIsBoundIntoTheHostsLayout() {
        AppInitializer.init(RuntimeEnvironment.getApplication(), AdConfig4.builder().build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);

        // Both styles share one layout resource and the same assertions about where title,
        // description, image and click views land; only the renderer class differs.
        for (int style : new int[]{1, 2}) {
            HostLayout host = new HostLayout(style);
            NativeBannerView renderer = new BannerViewWrapper(activity, screen, host).getRenderer();
            NativeAdSample ad = new NativeAdSample("file:///no/such/image.png");
            renderer.setNativeDate(ad);
            screen.addView(renderer.getContainer());

            // HostLayout records its container in setCloseVisible, so this shows the renderer
            // handed its own container to the host.
            assertSame(renderer.getContainer(), host.bound);
            // The host maps its countdown text to the title id and its title view to the
            // description id, so the ad's title shows in what it calls the countdown and the
            // description in what it calls the title.
            assertTrue(NativeAdSample.shows(host.getCountdownText(), NativeAdSample.TITLE));
            assertTrue(NativeAdSample.shows(host.getTitleView(), NativeAdSample.DESCRIPTION));
            assertTrue(host.getBannerContainer().getChildCount() > 0);
            // The host's bottom button must be among the views registered with the ad for clicks.
            assertTrue(ad.clickViews.contains(host.getBottomButton()));
            // style 1 has the interaction styles' countdown, the others are plain native styles
            assertEquals(style == 1, renderer instanceof AdStyleView);
            assertEquals(style != 1, renderer instanceof NativeAdRenderer);
        }
    }

    /** The host's layout: one of its own, with the views it names. */
    private static class HostLayout implements BannerConfig {
        /**
         * Fixed per instance; the wrapper reads it to choose between the AdStyleView and
         * NativeAdRenderer renderers.
         */
        private final int style;
        /**
         * Null until setCloseVisible hands over the container; every id lookup below goes through
         * it.
         */
        ViewGroup bound;

        HostLayout(int style) {
            this.style = style;
        }

        @Override
        public int getStyle() {
            return style;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.yg_sdk_native_ad_style_14_layout;
        }

        @Override
        public void setCloseVisible(ViewGroup container) {
            bound = container;
        }

        @Override
        public View getCloseButton() {
            return bound.findViewById(R.id.close_btn);
        }

        @Override
        public ImageView getIconView() {
            // This host offers no icon view; binding still succeeds with null here.
            return null;
        }

        @Override
        public View getBottomButton() {
            return bound.findViewById(R.id.tv_ad_btn);
        }

        @Override
        public TextView getSubTitle() {
            // Same id as the bottom button, so the subtitle and the button are one view in this
            // host.
            return bound.findViewById(R.id.tv_ad_btn);
        }

        @Override
        public ViewGroup getBannerContainer() {
            return bound.findViewById(R.id.fl_ad_img);
        }

        @Override
        public TextView getCountdownText() {
            // Title id rather than a countdown id; the first content assertion in the test relies
            // on this mapping.
            return bound.findViewById(R.id.tv_ad_title);
        }

        @Override
        public TextView getTitleView() {
            return bound.findViewById(R.id.tv_ad_desc);
        }

        @Override
        public ImageView getAdTagView() {
            return bound.findViewById(R.id.iv_tag);
        }

        @Override
        public ImageView getAdIconView() {
            return bound.findViewById(R.id.iv_ad_icon);
        }
    }
}
