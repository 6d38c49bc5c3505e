/*
 * Wraps the Baidu ExpressInterstitialAd in the BaseAdLoader lifecycle. loadAd builds the SDK ad
 * from context and unitId, registers a listener, sets request parameters and starts the load. The
 * listener logs each SDK callback. It records failures and then runs the base failure cleanup, and
 * it forwards click, close and exposure to adListener. On video download success it reports eCPM
 * for server bidding and then signals the load. showAd and reportBiddingFailure work only after
 * loadAd has created the ad. The static helpers give the listener access to tag, adListener,
 * interstitialAd and the base failure and eCPM methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduInterstitialAdapter extends BaseAdLoader {

    /**
     * Null until loadAd runs. showAd and reportBiddingFailure check it for null, and getExpressAd
     * and createSource read it.
     */
    private ExpressInterstitialAd interstitialAd;

    public BaiduInterstitialAdapter(Context context, AdController3 adController, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, PanelState panelState, String adName) {
        super(context, adController, configItem, adListener, panelState, adName);
    }

    /**
     * These static helpers each return tag, adListener or interstitialAd, or forward to a base
     * method. The listener in loadAd reaches the adapter's state only through them.
     */
    public static String getClickTag(BaiduInterstitialAdapter adapter) {
        return adapter.tag;
    }

    public static String getFailedTag(BaiduInterstitialAdapter adapter) {
        return adapter.tag;
    }

    public static String getVideoFailTag(BaiduInterstitialAdapter adapter) {
        return adapter.tag;
    }

    public static AdListener getCloseListener(BaiduInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static String getNoAdTag(BaiduInterstitialAdapter adapter) {
        return adapter.tag;
    }

    /**
     * destroyAfterFailure and destroyAfterNoAd both call afterLoadFailure, and notifyAdFailed and
     * notifyNoAd both call recordLoadFailure, so onAdFailed and onNoAd end the load in the same
     * way.
     */
    public static void destroyAfterFailure(BaiduInterstitialAdapter adapter) {
        adapter.afterLoadFailure();
    }

    public static AdListener getAdLoadedListener(BaiduInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static String getCloseTag(BaiduInterstitialAdapter adapter) {
        return adapter.tag;
    }

    public static void notifyNoAd(BaiduInterstitialAdapter adapter, int code, String message) {
        adapter.recordLoadFailure(code, message);
    }

    /**
     * The primitive price from onVideoDownloadSuccess is boxed to Double here and passed on to
     * applyEcpm unchanged.
     */
    public static void reportEcpm(BaiduInterstitialAdapter adapter, Double ecpm) {
        adapter.applyEcpm(ecpm);
    }

    public static String getAdLoadedTag(BaiduInterstitialAdapter adapter) {
        return adapter.tag;
    }

    public static AdListener getExposedListenerCheck(BaiduInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static void destroyAfterNoAd(BaiduInterstitialAdapter adapter) {
        adapter.afterLoadFailure();
    }

    public static AdListener getExposedListener(BaiduInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static String getLpClosedTag(BaiduInterstitialAdapter adapter) {
        return adapter.tag;
    }

    public static String getExposedTag(BaiduInterstitialAdapter adapter) {
        return adapter.tag;
    }

    public static AdListener getLoadListener(BaiduInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static String getVideoSuccessTag(BaiduInterstitialAdapter adapter) {
        return adapter.tag;
    }

    public static String getCacheSuccessTag(BaiduInterstitialAdapter adapter) {
        return adapter.tag;
    }

    public static String getCacheFailTag(BaiduInterstitialAdapter adapter) {
        return adapter.tag;
    }

    public static AdListener getCloseListenerCheck(BaiduInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static void notifyAdFailed(BaiduInterstitialAdapter adapter, int code, String message) {
        adapter.recordLoadFailure(code, message);
    }

    public static ExpressInterstitialAd getExpressAd(BaiduInterstitialAdapter adapter) {
        return adapter.interstitialAd;
    }

    public static AdListener getClickListenerCallback(BaiduInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getClickListener(BaiduInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    @Override
    public void loadAd() {
        // A new SDK object is made on every call and replaces any earlier one in the field.
        interstitialAd = new ExpressInterstitialAd(context, unitId);
        interstitialAd.setAppSid(AppInitializer.getConfig().getSyncTime());
        // The listener and the request parameters are set before load() at the end of this method,
        // so the SDK has both when it starts loading.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdFailed(int code, String message) {
                LogHelper.logInfo(getFailedTag(BaiduInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failure code and message are recorded before afterLoadFailure runs, so the
                // cleanup sees the failure already stored.
                notifyAdFailed(BaiduInterstitialAdapter.this,code, message);
                destroyAfterFailure(BaiduInterstitialAdapter.this);
            }

            @Override
            public void onAdCacheSuccess() {
                LogHelper.logInfo(getCacheSuccessTag(BaiduInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdCacheFailed() {
                LogHelper.logInfo(getCacheFailTag(BaiduInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                LogHelper.logInfo(getClickTag(BaiduInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adListener may be null, so each forwarding callback checks it first and then
                // only logs when there is no listener.
                if(getClickListener(BaiduInterstitialAdapter.this) != null){
                    getClickListenerCallback(BaiduInterstitialAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                LogHelper.logInfo(getCloseTag(BaiduInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(getCloseListenerCheck(BaiduInterstitialAdapter.this) != null){
                    getCloseListener(BaiduInterstitialAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onADExposed() {
                LogHelper.logInfo(getExposedTag(BaiduInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(getExposedListenerCheck(BaiduInterstitialAdapter.this) != null){
                    // Exposure is forwarded as onAdRequested; the listener has no separate
                    // exposure callback.
                    getExposedListener(BaiduInterstitialAdapter.this).onAdRequested();
                }
            }

            @Override
            public void onADExposureFailed() {
                // A failed exposure goes through reportError with -100, the same code showAd uses
                // when the ad is not ready.
                reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded() {
                // This only logs; onVideoDownloadSuccess is where the loaded signal is sent.
                LogHelper.logInfo(getAdLoadedTag(BaiduInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                LogHelper.logInfo(getLpClosedTag(BaiduInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAd(int code, String message) {
                LogHelper.logInfo(getNoAdTag(BaiduInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyNoAd(BaiduInterstitialAdapter.this,code, message);
                destroyAfterNoAd(BaiduInterstitialAdapter.this);
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                // For server bidding, the SDK's eCPM level is parsed by parseRatio and applied
                // before onAdLoaded, so the price is set by the time the listener hears the load
                // finished.
                if (isServerBidding()) {
                    double price = parseRatio(getExpressAd(BaiduInterstitialAdapter.this).getECPMLevel());
                    reportEcpm(BaiduInterstitialAdapter.this,price);
                }
                // Without a listener the success is neither logged nor signalled. The eCPM above
                // is still applied.
                if (getLoadListener(BaiduInterstitialAdapter.this) != null) {
                    LogHelper.logInfo(getVideoSuccessTag(BaiduInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getAdLoadedListener(BaiduInterstitialAdapter.this).onAdLoaded();
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                LogHelper.logInfo(getVideoFailTag(BaiduInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // The parameters come from the base builder and must be set before load() for this request
        // to use them.
        interstitialAd.setRequestParameters(buildRequestParameters().build());
        interstitialAd.load();
    }

    @Override
    public AdSourceType getAdSourceType(){
        // Marks this loader's source type as interaction.
        return AdSourceType.INTERACTION;
    }

    @Override
    public void showAd(Activity activity) {
        ExpressInterstitialAd interstitialAd = this.interstitialAd;
        // isReady guards against showing before the SDK has finished loading. A missing or unready
        // ad is reported with error -100 instead of being shown.
        if (interstitialAd != null && interstitialAd.isReady()) {
            this.interstitialAd.show(activity);
        } else {
            reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void reportBiddingFailure(AdLoader winner) {
        // The base class handles the loss first. The SDK is told only if an ad object exists, that
        // is, only after loadAd has run.
        super.reportBiddingFailure(winner);
        if (interstitialAd != null) {
            // The price string from describeRatio and the winner map from buildLoaderInfo are
            // logged along with the controller's unit id and this unitId, then passed to
            // biddingFail.
            String ecpm = describeRatio();
            HashMap map = buildLoaderInfo(winner);
            LogHelper.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            interstitialAd.biddingFail(ecpm, map);
        }
    }

    @Override
    public boolean canLoad() {
        // Adds no condition of its own; the base class decides.
        return super.canLoad();
    }

    // Reads the SDK's internal ad object through reflection.
    @Override
    public Object createSource() throws Throwable {
        // Reads a field of interstitialAd, then a field of that value. Any reflection error,
        // including one from a null ad before loadAd, is thrown to the caller as the Throwable the
        // method declares.
        return ReflectUtils.reflect((Object)
                ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }
}
