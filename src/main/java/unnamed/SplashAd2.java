/*
 * Adapts a native ad for the splash slot. It reports the SPLASH source type and, when the panel
 * state supplies a container, returns a SplashAdStyle bound to that container as the layout. At
 * most one such style is kept in shakeAd: creating a new one cancels the old one's animator, and
 * release cancels and drops the current one after the base release.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class SplashAd2 extends NativeAdAdapter {

    /**
     * Holds the style from the latest wrapLoadListener call that had a container. It is null until
     * such a call and again after release.
     */
    private SplashAdStyle shakeAd;

    public SplashAd2(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, PanelState panelState, String positionId) {
        super(context, controller, positionConfig, adListener, panelState, positionId);
    }

    @Override
    public NativeAdLayout wrapLoadListener(NativeAdLayout listener) {
        long startTime = System.currentTimeMillis();
        // A null panelState is treated like a missing container, so the base wrapping is used
        // unchanged.
        ViewGroup container = panelState == null ? null : panelState.getContainer();
        if (container == null) {
            NativeAdLayout wrapped = super.wrapLoadListener(listener);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684596L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapped;
        }
        SplashAdStyle ad = new SplashAdStyle(context, container);
        // Cancels the replaced style's animator before its reference is overwritten and lost.
        SplashAdStyle previous = shakeAd;
        if (previous != null) {
            previous.cancelAnimator();
        }
        shakeAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // Runs the base release first, then cancels and clears shakeAd. A second call finds it
        // null and skips the cancel.
        super.release();
        SplashAdStyle current = shakeAd;
        if (current != null) {
            current.cancelAnimator();
            shakeAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
