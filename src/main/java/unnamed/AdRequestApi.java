/*
 * Builds JSON requests and sends them to a set of endpoints, with one public method per endpoint.
 * Each method puts its arguments into a parameter object and hands it, with the caller's success
 * and error listeners, to an ApiJsonRequest builder before calling execute. The methods return
 * nothing, so results reach the caller only through those listeners. Endpoint paths are decoded
 * once into static constants and passed through the inherited decodeEndpoint, while getBaseUrl and
 * getSignKey supply values the BaseNetworkService parent asks for.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestApi extends BaseNetworkService {

    /**
     * Each endpoint constant feeds exactly one method: CONFIG to requestByTag, REPORT_DETAILED to
     * reportDetailedEvent, TAG to requestByTagOptional, LIST to requestSimple, REPORT to
     * reportEvent, KEY to requestInitData and INIT to requestByKey, so swapping two of them
     * changes where those methods send their requests.
     */
    private static final String ENDPOINT_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ENDPOINT_REPORT_DETAILED = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String ENDPOINT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ENDPOINT_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ENDPOINT_REPORT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ENDPOINT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String ENDPOINT_INIT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context goes to the parent, and every request builder below reads it back through the
     * inherited context field.
     */
    public AdRequestApi(Context context) {
        super(context);
    }

    /**
     * The key is not checked for emptiness, unlike the optional arguments elsewhere, so an empty
     * key is still sent, while a null key leaves the object empty because org.json's put removes a
     * name whose value is null.
     */
    public void requestByKey(String key, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = decodeEndpoint(ENDPOINT_INIT);
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException here is swallowed, so the request still goes out with whatever the
            // object already holds.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        } catch (JSONException e) {
        }

        // Every method here uses method code 1 and attaches the caller's listeners unchanged; the
        // result of execute is not read, so the outcome arrives only through the success or error
        // listener.
        ApiJsonRequest req = (ApiJsonRequest.createBuilder(context)
                .setUrl(url)
                .setParams(jsonObject)
                .setSuccessCallback(success)
                .setErrorCallback(error)

                .setMethod(1)
        ).build();

        req.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike requestSimple, an empty or null tag leaves the parameter object null rather than
     * empty, so setParams receives null, and what is sent then is decided inside ApiJsonRequest.
     */
    public void requestByTag(String tag, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = decodeEndpoint(ENDPOINT_CONFIG);
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(tag)) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            } catch (JSONException e) {
            }
        }

        ApiJsonRequest req = (ApiJsonRequest.createBuilder(context)
                .setUrl(url)
                .setParams(jsonObject)
                .setSuccessCallback(success)
                .setErrorCallback(error)

                .setMethod(1)
        ).build();

        req.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always sends an object: key "" gives {} while key "a" gives a one-field object.
     */
    public void requestSimple(String key, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = decodeEndpoint(ENDPOINT_LIST);
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(key))
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        } catch (JSONException e) {
        }

        ApiJsonRequest req = (ApiJsonRequest.createBuilder(context)
                .setUrl(url)
                .setParams(jsonObject)
                .setSuccessCallback(success)
                .setErrorCallback(error)

                .setMethod(1)
        ).build();

        req.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no input besides the listeners and always sends an empty JSON object.
     */
    public void requestInitData(RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = decodeEndpoint(ENDPOINT_KEY);
        JSONObject jsonObject = new JSONObject();

        ApiJsonRequest req = (ApiJsonRequest.createBuilder(context)
                .setUrl(url)
                .setParams(jsonObject)
                .setSuccessCallback(success)
                .setErrorCallback(error)

                .setMethod(1)
        ).build();

        req.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows requestByTag's pattern against its own endpoint: a non-empty item yields a one-field
     * object, and an empty or null item yields null params.
     */
    public void requestByTagOptional(String item, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = decodeEndpoint(ENDPOINT_TAG);
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(item)) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
            } catch (JSONException e) {
            }
        }
        ApiJsonRequest req = (ApiJsonRequest.createBuilder(context)
                .setUrl(url)
                .setParams(jsonObject)
                .setSuccessCallback(success)
                .setErrorCallback(error)

                .setMethod(1)
        ).build();

        req.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adCode is included only when non-empty, while eventName and eventType are always written,
     * plus a fourth field fixed at 1 that reportDetailedEvent does not send.
     */
    public void reportEvent(String adCode, String eventName, int eventType, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = decodeEndpoint(ENDPOINT_REPORT);
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(adCode))
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
            // A null eventName leaves this field out instead of storing null, because org.json's
            // put drops a mapping whose value is null.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

        } catch (JSONException e) {
        }

        ApiJsonRequest req = (ApiJsonRequest.createBuilder(context)
                .setUrl(url)
                .setParams(jsonObject)
                .setSuccessCallback(success)
                .setErrorCallback(error)

                .setMethod(1)
        ).build();

        req.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has the same shape as reportEvent on its own endpoint, with actionNode always written and
     * ext added only when non-empty; for example, adCode "" and ext "x" give eventName, eventType,
     * actionNode and ext but no ad code field.
     */
    public void reportDetailedEvent(String adCode, String eventName, int eventType, int actionNode, String ext, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = decodeEndpoint(ENDPOINT_REPORT_DETAILED);
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(adCode))
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionNode);
            if (!TextUtils.isEmpty(ext))
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ext);

        } catch (JSONException e) {
        }

        ApiJsonRequest req = (ApiJsonRequest.createBuilder(context)
                .setUrl(url)
                .setParams(jsonObject)
                .setSuccessCallback(success)
                .setErrorCallback(error)

                .setMethod(1)
        ).build();

        req.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    @Override
    public String getSignKey() {
        long startTime = System.currentTimeMillis();
        String signKey = DeviceInfoJson.resolveLabel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signKey;
    }


}
