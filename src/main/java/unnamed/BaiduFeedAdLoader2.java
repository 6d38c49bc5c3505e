/*
 * Loads a Baidu feed ad through BaiduNativeManager and hands the result to the base loader's
 * callbacks. loadAd sizes the request to the app screen width with a 16:9 height. The anonymous
 * FeedAdListener then takes one of two paths. On failure it stores an error text and calls
 * notifyFailed. On success it keeps the first NativeResponse, records its eCPM when server bidding
 * applies, wraps it in a BaiduNativeAd2 and signals onAdLoaded. showAd relies on that stored
 * wrapper, while reportBiddingFail and the show-time callback report the auction outcome back to
 * the stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 *     desc   : 百度信息流加载
 * </pre>
 */
public class BaiduFeedAdLoader2 extends BaseAdLoader {

    /**
     * Built once in the constructor for this loader's placementId, and reused by every loadAd
     * call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list. reportBiddingFail and onAdRequested test
     * it for null before use, and createSource reads from it by reflection.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader2(
        Context context,
        AdController3 adRequestInfo,
        PositionConfigBean.PositionConfigItem positionConfigItem,
        AdListener adListener,
        PanelState adCache,
        String adTag
    ) {
        // The base constructor runs first, so placementId and the other inherited fields read by
        // the next line and by later methods are already assigned when the manager is built.
        super(context, adRequestInfo, positionConfigItem, adListener, adCache, adTag);
        nativeManager = new BaiduNativeManager(context, placementId, true);
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Height is derived from the width as screenW / (16/9), truncated to int. For a 1080 px
        // width this gives 1080 / 1.777… = 607.5, stored as 607.
        final int screenW = ScreenUtils.getAppScreenWidth();
        RequestParameters parameters = buildRequestParameters()
                .setWidth(screenW)
                .setHeight((int) (screenW / (16f / 9f)))
                .build();
        // The app sid comes from the global config and is applied to the shared manager just
        // before each request, so it is in place for this load.
        nativeManager.setAppSid(AppInitializer.getConfig().getSyncTime());
        // Results are not returned from this call. They arrive later through the listener methods
        // below, and loadAd itself returns as soon as the request is issued.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(getNativeLoadLogTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684474L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The error text is the numeric code, a separator and the SDK message. For code 1
                // and message m it is "1" + separator + m.
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.logErrorNoFile(getAdTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // The error text is stored before notifyNativeFailed, so anything that reads the
                // loader's error text on the failure notification sees this request's cause.
                setErrorMessage(BaiduFeedAdLoader2.this, errorMsg);
                notifyNativeFailed(BaiduFeedAdLoader2.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684474L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(getLoadLogTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a load failure, not a no-fill: the error text is
                // set and notifyFailed is called, and nothing is stored.
                if (null == list || list.size() == 0) {
                    setLoadErrorMessage(BaiduFeedAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed(BaiduFeedAdLoader2.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713753684474L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are dropped.
                setNativeResponse(BaiduFeedAdLoader2.this, list.get(0));
                // Under server bidding, the response's eCPM level string is converted by
                // parseRatio and recorded through recordEcpm. This happens before the wrapper is
                // built and onAdLoaded fires, so the price is known by the time listeners hear of
                // the load.
                if (BaiduFeedAdLoader2.this.isServerBidding()) {
                    double ecpm = parseRatio(getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                    reportEcpm(BaiduFeedAdLoader2.this, ecpm);
                }
                // The wrapper receives the loader's load-time context, the stored response and
                // adCallback. showAd later replaces the context and the callback on this same
                // object.
                setAdWrapper(BaiduFeedAdLoader2.this, new BaiduNativeAd2(getContext(BaiduFeedAdLoader2.this), getNativeResponse(BaiduFeedAdLoader2.this), getShowCallback(BaiduFeedAdLoader2.this)));
                ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader2.this)).preloadVideoMaterial();
                // getLoadCallback and getAdCallback both return the same adCallback field, so this
                // null check guards the onAdLoaded call that follows.
                if (getLoadCallback(BaiduFeedAdLoader2.this) != null) {
                    getAdCallback(BaiduFeedAdLoader2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684474L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {

                long currentTimeMillis = System.currentTimeMillis();
                // Built the same way as in onNativeFail: code, separator, message.
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.logErrorNoFile(getNoAdLogTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                setNoAdMessage(BaiduFeedAdLoader2.this, errorMsg);
                // notifyNoAd ends in notifyFailed, just like the other failure paths. Callers
                // therefore tell no-fill apart from an error only by the stored error text.
                notifyNoAd(BaiduFeedAdLoader2.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684474L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(getVideoLogTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684474L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(getVideoSuccessLogTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713753684474L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader winBidLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles its own bidding-failure work first. The SDK report below is sent
        // only if a response was actually loaded.
        super.reportBiddingFail(winBidLoader);
        if (nativeResponse != null) {
            // The SDK receives the ratio description from describeRatio and the winner details
            // from buildLoaderInfo. Both are also written to the debug log with the ad id and
            // placement id.
            final String bidWinConfigStr = describeRatio();
            HashMap biddingParams = buildLoaderInfo(winBidLoader);
            LogHelper.logDebug(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdItem().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidWinConfigStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingParams.toString());
            nativeResponse.biddingFail(bidWinConfigStr, biddingParams);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always FEED, whatever was loaded.
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Showing needs the cache and its container. Without them the loader sets an error text,
        // calls notifyFailed and returns before performShow.
        if (adCache == null || adCache.getContainer() == null) {
            LogHelper.logErrorNoFile(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setErrorText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyFailed();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713753684482L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When adItem is null, the context and callback setup is skipped but performShow still
        // runs.
        if (adItem != null) {
            if (adItem instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adItem).setContext(activity);
            }
            // The replacement listener forwards to adCallback (the second argument is null) and
            // adds the bidding-success report on the request event.
            adItem.setCallback(new CompositeAdListener(adCallback, null) {
                @Override
                public void onAdRequested() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The super call comes first, so the wrapped adCallback sees onAdRequested
                    // before the bid result is sent to the SDK.
                    super.onAdRequested();
                    // Bidding success is reported only under server bidding and only when a
                    // response is stored. The response's own eCPM level string is passed back as
                    // the winning price.
                    if (BaiduFeedAdLoader2.this.isServerBidding() && getNativeResponse(BaiduFeedAdLoader2.this) != null) {
                        LogHelper.logDebug(getBidLogTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader2.this.getAdItem().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFeedAdLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAdLoader2.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713753684479L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Rendering is delegated to the base class. It runs after the wrapper's context and
        // callback have been replaced, so show events use the new listener.
        performShow();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The Baidu loader adds no conditions of its own; the base class decides.
        boolean canLoad = super.canLoad();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canLoad;
    }

    @Override
    public Object createSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads one field of the stored response by reflection, with the field name supplied by
        // StringDecoder. If the response is null or the field is absent, the reflection failure
        // propagates to the caller.
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so this loader always takes part in bidding.
        return true;
    }

    /**
     * This and the static methods below give the anonymous listener classes access to the loader's
     * fields and inherited methods through an explicit instance argument.
     */
    public static Context getContext(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = baiduFeedAdLoader2.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static String getPlacementId(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = baiduFeedAdLoader2.placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * setErrorMessage, setLoadErrorMessage and setNoAdMessage all store the text through the same
     * setErrorText, so the last one called wins.
     */
    public static void setErrorMessage(BaiduFeedAdLoader2 baiduFeedAdLoader2, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.setErrorText(errorMsg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAdTag and every get…LogTag accessor return the same adTag field, so log output from all
     * callbacks carries one tag.
     */
    public static String getAdTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adTag = baiduFeedAdLoader2.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * notifyLoadFailed, notifyNativeFailed and notifyNoAd all end in the same notifyFailed call.
     */
    public static void notifyLoadFailed(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.notifyFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAdCallback, getLoadCallback and getShowCallback all read the same adCallback field. A
     * null callback is returned as null.
     */
    public static AdListener getAdCallback(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adCallback = baiduFeedAdLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static void setLoadErrorMessage(BaiduFeedAdLoader2 baiduFeedAdLoader2, String error) {
        long loadAd = System.currentTimeMillis();
        baiduFeedAdLoader2.setErrorText(error);
        long elapsed = System.currentTimeMillis() - loadAd;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadLogTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adTag = baiduFeedAdLoader2.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    public static String getVideoLogTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adTag = baiduFeedAdLoader2.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    public static String getNoAdLogTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adTag = baiduFeedAdLoader2.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    public static void notifyNativeFailed(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.notifyFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyNoAd(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.notifyFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null before the first successful load, which is why the bidding code above checks
     * the result.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAdLoader2.nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static void setNoAdMessage(BaiduFeedAdLoader2 baiduFeedAdLoader2, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.setErrorText(errorMsg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNativeLoadLogTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adTag = baiduFeedAdLoader2.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    public static String getBidLogTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adTag = baiduFeedAdLoader2.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Overwrites any earlier response. A second successful load replaces the one that bidding
     * reports refer to, and the argument is returned unchanged.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader2 baiduFeedAdLoader2, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * The primitive value from parseRatio is autoboxed into this Double and passed unchanged to
     * recordEcpm.
     */
    public static void reportEcpm(BaiduFeedAdLoader2 baiduFeedAdLoader2, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.recordEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites adItem and returns the argument. showAd uses whatever wrapper was set last.
     */
    public static BaseAdLoader2 setAdWrapper(BaiduFeedAdLoader2 baiduFeedAdLoader2, BaseAdLoader2 adItem) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.adItem = adItem;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItem;
    }

    public static String getVideoSuccessLogTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adTag = baiduFeedAdLoader2.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Used by onNativeLoad as the null guard before onAdLoaded is invoked through getAdCallback.
     */
    public static AdListener getLoadCallback(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adCallback = baiduFeedAdLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Gives the wrapper adCallback at build time; showAd later installs a CompositeAdListener on
     * that wrapper.
     */
    public static AdListener getShowCallback(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adCallback = baiduFeedAdLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }
}
