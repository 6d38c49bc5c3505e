/*
 * Wraps a ValueCallback2 so that its delegate sees at most one value, even across threads: the
 * first onValue wins an atomic flag and forwards its value, and later calls are dropped.
 */
package unnamed;

import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class SingleShotCallback<T> implements ValueCallback2<T> {
    private final ValueCallback2<T> delegate;
    private final AtomicBoolean called;

    public SingleShotCallback(ValueCallback2<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onValue(T value) {
        long currentTimeMillis = System.currentTimeMillis();
        // compareAndSet flips the flag before the null check, so a null delegate still uses up the
        // single allowed call.
        if (this.called.compareAndSet(false, true) && this.delegate != null) {
            this.delegate.onValue(value);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684299L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
