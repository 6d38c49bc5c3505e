/*
 * Base class for a runnable download job. run resolves the target file through the client's retry
 * policy and lets the thread mode try an existing file; failing that, it registers the file,
 * announces the start and calls the subclass's download. Subclasses report back through
 * notifyProgress, notifyComplete and notifyFailure, which post to the main handler so the
 * CallbackDispatcher is called on the main thread. A static map records which file each running
 * task writes. setClient and setDownloadInfo must be called before run, since run dereferences
 * client and downloadInfo.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：All the download tasks must extends this class.
 */
public abstract class DownloadTask implements Runnable {
    /**
     * Maps each running task to its target file; File equality compares path names, so two tasks
     * aimed at one path collide.
     */
    private static Map<DownloadTask, File> taskFiles = Collections.synchronizedMap(new HashMap<>());

    public TaskBuilder client;

    private CallbackDispatcher listener;

    public UpdateInfo downloadInfo;

    public static Map getTaskFiles() {
        return taskFiles;
    }

    public static CallbackDispatcher getListener(DownloadTask downloadTask) {
        return downloadTask.listener;
    }

    private void addTaskFile(File file) {
        // Locks the map itself so the containsValue check and the put happen as one step; the
        // wrapper's per-call locking alone would let two tasks pass the check together.
        synchronized (taskFiles) {
            if (taskFiles.containsValue(file)) {
                // This exception is caught in run and reported through notifyFailure.
                throw new RuntimeException(String.format("You can not download the same file using multiple download tasks simultaneously，the file path is %s", file.getAbsolutePath()));
            } else {
                taskFiles.put(this, file);
            }
        }
    }

    public final void setClient(TaskBuilder download) {
        this.client = download;
    }

    public final void notifyStart() {
        if (listener == null) {
            return;
        }
        MainHandlerUtils.getMainHandler().post(new Runnable() {
            public void run() {
                // The listener is read again when the posted Runnable executes, because
                // setListener may have cleared it after posting.
                if (getListener(DownloadTask.this) == null) {
                    return;
                }
                getListener(DownloadTask.this).onStart();
            }
        });
    }

    public final void notifyProgress(final long current, final long total) {
        if (listener == null) {
            return;
        }
        MainHandlerUtils.getMainHandler().post(new Runnable() {
            public void run() {
                if (getListener(DownloadTask.this) == null) {
                    return;
                }
                getListener(DownloadTask.this).onProgress(current, total);
            }
        });
    }

    public final void setListener(CallbackDispatcher callbackDispatcher) {
        listener = callbackDispatcher;
    }

    public final void notifyFailure(final Throwable throwable) {
        if (listener == null) {
            return;
        }
        MainHandlerUtils.getMainHandler().post(new Runnable() {
            public void run() {
                if (getListener(DownloadTask.this) == null) {
                    return;
                }
                getListener(DownloadTask.this).onError(throwable);
                // Releases the file path so another task may download it.
                getTaskFiles().remove(DownloadTask.this);
            }
        });
    }

    public final void notifyComplete(final File file) {
        try {
            // Preparation runs first; if it throws, the download is reported as a failure instead
            // of a ready file.
            client.getThreadMode().prepare();
        } catch (Exception e) {
            notifyFailure(e);
            return;
        }

        if (listener == null) {
            return;
        }
        MainHandlerUtils.getMainHandler().post(new Runnable() {
            public void run() {
                if (getListener(DownloadTask.this) == null) {
                    return;
                }
                getListener(DownloadTask.this).onFileReady(file);
                // onFileReady is called before dispatchFileAsync, and the map entry is removed
                // only after both.
                getListener(DownloadTask.this).dispatchFileAsync(file);
                getTaskFiles().remove(DownloadTask.this);
            }
        });
    }

    public final void setDownloadInfo(UpdateInfo updateInfo) {
        downloadInfo = updateInfo;
    }

    public abstract void download(String expectedPath, File file) throws Exception;

    public final void run() {
        try {
            File file = this.client.getRetryPolicy().resolveFile(this.downloadInfo, this.client);
            this.client.getThreadMode().setSource(this.downloadInfo, file);

            // If the file can be loaded as is, it is dispatched at once with no registration,
            // start notice or download.
            if (this.client.getThreadMode().tryLoad()) {
                listener.dispatchFileAsync(file);
                return;
            }

            addTaskFile(file);
            notifyStart();
            String expectedPath = this.downloadInfo.getUpdateUrl();
            // Creates any missing parent directories before download writes the file.
            file.getParentFile().mkdirs();
            download(expectedPath, file);
        } catch (Throwable throwable) {
            // Any Throwable, including Errors and the duplicate-file exception, ends up in
            // notifyFailure.
            notifyFailure(throwable);
        }
    }
}
