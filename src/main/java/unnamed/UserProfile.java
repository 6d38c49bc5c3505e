package unnamed;

/**
 * The user's profile on the account server (see AccountManager.fetchProfile); kept as the server sends it.
 */
public class UserProfile {
}
