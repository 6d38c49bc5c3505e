/*
 * Callback interface for error, success, progress and completion notifications.
 */
package unnamed;

public interface LoadListener {
    void onError(String message);

    void onSuccess(String str);

    void onProgress(int progress);

    void onComplete();
}
