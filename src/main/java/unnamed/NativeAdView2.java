/*
 * Banner ad view that maps ids of the yg_sdk_interction_style_8 layout, looked up in the container
 * inherited from AbstractBannerAd, onto the view getters it overrides. The constructor finds
 * bottom_btn and starts an endless pulse animation on it. That same bottom_btn view serves as both
 * the title view and the bottom button, the title id serves as the countdown text, and the
 * countdown id serves as the second title view. Each getter times its own body and prints only
 * when that time exceeds a fixed threshold.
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

public class NativeAdView2 extends AbstractBannerAd {

    /**
     * Found once in the constructor; returned by getTitleView and, through it, by getBottomButton.
     */
    private final TextView bottomButton;

    public NativeAdView2(Context context, ViewGroup viewGroup) {
        // container must hold the inflated layout once the super constructor returns; if
        // bottom_btn is absent, bottomButton is null and setAnimation below throws
        // NullPointerException.
        super(context, viewGroup);
        bottomButton = container.findViewById(R.id.bottom_btn);

        // Scales from 90% to 105% of the view's size about its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 1.05f,  // 水平缩放比例
                0.9f, 1.05f,  // 垂直缩放比例
                Animation.RELATIVE_TO_SELF, 0.5f,  // 缩放中心 x
                Animation.RELATIVE_TO_SELF, 0.5f   // 缩放中心 y
        );

        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        // Each pass lasts 200 ms and REVERSE plays it back, so one grow-and-shrink cycle takes 400
        // ms and repeats without end.
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        // Prints only when the elapsed milliseconds exceed this fixed threshold; the same check
        // closes every getter below and never changes what is returned.
        if (elapsedTime > 1713753684373L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684373L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate icon view is bound, so callers get null here and must handle it; the icon id
        // is served by getAdIconView instead.
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();
        // Delegates to getTitleView, so the bottom button is the animated bottom_btn view.
        TextView view = getTitleView();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684373L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // The ids looked up by the other getters, such as bottom_btn and close_btn, are expected
        // in this layout.
        int layoutRes = R.layout.yg_sdk_interction_style_8;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684373L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.sub_title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684373L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = container.findViewById(R.id.advanced_view_container);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684373L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        // The countdown text is served by the view with the title id.
        TextView view = container.findViewById(R.id.title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684373L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        // The second title is served by the view with the countdown id.
        TextView view = container.findViewById(R.id.native_interction_countdown_text);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684373L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684373L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed image style value 1 for this layout.
        return 1;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = bottomButton;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684373L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // Like every findViewById lookup here, yields null if the layout has no view with this id.
        ImageView view = container.findViewById(R.id.ad_tag);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684373L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.icon);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684373L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
