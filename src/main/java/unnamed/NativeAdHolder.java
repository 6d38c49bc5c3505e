/*
 * Binds one native ad layout to the views a NativeAdRenderer asks for, looking each one up by id
 * in the inherited container. getLayoutRes names the layout, the constructor hides the marquee
 * view, and setTagVisible shows or hides it together with the tag after the superclass has handled
 * the tag. Title and bottom button resolve to the same view, and the icon, ad icon and countdown
 * getters return null, so this layout has no view for those parts. initIconHolder hands the banner
 * container to a BannerImageHelper as the listener.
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

public class NativeAdHolder extends NativeAdRenderer {

    /**
     * Looked up once in the constructor; it is null when the layout has no adMarqueeView, and
     * setTagVisible later toggles it.
     */
    private final View marqueeView;

    public NativeAdHolder(Context context, ViewGroup group) {
        // container is read right after this call, so the lookup depends on what the superclass
        // constructor leaves in it.
        super(context, group);
        marqueeView = container.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            // The marquee starts hidden and appears only once setTagVisible(true) is called.
            ViewUtils2.hide(marqueeView);
        }
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each getter does a fresh findViewById on every call; the marquee view is the only view
        // this class keeps.
        final View close_btn = container.findViewById(R.id.close_btn);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1713753684382L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return close_btn;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // This layout has no icon view, so callers always receive null here.
        ImageView imageView = null;
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1713753684382L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void setTagVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass handles the tag first, then the marquee takes the same visibility, so the
        // two stay in step.
        super.setTagVisible(visible);
        if (visible) {
            ViewUtils2.show(marqueeView);
        } else {
            ViewUtils2.hide(marqueeView);
        }
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1713753684382L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast assumes fl_shake_group is a ViewGroup; if the id is absent the result is null,
        // as the annotation allows.
        ViewGroup viewGroup = (ViewGroup) container.findViewById(R.id.fl_shake_group);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1713753684382L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same id as getTitleView, so the bottom button and the title are one view.
        final View tv_ad_btn = container.findViewById(R.id.tv_ad_btn);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1713753684382L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_ad_btn;
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id lookup in this class is resolved against the views of this layout.
        final int yg_sdk_native_ad_style_8 = R.layout.yg_sdk_native_ad_style_8;
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1713753684382L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_8;
    }

    @Override
    public TextView getSubTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // getSubTitle reads tv_ad_title, while getSubtitleView below reads discount_tag; despite
        // the similar names they are different views.
        TextView textView = (TextView) container.findViewById(R.id.tv_ad_title);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1713753684382L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // fl_ad_img is also the container that initIconHolder wraps in a BannerImageHelper.
        ViewGroup viewGroup = (ViewGroup) container.findViewById(R.id.fl_ad_img);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1713753684382L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getSubtitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) container.findViewById(R.id.discount_tag);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1713753684382L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownText() {
        long currentTimeMillis = System.currentTimeMillis();
        // This layout has no countdown view, so null is returned.
        TextView textView = null;
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1713753684382L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads tv_ad_btn, the same view getBottomButton returns.
        TextView textView = (TextView) container.findViewById(R.id.tv_ad_btn);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1713753684382L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) container.findViewById(R.id.iv_tag);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1713753684382L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getAdIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // No ad icon view either; both icon getters return null.
        ImageView imageView = null;
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1713753684382L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initIconHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        // The banner container is looked up at this moment; if fl_ad_img is missing,
        // BannerImageHelper receives null.
        setListener(new BannerImageHelper(getBannerContainer()));
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1713753684382L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
