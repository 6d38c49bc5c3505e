/*
 * Builds and sends this SDK's server requests: one protobuf request for a position's ad
 * configuration and several JSON POST requests that send an empty body, an ad event or the
 * operation counter. Every URL comes from buildUrl, which signs a decoded path together with the
 * resolved channel and getServiceName(), picking between two paths by AppInitializer's test mode.
 * Shared state is read from AppInitializer, SyncCounter, PositionConfigCache and AdManager3 rather
 * than held in fields. Each method also measures its own elapsed milliseconds and prints them with
 * a decoded suffix only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * 业务逻辑说明:
 * 这是广告SDK的网络请求类。
 * 它主要负责以下几项任务：
 * 1. 广告配置请求：向服务器请求获取广告位配置信息（requestAdConfigProto方法）。
 * 2. 数据上报：上报广告事件和用户的操作次数（reportAdEvent、postOperationCount方法）。
 * 3. 基础框架支持：提供基础的JSON请求和请求地址的拼接（buildUrl方法）。
 * 4. 耗时统计：每个方法都会统计自身耗时，超过阈值时打印出来。
 */
public class AdNetworkRequester extends BaseNetworkService {

    private static final String logTag = StringDecoder.decode(new byte["".length()], new byte["".length()]);

    /**
     * Hands the context to BaseNetworkService and keeps no state of its own.
     */
    public AdNetworkRequester(Context context) {
        super(context);
    }

    // 以空的JSON请求体发送POST请求。
    public void postJsonRequest(RequestCallbacks.SuccessListener<JSONObject> successListener,
                              RequestCallbacks.ErrorListener errorListener) {
        // Timing starts before URL resolution, so the measured span includes buildUrl, which is
        // itself timed separately.
        long startTime = System.currentTimeMillis();
        String url;
        // The test-mode flag is read on every call, so switching modes takes effect on the next
        // request without rebuilding this object.
        if (AppInitializer.getInstance().isTestMode()) {
            url = buildUrl(StringDecoder.decode(new byte["".length()], new byte["".length()]));
        } else {
            url = buildUrl(StringDecoder.decode(new byte["".length()], new byte["".length()]));
        }
        // The body is a new, empty JSONObject: the server gets only what the URL signature and the
        // request wrapper add.
        JSONObject params = new JSONObject();
        ((ApiJsonRequest) ApiJsonRequest
                .builder(AppInitializer.getContext())
                .url(url)
                .requestData(params)
                .success(successListener)
                .fail(errorListener)
                .method(Request.Method.POST)
                .retryPolicy(new RetryPolicy(15000, 3, 1f))
                .build())
                .request();
        // The elapsed value covers URL building, request construction and the return of request(),
        // not any later callback.
        long endTime = System.currentTimeMillis();
        long performanceValue = (endTime - startTime);

        // Elapsed time is compared against a fixed constant and printed only when it is larger.
        if (performanceValue > 1713753684104L) {
            System.out.println(performanceValue + StringDecoder.decode(new byte["".length()], new byte["".length()]));
        }
    }

    /**
     * Follows the same steps as postJsonRequest: mode-dependent signed URL, empty JSON body, POST
     * with RetryPolicy(15000, 3, 1f), and the same timing print.
     */
    public void postJsonRequestBackup(RequestCallbacks.SuccessListener<JSONObject> successListener,
                                         RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        if (AppInitializer.getInstance().isTestMode()) {
            url = buildUrl(StringDecoder.decode(new byte["".length()], new byte["".length()]));
        } else {
            url = buildUrl(StringDecoder.decode(new byte["".length()], new byte["".length()]));
        }
        JSONObject params = new JSONObject();
        ((ApiJsonRequest) ApiJsonRequest
                .builder(AppInitializer.getContext())
                .url(url)
                .requestData(params)
                .success(successListener)
                .fail(errorListener)
                .method(Request.Method.POST)
                .retryPolicy(new RetryPolicy(15000, 3, 1f))
                .build())
                .request();
        long endTime = System.currentTimeMillis();
        long performanceValue = (endTime - startTime);

        if (performanceValue > 1713753684104L) {
            System.out.println(performanceValue + StringDecoder.decode(new byte["".length()], new byte["".length()]));
        }
    }

