/*
 * Adapts the Baidu native feed SDK to this ad loader framework. The constructor binds a
 * BaiduNativeManager to the inherited placement id, and loadAd requests a feed ad and routes the
 * SDK callbacks into the loader's error message, failure handling, eCPM and listener. On a
 * non-empty load the first NativeResponse is stored and wrapped in a BaiduNativeAd3 as adItem.
 * showAd later hands that item the activity and a listener that reports a bidding win when the ad
 * is requested, while reportBiddingFail tells the stored response it lost. The static helpers give
 * the anonymous listeners access to the instance's inherited fields and setters; nativeResponse
 * and adItem stay unset until a load returns ads.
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

public class BaiduFeedAd2 extends BaseAdLoader {
    /**
     * Created once in the constructor and reused by every loadAd call, so the placement id it
     * carries is the one known at construction.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First ad of the latest non-empty load, replaced on each such load and null before one. It is
     * read by the show listener, by reportBiddingFail and by createSource.
     */
    private NativeResponse nativeResponse;
    /**
     * Static accessor so the show listener in showAd can read the inherited placementId field
     * through the class.
     */
    public static String getPlacementId(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String placementId = baiduFeedAd2.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns the inherited callback field. onLpClosed null-checks through getAdCloseListener and
     * calls through this one; this works because both read the same field.
     */
    public static AdListener getAdClosedListener(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd2.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same callback field as the other listener accessors; onNativeLoad calls onAdLoaded through
     * it after getAdNotifyListener has checked it for null.
     */
    public static AdListener getAdLoadedListener(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd2.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the combined code-and-message text from onNativeFail as the loader's error message
     * before the failure is handled.
     */
    public static void recordFailure(BaiduFeedAd2 baiduFeedAd2, String message) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited logTag; the separate tag accessors all return this one field and
     * differ only in which callback uses them.
     */
    public static String getFailLogTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduFeedAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Runs the inherited failure path when the SDK reports a load with a null or empty list.
     */
    public static void handleEmptyLoad(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the callback that is handed to BaiduNativeAd3 when the loaded response is wrapped.
     */
    public static AdListener getAdBidListener(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd2.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Records the error message for the empty-list case in onNativeLoad.
     */
    public static void recordNoFillReason(BaiduFeedAd2 baiduFeedAd2, String message) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadLogTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduFeedAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getVideoFailLogTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduFeedAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getNoAdLogTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduFeedAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Runs the inherited failure path after onNativeFail has recorded its message.
     */
    public static void handleNativeFail(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the inherited failure path after onNoAd has recorded its message.
     */
    public static void handleNoAdResult(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getShowLogTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduFeedAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Records the combined code-and-message text from onNoAd.
     */
    public static void recordNoAdReason(BaiduFeedAd2 baiduFeedAd2, String message) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCloseLogTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduFeedAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener getAdCloseListener(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd2.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes the private nativeResponse field and returns the same value; onNativeLoad ignores the
     * return.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 baiduFeedAd2, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Passes the parsed eCPM to the inherited updateEcpm; it is only called when the loader is
     * server bidding.
     */
    public static void setEcpm(BaiduFeedAd2 baiduFeedAd2, Double ecpm) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.updateEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getAdNotifyListener(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd2.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the wrapped ad as the inherited adItem that showAd later configures, and returns it.
     */
    public static BaseAdLoader2 setBidResult(BaiduFeedAd2 baiduFeedAd2, BaseAdLoader2 adItem) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.adItem = adItem;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItem;
    }

    public static String getVideoSuccessLogTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduFeedAd2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the context given at construction; showAd later replaces the wrapped ad's context
     * with the showing activity.
     */
    public static Context getContext(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        Context context = baiduFeedAd2.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd2.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Takes the same arguments as the base loader and forwards them unchanged.
     */
    public BaiduFeedAd2(
            Context context,
            AdController3 adController,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener adListener,
            PanelState panelState,
            String sessionId) {
        // super must run first because it sets placementId, which the next line reads.
        super(context, adController, positionConfigItem, adListener, panelState, sessionId);
        // The manager is bound to the placement id at this point, so a later change to placementId
        // does not reach it.
        this.nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Request parameters come from the inherited builder and are rebuilt on every load.
        RequestParameters parameters = buildRequestParameters().build();
        // The app sid is read from the AppInitializer config on each load rather than once at
        // construction.
        this.nativeManager.setAppSid(AppInitializer.getConfig().getSyncTime());
        // Results arrive only through the listener below: one load yields onNativeLoad,
        // onNativeFail or onNoAd, plus video download callbacks.
        this.nativeManager.loadFeedAd(
                parameters,
                new BaiduNativeManager.FeedAdListener() {
                    @Override
                    public void onLpClosed() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.logInfo(BaiduFeedAd2.getCloseLogTag(BaiduFeedAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The callback may be null, in which case the close is only logged.
                        if (BaiduFeedAd2.getAdCloseListener(BaiduFeedAd2.this) != null) {
                            BaiduFeedAd2.getAdClosedListener(BaiduFeedAd2.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753684472L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onNativeFail(int code, String message) {
                        long startTime = System.currentTimeMillis();
                        // Builds the error text as the numeric code, a separator, then the SDK
                        // message; for code 40 and message "x" it is "40", the separator, then
                        // "x".
                        String errorMsg =
                                code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message;
                        LogHelper.logError(BaiduFeedAd2.getFailLogTag(BaiduFeedAd2.this),
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg);
                        // The message is recorded before the failure handler runs, so it is
                        // already set when onLoadFailed executes.
                        BaiduFeedAd2.recordFailure(
                                BaiduFeedAd2.this, errorMsg);
                        BaiduFeedAd2.handleNativeFail(BaiduFeedAd2.this);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753684472L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onNativeLoad(List<NativeResponse> list) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.logInfo(BaiduFeedAd2.getLoadLogTag(BaiduFeedAd2.this),
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
                        // A null list and an empty list both fall through to the no-fill path
                        // below.
                        if (list != null && list.size() != 0) {
                            // Only the first response is kept; any further responses in the list
                            // are dropped.
                            BaiduFeedAd2.setNativeResponse(
                                    BaiduFeedAd2.this, list.get(0));
                            // For server bidding the response's ECPM level string goes through
                            // parseRatio and becomes the loader's eCPM; otherwise the eCPM is left
                            // as it was.
                            if (BaiduFeedAd2.this.isServerBidding()) {
                                BaiduFeedAd2.setEcpm(
                                        BaiduFeedAd2.this,
                                        Double.valueOf(
                                                BaiduFeedAd2.this.parseRatio(
                                                        BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel())));
                            }
                            // The wrapper gets the construction context, the stored response and
                            // the loader's callback; adItem stays unset if the load never
                            // succeeds.
                            BaiduFeedAd2.setBidResult(
                                    BaiduFeedAd2.this,
                                    new BaiduNativeAd3(
                                            BaiduFeedAd2.getContext(BaiduFeedAd2.this),
                                            BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this),
                                            BaiduFeedAd2.getAdBidListener(BaiduFeedAd2.this)));
                            // onAdLoaded fires only after nativeResponse, eCPM and adItem are set,
                            // so listeners that react to it can use them.
                            if (BaiduFeedAd2.getAdNotifyListener(BaiduFeedAd2.this) != null) {
                                BaiduFeedAd2.getAdLoadedListener(BaiduFeedAd2.this).onAdLoaded();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1713753684472L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Returning here keeps the success path from also running the no-fill
                            // handling below.
                            return;
                        }
                        // The no-fill path records its message before the failure handler runs, in
                        // the same order as the other failure callbacks.
                        BaiduFeedAd2.recordNoFillReason(
                                BaiduFeedAd2.this, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        BaiduFeedAd2.handleEmptyLoad(BaiduFeedAd2.this);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753684472L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onNoAd(int code, String message) {
                        long startTime = System.currentTimeMillis();
                        // Formats the error the same way as onNativeFail: code, separator,
                        // message.
                        String errorMsg =
                                code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message;
                        LogHelper.logError(BaiduFeedAd2.getNoAdLogTag(BaiduFeedAd2.this),
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg);
                        BaiduFeedAd2.recordNoAdReason(
                                BaiduFeedAd2.this, errorMsg);
                        // A no-ad result takes the same inherited failure path as a native
                        // failure.
                        BaiduFeedAd2.handleNoAdResult(BaiduFeedAd2.this);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753684472L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        long startTime = System.currentTimeMillis();
                        // A failed video download is only logged; the load result already
                        // delivered is left unchanged.
                        LogHelper.logError(BaiduFeedAd2.getVideoFailLogTag(BaiduFeedAd2.this),
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753684472L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        long startTime = System.currentTimeMillis();
                        // A successful video download is only logged and changes no loader state.
                        LogHelper.logInfo(BaiduFeedAd2.getVideoSuccessLogTag(BaiduFeedAd2.this),
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753684472L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The base loader's handling runs before the SDK is told about the loss.
        super.reportBiddingFail(adLoader);
        // Without a stored response nothing was loaded, so there is nothing to notify the SDK
        // about.
        if (this.nativeResponse != null) {
            // The ratio string is computed once and used both in the log line and in the SDK call,
            // so the two always match.
            String ratio = describeRatio();
            // Loader info is built from the adLoader passed in and sent to the SDK with the ratio.
            HashMap loaderInfo = buildLoaderInfo(adLoader);
            LogHelper.logDebug(
                    this.logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {})
                            + getController().fetchUnitId()
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + this.placementId
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + ratio
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + loaderInfo.toString());
            // Reports the lost bid to the Baidu response with the same ratio and map that were
            // just logged.
            this.nativeResponse.biddingFail(ratio, loaderInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This loader always reports itself as a FEED source.
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // adItem is only set by a non-empty load; when it is null the show state and performShow
        // below still run.
        if (this.adItem != null) {
            BaseAdLoader2 adItem = this.adItem;
            // A BaiduNativeAd3 gets the showing activity as its context in place of the one given
            // at construction.
            if (adItem instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adItem).setContext(activity);
            }
            // Replaces the item's listener with a CompositeAdListener around this loader's
            // callback, so that the ad request can trigger the bidding-win report.
            this.adItem.setCallback(
                    new CompositeAdListener(this.callback, null) {
                        @Override
                        public void onAdRequested() {
                            long startTime = System.currentTimeMillis();
                            // The composite's own onAdRequested runs before the bidding win is
                            // reported.
                            super.onAdRequested();
                            // A win is reported only for server bidding and only when a response
                            // was stored; the response's own ECPM level is sent back as the
                            // winning price.
                            if (BaiduFeedAd2.this.isServerBidding()
                                    && BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this) != null) {
                                LogHelper.logDebug(BaiduFeedAd2.getShowLogTag(BaiduFeedAd2.this),
                                        StringDecoder.decode(new byte[] {}, new byte[] {})
                                                + BaiduFeedAd2.this.getController().fetchUnitId()
                                                + StringDecoder.decode(new byte[] {}, new byte[] {})
                                                + BaiduFeedAd2.getPlacementId(BaiduFeedAd2.this)
                                                + StringDecoder.decode(new byte[] {}, new byte[] {})
                                                + BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                                BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this)
                                        .biddingSuccess(
                                                BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1713753684476L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        }
        // showState is set to 2 before performShow runs, so code reached from performShow sees the
        // new state.
        this.showState = 2;
        performShow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        // Adds no checks of its own; the answer is the base loader's.
        boolean canLoad = super.canLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canLoad;
    }

    @Override
    public Object createSource() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a named field of the stored response through ReflectUtils; if the field is missing
        // or cannot be read, the failure surfaces through the declared Throwable.
        Object source = ReflectUtils.reflect(this.nativeResponse)
                .field(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

}
