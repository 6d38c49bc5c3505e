/*
 * Provides one process-wide ThreadPoolManager, and through it one TaskExecutor, both created
 * lazily with double-checked locking. On its first execute call, the TaskExecutor builds a
 * ThreadPoolExecutor sized from the CPU count, with a bounded queue of 128 tasks and a
 * discard-oldest rejection policy. Threads come from a single shared factory that names each one
 * with a fixed prefix plus a rising counter. Callers go getInstance, then getTaskExecutor, then
 * execute; remove can only cancel tasks that are still queued.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {

    /**
     * Volatile, so that a thread passing the unlocked null check never sees a partly constructed
     * manager.
     */
    private static volatile ThreadPoolManager instance = null;

    /**
     * Shared by every pool; the counter starts at 1, so thread names end in 1, 2, 3 and so on
     * across all pools.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            long currentTimeMillis = System.currentTimeMillis();
            // getAndIncrement is atomic, so threads created at the same time still get distinct
            // numbers.
            Thread newThread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753683934L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return newThread;
        }
    };
    /**
     * Zero-length array used only as a monitor for creating the executor, separate from the class
     * lock that getInstance uses.
     */
    private final Byte[] lock = new Byte[0];
    /**
     * Volatile for the same double-checked reason as the instance field.
     */
    private volatile TaskExecutor taskExecutor;

    private ThreadPoolManager() {
    }

    public static ThreadFactory getThreadFactory() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadFactory factory = threadFactory;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753683935L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    public static ThreadPoolManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two racing threads from both creating one.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                try {
                    if (instance == null) {
                        instance = new ThreadPoolManager();
                    }
                } catch (Throwable e) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713753683935L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Any failure is rethrown, so the instance stays null and a later call tries
                    // again.
                    throw e;
                }
            }
        }
        ThreadPoolManager threadPoolManager = instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753683935L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threadPoolManager;
    }

    public TaskExecutor getTaskExecutor() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same double-checked pattern as getInstance, guarded by the manager's own lock.
        if (this.taskExecutor == null) {
            synchronized (this.lock) {
                try {
                    if (this.taskExecutor == null) {
                        int cpuCount = DeviceInfo.getCpuCount();
                        // With 4 CPUs this gives 5 core threads, at most 9 threads, and 30 seconds
                        // of idle time. Extra threads beyond the core start only once the 128-slot
                        // queue is full.
                        this.taskExecutor = new TaskExecutor(cpuCount + 1, (cpuCount * 2) + 1, 30000L);
                    }
                } catch (Throwable e) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713753683935L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        TaskExecutor executor = this.taskExecutor;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753683935L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    /**
     * Holds the pool settings and builds the real ThreadPoolExecutor only when the first task
     * arrives.
     */
    public static class TaskExecutor {
        private int corePoolSize;
        private volatile ThreadPoolExecutor executor;
        /**
         * Idle time in milliseconds after which threads above the core count exit.
         */
        private long keepAliveMillis;
        private int maxPoolSize;

        public TaskExecutor(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        /**
         * Synchronized, so that concurrent first calls create only one pool; it also makes all
         * submissions run one at a time.
         */
        public synchronized void execute(Runnable runnable) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.executor == null) {
                // When the queue is full and the maximum number of threads are busy, the oldest
                // queued task is dropped without notice and the new one is queued in its place.
                this.executor = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, this.keepAliveMillis, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(128), ThreadPoolManager.getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            this.executor.execute(runnable);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753683934L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void remove(Runnable runnable) {
            long currentTimeMillis = System.currentTimeMillis();
            // A null task, a pool not yet created, or a pool that is shut down or terminated makes
            // this a no-op.
            if (!(runnable == null || this.executor == null || this.executor.isShutdown() || this.executor.isTerminated())) {
                // Removes the task only if it is still waiting in the queue; a task already
                // running is not stopped.
                this.executor.remove(runnable);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753683934L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
