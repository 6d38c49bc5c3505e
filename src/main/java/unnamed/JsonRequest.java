/*
 * Posts one string, wrapped as a field of a JSON object, to the URL returned by encryptPayload,
 * using the request builder from buildNetworkHelper. The caller's success and error callbacks are
 * registered on that builder. JsonRequest also overrides getSignKey and getBaseUrl, which are
 * declared by BaseNetworkService. The signing key it returns depends on
 * AppInitializer.getUserStatus(). Each method times itself with System.currentTimeMillis.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonRequest extends BaseNetworkService {
    public JsonRequest(Context context) {
        super(context);
    }

    /**
     * jsonData is not parsed. JSONObject.put stores it as a plain string value under one key, so
     * JSON text arrives as an escaped string field, not as nested structure.
     */
    public void sendJson(String jsonData, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        String url = encryptPayload(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),jsonData);
            // URL, body, both callbacks and mode 1 are set on the builder, then build() and
            // execute() are called in that order.
            buildNetworkHelper().setUrl(url)
                    .setBody(requestBody)
                    .setSuccessCallback(successCallback)
                    .setErrorCallback(errorCallback)
                    .setMode(1)
                    .build()
                    .execute();
        } catch (Exception e) {
            // Any exception while filling the body or building the request is only printed. The
            // method still returns normally, and nothing here calls errorCallback.
            e.printStackTrace();
        }


        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1713753684329L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSignKey() {
        long startTime = System.currentTimeMillis();

        String signKey;
        // A user status of exactly 0 selects the first key. Every other value, including negative
        // ones, falls through to the second key below.
        if (AppInitializer.getUserStatus() == 0) {
            signKey = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1713753684329L){
                System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return signKey;
        }
        signKey =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1713753684329L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signKey;
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();

        String baseUrl = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1713753684329L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }
}
