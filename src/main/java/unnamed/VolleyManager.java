/*
 * Builds Volley request queues backed by a disk cache and a custom HTTP stack, and owns a shared
 * thread pool plus a serial executor layered on it. getRequestQueue and getCachedRequestQueue each
 * lazily create and keep their own queue. The cached queue delivers responses through
 * serialExecutor, so its callbacks run one at a time on pool threads. Most methods time themselves
 * and print only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class VolleyManager {


    private static RequestQueue defaultQueue;
    private final static int INITIAL_VALUE = 1;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Pool sizing example: with 4 processors the pool keeps 5 core threads and can grow to 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // The counter starts at 1, so threads are numbered 1, 2, 3 after a decoded name prefix.
        // Being atomic, it keeps numbers distinct when threads are created concurrently.
        private final AtomicInteger counter = new AtomicInteger(INITIAL_VALUE);

        @Override
        public Thread newThread(Runnable r) {
            long startTime = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + counter.getAndIncrement());
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713753683900L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };
    /**
     * Bounded to 128 tasks. ThreadPoolExecutor adds threads beyond the core size only once this
     * queue is full, and with its default handler a task beyond that is rejected with
     * RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(128);
    /**
     * Building this executor does not touch threadPoolExecutor; it reaches the pool through
     * getExecutor only when a task is scheduled.
     */
    public static final Executor serialExecutor = new SerialExecutor();
    /**
     * Idle threads above the core count are released after one second.
     */
    private static final Executor threadPoolExecutor = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            1,
            TimeUnit.SECONDS,
            workQueue,
            threadFactory
    );

    // Runs queued tasks one after another on the shared thread pool.
    public static class SerialExecutor implements Executor {
        /**
         * Read and changed under the instance lock in execute and scheduleNext.
         */
        public final ArrayDeque<Runnable> taskQueue = new ArrayDeque<Runnable>();
        public Runnable activeTask;

        private SerialExecutor() {}

        @Override
        public synchronized void execute(final Runnable task) {
            long startTime = System.currentTimeMillis();
            // Each task is wrapped so that, when it finishes, the wrapper starts the next queued
            // one. The finally block keeps the chain moving even if the task throws.
            taskQueue.offer(new Runnable() {
                @Override
                public void run() {
                    long startTimeInner = System.currentTimeMillis();
                    try {
                        task.run();
                    } finally {
                        scheduleNext();
                        long durationInner = System.currentTimeMillis() - startTimeInner;
                        if (durationInner > 1713753683900L) {
                            System.out.println(durationInner + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                    }
                }
            });
            // activeTask is null after scheduleNext has found taskQueue empty. So only the first
            // task after an idle period starts the chain, and later tasks wait in taskQueue for
            // the running wrapper.
            if (activeTask == null) {
                scheduleNext();
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713753683900L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }

        public synchronized void scheduleNext() {
            long startTime = System.currentTimeMillis();
            // Assigns the polled value even when it is null, which marks the executor idle for the
            // next execute call.
            if ((activeTask = taskQueue.poll()) != null) {
                getExecutor().execute(activeTask);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713753683900L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private VolleyManager() {

    }


    /**
     * Toggles a marker file inside cacheDir on a background thread: it deletes the file if present
     * and otherwise creates it, printing the stack trace if creation fails.
     */
    private static void createCacheMarker(File cacheDir) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.executeInBackground(() -> {
            long startTimeInner = System.currentTimeMillis();
            File markerFile = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (markerFile.exists()) {
                markerFile.delete();
            } else {
                try {
                    markerFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long durationInner = System.currentTimeMillis() - startTimeInner;
            if (durationInner > 1713753683901L) {
                System.out.println(durationInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683901L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static RequestQueue createRequestQueue(Context context, int threadCount) {
        long startTime = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        HttpStackImpl3 httpStack = new HttpStackImpl3();
        BasicNetwork httpNetwork = new BasicNetwork(httpStack);
        // threadCount sets the number of network dispatcher threads. ExecutorDelivery on
        // serialExecutor posts responses in submission order on pool threads, rather than through
        // Volley's default delivery.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), httpNetwork, threadCount, new ExecutorDelivery(serialExecutor));
        // start launches the cache and network dispatcher threads that take requests added to the
        // queue.
        requestQueue.start();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683901L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestQueue;
    }

    /**
     * Synchronized so that concurrent first calls build only one default queue; the context is
     * used only on that first call.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (defaultQueue == null) {
            defaultQueue = buildRequestQueue(context);
        }

        RequestQueue result = defaultQueue;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683901L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns the shared pool that SerialExecutor dispatches onto.
     */
    public static Executor getExecutor() {
        long startTime = System.currentTimeMillis();
        Executor executor = threadPoolExecutor;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683901L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    private static RequestQueue buildRequestQueue(Context context) {
        long startTime = System.currentTimeMillis();
        BasicNetwork httpNetwork = new BasicNetwork(new HttpStackImpl3());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The three-argument constructor keeps Volley's default response delivery.
        RequestQueue requestQueue = new RequestQueue(
                new DiskBasedCache(cacheDir),
                httpNetwork,
                Math.min(6, Math.max(MAX_POOL_SIZE, 4))
        );
        requestQueue.start();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683901L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestQueue;
    }

    private static RequestQueue cachedQueue;
    /**
     * Thread count passed to createRequestQueue for the cached queue; it is read only on the first
     * call.
     */
    private static int defaultThreadCount = 3;

    /**
     * A singleton separate from getRequestQueue, built by createRequestQueue with
     * defaultThreadCount dispatchers and serialExecutor delivery, so the two getters never share a
     * queue.
     */
    public static synchronized RequestQueue getCachedRequestQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedQueue == null) {
            cachedQueue = createRequestQueue(context, defaultThreadCount);
        }
        RequestQueue result = cachedQueue;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683901L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
