package unnamed;

/**
 * Result of the account session request (AccountManager.fetchAuthInfo).
 */
public interface AuthCallback {

    void onSuccess(UserInfo2 authInfo);

    void onFailure(String message);
}
