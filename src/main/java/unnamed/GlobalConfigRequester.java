/*
 * Fetches the global configuration from a server in two forms: a protobuf request whose reply is
 * mapped into an AdConfig3, and a JSON request whose reply goes to the caller as a raw JSONObject.
 * Both get their endpoint from encryptPayloadKeyC, which passes the resolved channel, getBaseUrl's
 * value and a path to DeviceInfoJson.buildSignature. Both requests use method code 1 and a retry
 * policy built from 10 000 ms, 1 and a multiplier of 1. Each request body carries the app config's
 * supported group packages and the current value of the shared SyncCounter singleton. Results and
 * errors reach the caller only through the callbacks passed in.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigRequester extends BaseNetworkService {
    private static final String configKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    public GlobalConfigRequester(Context context) {
        super(context);
    }

    public void requestGlobalConfig(
            RequestCallbacks.SuccessCallback<AdConfig3> successCallback,
            RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        String configUrl = encryptPayloadKeyC(StringDecoder.decode(new byte[] {}, new byte[] {}));
        SyncCounter counter = SyncCounter.getInstance();
        // The counter value is narrowed to int for the protobuf field, so any higher bits are
        // dropped. requestConfigJson sends the value uninverted in its original type.
        int attempt = (int) counter.getCounter();
        GlobalConfigBeanPb.Req request = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount(attempt)
                .setSupportGroupPackages(AppInitializer.getConfig().getSupportGroupPackages())
                .build();
        // The Resp default instance tells the request which message type to parse the reply into.
        ProtobufRequest protobufRequest = (ProtobufRequest) ProtobufRequest.createBuilder(AppInitializer.getApplication(),
                        GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setMessage(request)
                .setUrl(configUrl)
                .setMethod(1)
                .onSuccess(response -> {
                    long callbackStart = System.currentTimeMillis();
                    // The reply is mapped to AdConfig3 only when a success callback exists. With a
                    // null callback the response is dropped without conversion.
                    if (successCallback != null) {
                        AdConfig3 adConfig = ResponseMapper.toResponseConfig(response);
                        successCallback.onSuccess(adConfig);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1713753684102L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                })
                .onError(errorCallback)
                .setRetryPolicy(new RequestRetryPolicy(10 * 1000, 1, 1f))
                .build();
        protobufRequest.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void requestConfigJson(
            RequestCallbacks.SuccessCallback<JSONObject> successCallback,
            RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        String configUrl = encryptPayloadKeyC(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The JSONObject constructor itself does not throw. If a put fails, the partly filled
        // object is still sent, because the exception is swallowed.
        JSONObject postParams = null;
        try {
            postParams = new JSONObject();
            postParams.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    AppInitializer.getConfig().getSupportGroupPackages());
            postParams.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    SyncCounter.getInstance().getCounter());
        } catch (JSONException ignored) {
        }
        ApiJsonRequest request = (ApiJsonRequest) ApiJsonRequest.createBuilder(AppInitializer.getApplication())
                .setUrl(configUrl)
                .setParams(postParams)
                .onSuccess(successCallback)
                .onError(errorCallback)
                .setMethod(1)
                .setRetryPolicy(new RequestRetryPolicy(10 * 1000, 1, 1f))
                .build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns whatever buildSignature produces from the channel, the base URL and the given path.
     * Both request methods call this before building their requests, so changing it changes both
     * endpoints.
     */
    @Override
    public String encryptPayloadKeyC(String url) {
        long startTime = System.currentTimeMillis();
        String channelInfo = DeviceInfoJson.resolveChannel();
        String sign = getBaseUrl();
        String result = DeviceInfoJson.buildSignature(channelInfo, sign, url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * The base URL comes from a fixed decoded constant, so every call returns the same value.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return baseUrl;
    }
}
