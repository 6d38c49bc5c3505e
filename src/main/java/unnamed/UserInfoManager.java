/*
 * Keeps the current user's profile in memory, fills it from a remote config request or from an
 * MMKV cache on the device, and passes the result to waiting listeners. fetchUserInfo is the entry
 * point: it answers from memory, reuses a recent cache entry, or starts one network request whose
 * outcome reaches updateUserInfo through onLoginSuccess or onLoginError. The two callback lists
 * also mark a request in flight, so callers who arrive mid-request are queued instead of sending
 * another request, and both lists are cleared once a result is delivered. Bind and event replies
 * replace the stored profile through onBindResponse or handleUserInfoResponse, while the creation
 * time and session timestamp are persisted separately and a zero value is ignored.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserInfoManager {
    /**
     * Store name and keys used by the methods that open the store through these constants; the
     * constructor and saveUserInfo decode their own names inline.
     */
    private static final String storeName;
    private static final String ctimeKey;
    private static final String sessionTimeKey;
    private static final String userInfoKey;
    private static final String lastLoginTimeKey;
    static {

        storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        sessionTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        lastLoginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    /**
     * Account creation time, read at construction (zero when nothing was stored) and changed only
     * by saveCreateTime with a non-zero value; getSessionTimestamp falls back to it.
     */
    private long ctime;
    /**
     * Current profile; null until a fetch, a cache hit or a bind reply supplies one, and
     * fetchUserInfo, addUserInfoListener and both post methods branch on whether it is set.
     */
    private UserInfo userInfo;
    /**
     * Session time read at construction and written only by setSessionTimestamp; zero means unset,
     * which makes getSessionTimestamp return ctime instead.
     */
    private long sessionTimestamp;
    /**
     * Copied from the profile on each update; onBindResponse and handleUserInfoResponse only ever
     * raise it to true, and while it is true loginByCredentials sends nothing.
     */
    private boolean weixinBound;
    /**
     * Copied from the profile in updateUserInfo and applyUserInfo, or set to true by
     * bindAliAccount.
     */
    private boolean aliBound;
    /**
     * True after a network failure with no usable cache; it makes addUserInfoListener fail new
     * listeners at once, and fetchUserInfo resets it when it starts a new request.
     */
    private boolean loginFailed = false;
    /**
     * Set when fetchUserInfo answers from a recent cache entry; refreshUserInfo uses it up once to
     * ask the server for fresh data.
     */
    private boolean pendingRefresh = false;
    private final RemoteApi apiClient;
    /**
     * Callbacks of the fetch in flight; non-empty lists mean a request is pending. Copy-on-write
     * lists iterate over a snapshot, so adding or clearing during delivery does not disturb the
     * loop in progress.
     */
    private final List<RequestCallbacks.SuccessListener<UserInfo>> successCallbacks;
    private final List<RequestCallbacks.ErrorListener> errorCallbacks;
    /**
     * Long-lived listeners that this class never removes, so each one hears every later success or
     * failure, not only the next one.
     */
    private List<UserInfoCallback> userInfoListeners;

    /**
     * Reads the two persisted times at once; MMKV's decodeLong returns zero for a key that was
     * never written, and the zero checks in getSessionTimestamp rely on that.
     */
    public UserInfoManager(Context context) {
        this.apiClient = new RemoteApi(context);
        this.successCallbacks = new CopyOnWriteArrayList();
        this.errorCallbacks = new CopyOnWriteArrayList();
        MMKV store = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.ctime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.sessionTimestamp = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.userInfoListeners = new CopyOnWriteArrayList();
    }

    /**
     * Result handler for requestUserInfo: replaces the profile with the parsed reply, persists it
     * and its creation time, and calls only the listener given here; queued fetch callbacks and
     * userInfoListeners are not notified.
     */
    private void handleUserInfoResponse(RequestCallbacks.SuccessListener<UserInfo> listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        this.saveUserInfo(this.userInfo);
        this.saveCreateTime(this.userInfo.getCtime());
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.weixinBound = true;
        }

        if (listener != null) {
            listener.onSuccess(this.userInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the persisted profile, or null when nothing is stored, when it belongs to another
     * device, or when reading or parsing throws. The entry's age is not checked here;
     * fetchUserInfo applies its own time limit, while onLoginError applies none.
     */
    private UserInfo loadCachedUserInfo() {
        long startTime = System.currentTimeMillis();

        try {
            String json = MmkvStore.openStore(storeName).decodeString(userInfoKey);
            if (TextUtils.isEmpty(json)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684399L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                // An entry with an empty device id passes the check below and is accepted; only a
                // non-empty id that differs from this device's serial rejects it.
                UserInfo info = JSON.parseObject(json, UserInfo.class);
                // cached data saved on another device is not used
                if (!TextUtils.isEmpty(info.getDeviceId()) && !info.getDeviceId().equals(AppInitializer.getDeviceSerial(AppInitializer.getApplication()))) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684399L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                } else {
                    // The stored timestamp is replaced with the local clock, so callers see the
                    // time of loading rather than the time saved with the entry.
                    info.setCurrentTimeStamp(System.currentTimeMillis());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684399L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return info;
                }
            }
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Used only by refreshUserInfo: swaps in the fresh profile, both flags and the server time in
     * memory, without persisting, without touching ctime and without notifying anyone. A reply
     * that parses to null leaves the current state as it was.
     */
    private void applyUserInfo(JSONObject response) {
        long startTime = System.currentTimeMillis();
        UserInfo info = JSON.parseObject(response.toString(), UserInfo.class);
        if (info != null) {
            this.userInfo = info;
            this.weixinBound = info.isBindWeixinFlag();
            this.aliBound = this.userInfo.isBindAliFlag();
            ServerTime2.setServerTime(this.userInfo.getCurrentTimeStamp());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the bind reply from loginByCredentials like handleUserInfoResponse, but with no
     * listener to call. The weixin flag is only raised here, so a reply without the flag leaves an
     * earlier true in place.
     */
    private void onBindResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        this.saveUserInfo(this.userInfo);
        this.saveCreateTime(this.userInfo.getCtime());
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.weixinBound = true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Network failure path of fetchUserInfo. Any cached profile for this device is used regardless
     * of age: an entry saved two hours ago is accepted here, although fetchUserInfo itself would
     * skip it and go to the network.
     */
    private void onLoginError(VolleyError error) {
        long startTime = System.currentTimeMillis();

        UserInfo cachedUserInfo = loadCachedUserInfo();
        if (cachedUserInfo != null) {
            updateUserInfo(cachedUserInfo, true);
        } else {
            // Recorded so that listeners added later through addUserInfoListener fail at once
            // instead of waiting for a result that will not come.
            loginFailed = true;
            // Counterpart of the setEnabled(true) call in updateUserInfo: the session manager
            // stays off until some later update succeeds.
            UserSessionManager.getInstance().setEnabled(false);
            if (!this.errorCallbacks.isEmpty()) {
                for (RequestCallbacks.ErrorListener errorListener : this.errorCallbacks) {
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                }
            }
            if (userInfoListeners != null) {
                for (UserInfoCallback callback : userInfoListeners) {
                    callback.onFailure(error.getMessage());
                }
            }
        }
        // Both lists are emptied on every outcome, which lets the next fetchUserInfo call start a
        // fresh request.
        this.successCallbacks.clear();
        this.errorCallbacks.clear();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684399L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A zero creation time counts as absent: the earlier value stays both in memory and in the
     * store, so a reply without ctime cannot erase a known one.
     */
    private void saveCreateTime(long createTime) {
        long startTime = System.currentTimeMillis();
        if (createTime == 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            this.ctime = createTime;
            MmkvStore.openStore(storeName).encode(ctimeKey, this.ctime);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Tags the profile with this device's serial before handing it to a background thread, so the
     * JSON written there carries the id that loadCachedUserInfo compares against. The object
     * passed in is modified, and the write may finish after this method returns.
     */
    private void saveUserInfo(UserInfo info) {
        long startTime = System.currentTimeMillis();
        info.setDeviceId(AppInitializer.getDeviceSerial(AppInitializer.getApplication()));
        ThreadDispatcher.executeInBackground(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                MMKV store = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
                // A second entry records the wall-clock time at which the write ran.
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1713753684399L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Common success path for network and cache results. With fromCache true the server time,
     * ctime and store are left alone, since the data came from the store; with false all three are
     * updated from the new profile.
     */
    private void updateUserInfo(UserInfo info, boolean fromCache) {
        long startTime = System.currentTimeMillis();
        this.userInfo = info;
        if (this.userInfo != null) {
            // Turned on for any non-null profile, undoing the disable done by onLoginError.
            UserSessionManager.getInstance().setEnabled(true);
            this.weixinBound = this.userInfo.isBindWeixinFlag();
            this.aliBound = this.userInfo.isBindAliFlag();
            if (!fromCache) {
                ServerTime2.setServerTime(this.userInfo.getCurrentTimeStamp());
                this.saveCreateTime(this.userInfo.getCtime());
                this.saveUserInfo(this.userInfo);
            }

            // AdManager2's flushPending runs once a profile is set, on both the cache and the
            // network path.
            AdManager2.getInstance().flushPending();
            if (!this.successCallbacks.isEmpty()) {
                for (RequestCallbacks.SuccessListener<UserInfo> successListener : successCallbacks) {
                    if (successListener != null) {
                        successListener.onSuccess(userInfo);
                    }
                }
            }
        }

        // The lists are cleared even when info is null, so waiting fetch callbacks are dropped
        // without a call in that case.
        this.successCallbacks.clear();
        this.errorCallbacks.clear();
        // userInfoListeners are called even when info is null, and then receive null as the
        // profile.
        if (this.userInfoListeners != null) {
            for (UserInfoCallback userInfoCallback : userInfoListeners) {
                userInfoCallback.onSuccess(userInfo);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Parses the reply and goes through updateUserInfo with fromCache false, so the result is
     * persisted and also sets the server time.
     */
    private void onLoginSuccess(JSONObject response) {
        long startTime = System.currentTimeMillis();
        UserInfo info = JSON.parseObject(response.toString(), UserInfo.class);
        this.updateUserInfo(info, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reflects the last profile update or bind reply, not a live server check.
     */
    public boolean isWeixinBound() {
        long startTime = System.currentTimeMillis();
        boolean result = this.weixinBound;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Zero until a non-zero creation time has been stored.
     */
    public long getCtime() {
        long startTime = System.currentTimeMillis();
        long result = this.ctime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * May return null before any fetch, cache hit or bind reply has completed.
     */
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        UserInfo result = this.userInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Three outcomes: a known profile is delivered at once, a recorded login failure is reported
     * at once, and otherwise the callback is queued. For example, a listener added while the first
     * request runs is called by updateUserInfo or onLoginError when that request ends.
     */
    public void addUserInfoListener(UserInfoCallback callback) {
        long startTime = System.currentTimeMillis();
        if (this.userInfo != null) {
            callback.onSuccess(this.userInfo);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            if (this.loginFailed) {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684399L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                // A queued listener stays registered after that call and hears later results too.
                if (this.userInfoListeners != null) {
                    this.userInfoListeners.add(callback);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684399L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }
    }

    /**
     * Sends a bind event unless the weixin flag is already set, in which case it only logs and
     * returns.
     */
    public void loginByCredentials(String mode, String tag, String username, String token) {
        long startTime = System.currentTimeMillis();
        if (this.weixinBound) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // Arguments go to postEvent in the order they arrive; a reply replaces the stored
            // profile through onBindResponse, and a failure is only logged, so the caller is told
            // nothing either way.
            this.apiClient.postEvent(mode, tag, username, token, response -> {
                this.onBindResponse(response);
            }, error -> {
                long errorStart = System.currentTimeMillis();
                LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                long errorElapsed = System.currentTimeMillis() - errorStart;
                if (errorElapsed > 1713753684399L) {
                    System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Does nothing unless fetchUserInfo last answered from the cache; the fresh reply goes through
     * applyUserInfo, so it updates memory only.
     */
    public void refreshUserInfo() {
        long startTime = System.currentTimeMillis();
        if (this.pendingRefresh) {
            // The flag is cleared before the request, so repeated calls send at most one; a failed
            // request leaves the flag false and is not retried.
            this.pendingRefresh = false;
            this.apiClient.getConfig(response -> {
                this.applyUserInfo(response);
            }, new RequestCallbacks.ErrorCallback() {
                @Override
                public void onError(VolleyError error) {
                    long errorStart = System.currentTimeMillis();
                    long errorElapsed = System.currentTimeMillis() - errorStart;
                    if (errorElapsed > 1713753684399L) {
                        System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Memory first, then (outside debug builds) a cache entry under thirty minutes old, then the
     * network. A call made while a request is in flight only queues its listeners, so one request
     * serves every caller.
     */
    public void fetchUserInfo(RequestCallbacks.SuccessListener<UserInfo> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        if (userInfo != null) {
            if (successListener != null) {
                successListener.onSuccess(userInfo);
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713753684399L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Both lists empty means no request is pending. When a caller passes two null listeners
        // the lists stay empty, so the next call starts another request.
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (successListener != null) {
                successCallbacks.add(successListener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            // Debug builds skip the cache and always go to the network.
            if (!AppInitializer.isDebugBuild()) {
                UserInfo cachedUserInfo = loadCachedUserInfo();
                // decodeLong gives zero for a key never written, so the age test below fails and
                // the network path runs. Example: an entry saved 10 minutes ago gives 600000 ms,
                // under 1800000 (30 × 60 × 1000), so the cache is used.
                long lastLoginTime = MmkvStore.openStore(storeName).decodeLong(lastLoginTimeKey);
                // reuse the cached user info if it was saved less than 30 minutes ago
                if (cachedUserInfo != null && System.currentTimeMillis() - lastLoginTime < 1800000L) {
                    LogHelper.logInfo(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Marks the cached data so that a later refreshUserInfo fetches fresh data to
                    // replace it.
                    pendingRefresh = true;
                    updateUserInfo(cachedUserInfo, true);
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1713753684399L) {
                        System.out.println(duration +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Clears an earlier failure so that addUserInfoListener queues callbacks again while
            // this request runs.
            loginFailed = false;
            // The reply goes to onLoginSuccess or onLoginError, and each one clears both lists
            // when it is done.
            apiClient.getConfig(response -> onLoginSuccess(response), error -> onLoginError(error));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713753684399L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Joins the request already in flight; these listeners are called when it completes.
        if (successListener != null) {
            successCallbacks.add(successListener);
        }
        if (errorListener != null) {
            errorCallbacks.add(errorListener);
        }
        LogHelper.logInfo(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684399L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes only the in-memory profile and flag; nothing is persisted, so a later cache load or
     * server reply replaces these values. An empty id or a missing profile leaves everything
     * unchanged.
     */
    public void bindAliAccount(String aliUserId) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliUserId) && this.userInfo != null) {
            this.userInfo.setAliUserId(aliUserId);
            this.userInfo.setBindAliFlag(true);
            this.aliBound = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Fails at once without a profile. Both listeners must be non-null: errorListener is called
     * directly, and a method reference on a null receiver throws when it is created.
     */
    public void postSingleValue(String value, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (this.userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            HashMap<String, String> params = new HashMap();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            this.apiClient.postBatch(params, successListener::onSuccess, errorListener::onError);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Builds a one-entry map under a separately decoded key and posts it through postBatch in the
     * same way as postSingleValue, with the same non-null listener requirement.
     */
    public void postSingleValueWithKey(String value, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (this.userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            HashMap<String, String> params = new HashMap();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            this.apiClient.postBatch(params, successListener::onSuccess, errorListener::onError);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Asks for status and hands the parsed reply to the caller as a new UserInfo; the manager's
     * own profile, flags and cache are not changed.
     */
    public void refreshFromServer(RequestCallbacks.SuccessListener<UserInfo> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        this.apiClient.getStatus(response -> {
            long callbackStart = System.currentTimeMillis();
            if (successListener != null) {
                successListener.onSuccess(JSON.parseObject(response.toString(), UserInfo.class));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1713753684399L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }, error -> {
            long callbackStart = System.currentTimeMillis();
            if (successListener != null) {
                LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                errorListener.onError(error);
            }

            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1713753684399L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Session time when one was set, otherwise ctime. Example: sessionTimestamp 0 and ctime 1500
     * return 1500; once a session time of 2000 is set, 2000 is returned.
     */
    public long getSessionTimestamp() {
        long startTime = System.currentTimeMillis();
        long timestamp = this.sessionTimestamp;
        if (timestamp > 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return timestamp;
        } else {
            long result = this.ctime;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Sends an event built from the config and routes the reply through handleUserInfoResponse,
     * which replaces and persists the profile. A null config fails at once through errorListener
     * when one is given.
     */
    public void requestUserInfo(ResourceConfig config, RequestCallbacks.SuccessListener<UserInfo> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        if (config == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713753684399L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ResourceConfig.Metadata metadata = config.getDetails();
        // A missing metadata object sends empty strings; note that the metadata label goes first
        // and the tag second in the postEvent call below.
        String tag = metadata != null ? metadata.getTag() : "";
        String label = metadata != null ? metadata.getLabel() : "";

        apiClient.postEvent(label, tag, config.getLabel(), config.getAuthor(),
                response -> handleUserInfoResponse(successListener, response),
                error -> {
                    long errorStart = System.currentTimeMillis();
                    LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                    long errorDuration = System.currentTimeMillis() - errorStart;
                    if (errorDuration > 1713753684399L) {
                        System.out.println(errorDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684399L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Zero is ignored, so an earlier session time stays both in memory and in the store.
     */
    public void setSessionTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        if (timestamp == 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            this.sessionTimestamp = timestamp;
            MmkvStore.openStore(storeName).encode(sessionTimeKey, this.sessionTimestamp);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684399L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Reflects the last profile update or a local bindAliAccount call.
     */
    public boolean isAliBound() {
        long startTime = System.currentTimeMillis();
        boolean result = aliBound;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684399L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
