/*
 * Shrinks a full-screen splash ad view into a small floating window in a corner of a container. A
 * lazily created shared instance holds the target size, margins, docking side and duration, and
 * callers set width, height and the fallback container size on it before calling transferView.
 * That method moves the view into the container and animates its scale and position. When the
 * animation ends, it wraps the view in a new frame of the target size and places that frame where
 * the animation stopped. AnimationCallback reports the start and the end.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdAnimator {
    /**
     * Declared volatile so that the double-checked lock in getInstance cannot publish a partly
     * built object to another thread.
     */
    public static volatile SplashAdAnimator instance;

    public static SplashAdAnimator getInstance() {
        if (instance == null) {
            synchronized (SplashAdAnimator.class) {
                if (instance == null) {
                    instance = new SplashAdAnimator();
                }
            }
        }
        return instance;
    }

    public SoftReference<CSJSplashAd> splashAdRef;
    public View cachedView;
    public int width, height;
    /**
     * transferView uses these sizes when the container has not been laid out yet and reports a
     * zero width or height.
     */
    public int defaultWidth, defaultHeight;
    /**
     * These are pixel margins from the container's side and bottom. An alignment of 0 docks the
     * window on the left, and any other value docks it on the right.
     */
    public int margin, bottomMargin, alignment;
    public int animDuration;
    public int[] location = new int[2];
    public boolean isAnimating = false;

    public interface AnimationCallback {
        void onEnd();
        void onStart(int duration);
    }

    public SplashAdAnimator() {
        Application context = AppInitializer.getApplication();
        // The margins are converted from dp once, so a 16dp margin on a density-3 screen becomes
        // 48 pixels.
        this.margin = ViewUtils.dpToPx(context, 16.0F);
        this.bottomMargin = ViewUtils.dpToPx(context, 100.0F);
        this.alignment = 1;
        this.animDuration = 300;
    }

    /**
     * Clears the held ad and view, but keeps the size, margin and duration settings for the next
     * transfer.
     */
    public void reset() {
        this.splashAdRef = null;
        this.cachedView = null;
    }

    /**
     * Returns null if either view is missing. Otherwise it returns the wrapper frame at once, but
     * that frame stays empty and unattached until the animation ends.
     */
    public ViewGroup transferView(View splashView, ViewGroup container, AnimationCallback callback) {
        if (splashView == null || container == null) return null;
        int[] splashLocation = new int[2];
        // The splash view's screen position is read before the view is moved, because the end
        // handler needs it to correct the final offset.
        splashView.getLocationOnScreen(splashLocation);
        Context context = container.getContext();
        int originalWidth = splashView.getWidth();
        int originalHeight = splashView.getHeight();
        int containerWidth = container.getWidth() == 0 ? defaultWidth : container.getWidth();
        int containerHeight = container.getHeight() == 0 ? defaultHeight : container.getHeight();
        float scaleX = (float)width / originalWidth;
        float scaleY = (float)height / originalHeight;
        // Example: a container 1080 px wide, a margin of 48 and a width of 300 on the right side
        // give targetX 732. A container height of 2000, a bottom margin of 300 and a window height
        // of 500 give targetY 1200.
        float targetX = alignment == 0 ? margin : containerWidth - margin - width;
        float targetY = containerHeight - bottomMargin - height;
        ViewUtils.removeFromParent(splashView);
        container.addView(splashView, new FrameLayout.LayoutParams(originalWidth, originalHeight));
        FrameLayout smallAdContainer = new FrameLayout(context);
        // A top-left pivot makes the view shrink toward the x and y being animated, so its corner
        // lands exactly on the target point.
        splashView.setPivotX(0f);
        splashView.setPivotY(0f);
        // An overshoot tension of zero gives an easing curve that does not overshoot the target.
        splashView.animate().scaleX(scaleX).scaleY(scaleY).x(targetX).y(targetY)
            .setInterpolator(new OvershootInterpolator(0.0f)).setDuration(animDuration)
            .setListener(new Animator.AnimatorListener() {
                @Override public void onAnimationStart(Animator anim) { if (callback != null) callback.onStart(animDuration); }
                @Override public void onAnimationEnd(Animator anim) {
                    // The shrunken view is detached and reset to full scale at the origin, because
                    // its new parent frame is already the target size and does the positioning.
                    ViewUtils.removeFromParent(splashView);
                    splashView.setScaleX(1.0f);
                    splashView.setScaleY(1.0f);
                    splashView.setX(0.0f);
                    splashView.setY(0.0f);
                    int[] containerLocation = new int[2];
                    container.getLocationOnScreen(containerLocation);
                    // The target is shifted by the gap between the container's and the splash
                    // view's original screen positions before it is applied as the wrapper's
                    // translation.
                    float adjustedX = targetX - containerLocation[0] + splashLocation[0];
                    float adjustedY = targetY - containerLocation[1] + splashLocation[1];
                    smallAdContainer.addView(splashView, -1, -1);
                    container.addView(smallAdContainer, new FrameLayout.LayoutParams(width, height));
                    smallAdContainer.setTranslationX(adjustedX);
                    smallAdContainer.setTranslationY(adjustedY);
                    if (callback != null) callback.onEnd();
                }
                @Override public void onAnimationCancel(Animator anim) { }
                @Override public void onAnimationRepeat(Animator anim) { }
            });
        return smallAdContainer;
    }
}
