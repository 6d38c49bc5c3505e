package unnamed;

/**
 * The signed-in account of the host app, as the account server returns it (see AccountManager).
 */
public class UserInfo2 {

    public String userId;
    public long registerTime;
    public long createTime;
}
