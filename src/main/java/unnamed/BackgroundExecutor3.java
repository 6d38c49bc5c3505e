/*
 * Runs submitted tasks one at a time, in submission order, on the single worker thread of one
 * lazily created shared instance. executeOnBackground goes through getInstance, which reads the
 * instance from the nested holder class. The executor and its thread are therefore created only
 * when the holder is first initialized, and JVM class initialization makes that happen once even
 * under concurrent first calls. Each method times itself and prints the elapsed value only when it
 * exceeds a fixed constant.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor3 {
    /**
     * With one thread, a task that blocks delays every task queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static class InstanceHolder {
        private static final BackgroundExecutor3 INSTANCE = new BackgroundExecutor3();

        private InstanceHolder() {
        }

        public static BackgroundExecutor3 getInstance() {
            long startTime = System.currentTimeMillis();
            BackgroundExecutor3 instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683933L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return instance;
        }
    }

    public static BackgroundExecutor3 getInstance() {
        long startTime = System.currentTimeMillis();
        BackgroundExecutor3 instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    public static void executeOnBackground(Runnable task) {
        long startTime = System.currentTimeMillis();
        getInstance().execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        // ExecutorService.execute rejects a null task with NullPointerException.
        this.executor.execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
