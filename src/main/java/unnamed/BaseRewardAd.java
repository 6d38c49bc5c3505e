/*
 * Loads reward-video ads through the GDT SDK and can run a server-to-server bidding round before
 * the ad is fetched. requestBuyerBid gets a buyer id from the SDK and sends it to GdtBiddingSource
 * with the request token, position and app id. The anonymous callback moves results to the main
 * thread. A usable bid goes to setupAdInfo, while an empty response, a setup exception or a
 * transport error ends bidding, reports a reason and posts status 4 to the report URL. Win and
 * loss outcomes later fill the price, token and status macros in reportKey or lossReportKey and
 * send them through AdConfigRequest. The bidding path needs sourceType 5 and a biddingMode of 1,
 * read once at construction; when isBidding is false, subclasses load directly through loadBidAd
 * or loadAd once the loader is prepared.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply loadBidAd and loadAd; this base class holds the bidding, price and session
 * reporting, Activity lookup and RewardVideoAD construction they share.
 */
public abstract class BaseRewardAd extends BaseBiddingLoader {
    // Macros in the report URLs, replaced before each report.
    private static final String TOKEN_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PRICE_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATUS_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fixed at construction from AdConfigManager. A value of 1 turns on the S2S path in
     * requestBuyerBid, sendBidRequest and onLossReported, makes isBidding true and makes
     * reportPrice take floorPrice.
     */
    public final int biddingMode;
    /**
     * Weak, so a cached Activity can be collected after it is gone; getActivity rebuilds it when
     * the reference is null or cleared.
     */
    public WeakReference<Activity> activityRef;

    public BaseRewardAd(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem configItem, AdListener listener, PanelState panelState, String positionId) {
        super(context, controller, configItem, listener, panelState, positionId);
        this.biddingMode = AdConfigManager.getInstance().getBidType();
        // Seeds activityRef from the constructor context, falling back to the top activity, so
        // later hasActivity and getActivity calls usually hit the cache.
        getActivity();
    }

