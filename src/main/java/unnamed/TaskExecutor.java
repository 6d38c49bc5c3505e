/*
 * Runs tasks on one shared cached thread pool. execute and executeTask hand a Runnable to the
 * pool, which reuses idle threads and starts new ones when none are free, with no upper limit on
 * the thread count. The single instance lives in InstanceHolder and is created when that holder
 * class is initialized. The JVM does this once and thread-safely, on the first get() call.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 使用线程池操作线程
 */
public class TaskExecutor {
    
    public static TaskExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        TaskExecutor instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }
    
    /**
     * Tasks never queue waiting for a free thread; idle threads are kept for reuse and ended after
     * a period of idleness.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    
    public static class InstanceHolder {
        /**
         * Class initialization runs on the first access to InstanceHolder, not when TaskExecutor
         * itself is loaded.
         */
        private static final TaskExecutor INSTANCE = new TaskExecutor();
        
        private InstanceHolder() {
        
        }
        
        public static TaskExecutor get() {
            long startTime = System.currentTimeMillis();
            TaskExecutor instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683933L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
    
    /**
     * Private so that INSTANCE is the only object and only one pool is ever created.
     */
    private TaskExecutor() {
    
    }
    
    /**
     * Static shortcut for getInstance().executeTask(runnable).
     */
    public static void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        getInstance().executeTask(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void executeTask(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Returns once the task is handed off; an exception thrown by the runnable goes to the
        // pool thread's uncaught-exception handler, not to the caller.
        executor.execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
