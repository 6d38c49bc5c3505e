/*
 * Binds a native ad template to the layout yg_sdk_native_ad_style_1 and hands the base renderer
 * each view it needs by looking ids up in the inflated container. Several getters return views
 * whose ids do not match the getter name: the subtitle view is the discount tag, the countdown
 * text is the default ad title, and the title view is the default button, which also serves as the
 * bottom button. No icon view is supplied. initIconHolder ties the banner container to a
 * BannerImageHelper, so the container must already hold the layout before it runs.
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

public class NativeAdStyleView2 extends NativeAdRenderer {
    /**
     * The layout is style_1 even though the class is style view 2; the getters below look up ids
     * inside this layout.
     */
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_1;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684375L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Every lookup is made in this.container, so the result is null when the inflated layout lacks
     * the id.
     */
    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.container.findViewById(R.id.ad_subtitle);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684375L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns the discount_tag view, not a subtitle id; the base renderer writes into whatever
     * view is returned here.
     */
    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.container.findViewById(R.id.discount_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684375L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns the default ad title view under the countdown getter, so countdown text lands in
     * that title field.
     */
    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.container.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684375L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns the default button view as the title; getBottomButton below returns the same view,
     * so title text and button share one TextView.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.container.findViewById(R.id.default_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684375L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The casts to ImageView and TextView in these getters throw ClassCastException if the layout
     * gives a view of another type for the id.
     */
    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.container.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684375L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getAdIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.container.findViewById(R.id.ad_icon);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684375L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The container passed here is the one every getter searches, so it must hold the inflated
     * style layout.
     */
    public NativeAdStyleView2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View findViewById = this.container.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684375L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Always returns null, so callers must accept a missing icon view for this style.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684375L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * May be null when the layout has no fl_shake_group view.
     */
    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.container.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684375L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Marked non-null, but it relies on default_btn existing in the layout, because it simply
     * reuses getTitleView.
     */
    @Override
    @NonNull
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();
        TextView textView = getTitleView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684375L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.container.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684375L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * The BannerImageHelper is built around the advanced_view_container view found at call time,
     * so this must run after the layout is inflated.
     */
    @Override
    public void initIconHolder() {
        long startTime = System.currentTimeMillis();
        setListener(new BannerImageHelper(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684375L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
