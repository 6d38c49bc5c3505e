/*
 * Fans download events out to two ActionResult listeners. The primary one comes from the
 * TaskBuilder in setAdContext. The activity-bound one is built lazily in onStart for the current
 * top activity. setAdContext and setAdInfo must run before onStart and dispatchFileAsync, because
 * both read those fields. Each event goes to whichever listeners are non-null, and any Throwable
 * is rerouted to onError.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public final class CallbackDispatcher implements ActionResult {
    private ActionResult primaryCallback;
    private TaskBuilder adContext;
    private UpdateInfo adInfo;
    /**
     * Built at most once per dispatcher. It stays null while the queue disallows it or no live
     * activity is on top, and later onStart calls retry.
     */
    private ActionResult activityCallback;

    /**
     * Static accessor so the anonymous Runnable in dispatchFileAsync can read the private field.
     */
    public static UpdateInfo getAdInfo(CallbackDispatcher dispatcher) {
        return dispatcher.adInfo;
    }

    public static TaskBuilder getAdContext(CallbackDispatcher dispatcher) {
        return dispatcher.adContext;
    }

    /**
     * Returns the cached callback if one exists. Otherwise it builds one only when the queue
     * reports isAllowed and the top activity is alive, so it can still return null.
     */
    private ActionResult createActivityCallback() {
        if (this.activityCallback == null && this.adContext.getQueue().isAllowed()) {
            Activity activity = ActivityTracker.getInstance().getTopActivity();
            if (MainHandlerUtils.isActivityAlive(activity)) {
                this.activityCallback = this.adContext.getScheduler().createCallback(this.adContext, this.adInfo).createAction(this.adInfo, activity);
            }

            return this.activityCallback;
        } else {
            return this.activityCallback;
        }
    }

    public void dispatchFileAsync(final File file) {
        // adContext is captured before posting, so a later setAdContext does not change the
        // TaskBuilder used inside run(). adInfo and getAdContext are still read when the Runnable
        // runs.
        final TaskBuilder taskBuilder = this.adContext;
        MainHandlerUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                BaseDialogTask dialogTask = taskBuilder.getErrorHandler();
                dialogTask.setController(taskBuilder);
                dialogTask.setListener(CallbackDispatcher.getAdInfo(CallbackDispatcher.this));
                dialogTask.setFile(file);
                Activity activity = ActivityTracker.getInstance().getTopActivity();
                // The dialog is shown only with a live activity and a queue that is not valid.
                // Every other case, including no activity at all, starts download() with no
                // prompt.
                if (MainHandlerUtils.isActivityAlive(activity) && !CallbackDispatcher.getAdContext(CallbackDispatcher.this).getQueue().isValid()) {
                    DialogUtils.showSafely(dialogTask.createDialog(activity));
                } else {
                    dialogTask.download();
                }

            }
        });
    }

    @Override
    public void onFileReady(File file) {
        try {
            if (this.primaryCallback != null) {
                this.primaryCallback.onFileReady(file);
            }

            if (this.activityCallback != null) {
                this.activityCallback.onFileReady(file);
            }
        } catch (Throwable exception) {
            // A throw from the primary listener skips the activity callback for this file, and
            // both listeners then receive onError.
            this.onError(exception);
        }
    }

    public void setAdContext(TaskBuilder context) {
        this.adContext = context;
        // Needs a non-null context; calling it again replaces the primary listener.
        this.primaryCallback = this.adContext.getActionResult();
    }

    @Override
    public void onStart() {
        try {
            if (this.primaryCallback != null) {
                this.primaryCallback.onStart();
            }

            // The activity callback is first created here, so events before onStart reach only the
            // primary listener.
            this.activityCallback = this.createActivityCallback();
            if (this.activityCallback != null) {
                this.activityCallback.onStart();
            }
        } catch (Throwable exception) {
            this.onError(exception);
        }
    }

    @Override
    public void onProgress(long progress, long total) {
        try {
            if (this.primaryCallback != null) {
                this.primaryCallback.onProgress(progress, total);
            }

            if (this.activityCallback != null) {
                this.activityCallback.onProgress(progress, total);
            }
        } catch (Throwable exception) {
            this.onError(exception);
        }
    }

    @Override
    public void onError(Throwable exception) {
        try {
            if (this.primaryCallback != null) {
                this.primaryCallback.onError(exception);
            }

            if (this.activityCallback != null) {
                this.activityCallback.onError(exception);
            }
        } catch (Throwable exception1) {
            // Caught here rather than passed back to onError, so a failing listener cannot
            // recurse.
            exception1.printStackTrace();
        }

    }

    public void setAdInfo(UpdateInfo info) {
        this.adInfo = info;
    }
}
