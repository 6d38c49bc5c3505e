/*
 * Static animation helpers for views. The AnimationSet builders return sets for the caller to
 * start on a view. shake, animateHeight and spinIn start their animations right away.
 * makeSharedElementBundle returns activity launch options for a shared-element transition. The
 * interpolators are static instances reused by every spinIn call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class TransitionAnimations {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Throws so the class is used only through its static methods.
     */
    public TransitionAnimations() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * With a null view the pairs array is empty, so the bundle carries a scene transition with no
     * shared element.
     */
    public static Bundle makeSharedElementBundle(Activity activity, View view, String imageTransitionName) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        if (view != null) {
            pairs.add(Pair.create(view, imageTransitionName));
        }

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()]));
        return options.toBundle();
    }

    /**
     * Moves 5 px left and back: repeat count 3 in REVERSE mode gives four 100 ms passes, about 400
     * ms, ending at the start position.
     */
    public static void shake(View view) {
        Animation animation = new TranslateAnimation(0, -5, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    /**
     * Drives an integer from 1 to 100 and turns it into a fraction, so the first frame already
     * uses 0.01. Starting at 200 and targeting 400, value 50 gives fraction 0.5 and height 300.
     * The start height is read once at call time, so an unmeasured view starts from 0. The view
     * needs non-null layout params.
     */
    public static void animateHeight(final View view, final int desiredHeight, long duration, final Animator.AnimatorListener callback) {
        final int initialHeight = view.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = ((Integer) animation.getAnimatedValue()).intValue() / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                view.getLayoutParams().height = evaluator.evaluate(fraction, initialHeight, desiredHeight);
                view.requestLayout();
            }
        });
        if (callback != null) {
            animator.addListener(callback);
        }
        animator.setDuration(duration).start();
    }

    /**
     * Starts one full own-height below its resting place and slides up to it over 250 ms.
     */
    public static AnimationSet slideUpIn(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // 从自身高度的下方移入
        Animation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(250);
        set.addAnimation(animation);
        return set;
    }

    /**
     * Only the scale is added to the set: it grows from half size about the center to full over
     * 3000 ms with a bounce, and fillAfter keeps the final scale.
     */
    public static AnimationSet zoomInBounce(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        ScaleAnimation scale = new ScaleAnimation(0.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(3000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());
        set.addAnimation(scale);
        return set;
    }

    /**
     * The first animator goes from 0 to 360 over 250 ms while accelerating. The two others then
     * run together from 0.2 to 1 with a strong overshoot, so the whole sequence takes about 500
     * ms. The callback is attached to the last animator, so its end fires once that second phase
     * finishes.
     */
    public static void spinIn(TextView likesTextView, AnimatorListenerAdapter callback) {

        AnimatorSet set = new AnimatorSet();

        ObjectAnimator shrink1 = ObjectAnimator.ofFloat(likesTextView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        shrink1.setDuration(250);
        shrink1.setInterpolator(accelerateInterpolator);

        ObjectAnimator shrink2x = ObjectAnimator.ofFloat(likesTextView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        shrink2x.setDuration(250);
        shrink2x.setInterpolator(overshootInterpolator);

        ObjectAnimator shrink2y = ObjectAnimator.ofFloat(likesTextView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        shrink2y.setDuration(250);
        shrink2y.setInterpolator(overshootInterpolator);

        shrink2y.addListener(callback);
        set.play(shrink2x).with(shrink2y).after(shrink1);

        set.start();
    }

    /**
     * Fades to transparent over 100 ms while shrinking about the center to 80% over 150 ms.
     */
    public static AnimationSet fadeOutShrink(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        ScaleAnimation shrink = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        fadeOut.setDuration(100);
        shrink.setDuration(150);

        set.addAnimation(fadeOut);
        set.addAnimation(shrink);

        set.setInterpolator(new OvershootInterpolator());
        return set;
    }

    /**
     * Mirror of slideUpIn: moves from resting place down by its own height over 250 ms.
     */
    public static AnimationSet slideOutDown(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(250);
        set.addAnimation(animation);
        return set;
    }

    /**
     * Reverse of fadeOutShrink: opacity goes 0 to 1 in 100 ms and scale goes 0.8 to 1 in 150 ms,
     * with a bounce interpolator set on the set.
     */
    public static AnimationSet fadeInGrow(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation fadeOut = new AlphaAnimation(0, 1);
        ScaleAnimation shrink = new ScaleAnimation(0.8f, 1, 0.8f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        fadeOut.setDuration(100);
        shrink.setDuration(150);

        set.addAnimation(fadeOut);
        set.addAnimation(shrink);

        set.setInterpolator(new BounceInterpolator());
        return set;
    }
}
