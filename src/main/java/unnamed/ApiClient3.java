/*
 * Sends signed POST requests as one lazily created shared instance. Each public method builds a
 * signed URL with DeviceInfo3.buildSign, or with buildSignString in postWithFlags, from a decoded
 * path, getHost() and DebugFlags.getMode(). It then builds a JSON body from device information
 * plus fields specific to the call, and wraps it with DeviceInfo3.wrapRequestJson. Most methods
 * queue a GzipJsonRequest flagged for the alternate host on RequestQueue2 and return an ApiCall
 * around it. postWithFlags instead posts through HttpJsonClient and returns nothing. The inherited
 * context field supplies the device data.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * {@code ApiClient3} 以单例形式发送加签请求，部分请求附带设备信息。
 * <p>
 * 通过 {@link #getInstance()} 方法获取实例。
 * </p>
 */
public class ApiClient3 extends AdProviderBase2 {

    /**
     * Volatile, so the double-checked locking in getInstance never lets another thread see a
     * partly constructed instance.
     */
    private static volatile ApiClient3 instance;

    // 私有构造函数，确保单例实例
    private ApiClient3() {
        // Passes the application context to the base class, because the instance is kept in a
        // static field for the life of the process.
        super(AppHelper.getApplication());
    }

    /**
     * 通过 {@link HttpJsonClient} 发送请求。
     *
     * @param url                 请求的 URL。
     * @param candidateJsonObject 请求的 JSON 负载。
     * @param onResponse          成功响应的回调函数。
     * @param onError             错误响应的回调函数。
     * @return {@link Call} 对象，表示异步请求。
     */
    private Call enqueueCall(String url, JSONObject candidateJsonObject, RequestCallbacks.SuccessCallback<JSONObject> onResponse, RequestCallbacks.ErrorCallback onError) {
        // Only postWithFlags calls this, and it drops the returned okhttp Call.
        return HttpJsonClient.postEncodedJson(url, candidateJsonObject, onResponse, onError);
    }