    /**
     * Returns the signature from DeviceInfoJson instead of concatenating strings, so every URL in
     * this class depends on the resolved channel, getServiceName() and the given path.
     */
    @Override
    public String buildUrl(String path) {

        long startTime = System.currentTimeMillis();
        String signature = DeviceInfoJson.buildSignature(DeviceInfoJson.resolveChannel(), getServiceName(), path);
        long endTime = System.currentTimeMillis();
        long performanceValue = (endTime - startTime);

        if (performanceValue > 1713753684104L) {
            System.out.println(performanceValue + StringDecoder.decode(new byte["".length()], new byte["".length()]));
        }
        return signature;
    }

    /**
     * 核心方法一：请求广告配置。
     * 业务逻辑：
     * 1. **选择地址**：和上面的方法类似，根据当前模式选择请求地址。
     * 2. **打包参数**：广告位的标识（Position Name）和会话标识（Session Id），
     *    还有网络类型、操作总次数、实时竞价类型等。
     *    如果缓存中有该广告位的广告策略信息（preStgId），也会一起携带。
     * 3. **使用ProtoBuf**：这里的请求和响应体都是ProtoBuf格式（`ProtobufRequest`）。
     * 4. **解析响应**：`ResponseMapper.buildPositionConfig(resp)` 将服务器返回的ProtoBuf数据
     *    转换成SDK内部的Java对象 `PositionConfigBean`。
     * hasRoute为true的广告位使用单独的重试策略。
     */
    public void requestAdConfigProto(Profile profile, RequestCallbacks.SuccessListener<PositionConfigBean> successListener,
                                               RequestCallbacks.ErrorListener errorListener) {
        // The outer timing spans request building only; the success lambda keeps its own separate
        // timer.
        long startTime = System.currentTimeMillis();
        String url;
        if (AppInitializer.getInstance().isTestMode()) {
            url = buildUrl(StringDecoder.decode(new byte["".length()], new byte["".length()]));
        } else {
            url = buildUrl(StringDecoder.decode(new byte["".length()], new byte["".length()]));
        }

        // Null profile name, label or network description become empty strings, realtimeBid is
        // always true, and the counter is narrowed to int by the cast before being set.
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringUtil2.nullToEmpty(profile.getName()))
                .setSessionId(StringUtil2.nullToEmpty(profile.getLabel()))
                .setRealtimeBid(true)
                .setNetworkType(StringUtil2.nullToEmpty(NetworkTypeNames.describeNetwork(AppInitializer.getContext())))
                .setOperationCount((int) SyncCounter.getInstance().getCounter())
                .setRealTimeBidType(profile.getMode());

        // preStgId is sent only for positions the cache already tracks; otherwise the field stays
        // unset and only a debug line with the position name is logged.
        if (PositionConfigCache.isPositionTracked(profile.getName())) {
            builder.setPreStgId(StringUtil2.nullToEmpty(PositionConfigCache.getStgIdForPosition(profile.getName())));
        } else {
            LogHelper.logDebug(StringDecoder.decode(new byte["".length()], new byte["".length()]) + profile.getName(), StringDecoder.decode(new byte["".length()],
                    new byte["".length()]) + profile.getName() + StringDecoder.decode(new byte["".length()], new byte["".length()]));
        }

        // bidSupport is set only when ad info loads and its targetCode is at least 220: 220 sets
        // it, while 219 or a null result leaves it unset.
        AdManager3.AdInfo2 adInfo = AdManager3.loadAdInfo(StringDecoder.decode(new byte["".length()], new byte["".length()]));
        if (adInfo != null && adInfo.targetCode >= 220) {
            builder.setBidSupport(true);
        }

        // stgType is sent only for a positive count, so zero or a negative count leaves the
        // protobuf default in place.
        if (profile.getCount() > 0) {
            builder.setStgType(profile.getCount());
        }
        // Weight and scores are optional; a null value leaves cachePrice or the max-bid ecpm map
        // unset, while a non-null score map is copied in with all its entries.
        if (profile.getWeight() != null) {
            builder.setCachePrice(profile.getWeight());
        }

