package unnamed;

/** The outcome of a model request (NetworkRequests.requestModel): the model that the server's answer gave, or none. */
public final class ApiResult<T> {

    public final T data;
    public final boolean success;

    private ApiResult(T data, boolean success) {
        this.data = data;
        this.success = success;
    }

    public static <T> ApiResult<T> of(T data) {
        return new ApiResult<>(data, true);
    }

    public static <T> ApiResult<T> failure() {
        return new ApiResult<>(null, false);
    }
}
