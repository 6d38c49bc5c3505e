/*
 * Sends server-to-server bid requests for one ad position as protobuf POST requests and hands the
 * outcome to a ResultCallback7. A shared instance is reached through the nested InstanceHolder
 * class. requestBid sends the plain bid message and passes the Resp back unchanged.
 * requestCustomBid sends a different request message with caching enabled, then converts its
 * BidResponse into the same Resp type, so callers of either method get one result shape. Neither
 * method returns a value; results reach the caller only through callback.onSuccess or
 * callback.onError.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * 穿山甲竞价请求封装
 */
public final class CsjBidder extends BaseNetworkService {

    /**
     * The JVM initializes InstanceHolder once, thread-safely, on the first read of INSTANCE, so
     * the shared object is created lazily without locking; the constructor stays public, so
     * separate instances can still be made.
     */
    public static class InstanceHolder {
        public static final CsjBidder INSTANCE = new CsjBidder();
    }

    /**
     * The base service always gets the application from AppInitializer, not a caller-supplied
     * context.
     */
    public CsjBidder() {
        super(AppInitializer.getApplication());
    }

    /**
     * The slot id is one string joining the app channel, appId and posId with decoded separators,
     * and nullToEmpty keeps a null token out of the protobuf builder, whose string setters reject
     * null.
     */
    public final void requestBid(String sdkToken, String appId, String posId, ResultCallback7<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.createBuilder(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(StringUtil2.nullToEmpty(sdkToken))
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{})
                                + AppInitializer.getAppChannel()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + appId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + posId
                        ).build()
                )// 构造请求体
                .setKey(DeviceInfoJson.buildSignature(DeviceInfoJson.resolveChannel(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(Request.Method.POST) // POST 请求
                .setSuccessListener(resp -> {
                    long startTime1 = System.currentTimeMillis();
                    // The response is converted to JSON text only when logging is enabled, so
                    // JsonFormat is skipped otherwise.
                    if (LogHelper.getLoggable()) {
                        String newMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp);
                        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), newMessage);
                    }

                    // The response is handed over exactly as received, with no field mapping.
                    callback.onSuccess(resp);
                    long resultTime = System.currentTimeMillis() - startTime1;
                    if (resultTime > 1713753684007L) {
                        System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(volleyError -> {
                    long startTime1 = System.currentTimeMillis();
                    // Only the VolleyError message string is forwarded, which may be null; the
                    // exception object itself is not passed on.
                    callback.onError(volleyError.getMessage());
                    long resultTime = System.currentTimeMillis() - startTime1;
                    if (resultTime > 1713753684007L) {
                        System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()) // 构造请求
                .execute(); // 发起请求
        // Measures the time taken to build and submit the request and prints it only when it
        // exceeds the fixed threshold.
        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713753684007L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike requestBid, this adds the caller's ip and a request id taken from the current session
     * id, both made null-safe, and wraps the same channel, app and position id format in an AdSlot
     * message.
     */
    public final void requestCustomBid(String sdkToken, String appId, String posId, String ip, ResultCallback7<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.createBuilder(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .enableCache()
                .setRequestMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(StringUtil2.nullToEmpty(EventReporter2.getCurrentSessionId()))
                        .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setIp(StringUtil2.nullToEmpty(ip))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + AppInitializer.getAppChannel()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + appId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + posId)
                                .build())
                        .setSdkToken(StringUtil2.nullToEmpty(sdkToken))
                        .build()
                )// 构造请求体
        .setKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .setMethod(Request.Method.POST) // POST 请求
                .setSuccessListener(bidResponse -> {
                    long startTime1 = System.currentTimeMillis();
                    // This response is logged without checking getLoggable first, unlike
                    // requestBid.
                    String newMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(bidResponse);
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), newMessage);
                    // Status code, reason and description are copied every time, even when the
                    // response carries no ads.
                    CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(bidResponse.getStatusCode())
                            .setReason(bidResponse.getReason())
                            .setDesc(bidResponse.getDesc());
                    if (bidResponse.getAdsCount() > 0) {
                        // Only the first ad is read, and its price is divided by 100.0, so a price
                        // of 1250 becomes 12.5 in the Resp.
                        double price = bidResponse.getAds(0).getPrice() / 100.0;
                        builder.setPrice(price);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta material = bidResponse.getAds(0).getCreative();
                        // The adm and notice URLs are copied only if the creative has at least one
                        // win or loss notice URL; a creative with adm but no notice URLs yields a
                        // Resp with a price and no adm.
                        if (material.getWinNoticeUrlCount() > 0 || material.getLossNoticeUrlCount() > 0) {
                            builder.setAdm(material.getAdm());
                            for (String url : material.getWinNoticeUrlList()) {
                                builder.addWinNoticeUrl(url);
                            }
                            for (String url : material.getLossNoticeUrlList()) {
                                builder.addLossNoticeUrl(url);
                            }
                        }
                    }
                    // With an empty ad list the Resp carries no price, so reading it returns the
                    // protobuf field default.
                    callback.onSuccess(builder.build());

                    long resultTime = System.currentTimeMillis() - startTime1;
                    if (resultTime > 1713753684007L) {
                        System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(volleyError -> {
                    long startTime1 = System.currentTimeMillis();
                    callback.onError(volleyError.getMessage());
                    long resultTime = System.currentTimeMillis() - startTime1;
                    if (resultTime > 1713753684007L) {
                        System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()) // 构造请求
                .execute(); // 发起请求
        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713753684007L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713753684007L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No base URL is supplied here.
        return null;
    }
}
