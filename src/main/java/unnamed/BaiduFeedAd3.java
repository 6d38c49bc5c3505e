/*
 * Adapts the Baidu native SDK's feed-ad loading and bidding callbacks to the app's shared
 * ad-loader base class. loadFeedAd builds request parameters, sets the app sid and starts an
 * asynchronous feed request. The SDK then calls back: a non-empty result keeps the first
 * NativeResponse, may report its eCPM, wraps it in a BaiduNativeAd3 stored as adItem, and signals
 * onAdLoaded; failure, no-ad and empty results record an error string and notify failure.
 * showFeedAd later binds that adItem to an Activity and reports a won bid when it is requested,
 * while reportBiddingFail reports a lost one. The static accessors let the anonymous callbacks
 * read and write this loader's inherited fields.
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

/**
 * One instance handles a single request and show cycle; nativeResponse and adItem stay empty until
 * a successful onNativeLoad fills them.
 */
public class BaiduFeedAd3 extends BaseAdLoader {

    /**
     * Built once in the constructor and reused for every loadFeedAd call on this instance.
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * The single response kept from the last successful load; it stays null after a failed or
     * empty load, which the bidding paths check before using it.
     */
    private NativeResponse nativeResponse;

    /**
     * All parameters go unchanged to the base class, which holds context, listener, appId and
     * placementKey for the methods below.
     */
    public BaiduFeedAd3(Context context, AdController3 adController, PositionConfigBean.PositionConfigItem adConfig,
                        AdListener listener, PanelState startSource, String placementId) {
        super(context, adController, adConfig, listener, startSource, placementId);
        // Reads appId after super() has run, so it sees whatever the base constructor assigned.
        baiduNativeManager = new BaiduNativeManager(context, appId);
    }

