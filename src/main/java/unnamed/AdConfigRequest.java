/*
 * Builds a Volley GET request whose response body comes back as a plain string. newBuilder wraps
 * the shared RequestQueue from VolleyManager in a Builder, and build2 turns the builder into a
 * request only when apiPath2 is set. createRequest produces the StringRequest for apiPath and
 * connects it to two lambdas. Volley calls one of them when the request finishes: handleResponse
 * forwards the body to callback, and handleError forwards the failure to interceptor. Both
 * handlers first write the same block of verbose logs when LogHelper.getLoggable() is true.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * <p>
 * 以 GET 方式请求接口、以字符串返回结果的网络请求类
 * <p>
 */

public final class AdConfigRequest extends BaseRequest2<AdConfigRequest, String> {

    /**
     * Builder.build2 calls this with the builder itself, so every setting made on the builder
     * before build2 reaches the request through the BaseRequest2 constructor.
     */
    public AdConfigRequest(BaseRequest2.RequestBuilder2<AdConfigRequest, String> builder) {
        super(builder);
    }

    /**
     * Extends the raw RequestBuilder2 type. build2 returns the concrete AdConfigRequest, and
     * build3 meets the base-class signature by calling build2.
     */
    public static class Builder extends BaseRequest2.RequestBuilder2 {

        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        public AdConfigRequest build2() {
            long SECONDS;
            {
                SECONDS = System.currentTimeMillis();
            }

            // Precondition: apiPath2 must be non-null. Otherwise an IllegalArgumentException is
            // thrown before any request object exists, so a half-configured request never reaches
            // the queue.
            if (apiPath2 == null) {
                IllegalArgumentException ex = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - SECONDS;
                if (elapsed > 1713753683896L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw ex;
            }

            AdConfigRequest req = new AdConfigRequest(this);
            long elapsed = System.currentTimeMillis() - SECONDS;
            if (elapsed > 1713753683896L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return req;
        }

        /**
         * Delegates to build2, so the same null apiPath2 check applies and the same exception can
         * come out of here.
         */
        @Override
        public BaseRequest2 build3() {
            long SECONDS;
            {
                SECONDS = System.currentTimeMillis();
            }
            AdConfigRequest result = build2();
            long elapsed = System.currentTimeMillis() - SECONDS;
            if (elapsed > 1713753683896L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Runs on a Volley failure. A null error is logged as an empty message, not dereferenced. The
     * error goes to interceptor only when one is set, and it is never rethrown, so with no
     * interceptor the failure is silent apart from the logs.
     */
    private void handleError(final String TAG_NAME, final VolleyError error) {
        long SECONDS;
        {
            SECONDS = System.currentTimeMillis();
        }
        if (LogHelper.getLoggable()) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMs);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + TAG_NAME);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error != null ? error.getMessage() : "").toString());
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (interceptor != null) {
            interceptor.onError(error);
        }

        long elapsed = System.currentTimeMillis() - SECONDS;
        if (elapsed > 1713753683896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call makes a new Builder, but the queue comes from
     * VolleyManager.getRequestQueue(context). Builders made from the same context may therefore
     * submit to one queue.
     */
    public static BaseRequest2.RequestBuilder2<AdConfigRequest, String> newBuilder(Context context) {
        long SECONDS;
        {
            SECONDS = System.currentTimeMillis();
        }

        Builder result = new Builder(context, VolleyManager.getRequestQueue(context));
        long elapsed = System.currentTimeMillis() - SECONDS;
        if (elapsed > 1713753683896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Runs on a Volley success. A null response is logged as an empty string but passed to
     * callback.onSuccess unchanged, as null. Nothing happens beyond the logs when callback is
     * null.
     */
    private void handleResponse(final String TAG_NAME, String response) {
        long SECONDS;
        {
            SECONDS = System.currentTimeMillis();
        }
        if (LogHelper.getLoggable()) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMs);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + TAG_NAME);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(response != null ? response : "").toString());
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (callback != null) {
            callback.onSuccess(response);
        }

        long elapsed = System.currentTimeMillis() - SECONDS;
        if (elapsed > 1713753683896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The lambdas capture TAG_NAME, so the logs from either handler name the request that produced
     * them. The URL is the apiPath field and the method is always GET.
     */
    @Override
    public Request<?> createRequest(final String TAG_NAME, JSONObject params) {
        long SECONDS;
        {
            SECONDS = System.currentTimeMillis();
        }

        RequestCallbacks.SuccessCallback<String> successCallback = response -> handleResponse(TAG_NAME, response);

        RequestCallbacks.ErrorCallback errorCallback = error -> handleError(TAG_NAME, error);

        StringRequest result = new StringRequest(Request.Method.GET, apiPath, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - SECONDS;
        if (elapsed > 1713753683896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
