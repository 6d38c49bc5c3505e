/*
 * Renders native ad style 18 by inflating its layout and finding each child view by ID inside the
 * container. The title and subtitle resolve to the same TextView. The countdown uses
 * tv_ad_icon_name, and the ad icon, icon and close button are absent, so they return null. The
 * whole container acts as the bottom button. initIconHolder attaches a BannerImageHelper without
 * setting an image style.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAd18Holder extends NativeAdRenderer {
    public NativeAd18Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_18;
    }

    @Override
    public TextView getTitleView() {
        // Returns the same view as getSubTitle, so text set through either one overwrites the
        // other.
        return getSubTitle();
    }

    @Override
    public TextView getSubTitle() {
        return (TextView) container.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) container.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getCountdownText() {
        return (TextView) container.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public ImageView getAdTagView() {
        return (ImageView) container.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getAdIconView() {
        // Returns null, so callers must handle the missing view.
        return null;
    }

    @Override
    public View getCloseButton() {
        // Returns null; callers get no close button to bind.
        return null;
    }

    @Override
    public @NonNull
    View getBottomButton() {
        // 使用整个容器
        return container;
    }

    @Override
    public ImageView getIconView() {
        // Returns null, like getAdIconView.
        return null;
    }

    @Override
    public void initIconHolder() {
        // No image style is applied here, so the helper keeps its default style.
        BannerImageHelper holder = new BannerImageHelper(getBannerContainer());
        setListener(holder);
    }
}
