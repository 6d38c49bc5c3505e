/*
 * Sends one JSON POST request and supplies the sign key and base URL that BaseNetworkService asks
 * its subclasses for. postJson builds an ApiJsonRequest with an empty JSON body and passes the
 * caller's listeners to it. Any exception thrown while the request is built or sent is logged and
 * reported through the error listener rather than rethrown.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiRequester extends BaseNetworkService {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequester(Context context) {
        super(context);
    }

    /**
     * Only exceptions raised while building or sending are caught here. If errorListener is null,
     * a failure is logged and then dropped, and the caller hears nothing.
     */
    public void postJson(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The request always carries an empty JSONObject as its body. Method value 1 matches
            // Volley's Request.Method.POST.
            ApiJsonRequest
                    .createBuilder(AppInitializer.getApplication())
                    .setUrl(url)
                    .setJsonBody(new JSONObject())
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(new RequestRetryPolicy(30000, 1, 1f))
                    .build()
                    .send();
        } catch (Exception e) {
            LogHelper.logException(LOG_TAG, e);
            e.printStackTrace();
            // Wrapping the exception in a VolleyError lets callers handle local failures the same
            // way as network errors.
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684560l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Resolved again by DeviceInfoJson on each call and not cached, so its result follows any
     * change in what resolveLabel returns.
     */
    @Override
    public String getSignKey() {
        long startTime = System.currentTimeMillis();
        try {
            return DeviceInfoJson.resolveLabel();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684560l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Overrides the base address that BaseNetworkService would otherwise use for this service.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684560l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
