/*
 * Sends JSON requests to the ad service through one shared instance built on the application
 * context. Each post signs the request path, wraps the device info, encodes the caller's body into
 * one field and queues a gzip JSON request on the alternate host. The two post methods share the
 * encoding step; they differ in an extra setting field and in a retry policy.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ApiClient extends AdProviderBase2 {
    /**
     * volatile makes a fully built instance visible to threads that read it outside the lock in
     * getInstance.
     */
    private static volatile ApiClient instance;

    private ApiClient() {
        super(AppHelper.getContext());
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both
     * passed the first test from building two clients.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    // Adds fixed fields to the payload, encrypts it and returns it as Base64
    private String encodePayload(JSONObject payload) {
        // Adds three fields to the caller's own JSONObject (a config key, the stored OAID and the
        // current time in milliseconds) before scrambling the bytes with argument 3 and
        // Base64-encoding them with Android's NO_WRAP flag, which is value 2. On any exception the
        // stack trace is printed and the plain JSON text is returned instead.
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig7.configKey41);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.resolveStoredOaid(context));
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] data = ByteScrambler.encode(payload.toString().getBytes(), 3);
            return new String(Base64.encode(data, 2), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return payload.toString();
        }
    }

    // Sends the encoded payload with the current setting value attached
    public ApiCall post(JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorCallback errorCallback) throws Exception {
        String path = DeviceInfo3.buildSign(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestPath(), DebugFlags.isDebug());
        JSONObject deviceInfo = DeviceInfo3.getWrappedDeviceInfo(context);
        // Writes the current int setting into the caller's body, so the passed object is changed
        // before it is encoded.
        int appVersion = AppSettings3.getInstance().getIntSetting();
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersion);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodePayload(body));
        GzipJsonRequest request = new GzipJsonRequest(path, DeviceInfo3.wrapRequestJson(deviceInfo, DebugFlags.isDebug()), callback, errorCallback);
        request.setUseAltHost(true);
        RequestQueue2.enqueue(request);
        return ApiCall.of(request);
    }

    // post with 5 second timeout
    public ApiCall postWithTimeout(JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorCallback errorCallback) throws Exception {
        String path = DeviceInfo3.buildSign(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestPath(), DebugFlags.isDebug());
        JSONObject deviceInfo = DeviceInfo3.getWrappedDeviceInfo(context);
        // Unlike post, no setting field is added to the body; the request also gets its own
        // RetryPolicy before it is queued.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodePayload(body));
        GzipJsonRequest request = new GzipJsonRequest(path, DeviceInfo3.wrapRequestJson(deviceInfo, DebugFlags.isDebug()), callback, errorCallback);
        request.setUseAltHost(true);
        request.setRetryPolicy(new RetryPolicy(5000, 0, 0.0f));
        RequestQueue2.enqueue(request);
        return ApiCall.of(request);
    }
}
