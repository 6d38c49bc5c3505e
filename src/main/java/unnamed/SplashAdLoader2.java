/*
 * Loads splash ads as a FeedAdLoader that reports the SPLASH source type. When the inherited panel
 * state supplies a container, show builds a SplashAdStyle over it and keeps it; otherwise, the
 * parent's show handles the call. The kept view's animator is cancelled before it is replaced and
 * again on destroy.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class SplashAdLoader2 extends FeedAdLoader {

    /**
     * Set by the most recent show that had a container. It is null before that and after destroy.
     */
    public SplashAdStyle splashView;

    public SplashAdLoader2(Context context, AdController3 dispatcher, PositionConfigBean.PositionConfigItem positionConfig, AdListener callBack, PanelState panel, String posId) {
        super(context, dispatcher, positionConfig, callBack, panel, posId);
    }

    @Override
    public NativeAdLayout show(NativeAdLayout layout) {
        long time = System.currentTimeMillis();
        PanelState panel = this.panelState;
        ViewGroup container = panel == null ? null : panel.getContainer();
        // panelState itself may be null, which takes the same path as a missing container.
        if (container == null) {
            // 没有容器时交给父类处理
            NativeAdLayout result = super.show(layout);
            time = System.currentTimeMillis() - time;
            if (time > 1713753683960L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        SplashAdStyle style = new SplashAdStyle(context, container);
        SplashAdStyle previous = this.splashView;
        if (previous != null) {
            // The old view's animator is stopped before its reference is overwritten; otherwise
            // nothing would be left to cancel it.
            previous.cancelAnimator();
        }
        this.splashView = style;
        time = System.currentTimeMillis() - time;
        if (time > 1713753683960L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return style;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long time = System.currentTimeMillis();
        // The result is fixed and never depends on configuration.
        AdSourceType ad = AdSourceType.SPLASH;
        time = System.currentTimeMillis() - time;
        if (time > 1713753683960L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        // The parent's cleanup runs first, then the splash view's animator is stopped.
        super.destroy();
        SplashAdStyle style = this.splashView;
        if (style != null) {
            style.cancelAnimator();
            // Clearing the field makes a second destroy skip the cancel.
            this.splashView = null;
        }
        time = System.currentTimeMillis() - time;
        if (time > 1713753683960L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
