/*
 * Renders a native ad from a fixed layout by finding its child views in the container set up by
 * the superclass and handing them to the base renderer. The icon, ad icon and countdown views are
 * not present and are returned as null. The constructor styles an optional marquee and hides it,
 * and the marquee is shown again only from setTagVisible. The title and the bottom button resolve
 * to the same view, tv_ad_btn.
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

public class AdStyleView2 extends NativeAdRenderer {

    /**
     * Stored as a plain View and cast to AdMarqueeView where used; it is null when the layout has
     * no adMarqueeView, and then the constructor skips all marquee setup.
     */
    private final View adMarqueeView;

    public AdStyleView2(Context context, ViewGroup adContainer, int style) {
        super(context, adContainer);
        // The lookup relies on container being ready once the superclass constructor has returned.
        adMarqueeView = container.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView)adMarqueeView).setAdMarqueeViewStyle(style);
            // Style 2 gets one two-entry colour array, style 3 gets two three-entry arrays via
            // setMultiColors, and any other style keeps the marquee's own colours.
            if (style == 2) {
                ((AdMarqueeView)adMarqueeView).setColors(new int[]{-25423, -25423});
            } else if (style == 3) {
                ((AdMarqueeView)adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
            }
            // Hidden at construction so the marquee stays out of sight until setTagVisible runs.
            ViewUtils2.hide(adMarqueeView);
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
        // The marquee is shown whatever the flag is, so setTagVisible(false) still makes it
        // visible.
        ViewUtils2.show(adMarqueeView);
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
        return R.layout.yg_sdk_native_ad_style_10;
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
        // Uses the same id as getBottomButton, so title text lands in the button view.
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
        // With no icon view, a BannerImageHelper over the fl_ad_img container is registered as the
        // listener.
        setListener(new BannerImageHelper(getBannerContainer()));
    }
}
