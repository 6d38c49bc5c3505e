/*
 * Requests a server-to-server bid for one ad position and hands the result to a callback as a
 * protobuf Resp. requestBid picks one of two paths from the AdConfigManager isSplashEnabled flag.
 * One path POSTs a JSON body through the shared Volley queue and copies the JSON reply, field by
 * field, into a KsOriginResponse wrapped in Resp. The other path sends a protobuf Req through
 * ProtobufRequest and passes the decoded Resp on unchanged. One shared instance is reached through
 * the nested Holder, and getSignKey and getBaseUrl supply the values that BaseNetworkService asks
 * for.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBidSource extends BaseNetworkService {
    /**
     * Passes the application object from AppInitializer to the base service, so the instance does
     * not hold any shorter-lived context.
     */
    public KuaiShouBidSource() {
        super(AppInitializer.getApplication());
    }

    /**
     * 单例持有者
     */
    public static class Holder {
        /**
         * The JVM creates this instance once, when Holder is first initialized, which happens on
         * the first getInstance call; class initialization makes that creation thread-safe without
         * explicit locking.
         */
        private static final KuaiShouBidSource instance = new KuaiShouBidSource();

        /**
         * Holder only carries the static instance, so it is never instantiated.
         */
        private Holder() {}

        public static KuaiShouBidSource getInstance() {
            long jobStartTime = System.currentTimeMillis();
            KuaiShouBidSource result = instance;
            long cost = System.currentTimeMillis() - jobStartTime;
            if (cost > 1713753684659L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 获取对象实例
     */
    public static KuaiShouBidSource getInstance() {
        long jobStartTime = System.currentTimeMillis();
        // Goes through Holder so the service is not constructed until the first time it is asked
        // for.
        KuaiShouBidSource result = Holder.getInstance();
        long cost = System.currentTimeMillis() - jobStartTime;
        if (cost > 1713753684659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a protobuf Req holding the token from StringUtil2.nullToEmpty and one AdImpInfo whose
     * posId is parsed as a long. A posId that is null or not numeric makes Long.parseLong throw
     * NumberFormatException straight to the caller. That throw happens before any request exists,
     * so the callback is not invoked; the JSON path instead catches this kind of failure and
     * reports it through onError.
     */
    private void requestBiddingFallback(String sdkToken, String posId, final ResultCallback7<KuaiShouS2SBiddingBean.Resp> callback) {
        long jobStartTime = System.currentTimeMillis();
        final ProtobufRequest<KuaiShouS2SBiddingBean.Resp> request = (ProtobufRequest<KuaiShouS2SBiddingBean.Resp>) ProtobufRequest.createBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(StringUtil2.nullToEmpty(sdkToken))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                .setPosId(Long.parseLong(posId))
                                .build())
                        .build())
                .setKey(DeviceInfoJson.buildSignature(DeviceInfoJson.resolveChannel(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setRetryCount(1)
                .onResponse(resp -> {
                    long anotherStartTime950362154 = System.currentTimeMillis();
                    // The whole response is rendered to JSON only when logging is enabled, so the
                    // cost of printing is skipped otherwise.
                    if (LogHelper.getLoggable()) {
                        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                    }
                    // The decoded Resp is forwarded as is, with no field checks.
                    callback.onSuccess(resp);
                    long cost = System.currentTimeMillis() - anotherStartTime950362154;
                    if (cost > 1713753684659L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .onError(error -> {
                    long anotherStartTime950362154 = System.currentTimeMillis();
                    // Only the error's message reaches the caller, and that message may be null.
                    callback.onError(error.getMessage());
                    long cost = System.currentTimeMillis() - anotherStartTime950362154;
                    if (cost > 1713753684659L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();
        // The request is sent with the signed key and one retry; the result arrives only through
        // the onResponse or onError lambdas above.
        request.execute();
        long cost = System.currentTimeMillis() - jobStartTime;
        if (cost > 1713753684659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 向服务器请求广告竞价
     */
    private final void requestBidding(String sdkToken, String posId, String channel, String sign, final ResultCallback7<KuaiShouS2SBiddingBean.Resp> callback) {
        long jobStartTime = System.currentTimeMillis();
        // The endpoint is a fixed string; it is also captured by the listeners below so they can
        // log which URL answered.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // Top-level body fields are the channel, the sign and the sdk token. Each
            // JSONObject.put may throw JSONException, which is caught at the bottom and reported
            // through onError.
            JSONObject requestJson = new JSONObject();
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);

            JSONArray positions = new JSONArray();
            JSONObject pos1 = new JSONObject();
            // posId is sent as a string here, while the protobuf fallback sends it as a parsed
            // long.
            pos1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            pos1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Putting at index 0 makes an array with exactly one position entry.
            positions.put(0, pos1);
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positions);

            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestJson.toString());
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Volley calls one of these two listeners later, once the POST finishes, so this
            // method returns before any result exists.
            BaseJsonRequest request = new BaseJsonRequest(Request.Method.POST,
                    url,
                    requestJson,
                    response -> {
                        long anotherStartTime950362154 = System.currentTimeMillis();
                        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        try {
                            // Every opt call has a default: -1 for result and llsid, "" for
                            // strings. A reply that lacks a key still yields a Resp; for example,
                            // with no llsid the request id becomes "-1".
                            long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                            // A missing or empty bid array leaves adBids empty. Entries that are
                            // not objects are skipped. Each bid defaults its creativeId to -1 and
                            // both ecpm values to 0, so a bid with no price reads as 0.
                            JSONArray adBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adBids != null && adBids.length() > 0) {
                                for (int i = 0; i < adBids.length(); ++i) {
                                    JSONObject adBidsJson = adBids.optJSONObject(i);
                                    if (adBidsJson != null) {
                                        ksBuilder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(adBidsJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                                .setEcpm(adBidsJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                .setBidEcpm(adBidsJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                .setWinNoticeUrl(adBidsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setLossNoticeUrl(adBidsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .build());
                                    }
                                }
                            }

                            // The request id is the llsid turned into a string, so it matches the
                            // llsid inside KsOriginResponse.
                            KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder().
                                    setRequestId("" + llsid).setKsOriginResponse(ksBuilder.build()).build();
                            // onSuccess is called inside the try, so an exception thrown by the
                            // caller's own onSuccess also lands in the catch and triggers onError
                            // after onSuccess has already run.
                            callback.onSuccess(resp);
                        } catch (Exception ex) {
                            callback.onError(ex.getMessage());
                        }
                        long cost = System.currentTimeMillis() - anotherStartTime950362154;
                        if (cost > 1713753684659L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    error -> {
                        long anotherStartTime950362154 = System.currentTimeMillis();
                        // Starts from a fixed message so the caller still gets text when Volley
                        // passes a null error.
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (error != null) {
                            msg = error.getMessage();
                        }
                        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        callback.onError(msg);
                        long cost = System.currentTimeMillis() - anotherStartTime950362154;
                        if (cost > 1713753684659L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
            // Queues the request on the application-wide Volley queue; a failure while building or
            // queuing reaches the catch below and is reported through onError.
            VolleyManager.getRequestQueue(AppInitializer.getApplication()).add(request);
        } catch (Exception ex) {
            callback.onError(ex.getMessage());
        }
        long cost = System.currentTimeMillis() - jobStartTime;
        if (cost > 1713753684659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求竞价
     */
    public final void requestBid(String sdkToken, String adPosId, String sign, final ResultCallback7<KuaiShouS2SBiddingBean.Resp> callback) {
        long jobStartTime = System.currentTimeMillis();
        // The channel and sign are only used on the JSON path. The fallback path ignores sign and
        // builds its own key from DeviceInfoJson.
        if (AdConfigManager.getInstance().isSplashEnabled()) {
            requestBidding(sdkToken, adPosId, AdConfigManager.getInstance().getChannel(), sign, callback);
        } else {
            requestBiddingFallback(sdkToken, adPosId, callback);
        }
        long cost = System.currentTimeMillis() - jobStartTime;
        if (cost > 1713753684659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSignKey() {
        long jobStartTime = System.currentTimeMillis();
        // Returns the same resolveChannel value that the fallback path passes as the first
        // argument to buildSignature.
        String result = DeviceInfoJson.resolveChannel();
        long cost = System.currentTimeMillis() - jobStartTime;
        if (cost > 1713753684659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBaseUrl() {
        long jobStartTime = System.currentTimeMillis();
        // Returns a fixed URL string rather than computing one.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - jobStartTime;
        if (cost > 1713753684659L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