        if (profile.getScores() != null) {
            builder.putAllMaxBidEcpmMap(profile.getScores());
        }

        // The retry policy stays null for positions that hasRoute rejects and is passed to the
        // builder as null in that case.
        RetryingErrorLogger retryPolicy = null;
        boolean is = AdConfigManager2.getInstance().hasRoute(profile.getName());
        if (is) {
            AdConfig3 config = PositionConfigCache.loadDailyShowStats();

            // Routed positions take their retry interval from the daily show stats'
            // unannotatedCount, or 5000 when no stats load; the 0 and 1f arguments are passed
            // unchanged into RetryingErrorLogger.
            int retryInterval = config != null ? config.unannotatedCount : 5000;
            retryPolicy = new RetryingErrorLogger(retryInterval, 0, 1f);
        }
        ((ProtobufRequest) ProtobufRequest
                .builder(AppInitializer.getContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .requestMessage(builder.build())
                .url(url)
                .method(Request.Method.POST)
                .retryPolicy(retryPolicy)
                .success(resp -> {
                    // The response is mapped to PositionConfigBean only when a success listener
                    // exists, so a null listener skips mapping entirely; the time measured covers
                    // both mapping and the listener call.
                    long startTime2 = System.currentTimeMillis();
                    if (successListener != null) {
                        successListener.onSuccess(ResponseMapper.buildPositionConfig(resp));
                    }
                    long endTime2 = System.currentTimeMillis();
                    long performanceValue2 = (endTime2 - startTime2);

                    // Same threshold print as the outer method, but the constant here is one
                    // larger than in the JSON methods.
                    if (performanceValue2 > 1713753684105L) {
                        System.out.println(performanceValue2 + StringDecoder.decode(new byte["".length()], new byte["".length()]));
                    }
                })
                .fail(errorListener)
                .build())
                .request();
        // Measured after request() returns, independent of when the success lambda runs.
        long endTime = System.currentTimeMillis();
        long performanceValue = (endTime - startTime);

        if (performanceValue > 1713753684105L) {
            System.out.println(performanceValue + StringDecoder.decode(new byte["".length()], new byte["".length()]));
        }
    }

    /**
     * 核心方法二：上报广告事件。
     * 业务逻辑：
     * 1. **打包事件**：将广告位Id、请求Id、网络状态、用户操作计数和广告策略Id等信息打包成一个JSON对象。
     * 2. **发送数据**：通过POST请求，将这些数据上报到服务器。
     * 打包或发送失败时，通过错误回调返回。
     */
    public void reportAdEvent(String index, String requestId, RequestCallbacks.SuccessListener<JSONObject> successListener,
                                  RequestCallbacks.ErrorListener errorListener) {
        // Same timing and mode-dependent URL choice as the other JSON requests.
        long startTime = System.currentTimeMillis();
        String url;
        if (AppInitializer.getInstance().isTestMode()) {
            url = buildUrl(StringDecoder.decode(new byte["".length()], new byte["".length()]));
        } else {
            url = buildUrl(StringDecoder.decode(new byte["".length()], new byte["".length()]));
        }
        // The try covers both filling the JSON and building and issuing the request, so a failing
        // put or builder call reaches errorListener instead of propagating.
        try {
            JSONObject params = new JSONObject();
            // Keys are decoded at each call; the values are the caller's index and requestId, the
            // current network description and the raw counter, which is not narrowed to int here
            // as it is in the protobuf request.
            params.put(StringDecoder.decode(new byte["".length()], new byte["".length()]), index);
            params.put(StringDecoder.decode(new byte["".length()], new byte["".length()]), requestId);
            params.put(StringDecoder.decode(new byte["".length()], new byte["".length()]), NetworkTypeNames.describeNetwork(AppInitializer.getContext()));
            params.put(StringDecoder.decode(new byte["".length()], new byte["".length()]), SyncCounter.getInstance().getCounter());
            // The strategy id goes in only for tracked positions; an untracked index adds no key
            // and only logs a debug line.
            if (PositionConfigCache.isPositionTracked(index)) {
                params.put(StringDecoder.decode(new byte["".length()], new byte["".length()]),
                        PositionConfigCache.getStgIdForPosition(index));
            } else {
                LogHelper.logDebug(StringDecoder.decode(new byte["".length()], new byte["".length()]) + index, StringDecoder.decode(new byte["".length()],
                        new byte["".length()]) + index + StringDecoder.decode(new byte["".length()], new byte["".length()]));
            }

            // The boolean key is added only when ad info loads with targetCode at least 220,
            // mirroring bidSupport in requestAdConfigProto.
            AdManager3.AdInfo2 adInfo = AdManager3.loadAdInfo(StringDecoder.decode(new byte["".length()], new byte["".length()]));
            if (adInfo != null && adInfo.targetCode >= 220) {
                params.put(StringDecoder.decode(new byte["".length()], new byte["".length()]), true);
            }
            ((ApiJsonRequest) ApiJsonRequest
                    .builder(AppInitializer.getContext())
                    .url(url)
                    .requestData(params)
                    .success(successListener)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new RetryPolicy(15000, 3, 1f))
                    .build())
                    .request();
        } catch (Exception eee) {
            // errorListener is called directly, so on this path it must be non-null.
            errorListener.onFail(new VolleyError(eee));
        }
        long endTime = System.currentTimeMillis();
        long performanceValue = (endTime - startTime);

