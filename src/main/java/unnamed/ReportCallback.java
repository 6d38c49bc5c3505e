/*
 * Dispatch-listener callback for a response. It writes the boolean into response.enabled on the
 * calling thread, then queues a ReportRunnable on the main thread to pass the response and the
 * same boolean to the session manager.
 */
package unnamed;

public class ReportCallback implements DispatchListener.BooleanCallback {

    public final UserSessionManager manager;

    public final ApiResponse response;

    public ReportCallback(UserSessionManager manager, ApiResponse response) {
        this.manager = manager;
        this.response = response;
    }

    @Override
    public void onResult(boolean on) {
        long start = System.currentTimeMillis();
        // Set before posting, so the runnable and anything it triggers already see the updated
        // enabled flag.
        response.enabled = on;
        ThreadDispatcher.postToMainThread(new ReportRunnable(this, on));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
