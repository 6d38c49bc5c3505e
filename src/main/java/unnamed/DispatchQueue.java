/*
 * Acts as one composite listener that forwards each event, after null checks, to the result
 * callback, then the action result, then every job. Not every target hears every event. Progress
 * goes only to the action result. onUpdate and onComplete go only to the result callback. onFinish
 * and onSuccess skip the action result. Start, error and file-ready reach all three kinds of
 * target.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands each event of a builder's update flow on to the check callback, the download callback and the
 * scheduled re-checks (jobs) that the builder holds.
 */
public class DispatchQueue implements ResultCallback3, ActionResult {
    private ResultCallback3 resultCallback;
    private ActionResult actionResult;
    /**
     * Holds no duplicates and keeps registration order, which is also the order in which jobs hear
     * each event.
     */
    private final List<CacheListenerBase> jobs = new ArrayList<>();

    public void setResultCallback(ResultCallback3 resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setActionResult(ActionResult actionResult) {
        this.actionResult = actionResult;
    }

    public void enqueue(CacheListenerBase job) {
        // contains uses equals, so registering the same job twice leaves one entry and one
        // notification per event.
        if (!jobs.contains(job)) {
            jobs.add(job);
        }
    }

    @Override
    public void onStart() {
        if (resultCallback != null) {
            resultCallback.onStart();
        }
        if (actionResult != null) {
            actionResult.onStart();
        }
        // Jobs hear onStart only after both callbacks have.
        for (CacheListenerBase job : jobs) {
            job.onStart();
        }
    }

    @Override
    public void onUpdate(UpdateInfo info) {
        if (resultCallback != null) {
            resultCallback.onUpdate(info);
        }
    }

    @Override
    public void onFinish() {
        if (resultCallback != null) {
            resultCallback.onFinish();
        }
        for (CacheListenerBase job : jobs) {
            job.onFinish();
        }
    }

    @Override
    public void onSuccess(UpdateInfo info) {
        if (resultCallback != null) {
            resultCallback.onSuccess(info);
        }
        // Jobs get a success as onResult, carrying the same info.
        for (CacheListenerBase job : jobs) {
            job.onResult(info);
        }
    }

    @Override
    public void onComplete() {
        if (resultCallback != null) {
            resultCallback.onComplete();
        }
    }

    @Override
    public void onError(Throwable error) {
        if (resultCallback != null) {
            resultCallback.onError(error);
        }
        if (actionResult != null) {
            actionResult.onError(error);
        }
        for (CacheListenerBase job : jobs) {
            // Nothing here catches exceptions, so one thrown by an earlier target stops the later
            // ones from hearing the error.
            job.onError(error);
        }
    }

    @Override
    public void onProgress(long current, long total) {
        if (actionResult != null) {
            actionResult.onProgress(current, total);
        }
    }

    @Override
    public void onFileReady(File file) {
        if (actionResult != null) {
            actionResult.onFileReady(file);
        }
        for (CacheListenerBase job : jobs) {
            job.onFileReady(file);
        }
    }
}
