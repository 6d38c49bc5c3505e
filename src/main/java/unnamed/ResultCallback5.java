package unnamed;

/**
 * Hears the answer of {@link UserSessionManager#getUserInfoAsync}: the user's session state.
 */
public interface ResultCallback5 {

    void onResult(ApiResponse data);
}
