package unnamed;

import android.app.Activity;

/**
 * Makes the view that follows one APK download of the update flow (a progress dialog, a notification ...),
 * and can start the download again.
 */
public abstract class ActionBase {
    public UpdateInfo task;
    public TaskBuilder callback;

    /** Binds the update and its builder, for the views made next. */
    public final ActionBase createCallback(TaskBuilder builder, UpdateInfo info) {
        this.callback = builder;
        this.task = info;
        return this;
    }

    /** Starts the download of the bound update again. */
    public final void dispatch() {
        TaskLauncher.getInstance().launchWithCallback(task, callback);
    }

    public abstract ActionResult createAction(UpdateInfo info, Activity activity);
}
