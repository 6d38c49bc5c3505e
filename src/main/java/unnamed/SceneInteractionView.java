/*
 * A banner-style interaction ad view on top of AbstractBannerAd. It looks up its child views in
 * the base class's rootView and hands them to the base through the getter overrides, returning
 * null where this style has no such view. The constructor starts an endless pulse on the bottom
 * button, and setNativeDate writes the ad subtitle onto that button. initCountdown attaches a
 * CountdownUpdater, which writes the remaining count and at zero swaps the countdown title for the
 * scene title image. Most methods time themselves and print only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class SceneInteractionView extends AbstractBannerAd {
    /**
     * These three are set once in the constructor. CountdownUpdater reads two of them through the
     * static accessors at the bottom.
     */
    private ImageView sceneTitleImage;
    private TextView bottomButton;
    private LinearLayout countdownTitleLayout;

    public SceneInteractionView(Context context, ViewGroup con) {
        super(context, con);
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);
        // Scales from 90% to full size around the view's centre, 200 ms per leg. REVERSE with
        // INFINITE repeat makes it pulse back and forth until it is cleared.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1, 0.9f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public View getCloseButton() {
        long timeStart = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1713753684370L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long timeStart = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1713753684370L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view in this layout.
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long timeStart = System.currentTimeMillis();
        TextView view = bottomButton;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1713753684370L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long timeStart = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_interction_style_12;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1713753684370L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getSubTitle() {
        long timeStart = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1713753684370L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long timeStart = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1713753684370L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getCountdownText() {
        long timeStart = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1713753684370L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView2() {
        long timeStart = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1713753684370L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initCountdown() {
        long timeStart = System.currentTimeMillis();
        // The updater targets the native_interction_countdown_text view, which is looked up when
        // this method runs.
        setListener(new CountdownUpdater(getTitleView2()));
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1713753684370L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getImageStyle() {
        long timeStart = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1713753684370L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getTitleView() {
        long timeStart = System.currentTimeMillis();
        // Returns the same bottom_btn view held in bottomButton, so the title and the button share
        // one TextView.
        TextView view = rootView.findViewById(R.id.bottom_btn);
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1713753684370L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long timeStart = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1713753684370L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdIconView() {
        long timeStart = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1713753684370L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(BaseAdLoader2<?> data) {
        long timeStart = System.currentTimeMillis();
        // super runs first, so the subtitle set afterwards wins over anything the base class
        // writes to the shared bottom_btn view. With null data, super is still called and only the
        // subtitle step is skipped.
        super.setNativeDate(data);
        if (data != null) {
            bottomButton.setText(data.getAdSubtitle());
        }
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1713753684370L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class CountdownUpdater extends TextViewTarget {
        public CountdownUpdater(TextView view) {
            super(view);
        }

        @Override
        public void onCountChanged(int count) {
            long timeStart = System.currentTimeMillis();
            TextView view = getView();
            if (view != null) {
                // A positive count is formatted into the view. Zero or a negative count leaves the
                // last number in place, hides the countdown layout and shows the scene title
                // image.
                if (count > 0) {
                    view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count));
                } else {
                    getCountdownTitleLayout(SceneInteractionView.this).setVisibility(View.GONE);
                    getSceneTitleImage(SceneInteractionView.this).setVisibility(View.VISIBLE);
                }
            }
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1713753684370L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static accessors give the inner CountdownUpdater access to the private fields of its
     * enclosing view.
     */
    public static LinearLayout getCountdownTitleLayout(SceneInteractionView view) {
        long timeStart = System.currentTimeMillis();
        LinearLayout layout = view.countdownTitleLayout;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1713753684370L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    public static ImageView getSceneTitleImage(SceneInteractionView view) {
        long timeStart = System.currentTimeMillis();
        ImageView image = view.sceneTitleImage;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1713753684370L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return image;
    }
}
