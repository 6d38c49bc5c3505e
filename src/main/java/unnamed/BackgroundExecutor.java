package unnamed;

/**
 * Runs work off the main thread (execute) and posts results back to it (post, postDelayed), on the threads of
 * {@link ThreadDispatcher}.
 */
public class BackgroundExecutor {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public static void execute(Runnable task) {
        ThreadDispatcher.executeInBackground(task);
    }

    /** Runs the task off the main thread: right away when called off it, unless queueIfBackground. */
    public static void execute(Runnable task, boolean queueIfBackground) {
        if (!queueIfBackground && android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            task.run();
        } else {
            execute(task);
        }
    }

    public static void post(Runnable task) {
        ThreadDispatcher.postToMainThread(task);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        ThreadDispatcher.postDelayedOnMainThread(task, delayMs);
    }
}
