/*
 * Static helpers that route Runnables to the Android main thread or to a background thread.
 * Main-thread work goes through one lazily created Handler on the main Looper. That Handler is
 * built either by the double-checked block in runOnMainThread or by the synchronized
 * ensureMainHandler. Delayed background work goes through a HandlerThread started on the first
 * postDelayedInBackground, while executeInBackground hands tasks to TaskExecutor instead, so only
 * the delayed ones can be cancelled with removeBackgroundCallbacks. Every entry point ignores null
 * tasks, and each method prints its elapsed time only above a fixed constant.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadDispatcher {

    /**
     * Created at most once by initBackgroundHandler and bound to the Looper of backgroundThread.
     */
    private static Handler backgroundHandler;
    private static HandlerThread backgroundThread;
    private static Handler mainHandler;

    // 方法A：runOnMainThread - 在主线程执行任务
    public static void runOnMainThread(Runnable task, boolean postIfSame) {
        long startTime = System.currentTimeMillis();

        // 如果任务为空，直接返回
        if (task == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683934L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (mainHandler == null) {
            synchronized (ThreadDispatcher.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        // 如果在主线程并且 postIfSame 为 false，则直接执行
        // 否则使用 mainHandler 执行任务
        if (Looper.myLooper() == Looper.getMainLooper() && !postIfSame) {
            task.run();
        } else {
            mainHandler.post(task);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 方法B：postToMainThread - 将任务发布到主线程
    public static void postToMainThread(Runnable task) {
        long startTime = System.currentTimeMillis();
        // Passing true forces queuing even when the caller is already on the main thread.
        runOnMainThread(task, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 方法C：postDelayedOnMainThread - 在主线程上延迟执行任务
    public static void postDelayedOnMainThread(Runnable task, long delayMs) {
        long startTime = System.currentTimeMillis();

        // 如果任务为空，直接返回
        if (task == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683934L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ensureMainHandler();
        mainHandler.postDelayed(task, delayMs);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The class lock and the second null check keep concurrent first callers from starting two
     * background threads.
     */
    private static void initBackgroundHandler() {
        long startTime = System.currentTimeMillis();

        if (backgroundHandler == null) {
            synchronized (ThreadDispatcher.class) {
                if (backgroundHandler == null) {
                    // 创建后台线程和后台线程处理程序
                    String threadName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    backgroundThread = new HandlerThread(threadName);
                    backgroundThread.start();
                    // getLooper blocks until the started thread has prepared its Looper, which is
                    // why start() must come first.
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 方法D：executeInBackground - 通过 TaskExecutor 在后台执行任务
    public static void executeInBackground(Runnable task) {
        long startTime = System.currentTimeMillis();

        // 如果任务为空，直接返回
        if (task == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683934L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // This path does not start or use the background HandlerThread.
        TaskExecutor.execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by postDelayedOnMainThread. It locks the same class object as the double-checked
     * block in runOnMainThread, so both paths share one Handler.
     */
    private static synchronized void ensureMainHandler() {
        long startTime = System.currentTimeMillis();

        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 方法E：postDelayedInBackground - 在后台延迟执行任务
    public static void postDelayedInBackground(Runnable task, long delayMs) {
        long startTime = System.currentTimeMillis();

        // 如果任务为空，直接返回
        if (task == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683934L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        initBackgroundHandler();
        // Tasks posted here run one at a time on backgroundThread, in order of their due time.
        backgroundHandler.postDelayed(task, delayMs);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes only pending posts of this exact Runnable instance; a task already running is not
     * interrupted. If mainHandler was never created, nothing was posted through it, so the call
     * does nothing.
     */
    public static void removeMainThreadCallbacks(Runnable task) {
        long startTime = System.currentTimeMillis();

        if (task != null) {
            Handler handler = mainHandler;
            if (handler != null) {
                handler.removeCallbacks(task);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753683934L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels only pending tasks queued through postDelayedInBackground, matched by Runnable
     * identity. It does nothing before the background thread exists.
     */
    public static void removeBackgroundCallbacks(Runnable task) {
        long startTime = System.currentTimeMillis();

        if (task != null) {
            Handler handler = backgroundHandler;
            if (handler != null) {
                handler.removeCallbacks(task);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753683934L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
