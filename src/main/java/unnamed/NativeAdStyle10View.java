/*
 * Supplies the style 10 native ad layout. The constructor finds the bottom button in the
 * superclass's container field and starts a looping pulse animation on it. Each getter returns one
 * view of that layout by id, except that getIconView returns null and getImageStyle returns 1.
 * setNativeDate lets the superclass bind the ad first and then writes the ad's subtitle onto the
 * bottom button. Several getters look up ids whose names differ from the getter (getTitleView
 * returns default_btn), so the id decides which view comes back, not the method name.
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
 * 带有按钮的抖动效果
 */
public class NativeAdStyle10View extends AbstractBannerAd {

    private final TextView bottomButton;

    public NativeAdStyle10View(Context context, ViewGroup container) {
        super(context, container);
        // The container must already hold bottom_btn at this point; if findViewById returns null,
        // setAnimation below throws a NullPointerException.
        bottomButton = this.container.findViewById(R.id.bottom_btn);
        // Scales between 90% and 105% of the view's size in both axes, pivoting on the view's own
        // centre (0.5, 0.5 relative to self).
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE combined with INFINITE makes the button grow and then shrink without end; at 200
        // ms per pass, one full pulse takes 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        // setAnimation attaches the animation to the button and start() arms it, so the pulse
        // begins when the button is next drawn.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View r = container.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684370L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684370L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no separate icon view, so callers receive null.
        return null;
    }

    @Override
    @NonNull
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();
        // Returns the field cached in the constructor, which is the same button that carries the
        // pulse animation and the subtitle text.
        View r = bottomButton;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684370L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // Every id looked up in this class must exist in this layout for the getters to return
        // non-null views.
        int r = R.layout.yg_sdk_interction_style_10;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684370L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        TextView r = container.findViewById(R.id.ad_subtitle);
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684370L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup r = container.findViewById(R.id.advanced_view_container);
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684370L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        // The countdown getter returns sceneadsdk_default_ad_title, while getTitleView2 returns
        // native_interction_countdown_text, so the two pairings cross over.
        TextView r = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684370L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        TextView r = container.findViewById(R.id.native_interction_countdown_text);
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684370L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684370L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title is read from default_btn.
        TextView r = container.findViewById(R.id.default_btn);
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684370L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView r = container.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684370L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getAdIconView() {
        long startTime = System.currentTimeMillis();
        ImageView r = container.findViewById(R.id.ad_icon);
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684370L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void setNativeDate(BaseAdLoader2<?> result) {
        long startTime = System.currentTimeMillis();
        // The superclass binds first, so the text written to bottomButton below replaces anything
        // the superclass put on that view; a null result runs only the superclass call.
        super.setNativeDate(result);
        if (result != null) {
            // The pulsing button shows the ad's subtitle rather than a fixed label.
            bottomButton.setText(result.getAdSubtitle());
        }
        long end = System.currentTimeMillis() - startTime;
        if (end > 1713753684370L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
