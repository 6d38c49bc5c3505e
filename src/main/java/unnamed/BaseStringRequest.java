package unnamed;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;

import java.nio.charset.StandardCharsets;

/**
 * A Volley request whose body is a text and whose parsed answer goes to a success listener; the
 * subclasses parse the answer.
 */
public abstract class BaseStringRequest<T> extends Request<T> {

    private final String url;
    private final String body;
    private final RequestCallbacks.SuccessListener<T> listener;

    public BaseStringRequest(int method, String url, String body, RequestCallbacks.SuccessListener<T> listener,
                             RequestCallbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.url = url;
        this.body = body;
        this.listener = listener;
    }

    /** The URL that the request was made with. */
    public String getOriginUrl() {
        return url;
    }

    public void applyRetryPolicy(RetryPolicy retryPolicy) {
        setRetryPolicy(retryPolicy);
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    /** The body again for a request of either method (-1), which the HTTP stacks send as a POST with this body. */
    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    @Override
    public void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
