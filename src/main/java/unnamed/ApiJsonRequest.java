/*
 * Builds Volley requests that send a Convert-encoded JSON body and unwrap a result-code envelope
 * from the reply. A caller gets an ApiRequestBuilder from createBuilder or builder, whose create
 * checks the API path and yields an ApiJsonRequest; createRequest then turns the call path and
 * params into a BodyRequest with a retry policy. BodyRequest optionally decodes the reply and, in
 * handleJsonResponse, compares its code to expectedCode. A match hands the content field, reparsed
 * as a JSONObject, to deliverResponse and on to callback; a mismatch or parse failure travels as a
 * VolleyError to deliverError and the interceptor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 请求：响应中的结果码与期望值一致时回调正文，否则回调服务端错误。
 */
public final class ApiJsonRequest extends BaseRequest2<ApiJsonRequest, JSONObject> {

    /**
     * Builder bound to a Context and a RequestQueue; the params2 and apiPath2 fields it checks
     * come from the superclass and are read only when create runs.
     */
    public static class ApiRequestBuilder extends BaseRequest2.RequestBuilder2 {

        public ApiRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        public ApiJsonRequest create() {
            long startTime = System.currentTimeMillis();
            // Null params become an empty JSONObject, so a request built without params still has
            // an object to send.
            if(params2 == null) {
                params2 = new JSONObject();
            }
            // The API path is required: without it, creation fails at once with
            // IllegalArgumentException instead of producing a request with no target.
            if(apiPath2 == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                // Elapsed wall time is printed only when it exceeds this fixed constant; the same
                // timing pattern closes most methods below and never changes their results.
                if (duration > 1713753683902L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            ApiJsonRequest apiJsonRequest = new ApiJsonRequest(this);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713753683902L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiJsonRequest;
        }

        @Override
        public BaseRequest2 build3() {
            long startTime = System.currentTimeMillis();
            ApiJsonRequest apiJsonRequest = this.create();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713753683903L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiJsonRequest;
        }
    }

    /**
     * Reached from the error callback made in createRequest; with logging on, it dumps the
     * timeout, API path, params and call path with the error message, then passes the error to the
     * interceptor if one is set. No error ever reaches callback from here.
     */
    private void deliverError(String path, VolleyError volleyError) {
        long method_start = System.currentTimeMillis();
        if(LogHelper.getLoggable()) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMs);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : ""));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        if(interceptor != null) {
            interceptor.onError(volleyError);
        }
        
