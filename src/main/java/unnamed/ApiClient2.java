/*
 * A single shared network client, built on BaseNetworkService with the application taken from
 * AppInitializer, that sends two kinds of call. requestJson builds a path from decoded segments,
 * the app id and an identifier, and passes it through encryptPayload as the request payload. It
 * then unwraps one nested JSON object from the response before calling the caller's success
 * callback, and routes any other outcome to the error callback. postEvent sends a JSON body of
 * source, optional moduleId and jumpUrl to a fixed endpoint, unless reporting is disabled, and
 * only logs the outcome. Each method reads the clock before and after its work and prints the
 * elapsed time only when it exceeds a fixed threshold, so that code never changes a result.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 extends BaseNetworkService {

    /**
     * Holder idiom: the JVM creates the single instance when InstanceHolder is first initialized,
     * which gives lazy, thread-safe creation without explicit locking.
     */
    public static class InstanceHolder {
        private static final ApiClient2 instance = new ApiClient2();

        private InstanceHolder() {
        }

        public static ApiClient2 getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            ApiClient2 apiClient2 = instance;
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis > 1713753684386L) {
                System.out.println((currentTimeMillis1 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiClient2;
        }
    }

    /**
     * All callers share one ApiClient2 because this simply delegates to the holder.
     */
    public static ApiClient2 getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        ApiClient2 apiClient2 = InstanceHolder.getInstance();
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1713753684387L) {
            System.out.println((currentTimeMillis1 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiClient2;
    }

    /**
     * Runs once, on the first getInstance call, and hands the base service whatever application
     * AppInitializer returns at that moment.
     */
    public ApiClient2() {
        super(AppInitializer.getApplication());
    }

    /**
     * The result depends on getBaseUrl as well as on s, so changing getBaseUrl changes every
     * request payload and event URL built in this class.
     */
    @Override
    public String encryptPayload(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        String signature = DeviceInfoJson.buildSignature(DeviceInfoJson.resolveLabel(), getBaseUrl(), s);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1713753684387L) {
            System.out.println((currentTimeMillis1 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    /**
     * 发起请求，并返回响应中的 JSON 数据。
     *
     * @param cp              可选的附加参数，不为空时拼接到地址末尾。
     * @param successCallback 成功回调，参数为 JSON 类型数据。
     * @param errorCallback   错误回调，参数为 VolleyError。
     */
    public void requestJson(String cp, RequestCallbacks.SuccessListener<JSONObject> successCallback, RequestCallbacks.ErrorListener errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();

        // The app secret is used as the identifier when it is non-empty; TextUtils.isEmpty treats
        // null and "" alike, and either one falls back to the device identifier.
        String deviceId = TextUtils.isEmpty(AppInitializer.getAppSecret()) ?
                AppInitializer.getDeviceIdentifier() : AppInitializer.getAppSecret();

        // The path is decoded prefix + app id + decoded separator + identifier; with app id A and
        // identifier D the result is prefix + A + separator + D.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + AppInitializer.getConfig().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId;
        // A null or empty cp adds nothing, so the path then ends at the identifier.
        if (!TextUtils.isEmpty(cp)) {
            url += StringDecoder.decode(new byte[]{}, new byte[]{}) + cp;
        }

        ((AdConfigRequest) AdConfigRequest.newBuilder(AppInitializer.getApplication()).setPayload(encryptPayload(url)).setSuccessCallback(response -> {
            // Success handler: parses the raw response text and gives successCallback only the
            // object nested under the decoded key, not the whole response.
            long currentTimeMillis1 = System.currentTimeMillis();
            try {
                JSONObject dataJson = new JSONObject(response).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A missing or non-object value under that key, or text that is not valid JSON
                // (caught below), falls through to errorCallback, so a response the transport
                // delivered can still reach the caller as an error.
                if (dataJson != null) {
                    successCallback.onSuccess(dataJson);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis1 > 1713753684387L) {
                        System.out.println((currentTimeMillis2 - currentTimeMillis1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returning here skips the error call below.
                    return;
                }
            } catch (JSONException ignore) {
            }
            // Wraps a decoded message in a VolleyError, so callers handle bad content through the
            // same callback type as transport failures.
            errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));

            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis1 > 1713753684387L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorCallback(error -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            // Transport errors are passed to the caller unchanged.
            errorCallback.onError(error);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis1 > 1713753684387L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).execute();

        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713753684387L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报事件，上报被关闭时直接返回。
     *
     * @param source   来源。
     * @param moduleId 模块ID，为空时不上报该字段。
     * @param jumpUrl  跳转地址。
     */
    public void postEvent(String source, String moduleId, String jumpUrl) {
        long currentTimeMillis = System.currentTimeMillis();

        // With reporting disabled nothing is built or sent, and the caller gets no signal because
        // the method has no result or callback.
        if (AppInitializer.getConfig().isReportDisabled()) {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis > 1713753684387L) {
                System.out.println((currentTimeMillis1 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The endpoint is one fixed decoded string, so every event goes to the same URL produced
        // by encryptPayload.
        String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = encryptPayload(endpoint);

        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);

            // moduleId is left out when null or empty, while source and jumpUrl are always put;
            // org.json's put with a null value removes the key instead of storing null.
            if (!TextUtils.isEmpty(moduleId)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleId);
            }

            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jumpUrl);

            // One retry is allowed; success and failure only write debug logs, and nothing is
            // reported back to the caller.
            buildNetworkHelper()
                    .setUrl(url)
                    .setBody(data)
                    .setSuccessListener(response -> {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis3 = System.currentTimeMillis();
                        if (currentTimeMillis3 - currentTimeMillis2 > 1713753684387L) {
                            System.out.println((currentTimeMillis3 - currentTimeMillis2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // The debug line joins a decoded prefix with the Volley error message.
                        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long currentTimeMillis3 = System.currentTimeMillis();
                        if (currentTimeMillis3 - currentTimeMillis2 > 1713753684387L) {
                            System.out.println((currentTimeMillis3 - currentTimeMillis2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setRetryCount(1)
                    .build()
                    .send();
        } catch (Exception e) {
            // Catches a JSONException from put and any exception raised while building or sending,
            // and prints it, so these failures never reach the caller.
            e.printStackTrace();
        }

        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1713753684387L) {
            System.out.println((currentTimeMillis1 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base URL is a fixed decoded string; it feeds encryptPayload for both request kinds.
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1713753684387L) {
            System.out.println((currentTimeMillis1 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }
}
