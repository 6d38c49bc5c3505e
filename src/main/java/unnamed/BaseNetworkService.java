package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

import org.json.JSONObject;

/**
 * The base of the SDK's server APIs. A request URL is the host, the service path and the endpoint
 * joined by {@link DeviceInfoJson#buildSignature}; the code names that join in several forms
 * ({@code buildUrl}, {@code encryptPayload}, {@code encryptPayloadKeyC}, {@code decodeEndpoint}).
 * Requests are made with the JSON request builder of {@link ApiJsonRequest} on the shared queue.
 */
public abstract class BaseNetworkService {

    protected final Context context;

    public BaseNetworkService(Context context) {
        this.context = context;
    }

    /** The service path of this API. */
    public String getBaseUrl() {
        return "";
    }

    public String getServiceName() {
        return getBaseUrl();
    }

    /** The host of this API in the current environment. */
    public String getSignKey() {
        return DeviceInfoJson.resolveChannel();
    }

    public String buildUrl(String path) {
        return DeviceInfoJson.buildSignature(getSignKey(), getServiceName(), path);
    }

    public String encryptPayload(String path) {
        return buildUrl(path);
    }

    public String encryptPayloadKeyC(String path) {
        return buildUrl(path);
    }

    public String encryptPayloadKeyB(String path) {
        return buildUrl(path);
    }

    public String decodeEndpoint(String path) {
        return buildUrl(path);
    }

    public String encryptWithKey(String host, String path) {
        return DeviceInfoJson.buildSignature(host, getServiceName(), path);
    }

    public Context getContext() {
        return context;
    }

    public RequestQueue getRequestQueue() {
        return VolleyManager.getRequestQueue(context);
    }

    public BaseRequest2.RequestBuilder2<ApiJsonRequest, JSONObject> buildNetworkHelper() {
        return ApiJsonRequest.createBuilder(context);
    }

    public BaseRequest2.RequestBuilder2<ApiJsonRequest, JSONObject> requestBuilder() {
        return buildNetworkHelper();
    }
}
