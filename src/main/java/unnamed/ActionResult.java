package unnamed;

import java.io.File;

/**
 * Callback of one APK download of the update flow: start, progress, failure, and the downloaded file.
 * The file is handed on as onFileReady, which reaches onSuccess and onComplete, the names the download
 * views answer to.
 */
public interface ActionResult {

    default void onStart() {
    }

    void onProgress(long current, long total);

    void onError(Throwable error);

    default void onFileReady(File file) {
        onSuccess(file);
    }

    default void onSuccess(File file) {
        onComplete(file);
    }

    default void onComplete(File file) {
    }

    default void update() {
    }
}
