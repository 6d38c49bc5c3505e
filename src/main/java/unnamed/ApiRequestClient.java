/*
 * Builds JSON request bodies and passes them to the base class's network helper, with the outcome
 * delivered only through the caller's success and error callbacks. Each post method gets its URL
 * from encryptPayloadKeyB applied to a string from StringDecoder.iIll, wraps the caller's object
 * in a new JSONObject, and then chains url, json, retry policy, callbacks and method 1 on
 * buildNetworkHelper before calling request. The methods differ in the wrapper: postJson adds a
 * true flag beside the request, postJsonPlain adds only the request, and postEncryptedJson adds a
 * method name and, when data is given, an encoded copy plus a true flag.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * API客户端实现
 */
public class ApiRequestClient extends BaseNetworkService {
    
    /**
     * Log tag that the post methods pass to LogHelper.logDebug when they write out the request
     * body.
     */
    private static final String reportTag = StringDecoder.iIll(new byte[]{}, new byte[]{});
    
    /**
     * The context goes straight to BaseNetworkService; apart from the static reportTag, this class
     * keeps no state of its own.
     */
    public ApiRequestClient(Context context) {
        super(context);
    }

    /**
     * Returns the string from StringDecoder.iIll; none of the post methods below call this, since
     * they take their URL from encryptPayloadKeyB instead.
     */
    @Override
    public String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String url = StringDecoder.iIll(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684391L) {
            System.out.println(currentTimeMillis2 + StringDecoder.iIll(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * 发送JSON请求（附带标志位）
     * 
     * @param request 请求参数
     * @param successListener 成功回调
     * @param errorListener 错误回调
     */
    public void postJson(JSONObject request, 
            RequestCallbacks.SuccessCallback<JSONObject> successListener,
            RequestCallbacks.ErrorCallback errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = encryptPayloadKeyB(StringDecoder.iIll(new byte[]{}, new byte[]{}));
        JSONObject param = new JSONObject();
        // A JSONException here is only printed, so the request is still sent with whatever keys
        // were added before the failure.
        try {
            param.put(StringDecoder.iIll(new byte[]{}, new byte[]{}), true);
            param.put(StringDecoder.iIll(new byte[]{}, new byte[]{}), request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole wrapper, including the caller's request, is logged before sending.
        LogHelper.logDebug(reportTag, JsonUtils2.formatJson(param.toString()));

        // The retry settings are built fresh on every call, and all three post methods pass the
        // same 15000, 1, 1.0f values.
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1.0f);

        // No response is returned from this method; the result reaches the caller only through
        // successListener or errorListener.
        buildNetworkHelper()
                .url(url)
                .json(param)
                .retryPolicy(retryPolicy)
                .success(successListener)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684391L) {
            System.out.println(currentTimeMillis2 + StringDecoder.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送JSON请求
     * 
     * @param request 请求参数
     * @param successListener 成功回调
     * @param errorListener 错误回调
     */
    public void postJsonPlain(JSONObject request, 
            RequestCallbacks.SuccessCallback<JSONObject> successListener,
            RequestCallbacks.ErrorCallback errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = encryptPayloadKeyB(StringDecoder.iIll(new byte[]{}, new byte[]{}));
        JSONObject param = new JSONObject();
        try {
            // Unlike postJson, no boolean flag is added, so the body holds only the request under
            // a single key.
            param.put(StringDecoder.iIll(new byte[]{}, new byte[]{}), request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogHelper.logDebug(reportTag, JsonUtils2.formatJson(param.toString()));
        
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1.0f);
        
        buildNetworkHelper()
                .url(url)
                .json(param)
                .retryPolicy(retryPolicy)
                .success(successListener)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684391L) {
            System.out.println(currentTimeMillis2 + StringDecoder.iIll(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 发送编码后的JSON数据请求
     * 
     * @param method 请求标识
     * @param data 请求数据
     * @param successListener 成功回调
     * @param errorListener 错误回调
     */
    public void postEncryptedJson(String method, JSONObject data,
            RequestCallbacks.SuccessCallback<JSONObject> successListener,
            RequestCallbacks.ErrorCallback errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = encryptPayloadKeyB(StringDecoder.iIll(new byte[]{}, new byte[]{}));
        
        JSONObject requestObj = new JSONObject();
        try {
            // The method name is put first, so it is still in the body if encoding the data fails
            // below.
            requestObj.put(StringDecoder.iIll(new byte[]{}, new byte[]{}), method);
            
            // With null data the body carries only the method name, with neither an encoded
            // payload nor the flag.
            if (data != null) {
                // 编码数据
                String encryptedData = StringCodec.encode(data.toString());
                // If StringCodec.encode throws, this put and the flag below are skipped and
                // control goes to the catch, which stores the raw data instead.
                requestObj.put(StringDecoder.iIll(new byte[]{}, new byte[]{}), encryptedData);
                requestObj.put(StringDecoder.iIll(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 如果编码失败，则直接发送原始数据
            try {
                // Fallback path: the unencoded data object is sent under its own key; a failure
                // here is only printed and the request still goes out.
                requestObj.put(StringDecoder.iIll(new byte[]{}, new byte[]{}), data);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        
        // 调试输出
        if (AppInitializer.isDebugBuild() && data != null) {
            // In debug builds the plain data is logged next to the method name, while the sent
            // body may hold the encoded form; any exception is swallowed so logging can never stop
            // the request.
            try {
                JSONObject debugObj = new JSONObject();
                debugObj.put(StringDecoder.iIll(new byte[]{}, new byte[]{}), method);
                debugObj.put(StringDecoder.iIll(new byte[]{}, new byte[]{}), data);
                LogHelper.logDebug(reportTag, JsonUtils2.formatJson(debugObj.toString()));
            } catch (Exception e) {
                // 忽略日志输出异常
            }
        }
        
        // 构建重试策略
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1.0f);
        
        // 发送请求
        buildNetworkHelper()
                .url(url)
                .json(requestObj)
                .retryPolicy(retryPolicy)
                .success(successListener)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684391L) {
            System.out.println(currentTimeMillis2 + StringDecoder.iIll(new byte[]{}, new byte[]{}));
        }
    }
}
