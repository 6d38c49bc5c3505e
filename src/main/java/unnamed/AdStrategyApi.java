/*
 * Sends requests for ad auto-strategy data to a server whose base URL, signing key and paths all
 * come from StringDecoder. Each request method picks a path through getStrategyUrl or
 * getStrategyFileUrl and passes it to encryptPayloadKeyC. That method combines the sign key, base
 * URL and path through DeviceInfoJson.buildSignature. The request method then builds a request on
 * the application context with the caller's callbacks and executes it. requestStrategy sends an
 * empty JSON object, while the two proto variants send a request message with no fields set.
 * getSignKey picks its key from the environment value that AppConfig2 reports through
 * ServiceRegistry.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AdStrategyApi extends BaseNetworkService {
    public AdStrategyApi(Context context) {
        super(context);
    }

    @Override // unnamed.BaseNetworkService
    public String getBaseUrl() {
        // The base URL is decoded again on every call; encryptPayloadKeyC calls this once per
        // request.
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        // This timing check, repeated throughout the class, prints only when the elapsed time
        // passes the threshold and never changes the returned value.
        if (elapsed > 1713753684100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    @Override // unnamed.BaseNetworkService
    public String encryptPayloadKeyC(String path) {
        long startTime = System.currentTimeMillis();
        String buildSignature = DeviceInfoJson.buildSignature(getSignKey(), getBaseUrl(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignature;
    }

    @Override // unnamed.BaseNetworkService
    public String getSignKey() {
        long startTime = System.currentTimeMillis();
        // Environment 0 selects the first key and any other value selects the second. The
        // environment is read from the registry on each call, so a change there takes effect on
        // the next request.
        if (ServiceRegistry.get(AppConfig2.class).getEnvironment() == 0) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684100L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        String otherKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long otherElapsed = System.currentTimeMillis() - startTime;
        if (otherElapsed > 1713753684100L) {
            System.out.println(otherElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return otherKey;
    }

    /**
     * The true and false branches return two different decoded paths. Of the shown callers, only
     * requestStrategyProto uses this method, and it passes true.
     */
    private String getStrategyUrl(boolean exp) {
        long startTime = System.currentTimeMillis();
        if (exp) {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684100L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        String otherPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        long otherElapsed = System.currentTimeMillis() - startTime;
        if (otherElapsed > 1713753684100L) {
            System.out.println(otherElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return otherPath;
    }

    /**
     * requestStrategyFile passes true and requestStrategy passes false, so the JSON request and
     * the file proto request go to different paths.
     */
    private String getStrategyFileUrl(boolean exp) {
        long startTime = System.currentTimeMillis();
        if (exp) {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684100L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        String otherPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        long otherElapsed = System.currentTimeMillis() - startTime;
        if (otherElapsed > 1713753684100L) {
            System.out.println(otherElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return otherPath;
    }

    public void requestStrategy(RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // This uses the false branch of the file-path helper, which requestStrategyFile calls with
        // true.
        String url = encryptPayloadKeyC(getStrategyFileUrl(false));
        JSONObject params = new JSONObject();
        ((ApiJsonRequest) ApiJsonRequest.createBuilder(AppInitializer.getApplication()).setUrl(url).setParams(params).setSuccessListener(callback).setSigned(false).setErrorListener(errorCallback).setMethod(1).setRetryPolicy(new RetryPolicy(30000, 3, 1.0f)).build()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the other two request methods, this one takes a RequestCallbacks.ErrorCallback rather
     * than an ErrorListener for failures.
     */
    public void requestStrategyProto(RequestCallbacks.SuccessCallback<AdAutoStrategyProto.AdAutoStrategyResponse> callback, RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = encryptPayloadKeyC(getStrategyUrl(true));
        // The builder is built with no fields set, so the outgoing message carries no data from
        // the caller.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ((ProtobufRequest) ProtobufRequest.createBuilder(AppInitializer.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance()).setMessage(builder.build()).setUrl(url).setMethod(1).setSuccessListener(callback).setErrorListener(errorCallback).build()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestStrategyFile(RequestCallbacks.SuccessCallback<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> callback, RequestCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = encryptPayloadKeyC(getStrategyFileUrl(true));
        // As in requestStrategyProto, the request message is built empty and the response type is
        // given by its default instance.
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ((ProtobufRequest) ProtobufRequest.createBuilder(AppInitializer.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance()).setMessage(builder.build()).setUrl(url).setMethod(1).setSuccessListener(callback).setErrorListener(errorCallback).build()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
