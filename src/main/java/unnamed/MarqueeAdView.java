/*
 * Native ad renderer for layout yg_sdk_native_ad_style_11. It maps the base renderer's view slots
 * to ids in that layout and adds a marquee border view. The constructor styles the marquee by the
 * style number and hides it, and setTagVisible later shows it. The button slot and the title slot
 * both return the same tv_ad_btn view, while the icon, ad-icon and countdown slots return null.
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
import com.yao.guang.pack.view.AdMarqueeView;

public class MarqueeAdView extends NativeAdRenderer {

    private final View marqueeView;


    public MarqueeAdView(Context context, ViewGroup container,int style) {
        super(context, container);
        // container is set by the superclass constructor. The marquee may be missing from the
        // layout, so styling only runs when it is found.
        marqueeView = this.container.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            // Style 2 sets two equal colors, style 3 sets two three-color arrays, and any other
            // style keeps only what setAdMarqueeViewStyle applied.
            if (style == 2) {
                 ((AdMarqueeView) marqueeView).setColors(new int[]{
                        0xFFFFCC00, 0xFFFFCC00});

            } else if (style == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(
                        new int[]{0xFFFF639F, 0xFFF74DFF, 0xFF9471FD},
                        new int[]{0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F});

            }
            // The marquee starts hidden and appears only after setTagVisible is called.
            ViewUtils2.hide(marqueeView);
        }
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public void setTagVisible(boolean visible) {
        super.setTagVisible(visible);
        // The marquee is shown on every call, whether visible is true or false.
        ViewUtils2.show(marqueeView);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return container.findViewById(R.id.fl_shake_group);
    }

    @NonNull
    @Override
    public View getBottomButton() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_11;
    }

    @Override
    public TextView getSubTitle() {
        return container.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getCountdownText() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        // This is the same view that getBottomButton returns.
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getAdTagView() {
        return container.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getAdIconView() {
        return null;
    }

    @Override
    public void initIconHolder() {
        // Banner image handling is delegated to a BannerImageHelper that wraps the fl_ad_img
        // container.
        setListener(new BannerImageHelper(getBannerContainer()));
    }
}
