/*
 * Binds the yg_sdk_interction_style_11 layout to the views that AbstractBannerAd asks for, finding
 * each one by id in container. The constructor keeps the bottom button and starts a pulsing scale
 * animation on it; setNativeDate passes the ad to the base class, then sets that button's text to
 * the ad subtitle. The icon, ad icon and second title getters return null, so code using them must
 * handle missing views. getTitleView looks up the same bottom_btn id as the kept field, so the
 * title and bottom button are one widget.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 插屏样式11
 *
 */
public class InteractionBannerView extends AbstractBannerAd {
    /**
     * Looked up once in the constructor. The layout must contain bottom_btn, since methods are
     * called on this view with no null check.
     */
    private final TextView bottomButton;

    public InteractionBannerView(Context context, ViewGroup container) {
        super(context, container);
        // container is read only after super returns, so it is the base class's field, filled
        // during the super call.
        this.bottomButton = this.container.findViewById(R.id.bottom_btn);

        // 按钮缩放动画
        ScaleAnimation scale = new ScaleAnimation(.9f, 1f, .9f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        // The button scales from 90% to 100% of its size around its own center, because both
        // pivots are 0.5 relative to the view. With REVERSE and INFINITE, each 200 ms pass
        // alternates growing and shrinking, so one full pulse in and out takes 400 ms and repeats
        // while the view is shown.
        scale.setRepeatMode(Animation.REVERSE);
        scale.setRepeatCount(Animation.INFINITE);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.setDuration(200);
        // setAnimation attaches the animation to the button, and start() begins it right away
        // instead of leaving it for a later call.
        this.bottomButton.setAnimation(scale);
        scale.start();
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View result = container.findViewById(R.id.close_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684370L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684370L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();
        TextView result = bottomButton;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684370L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_11;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684370L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        TextView result = container.findViewById(R.id.sceneadsdk_sub_title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684370L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = container.findViewById(R.id.advanced_view_container);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684370L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684370L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        TextView result = container.findViewById(R.id.native_interction_countdown_text);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684370L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684370L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 1;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = container.findViewById(R.id.bottom_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684370L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView result = container.findViewById(R.id.ad_tag);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684370L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getAdIconView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684370L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void setNativeDate(BaseAdLoader2<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        if (null == nativeAd) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684370L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.bottomButton.setText(nativeAd.getAdSubtitle());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684370L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
