/*
 * Native-loader subclass that reports itself as an interaction ad source. It passes every
 * constructor argument unchanged to KsNativeAdLoader and hands bound activities to bindActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * 互动广告
 */
public class InteractionAd extends KsNativeAdLoader {

    public InteractionAd(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem adConfig, AdListener l,
            PanelState preloadedResult, String unitId) {
        super(context, controller, adConfig, l, preloadedResult, unitId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // This fixed source type is what callers use to tell this loader apart from other ad
        // sources.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void onActivityBound(Activity activity) {
        long start = System.currentTimeMillis();
        // The activity is handed straight to the inherited bindActivity.
        bindActivity(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
