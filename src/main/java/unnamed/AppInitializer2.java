/*
 * Supplies application-level values to the config side. Both version queries answer a fixed -1,
 * and the application is stored through ApplicationHolder. The config URL is the current user's
 * city as reported by the UserApi service found in ServiceRegistry.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.yao.guang.base.beans.UserInfo;

public class AppInitializer2 extends ApplicationHolder implements RemoteConfigSource {
    @Override
    public int getVersionCode(Context context) {
        long start = System.currentTimeMillis();
        // report calls that took unusually long
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No version is computed; callers always receive -1 whatever context is passed in.
        return -1;
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        // Storing the application is left entirely to ApplicationHolder; nothing else happens here
        // apart from timing.
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getTargetVersion(Context context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    @Override
    public String getConfigUrl() {
        long start = System.currentTimeMillis();
        UserInfo userInfo = ServiceRegistry.get(UserApi.class).getUserInfo();
        // When no user info is available the result is null, so callers must handle a missing
        // value.
        String value = userInfo != null ? userInfo.getCurrentCity() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void fetchStatus(Context context, ResultCallback7<Boolean> callback) {
        long start = System.currentTimeMillis();
        // The callback is answered synchronously on the calling thread with a decoded constant; a
        // null callback simply gets nothing.
        if (callback != null) {
            callback.onResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
