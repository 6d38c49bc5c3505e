/*
 * Contract for handing an ApiResponse to a handler, which reports a boolean result.
 */
package unnamed;

public interface DispatchListener {
    public interface BooleanCallback {
        void onResult(boolean value);
    }

    void dispatch(ApiResponse apiResponse, BooleanCallback callback);
}
