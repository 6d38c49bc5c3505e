package unnamed;

import com.android.volley.Request;

/**
 * The handle of a queued request of the framework-side APIs; cancelling it drops its answer.
 */
public final class ApiCall {

    private final Request<?> request;

    private ApiCall(Request<?> request) {
        this.request = request;
    }

    public static ApiCall create(Request<?> request) {
        return new ApiCall(request);
    }

    public static ApiCall of(Request<?> request) {
        return create(request);
    }

    public static ApiCall enqueue(Request<?> request) {
        return create(request);
    }

    public void cancel() {
        request.cancel();
    }
}
