/*
 * Loads one feed ad through the native manager, keeps the first returned response, wraps it as the
 * item to display, and reports bid results back through that same response. loadAd must run first:
 * its success callback fills nativeResponse and adItem, which showAd, reportBiddingFailure and
 * createSource then read. A failure callback, a no-ad callback or an empty list records an error
 * and calls notifyLoadFailed. When server bidding is on, the price comes from the response's ECPM
 * level, and a win is reported once the shown ad fires onAdRequested.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd5 extends BaseAdLoader {
    /**
     * Built once per loader with the inherited baiduPosId, so each instance requests a single
     * placement.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad gets a non-empty list, which is why later methods check it
     * before use.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd5(
            Context context,
            AdController3 controller,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener listener,
            PanelState panelState,
            String logTag
    ) {
        super(context, controller, configItem, listener, panelState, logTag);
        nativeManager = new BaiduNativeManager(context, baiduPosId);
    }

    @Override
    public void loadAd() {
        final RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is set from the global config on every request, just before loading.
        nativeManager.setAppSid(AppInitializer.getConfig().getSyncTime());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int reason, String message) {
                final String errorMessage = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                recordError(errorMessage);
                notifyLoadFailed();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list goes down the same failure path as onNoAd, so callers see
                // one kind of failure.
                if (list == null || list.size() == 0) {
                    recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    return;
                }

                // Only the first response is kept and any others in the list are dropped.
                nativeResponse = list.get(0);

                // Without server bidding the ecpm is left as the base class holds it, so the
                // response's level is not used.
                if (isServerBidding()) {
                    final double ecpm = parseRatio(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }

                // The listener may be null, so the loaded notice is guarded while the ad item is
                // still created.
                adItem = new BaiduNativeAd3(context, nativeResponse, listener);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                final String errorMessage = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                recordError(errorMessage);
                notifyLoadFailed();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogHelper.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {

            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void showAd(Activity ctx) {
        if (adItem != null) {
            if (adItem instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adItem).setContext(ctx);
            }

            // The wrapped listener still gets every event; only onAdRequested adds the bid report
            // after forwarding.
            adItem.setCallback(new CompositeAdListener(listener, null) {
                @Override
                public void onAdRequested() {
                    super.onAdRequested();
                    // report the bidding win with the response's own ecpm
                    if (isServerBidding() && nativeResponse != null) {
                        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlot().getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + baiduPosId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // The win is reported at exactly the level the response offered, the same
                        // string that was parsed for setEcpm.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Runs even when adItem is null, leaving that case to showInternal.
        showInternal(ctx);
    }

    @Override
    public void reportBiddingFailure(final AdLoader winner) {
        super.reportBiddingFailure(winner);
        // A loss is reported only when a response was loaded, since nothing was bid otherwise.
        if (nativeResponse != null) {
            final String ratio = describeRatio();
            final HashMap<String, Object> loaderInfo = buildLoaderInfo(winner);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlot().getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + baiduPosId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo.toString());
            // The loss carries this loader's ratio and the winner's details built from the winning
            // loader.
            nativeResponse.biddingFail(ratio, loaderInfo);
        }
    }

    @Override
    public boolean isValid() {
        // No checks are added beyond the base class.
        return super.isValid();
    }

    @Override
    public Object createSource() throws Throwable {
        // Reads a field of the loaded response by reflection; any reflection failure propagates to
        // the caller through the declared Throwable.
        return ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }
}
