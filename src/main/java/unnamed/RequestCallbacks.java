package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The callbacks of the SDK's Volley requests. The code names each one in two forms (a listener and a
 * callback); a callback is also a listener, and both names of each method lead to the same call.
 */
public final class RequestCallbacks {

    private RequestCallbacks() {
    }

    /** Receives a parsed answer; {@code onSuccess} leads to {@code onResponse}. */
    public interface SuccessListener<T> extends Response.Listener<T> {
        default void onSuccess(T response) {
            onResponse(response);
        }

        default void onResult(T response) {
            onResponse(response);
        }
    }

    /** Receives a parsed answer; {@code onResponse} leads to {@code onSuccess}. */
    public interface SuccessCallback<T> extends SuccessListener<T> {
        @Override
        void onSuccess(T response);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    /** Receives a failed request; {@code onError} leads to {@code onErrorResponse}. */
    public interface ErrorListener extends Response.ErrorListener {
        default void onError(VolleyError error) {
            onErrorResponse(error);
        }

        default void onFail(VolleyError error) {
            onError(error);
        }

        default void onResult(VolleyError error) {
            onError(error);
        }
    }

    /** Receives a failed request; {@code onErrorResponse} leads to {@code onError}. */
    public interface ErrorCallback extends ErrorListener {
        @Override
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }
}
