/*
 * Picks and builds the ad loader for one ad position. createLoader reads the unit id from the
 * controller and the ad type from the position config, then logs both under a tag built around the
 * session id. It returns null unless the unit id passes two string checks. When the id passes, a
 * switch on the ad type chooses one loader class and passes it the same six arguments unchanged.
 * Before returning, it logs either the loader's class name or a warning with the type.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Every call that reaches the switch with a listed type builds a new loader object, so callers get
 * either a fresh loader or null and never a shared one.
 */
public class AdLoaderFactory4 implements AdLoaderProvider {
    @Override
    public AdLoader createLoader(Context context, AdController3 adController3, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, PanelState panelState, String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null controller becomes the empty string and a null config becomes type -1, so the
        // logging and the comparisons below never dereference null. The value -1 matches no case
        // in the switch, so the result is a null loader.
        String fetchUnitId = adController3 == null ? "" : adController3.fetchUnitId();
        int adType = positionConfigItem == null ? -1 : positionConfigItem.getAdType();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                sessionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                fetchUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adType);
        // This check ignores letter case. On a mismatch it logs an error and returns null at once,
        // which skips both the switch and the final outcome log.
        if (!fetchUnitId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogHelper.logErrorNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    fetchUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753683960L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Both values are read again from the controller and config instead of being reused. The
        // switch uses these second readings, while the warning below still prints the first
        // adType.
        String fetchUnitId2 = adController3 == null ? "" : adController3.fetchUnitId();
        int adType2 = positionConfigItem == null ? -1 : positionConfigItem.getAdType();
        AdLoader adLoader = null;
        // This check is case-sensitive. A unit id that differs only in letter case passes the gate
        // above but skips the switch here, so the loader stays null and the warning is logged.
        if (fetchUnitId2.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types without a case, such as 3, 9 or -1, leave the loader null. Types 5 and 16 both
            // build NativeExpressAd, and 25 and 26 both build FullScreenVideoBiddingAd, so each
            // pair behaves the same here.
            switch (adType2) {
                case 1:
                    adLoader = new BiddingAdLoader(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 2:
                    adLoader = new RewardVideoAdLoader(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 4:
                    adLoader = new FeedAdLoader(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 5:
                    adLoader = new NativeExpressAd(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 6:
                    adLoader = new TtNativeAdLoader(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 7:
                    adLoader = new SplashAdWrapper(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 8:
                    adLoader = new PangleDrawFeedAd(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 12:
                    adLoader = new ActivityAdLoader(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 15:
                    adLoader = new BiddingNativeExpressAd(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 16:
                    adLoader = new NativeExpressAd(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 17:
                    adLoader = new ExpressDrawFeedAdController(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 20:
                    adLoader = new ExpressBannerAd(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 21:
                    adLoader = new NativeAdLoader(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 22:
                    adLoader = new SplashAdLoader2(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 23:
                    adLoader = new FeedAdLoader2(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 25:
                    adLoader = new FullScreenVideoBiddingAd(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 26:
                    adLoader = new FullScreenVideoBiddingAd(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
                case 27:
                    adLoader = new RewardVideoAd3(context, adController3, positionConfigItem, adListener, panelState, sessionId);
                    break;
            }
        }
        // Logs the built loader's simple class name, or a warning carrying the type when nothing
        // was built. In both cases the possibly null loader is returned.
        if (adLoader != null) {
            LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adLoader.getClass().getSimpleName());
        } else {
            LogHelper.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713753683960L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
