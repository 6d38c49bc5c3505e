/*
 * Main-thread step queued by ReportCallback. It forwards the callback's manager and response and
 * the stored boolean to UserSessionManager.callApplyLoadedResult.
 */
package unnamed;

public class ReportRunnable implements Runnable {

    public final ReportCallback owner;

    public final boolean result;

    public ReportRunnable(ReportCallback owner, boolean result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        ReportCallback callback = owner;
        UserSessionManager.callApplyLoadedResult(callback.manager, callback.response, result);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
