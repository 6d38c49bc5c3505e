/*
 * Callback receiving a status code and message, then a completion signal, with named state
 * constants.
 */
package unnamed;

public interface RefreshCallback {
    void onResult(int statusCode, String message);
    void onComplete();
    interface StatusCodes {
        int STATE_IDLE = 0;
        int STATE_RUNNING = 1;
        int STATE_DONE = 2;
        int STATE_FAILED = 3;
    }
}
