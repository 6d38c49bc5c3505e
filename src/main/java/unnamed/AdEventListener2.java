/*
 * Cancelable task that is also told when an ad is closed.
 */
package unnamed;

public interface AdEventListener2 extends CancelableTask {

    void onAdClosed();
}
