/*
 * Interaction ad view on top of AbstractBannerAd: the constructor finds the bottom button, spins
 * one view without end and pulses the button, and the getters map the base class's slots onto
 * views in container. The icon and countdown-text slots return null. getTitleView and
 * getBottomButton return the same TextView, so text written through either lands on the button, as
 * setNativeDate does with the subtitle. initCountdown installs a CountdownCallback on the view
 * from getTitleView2, which then shows each countdown tick. container must already hold the layout
 * when super returns, because the constructor searches it at once.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdView3 extends AbstractBannerAd {

    /**
     * Looked up once in the constructor and shared by getBottomButton, getTitleView and
     * setNativeDate, which guards against it being null.
     */
    private final TextView bottomButton;

    public InteractionAdView3(Context context, ViewGroup group) {
        super(context, group);
        // container is read straight after super, so the base constructor must already have filled
        // it with the layout.
        bottomButton = container.findViewById(R.id.bottom_btn);
        // rotating light
        View view = container.findViewById(R.id.fo_light);
        // The pivot sits at 0.5 of the view's own width and height, so it spins about its centre.
        // One turn takes 6000 ms, and LinearInterpolator keeps the speed constant so that turns
        // join without easing.
        RotateAnimation rA = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rA.setDuration(6000L);
        rA.setRepeatCount(Animation.INFINITE);
        rA.setInterpolator(new LinearInterpolator());
        view.startAnimation(rA);
        // button
        ScaleAnimation sA = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The button scales between 90% and 105% about its centre. REVERSE with INFINITE repeats
        // plays 200 ms outward and 200 ms back, so one full pulse lasts 400 ms, eased at both
        // ends.
        sA.setRepeatMode(Animation.REVERSE);
        sA.setRepeatCount(Animation.INFINITE);
        sA.setInterpolator(new AccelerateDecelerateInterpolator());
        sA.setDuration(200);
        // setAnimation only attaches the animation and start() then sets it going, unlike the
        // startAnimation call used for the light view above.
        bottomButton.setAnimation(sA);
        sA.start();
    }

    @Override
    public View getCloseButton() {
        long getCloseButton2 = System.currentTimeMillis();
        // The close button is looked up on each call rather than cached as the bottom button is.
        View view = container.findViewById(R.id.close_btn);
        long getCloseButton1 = System.currentTimeMillis() - getCloseButton2;
        if (getCloseButton1 > 1713753684374L) {
            System.out.println(getCloseButton1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long getIconView2 = System.currentTimeMillis();
        long getIconView1 = System.currentTimeMillis() - getIconView2;
        if (getIconView1 > 1713753684374L) {
            System.out.println(getIconView1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon slot, so callers must handle null.
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long getBottomButton2 = System.currentTimeMillis();
        long getBottomButton1 = System.currentTimeMillis() - getBottomButton2;
        if (getBottomButton1 > 1713753684374L) {
            System.out.println(getBottomButton1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomButton;
    }

    @Override
    public int getLayoutRes() {
        long getLayoutRes2 = System.currentTimeMillis();
        long getLayoutRes1 = System.currentTimeMillis() - getLayoutRes2;
        if (getLayoutRes1 > 1713753684374L) {
            System.out.println(getLayoutRes1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed layout resource for this style. If it is the layout inflated into container, any
        // replacement must keep every id this class looks up.
        return R.layout.yg_sdk_interction_style_9;
    }

    @Override
    public TextView getSubTitle() {
        long getSubTitle2 = System.currentTimeMillis();
        TextView sub_title = container.findViewById(R.id.sub_title);
        long getSubTitle1 = System.currentTimeMillis() - getSubTitle2;
        if (getSubTitle1 > 1713753684374L) {
            System.out.println(getSubTitle1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sub_title;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long getBannerContainer2 = System.currentTimeMillis();
        ViewGroup viewGroup = container.findViewById(R.id.advanced_view_container);
        long getBannerContainer1 = System.currentTimeMillis() - getBannerContainer2;
        if (getBannerContainer1 > 1713753684374L) {
            System.out.println(getBannerContainer1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCountdownText() {
        long getCountdownText2 = System.currentTimeMillis();
        long getCountdownText1 = System.currentTimeMillis() - getCountdownText2;
        if (getCountdownText1 > 1713753684374L) {
            System.out.println(getCountdownText1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The countdown is shown through getTitleView2 instead, so this slot stays null.
        return null;
    }

    @Override
    public TextView getTitleView2() {
        long getCountdownView2 = System.currentTimeMillis();
        // Returns the view with id native_interction_countdown_text; initCountdown hands it to
        // CountdownCallback.
        TextView view = container.findViewById(R.id.native_interction_countdown_text);
        long getCountdownView1 = System.currentTimeMillis() - getCountdownView2;
        if (getCountdownView1 > 1713753684373L) {
            System.out.println(getCountdownView1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initCountdown() {
        long initCountdown2 = System.currentTimeMillis();
        // The callback gets a fresh lookup from getTitleView2. If that id is absent the view is
        // null, and onCountChanged checks getView() before writing.
        setListener(new CountdownCallback(getTitleView2()));
        long initCountdown1 = System.currentTimeMillis() - initCountdown2;
        if (initCountdown1 > 1713753684374L) {
            System.out.println(initCountdown1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getImageStyle() {
        long getImageStyle2 = System.currentTimeMillis();
        long getImageStyle1 = System.currentTimeMillis() - getImageStyle2;
        if (getImageStyle1 > 1713753684374L) {
            System.out.println(getImageStyle1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getTitleView() {
        long getTitleView2 = System.currentTimeMillis();
        long getTitleView1 = System.currentTimeMillis() - getTitleView2;
        if (getTitleView1 > 1713753684374L) {
            System.out.println(getTitleView1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the bottom button, so the title and the button text share one TextView.
        return bottomButton;
    }

    @Override
    public ImageView getAdTagView() {
        long getAdTagView2 = System.currentTimeMillis();
        ImageView imageView = container.findViewById(R.id.ad_tag);
        long getAdTagView1 = System.currentTimeMillis() - getAdTagView2;
        if (getAdTagView1 > 1713753684374L) {
            System.out.println(getAdTagView1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getAdIconView() {
        long getAdIconView2 = System.currentTimeMillis();
        ImageView imageView = container.findViewById(R.id.icon);
        long getAdIconView1 = System.currentTimeMillis() - getAdIconView2;
        if (getAdIconView1 > 1713753684374L) {
            System.out.println(getAdIconView1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void setNativeDate(BaseAdLoader2<?> item) {
        long setNativeDate2 = System.currentTimeMillis();
        // The base handling runs first, so the subtitle set below is applied after, and so
        // overwrites, any text the base call put on the bottom button.
        super.setNativeDate(item);
        String adSubtitle = item.getAdSubtitle();
        if (bottomButton != null) {
            // Subtitles of 0 to 2 characters are ignored and the button keeps its current text.
            // For example, a 2-character subtitle leaves it untouched, while a 3-character one is
            // rewritten and shown.
            if (adSubtitle != null && adSubtitle.length() > 2) {
                // getAdSubtitle is called again rather than reusing adSubtitle. replaceAll treats
                // its first decoded argument as a regular expression and the second as the
                // replacement.
                adSubtitle = item.getAdSubtitle().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Strips just one trailing newline: "Buy now\n\n" becomes "Buy now\n".
                if (adSubtitle.lastIndexOf("\n") == adSubtitle.length() - 1) {
                    adSubtitle = adSubtitle.substring(0, adSubtitle.length() - 1);
                }
                bottomButton.setText(adSubtitle);
            }
        }
        long setNativeDate1 = System.currentTimeMillis() - setNativeDate2;
        if (setNativeDate1 > 1713753684374L) {
            System.out.println(setNativeDate1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * TextViewTarget that writes each countdown value into its view: a formatted string while the
     * value is positive, a fixed text once it reaches zero or below.
     */
    public static class CountdownCallback extends TextViewTarget {

        public CountdownCallback(TextView view) {
            super(view);
        }

        @Override
        public void onCountChanged(int countdown) {
            long onCountChanged2 = System.currentTimeMillis();
            // getView may return null; the tick is then dropped and nothing is shown.
            TextView view = getView();
            if (view != null) {
                // For example, a countdown of 3 is passed to String.format with the decoded
                // pattern, while 0 or a negative value switches to the fixed text.
                if (countdown > 0) {
                    view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown));
                } else {
                    view.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long onCountChanged1 = System.currentTimeMillis() - onCountChanged2;
            if (onCountChanged1 > 1713753684373L) {
                System.out.println(onCountChanged1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
