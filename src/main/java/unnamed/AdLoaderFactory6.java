/*
 * Builds the ad loader for one ad position by choosing a concrete AdLoader from the position's ad
 * type. A loader is chosen only when the controller's unit id equals one decoded string; in every
 * other case the result is null.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 类描述：广告加载器工厂
 */
public class AdLoaderFactory6 {

    public static AdLoader createLoader(Context context,
                                        AdController3 controller,
                                        PositionConfigBean.PositionConfigItem positionConfigItem,
                                        AdListener adLoadListener,
                                        PanelState cache,
                                        String adContent) {
        long startTime = System.currentTimeMillis();
        // A null controller gives an empty key, whose hashCode of 0 fails the check below, so the
        // method returns null.
        String key = controller != null ? controller.fetchUnitId() : "";
        int current = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        AdLoader loader = null;
        // The hashCode comparison rejects most keys cheaply, and equals confirms a real match on
        // the rare hash hit.
        if (key.hashCode() == 1202078029 && key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Each supported type maps to one loader class. Types 6 and 8, the -1 used for a null
            // config item, and any other value give null.
            switch (current) {
                case 1:
                    loader = new RewardVideoAdController(context, controller, positionConfigItem, adLoadListener, cache, adContent);
                    break;
                case 2:
                    loader = new KsFullScreenVideoAdapter(context, controller, positionConfigItem, adLoadListener, cache, adContent);
                    break;
                case 3:
                    loader = new KsNativeAdLoader(context, controller, positionConfigItem, adLoadListener, cache, adContent);
                    break;
                case 4:
                    loader = new KsFeedAdLoader(context, controller, positionConfigItem, adLoadListener, cache, adContent);
                    break;
                case 5:
                    loader = new KsDrawAdPresenter(context, controller, positionConfigItem, adLoadListener, cache, adContent);
                    break;
                case 7:
                    loader = new SplashAd3(context, controller, positionConfigItem, adLoadListener, cache, adContent);
                    break;
                case 9:
                    loader = new InterstitialAdLoader(context, controller, positionConfigItem, adLoadListener, cache, adContent);
                    break;
                case 10:
                    loader = new KsRewardVideoAd2(context, controller, positionConfigItem, adLoadListener, cache, adContent);
                    break;
                case 11:
                    loader = new InteractionAd(context, controller, positionConfigItem, adLoadListener, cache, adContent);
                    break;
                default:
                    loader = null;
                    break;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // Elapsed time is printed only when it passes this threshold; the loader is returned
        // either way.
        if (elapsed > 1713753684659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
