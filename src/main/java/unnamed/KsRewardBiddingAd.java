/*
 * Runs a server-to-server bid for a reward-video ad slot through the KsAdSDK and reports how that
 * bid turned out. loadBidAd gets a bid token from the SDK and sends it with the position id to
 * KuaiShouBidSource. On success it rewrites the first bid's price and win URL, stores the rebuilt
 * response as JSON in bidResponse and hands price and URLs to setupAdInfo. Every failure path goes
 * through postFailure, which runs dispatchLoad on the main thread. The win and loss hooks fill URL
 * templates from the base loader and fire them with AdConfigRequest, whose callbacks only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsRewardBiddingAd extends BaseBiddingLoader {

    /**
     * Set only after a successful bid; buildSceneBuilder passes it to the SDK, so scenes built
     * after bidding carry the rebuilt response.
     */
    public String bidResponse;
    /**
     * Used both as the failure value of the win status written into the win-report URL and as the
     * counterpart of STATUS_OK.
     */
    private static final int STATUS_FAILED = 2;
    private static final int STATUS_OK = 1;

    /**
     * 激励视频子类构造方法
     */
    public KsRewardBiddingAd(Context context, AdController3 adController, PositionConfigBean.PositionConfigItem adPositionConfig, AdListener listener, PanelState panelState, String bidKey) {
        super(context, adController, adPositionConfig, listener, panelState, bidKey);
    }

    @Override
    public void loadBidAd() {
        // Without server bidding no token is requested and loadWithoutBidding handles the whole
        // load.
        if (!isServerBidding()) {
            loadWithoutBidding();
            return;
        }
        /*
         * 请求竞价token
         */
        String bidToken = requestBidToken();
        // The token is null when the SDK load manager is not ready, which is reported as code 504.
        if (TextUtils.isEmpty(bidToken)) {
            postFailure(
                    String.valueOf(504),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }
        /*
         * 请求媒体竞价
         */
        KuaiShouBidSource.getInstance().requestBid(bidToken, positionId, bidParams,
                new ResultCallback7<KuaiShouS2SBiddingBean.Resp>() {
                    @Override
                    public void onSuccess(KuaiShouS2SBiddingBean.Resp data) {
                        KuaiShouS2SBiddingBean.KsOriginResponse responseBean = data.getKsOriginResponse();
                        String code = String.valueOf(responseBean.getResult());
                        String message = responseBean.getErrorMsg();
                        List<KuaiShouS2SBiddingBean.AdBids> list = responseBean.getAdBidsList();
                        // A bid is accepted only when the result equals 1 and at least one bid is
                        // present; only the first bid is used.
                        if (responseBean.getResult() == STATUS_OK && !list.isEmpty()) {
                            KuaiShouS2SBiddingBean.AdBids adBids = list.get(0);
                            if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                                /*
                                 * 获取价格并替换赢费
                                 */
                                String nurl = adBids.getWinNoticeUrl();
                                // The price comes from getEcpm and is written both into the win
                                // URL placeholder and into the bidEcpm field of the rebuilt
                                // response.
                                long price = adBids.getEcpm();
                                // A missing win URL is passed on empty, without substitution.
                                if (!TextUtils.isEmpty(nurl)) {
                                    nurl = nurl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(price));
                                }
                                try {
                                    // Protobuf messages are immutable, so the response is rebuilt
                                    // with toBuilder and the bid at index 0 is replaced with the
                                    // new price and URL.
                                    KuaiShouS2SBiddingBean.KsOriginResponse originResponse = responseBean.toBuilder()
                                            .setAdBids(0, responseBean.getAdBids(0).toBuilder()
                                                    .setBidEcpm(price)
                                                    .setWinNoticeUrl(nurl)
                                                    .build()).build();

                                    bidResponse = JsonFormat.printToString(originResponse);
                                    // The price is divided by 100 into a double, so an ecpm of
                                    // 1234 reaches setupAdInfo as 12.34; the loss URL is passed
                                    // unchanged.
                                    notifyBidResult(KsRewardBiddingAd.this, bidResponse,
                                            adBids.getEcpm() / 100D, nurl, adBids.getLossNoticeUrl());
                                    return;
                                } catch (Exception e) {
                                    // A failure while rebuilding or printing the response turns
                                    // into code 512 and falls through to the failure callback
                                    // below.
                                    code = String.valueOf(512);
                                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }

                            }
                        }
                        // These defaults keep the failure callback from getting an empty code or
                        // message, using 512 as the fallback code.
                        if (TextUtils.isEmpty(code)) {
                            code = String.valueOf(512);
                        }
                        if (TextUtils.isEmpty(message)) {
                            message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        // Reached when the result is not 1, the bid list is empty, or rebuilding
                        // the response failed.
                        callbackFailure(KsRewardBiddingAd.this, code, message);
                    }

                    @Override
                    public void onFailure(String error) {
                        // A transport-level failure of the bid request is reported as code 510
                        // with the source's error text.
                        callbackFailure(KsRewardBiddingAd.this, String.valueOf(510), error);
                    }
                });
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * 填充上报业务的参数
     */
    @Override
    public void reportAdInfo() {
        AdInfo adInfo;
        try {
            // Catching Throwable also covers a ClassCastException when the ad object is not an
            // AdInfo; reporting is then skipped after logging.
            adInfo = (AdInfo) getAdObject();
        } catch (Throwable th) {
            th.printStackTrace();
            LogHelper.logErrorNoFile(null
                    , StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }
        if (adInfo != null) {
            if (adInfo.adBaseInfo != null) {
                // With an app name, app, corporation and package names are reported; otherwise the
                // product name is used as the app name and the other two stay unset.
                if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                    adReporter.setAppName(adInfo.adBaseInfo.appName);
                    adReporter.setCorporationName(adInfo.adBaseInfo.corporationName);
                    adReporter.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    adReporter.setAppName(adInfo.adBaseInfo.productName);
                }
                adReporter.setAdDescription(adInfo.adBaseInfo.adDescription);
            }
        }
    }

    @Override
    public boolean checkReady() {
        // Readiness depends only on whether server bidding is on, not on any loaded ad.
        return isServerBidding();
    }

    @Override
    public void onWinReported() {
        // No win report is sent when there is no report template.
        if (reportKey != null) {
            // The channel is empty when no winning loader is set; the status is 1 only when the
            // channel matches one specific source type, otherwise 2.
            String channel = winningLoader != null ? winningLoader.getSource().getSourceType() : "";
            int winStatus =  channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ? STATUS_OK : STATUS_FAILED;
            String lossReason =  StringDecoder.decode(new byte[]{}, new byte[]{});
            // A loss reason is chosen per winning channel only when this loader did not win; the
            // first branch matching the channel sets it.
            if (winStatus == STATUS_FAILED) {
                if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lossReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lossReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lossReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    lossReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // Three placeholders in the template are replaced in turn by the winning price in
            // cents, the win status and the loss reason.
            String reportUrl = reportKey.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPriceCents))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winStatus))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), lossReason);
            LogHelper.logDebug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                     StringDecoder.decode(new byte[]{}, new byte[]{}) + reportKey
            );
            LogHelper.logDebug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                     StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl
            );
            // The request uses the Application context; its success and error callbacks only log.
            AdConfigRequest request = AdConfigRequest
                    .newBuilder(AppInitializer.getApplication())
                    .config(reportUrl)
                    .createRequest(this::reportResponse)
                    .handleError(this::reportError)
                    .build();
            request.execute();
        }
    }

    @Override
    public void onLossReported() {
        // No loss report is sent when there is no loss template.
        if (lossReportKey != null) {
            LogHelper.logDebug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                     StringDecoder.decode(new byte[]{}, new byte[]{}) + getReportPrice()
            );
            // Fills two placeholders: one with getReportPrice and one with this loader's
            // biddingPrice.
            String reportUrl = lossReportKey.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getReportPrice()))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(biddingPrice));
            LogHelper.logDebug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                     StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl
            );
            AdConfigRequest request = AdConfigRequest
                    .newBuilder(AppInitializer.getApplication())
                    .config(reportUrl)
                    .createRequest(this::reportRequest)
                    .handleError(this::reportRequestError)
                    .build();
            request.execute();
        }
    }

    /**
     * A null map or a missing key leaves the reporter untouched; any present value is stored
     * through toString.
     */
    public void handleRewardExtra(Map<String, Object> extraData) {
        if (extraData != null) {
            Object rewardExtra = extraData.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (rewardExtra != null) {
                adReporter.setRewardExtra(rewardExtra.toString());
            }
        }
    }

    public void runWhenSdkReady(Runnable runnable) {
        // If the SDK load manager is missing the load is marked failed and the runnable is never
        // run.
        if (KsAdSDK.getLoadManager() == null) {
            markLoadFailed();
            notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
    }

    /**
     * Static forwarders let the anonymous bid callback reach the loader's setup and failure
     * methods through an explicit instance.
     */
    public static void notifyBidResult(KsRewardBiddingAd adLoader, String token, Double ecpm, String winUrl, String lossUrl) {
        adLoader.setupAdInfo(token, ecpm, winUrl, lossUrl);
    }

    public static void callbackFailure(KsRewardBiddingAd adLoader, String code, String error) {
        adLoader.postFailure(code, error);
    }

    /**
     * request bidding tokens
     *
     * @return ks ad token
     */
    private String requestBidToken() {
        // Returning null here makes loadBidAd fail with code 504.
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        return KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
    }

    public KsScene.Builder buildSceneBuilder() {
        // Long.parseLong throws NumberFormatException if positionId is not numeric, and this
        // method does not catch it.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> map = new HashMap<>();
        // Reward user data and reward extra data go to the SDK as the reward callback extra map.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getRewardUserData());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getRewardExtraData());
        builder.rewardCallbackExtraData(map);
        // At token time bidResponse holds whatever an earlier successful bid stored, if anything.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    private void dispatchLoad(String errcode, String errmsg) {
        // Once loading has finished, later failures are ignored, so the listener is told of a
        // failure at most once.
        if (loadFinished) {
            return;
        }
        markLoadFailed();
        notifyLoadFailed(errcode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errmsg);
        // After a failure the win report is also sent, using whatever win price and winning loader
        // are set at that moment.
        onWinReported();
    }

    private void postFailure(String errcode, String errmsg) {
        // Posting to the main thread makes failure callbacks run there, whichever thread the bid
        // callback or token request ran on.
        ThreadDispatcher.postToMainThread(() -> dispatchLoad(errcode, errmsg));
    }

    /**
     * Success callback for the win report; it only logs.
     */
    private void reportResponse(String response) {
        LogHelper.logDebug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                 StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Error callback for the win report; the VolleyError is not inspected.
     */
    private void reportError(VolleyError error) {
        LogHelper.logDebug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                 StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success callback for the loss report; it only logs.
     */
    private void reportRequest(String response) {
        LogHelper.logDebug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                 StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Error callback for the loss report; the VolleyError is not inspected.
     */
    private void reportRequestError(VolleyError error) {
        LogHelper.logDebug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                 StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
