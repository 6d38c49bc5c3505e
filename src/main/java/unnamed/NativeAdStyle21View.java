/*
 * Supplies the style 21 native ad layout to NativeAdRenderer through getters that either return
 * null or look up a view by id in the superclass's container field. Five getters return null: the
 * close button, icon, countdown, ad tag and ad icon. The bottom button is the same view as the
 * title, default_btn. The banner container is news_single_img, which initIconHolder wraps in a
 * BannerImageHelper and passes to setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle21View extends NativeAdRenderer {
    public NativeAdStyle21View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Null because this style shows no close button, so any caller must cope with its absence.
        View r = null;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684378L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView r = null;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684378L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    @NonNull
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();
        // Delegates to getTitleView, so the bottom button and the title are one view; the @NonNull
        // promise holds only if default_btn exists in the layout.
        View r = getTitleView();
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684378L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // The layout must contain default_btn, sceneadsdk_default_ad_title and news_single_img for
        // the lookups in this class to return views.
        int r = R.layout.yg_sdk_native_ad_style_21;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684378L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        // The subtitle is read from sceneadsdk_default_ad_title.
        TextView r = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684378L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // initIconHolder depends on this same lookup to find the view it wraps.
        ViewGroup r = container.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684378L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        TextView r = null;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684378L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView r = container.findViewById(R.id.default_btn);
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684378L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView r = null;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684378L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getAdIconView() {
        long startTime = System.currentTimeMillis();
        ImageView r = null;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684378L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void initIconHolder() {
        long startTime = System.currentTimeMillis();
        // Builds a new BannerImageHelper from getBannerContainer() on each call, so the helper
        // wraps whatever news_single_img lookup returns at that moment, including null.
        setListener(new BannerImageHelper(getBannerContainer()));
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684378L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
