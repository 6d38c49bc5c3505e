/*
 * Builds ActionResult callbacks that pass each start, progress, success and error event unchanged
 * to one delegate given at construction. Every createAction call returns a new wrapper, but all
 * wrappers share that same delegate, and the update info and activity arguments are not used.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public class DelegatingDownloadFactory extends ActionBase {
    /**
     * Not null-checked; a null delegate shows up as a NullPointerException only when the first
     * event is forwarded.
     */
    private ActionResult delegate;

    public DelegatingDownloadFactory(ActionResult delegate) {
        this.delegate = delegate;
    }

    @Override
    public ActionResult createAction(UpdateInfo info, Activity activity) {
        return new ActionResult() {

            @Override
            public void onSuccess(File file) {
                delegate.onSuccess(file);
            }

            @Override
            public void onStart() {
                delegate.onStart();
            }

            @Override
            public void onProgress(long downloaded, long total) {
                delegate.onProgress(downloaded, total);
            }

            @Override
            public void onError(Throwable error) {
                delegate.onError(error);
            }
        };
    }
}
