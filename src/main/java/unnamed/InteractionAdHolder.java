/*
 * Turns the views of an interstitial-style ad layout into the slots AbstractBannerAd asks for,
 * each looked up by resource id in the inherited container. initIconHolder builds a
 * LittleImageRenderer from two of those views: the banner container and the small-image row. When
 * ad data arrives, the renderer's onResult picks a path from the number of image URLs. More than
 * one URL fills the row with thumbnails. Otherwise a BannerImageHelper draws a single image into
 * the banner container. Both views are looked up once, so the layout must already be in the
 * container when initIconHolder runs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

import java.util.List;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class InteractionAdHolder extends AbstractBannerAd {
    /**
     * Caps the thumbnails shown in the row; for example five URLs give three images.
     */
    private static final int MAX_IMAGES = 3;

    @Override
    public ImageView getIconView() {
        // This layout offers no icon view, so null is returned here and in getAdIconView.
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        return container.findViewById(R.id.interction_title_img);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_interction_style_1;
    }

    @Override
    public TextView getSubTitle() {
        return container.findViewById(R.id.naive_interction_subTitle_tv);
    }

    public InteractionAdHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.naive_interction_bigimg_iv);
    }

    @Override
    public TextView getCountdownText() {
        return container.findViewById(R.id.naive_interction_title_tv);
    }

    @Override
    public TextView getTitleView2() {
        return container.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.naive_interction_ad_click_btn);
    }

    @Override
    public ImageView getAdTagView() {
        return container.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public ImageView getAdIconView() {
        return null;
    }

    @Override
    public void initIconHolder() {
        // The cast needs the little-image container to be a LinearLayout in the layout resource,
        // otherwise a ClassCastException is thrown.
        setListener(new LittleImageRenderer(getBannerContainer(), (LinearLayout) container.findViewById(R.id.naive_interction_little_img_container)));
    }

    public static class LittleImageRenderer extends AspectRatioBase {
        /**
         * One options object is shared by every thumbnail this renderer loads.
         */
        private DisplayImageOptions imageOptions = DownloadSetup.getDefaultConfig();
        private ViewGroup container;
        private LinearLayout imageLayout;

        public LittleImageRenderer(ViewGroup container, LinearLayout imageLayout) {
            this.container = container;
            this.imageLayout = imageLayout;
        }

        /**
         * 渲染多张图片的展示
         *
         */
        private void renderImages(BaseAdLoader2<?> data) {

            // Without a thumbnail row in the layout nothing is drawn and the row is not shown.
            if (imageLayout == null) return;

            // Clears thumbnails from an earlier result, so rendering again does not pile up
            // images.
            imageLayout.removeAllViews();

            List<String> urls = data.getImageUrls();

            // onResult only calls this with two or more URLs, so the count is 2 or 3; four URLs
            // give 3.
            int imageCount = Math.min(urls.size(), MAX_IMAGES);

            for (int i = 0; i < imageCount; i++) {

                String url = urls.get(i);

                // A skipped empty URL still uses up a slot: for ["", a, b, c] only a and b are
                // shown.
                if (TextUtils.isEmpty(url)) continue;

                ImageView imageView = new ImageView(imageLayout.getContext());

                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(imageLayout.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));

                // The view is added first because addView gives it default
                // LinearLayout.LayoutParams; before that getLayoutParams would return null and the
                // cast below would fail.
                imageLayout.addView(imageView);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // The width comes from 104 and the left and right margins from 2.5 and 2, each
                // passed through SizeUtil.floatToIntAlt.
                layoutParams.width = SizeUtil.floatToIntAlt(104f);
                layoutParams.setMargins(SizeUtil.floatToIntAlt(2.5f), 0, SizeUtil.floatToIntAlt(2f), 0);

                imageView.setLayoutParams(layoutParams);

                // The image is loaded asynchronously by the Universal Image Loader singleton,
                // which has to be initialised before this call.
                ImageLoader.getInstance().displayImage(url, imageView, imageOptions);
            }

            // The row is shown even if every URL was empty and no thumbnail was added.
            ViewUtils2.show(imageLayout);
        }

        /**
         * 展示单独的图片资源
         *
         */
        private void showSingleImage(BaseAdLoader2<?> data) {
            // A new helper is made for each result and set to image style 1 before it receives the
            // data.
            BannerImageHelper imageHelper = new BannerImageHelper(container);
            imageHelper.setImageStyle(1);
            imageHelper.onResult(data);
            ViewUtils2.show(container);
        }

        @Override
        public void onResult(BaseAdLoader2<?> data) {
            if (data == null) return;
            List<String> urls = data.getImageUrls();
            // A null list, an empty list or exactly one URL all go to the single-image path.
            if (urls != null && urls.size() > 1) {
                renderImages(data);
            } else {
                showSingleImage(data);
            }
        }
    }
}
