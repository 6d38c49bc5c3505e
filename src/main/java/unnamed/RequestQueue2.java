package unnamed;

import com.android.volley.Request;

/**
 * The request queue of the framework-side APIs (AdProviderBase2): RequestQueueHolder's application queue.
 */
public final class RequestQueue2 {

    private RequestQueue2() {
    }

    public static <T> Request<T> add(Request<T> request) {
        return RequestQueueHolder.getAppQueue().add(request);
    }

    public static <T> Request<T> enqueue(Request<T> request) {
        return add(request);
    }
}
