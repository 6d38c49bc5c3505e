/*
 * Sends a JSON object as a Volley request whose body is GZ-encoded, then decompresses and
 * GZ-decodes the response and checks a nested error object before handing the text on. Success
 * flows from parseNetworkResponse through deliverResponse to the base class, which is given the
 * constructor's lambda as its listener. Failures reach the caller as CommonServerError, built by
 * buildServerError for server errors or by the deliverError override for other errors, while JSON
 * parse failures go out as ParseError. The stored URL and body are used for ApiLogger reporting,
 * error building and debug logs.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * volley 请求：请求体经 GZ 编码发送，响应解码后按 JSON 处理
 */
public class GzipJsonRequest extends BaseStringRequest<String> {

    /**
     * Matches Volley's Request.Method.POST value.
     */
    public static final int METHOD_POST = 1;

    private static final String requestTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String requestBody;
    private String requestUrl;

    /**
     * Chooses which of the two decoded prefixes getUrl prepends; true by default.
     */
    private boolean useFirstPrefix = true;

    /**
     * @param url             请求的url地址
     * @param jsonRequest     只能是json格式
     * @param successListener 请求成功后的回调
     * @param errorListener   请求失败后的回调
     */
    public GzipJsonRequest(String url, JSONObject jsonRequest, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        // Passes -1 as the method to the main constructor.
        this(-1, url, jsonRequest, successListener, errorListener);
    }

    /**
     * @param url             请求的url地址
     * @param jsonRequest     只能是json格式
     * @param successListener 请求成功后的回调
     * @param errorListener   请求失败后的回调
     */
    public GzipJsonRequest(int method, String url, JSONObject jsonRequest, final RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        // The JSON text is GZ-encoded before becoming the body. The lambda parses the response
        // text back into a JSONObject and routes a parse failure to errorListener; with a null
        // successListener the response is dropped.
        super(method, url, GZEncodeUtils.aEn3(jsonRequest.toString()), s -> {
            if (successListener != null) {
                try {
                    JSONObject json = new JSONObject(s);
                    successListener.onResponse(json);
                } catch (JSONException e) {
                    errorListener.onError(new VolleyError(e));
                }
            }
        }, errorListener);

        // The plain URL and the unencoded JSON are kept for logging and error reports, not for
        // sending.
        requestUrl = url;
        requestBody = jsonRequest.toString();
        setRetryPolicy();
    }

    /**
     * 设置默认的重试机制
     * 默认超时时间10秒，没有重试
     */
    private void setRetryPolicy() {
        // DefaultRetryPolicy takes timeout in milliseconds, retry count and backoff multiplier, so
        // this means 10000 ms, zero retries and no backoff.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, 0, 0f);
        applyRetryPolicy(retryPolicy);
    }

    @Override
    public String getUrl() {
        // getOriginUrl is prefixed with the first or the second decoded string, depending on
        // useFirstPrefix.
        if (useFirstPrefix) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getOriginUrl();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getOriginUrl();
        }
    }

    public void setUseFirstPrefix(boolean useFirstPrefix) {
        this.useFirstPrefix = useFirstPrefix;
    }

    /** The alternative host is the second prefix. */
    public void setUseAltHost(boolean useAltHost) {
        // setUseAltHost(true) clears useFirstPrefix, so getUrl switches to the second prefix.
        setUseFirstPrefix(!useAltHost);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The response bytes are decompressed first, then GZ-decoded; a failure in either step
            // becomes a ParseError.
            String parsed = GZEncodeUtils.aDe3(FileIo.decompressText(response.data));
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(String response) {
        try {
            // A null body goes through this class's deliverError, so the caller receives a
            // CommonServerError.
            if (response == null) {
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject json = new JSONObject(response);
            if (DebugFlags.isEnabled()) {
                String fullText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), requestUrl, requestBody, json.toString());
                String finalText = "\n" + fullText;
            }
            // getJSONObject throws when the nested error object is absent, which ends in a
            // ParseError below.
            JSONObject error = json.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing status reads as 0 and fails the check below, while a missing code reads as
            // 0 and passes it.
            int status = error.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = error.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Only status 1 with code 0 counts as success; for example, status 1 with code 500, or
            // status 0 with code 0, goes to buildServerError.
            if (status == 1 && code == 0) {
                // The raw response text is passed on, not the parsed object.
                super.deliverResponse(response);
            } else {
                // 接口返回错误
                super.deliverError(buildServerError(requestUrl, requestBody, error, response, status));
            }
            // Reporting runs after either outcome and uses the nested error object.
            ApiLogger.getInstance().reportLargeValue(requestUrl, requestBody, error);
        } catch (JSONException e) {
            // Like the server-error branch, this calls super directly, bypassing this class's
            // deliverError and its CommonServerError wrapping.
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Each error routed here is replaced by a CommonServerError whose response is this small
        // JSON: a decoded flag set to 1, plus the server body under a second decoded key when that
        // body parses as JSON.
        JSONObject errorJson = new JSONObject();
        try {
            errorJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

        } catch (Exception e) {
            //ignore
        }
        NetworkResponse networkResponse = error.networkResponse;
        // A missing or non-JSON error body is skipped, leaving only the flag.
        if (networkResponse != null && networkResponse.data != null) {
            try {
                // The body is read with the platform default charset and, unlike success
                // responses, is not decompressed.
                String errorStr = new String(error.networkResponse.data);
                JSONObject jsonObject = new JSONObject(errorStr);
                errorJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (Exception e) {
                //ignore
            }
        }

        CommonServerError commonServerError = new CommonServerError();
        commonServerError.setResponse(errorJson.toString());
        // The original VolleyError is not passed on; only its body survives inside the response
        // JSON.
        super.deliverError(commonServerError);

        if (DebugFlags.isEnabled()) {
            String info = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), requestUrl, requestBody, error.toString());
            String fullText = "\n" + info;
            ApiLogger.getInstance().writeLog(requestUrl,info);
        }
    }

    /**
     * Reads code and message from the nested error object, attaches the caller's status and the
     * raw response, reports the JSON and returns the error without throwing it.
     */
    public static CommonServerError buildServerError(String requestUrl, String requestBody, JSONObject error, String response, int status) {
        int code = error.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = error.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError throwable = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
        throwable.setStatus(status);
        throwable.setErrorCode(code);
        throwable.setMessage(message);
        throwable.setResponse(response);
        ApiLogger.getInstance().reportJson(requestUrl, requestBody, error);
        return throwable;
    }
}