    /**
     * Static bridge used by the anonymous bid callback to call finishBidding on the outer
     * instance; invokeSetupAdInfo and invokeReportMessage follow the same shape.
     */
    public static void invokeFinishBidding(BaseRewardAd ad) {
        long startTime = System.currentTimeMillis();
        ad.finishBidding();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the report request fired by sendBidRequest. It only logs, so a failed
     * report is not retried.
     */
    private void onBidError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the same report request; the response body is not read.
     */
    private void onBidReportSuccess(String response) {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the loss report fired in onLossReported; like its success partner, it
     * only logs.
     */
    private void onTokenError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Codes put into the report URL's status macro. In this class only STATUS_ONE (from
     * onWinReported) and STATUS_FOUR (from the bid failure path) are sent.
     */
    public interface BidStatus {
        int STATUS_NEGATIVE_ONE = -1;
        int STATUS_ONE = 1;
        int STATUS_TWO = 2;
        int STATUS_THREE = 3;
        int STATUS_FOUR = 4;
        int STATUS_FIVE = 5;
    }

    public static void invokeSetupAdInfo(BaseRewardAd ad, String token, Double price, String nurl, String lurl) {
        long startTime = System.currentTimeMillis();
        ad.setupAdInfo(token, price, nurl, lurl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void invokeReportMessage(BaseRewardAd ad, String reason) {
        long startTime = System.currentTimeMillis();
        ad.reportMessage(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWinReported() {
        long startTime = System.currentTimeMillis();
        // The token is the MD5 of the configured app key value and the price is winPriceCents.
        // sendBidRequest drops the report unless reportKey is set, sourceType is 5 and biddingMode
        // is 1.
        sendBidRequest(HashUtils2.md5(AppInitializer.getConfig().getAppKeyValue()), this.winPriceCents, BidStatus.STATUS_ONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        // Goes through getActivity, so a check may also refresh activityRef from the context or
        // the top activity.
        boolean hasActivity = getActivity() != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasActivity;
    }

    @Override
    public void onLossReported() {
        long startTime = System.currentTimeMillis();
        // The loss URL is sent only under the same three conditions as sendBidRequest, using
        // lossReportKey in place of reportKey.
        if (this.lossReportKey != null && this.sourceType == 5 && this.biddingMode == 1) {
            // A biddingPrice of 0 becomes an empty string instead of "0"; for example, 350
            // substitutes "350".
            String price = (this.biddingPrice == 0) ? "" : String.valueOf(this.biddingPrice);
            // The filled URL is written back into lossReportKey, so a second call finds no price
            // macro left and resends the first price.
            this.lossReportKey = this.lossReportKey.replace(PRICE_PLACEHOLDER, price);
            AdConfigRequest.newBuilder(AppInitializer.getApplication()).setUrl(this.lossReportKey).setSuccessCallback(s -> onTokenResponse(s)).setErrorCallback(error -> onTokenError(error)).build().execute();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyExtraParam(Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        if (params != null) {
            // Only a String value under this key reaches adReporter.setCategory. A null map, an
            // absent key or a value of another type leaves the category unchanged.
            Object value = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value instanceof String) {
                this.adReporter.setCategory((String) value);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An AdEventSource listener receives a RecordEntry holding code and msg. Any other listener
     * gets onAdShown, and a null listener gets nothing.
     */
    public void notifyError(int code, String msg) {
        long startTime = System.currentTimeMillis();
        AdListener listener = this.adListener;
        if (listener != null) {
            if (listener instanceof AdEventSource) {
                ((AdEventSource) listener).addHandler(new RecordEntry(code, msg));
            } else {
                listener.onAdShown();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestToken() {
        long startTime = System.currentTimeMillis();
        // The source must be a GdtSdkInitializer or the cast throws ClassCastException;
        // requestBuyerBid passes this app id as the token argument of requestBid.
        String appId = ((GdtSdkInitializer) this.getSource()).getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    @Override
    public void requestBuyerBid() {
        long startTime = System.currentTimeMillis();
        // Outside the S2S mode (sourceType not 5, or biddingMode not 1), the slot id and floor
        // price are cleared, releaseResources runs and no bid request is sent.
        if (this.sourceType != 5) {
            this.slotId = null;
            this.floorPrice = null;
            releaseResources();
        } else if (this.biddingMode != 1) {
            this.slotId = null;
            this.floorPrice = null;
            releaseResources();
        } else {
            // The SDK is asked for a buyer id with an empty parameter map. An empty or null id
            // ends bidding at once after reportMessage, without posting status 4 to the report
            // URL.
            String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
            if (TextUtils.isEmpty(buyerId)) {
                reportMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                finishBidding();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684593L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Callbacks may arrive off the main thread, so onResponse and postFailure repost
            // through ThreadDispatcher; finishBidding, reporting and setupAdInfo then all run on
            // the main thread.
            GdtBiddingSource.getInstance().requestBid(this.getRequestToken(), this.positionId, buyerId, this.appId, new ResultCallback7() {
                // Defers handleFailure to the main thread; it is shared by an empty or failed
                // response and by onError.
                private void postFailure(String status, String message) {
                    long startTime = System.currentTimeMillis();
                    ThreadDispatcher.postToMainThread(() -> handleFailure(status, message));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684592L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Order: bidding is finished first, then reportMessage gets the status and message
                // joined by a decoded separator, then the report URL is sent with an empty token,
                // price 0 (rendered empty) and status 4.
                private void handleFailure(String status, String message) {
                    long startTime = System.currentTimeMillis();
                    BaseRewardAd.invokeFinishBidding(BaseRewardAd.this);
                    BaseRewardAd.invokeReportMessage(BaseRewardAd.this, status + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    BaseRewardAd.this.sendBidRequest("", 0, BidStatus.STATUS_FOUR);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684592L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Only the first bid of the first seat is read; further seats and bids are
                // ignored. An empty seat or bid list skips to the failure report with the response
                // token unused.
                private void handleResponse(GDTS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    String token = response.getToken();
                    List<GDTS2SBiddingBean.SeatBid> seatbids = response.getSeatbidList();
                    bidCheck:
                    if (!seatbids.isEmpty()) {
                        List<GDTS2SBiddingBean.Bid> bids = seatbids.get(0).getBidList();
                        if (!bids.isEmpty()) {
                            GDTS2SBiddingBean.Bid bid = bids.get(0);
                            if (String.valueOf(bid.getPrice()) != null) {
                                // Any exception thrown while converting or inside setupAdInfo
                                // breaks out of bidCheck, and the response is then reported as a
                                // failure like an empty one.
                                try {
                                    // The bid price is in cents and setupAdInfo takes units; for
                                    // example, 250 becomes 2.5 and is passed with the token, nurl
                                    // and lurl.
                                    Double price = bid.getPrice() / 100.0;
                                    BaseRewardAd.invokeSetupAdInfo(BaseRewardAd.this, token, price, bid.getNurl(), bid.getLurl());
                                } catch (Exception ex) {
                                    // Fall through to the failure report below.
                                    break bidCheck;
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1713753684592L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            }
                        }
                    }
                    // 512 is the status sent when the response has no nbr; a non-empty nbr
                    // replaces it and is sent as the status.
                    String nbr = String.valueOf(512);
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Each known nbr value appends its own decoded text to the message. An
                    // unmatched nbr keeps the base message but is still sent as the status.
                    if (!TextUtils.isEmpty(response.getNbr())) {
                        nbr = response.getNbr();
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                            message += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                            message += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                            message += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                            message += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                            message += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                            message += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                            message += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                            message += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                            message += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                            message += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                            message += StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    }
                    postFailure(nbr, message);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684592L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Posts the whole handling to the main thread and returns at once; the response is
                // read only there.
                public void onResponse(GDTS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    ThreadDispatcher.postToMainThread(() -> handleResponse(response));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684592L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String error) {
                    long startTime = System.currentTimeMillis();
                    // Transport errors go out with status 510 and the callback's own error text as
                    // the message.
                    postFailure(String.valueOf(510), error);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684592L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object response) {
                    long startTime = System.currentTimeMillis();
                    // The result must be a GDTS2SBiddingBean.Resp; any other type throws
                    // ClassCastException here.
                    this.onResponse((GDTS2SBiddingBean.Resp) response);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684592L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onTokenResponse(String token) {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the three macros in reportKey and sends it, only under the sourceType 5 and
     * biddingMode 1 conditions. For example, token "abc", price 120 and status 1 put abc, 120 and
     * 1 in their places, and price 0 puts an empty string.
     */
    public void sendBidRequest(String token, int price, int status) {
        long startTime = System.currentTimeMillis();
        if (this.reportKey != null && this.sourceType == 5 && this.biddingMode == 1) {
            // reportKey is overwritten with the filled URL. Once its macros are replaced, later
            // calls resend that URL and the first call's token, price and status stay in it.
            this.reportKey = this.reportKey.replace(PRICE_PLACEHOLDER, price == 0 ? "" : String.valueOf(price)).replace(TOKEN_PLACEHOLDER, token).replace(STATUS_PLACEHOLDER, String.valueOf(status));
            LogHelper.logDebug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.reportKey);
            AdConfigRequest.newBuilder(AppInitializer.getApplication()).setUrl(this.reportKey).setSuccessCallback(s -> onBidReportSuccess(s)).setErrorCallback(error -> onBidError(error)).build().execute();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by onLoaderLoaded once the loader is prepared and isBidding is false.
     */
    public abstract void loadBidAd();

    @Override
    public NativeAdLayout wrapLoadListener(NativeAdLayout layout) {
        long startTime = System.currentTimeMillis();
        // A new NativeAdContainerWrapper is made on each call; the layout passed in is not changed
        // here.
        NativeAdContainerWrapper wrapper = new NativeAdContainerWrapper(layout);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Returns the cached Activity while the weak reference still holds one. Otherwise it resolves
     * from the stored context, then from the top activity.
     */
    public Activity getActivity() {
        long startTime = System.currentTimeMillis();
        if (this.activityRef != null && this.activityRef.get() != null) {
            Activity activity = this.activityRef.get();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684593L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return activity;
        } else {
            Activity activity = ActivityUtils.getActivityByContext(this.context);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }

            // The result is cached even when it is null. A null referent fails the first check
            // next time, so each call retries until an Activity is found.
            this.activityRef = new WeakReference<>(activity);
            activity = this.activityRef.get();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684593L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return activity;
        }
    }

    @Override
    public void onAdLoaderAttached(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Runs the base handling before checking isPrepared, so any state it sets is visible to
        // the check below.
        super.onAdLoaderAttached(loader);
        if (this.isPrepared() && !this.isBidding()) {
            // Picks one of two decoded adn ids by comparing the loader's ad platform to a decoded
            // name, then starts loadAd with winPriceCents as the price.
            String adSource = loader.getLoaderConfig().getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            this.loadAd(adSource, this.winPriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With sourceType 5 and biddingMode 1, the price comes from floorPrice and both arguments are
     * ignored; a null floorPrice leaves the price unset.
     */
    public void reportPrice(int price, String msg) {
        long startTime = System.currentTimeMillis();
        if (this.sourceType == 5) {
            if (this.biddingMode == 1) {
                if (this.floorPrice != null) {
                    this.setPrice(this.floorPrice);
                }
            } else if (price != -1) {
                this.setPrice(price / 100.0);
            }
        } else {
            try {
                // For other sources msg carries the price as text, so "3.5" sets 3.5. A null or
                // unparsable msg throws inside the try and leaves the price unchanged.
                this.setPrice(Double.valueOf(msg));
            } catch (Exception ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Delegates to AdSourceMapper, which decides the type from this instance.
        AdSourceType type = AdSourceMapper.getAdSourceType(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed true for every subclass that does not override it; whether a round actually runs
        // still depends on sourceType and biddingMode in requestBuyerBid.
        return true;
    }

    public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, String personalizedAdConfig) {
        long startTime = System.currentTimeMillis();
        // 0 leaves the SDK default, 1 turns the volume off, anything else turns it on.
        Boolean volumeOn = null;
        if (this.soundMode != 0) {
            volumeOn = this.soundMode != 1;
        }

        RewardVideoAD ad;
        // Four constructor overloads cover the mix of config and volume. With a personalized
        // config but no volume preference, true is passed, because only the config overload with a
        // volume flag is used.
        if (TextUtils.isEmpty(personalizedAdConfig)) {
            if (volumeOn == null) {
                ad = new RewardVideoAD(context, posId, listener);
            } else {
                ad = new RewardVideoAD(context, posId, listener, volumeOn);
            }
        } else if (volumeOn != null) {
            ad = new RewardVideoAD(context, posId, listener, volumeOn, personalizedAdConfig);
        } else {
            ad = new RewardVideoAD(context, posId, listener, true, personalizedAdConfig);
        }

        // Each created ad carries the user id and reward extra data for server-side reward checks;
        // callers get the ad with these options already set.
        ServerSideVerificationOptions options =
                (new ServerSideVerificationOptions.Builder())
                        .setUserId(this.getUserId())
                        .setCustomData(this.getRewardExtraData())
                        .build();
        ad.setServerSideVerificationOptions(options);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public void reportSessionInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject result = null;
        Throwable failure = null;

        try {
            // getAdInfo must return a JSONObject or null. Any other type throws
            // ClassCastException, which the catch below turns into the failure path.
            JSONObject serverResponse = (JSONObject) this.getAdInfo();
            if (serverResponse != null) {
                result = new JSONObject();
                // Three fields are copied from the ad info. A missing field yields null, and put
                // with a null value removes the key in org.json instead of storing it.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // A nested JSON object is stored as a string field; it is parsed here, with a
                // decoded fallback text used when the field is absent.
                String extraJson = serverResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // If parsing throws a JSONException, result keeps only the three keys already
                // copied and the failure path still applies them.
                JSONObject extraObject = new JSONObject(extraJson);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }

            // The assembled result, or decoded placeholder text when there is no ad info, is
            // logged only in debug builds.
            if (AppInitializer.isDebugBuild()) {
                LogHelper.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (result != null ? result.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable e) {
            failure = e;
        }

        // After logging, the finally block applies whatever result was built before the throw, so
        // partial data still reaches adReporter. Keys never stored come back as the null fallback
        // from optString.
        if (failure != null) {
            try {
                failure.printStackTrace();
                LogHelper.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                if (result != null) {
                    this.adReporter.setMessage(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    this.adReporter.setOwnerId(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    this.adReporter.setDetail(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    this.adReporter.setAdPosDesc(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    this.adReporter.setPrefix(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                }
            }
        } else if (result != null) {
            // Normal path: the five values go to adReporter. With no ad info, result stays null
            // and the reporter is not touched.
            this.adReporter.setMessage(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            this.adReporter.setOwnerId(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            this.adReporter.setDetail(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            this.adReporter.setAdPosDesc(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            this.adReporter.setPrefix(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        // True exactly when biddingMode is 1; sourceType is not checked here, so a non-GDT source
        // in mode 1 also counts as bidding.
        boolean bidding = this.biddingMode == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidding;
    }

    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Mirrors onAdLoaderAttached: base handling first, then a direct loadBidAd when prepared
        // and not bidding.
        super.onLoaderLoaded(loader);
        if (this.isPrepared() && !this.isBidding()) {
            this.loadBidAd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdStyleView wrapBidListener(AdStyleView view) {
        long startTime = System.currentTimeMillis();
        // A new TimedViewWrapper is made around the view on each call; the view passed in is not
        // changed here.
        TimedViewWrapper wrapper = new TimedViewWrapper(view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Receives the adn id chosen in onAdLoaderAttached and winPriceCents as the price in cents.
     */
    public abstract void loadAd(String adnId, int price);
}
