/*
 * Maps one native ad layout resource, and the views inside it, onto the getters NativeAdRenderer
 * declares. Each getter looks its view up in container by id, so the layout must already be in
 * container for it to return a view rather than null. Every body is wrapped in the same timing
 * check, and the returned value never depends on it. The bottom button reuses the title view, the
 * icon getter returns nothing, and initIconHolder hands the banner container to a
 * BannerImageHelper as listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

public class NativeAdView3 extends NativeAdRenderer {

    public NativeAdView3(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        // Each method times its own body and prints the elapsed milliseconds with a decoded suffix
        // only when they exceed the long constant.
        long start = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // This group is the one initIconHolder wraps in a BannerImageHelper for banner images.
        ViewGroup group = container.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getAdIconView() {
        long start = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title is the view with id default_btn, and getBottomButton returns this same
        // TextView.
        TextView view = container.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountdownText() {
        long start = System.currentTimeMillis();
        // Countdown text is read from the view with id sceneadsdk_default_ad_title, not from a
        // countdown-specific id.
        TextView view = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        // getSubtitleView returns the discount_tag view, while getSubTitle below returns
        // ad_subtitle, so the two similarly named getters give different views.
        TextView view = container.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getSubTitle() {
        long start = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public @Nullable
    ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        // findViewById yields null when the layout has no fl_shake_group, which the @Nullable
        // return allows.
        ViewGroup group = container.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public @NonNull
    View getBottomButton() {
        long start = System.currentTimeMillis();
        // Delegates to getTitleView, so the bottom button and the title are one default_btn view
        // found by a fresh lookup.
        TextView titleView = getTitleView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null; the layout's ad_icon view is exposed through getAdIconView instead.
        return null;
    }

    @Override
    public void initIconHolder() {
        long start = System.currentTimeMillis();
        // getBannerContainer runs a fresh findViewById here, so calling this before the layout is
        // in container gives BannerImageHelper a null group.
        setListener(new BannerImageHelper(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
