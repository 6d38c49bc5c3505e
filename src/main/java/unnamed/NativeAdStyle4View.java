/*
 * Renders a native ad in the multi-image layout yg_sdk_native_ad_style_4. NativeAdRenderer asks
 * this class for the layout and for each slot view. Here the close button, subtitle and countdown
 * text are looked up in container, the bottom button is container itself, and the icon, title,
 * banner and ad-tag slots return null. setNativeDate lets the base class bind its data first and
 * then fills the image row from the ad's image URLs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

import java.util.List;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NativeAdStyle4View extends NativeAdRenderer {
    public NativeAdStyle4View(Context ctx, ViewGroup container) {
        super(ctx, container);
    }

    /**
     * Every child of row is cast to ImageView, so the layout's image row must hold only
     * ImageViews.
     */
    private void bindImages(LinearLayout row, List<String> urls) {
        long startTime = System.currentTimeMillis();
        if (urls != null && !urls.isEmpty()) {
            // Only as many images are loaded as there are both URLs and children. With 5 URLs and
            // 3 children the first 3 URLs are shown. With 2 URLs and 3 children the third child
            // keeps whatever state it had.
            int visibleCount = Math.min(urls.size(), row.getChildCount());
            for (int i = 0; i < visibleCount; ++i) {
                ImageView iv = (ImageView) row.getChildAt(i);
                if (i < row.getChildCount()) {
                    ViewUtils2.show(iv);
                    // Images load through the shared ImageLoader singleton, with
                    // DownloadSetup.getDefaultConfig as the display options.
                    ImageLoader.getInstance().displayImage(urls.get(i), iv, DownloadSetup.getDefaultConfig());
                } else {
                    iv.setVisibility(View.INVISIBLE);
                }
            }

            ViewUtils2.show(row);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // A null or empty URL list hides the whole row, so an ad without images shows no empty
            // frames.
            ViewUtils2.hide(row);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // The result is null if the inflated layout has no close_btn.
        View result = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // This style has no icon view.
        ImageView result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();
        // The whole container serves as the bottom button. The @NonNull promise holds only as long
        // as container is set.
        View result = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        // The news_title view fills the subtitle slot, while getTitleView returns null.
        TextView result = (TextView) container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This style has no banner container.
        ViewGroup result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        // The news_info view fills the countdown text slot.
        TextView result = (TextView) container.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // This style has no ad tag view.
        ImageView result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setNativeDate(BaseAdLoader2<?> ad) {
        long startTime = System.currentTimeMillis();
        // The base class binds its data before the images, using the getters above.
        super.setNativeDate(ad);
        LinearLayout row = (LinearLayout) container.findViewById(R.id.multiple_img_container);
        // A layout without multiple_img_container skips image binding instead of failing.
        if (row != null) {
            bindImages(row, ad.getImageUrls());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
