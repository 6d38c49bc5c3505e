/*
 * Builds gzip JSON requests that carry device information plus caller parameters and adds them to
 * the request queue. A single lazily created instance is shared. requestJson signs the URL, puts
 * the type, value and method fields into the device-info JSON, wraps it and submits it.
 */
package unnamed;

import org.json.JSONObject;

/**
 * json请求管理类
 *
 */
public class JsonRequestManager extends AdProviderBase2 {

    // 单例模式的懒汉实现
    private static volatile JsonRequestManager instance;
    public static JsonRequestManager getInstance() {
        // Double-checked locking; the volatile field lets threads that skip the lock see a fully
        // constructed instance.
        if (instance == null) {
            synchronized (JsonRequestManager.class) {
                if (instance == null) {
                    instance = new JsonRequestManager();
                }
            }
        }
        return instance;
    }

    private JsonRequestManager() {
        super(AppHelper.getApplication());
    }
    @Override
    public String getUrlPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * A JSONException from put propagates to the caller before any request is built or queued.
     */
    public ApiCall requestJson(String paramType, String paramValue, int method, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        // The same debug flag is passed to both the URL signing and the body wrapping.
        String url = DeviceInfo3.buildSign(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getBaseUrl(), DebugFlags.isDebug());
        JSONObject baseJson = DeviceInfo3.getWrappedDeviceInfo(this.context);
        baseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramType);
        baseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramValue);
        baseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), method);
        GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfo3.wrapRequestJson(baseJson, DebugFlags.isDebug()), successListener, errorListener);
        request.setUseAltHost(true);
        RequestQueue2.add(request);
        return ApiCall.enqueue(request);
    }
}
