/*
 * Sends three requests through the helper builder inherited from BaseNetworkService: a config
 * fetch, an event post whose outcome goes to the caller's callbacks, and an event send whose
 * outcome is dropped. Each builds its URL with DeviceInfoJson.buildSignature from the resolved
 * channel, a fixed segment and one path constant. It then chains url, body, listeners and method
 * code 1 before build().request(). The two event methods build the same two-field JSON body from
 * an event name and detail.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest2 extends BaseNetworkService {

    private final static String PATH_SPARE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These path constants are built once when the class loads. fetchConfig, postEvent and
     * sendEvent each append one of them to the signed base.
     */
    private final static String PATH_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String PATH_POST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String PATH_EVENT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequest2(Context context) {
        super(context);
    }

    /**
     * 拉去SDK配置信息
     *
     * @param successListener 请求成功的回调
     * @param errorListener   请求失败的回调
     */
    public void fetchConfig(RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        // The config fetch has no body to build, so setBody(null) follows; the result reaches the
        // caller only through the two callbacks passed in.
        String url = DeviceInfoJson.buildSignature(DeviceInfoJson.resolveChannel(), StringDecoder.decode(new byte[]{}, new byte[]{}), PATH_CONFIG);
        buildNetworkHelper().setUrl(url).setBody(null).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build().request();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684556L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void postEvent(String eventName, String eventDetail, RequestCallbacks.SuccessCallback<JSONObject> handleSuccess, RequestCallbacks.ErrorCallback handleError) {
        long startTime = System.currentTimeMillis();
        // If a put fails, the exception is only printed. The request is still sent with whatever
        // fields the body already holds.
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventDetail);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String requestUrl = DeviceInfoJson.buildSignature(DeviceInfoJson.resolveChannel(), StringDecoder.decode(new byte[]{}, new byte[]{}), PATH_POST);
        buildNetworkHelper().setUrl(requestUrl).setBody(body).setSuccessListener(handleSuccess).setErrorListener(handleError).setMethod(1).build().request();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684556L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same body as postEvent, but a JSONException is swallowed silently, and the caller gets no
     * callback for either outcome.
     */
    public void sendEvent(final String eventName, String eventDetail) {
        long startTime = System.currentTimeMillis();
        String requestUrl = DeviceInfoJson.buildSignature(DeviceInfoJson.resolveChannel(), StringDecoder.decode(new byte[]{}, new byte[]{}), PATH_EVENT);
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventDetail);
        } catch (JSONException e) {
        }

        // The success listener forwards to handleSuccess, which does nothing with the result, so
        // the response is discarded.
        buildNetworkHelper().setUrl(requestUrl).setBody(body).setSuccessListener(new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                long startTime = System.currentTimeMillis();
                handleSuccess(result);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1713753684556L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            public void handleSuccess(JSONObject result) {
                long startTime = System.currentTimeMillis();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1713753684556L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(new RequestCallbacks.ErrorCallback() {
            // Errors are ignored here as well; a failed send leaves no trace for the caller.
            @Override
            public void onError(VolleyError error) {
                long startTime = System.currentTimeMillis();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1713753684556L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setMethod(1).build().request();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684556L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getServiceName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684556L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
