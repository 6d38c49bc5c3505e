/*
 * Loads one native feed ad through the Baidu SDK, wraps it in a display holder and reports bidding
 * outcomes back to the SDK. loadAd sizes the request from the panel container. The SDK listener
 * then keeps the first response in feedResponse, puts either a video holder (BaiduNativeAd2) or a
 * plain holder (BaiduNativeAd) into the inherited adItem, and signals success or failure to the
 * base loader. showFeedAd needs a finished load: it wraps the callback so a server-bidding win is
 * reported when the ad is requested, then shows. reportBiddingFailure and createSource also read
 * feedResponse from the last load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * The SDK listener fills feedResponse and adItem asynchronously, so both stay null until
 * onNativeLoad has run with a non-empty list.
 */
public class BaiduFeedAd4 extends BaseAdLoader {

    private BaiduNativeManager nativeManager;
    private NativeResponse feedResponse;

    public BaiduFeedAd4(
            Context context,
            AdController3 adRequestInfo,
            PositionConfigBean.PositionConfigItem adConfig,
            AdListener callback,
            PanelState panelState,
            String token) {
        super(context, adRequestInfo, adConfig, callback, panelState, token);
        // One manager is built per loader, with the token as the SDK's placement argument, and
        // every loadAd call reuses it.
        nativeManager = new BaiduNativeManager(context, this.token);
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder builder = buildRequestParameters();

        int containerWidth = 0;
        if (panelState != null) {
            ViewGroup container = panelState.getContainer();
            if (container != null) {
                containerWidth = container.getWidth();
            }
        }
        // getWidth is 0 for a container that has not been laid out yet, so a width is sent only
        // when positive and the SDK default applies otherwise.
        if (containerWidth > 0) {
            builder.setWidth(containerWidth);
        }

        nativeManager.setAppSid(AppContext.getConfig().getSyncTime());
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {

                LogHelper.logInfo(getPlacementId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load: the error message is set, load
                // failure is signalled, and the return keeps the remaining steps from running.
                if (list == null || list.size() == 0) {
                    setLoadError(BaiduFeedAd4.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyEmptyLoad(BaiduFeedAd4.this);
                    return;
                }
                // Only the first response is kept and any further entries are ignored; later steps
                // read it back through getNativeResponse.
                setNativeResponse(BaiduFeedAd4.this, list.get(0));

                // In server bidding the response's ECPM level string is turned into a number by
                // parseRatio and stored as this ad's ecpm; otherwise the ecpm is left as it was.
                if (isServerBidding()) {

                    double ratio = parseRatio(getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                    setEcpm(BaiduFeedAd4.this, ratio);
                }

                // Style 37 is a video feed; its material is preloaded.
                if (getNativeResponse(BaiduFeedAd4.this).getStyleType() == 37) {
                    LogHelper.logInfo(getLoadUnitId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The video holder also gets the context and callback. preloadVideoMaterial
                    // exists only on XAdNativeResponse, hence the cast on the next line.
                    setVideoAdHolder(BaiduFeedAd4.this, new BaiduNativeAd2(getContext(BaiduFeedAd4.this), getNativeResponse(BaiduFeedAd4.this), getAdConfig(BaiduFeedAd4.this)));

                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAd4.this)).preloadVideoMaterial();
                } else {
                    LogHelper.logInfo(getBiddingUnitId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    setNativeAdHolder(BaiduFeedAd4.this, new BaiduNativeAd(getNativeResponse(BaiduFeedAd4.this), getAdSlotConfig(BaiduFeedAd4.this)));
                }

                // adItem is already set at this point, so whatever handles onAdLoaded finds a
                // ready holder.
                if (getCallbackHolder(BaiduFeedAd4.this) != null) {
                    getAdCallback(BaiduFeedAd4.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                // The reason joins the numeric SDK code and its message. onNoAd and onNativeFail
                // end the same way, setting the error message and calling notifyLoadFailed.
                String reason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.logErrorNoFile(getTagId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                setNoAdReason(BaiduFeedAd4.this, reason);
                notifyNoAd(BaiduFeedAd4.this);
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                String reason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.logErrorNoFile(getCodeId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                setFailReason(BaiduFeedAd4.this, reason);
                notifyFailure(BaiduFeedAd4.this);
            }

            // The video download and landing page callbacks only log and change no state.
            @Override
            public void onVideoDownloadSuccess() {
                LogHelper.logInfo(getDownloadUnitId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogHelper.logInfo(getVideoUnitId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                LogHelper.logInfo(getUnitId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void reportBiddingFailure(AdLoader winNotifyReceiver) {
        super.reportBiddingFailure(winNotifyReceiver);
        // The loss is reported to the SDK only when a response was loaded; the base class is
        // notified first in every case.
        if (feedResponse != null) {
            String land = describeRatio();
            HashMap info = buildLoaderInfo(winNotifyReceiver);
            LogHelper.logDebug(unitId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdItem().getAdId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + token +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + land +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString());
            // The bid loss is sent with describeRatio's value and a map built from the loader that
            // won.
            feedResponse.biddingFail(land, info);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    /**
     * These static helpers let the anonymous listeners reach members of this object. Many are
     * aliases: every get...Id helper returns unitId, the four AdListener getters return callback,
     * all three notify helpers call notifyLoadFailed, and the three reason setters call
     * setErrorMessage.
     */
    public static void setEcpm(BaiduFeedAd4 ad, Double ratio) {
        ad.setEcpmValue(ratio);
    }

    public static void setNoAdReason(BaiduFeedAd4 ad, String s) {
        ad.setErrorMessage(s);
    }

    public static void setFailReason(BaiduFeedAd4 ad, String s) {
        ad.setErrorMessage(s);
    }

    /**
     * Returns the value just assigned, so the call can be used as an expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd4 ad, NativeResponse nativeResponse) {
        return ad.feedResponse = nativeResponse;
    }

    public static void notifyEmptyLoad(BaiduFeedAd4 ad) {
        ad.notifyLoadFailed();
    }

    public static void notifyFailure(BaiduFeedAd4 ad) {
        ad.notifyLoadFailed();
    }

    public static void notifyNoAd(BaiduFeedAd4 ad) {
        ad.notifyLoadFailed();
    }

    public static void setLoadError(BaiduFeedAd4 ad, String s) {
        ad.setErrorMessage(s);
    }

    /**
     * This and setNativeAdHolder both write adItem, so the holder stored by the last load is the
     * one shown.
     */
    public static BaseAdLoader2 setVideoAdHolder(BaiduFeedAd4 ad, BaseAdLoader2 holder) {
        return ad.adItem = holder;
    }

    public static BaseAdLoader2 setNativeAdHolder(BaiduFeedAd4 ad, BaseAdLoader2 holder) {
        return ad.adItem = holder;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd4 ad) {
        return ad.feedResponse;
    }

    public static AdListener getAdSlotConfig(BaiduFeedAd4 ad) {
        return ad.callback;
    }

    public static AdListener getAdConfig(BaiduFeedAd4 ad) {
        return ad.callback;
    }

    public static Context getContext(BaiduFeedAd4 ad) {
        return ad.context;
    }

    public static String getCodeId(BaiduFeedAd4 ad) {
        return ad.unitId;
    }

    public static String getTagId(BaiduFeedAd4 ad) {
        return ad.unitId;
    }

    public static String getPlacementId(BaiduFeedAd4 ad) {
        return ad.unitId;
    }

    public static String getUnitId(BaiduFeedAd4 ad) {
        return ad.unitId;
    }

    public static String getDownloadUnitId(BaiduFeedAd4 ad) {
        return ad.unitId;
    }

    public static AdListener getAdCallback(BaiduFeedAd4 ad) {
        return ad.callback;
    }

    public static String getVideoUnitId(BaiduFeedAd4 ad) {
        return ad.unitId;
    }

    public static AdListener getCallbackHolder(BaiduFeedAd4 ad) {
        return ad.callback;
    }

    public static String getBiddingUnitId(BaiduFeedAd4 ad) {
        return ad.unitId;
    }

    public static String getLoadUnitId(BaiduFeedAd4 ad) {
        return ad.unitId;
    }

    public static String getToken(BaiduFeedAd4 ad) {
        return ad.token;
    }

    public static String getBidUnitId(BaiduFeedAd4 ad) {
        return ad.unitId;
    }

    @Override
    public boolean canLoad() {
        return super.canLoad();
    }

    /**
     * The video holder renders with the Activity passed in here, not with the context it was built
     * with.
     */
    @Override
    public void showFeedAd(Activity activity) {
        if (adItem != null) {
            if (adItem instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adItem).setContext(activity);
            }
            // CompositeAdListener forwards events to callback through the super calls; this
            // subclass adds only the bid-win report.
            adItem.setCallback(new CompositeAdListener(callback, null) {

                @Override
                public void onAdRequested() {
                    super.onAdRequested();
                    // A win is reported only in server-bidding mode and only when a response
                    // exists, sending the same ECPM level that was parsed at load time.
                    if (BaiduFeedAd4.this.isServerBidding() && getNativeResponse(BaiduFeedAd4.this) != null) {
                        LogHelper.logDebug(getBidUnitId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd4.this.getAdItem().getAdId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getToken(BaiduFeedAd4.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd4.this).biddingSuccess(getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                    }
                }
            });
        }
        // This runs after the listener swap, so events raised from here on go through the wrapper
        // and not the bare callback.
        performShow();
    }

    @Override
    public Object createSource() throws Throwable {
        // Reads a named field of feedResponse by reflection. Any failure of the reflective lookup
        // is passed to the caller, as the throws clause allows.
        return ReflectUtils.reflect(feedResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }
}
