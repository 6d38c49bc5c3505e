/*
 * Builds an ad card inside a container. The constructor starts a continuous spin on a light
 * background and a pulsing scale on the action button. The overridden getters hand the superclass
 * the card's views by id, and return null for the icon, plain title and countdown-text slots. The
 * countdown is shown in the countdown_tv view, which getTitleView2 returns. initCountdown wraps
 * that view in a CountdownUpdater and registers it through setListener; each onCountChanged call
 * rewrites the text and hides the view once the count drops below zero. All lookups read the
 * inherited container field, so they depend on the superclass constructor having set it.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class AdCardView extends AbstractBannerAd {

    /**
     * Kept as a field because the constructor attaches the pulse animation to it and
     * getBottomButton later returns the same view; it is null when the container has no ad_btn.
     */
    private TextView adButton;

    /**
     * Both animations run for the life of the view. Each lookup is null-checked, so a container
     * without light_bg or ad_btn simply goes unanimated.
     */
    public AdCardView(Context context, ViewGroup container) {
        super(context, container);
        View lightBg = this.container.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // Pivots at 0.5 of the view's own width and height, so the background turns about its
            // centre, one full turn every 3000 ms at constant speed.
            RotateAnimation anim = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF
                    , 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(3000);
            anim.setRepeatCount(RotateAnimation.INFINITE);
            anim.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(anim);
        }
        adButton = this.container.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales from 70% to 105% about the centre. REVERSE with INFINITE repeats makes it
            // grow for 200 ms and shrink for 200 ms, a 400 ms pulse that repeats without end.
            ScaleAnimation anim = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f
                    , ScaleAnimation.RELATIVE_TO_SELF, 0.5f
                    , ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            anim.setRepeatMode(ScaleAnimation.REVERSE);
            anim.setRepeatCount(ScaleAnimation.INFINITE);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(200);
            // setAnimation only attaches the animation; start() then marks it to begin on the next
            // drawn frame, which together act like startAnimation.
            adButton.setAnimation(anim);
            anim.start();
        }
    }

    @Override
    public View getCloseButton() {
        long time1 = System.currentTimeMillis();
        View closeBtn = this.container.findViewById(R.id.close_btn);
        long time2 = System.currentTimeMillis() - time1;
        if (time2 > 1713753684373L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public ImageView getIconView() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis() - time1;
        if (time2 > 1713753684373L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Always null, so no icon view is supplied to the superclass.
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long time1 = System.currentTimeMillis();
        TextView result = adButton;
        long time2 = System.currentTimeMillis() - time1;
        if (time2 > 1713753684373L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutRes() {
        long time1 = System.currentTimeMillis();
        // The ids read by the other getters must exist in whatever ends up in container, or those
        // getters return null.
        int result = R.layout.yg_sdk_interction_style_7;
        long time2 = System.currentTimeMillis() - time1;
        if (time2 > 1713753684373L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getSubTitle() {
        long time1 = System.currentTimeMillis();
        TextView result = container.findViewById(R.id.ad_des);
        long time2 = System.currentTimeMillis() - time1;
        if (time2 > 1713753684373L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time1 = System.currentTimeMillis();
        ViewGroup result = container.findViewById(R.id.banner_container);
        long time2 = System.currentTimeMillis() - time1;
        if (time2 > 1713753684373L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCountdownText() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis() - time1;
        if (time2 > 1713753684373L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView2() {
        long time1 = System.currentTimeMillis();
        // The title slot is filled by the countdown text view, which is also the target that
        // initCountdown gives to CountdownUpdater.
        TextView result = container.findViewById(R.id.countdown_tv);
        long time2 = System.currentTimeMillis() - time1;
        if (time2 > 1713753684373L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public void initCountdown() {
        // Registers a CountdownUpdater bound to the view from getTitleView2, so each
        // onCountChanged call rewrites that view's text.
        long time1 = System.currentTimeMillis();
        // 倒计时
        setListener(new CountdownUpdater(getTitleView2()));
        long time2 = System.currentTimeMillis() - time1;
        if (time2 > 1713753684373L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public int getImageStyle() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis() - time1;
        if (time2 > 1713753684373L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getTitleView() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis() - time1;
        if (time2 > 1713753684373L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long time1 = System.currentTimeMillis();
        ImageView result = container.findViewById(R.id.native_interction_ad_tag);
        long time2 = System.currentTimeMillis() - time1;
        if (time2 > 1713753684373L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Binds the countdown display to a TextView through TextViewTarget, which hands it back
     * through getView(). getView() may give null, and the update checks for that before setting
     * text.
     */
    public static class CountdownUpdater extends TextViewTarget {
        public CountdownUpdater(TextView target) {
            super(target);
        }

        @Override
        public void onCountChanged(int countdown) {
            long time1 = System.currentTimeMillis();
            TextView targetView = getView();

            // The count is put into the decoded format string and rendered as HTML. This runs even
            // for a negative count, just before the view is hidden below.
            if (targetView != null) {
                targetView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), countdown)));
            }

            // Only counts below zero hide the view, and zero is still shown; for example, 3, 2, 1
            // and 0 are displayed in turn and -1 hides it.
            if (countdown < 0) {
                // 隐藏
                ViewUtils2.hide(targetView);
            }
            long time2 = System.currentTimeMillis() - time1;
            if (time2 > 1713753684373L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