        long method_end = System.currentTimeMillis();
        long method_duration = method_end - method_start;
        if (method_duration > 1713753683903L) {
            System.out.println(method_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success end of the chain: it receives the JSONObject already parsed by BodyRequest's
     * listener, logs the request context when enabled, and passes the object to callback; nothing
     * is delivered when callback is null.
     */
    private void deliverResponse(String path, JSONObject response) {
        long method_start = System.currentTimeMillis();
        if(LogHelper.getLoggable()) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMs);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        if(callback != null) {
            callback.onResponse(response);
        }
        
        long method_end = System.currentTimeMillis();
        long method_duration = method_end - method_start;
        if (method_duration > 1713753683903L) {
            System.out.println(method_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each builder gets the RequestQueue that VolleyManager returns for this Context.
     */
    public static BaseRequest2.RequestBuilder2<ApiJsonRequest, JSONObject> createBuilder(Context context) {
        long method_start = System.currentTimeMillis();
        ApiRequestBuilder apiRequestBuilder = new ApiRequestBuilder(context, VolleyManager.getRequestQueue(context));
        long method_end = System.currentTimeMillis();
        long method_duration = method_end - method_start;
        if (method_duration > 1713753683903L) {
            System.out.println(method_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiRequestBuilder;
    }

    /** The callers' other name of {@link #createBuilder}. */
    public static BaseRequest2.RequestBuilder2<ApiJsonRequest, JSONObject> builder(Context context) {
        return createBuilder(context);
    }


    @Override
    public Request<?> createRequest(String path, JSONObject params) {
        long method_start = System.currentTimeMillis();
        // 1. 初始化回调成功
        RequestCallbacks.SuccessCallback<JSONObject> cb = (JSONObject response) -> {
            // Both lambdas capture path, so each outcome is logged with the call path it came
            // from.
            deliverResponse(path, response);
        };
        
        // 2. 初始化回调失败
        RequestCallbacks.ErrorCallback errorCb = (volleyError) -> {
            deliverError(path, volleyError);
        };
        
        // 3. 构建请求
        Request<String> request = new BodyRequest(timeoutMs, apiPath, params, path, debug, cb, errorCb, retryCount);
        
        // 4. 设置重连策略
        if(config != null) {
            request.setRetryPolicy(config);
        } else {
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1.0F));
        }

        if(LogHelper.getLoggable()) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMs);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiPath);
            if(paramArray != null) {
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            } else {
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            }
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long method_end = System.currentTimeMillis();
        long method_duration = method_end - method_start;
        if (method_duration > 1713753683903L) {
            System.out.println(method_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * retryCount is set to 0 after super(builder), replacing whatever the superclass set;
     * createRequest later passes it on as the expected result code.
     */
    public ApiJsonRequest(BaseRequest2.RequestBuilder2<ApiJsonRequest, JSONObject> builder) {
        super(builder);
        this.retryCount = 0;
    }

    /**
     * String request whose body is the encoded params text and whose reply is checked against an
     * expected result code before the success listener sees it.
     */
    public static class BodyRequest extends BaseStringRequest<String> {
        
        /**
         * org.json's optInt also returns 0 for a missing or non-numeric code, so with this
         * expected value a reply that lacks the code field counts as a match.
         */
        public static final int DEFAULT_CODE = 0;
        private int expectedCode = DEFAULT_CODE;
        /**
         * Value sent as the only request header when non-empty; the constructor may strip one key
         * from it.
         */
        private String authJson;
        /**
         * When true, parseNetworkResponse runs the raw reply through Convert.decode before using
         * it.
         */
        private boolean decompress;

        public BodyRequest(int timeout, String apiPath, JSONObject params, String authJson, boolean decompress,
                           RequestCallbacks.SuccessCallback<JSONObject> cb, RequestCallbacks.ErrorCallback errCb, int expectedCode) {
            // The listener given to the superclass reparses the delivered string as a JSONObject.
            // Content that is not object text, such as a JSON array, throws JSONException and goes
            // to errCb instead of cb. When cb is null, the string is dropped without being parsed.
            super(timeout, apiPath, Convert.encode(params.toString()), (String response) -> {
                long method_start = System.currentTimeMillis();
                if(cb != null) {
                    try {
                        JSONObject json = new JSONObject(response);
                        cb.onResponse(json);
                    } catch (JSONException e) {
                        errCb.onError(new VolleyError(e));
                    }
                }
                
                long method_end = System.currentTimeMillis();
                long method_duration = method_end - method_start;
                if (method_duration > 1713753683903L) {
                    System.out.println(method_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, errCb);
            
            this.decompress = decompress;
            
            if(LogHelper.getLoggable()) {
                // The body is encoded a second time here only so it can be logged; the request
                // itself uses the copy already passed to the superclass.
                String params_String = Convert.encode(params.toString());
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + params_String);
            }
            
            this.expectedCode = expectedCode;
            this.authJson = authJson;
            // If authJson parses as a JSON object containing one fixed key, that key is removed
            // and the object is serialized again. Text that is not a JSON object stays as given,
            // because the JSONException is swallowed.
            try {
                JSONObject authObj = new JSONObject(authJson);
                if(authObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    authObj.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.authJson = authObj.toString();
                }
            } catch (JSONException e) {
                // do nothing
            }
        }

        @Override
        public String getBodyContentType() {
            long method_start = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            
            long method_end = System.currentTimeMillis();
            long method_duration = method_end - method_start;
            if (method_duration > 1713753683903L) {
                System.out.println(method_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long method_start = System.currentTimeMillis();
            // A non-empty authJson yields a map with exactly one entry, so no superclass headers
            // are merged in; only a null or empty value falls back to super.getHeaders().
            if(!TextUtils.isEmpty(authJson)) {
                final HashMap<String, String> sParams = new HashMap<>();
                sParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authJson);
                
                long method_end = System.currentTimeMillis();
                long method_duration = method_end - method_start;
                if (method_duration > 1713753683903L) {
                    System.out.println(method_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sParams;
            } else {
                Map<String, String> result = super.getHeaders();
                
                long method_end = System.currentTimeMillis();
                long method_duration = method_end - method_start;
                if (method_duration > 1713753683903L) {
                    System.out.println(method_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long method_start = System.currentTimeMillis();
            String jsonString = null;
            try {
                // In decompress mode, a null from Convert.decode falls back to the raw text only
                // when bytes exist. An empty body leaves jsonString null, which handleJsonResponse
                // treats as its null case. Bytes are read with the platform default charset.
                if(decompress) {
                    jsonString = Convert.decode(new String(response.data));
                    if (response.data.length > 0 && jsonString == null) {
                        jsonString = new String(response.data);
                    }
                } else {
                    jsonString = new String(response.data);
                }
                
                // Cache headers are taken from the reply so Volley can apply its caching rules to
                // it.
                Response<String> result = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
                
                long method_end = System.currentTimeMillis();
                long method_duration = method_end - method_start;
                if (method_duration > 1713753683903L) {
                    System.out.println(method_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception je) {
                Response<String> result1 = Response.error(new ParseError(je));
                
                long method_end = System.currentTimeMillis();
                long method_duration = method_end - method_start;
                if (method_duration > 1713753683903L) {
                    System.out.println(method_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result1;
            }

        }

        @Override
        public void deliverResponse(String response) {
            long method_start = System.currentTimeMillis();
            // Volley's delivery is intercepted so the envelope check runs before the superclass
            // delivery and its listener.
            handleJsonResponse(response);
            
            long method_end = System.currentTimeMillis();
            long method_duration = method_end - method_start;
            if (method_duration > 1713753683903L) {
                System.out.println(method_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void handleJsonResponse(String response) {
            long method_start = System.currentTimeMillis();
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            // A null reply still counts as success and delivers a fixed fallback string, which the
            // listener then has to parse as JSON.
            if(response == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                long method_end = System.currentTimeMillis();
                long method_duration = method_end - method_start;
                if (method_duration > 1713753683903L) {
                    System.out.println(method_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ;
            }
            
            try {
                JSONObject body = new JSONObject(response);
                // Worked case: with expectedCode 0, a body with code 0 and an object in content
                // takes the success branch and delivers that object's text; a body with code 500
                // takes the error branch, with 500 as the error code.
                int code = body.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(code == expectedCode) {
                    String content = body.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // optString yields an empty string for a missing field, so absent or empty
                    // content, or content equal to a fixed string, is replaced by a fixed fallback
                    // before delivery.
                    if(content != null && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(content) && !"".equals(content)) {
                        super.deliverResponse(content);
                    } else {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // A mismatched code becomes a YGServerError carrying the server's code and
                    // message, sent through Volley's deliverError so that the code reaches the
                    // error listener.
                    String errorMsg = body.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError serverError = new YGServerError();
                    serverError.setErrorCode(code);
                    serverError.setMessage(errorMsg);
                    deliverError(serverError);
                }
            } catch (Exception e) {
                if (LogHelper.getLoggable()) {
                    e.printStackTrace();
                }
                // Malformed JSON lands here. Because the try also wraps super.deliverResponse, an
                // exception thrown by the success listener is likewise wrapped as a ParseError
                // that keeps the original stack trace.
                ParseError jsonException = new ParseError(e);
                jsonException.setStackTrace(e.getStackTrace());
                deliverError(jsonException);
            }
            
            long method_end = System.currentTimeMillis();
            long method_duration = method_end - method_start;
            if (method_duration > 1713753683903L) {
                System.out.println(method_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
