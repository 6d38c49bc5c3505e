/*
 * Moves a cached splash ad view held by SplashAdAnimator into the current activity's content view.
 * showSplash first checks the animator's isAnimating flag; when it is not set, it resets the
 * animator and stops. Otherwise it transfers the cached view using a SplashClickEyeListener. On
 * success, it disables the activity transition and registers a SplashClickEyeHandler on the ad.
 * The handler holds the view only softly; on close, it hides and detaches the view and resets the
 * shared animator.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告展示。
 */
public class SplashAdShower {

    public final Activity activity;

    public SplashAdShower(Activity activity) {
        this.activity = activity;
    }

    public void showSplash() {
        long startTime = System.currentTimeMillis();
        SplashAdAnimator splashAdAnimator = SplashAdAnimator.getInstance();
        // Nothing is shown unless the animator is mid-animation, and reset is still called on this
        // early exit.
        if (!splashAdAnimator.isAnimating) {
            splashAdAnimator.reset();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684000L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ViewGroup rootView = null, adView = null;
        SplashAdAnimator animator = SplashAdAnimator.getInstance();
        // The ad is held through a soft reference and may already be gone. A null ad skips the
        // transfer, leaving adView null, so the method returns below.
        CSJSplashAd splashAd = animator.splashAdRef == null ? null : animator.splashAdRef.get();
        if (splashAd != null) {
            rootView = (ViewGroup) activity.findViewById(android.R.id.content);
            SplashClickEyeListener listener = new SplashClickEyeListener(this, splashAd, animator);
            // transferView is tried only when both the content root and a cached view exist. A
            // null result from it also ends the method.
            if (rootView != null && animator.cachedView != null) {
                adView = animator.transferView(animator.cachedView, rootView, listener);
            }
        }

        if (adView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684000L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Passing zero for both animations suppresses the pending activity transition once the
        // view has been moved in.
        activity.overridePendingTransition(0, 0);

        // The ad is read from the reference again. If it was collected in the meantime, the
        // handler is built but never registered.
        CSJSplashAd splashAd1 = splashAdAnimator.splashAdRef == null ? null : splashAdAnimator.splashAdRef.get();
        SplashClickEyeHandler mHandler = new SplashClickEyeHandler(adView, splashAd1);
        if (splashAd1 != null) {
            splashAd1.setSplashClickEyeListener(mHandler);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 开屏广告点睛的回调处理。
     */
    public static class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {

        /**
         * Held softly so the handler does not keep the view alive. It is set to null after the
         * first close, so later closes skip the removal.
         */
        public SoftReference<View> clickEyeView;

        public SplashClickEyeHandler(View clickEyeView, CSJSplashAd splashAd) {
            this.clickEyeView = new SoftReference<>(clickEyeView);
            new SoftReference<>(splashAd);
        }

        /**
         * 开屏广告点睛点击回调。
         */
        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684014L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 开屏广告点睛关闭事件，用来处理关闭后的操作。
         */
        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();

            if (clickEyeView != null && clickEyeView.get() != null) {
                clickEyeView.get().setVisibility(View.GONE);
                ViewUtils.removeFromParent(clickEyeView.get());
                clickEyeView = null;
            }
            // The animator is reset on every close, even when the view was already gone.
            SplashAdAnimator.getInstance().reset();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684014L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 开屏广告点睛初始化完成回调事件。
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684014L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