    /**
     * Always reports FEED, whatever the state of the loader.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Returns as soon as the request is queued; the result arrives only through the listener
     * methods below, so callers must not expect adItem to be set when this returns.
     */
    @Override
    public void loadFeedAd() {
        long l = System.currentTimeMillis();
        // Takes the base class's request builder as is and adds no extra options.
        RequestParameters parameters = buildRequestParameters().build();
        // Sets the app sid before every request from the value AppInitializer's config returns at
        // that moment, so a changed config applies to the next load.
        baiduNativeManager.setAppSid(AppInitializer.getConfig().getSyncTime());
        baiduNativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            // Success path with a strict order: the response is stored first because the eCPM
            // report and the BaiduNativeAd3 built below both read it back through
            // getNativeResponse.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long l = System.currentTimeMillis();
                LogHelper.logInfo(BaiduFeedAd3.getPlacementId(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list both count as failure: the error is recorded and
                // the failure is notified, and adItem is left untouched.
                if (list == null || list.size() == 0) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    setEmptyResponseError(BaiduFeedAd3.this, message);
                    notifyLoadFailed(BaiduFeedAd3.this);
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 <= 1713753684473L) {
                        return;
                    }
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first response is kept; any further entries in the list are dropped.
                BaiduFeedAd3.setNativeResponse(BaiduFeedAd3.this, list.get(0));
                // The price is reported only for server bidding, converted by parseRatio from the
                // SDK's eCPM level string.
                if (BaiduFeedAd3.this.isServerBidding()) {
                    double price = parseRatio(BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    reportEcpmPrice(BaiduFeedAd3.this, price);
                }
                // Wraps the response together with the base context and listener; adItem must be
                // set before onAdLoaded so a listener that shows the ad at once finds it.
                BaiduFeedAd3.setBiddingAd(BaiduFeedAd3.this, new BaiduNativeAd3(BaiduFeedAd3.getContext(BaiduFeedAd3.this), BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this), BaiduFeedAd3.getListener(BaiduFeedAd3.this)));
                // The null check and the onAdLoaded call go through two accessors that both read
                // the same listener field.
                if (BaiduFeedAd3.getAdListener(BaiduFeedAd3.this) != null) {
                    BaiduFeedAd3.getLoadListener(BaiduFeedAd3.this).onAdLoaded();
                }
                long l3 = System.currentTimeMillis() - l;
                if (l3 <= 1713753684473L) {
                    return;
                }
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // A request error from the SDK: the code and message are joined into one string,
            // recorded as the load error, and failure is signalled through notifyFailure.
            @Override
            public void onNativeFail(int code, String message) {
                long l = System.currentTimeMillis();
                // Example of the joined string: code 40 and message "timeout" give "40", then the
                // separator, then "timeout".
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.logErrorNoFile(BaiduFeedAd3.getPlacementKey(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                error);
                BaiduFeedAd3.setLoadError(BaiduFeedAd3.this, error);
                BaiduFeedAd3.notifyFeedFailed(BaiduFeedAd3.this);
                long l2 = System.currentTimeMillis() - l;
                if (l2 <= 1713753684473L) {
                    return;
                }
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Handled the same way as onNativeFail, so callers see no difference between "no fill"
            // and a request error beyond the recorded text.
            @Override
            public void onNoAd(int code, String message) {
                long l = System.currentTimeMillis();
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.logErrorNoFile(BaiduFeedAd3.getSlotId(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                error);
                BaiduFeedAd3.setNoAdError(BaiduFeedAd3.this, error);
                BaiduFeedAd3.notifyNoAdFailed(BaiduFeedAd3.this);
                long l2 = System.currentTimeMillis() - l;
                if (l2 <= 1713753684473L) {
                    return;
                }
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Video download results only write a log line; they do not change load state or
            // notify the listener.
            @Override
            public void onVideoDownloadFailed() {
                long l = System.currentTimeMillis();
                LogHelper.logErrorNoFile(BaiduFeedAd3.getAdSlotKey(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 <= 1713753684473L) {
                    return;
                }
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                long l = System.currentTimeMillis();
                LogHelper.logInfo(BaiduFeedAd3.getAdSlotId(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 <= 1713753684473L) {
                    return;
                }
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Closing a landing page triggers no action here.
            @Override
            public void onLpClosed() {
                long l = System.currentTimeMillis();
                long l2 = System.currentTimeMillis() - l;
                if (l2 <= 1713753684473L) {
                    return;
                }
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1713753684473L) {
            return;
        }
        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds nothing to the base class rule and returns its answer unchanged.
     */
    @Override
    public boolean canLoad() {
        long l = System.currentTimeMillis();
        boolean canLoad = super.canLoad();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canLoad;
    }

    /**
     * Reads a field of the stored SDK response by reflection; it relies on a prior successful
     * load, and any reflection failure propagates as the declared Throwable.
     */
    @Override
    public Object createSource() throws Throwable {
        long l = System.currentTimeMillis();
        // nativeResponse is set only in onNativeLoad, so calling this before a successful load
        // passes null to ReflectUtils.
        ReflectUtils reflect = ReflectUtils.reflect(nativeResponse);
        Object object = reflect.field(StringDecoder.decode(new byte[]{},
                new byte[]{})).get();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * May run on an instance that never loaded: with a null adItem the context swap and callback
     * wrapping are skipped, but performShow still runs.
     */
    @Override
    public void showFeedAd(Activity activity) {
        long l = System.currentTimeMillis();
        BaseAdLoader2 item = adItem;
        if (item != null) {
            // The ad was built with the loader's context; the showing Activity replaces it here,
            // but only when the item is a BaiduNativeAd3.
            if (item instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) item).setContext(activity);
            }
            // Wraps the base listener so its callbacks still fire and adds bidding work to
            // onAdRequested.
            adItem.setCallback(new CompositeAdListener(listener, null) {
                @Override
                public void onAdRequested() {
                    long l = System.currentTimeMillis();
                    super.onAdRequested();
                    // super.onAdRequested runs first, so the listener is notified even when the
                    // bidding branch is skipped.
                    if (BaiduFeedAd3.this.isServerBidding() && BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this) != null) {
                        LogHelper.logDebug(BaiduFeedAd3.getSlotKey(BaiduFeedAd3.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.getAdItem().getAdId() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.getAppId(BaiduFeedAd3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        // Reports the win at the response's own eCPM level, the same value that
                        // was reported when the ad loaded.
                        BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).biddingSuccess(BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    }
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 <= 1713753684478L) {
                        return;
                    }
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        // Hands off to the base class display logic after the callback is installed, so the
        // wrapped listener sees the show events.
        performShow();
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1713753684473L) {
            return;
        }
        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The base class handles its own part of the loss first; the SDK loss report is sent only if a
     * response was kept.
     */
    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        super.reportBiddingFail(adLoader);
        if (nativeResponse != null) {
            // The price string comes from describeRatio and the extra details from buildLoaderInfo
            // for the winning loader, and the same two values are logged and sent.
            String price = describeRatio();
            HashMap<String, Object> info = buildLoaderInfo(adLoader);
            LogHelper.logDebug(placementKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdItem().getAdId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString());
            // Passes the price and the info map to the SDK so it learns this response lost the
            // auction.
            nativeResponse.biddingFail(price, info);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 <= 1713753684473L) {
            return;
        }
        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the response field for the anonymous listener and returns the same value it was
     * given.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 baiduFeedAd3, NativeResponse nativeResponse) {
        long l = System.currentTimeMillis();
        baiduFeedAd3.nativeResponse = nativeResponse;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Several accessors below (getPlacementKey, getSlotKey, getPlacementId, getAdSlotKey,
     * getAdSlotId, getSlotId) all return the same placementKey field, so log tags in every
     * callback are identical.
     */
    public static String getPlacementKey(BaiduFeedAd3 baiduFeedAd3) {
        long l = System.currentTimeMillis();
        String placementKey = baiduFeedAd3.placementKey;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementKey;
    }

    /**
     * notifyNoAdFailed, notifyFeedFailed and notifyLoadFailed all call the same notifyFailure, so
     * the three failure paths reach the listener in the same way.
     */
    public static void notifyNoAdFailed(BaiduFeedAd3 baiduFeedAd3) {
        long l = System.currentTimeMillis();
        baiduFeedAd3.notifyFailure();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader's base context; showFeedAd later replaces it on the built ad with an
     * Activity.
     */
    public static Context getContext(BaiduFeedAd3 baiduFeedAd3) {
        long l = System.currentTimeMillis();
        Context context = baiduFeedAd3.context;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static String getSlotKey(BaiduFeedAd3 baiduFeedAd3) {
        long l = System.currentTimeMillis();
        String placementKey = baiduFeedAd3.placementKey;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementKey;
    }

    public static String getPlacementId(BaiduFeedAd3 baiduFeedAd3) {
        long l = System.currentTimeMillis();
        String placementKey = baiduFeedAd3.placementKey;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementKey;
    }

    /**
     * Stores the wrapped ad in the inherited adItem field that showFeedAd and getAdItem read, and
     * returns the same value.
     */
    public static BaseAdLoader2 setBiddingAd(BaiduFeedAd3 baiduFeedAd3, BaseAdLoader2 adItem) {
        long l = System.currentTimeMillis();
        baiduFeedAd3.adItem = adItem;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItem;
    }

    public static String getAdSlotKey(BaiduFeedAd3 baiduFeedAd3) {
        long l = System.currentTimeMillis();
        String placementKey = baiduFeedAd3.placementKey;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementKey;
    }

    public static void notifyFeedFailed(BaiduFeedAd3 baiduFeedAd3) {
        long l = System.currentTimeMillis();
        baiduFeedAd3.notifyFailure();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAppId(BaiduFeedAd3 baiduFeedAd3) {
        long l = System.currentTimeMillis();
        String appId = baiduFeedAd3.appId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * May return null before a load succeeds; the callers in onAdRequested and reportBiddingFail
     * check for that first.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 baiduFeedAd3) {
        long l = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd3.nativeResponse;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * setEmptyResponseError, setNoAdError and setLoadError all call recordError, so the stored
     * text alone shows which failure path ran.
     */
    public static void setEmptyResponseError(BaiduFeedAd3 baiduFeedAd3, String error) {
        long l = System.currentTimeMillis();
        baiduFeedAd3.recordError(error);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyLoadFailed(BaiduFeedAd3 baiduFeedAd3) {
        long l = System.currentTimeMillis();
        baiduFeedAd3.notifyFailure();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setNoAdError(BaiduFeedAd3 baiduFeedAd3, String error) {
        long l = System.currentTimeMillis();
        baiduFeedAd3.recordError(error);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdSlotId(BaiduFeedAd3 baiduFeedAd3) {
        long l = System.currentTimeMillis();
        String placementKey = baiduFeedAd3.placementKey;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementKey;
    }

    /**
     * getListener, getLoadListener and getAdListener all return the same listener field passed to
     * the constructor.
     */
    public static AdListener getListener(BaiduFeedAd3 baiduFeedAd3) {
        long l = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd3.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getLoadListener(BaiduFeedAd3 baiduFeedAd3) {
        long l = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd3.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getSlotId(BaiduFeedAd3 baiduFeedAd3) {
        long l = System.currentTimeMillis();
        String placementKey = baiduFeedAd3.placementKey;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementKey;
    }

    public static void setLoadError(BaiduFeedAd3 baiduFeedAd3, String error) {
        long l = System.currentTimeMillis();
        baiduFeedAd3.recordError(error);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The primitive price from parseRatio is boxed to Double here before reportEcpm receives it.
     */
    public static void reportEcpmPrice(BaiduFeedAd3 baiduFeedAd3, Double ecpm) {
        long l = System.currentTimeMillis();
        baiduFeedAd3.reportEcpm(ecpm);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getAdListener(BaiduFeedAd3 baiduFeedAd3) {
        long l = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd3.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713753684473L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
