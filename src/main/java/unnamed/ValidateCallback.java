/*
 * Dispatch-listener callback for the ad info built in ResponseHandler. It writes the boolean into
 * info.enabled on the calling thread, then queues a ReloadRunnable on the main thread to apply the
 * info to the session manager.
 */
package unnamed;

public class ValidateCallback implements DispatchListener.BooleanCallback {

    public final ResponseHandler responseHandler;

    public final AdInfo3 info;

    public ValidateCallback(ResponseHandler responseHandler, AdInfo3 info) {
        this.responseHandler = responseHandler;
        this.info = info;
    }

    @Override
    public void onResult(boolean on) {
        long start = System.currentTimeMillis();
        // Set before posting, so the main-thread apply step reads the updated enabled flag.
        info.enabled = on;
        ThreadDispatcher.postToMainThread(new ReloadRunnable(this, on));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684323L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
