/*
 * Base for an update dialog flow. It holds the downloaded file, the TaskBuilder that supplies
 * callbacks and the UpdateInfo on offer, each set through a setter before use. Subclasses build
 * the dialog. show and dismiss forward to the builder's dispatch queue when one exists, and
 * download passes the file path to the builder's error-callback loader.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class BaseDialogTask {

    public File file;
    public TaskBuilder controller;
    public UpdateInfo listener;

    public final void setListener(UpdateInfo listener) {
        this.listener = listener;
    }

    public final void show() {
        if (controller.getDispatchQueue() != null) {

            controller.getDispatchQueue().onSuccess(listener);
        }
        // Marks this version as ignored on every show, whether or not a dispatch queue exists; the
        // listener must be set before this call.
        IgnoredVersionStore.addIgnoredVersion(listener.getVersionCode());
    }

    public final void dismiss() {
        if (controller.getDispatchQueue() != null) {
            controller.getDispatchQueue().onComplete();

        }
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public final void download() {
        controller.getErrorCallback().load(ActivityTracker.getInstance().getAppContext(), file.getAbsolutePath(), listener);
    }

    public final void setController(TaskBuilder controller) {
        this.controller = controller;
    }

    public abstract Dialog createDialog(Activity activity);

    /** Offers the downloaded file for install on the given activity. */
    public final void handle(Activity activity) {
        // With no file set, no dialog is created or shown.
        if (file != null) {
            DialogUtils.showSafely(createDialog(activity));
        }
    }

}
