package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A Volley request with a JSON body and a JSON answer. A request without a method is a POST when it
 * has a body, else a GET. The answer goes through {@link #handleResponse}, which subclasses override
 * to check it; this class hands it to the success listener.
 */
public class BaseJsonRequest extends Request<JSONObject> {

    private final String url;
    private final String body;
    private final RequestCallbacks.SuccessListener<JSONObject> listener;

    public BaseJsonRequest(int method, String url, JSONObject jsonRequest,
                           RequestCallbacks.SuccessListener<JSONObject> listener,
                           RequestCallbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.url = url;
        this.body = jsonRequest == null ? null : jsonRequest.toString();
        this.listener = listener;
    }

    public BaseJsonRequest(String url, JSONObject jsonRequest, RequestCallbacks.SuccessListener<JSONObject> listener,
                           RequestCallbacks.ErrorListener errorListener) {
        this(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest, listener, errorListener);
    }

    /** The URL that the request was made with. */
    public String getBaseUrl() {
        return url;
    }

    /** The body as text. */
    public String getBodyString() {
        return body;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
