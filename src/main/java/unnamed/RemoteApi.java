/*
 * Network client on BaseNetworkService that sends four requests: config, status, a single event
 * and a batch of events. All four go through the same builder chain with method(1) and use the
 * caller's success and error callbacks. Each request's url comes from encryptPayloadKeyC. That
 * method passes a label from DeviceInfoJson.resolveLabel, getBaseUrl and a per-endpoint key from a
 * static field to DeviceInfoJson.buildSignature. The methods return nothing, and outcomes are
 * delivered through the callbacks.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteApi extends BaseNetworkService {


    /**
     * Per-endpoint keys, decoded once when the class initialises; each is passed through
     * encryptPayloadKeyC before it is used as a request url.
     */
    private static final String postKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String statusKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String batchKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public RemoteApi(Context context) {

        super(context);

    }

    /**
     * Sends no body (requestJson(null)); it differs from getStatus only in its endpoint key.
     */
    public void getConfig(RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {


        long startTime = System.currentTimeMillis();


        buildNetworkHelper()


                .url(encryptPayloadKeyC(configKey))


                .requestJson(null)


                .success(successCallback)


                .fail(errorCallback)


                .method(1)


                .build()


                .request();


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684400L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }


    public void postEvent(String str, String str2, String str3, String str4, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {


        long startTime = System.currentTimeMillis();


        // The four string arguments go into one JSON object under four decoded field names. If a
        // put fails, the error is printed and the request is still sent with the fields added
        // before the failure.
        JSONObject body = new JSONObject();


        try {


            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);


            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);


            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);


            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);


        } catch (Exception e) {


            e.printStackTrace();


        }


        buildNetworkHelper()


                .url(encryptPayloadKeyC(postKey))


                .requestJson(body)


                .success(successCallback)


                .fail(errorCallback)


                .method(1)


                .build()


                .request();


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684400L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }


    /**
     * 处理共享密钥
     *
     * @param originKey 原始Key
     * @return 安全的key
     */

    @Override


    public String encryptPayloadKeyC(String originKey) {


        // Recomputed on every request, so the label and base url are read fresh each time rather
        // than cached.
        long startTime = System.currentTimeMillis();


        String label = DeviceInfoJson.resolveLabel();


        // The signature combines the label, the base url and the endpoint key; the returned value
        // is what the builders receive as the url.
        String key = DeviceInfoJson.buildSignature(label, getBaseUrl(), originKey);


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684400L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return key;


    }


    /**
     * 批量提交事件
     */

    public void postBatch(Map<String, String> map, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {


        long startTime = System.currentTimeMillis();


        // Each map entry becomes one JSON object holding its key and value under two decoded field
        // names, in the map's iteration order. An empty map sends an empty array.
        JSONArray batch = new JSONArray();


        for (Map.Entry<String, String> entry : map.entrySet()) {


            JSONObject item = new JSONObject();


            try {


                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());


                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());


            } catch (JSONException e) {


                e.printStackTrace();


            }


            // The item is appended even when a put failed, so it may lack a field.
            batch.put(item);


        }


        // Uses requestJsonArray instead of requestJson because this body is an array, not an
        // object.
        buildNetworkHelper()


                .url(encryptPayloadKeyC(batchKey))


                .requestJsonArray(batch)


                .success(successCallback)


                .fail(errorCallback)


                .method(1)


                .build()


                .request();


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684400L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }


    /**
     * 获取远程状态
     */

    public void getStatus(RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {


        long startTime = System.currentTimeMillis();


        // Same empty-body request as getConfig, but signed with the status key.
        buildNetworkHelper()


                .url(encryptPayloadKeyC(statusKey))


                .requestJson(null)


                .success(successCallback)


                .fail(errorCallback)


                .method(1)


                .build()


                .request();


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684400L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }


    @Override


    public String getBaseUrl() {


        long startTime = System.currentTimeMillis();


        // Decoded on each call. This override supplies the base address that encryptPayloadKeyC
        // mixes into every signed url.
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684400L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return baseUrl;


    }


}
