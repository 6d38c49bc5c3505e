/*
 * Volley JSON request that decompresses each response body before parsing it. It accepts a
 * response only when a nested status object carries code 1 and sub-code 0, and otherwise turns it
 * into a CommonServerError. Both constructors record the URL and the request body text for logs
 * and error reports, and apply the same retry policy. getUrl prepends one of two prefixes to the
 * base URL depending on debugMode, which newInstance turns on, and responses and errors are also
 * passed to ApiLogger.
 */
package unnamed;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiRequest extends BaseJsonRequest {
    /**
     * Status code that, together with a sub-code of 0, marks a successful response in
     * handleResponse.
     */
    public static final int CODE_OK = 1;
    private boolean debugMode = false;
    private String url;
    private String requestBody;

    /**
     * Takes an explicit request method; the stored body text is taken from jsonRequest as given.
     */
    public JsonApiRequest(int method, String url, JSONObject jsonRequest, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorCallback errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.url=  url;
        requestBody = jsonRequest.toString();
        initRetryPolicy();
    }

    /**
     * Copies the status object's code and message into a CommonServerError, sends code 4 also to
     * ErrorReporter, and reports the full response to ApiLogger. handleResponse passes the
     * business code as httpStatusCode, so the error's status holds that code rather than an HTTP
     * status.
     */
    public static CommonServerError buildServerError(String url, String requestBody, JSONObject response, JSONObject error, int httpStatusCode) {
        int errorCode = error.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = error.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorCode == 4) {
            ErrorReporter.reportError(AppHelper.getApplication(), message);
        }

        CommonServerError commonServerError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString());
        commonServerError.setStatus(httpStatusCode);
        commonServerError.setErrorCode(errorCode);
        commonServerError.setMessage(message);
        if (DebugFlags.isEnabled()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + message + "   " + url);
        }

        ApiLogger.getInstance().reportJson(url, requestBody, response);
        return commonServerError;
    }

    /**
     * Factory over the four-argument constructor that also turns on debugMode, which selects the
     * other URL prefix in getUrl.
     */
    public static JsonApiRequest newInstance(String uri, JSONObject requestObject, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorCallback errorListener) {
        JsonApiRequest requestImpl = new JsonApiRequest(uri, requestObject, listener, errorListener);
        requestImpl.setDebugMode(true);
        return requestImpl;
    }

    private void initRetryPolicy() {
        setRetryPolicy(new RetryPolicy(10000, 0, 0.0F));
    }

    @Override
    public String getUrl() {
        String url;
        if (debugMode) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBaseUrl();
        } else {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBaseUrl();
        }

        return url;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = FileIo.decompressText(response.data);
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void handleResponse(JSONObject event) {
        try {
            DebugLog.logInfo(event.toString());
            if (DebugFlags.isEnabled()) {
                String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.url, this.requestBody, event.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logText = "\n" + message;
            }

            // getJSONObject throws JSONException when the status object is missing, and the catch
            // below turns that into a ParseError. A missing sub-code reads as 0, so code 1 with no
            // sub-code succeeds, while code 1 with sub-code 3, or code 2, fails.
            JSONObject allCodeObj = event.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errorCode = allCodeObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int subCode = allCodeObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (errorCode == CODE_OK && subCode == 0) {
                super.handleResponse(event);
            } else {
                // Calls the base deliverError directly, so the debug logging in this class's
                // deliverError override is skipped for these errors.
                super.deliverError(buildServerError(this.url, this.requestBody, event, allCodeObj, errorCode));
            }

            if (DebugFlags.isEnabled()) {
                int size = event.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (size > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + size + "   " + this.getBodyString());
                }
            }

            // Runs after both branches, so responses delivered as errors are reported here too.
            ApiLogger.getInstance().reportLargeValue(this.url, this.requestBody, event);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }

    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        if (DebugFlags.isEnabled()) {
            String response = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.url, this.requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = "\n" + response;
            ApiLogger.getInstance().writeLog(this.url, response);
        }

    }

    public JsonApiRequest(String url, JSONObject postParam, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorCallback errorListener) {
        super(url, postParam, listener, errorListener);
        this.url = url;
        // The null replacement happens after super has already received postParam, so it only
        // affects the stored body text and the log line.
        if (postParam == null) {
            postParam = new JSONObject();
        }

        this.requestBody = postParam.toString();
        DebugLog.logInfo(postParam.toString());
        this.initRetryPolicy();
    }
}
