package unnamed;

/**
 * The last user config that the session manager received from the server.
 */
public final class UserInfoCache {

    private static final UserInfoCache INSTANCE = new UserInfoCache();

    private volatile AdInfo3 userInfo;

    private UserInfoCache() {
    }

    public static UserInfoCache getInstance() {
        return INSTANCE;
    }

    public void update(AdInfo3 info) {
        this.userInfo = info;
    }
}