    /**
     * 返回 {@code ApiClient3} 实例。
     */
    public static ApiClient3 getInstance() {
        // The first null check skips the lock once the instance exists. The second check, inside
        // the lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ApiClient3.class) {
                if (instance == null) {
                    instance = new ApiClient3();
                }
            }
        }
        return instance;
    }

    /**
     * 发送不带请求体的加签请求。
     *
     * @param onResponse 请求成功时的回调。
     * @param onError    发生错误时的回调。
     * @throws Exception 处理过程中可能抛出的异常。
     */
    public ApiCall postSigned(RequestCallbacks.SuccessCallback<JSONObject> onResponse, RequestCallbacks.ErrorCallback onError) throws Exception {
        // The signed path is the stored OAID placed between two decoded fragments, so the
        // signature covers that identifier. The request below carries a null body.
        String str = DeviceInfo3.buildSign(StringDecoder.decode(new byte[]{}, new byte[]{})
                + DeviceInfo3.resolveStoredOaid(AppHelper.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugFlags.getMode());
        GzipJsonRequest postWithSignRequest = new GzipJsonRequest(str, null, onResponse, onError);
        // Every request that this class queues sets this alternate-host flag.
        postWithSignRequest.setUseAltHost(true);

        // Enqueues first and then wraps, so the returned ApiCall refers to a request already
        // handed to the queue.
        RequestQueue2.enqueue(postWithSignRequest);
        return ApiCall.of(postWithSignRequest);
    }

    /**
     * 发送附带设备信息的加签请求。
     *
     * @param onResponse 请求成功时的回调。
     * @param onError    发生错误时的回调。
     * @throws Exception 处理过程中可能抛出的异常。
     */
    public ApiCall postWithDeviceInfo(RequestCallbacks.SuccessCallback<JSONObject> onResponse, RequestCallbacks.ErrorCallback onError) throws Exception {
        String str = DeviceInfo3.buildSign(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(),
                DebugFlags.getMode());
        // Starts from the wrapped device info and adds the extra identifiers to the same object.
        JSONObject p = DeviceInfo3.getWrappedDeviceInfo(context);
        try {
            // The IMEI is added only when it is non-empty. Its bytes pass through
            // ByteScrambler.encode with 3, then Base64 with NO_WRAP, then become a String in a
            // decoded charset.
            String imei = DeviceInfo2.getDeviceImei(context);
            if (!TextUtils.isEmpty(imei)) {
                byte[] desc = ByteScrambler.encode(imei.getBytes(), 3);
                String encodedImei = new String(Base64.encode(desc, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{}));
                p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedImei);
            }
            // Adds the user ID from the user service, then the version name.
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getUserService().getUserId());
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppEnvironment.getInstance().getVersionName());
            // The app info provider is refreshed before the device ID, signature and app name are
            // read from AppEnvironment.
            ComponentManager.Companion.getInstance().getAppInfoProvider().refresh();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppEnvironment.getInstance().getDeviceId());
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppEnvironment.getInstance().getSignature());
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppEnvironment.getInstance().getAppName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same DebugFlags mode feeds both the signature above and the wrapping of the body
        // here.
        GzipJsonRequest postWithDeviceInfoRequest = new GzipJsonRequest(str, DeviceInfo3.wrapRequestJson(p, DebugFlags.getMode()), onResponse, onError);
        postWithDeviceInfoRequest.setUseAltHost(true);

        RequestQueue2.enqueue(postWithDeviceInfoRequest);
        return ApiCall.of(postWithDeviceInfoRequest);
    }

    @Override
    public String getBaseUrl() {
        // A fixed decoded string that does not depend on the mode.
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * 发送附带指定参数的加签请求。
     *
     * @param name       查询参数。
     * @param onResponse 请求成功时的回调。
     * @param onError    发生错误时的回调。
     * @throws Exception 处理过程中可能抛出的异常。
     */
    public ApiCall postWithParam(String name, RequestCallbacks.SuccessCallback<JSONObject> onResponse, RequestCallbacks.ErrorCallback onError) throws Exception {
        String str = DeviceInfo3.buildSign(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(), DebugFlags.getMode());
        // Uses getWrappedDeviceInfo, as postWithDeviceInfo and postWithFlags do.
        JSONObject candidateJsonObject = DeviceInfo3.getWrappedDeviceInfo(context);
        // With org.json, putting a null name removes this key instead of adding it.
        candidateJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);

        GzipJsonRequest postWithParamRequest = new GzipJsonRequest(str, DeviceInfo3.wrapRequestJson(candidateJsonObject, DebugFlags.getMode()), onResponse, onError);
        postWithParamRequest.setUseAltHost(true);
        RequestQueue2.enqueue(postWithParamRequest);
        return ApiCall.of(postWithParamRequest);
    }

    public void postWithFlags(boolean weixinInstalled, int appNum, RequestCallbacks.SuccessCallback<JSONObject> onResponse, RequestCallbacks.ErrorCallback onError) throws Exception {
        // Only this method signs with buildSignString and a vendor tag derived from the mode.
        String vendorName = DeviceInfo3.getVendorTag(DebugFlags.getMode());
        String str = DeviceInfo3.buildSignString(vendorName, StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugFlags.getMode());
        JSONObject candidateJsonObject = DeviceInfo3.getWrappedDeviceInfo(context);
        // weixinInstalled is sent as a number rather than a boolean: true becomes 1 and false
        // becomes 0. appNum is sent unchanged.
        candidateJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), weixinInstalled ? 1 : 0);
        candidateJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appNum);

        // Goes through HttpJsonClient rather than RequestQueue2, so no alternate-host flag is set
        // and no handle is returned.
        enqueueCall(str, DeviceInfo3.wrapRequestJson(candidateJsonObject, DebugFlags.getMode()), onResponse, onError);
    }

    /**
     * 按页码发送加签请求。
     *
     * @param page       查询参数。
     * @param onResponse 请求成功时的回调。
     * @param onError    发生错误时的回调。
     * @throws Exception 处理过程中可能抛出的异常。
     */
    public ApiCall getPage(int page, RequestCallbacks.SuccessCallback<JSONObject> onResponse, RequestCallbacks.ErrorCallback onError) throws Exception {
        // The ID from AppHelper is fetched, or created if absent, before signing, and is sent next
        // to the page number.
        String iid = AppHelper.getOrCreateStoredId();
        String str = DeviceInfo3.buildSign(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(),
                DebugFlags.getMode());
        // getPage and getDefault build the body with wrapDeviceInfo(context, false). The other
        // methods use getWrappedDeviceInfo.
        JSONObject candidateJsonObject = DeviceInfo3.wrapDeviceInfo(context, false);
        candidateJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), iid);
        candidateJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), page);

        GzipJsonRequest getPageRequest = new GzipJsonRequest(str, DeviceInfo3.wrapRequestJson(candidateJsonObject, DebugFlags.getMode()), onResponse, onError);
        getPageRequest.setUseAltHost(true);
        RequestQueue2.enqueue(getPageRequest);
        return ApiCall.of(getPageRequest);
    }

    /**
     * 发送只带默认设备参数的加签请求。
     *
     * @param onResponse 请求成功时的回调。
     * @param onError    发生错误时的回调。
     * @throws Exception 处理过程中可能抛出的异常。
     */
    public ApiCall getDefault(RequestCallbacks.SuccessCallback<JSONObject> onResponse,
                              RequestCallbacks.ErrorCallback onError) throws Exception {
        // Same flow as getPage but without the stored ID or page, so the body holds only the
        // wrapped device fields.
        String signature = DeviceInfo3.buildSign(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(),
                DebugFlags.getMode());
        JSONObject candidateJsonObject = DeviceInfo3.wrapDeviceInfo(context, false);

        GzipJsonRequest getPageRequest = new GzipJsonRequest(signature, DeviceInfo3.wrapRequestJson(candidateJsonObject, DebugFlags.getMode()), onResponse, onError);
        getPageRequest.setUseAltHost(true);
        RequestQueue2.enqueue(getPageRequest);
        return ApiCall.of(getPageRequest);
    }

}
