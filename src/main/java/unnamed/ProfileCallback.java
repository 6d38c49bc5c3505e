package unnamed;

/**
 * Result of the profile request (AccountManager.fetchProfile).
 */
public interface ProfileCallback {

    void onSuccess(UserProfile profile);

    void onFailure(String message);
}
