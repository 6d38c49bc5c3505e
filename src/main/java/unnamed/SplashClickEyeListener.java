/*
 * Animation callback for a CSJ splash ad. When the animation ends, it shows the ad's click-eye
 * view inside the activity's content root and then resets the animator. Progress updates are
 * ignored.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeListener implements SplashAdAnimator.AnimationCallback {

    public final SplashAdShower activity;
    public final CSJSplashAd splashAd;
    public final SplashAdAnimator callback;

    public SplashClickEyeListener(SplashAdShower activity, CSJSplashAd splashAd, SplashAdAnimator callback) {
        this.activity = activity;
        this.splashAd = splashAd;
        this.callback = callback;
    }

    @Override
    public void onEnd() {
        // 显示悬浮窗
        ViewGroup decorView = (ViewGroup) activity.activity.findViewById(android.R.id.content);
        splashAd.showSplashClickEyeView(decorView);
        // Resets only after the view has been handed to the splash ad.
        callback.reset();
    }

    @Override
    public void onStart(int progress) {
    }
}
