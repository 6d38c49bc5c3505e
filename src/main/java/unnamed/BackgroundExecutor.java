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

    public static void post(Runnable task) {
        ThreadDispatcher.postToMainThread(task);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        ThreadDispatcher.postDelayedOnMainThread(task, delayMs);
    }
}
