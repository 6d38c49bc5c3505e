/*
 * Fills the base native-ad renderer with views from a locker-style layout by looking each one up
 * by id in the container. Because the button view doubles as the title, the bottom button and
 * title view are the same TextView. There is no icon view, and banner images go through a
 * BannerImageHelper registered as the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeLockerStyleRender extends NativeAdRenderer {

    public NativeLockerStyleRender(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        // Returns null if the inflated layout has no close_btn.
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        // Returns the same view as the title, so code that treats the two separately acts on one
        // TextView.
        return getTitleView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_locker2;
    }

    @Override
    public TextView getSubTitle() {
        return container.findViewById(R.id.des);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.banner_container);
    }

    @Override
    public TextView getCountdownText() {
        // The countdown is shown in the view with id "title", while the title itself comes from
        // the button.
        return container.findViewById(R.id.title);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.btn);
    }

    @Override
    public ImageView getAdTagView() {
        return container.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getAdIconView() {
        return container.findViewById(R.id.icon);
    }

    @Override
    public void initIconHolder() {
        // Looks up a new banner container for each call, so the layout must already be in the
        // container.
        BannerImageHelper helper = new BannerImageHelper(getBannerContainer());
        setListener(helper);
    }
}
