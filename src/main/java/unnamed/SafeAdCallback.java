/*
 * Wraps the ResultCallback3 taken from a TaskBuilder's dispatch queue so that no callback method
 * throws to its caller: each forwarding call is caught and routed to onError, whose own failures
 * are only printed. bindConfig must run first; before it the delegate is null and forwarding is
 * skipped, but onUpdate fails on the null config and ends up in onError. onUpdate also fills an
 * AdViewBuilder from the config and the update info, then shows it as a dialog over the top
 * activity or shows it directly.
 */
package unnamed;

import android.app.Activity;

public final class SafeAdCallback implements ResultCallback3 {
    private TaskBuilder adConfig;

    private ResultCallback3 delegate;

    public void bindConfig(TaskBuilder config) {
        this.adConfig = config;
        this.delegate = config.getDispatchQueue();
    }

    @Override
    public void onStart() {
        try {
            ResultCallback3 cb = delegate;
            if (cb != null) cb.onStart();
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onUpdate(UpdateInfo info) {
        try {
            ResultCallback3 cb = delegate;
            if (cb != null) cb.onUpdate(info);
            AdViewBuilder b = adConfig.getResponseHandler();
            b.bindConfig(adConfig);
            b.setUpdateInfo(info);
            Activity act = ActivityTracker.getInstance().getTopActivity();
            // Falls back to b.show() when there is no live top activity or when the queue does not
            // match this update.
            if (!MainHandlerUtils.isActivityAlive(act) || !adConfig.getQueue().matches(info)) {
                b.show();
                return;
            }
            DialogUtils.showSafely(b.createDialog(act));
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            ResultCallback3 cb = delegate;
            if (cb != null) cb.onError(e);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        try {
            ResultCallback3 cb = delegate;
            if (cb != null) cb.onFinish();
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onSuccess(UpdateInfo t) {
        try {
            ResultCallback3 cb = delegate;
            if (cb != null) cb.onSuccess(t);
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onComplete() {
        try {
            ResultCallback3 cb = delegate;
            if (cb != null) cb.onComplete();
        } catch (Throwable e) {
            onError(e);
        }
    }
}
