package unnamed;

/** Runs tasks on the main thread, now or later, and takes back the ones not run yet (on {@link ThreadDispatcher}). */
public class MainThreadPoster {

    private MainThreadPoster() {
    }

    public static void post(Runnable task) {
        ThreadDispatcher.postToMainThread(task);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        ThreadDispatcher.postDelayedOnMainThread(task, delayMs);
    }

    public static void schedule(Runnable task, long delayMs) {
        postDelayed(task, delayMs);
    }

    public static void cancel(Runnable task) {
        ThreadDispatcher.removeMainThreadCallbacks(task);
    }

    public static void removeTask(Runnable task) {
        cancel(task);
    }
}
