package unnamed;

import android.app.Activity;
import android.app.Dialog;

/**
 * Offers an update found by the check to the user (the update dialog), and carries out the answer:
 * download it, ignore this version, or cancel.
 */
public abstract class AdViewBuilder {
    public TaskBuilder builder;
    public UpdateInfo update;

    public final void bindConfig(TaskBuilder builder) {
        this.builder = builder;
    }

    public final void setUpdateInfo(UpdateInfo update) {
        this.update = update;
    }

    /** Starts the download of the update, without asking. */
    public final void show() {
        TaskLauncher.getInstance().launchWithCallback(update, builder);
    }

    public final void onPositiveClick() {
        show();
    }

    /** Ignores this version from now on. */
    public final void onNeutralClick() {
        builder.getDispatchQueue().onSuccess(update);
        IgnoredVersionStore.addIgnoredVersion(update.getVersionCode());
    }

    public final void onNegativeClick() {
        builder.getDispatchQueue().onComplete();
    }

    public abstract Dialog createDialog(Activity activity);
}
