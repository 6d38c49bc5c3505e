/*
 * Interaction-style ad view built on AbstractBannerAd that uses the yg_sdk_interction_style_5
 * layout, animates its glow and button, and maps the layout's views to the roles the base class
 * asks for. The constructor relies on rootView already being inflated by the superclass
 * constructor, then starts an endless spin on light_bg and an endless pulse on ad_btn. The getters
 * return views from rootView, with adButton serving as both title and bottom button, and null for
 * the icon and the countdown text. setNativeDate lets the base fill the views and then replaces
 * the button text with the cleaned subtitle. initCountdown wires countdown_tv to a
 * CountdownUpdater.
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

public class InteractionAdView extends unnamed.AbstractBannerAd {

    /**
     * Holds the ad_btn view, looked up once in the constructor and shared by getTitleView,
     * getBottomButton and setNativeDate. It stays null when the layout has no ad_btn, and
     * setNativeDate then skips the text update.
     */
    private TextView adButton;

    public InteractionAdView(Context context, ViewGroup container) {
        super(context, container);
        View lightBg = rootView.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // Makes one full turn about the view's centre every 3000 ms. A repeat count of -1 is
            // Animation.INFINITE, so the glow never stops spinning by itself.
            RotateAnimation lightBgRotationAnimation = new RotateAnimation(0, 360, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
            lightBgRotationAnimation.setDuration(3000);
            lightBgRotationAnimation.setRepeatCount(-1);
            lightBgRotationAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(lightBgRotationAnimation);
        }
        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Grows from 70% to 105% around the centre in 200 ms. With REVERSE and infinite
            // repeats it then shrinks back, giving a continuous 400 ms pulse cycle.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(android.view.animation.Animation.REVERSE);
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation to the button, so start() is called next to
            // begin it.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();
        TextView bottomButton = adButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomButton;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        TextView subTitle = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitle;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * No separate countdown text view is offered here. The countdown shown is countdown_tv, which
     * getTitleView2 returns and initCountdown drives.
     */
    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        TextView countdownView = rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }
    
     /**
      * Registers an updater bound to countdown_tv through setListener, so count changes delivered
      * to that listener rewrite countdown_tv.
      */
     @Override
    public void initCountdown() {
        long startTime = System.currentTimeMillis();
        setListener(new unnamed.InteractionAdView.CountdownUpdater(getTitleView2()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Returns adButton, so any title text written through this view appears on the button.
     * setNativeDate may then overwrite it with the subtitle.
     */
    @Override
    public TextView getTitleView() {
        // 广告主标题与按钮文字互换
        long startTime = System.currentTimeMillis();
        TextView titleView = adButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView adTagView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public void setNativeDate(unnamed.BaseAdLoader2<?> ad) {
        long startTime = System.currentTimeMillis();
        // super runs first, so the subtitle set below is the final text of adButton, whatever the
        // base wrote to it.
        super.setNativeDate(ad);
        //按钮
        String btnSubtitle = ad.getAdSubtitle();
        // A null subtitle, or one of two characters or fewer, leaves the button with whatever text
        // the base set.
        if (adButton != null && (btnSubtitle != null && btnSubtitle.length() > 2)) {
            // The subtitle is fetched again, and every match of a fixed pattern is replaced with
            // fixed text before it is shown.
            String replace = ad.getAdSubtitle().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops only one trailing newline: "Open\n" becomes "Open", while "Open\n\n" keeps one
            // newline.
            if (replace.lastIndexOf("\n") == replace.length() - 1) {
                replace = replace.substring(0, replace.length() - 1);
            }
            adButton.setText(replace);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Countdown target that writes each second value into the wrapped TextView as formatted HTML
     * and hides the view once the count goes negative.
     */
    public static class CountdownUpdater extends TextViewTarget {

        public CountdownUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onCountChanged(int sec) {
            long startTime = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                // The formatted text is parsed as HTML before display, so markup in the format
                // string is rendered rather than shown as literal tags.
                String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), sec);
                textView.setText(Html.fromHtml(format));
            }
            // A negative count still gets its text set above before the view is hidden. For
            // example, sec = -1 is formatted and shown, then the view is hidden.
            if (sec < 0) {
                ViewUtils2.hide(textView);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684372L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
