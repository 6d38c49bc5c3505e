package unnamed;

import java.io.File;

/**
 * Runs the update check of a scheduled builder again: {@link #complete()} runs the check once more after the
 * builder's delay. The hooks hear the events of the flow, through the builder's DispatchQueue.
 */
public abstract class CacheListenerBase implements Runnable {
    private TaskBuilder builder;
    private long delay;

    public final void configure(TaskBuilder builder, long delay) {
        this.builder = builder;
        this.delay = delay;
    }

    @Override
    public void run() {
        if (builder != null) {
            builder.run();
        }
    }

    /** Runs the check again after the delay (once, however often it is called meanwhile). */
    public final void complete() {
        if (builder == null) {
            return;
        }
        MainHandlerUtils.getMainHandler().removeCallbacks(this);
        MainHandlerUtils.getMainHandler().postDelayed(this, delay);
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onResult(UpdateInfo updateInfo) {
    }

    public void onException(Throwable throwable) {
    }

    public void onError(Throwable throwable) {
    }

    public void onFileReady(File file) {
    }
}
