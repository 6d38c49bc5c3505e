/*
 * Callback set for an operation reporting start, UpdateInfo results, errors, finish and
 * completion.
 */
package unnamed;

public interface ResultCallback3 {
    void onError(Throwable throwable);

    void onFinish();

    void onStart();

    void onSuccess(UpdateInfo info);

    void onComplete();

    void onUpdate(UpdateInfo info);
}
