/*
 * Loads one Baidu native feed ad for a placement, wraps it in a display item and reports bidding
 * results back to the Baidu SDK. The constructor binds a BaiduNativeManager to the placement ID,
 * and requestFeedAd starts a load whose results arrive through the listener callbacks. A
 * successful load stores the first response in nativeResponse and sets adItem, and a failed one
 * records the reason and notifies failure. showAd, reportBiddingFailure and createSource all read
 * nativeResponse, so they only act on an ad after a successful load has set it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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
 * Builds on BaseAdLoader and uses its shared state (context, listener, logTag, placementId,
 * adItem, showState) instead of holding its own copies.
 */
public class BaiduFeedAd extends BaseAdLoader {

    /**
     * Created once in the constructor and reused by every requestFeedAd call on this loader.
     */
    private BaiduNativeManager baiduNativeManager;

    /**
     * Holds the first response of the latest successful load and stays null until one arrives;
     * bidding reports, the success callback in showAd and createSource all read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdController3 adController,
                       PositionConfigBean.PositionConfigItem positionConfigItem,
                       AdListener listener, PanelState panelState, String placementId) {
        super(context, adController, positionConfigItem, listener, panelState, placementId);
        // Reads this.placementId, the field the base constructor just stored, so the manager
        // targets the same placement the base class reports on.
        baiduNativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public void requestFeedAd() {
        long startTime = System.currentTimeMillis();
        // The app SID is set on the manager before each load, so the value from the current
        // AppInitializer config applies to every request.
        RequestParameters parameters = buildRequestParameters().build();
        baiduNativeManager.setAppSid(AppInitializer.getConfig().getSyncTime());
        // Results come back only through this listener; requestFeedAd itself never sets adItem or
        // notifies the listener.
        baiduNativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                // Closing the landing page only logs here and changes no loader state.
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684473L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Builds the failure reason from the SDK error code and message, then takes the
                // same record-and-notify path as onNoAd.
                String reason = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +reason);
                recordError(reason);

                notifyFailure();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684473L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load, and the early return keeps
                // list.get(0) from running on an empty list.
                if (list == null || list.size() == 0) {
                    String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                    recordError(reason);
                    notifyFailure();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684473L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used, and any extra responses in the list are
                // ignored.
                nativeResponse = list.get(0);
                // Under server bidding, the price comes from parsing the response's ECPM level and
                // is applied before onAdLoaded, so the price is already set when the listener
                // hears of the load.
                if (isServerBidding()) {
                    double price = parseRatio(nativeResponse.getECPMLevel());
                    applyPrice(price);
                }
                // style type 37: video template, rendered with the activity-bound ad
                if (nativeResponse.getStyleType() == 37) {
                    LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The video-template wrapper also gets the context, which showAd later
                    // replaces with the showing activity, and its video material starts preloading
                    // right away.
                    adItem = new BaiduNativeAd2(context, nativeResponse, listener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Every other style type uses the wrapper that takes no context.
                    adItem = new BaiduNativeAd(nativeResponse, listener);
                }
                // onAdLoaded is sent only after adItem is assigned, so a listener that shows the
                // ad at once finds the item ready, and a null listener is skipped.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684473L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                // Has the same effect as onNativeFail: the reason holds the code and message, and
                // it is recorded before failure is notified.
                long startTime = System.currentTimeMillis();
                String reason = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +reason);
                recordError(reason);

                notifyFailure();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684473L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // A failed video download only logs, and it does not undo a load already reported
                // through onAdLoaded.
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684473L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // A successful video download also only logs, because the load was already
                // reported in onNativeLoad.
                long startTime = System.currentTimeMillis();
                LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684473L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFailure(AdLoader biddingLoader) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingFailure(biddingLoader);
        if (nativeResponse != null) {
            String ratio = describeRatio();
            HashMap loaderInfo = buildLoaderInfo(biddingLoader);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo.toString());
            nativeResponse.biddingFail(ratio, loaderInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adItem != null) {
            if (adItem instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adItem).setContext(activity);
            }
            // Wraps the existing listener so it still receives every event, and adds
            // bidding-success reporting when the ad is requested.
            adItem.setCallback(new CompositeAdListener(listener, null) {
                @Override
                public void onAdRequested() {
                    long startTime = System.currentTimeMillis();
                    // super runs first so the wrapped listener is notified before the SDK learns
                    // of the win, and the win is reported with the same ECPM level that was
                    // applied as the price in onNativeLoad.
                    super.onAdRequested();
                    if (BaiduFeedAd.this.isServerBidding() && nativeResponse != null) {
                        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getController().fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684482L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // showState is set and performShow is called even when adItem is null, leaving the base
        // class to handle a show with no loaded item.
        showState = 2;
        performShow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        boolean canLoad = super.canLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canLoad;
    }

    @Override
    public Object createSource() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object source = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684480L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }
}
