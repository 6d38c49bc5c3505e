/*
 * Sends JSON requests through the builder returned by the inherited buildNetworkHelper, with one
 * method using method code 1 and the other code 0, and hands the caller's success and error
 * callbacks to that builder. Each request URL is made by passing a decoded string through
 * encryptPayloadKeyB. getBaseUrl overrides the parent to return another decoded string. Every
 * method times its own work and prints the elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonRequestClient extends BaseNetworkService {
    private final String endpointPath =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonRequestClient(Context context) {
        super(context);
    }

    public void postJsonRequest(RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                RequestCallbacks.ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        String url = encryptPayloadKeyB(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Nothing is returned, so the request's outcome reaches the caller only through the two
        // callbacks set on the builder before build and send.
        buildNetworkHelper()
                .url(url)
                .successCallback(successCallback)
                .errorCallback(errorCallback)
                .method(1)
                .build()
                .send();
        long end = System.currentTimeMillis();
        // Only the building and sending are timed. The printed line is the elapsed number followed
        // by a decoded suffix.
        if (end - start > 1713753684096L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void getJsonRequest(RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                               RequestCallbacks.ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        String url = encryptPayloadKeyB(StringDecoder.decode(new byte[]{}, new byte[]{}));
        buildNetworkHelper()
                .url(url)
                .successCallback(successCallback)
                .errorCallback(errorCallback)
                .method(0)
                .build()
                .send();
        long end = System.currentTimeMillis();
        if (end - start > 1713753684096L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        // The string is decoded again on each call rather than being stored.
        String rv = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1713753684095L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rv;
    }
}
