/*
 * Builds an ad loader for one position by checking the controller's unit id against a single
 * expected value, then choosing a concrete loader class from the configured ad type. The unit id
 * comes from the controller and the ad type from the position config item. An empty id or a type
 * of -1 is used when either of them is null. All six arguments pass unchanged to whichever
 * constructor is chosen.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Picks a loader implementation by ad type when the controller's unit id matches.
 */
public class AdLoaderFactory5 {

    /**
     * Returns null when the id does not match or the type has no branch, so callers must check the
     * result. A null controller or item never throws here; it only leads to a null loader.
     */
    public static AdLoader createLoader(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem item, AdListener listener, PanelState panelState, String extra) {
        long startTime = System.currentTimeMillis();
        String unitId;
        if (controller != null) {
            unitId = controller.fetchUnitId();
        } else {
            unitId = "";
        }

        int adType;
        if (item != null) {
            adType = item.getAdType();
        } else {
            adType = -1;
        }

        BaseRewardAd loader = null;
        // The hash switch only pre-filters. A hash of 70423 alone is not enough, so the equals
        // check below confirms the string before matchIndex becomes 0.
        int unitIdHash = unitId.hashCode();
        byte matchIndex = -1;
        switch (unitIdHash) {
            // This case has no break, so control falls into default after the equals check. There
            // matchIndex is still -1 unless the string matched.
            case 70423:
                if (unitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    matchIndex = 0;
                }
            default:
                switch (matchIndex) {
                    case 0:
                        // Type codes map to loader classes; for example, type 9 yields an
                        // InterstitialAdAdapter. Types such as 4, 5 or -1 match no case and leave
                        // loader null.
                        switch (adType) {
                            case 3:
                                loader = new NativeExpressAdLoader(context, controller, item, listener, panelState, extra);
                                break;
                            case 6:
                                loader = new RewardVideoAdapter2(context, controller, item, listener, panelState, extra);
                                break;
                            case 7:
                                loader = new NativeAdAdapter(context, controller, item, listener, panelState, extra);
                                break;
                            case 8:
                                loader = new SplashAdAdapter2(context, controller, item, listener, panelState, extra);
                                break;
                            case 9:
                                loader = new InterstitialAdAdapter(context, controller, item, listener, panelState, extra);
                                break;
                            case 10:
                                loader = new BannerAd(context, controller, item, listener, panelState, extra);
                                break;
                            case 11:
                                loader = new NativeAdLoader2(context, controller, item, listener, panelState, extra);
                                break;
                            case 12:
                                loader = new GdtInterstitialAdapter(context, controller, item, listener, panelState, extra);
                                break;
                            case 13:
                                loader = new RewardVideoAd2(context, controller, item, listener, panelState, extra);
                                break;
                            case 22:
                                loader = new SplashAd2(context, controller, item, listener, panelState, extra);
                                break;
                            case 23:
                                loader = new GdtRewardVideoAd(context, controller, item, listener, panelState, extra);
                        }
                }

                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1713753684603L) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsedTime + message);
                }

                return loader;
        }
    }
}