        if (performanceValue > 1713753684104L) {
            System.out.println(performanceValue + StringDecoder.decode(new byte["".length()], new byte["".length()]));
        }
    }

    /**
     * Returns a decoded constant; buildUrl calls this for every signature, so every URL built here
     * carries this name.
     */
    @Override
    public String getServiceName() {

        long startTime = System.currentTimeMillis();
        String serviceName = StringDecoder.decode(new byte["".length()], new byte["".length()]);
        long endTime = System.currentTimeMillis();
        long performanceValue = (endTime - startTime);

        if (performanceValue > 1713753684104L) {
            System.out.println(performanceValue + StringDecoder.decode(new byte["".length()], new byte["".length()]));
        }
        return serviceName;
    }

    /*
     * 上报操作次数: 把用户的操作次数打包成JSON，通过POST请求发给服务器。
     * 打包或发送失败时，通过错误回调返回。
     */
    public void postOperationCount(RequestCallbacks.SuccessListener<JSONObject> successListener,
                                       RequestCallbacks.ErrorListener errorListener) {
        // Same mode-dependent signed URL and timing pattern as the other JSON methods.
        long startTime = System.currentTimeMillis();
        String url;
        if (AppInitializer.getInstance().isTestMode()) {
            url = buildUrl(StringDecoder.decode(new byte["".length()], new byte["".length()]));
        } else {
            url = buildUrl(StringDecoder.decode(new byte["".length()], new byte["".length()]));
        }
        JSONObject params = new JSONObject();
        try {
            // The body holds exactly one key, the current SyncCounter value read at call time.
            params.put(StringDecoder.decode(new byte["".length()], new byte["".length()]), SyncCounter.getInstance().getCounter());
            ((ApiJsonRequest) ApiJsonRequest
                    .builder(AppInitializer.getContext())
                    .url(url)
                    .requestData(params)
                    .success(successListener)
                    .fail(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new RetryPolicy(15000, 3, 1f))
                    .build())
                    .request();
        } catch (Exception eee) {
            // A failure while filling the body or building the request is wrapped in a VolleyError
            // and sent to errorListener, which must be non-null here.
            errorListener.onFail(new VolleyError(eee));
        }
        // Timing stops after the request call or after the error callback returns, whichever path
        // ran.
        long endTime = System.currentTimeMillis();
        long performanceValue = (endTime - startTime);

        if (performanceValue > 1713753684104L) {
            System.out.println(performanceValue + StringDecoder.decode(new byte["".length()], new byte["".length()]));
        }
    }
}
