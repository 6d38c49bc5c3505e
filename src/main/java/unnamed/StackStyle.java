/*
 * Maps the renderer's view slots onto the stack-style layout. Every getter looks up a view by id
 * in the container, so it returns a view only once the layout from getLayoutRes has been inflated
 * there. The bottom button and the button text slot are the same view, tv_ad_btn.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/** Native style 37: the title and description laid over the image, the button below. */
public class StackStyle extends NativeAdRenderer {

    public StackStyle(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_stack_style;
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    /**
     * This layout has no icon slot, so null is returned and callers must accept a missing icon.
     */
    @Override
    public ImageView getIconView() {
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    /** The ad's title. */
    @Override
    public TextView getCountdownText() {
        return container.findViewById(R.id.tv_ad_title);
    }

    /** The ad's description. */
    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.tv_ad_desc);
    }

    /** The button's text. */
    @Override
    public TextView getSubTitle() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getAdTagView() {
        return container.findViewById(R.id.iv_tag);
    }

    @Override
    public void initIconHolder() {
        // The image helper is built over fl_ad_img, the view getBannerContainer finds, so this
        // must run after the layout is in the container.
        setListener(new BannerImageHelper(getBannerContainer()));
    }
}
