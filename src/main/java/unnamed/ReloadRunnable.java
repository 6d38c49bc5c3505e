/*
 * Main-thread step queued by ValidateCallback. It applies the validated AdInfo3 to the
 * UserSessionManager that the callback reaches through its ResponseHandler, passing along the
 * boolean that the dispatch listener returned.
 */
package unnamed;

public class ReloadRunnable implements Runnable {

    public final ValidateCallback owner;

    public final boolean result;

    public ReloadRunnable(ValidateCallback owner, boolean result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        ValidateCallback callback = owner;
        UserSessionManager.callApplyUserInfo(callback.responseHandler.manager, callback.info, result);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
