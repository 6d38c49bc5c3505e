/*
 * Builds signed, gzip-compressed JSON requests for account operations and queues them. Each fetch
 * method first makes a signed URL in one of two ways. One way passes the vendor tag, a decoded
 * path and getSignKey() to buildSignString. The other passes a decoded path and getAppKey() to
 * buildSign. The method then takes the wrapped device-info JSON, adds its own fields, wraps the
 * body, marks the request for the alternate host and adds it to the inherited requestQueue.
 * Results reach the caller only through the listeners passed in, and the debug flag is read afresh
 * for each signing and wrapping step.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi extends AdProviderBase2 {

    /**
     * Shared instance made lazily by getInstance; the constructor is public too, so other
     * instances can still be created.
     */
    private static AccountApi instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    public AccountApi() {
        // Hands the application context to the base class, which provides the context and
        // requestQueue fields that every fetch method uses.
        super(AppHelper.getApplication());
    }

    /**
     * Uses the vendor-tag signing scheme with getSignKey(); the body carries only the wrapped
     * device info.
     */
    public ApiCall fetchWithAuth(final RequestCallbacks.SuccessListener<JSONObject> successListener,
                                 final RequestCallbacks.ErrorListener errorListener) throws Exception {
        // Read first because buildSignString needs the vendor tag as its first input.
        String prefix = DeviceInfo3.getVendorTag(DebugFlags.isDebugMode());
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secret = getSignKey();
        String canonicalUrl = DeviceInfo3.buildSignString(prefix, path, secret, DebugFlags.isDebugMode());
        JSONObject jsonObject = DeviceInfo3.getWrappedDeviceInfo(context);
        GzipJsonRequest request = new GzipJsonRequest(canonicalUrl, DeviceInfo3.wrapRequestJson(jsonObject, DebugFlags.isDebugMode()),
                successListener, errorListener);
        // Set before queuing so the flag is already on the request when the queue takes it.
        request.setUseAltHost(true);
        // Adding to the queue is what sends the request; the returned ApiCall only wraps the
        // request that is already queued.
        requestQueue.add(request);
        return ApiCall.create(request);
    }

    /**
     * Same steps as fetchWithAuth, but signed with the app key through buildSign, with no vendor
     * tag.
     */
    public ApiCall fetchSigned(final RequestCallbacks.SuccessListener<JSONObject> successListener,
                                final RequestCallbacks.ErrorListener errorListener) throws Exception {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key = getAppKey();
        String canonicalUrl = DeviceInfo3.buildSign(path, key, DebugFlags.isDebugMode());
        JSONObject jsonObject =  DeviceInfo3.getWrappedDeviceInfo(context);
        GzipJsonRequest request = new GzipJsonRequest(canonicalUrl, DeviceInfo3.wrapRequestJson(jsonObject, DebugFlags.isDebugMode()),
                successListener, errorListener);
        request.setUseAltHost(true);
        requestQueue.add(request);
        return ApiCall.create(request);
    }

    /**
     * Adds the user id to the device info; signed with the app key.
     */
    public ApiCall fetchUserInfo(UserInfo3 userInfo, final RequestCallbacks.SuccessListener<JSONObject>
            successListener, final RequestCallbacks.ErrorListener errorListener) throws Exception {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key = getAppKey();
        String canonicalUrl = DeviceInfo3.buildSign(path, key, DebugFlags.isDebugMode());
        JSONObject jsonObject = DeviceInfo3.getWrappedDeviceInfo(context);
        // If put throws, the method exits before the request is built, so nothing is queued.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.userId);
        GzipJsonRequest request = new GzipJsonRequest(canonicalUrl, DeviceInfo3.wrapRequestJson(jsonObject, DebugFlags.isDebugMode()),
                successListener, errorListener);
        request.setUseAltHost(true);
        requestQueue.add(request);
        return ApiCall.create(request);
    }

    /**
     * Key passed to buildSign by the app-key methods; it is decoded again on each call.
     */
    public String getAppKey() {
        String data = StringDecoder.decode(new byte[]{}, new byte[]{});
        return data;
    }

    /**
     * Base URL the base class reads; like getAppKey, it is decoded on each call.
     */
    @Override
    public String getBaseUrl() {
        String data = StringDecoder.decode(new byte[]{}, new byte[]{});
        return data;
    }

    /**
     * Sends the profile fields from userInfo, each under its own decoded key, on top of the device
     * info; signed with the app key.
     */
    public ApiCall fetchFullProfile(UserInfo3 userInfo, final RequestCallbacks.SuccessListener<JSONObject> successListener,
                                     final RequestCallbacks.ErrorListener errorListener) throws Exception {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key = getAppKey();
        String canonicalUrl = DeviceInfo3.buildSign(path, key, DebugFlags.isDebugMode());
        JSONObject jsonObject = DeviceInfo3.getWrappedDeviceInfo(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.name);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), userInfo.avatar);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), userInfo.gender);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), userInfo.userId);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), userInfo.city);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), userInfo.province);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.birthday);
        GzipJsonRequest request = new GzipJsonRequest(canonicalUrl, DeviceInfo3.wrapRequestJson(jsonObject, DebugFlags.isDebugMode()),
                successListener, errorListener);
        request.setUseAltHost(true);
        requestQueue.add(request);
        return ApiCall.create(request);
    }

    /**
     * Sends the device info alone, signed with the app key.
     */
    public ApiCall fetchDefault(final RequestCallbacks.SuccessListener<JSONObject> successListener, final
                                RequestCallbacks.ErrorListener errorListener) throws Exception {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key = getAppKey();
        String canonicalUrl = DeviceInfo3.buildSign(path, key, DebugFlags.isDebugMode());
        JSONObject jsonObject = DeviceInfo3.getWrappedDeviceInfo(context);
        GzipJsonRequest request = new GzipJsonRequest(canonicalUrl, DeviceInfo3.wrapRequestJson(jsonObject, DebugFlags.isDebugMode()),
                successListener, errorListener);
        request.setUseAltHost(true);
        requestQueue.add(request);
        return ApiCall.create(request);
    }

    /**
     * Sends renewId as an int field beside the device info, signed with the vendor-tag scheme.
     */
    public ApiCall fetchById(int renewId, final RequestCallbacks.SuccessListener<JSONObject> successListener, final
                             RequestCallbacks.ErrorListener errorListener) throws Exception {
        String prefix = DeviceInfo3.getVendorTag(DebugFlags.isDebugMode());
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secret = getSignKey();
        String canonicalUrl = DeviceInfo3.buildSignString(prefix, path, secret, DebugFlags.isDebugMode());
        JSONObject jsonObject = DeviceInfo3.getWrappedDeviceInfo(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), renewId);
        GzipJsonRequest request = new GzipJsonRequest(canonicalUrl, DeviceInfo3.wrapRequestJson(jsonObject, DebugFlags.isDebugMode()),
                successListener, errorListener);
        request.setUseAltHost(true);
        requestQueue.add(request);
        return ApiCall.create(request);
    }

    public ApiCall fetchSession(final RequestCallbacks.SuccessListener<JSONObject> successListener, final
                                RequestCallbacks.ErrorListener errorListener) throws Exception {
        String prefix = DeviceInfo3.getVendorTag(DebugFlags.isDebugMode());
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secret = getSignKey();
        String canonicalUrl = DeviceInfo3.buildSignString(prefix, path, secret, DebugFlags.isDebugMode());
        JSONObject jsonObject = DeviceInfo3.getWrappedDeviceInfo(context);
        // A stored renew id is sent only when it is positive. For example, 5 is added, while 0 or
        // -1 is left out.
        int prevRenewId = AppSettings3.getInstance().getIntSetting();
        if (prevRenewId > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prevRenewId);
        }
        // The OAID is added only when it is neither null nor empty, since TextUtils.isEmpty checks
        // both.
        String oaid = ComponentManager.Companion.getInstance().getProvider().getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
        }
        // The stored flag is always sent, whether true or false.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings3.getInstance().isStoredFlagSet());
        GzipJsonRequest request = new GzipJsonRequest(canonicalUrl, DeviceInfo3.wrapRequestJson(jsonObject, DebugFlags.isDebugMode()),
                response -> {
                    try {
                        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prefix);
                    } catch (JSONException e) {
                        // 写入失败时仍按原响应回调
                    }
                    // Called whether or not the put succeeded, so the caller always gets the
                    // response.
                    successListener.onSuccess(response);
                }, errorListener);
        request.setUseAltHost(true);
        requestQueue.add(request);
        return ApiCall.create(request);
    }

    /**
     * Sends the Alipay open id and user id from the auth result beside the device info, signed
     * with the app key.
     */
    public ApiCall fetchAlipayAccount(AlipayAuthBean alipayResult,
                                      final RequestCallbacks.SuccessListener<JSONObject> successListener,
                                      final RequestCallbacks.ErrorListener errorListener) throws Exception {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key = getAppKey();
        String canonicalUrl = DeviceInfo3.buildSign(path, key, DebugFlags.isDebugMode());
        JSONObject jsonObject = DeviceInfo3.getWrappedDeviceInfo(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                alipayResult.aliOpenId);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                alipayResult.aliUserId);
        GzipJsonRequest request = new GzipJsonRequest(canonicalUrl, DeviceInfo3.wrapRequestJson(jsonObject, DebugFlags.isDebugMode()),
                successListener, errorListener);
        request.setUseAltHost(true);
        requestQueue.add(request);
        return ApiCall.create(request);
    }

}
