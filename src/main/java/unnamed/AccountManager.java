/*
 * Holds the signed-in account's auth info and profile in memory, saves them as JSON in an MMKV
 * store keyed from the device id, and fetches them over the network through AccountApi.
 * fetchAuthInfo runs requestAuth on BackgroundExecutor. requestAuth either answers from memory or
 * queues the callback and starts a session fetch while the requesting flag is clear. The response
 * or error is posted back to BackgroundExecutor, where onAuthSuccess, notifyFailure or
 * notifyVolleyError reset the flag and drain the queue. fetchProfile takes a similar path without
 * queueing, and the login, tracking and token methods hand off to LoginManager, SensorsDataAPI and
 * PrefsStore.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AccountManager {

    /**
     * Volatile so that getInstance's unlocked first check sees a fully built object; resetInstance
     * sets it back to null.
     */
    private static volatile AccountManager instance;

    /**
     * In-memory caches, filled by the network handlers or loaded lazily from MMKV by the getters.
     */
    private UserProfile userInfo;
    private UserInfo2 authInfo;

    /**
     * Callbacks waiting on the one in-flight auth request; each completion handler calls every
     * non-null entry once and then clears the list.
     */
    private List<AuthCallback> pendingCallbacks = new ArrayList<>();

    /**
     * True from the successful compareAndSet in requestAuth until a completion handler resets it,
     * so callers that arrive in between only queue their callback.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);

    private final IPushService pushService;

    private AccountManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * The auth bean and the token come from two separately keyed fields of the response; a missing
     * token defaults to "". The bean is saved before the queue is drained, so each waiting
     * callback gets the same instance that later calls to requestAuth return at once.
     */
    private void onAuthSuccess(JSONObject data) {
        UserInfo2 authBean =
            JSON.parseObject(data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserInfo2.class);
        String token = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        saveAuthInfo(token, authBean);

        requesting.set(false);
        for (AuthCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onSuccess(authBean);
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * Used when fetchSession throws before any response; every waiting callback receives the same
     * fixed decoded message.
     */
    private void notifyFailure() {
        requesting.set(false);
        for (AuthCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * A missing or unparsable payload gives a null profile and a posted failure; otherwise the
     * profile is cached and saved before success is posted, so getUserInfo already returns it when
     * the callback runs.
     */
    private void handleProfileResponse(ProfileCallback callback, JSONObject data) {
        String payload = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserProfile profile = JSON.parseObject(payload, UserProfile.class);
        if (profile == null) {
            if (callback != null) {
                BackgroundExecutor.post(() -> callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        saveUserInfo(profile);
        if (callback != null) {
            BackgroundExecutor.post(() -> callback.onSuccess(profile));
        }
    }

    /**
     * Network errors are posted to BackgroundExecutor like responses, so the queue is drained on
     * the same executor on either outcome.
     */
    private void onNetworkError(VolleyError error) {
        BackgroundExecutor.post(() -> notifyVolleyError(error));
    }

    /**
     * Example: calls with A and then B before any response. A is queued, the flag flips to true
     * and fetchSession starts. B is queued, compareAndSet fails, and no second request is sent.
     * One response then notifies both. Only the authInfo field is checked here, not getAuthInfo,
     * so a value stored in MMKV does not skip the request.
     */
    private void requestAuth(AuthCallback callback) {
        if (authInfo != null) {
            if (callback != null) {
                callback.onSuccess(authInfo);
            }
            return;
        }

        if (callback != null) {
            pendingCallbacks.add(callback);
        }

        if (requesting.compareAndSet(false, true)) {
            try {
                // Only exceptions thrown synchronously by fetchSession reach the catch below;
                // later errors come through onNetworkError.
                AccountApi.getInstance().fetchSession(this::onAuthResponse, this::onNetworkError);
            } catch (Exception e) {
                BackgroundExecutor.post(this::notifyFailure);
            }
        }
    }

    private void notifyVolleyError(VolleyError error) {
        requesting.set(false);
        for (AuthCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onFailure(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    private void logoutCleanup() {
        SensorsTracker2.logout();
        ComponentManager.Companion.getInstance().getLoginService().logout();
    }

    /**
     * Uses the same class lock as getInstance's inner block. The cached fields belong to the old
     * object, so the next getInstance starts with empty caches and reloads from MMKV.
     */
    public static synchronized void resetInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * The storage key is a decoded prefix plus HashUtils.hashString of the token, or of the device
     * id when the token is null or empty.
     */
    private void saveAuthInfo(String token, UserInfo2 data) {
        authInfo = data;
        SensorsTracker2.login(data.userId);

        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(data).toString();

        String deviceId = token;
        if (TextUtils.isEmpty(token)) {
            deviceId = DeviceInfo3.getDeviceId(DebugFlags.getContext());
        }
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.hashString(deviceId), json);
    }

    /**
     * The key uses deviceId.hashCode() appended as decimal text, which can be negative, rather
     * than HashUtils; getUserInfo reads the same form.
     */
    private void saveUserInfo(UserProfile profile) {
        userInfo = profile;
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(userInfo).toString();
        String deviceId = DeviceInfo3.getDeviceId(DebugFlags.getContext());
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId.hashCode(), json);
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    private void onAuthResponse(JSONObject data) {
        BackgroundExecutor.post(() -> onAuthSuccess(data));
    }

    /**
     * Loads lazily on the first call. The HashUtils-keyed entry is tried first. When neither entry
     * gives an object, authInfo stays null and the lookup runs again on the next call.
     */
    public UserInfo2 getAuthInfo() {
        if (authInfo == null) {
            String deviceId = DeviceInfo3.getDeviceId(DebugFlags.getContext());

            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String cached = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.hashString(deviceId), null);
            authInfo = JSON.parseObject(cached, UserInfo2.class);

            if (authInfo == null) {
                // Fall back to the entry keyed by the device id's hashCode.
                cached = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId.hashCode(), null);
                authInfo = JSON.parseObject(cached, UserInfo2.class);
            }
        }
        return authInfo;
    }

    /**
     * Results from the network are delivered through BackgroundExecutor. A synchronous exception
     * from fetchDefault is instead reported directly on the calling thread.
     */
    public void fetchProfile(ProfileCallback callback) {
        try {
            AccountApi.getInstance().fetchDefault(
                data -> handleProfileResponse(callback, data),
                error -> {
                    if (callback != null) {
                        BackgroundExecutor.post(() -> callback.onFailure(error.getMessage()));
                    }
                }
            );
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Forwards each outcome unchanged; callback is not null-checked, so callers must pass one.
     */
    public void alipayAuth(Context context, AlipayAuthCallback callback) {
        LoginManager.getInstance().launchOneKeyLogin(context, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Reads the token once. If it is null or empty, it reads again a single time after 2000 ms on
     * BackgroundExecutor and passes the result, possibly still empty, to onTokenReceived.
     * Exceptions thrown inside the delayed run are not caught by this try.
     */
    public void refreshAuthInfo() {
        try {
            String token = PrefsStore.openAppPrefs(AppHelper.getApplication())
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

            if (TextUtils.isEmpty(token)) {
                BackgroundExecutor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String delayedToken = PrefsStore.openAppPrefs(AppHelper.getApplication())
                                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onTokenReceived(delayedToken);
                    }
                }, 2_000L);
            } else {
                onTokenReceived(token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onTokenReceived(String token) {
    }

    /**
     * A null id returns at once. An empty id skips tracking but is still saved. Example: "42"
     * against a current id of "41" is tracked and saved; "42" against "42" is only saved. Tracking
     * failures are printed and do not stop the save.
     */
    public void trackAndSaveUserId(String userId) {
        if (userId == null) {
            return;
        }

        String cachedUser = ComponentManager.Companion.getInstance().getUserService().getUserId();
        if (!TextUtils.isEmpty(userId) && !userId.equals(cachedUser)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        PrefsStore prefs = PrefsStore.openAppPrefs(AppHelper.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        prefs.commit2();
    }

    /**
     * Same forwarding as alipayAuth; callback must not be null.
     */
    public void wechatLogin(Context context, RequestCallback callback) {
        LoginManager.getInstance().launchWechatLogin(context, new RequestCallback() {
            @Override
            public void onSuccess(UserInfo3 userInfo) {
                callback.onSuccess(userInfo);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Because requestAuth runs on BackgroundExecutor, even a cached result reaches the callback
     * there and not on the caller's thread.
     */
    public void fetchAuthInfo(AuthCallback callback) {
        BackgroundExecutor.execute(() -> requestAuth(callback));
    }

    /**
     * Reads only the hashCode-keyed entry that saveUserInfo writes; a miss leaves userInfo null
     * and retries on the next call.
     */
    public UserProfile getUserInfo() {
        if (userInfo == null) {
            String deviceId = DeviceInfo3.getDeviceId(DebugFlags.getContext());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String cached = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId.hashCode(), null);
            userInfo = JSON.parseObject(cached, UserProfile.class);
        }
        return userInfo;
    }

}
