/*
 * Animation callback for a splash ad's click-eye mode. When SplashAdAnimator reports that its
 * animation has ended, the adapter asks the held CSJSplashAd to show its click-eye view inside the
 * container carried by the ClickEyeHandler. It then resets the shared animator. The start callback
 * does nothing with its duration, so all the work happens at the end.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeAdapter implements SplashAdAnimator.AnimationCallback {
    public final CSJSplashAd ad;
    /**
     * Supplies only the container that the click-eye view is shown in.
     */
    public final SplashAdWrapper.ClickEyeHandler config;

    public SplashClickEyeAdapter(SplashAdWrapper.ClickEyeHandler clickEyeHandler, CSJSplashAd cSJSplashAd) {
        this.config = clickEyeHandler;
        this.ad = cSJSplashAd;
    }

    @Override
    public void onEnd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The view is shown only after the animation ends, so it appears in the container once the
        // shrinking motion is done.
        this.ad.showSplashClickEyeView(this.config.container);
        // The shared animator singleton is reset after each show, so it is ready for the next
        // splash.
        SplashAdAnimator.getInstance().reset();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753683964L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart(int duration) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753683964L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
