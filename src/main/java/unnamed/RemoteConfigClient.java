/*
 * A client on BaseNetworkService that sends JSON requests through ApiJsonRequest. Each request
 * method first turns a path into the full request URL with encryptPayload, which combines the path
 * with getBaseUrl and a token from DeviceInfoJson. It then builds a JSON body and passes the URL,
 * body and callbacks to an ApiJsonRequest builder set to one retry. Results reach the caller only
 * through the supplied success and error callbacks, never as return values.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigClient extends BaseNetworkService {
    
    public RemoteConfigClient(Context context) {
        super(context);
    }
    
    /**
     * The value returned here is also an input to every request signature in encryptPayload, so
     * changing it changes every URL this client sends to.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        
        String returnValue = StringDecoder.decode(new byte[]{ }, new byte[]{ });
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return returnValue;
    }
    
    /**
     * Builds a request URL as DeviceInfoJson.buildSignature over the resolved token, the base URL
     * and the given path. Each request method calls it once before building its request.
     */
    @Override
    public String encryptPayload(String url) {
        long startTime = System.currentTimeMillis();
        
        String returnValue = DeviceInfoJson.buildSignature(DeviceInfoJson.resolveToken(), getBaseUrl(), url);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return returnValue;
    }
    
    /**
     * Sends an empty JSON object as the body and takes no arguments beyond the callbacks.
     */
    public void requestText(RequestCallbacks.SuccessCallback<String> successCallback,
                            RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        
        String url = encryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ApiJsonRequest) ApiJsonRequest.createBuilder(context)
                .setUrl(url)
                .setParams(new JSONObject())
                .setSuccessCallback(object -> {
                    long lambdaStart = System.currentTimeMillis();
                    // The response object reaches the caller as its toString text rather than as
                    // JSON, which is why this success callback is typed to String.
                    successCallback.onSuccess(object.toString());
                    long lambdaDuration = System.currentTimeMillis() - lambdaStart;
                    if (lambdaDuration > 1713753684328L) {
                        System.out.println(lambdaDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorCallback(errorCallback).setRetryCount(1).build()).execute();
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * The body holds a single key whose value is hv.
     */
    public void requestJson(String hv,
                            RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                            RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        
        String url = encryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hv);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((ApiJsonRequest) ApiJsonRequest.createBuilder(context)
                .setUrl(url)
                .setParams(json)
                .setRetryCount(1)
                .setSuccessCallback(successCallback)
                .setErrorCallback(errorCallback)
                .build()).execute();
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * pv is always added to the body. The list is added only when it is non-null and non-empty, so
     * an empty list sends no array key at all rather than an empty array.
     */
    public void requestJsonWithList(String pv,
                                    List<String> list,
                                    RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                    RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        
        String url = encryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pv);
            if (list != null && list.size() > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(list));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((ApiJsonRequest) ApiJsonRequest.createBuilder(context)
                .setUrl(url)
                .setParams(json)
                .setRetryCount(1)
                .setSuccessCallback(successCallback)
                .setErrorCallback(errorCallback)
                .build()).execute();
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
