/*
 * Chooses and builds an ad loader for one position config item, timing the choice. The unit id
 * from the controller and the ad type from the item decide the result: only when the unit id
 * equals a decoded string does the ad type pick one of fourteen adapter classes. All of these get
 * the same six constructor arguments. Every other case yields null, so callers must handle a null
 * loader.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {
    public static AdLoader createLoader(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem itemData, AdListener adListener, PanelState posIdController, String posId) {
        AdLoader sourceFactory;
        long startTime = System.currentTimeMillis();
        // A null controller gives an empty unit id, so the equals check below never meets a null
        // receiver.
        String unitId = controller != null ? controller.fetchUnitId() : "";
        // A null item gives -1, which no case matches, so the result is null.
        int adType = itemData != null ? itemData.getAdType() : -1;
        // The decoded string comes from StringDecoder, so which unit ids pass depends on that
        // call.
        if (unitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Each ad type from 2 to 15 maps to exactly one adapter, for example 6 to
            // RewardVideoAdapter and 15 to SplashAdSource.
            switch (adType) {
                case 2:
                    sourceFactory = new SplashAdAdapter(context, controller, itemData, adListener, posIdController, posId);
                    break;
                case 3:
                    sourceFactory = new BaiduFeedAd3(context, controller, itemData, adListener, posIdController, posId);
                    break;
                case 4:
                    sourceFactory = new BaiduFeedAd4(context, controller, itemData, adListener, posIdController, posId);
                    break;
                case 5:
                    sourceFactory = new BaiduFeedAdLoader2(context, controller, itemData, adListener, posIdController, posId);
                    break;
                case 6:
                    sourceFactory = new RewardVideoAdapter(context, controller, itemData, adListener, posIdController, posId);
                    break;
                case 7:
                    sourceFactory = new BaiduAdViewLoader(context, controller, itemData, adListener, posIdController, posId);
                    break;
                case 8:
                    sourceFactory = new BaiduFeedAd5(context, controller, itemData, adListener, posIdController, posId);
                    break;
                case 9:
                    sourceFactory = new BaiduFeedAdLoader(context, controller, itemData, adListener, posIdController, posId);
                    break;
                case 10:
                    sourceFactory = new BaiduInterstitialAdapter(context, controller, itemData, adListener, posIdController, posId);
                    break;
                case 11:
                    sourceFactory = new BaiduRewardVideoAd(context, controller, itemData, adListener, posIdController, posId);
                    break;
                case 12:
                    sourceFactory = new BaiduFeedAd(context, controller, itemData, adListener, posIdController, posId);
                    break;
                case 13:
                    sourceFactory = new BaiduFeedAd2(context, controller, itemData, adListener, posIdController, posId);
                    break;
                case 14:
                    sourceFactory = new FullVideoAdAdapter(context, controller, itemData, adListener, posIdController, posId);
                    break;
                case 15:
                    sourceFactory = new SplashAdSource(context, controller, itemData, adListener, posIdController, posId);
                    break;
                default:
                    sourceFactory = null;
                    break;
            }
        } else {
            // A non-matching unit id gives no loader, whatever the ad type.
            sourceFactory = null;
        }
        // Elapsed milliseconds spent choosing; it is printed with a decoded suffix only when it
        // exceeds the fixed threshold.
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1713753684478L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceFactory;
    }
}
