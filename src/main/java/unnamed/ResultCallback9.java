package unnamed;

/**
 * Failure of an in-app purchase request.
 */
public interface ResultCallback9 {

    void onResult(RequestError error);
}
