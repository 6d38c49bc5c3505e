/*
 * A Volley JSON request that sends its body string as a request header rather than as the request
 * body. Before that, the constructor removes one key from the body if it parses as JSON. Each
 * response is decompressed with FileIo.decompressText and parsed into a JSONObject. handleResponse
 * then compares the response's code field with expectedCode. On a match it passes a nested object,
 * or an empty one, to the base handler. On a mismatch it delivers a YGServerError, and any
 * exception while dispatching becomes a ParseError.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.yao.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyJsonRequest extends BaseJsonRequest {
    public static final int CODE_OK = 0;
    public static final int CODE_ERROR = -1;
    public static final int CODE_PARSE_ERROR = -3;
    public static final int CODE_AUTH_ERROR = -4;

    public static final int CODE_SERVER_ERROR = -2;
    private String body;
    /**
     * This is the status code treated as success; the six-argument constructor sets it to CODE_OK.
     */
    private int expectedCode = CODE_OK;

    public VolleyJsonRequest(int method, String url, JSONObject jsonRequest,
                             String body,
                             RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorCallback errorListener) {
        this(method, url, jsonRequest, body, listener, errorListener, CODE_OK);
    }

    public VolleyJsonRequest(int method, String url, JSONObject jsonRequest,
                             String body,
                             RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorCallback errorListener, int expectedCode) {
        super(method, url, jsonRequest, listener, errorListener);

        this.body = body;
        // If the body is not valid JSON the exception is only printed and the body is sent
        // unchanged.
        try {
            JSONObject bodyJson = new JSONObject(body);
            if (bodyJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                bodyJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.body = bodyJson.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.expectedCode = expectedCode;
    }

    @Override
    public String getBodyContentType() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A non-empty body returns a map holding only this one header, in place of the base
        // headers rather than merged with them.
        if (!TextUtils.isEmpty(body)) {
            Map<String, String> header = new HashMap<>();
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
            return header;
        }
        return super.getHeaders();
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // A failure to decompress or to parse JSON ends up as a ParseError response.
            String gzipStr = FileIo.decompressText(response.data);
            JSONObject json = new JSONObject(gzipStr);
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        handleResponse((JSONObject) response);
    }

    /**
     * 处理返回的JSON并分发数据
     *
     * @param jsonRoot
     */
    public void handleResponse(JSONObject jsonRoot) {
        if (LogHelper.getLoggable()) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonRoot);
        }

        // optInt returns 0 when the code field is missing, which matches the default CODE_OK, so
        // such a response counts as success.
        int code = -1;
        try {
            code = jsonRoot.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (code == expectedCode) {
                String value = jsonRoot.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // optString returns "" for a missing field, so a missing field or the sentinel
                // value gives the base handler an empty object instead of null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value) || "".equals(value)) {
                    super.handleResponse(new JSONObject());

                } else {
                    // optJSONObject returns null if the field is not a JSON object, and that null
                    // is passed on.
                    JSONObject jo = jsonRoot.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    super.handleResponse(jo);
                }
            } else {
                // For example, with expectedCode 0 and code 1001, the error carries 1001 and the
                // response's message text.
                String msg = jsonRoot.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(msg);
                deliverError(error);
            }
        } catch (Exception e) {
            if (LogHelper.getLoggable()) {
                e.printStackTrace();
            }
            // Exceptions thrown by the base handler land here too, and are re-raised as a
            // ParseError with the original stack trace.
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
    }

    @Override
    public byte[] getBody() {
        return super.getBody();
    }
}
