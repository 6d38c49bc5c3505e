/*
 * Schedules a default value for delivery on the main thread when it is constructed. A direct
 * onValue call first cancels the scheduled task, then forwards the value to the delegate. When the
 * delay runs out, deliver goes through the same onValue path and then runs the optional onFinished
 * hook.
 */
package unnamed;

/**
 * A ValueCallback that delivers the given value after a delay, unless a value is delivered earlier.
 *
 */
public class DelayedConsumer<T> implements ValueCallback2<T> {

    /**
     * Optional hook run only after the delayed delivery; it is not run when a value arrives
     * through a direct onValue call.
     */
    private Runnable onFinished;

    private final ValueCallback2<T> delegate;
    /**
     * Kept as a field so onValue can remove this exact Runnable from the main-thread queue.
     */
    private final Runnable deliverTask;

    public DelayedConsumer(ValueCallback2<T> delegate, int delayInMillis, final T data) {
        this.delegate = delegate;
        // The default data is captured in the lambda. Scheduling happens in the constructor, so
        // the delay starts as soon as the object exists.
        this.deliverTask = () -> deliver(data);
        ThreadDispatcher.postDelayedOnMainThread(deliverTask, delayInMillis);
    }

    private void deliver(Object data) {
        long startTimestamp12 = System.currentTimeMillis();
        // Goes through onValue so the delayed path also cancels and forwards. The cast is
        // unchecked, but the data came into the constructor typed as T.
        onValue((T) data);
        if (onFinished != null) {
            onFinished.run();
        }
        long usingMs16 = System.currentTimeMillis() - startTimestamp12;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold; the result
        // of the method does not depend on it.
        if (usingMs16 > 1713753684300L) {
            System.out.println(usingMs16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOnFinished(Runnable onFinished) {
        long startTimestamp13 = System.currentTimeMillis();
        this.onFinished = onFinished;
        long usingMs17 = System.currentTimeMillis() - startTimestamp13;
        if (usingMs17 > 1713753684300L) {
            System.out.println(usingMs17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onValue(T value) {
        long startTimestamp14 = System.currentTimeMillis();
        // Cancels any pending delayed delivery before forwarding, so a value passed in directly
        // takes the place of the default.
        ThreadDispatcher.removeMainThreadCallbacks(deliverTask);
        // A null delegate is allowed; the value is then dropped.
        if (delegate != null) {
            delegate.onValue(value);
        }
        long usingMs18 = System.currentTimeMillis() - startTimestamp14;
        if (usingMs18 > 1713753684300L) {
            System.out.println(usingMs18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
