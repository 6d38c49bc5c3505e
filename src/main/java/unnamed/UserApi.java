/*
 * Declares the account and network operations an AppProvider must also supply: login, logout and
 * login state, cached or fetched user info, VIP status, server time, event reporting, and JSON
 * requests by URL. Each asynchronous call reports back through a success listener typed to its
 * result plus a separate error listener.
 */
package unnamed;

import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserApi extends AppProvider {
    void setChannel(String channel);

    void reportEvent(String event, String key, String value, String extra);

    boolean isLoggedIn();

    UserInfo getUserInfo();

    void fetchUserInfo(RequestCallbacks.SuccessListener<UserInfo> listener,
                       RequestCallbacks.ErrorListener errorListener);

    void postJson(String url, RequestCallbacks.SuccessListener<JSONObject> listener,
                  RequestCallbacks.ErrorListener errorListener);

    void requestJson(String url, RequestCallbacks.SuccessListener<JSONObject> listener,
                     RequestCallbacks.ErrorListener errorListener);

    long getServerTime();

    void syncTime(long time);

    void setLoginListener(UserInfoCallback callback);

    void logout();

    long getLastLoginTime();

    boolean isVip();

    void login(ResourceConfig config, RequestCallbacks.SuccessListener<UserInfo> listener,
               RequestCallbacks.ErrorListener errorListener);
}
