/*
 * Adapts UserApi calls onto a UserInfoManager held in delegate. Each interface method makes one
 * call on delegate, or builds it in setApplication, and passes arguments, callbacks and results
 * straight through. Around that work it reads System.currentTimeMillis before and after, and
 * prints the elapsed milliseconds plus a StringDecoder.decode suffix only when the difference
 * exceeds a fixed threshold. The delegate is created only in setApplication, so that method must
 * run before any other; until then every forwarding method dereferences a null delegate. Several
 * methods forward to delegate methods with different names, so behaviour follows the delegate call
 * each one makes.
 */
package unnamed;

import android.app.Application;

import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * Forwards every call to a {@link UserInfoManager} and prints calls that exceed the time threshold.
 */
public class AccountServiceImpl extends ApplicationHolder implements UserApi {
    /**
     * Null until setApplication runs. Every later setApplication call replaces it with a fresh
     * UserInfoManager, so whatever the previous instance held is no longer reachable through this
     * class.
     */
    private UserInfoManager delegate;

    @Override
    public void setLoginListener(UserInfoCallback callback) {
        // The timed span covers only the time spent inside the delegate call before it returns;
        // any work that completes after it returns is not counted.
        long statTraceStart = System.currentTimeMillis();
        delegate.addUserInfoListener(callback);
        long statTraceEnd = System.currentTimeMillis();
        long duration = statTraceEnd - statTraceStart;
        // The elapsed value is wall-clock milliseconds, so a clock change between the two reads
        // can make it negative or very large. Output happens only when it is strictly greater than
        // the threshold.
        if (duration > 1713753684357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestJson(String url, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long statTraceStart = System.currentTimeMillis();
        // Forwards to postSingleValueWithKey, while postJson below sends the same three arguments
        // to postSingleValue; that delegate method is the only difference between the two.
        delegate.postSingleValueWithKey(url, success, error);
        long statTraceEnd = System.currentTimeMillis();
        long duration = statTraceEnd - statTraceStart;
        if (duration > 1713753684357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long statTraceStart = System.currentTimeMillis();
        // Whatever the delegate returns, including null, is passed back unchanged after the timing
        // check.
        UserInfo userInfo = delegate.getUserInfo();
        long statTraceEnd = System.currentTimeMillis();
        long duration = statTraceEnd - statTraceStart;
        if (duration > 1713753684357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    @Override
    public void fetchUserInfo(RequestCallbacks.SuccessListener<UserInfo> success, RequestCallbacks.ErrorListener error) {
        long statTraceStart = System.currentTimeMillis();
        delegate.fetchUserInfo(success, error);
        long statTraceEnd = System.currentTimeMillis();
        long duration = statTraceEnd - statTraceStart;
        if (duration > 1713753684357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getLastLoginTime() {
        long statTraceStart = System.currentTimeMillis();
        // Reports the delegate's session timestamp, the same value that syncTime writes through
        // setSessionTimestamp.
        long sessionTimestamp = delegate.getSessionTimestamp();
        long statTraceEnd = System.currentTimeMillis();
        long duration = statTraceEnd - statTraceStart;
        if (duration > 1713753684357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionTimestamp;
    }

    @Override
    public long getServerTime() {
        long statTraceStart = System.currentTimeMillis();
        long ctime = delegate.getCtime();
        long statTraceEnd = System.currentTimeMillis();
        long duration = statTraceEnd - statTraceStart;
        if (duration > 1713753684357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }

    @Override
    public void setApplication(Application application) {
        long statTraceStart = System.currentTimeMillis();
        // The superclass receives the application first, and the delegate is then built from that
        // same instance; both steps fall inside the timed span.
        super.setApplication(application);
        delegate = new UserInfoManager(application);
        long statTraceEnd = System.currentTimeMillis();
        long duration = statTraceEnd - statTraceStart;
        if (duration > 1713753684357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void postJson(String url, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long statTraceStart = System.currentTimeMillis();
        delegate.postSingleValue(url, success, error);
        long statTraceEnd = System.currentTimeMillis();
        long duration = statTraceEnd - statTraceStart;
        if (duration > 1713753684357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String name, String viewType, String size, String adID) {
        long statTraceStart = System.currentTimeMillis();
        // The four strings go to loginByCredentials in the order they arrive.
        delegate.loginByCredentials(name, viewType, size, adID);
        long statTraceEnd = System.currentTimeMillis();
        long duration = statTraceEnd - statTraceStart;
        if (duration > 1713753684357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void login(ResourceConfig config, RequestCallbacks.SuccessListener<UserInfo> success, RequestCallbacks.ErrorListener error) {
        long statTraceStart = System.currentTimeMillis();
        // The config and both callbacks are handed unchanged to requestUserInfo.
        delegate.requestUserInfo(config, success, error);
        long statTraceEnd = System.currentTimeMillis();
        long duration = statTraceEnd - statTraceStart;
        if (duration > 1713753684357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logout() {
        long statTraceStart = System.currentTimeMillis();
        // No local state is cleared here; the only effect is the delegate's refreshUserInfo call.
        delegate.refreshUserInfo();
        long statTraceEnd = System.currentTimeMillis();
        long duration = statTraceEnd - statTraceStart;
        if (duration > 1713753684357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setChannel(String channel) {
        long statTraceStart = System.currentTimeMillis();
        // The channel string is passed as-is to bindAliAccount.
        delegate.bindAliAccount(channel);
        long statTraceEnd = System.currentTimeMillis();
        long duration = statTraceEnd - statTraceStart;
        if (duration > 1713753684357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isVip() {
        long statTraceStart = System.currentTimeMillis();
        // isVip reports delegate.isWeixinBound(), and isLoggedIn below reports
        // delegate.isAliBound(), so callers depend on those delegate flags.
        boolean weixinBound = delegate.isWeixinBound();
        long statTraceEnd = System.currentTimeMillis();
        long duration = statTraceEnd - statTraceStart;
        if (duration > 1713753684357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weixinBound;
    }

    @Override
    public boolean isLoggedIn() {
        long statTraceStart = System.currentTimeMillis();
        boolean aliBound = delegate.isAliBound();
        long statTraceEnd = System.currentTimeMillis();
        long duration = statTraceEnd - statTraceStart;
        if (duration > 1713753684357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aliBound;
    }

    @Override
    public void syncTime(long time) {
        long statTraceStart = System.currentTimeMillis();
        // Stores time as the session timestamp that getLastLoginTime returns later.
        delegate.setSessionTimestamp(time);
        long statTraceEnd = System.currentTimeMillis();
        long duration = statTraceEnd - statTraceStart;
        if (duration > 1713753684357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
