/*
 * Static helpers for Android view animations. Some factory methods return view-animation
 * AnimationSets for entering and leaving (slide, fade-and-scale, zoom); callers must start these
 * themselves. Other methods start animations on the view straight away: a shake, a height change
 * and a rotation-then-scale pop. One method builds an options Bundle for a shared-element activity
 * transition. The accelerate and overshoot interpolators are created once in the static block and
 * shared by animateRotationPop; the other methods create their own interpolators.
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

public class ViewAnimations {

    private static BounceInterpolator bounceInterpolator;
    private static AccelerateInterpolator accelerateInterpolator;
    /**
     * A tension of 4.0 overshoots further past the end value than the default tension of 2.0.
     */
    private static OvershootInterpolator overshootInterpolator;

    static {
        bounceInterpolator = new BounceInterpolator();
        accelerateInterpolator = new AccelerateInterpolator();
        overshootInterpolator = new OvershootInterpolator(4.0F);
    }

    /**
     * Throwing here means the class is used only through its static methods.
     */
    public ViewAnimations() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //for shared element transition
    public static Bundle makeSharedElementBundle(Activity activity, View sharedView, String transitionName) {
        long t = System.currentTimeMillis();

        @SuppressWarnings("unchecked")
        List<Pair<View, String>> pairs = new ArrayList<>();
        // A null shared view gives an empty pair array, so the bundle carries a scene transition
        // with no shared elements.
        if (sharedView != null) {
            pairs.add(Pair.create(sharedView, transitionName));
        }
        // Converting to a raw Pair array is why the unchecked warning is suppressed above.
        var bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()]))
                .toBundle();

        t = System.currentTimeMillis() - t;
        if (t > 1713753683875L) {
            System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }

    public static void shake(View view) {
        long t = System.currentTimeMillis();

        // Moves the view 5 px left of its own position on the x axis.
        TranslateAnimation anim = new TranslateAnimation(0, -5, 0, 0);
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(100);
        // Three repeats in REVERSE mode make four 100 ms legs (out, back, out, back), about 400 ms
        // in all, and the view ends where it started.
        anim.setRepeatCount(3);
        anim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(anim);

        t = System.currentTimeMillis() - t;
        if (t > 1713753683875L) {
            System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void animateHeight(final View view, final int endHeight, long duration, Animator.AnimatorListener listener) {
        long t = System.currentTimeMillis();

        // The start height is read once, at call time; a view that has not been laid out reports 0
        // here.
        final int startHeight = view.getHeight();
        // The animator runs over the integers 1 to 100, which the listener turns into a fraction
        // of the height change.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);//Create a ValueAnimator and set the start value and end value
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long t = System.currentTimeMillis();

                // Dividing by 100f avoids integer division. A value of 50 gives 0.5, so with
                // startHeight 200 and endHeight 400 the evaluator returns 200 + 0.5*200 = 300. The
                // first frame, value 1, gives 202, not 200.
                float fraction = (Integer) animation.getAnimatedValue() / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();
                // The view must already have LayoutParams. The height is written directly and
                // requestLayout makes the change take effect on every frame.
                view.getLayoutParams().height = intEvaluator.evaluate(fraction, startHeight, endHeight);
                view.requestLayout();

                t = System.currentTimeMillis() - t;
                if (t > 1713753683874L) {
                    System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        // The listener is optional; a null one is simply not registered.
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(duration).start();

        t = System.currentTimeMillis() - t;
        if (t > 1713753683875L) {
            System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AnimationSet slideInUp(Context context) {
        long t = System.currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);
        // The view starts one full view height below its position (y delta 1.0 of itself) and
        // slides up to its normal place over 250 ms.
        Animation slideUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0
        );
        slideUp.setDuration(250);
        set.addAnimation(slideUp);

        t = System.currentTimeMillis() - t;
        if (t > 1713753683874L) {
            System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public static AnimationSet zoomInBounce(Context context) {
        long t = System.currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);
        Animation f = new AlphaAnimation(0.0f, 1.0f);
        // Scales from half size to full size about the view centre.
        Animation s = new ScaleAnimation(0.5f, 1.0f,
                0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        s.setDuration(3000);
        // Fill-after keeps the full-size end state once the 3000 ms bounce finishes, and
        // fill-before is switched off.
        s.setFillAfter(true);
        s.setFillBefore(false);
        BounceInterpolator bounceInterpolator = new BounceInterpolator();
        s.setInterpolator(bounceInterpolator);
        set.addAnimation(s);

        t = System.currentTimeMillis() - t;
        if (t > 1713753683874L) {
            System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public static void animateRotationPop(TextView view, AnimatorListenerAdapter animatorListenerAdapter) {
        long t = System.currentTimeMillis();

        // The three property names are taken from StringDecoder strings.
        AnimatorSet set = new AnimatorSet();
        //rotation animation
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        rotation.setDuration(250);
        rotation.setInterpolator(accelerateInterpolator);
        //Scale up animation
        ObjectAnimator scaleUp = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        scaleUp.setDuration(250);
        scaleUp.setInterpolator(overshootInterpolator);
        //second scale animation
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        scaleDown.setDuration(250);
        scaleDown.setInterpolator(overshootInterpolator);
        // The caller's listener sits on scaleDown, so its end event arrives when the second scale
        // finishes, at the end of the whole set.
        scaleDown.addListener(animatorListenerAdapter);

        // The rotation runs first; scaleUp and scaleDown then start together once it ends, so the
        // pop ends about 250 + 250 = 500 ms after start.
        set.play(scaleUp).with(scaleDown).after(rotation);
        set.start();

        t = System.currentTimeMillis() - t;
        if (t > 1713753683874L) {
            System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //exit animation
    public static AnimationSet fadeScaleOut(Context context) {
        long t = System.currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);
        // The fade ends after 100 ms, while the shrink from full size to 0.8 about the centre runs
        // for 150 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.8f, 1, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new OvershootInterpolator());

        t = System.currentTimeMillis() - t;
        if (t > 1713753683874L) {
            System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public static AnimationSet slideOutDown(Context context) {
        long t = System.currentTimeMillis();

        AnimationSet set = new AnimationSet(context, null);
        // The mirror of slideInUp: the view moves from its own position to one full view height
        // below it over 250 ms.
        Animation slideDown = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f
        );
        slideDown.setDuration(250);
        set.addAnimation(slideDown);

        t = System.currentTimeMillis() - t;
        if (t > 1713753683874L) {
            System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public static AnimationSet fadeScaleIn(Context context) {
        long t = System.currentTimeMillis();

        // The reverse of fadeScaleOut: the view fades in over 100 ms while it grows from 0.8 to
        // full size about its centre over 150 ms, with a bounce interpolator set on the whole set.
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1, 0.8f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new BounceInterpolator());

        t = System.currentTimeMillis() - t;
        if (t > 1713753683874L) {
            System.out.println( t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }
}
