/*
 * Posts small two-field JSON events to a URL signed with a key that depends on the mode. postEvent
 * and postEventWithType each build a body and get the URL from encryptPayload. encryptPayload
 * signs a decoded path with the key from getSecretKey, which follows the AppConfig2 mode, and with
 * the base URL from getBaseUrl. The body is then sent as a POST through an ApiJsonRequest builder.
 * Both methods return nothing, and neither callback passes a result or error back to the caller.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides encryptPayload and getBaseUrl from BaseNetworkService, and both event methods depend
 * on these two.
 */
public class SignedApiRequest extends BaseNetworkService {

    public SignedApiRequest(Context context) {
        // The context given here is the one the event methods pass to
        // ApiJsonRequest.createBuilder.
        super(context);
    }

    // 按配置模式返回不同的密钥
    private String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // Mode 0 selects one decoded key and any other mode selects the second. The mode is read
        // from ServiceRegistry on each call, so a change applies to the next event.
        if (ServiceRegistry.get(AppConfig2.class).getMode() == 0) {
            String result1 = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684388L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result1;
        }
        String result2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684388L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    @Override
    public String encryptPayload(String path) {
        long startTime = System.currentTimeMillis();
        // The key, the base URL and the path are passed in that order. The returned signature is
        // used directly as the request URL.
        String signature = DeviceInfoJson.buildSignature(getSecretKey(), getBaseUrl(), path);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684388L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    public void postEvent(String str) {
        long startTime = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            // postEvent always sends the number 2 in its first field. postEventWithType fills that
            // position from EventReporter.describeState(state).
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 2);
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The URL is signed before the builder chain starts, using a fixed decoded path.
        String encryptedPayload = encryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Builds and sends in one chain. The method returns after send, and the caller gets no
        // handle to the request.
        ApiJsonRequest.createBuilder(context)
                .setUrl(encryptedPayload)
                .setBody(body)
                .setMethod(Request.Method.POST)
                .setSuccessCallback(new RequestCallbacks.SuccessCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        // The success path only hands the response to handleResponse, and nothing
                        // from it reaches postEvent's caller.
                        handleResponse(response);
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1713753684388L) {
                            System.out.println(elapsedTime
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1713753684388L) {
                            System.out.println(elapsedTime
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorCallback(new RequestCallbacks.ErrorCallback() {
                    // Errors end here and are not reported to the caller of postEvent.
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1713753684387L) {
                            System.out.println(elapsedTime
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build()
                .send();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684388L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as postEvent, except that the first body field comes from describeState(state)
     * instead of the constant 2.
     */
    public void postEventWithType(String str, int state) {
        long startTime = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    EventReporter.describeState(state));
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Signs its own decoded path through the same encryptPayload as postEvent.
        String encryptedPayload = encryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ApiJsonRequest.createBuilder(context)
                .setUrl(encryptedPayload)
                .setBody(body)
                .setMethod(Request.Method.POST)
                .setSuccessCallback(new RequestCallbacks.SuccessCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        handleResponse(response);
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1713753684388L) {
                            System.out.println(elapsedTime
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1713753684388L) {
                            System.out.println(elapsedTime
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorCallback(new RequestCallbacks.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1713753684388L) {
                            System.out.println(elapsedTime
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build()
                .send();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684388L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        // The base URL is one fixed decoded string that does not depend on the mode, unlike the
        // key chosen in getSecretKey.
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684388L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
