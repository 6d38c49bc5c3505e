package unnamed;

/**
 * The result of an asynchronous fetch: the value, or an error message. An error is reported through
 * {@code onError}, which leads to {@code onFailure} for callers that handle it under that name.
 */
public interface ResultCallback7<T> {

    void onSuccess(T result);

    default void onError(String message) {
        onFailure(message);
    }

    default void onFailure(String message) {
    }

    /** A result that carries only a message is an error. */
    default void onResult(String message) {
        onError(message);
    }
}
