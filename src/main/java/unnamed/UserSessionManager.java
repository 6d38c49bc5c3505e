/*
 * Keeps one process-wide user session: a token, a vip flag, a level, a logged-in flag and an
 * optional override. It restores them from a preference store at construction and updates them
 * from three request paths, each guarded by its own in-flight flag. refreshData loads ad config
 * into userInfo and ends in applyUserInfoAndRefresh, which marks the session stale and answers the
 * single pendingCallback. getUserInfoAsync queues ResultCallback5 callbacks and runs either
 * fetchConfig or fetchUserInfo; both end in notifyCallbacks, which calls every queued callback and
 * then empties the list. Requests only go out once setEnabled(true), the permission state and a
 * start state code (3 or 4) have all been seen, and pendingRequest remembers a request that
 * arrived too early.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSessionManager {

    /**
     * Set once under the class lock in getInstance; volatile so a thread that sees a non-null
     * value also sees a fully built manager.
     */
    private static volatile UserSessionManager instance;

    /**
     * Bound to the main looper, so the delayed refresh posted by scheduleDailyRefresh always runs
     * on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True while fetchUserInfo has a request out; a second call returns at once until success, a
     * final error, or the first-error retry clears it.
     */
    private boolean loading;
    /**
     * Set by markStale after a successful refresh. While it holds and lastSyncTime is in the same
     * isSameDay period, refreshData and scheduleDailyRefresh do nothing and requestUserInfo
     * answers from userInfo without a request.
     */
    private boolean stale;
    /**
     * In-flight guard for refreshData, cleared by applyUserInfoAndRefresh on success or by the
     * error handler before its retry.
     */
    private boolean refreshing;
    /**
     * Records that getUserInfoAsync queued callbacks before the manager could fetch.
     * handleStateCode or setEnabled consume it later, and notifyCallbacks clears it whenever
     * results are delivered.
     */
    private boolean pendingRequest;
    /**
     * Set only by setEnabled(false) and never cleared in this class; after that, requestUserInfo
     * and the non-agreed branch of getUserInfoAsync answer with status -2.
     */
    private boolean disabled;
    /**
     * Becomes true on setEnabled(true); refreshData and fetchUserInfo both need it before a
     * request is sent.
     */
    private boolean ready = false;
    /**
     * True from construction on Android Q and later or when the permission check passes, otherwise
     * it waits for state code 1 or 2.
     */
    private boolean permissionGranted = false;
    /**
     * Flipped once by state code 3 or 4; refreshData needs it, and it decides whether
     * getUserInfoAsync fetches now or defers.
     */
    private boolean started = false;
    /**
     * Stops a second delayed refresh from being posted during the after-midnight window;
     * onScheduledRefresh clears it when the post runs.
     */
    private boolean refreshScheduled;
    /**
     * In-flight guard for fetchConfig, cleared at the end of applyLoadedResult or by the error
     * handler.
     */
    private boolean syncing;
    /**
     * Holds only one listener: a later requestUserInfo replaces an earlier one that has not been
     * answered. Each path that answers it sets it back to null, so it is called at most once.
     */
    private ResultListener pendingCallback;
    /**
     * Zero means not yet computed, so the value is derived lazily. A device whose hash gives 0
     * recomputes it on each visit and gets 0 again.
     */
    private int refreshDelayMinutes;
    /**
     * Each of these three counters allows one immediate retry, for fetchUserInfo, refreshData and
     * fetchConfig in that order, and only while it is zero.
     */
    private int retryCount = 0;
    private int errorCount = 0;
    private int failureCount = 0;
    /**
     * The ad config parsed by the last successful refreshData, or null until one succeeds.
     */
    private AdInfo3 userInfo;
    /**
     * Time of the last markStale call; isSameDay compares it with the current time.
     */
    private long lastSyncTime;
    private String sessionToken;
    private boolean vip;
    private boolean prefsLoaded = false;
    /**
     * Remembers a logged-in transition seen before the agreement was accepted, so a later
     * applyState with loggedIn still true can run the deferred config fetch.
     */
    private boolean vipRequested = false;
    private PrefsStore2 preferences;
    /**
     * Created on the first verifyCode call and reused after that.
     */
    private JsonRequest configLoader;
    /**
     * A CopyOnWriteArrayList, so the loop in notifyCallbacks works on a snapshot even if callbacks
     * are added during delivery.
     */
    private List<ResultCallback5> pendingCallbacks;

    /**
     * These fields are public and are also written by applyState and loadFromPrefs, so outside
     * writes are overwritten on the next server response.
     */
    public boolean loggedIn;
    public int vipLevel;
    /**
     * Null means no override: isVip then falls back to vip. A stored value is only loaded if its
     * preference key exists.
     */
    public Boolean vipOverride;

    private UserSessionManager() {
        // On Q and later the permission is treated as granted without a check; a result of 0
        // matches PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(AppInitializer.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            permissionGranted = true;
        }
        // The store must exist before loadFromPrefs runs two lines below, because that call reads
        // from it.
        preferences = new PrefsStore2(AppInitializer.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingCallbacks = new CopyOnWriteArrayList<>();
        // Restoring here means getSessionToken and isVip return the last stored values before any
        // network response arrives.
        loadFromPrefs();
    }

    /**
     * Copies a server result into the in-memory session and, only when overrideFlag is true, into
     * preferences. It also starts the ad config fetch on a login transition.
     */
    private void applyState(String token, boolean vip, int vipLevel, boolean loggedIn, boolean overrideFlag,
            Boolean override) {
        long startTime = System.currentTimeMillis();
        this.sessionToken = token;
        this.vip = vip;
        this.vipLevel = vipLevel;
        // The fetch runs only when loggedIn goes from false to true, or when an earlier transition
        // was deferred. For example, with the old value false, new value true and no agreement,
        // vipRequested becomes true. The next call (old value now true) still fetches once the
        // agreement is accepted.
        if (loggedIn && (!this.loggedIn || vipRequested)) {
            if (AppInitializer.isAgreementAccepted()) {
                AdConfigManager.getInstance().fetchConfig();
                vipRequested = false;
            } else {
                vipRequested = true;
            }
        }
        // Must stay after the transition check above, which compares against the previous value of
        // this.loggedIn.
        this.loggedIn = loggedIn;
        this.vipOverride = override;
        // An empty token is not pushed, so the config keeps whatever token it already had.
        if (!TextUtils.isEmpty(token) && AppInitializer.getConfig() != null) {
            AppInitializer.getConfig().setSessionToken(token);
        }
        // applyUserInfo and applyLoadedResult pass !dismissible here, while
        // applyUserInfoAndRefresh always passes true. A dismissible result from the first two
        // paths therefore changes memory but not preferences.
        if (overrideFlag) {
            // Skipping an empty token keeps the previously stored one, so loadFromPrefs can still
            // restore it.
            if (!TextUtils.isEmpty(token)) {
                preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
            preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), vip);
            preferences.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), vipLevel);
            preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn);
            // A null override leaves any stored override untouched instead of erasing it.
            if (override != null) {
                preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), override);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes a fixed true flag to preferences; both apply paths call it once a server result has
     * been accepted.
     */
    private void markLoaded() {
        long startTime = System.currentTimeMillis();
        preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null callbacks are dropped, so notifyCallbacks never calls a null entry.
     */
    private void addCallback(ResultCallback5 callback) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only reachable if the list was set to null; the constructor always installs a
        // CopyOnWriteArrayList.
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Two timestamps match when formatting both with the same pattern gives equal strings, in the
     * default time zone. Granularity is whatever the pattern keeps, and a fresh formatter per call
     * means no SimpleDateFormat instance is shared between threads.
     */
    private boolean isSameDay(long current, long last) {
        long startTime = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean sameDay = formatter.format(current).equals(formatter.format(last));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sameDay;
    }

    /**
     * Builds a JSON record of a session result and sends it through StatsReporter2 under a fixed
     * event name. A JSONException is only printed, so whatever keys were already put are still
     * logged and sent.
     */
    private void reportEvent(String event, String token, boolean active, int vipLevel, boolean agreed) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), active);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vipLevel);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), agreed);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
        StatsReporter2.getInstance(AppInitializer.getApplication())
                .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final step of a successful fetchUserInfo. It updates the shared cache, applies the session
     * and delivers to queued callbacks; unlike applyUserInfoAndRefresh it does not touch userInfo,
     * stale or pendingCallback.
     */
    private void applyUserInfo(AdInfo3 info, Boolean override) {
        long startTime = System.currentTimeMillis();
        UserInfoCache.getInstance().update(info);
        markLoaded();
        String token = info.token;
        boolean dismissible = info.dismissible;
        // Persistence is skipped for dismissible results, because overrideFlag is !dismissible.
        applyState(token, dismissible, info.type, info.closeable, !dismissible, override);
        UserApi userApi = ServiceRegistry.get(UserApi.class);
        // Server time is forwarded only when a UserApi is registered and the response carries an
        // action.
        if (userApi != null && info.action != null) {
            userApi.syncTime(info.action.timeMillis);
        }
        notifyCallbacks(info);
        // loading is cleared only after callbacks have run, so a callback that calls
        // getUserInfoAsync again cannot start a nested fetchUserInfo; the guard returns early.
        loading = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final step of a successful refreshData. It marks the session stale first, so any refresh
     * triggered during the rest of this method is skipped for the current period.
     */
    private void applyUserInfoAndRefresh(AdInfo3 info, Boolean override) {
        long startTime = System.currentTimeMillis();
        getInstance().markStale();
        UserInfoCache.getInstance().update(info);
        // Always persists, unlike the other two apply paths, because overrideFlag is the literal
        // true.
        applyState(info.token, info.dismissible, info.type, info.closeable, true, override);
        markLoaded();
        UserApi userApi = ServiceRegistry.get(UserApi.class);
        if (userApi != null && info.action != null) {
            userApi.syncTime(info.action.timeMillis);
        }
        // Answers and forgets the single requestUserInfo listener; queued ResultCallback5
        // callbacks are not notified on this path.
        if (pendingCallback != null) {
            pendingCallback.onResult(info);
            pendingCallback = null;
        }
        // Cleared before refreshVip and persistUserInfo, so a new refreshData is no longer blocked
        // by the in-flight guard (stale still blocks it).
        refreshing = false;
        refreshVip();
        persistUserInfo(info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests user config once at a time. On the first error it retries immediately; after that
     * it delivers a 500 result to the queued callbacks.
     */
    private void fetchUserInfo() {
        long startTime = System.currentTimeMillis();
        if (loading) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the request is built, so a re-entrant call during setup returns at the guard.
        loading = true;
        // Success goes to a ResponseHandler built around this manager; only the error path is
        // handled inline.
        new ApiRequester(AppInitializer.getApplication().getApplicationContext())
                .postJson(new unnamed.ResponseHandler(this), new RequestCallbacks.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        UserSessionManager.callUploadLogEntry(UserSessionManager.this,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                        // Example: retryCount 0 and an error gives count 1 and one retry; an error
                        // on that retry gives 500 to callbacks. Later errors go straight to 500,
                        // because the counter stays above zero.
                        if (UserSessionManager.getRetryCount(UserSessionManager.this) == 0) {
                            UserSessionManager.incrementRetryCount(UserSessionManager.this);
                            LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Must be cleared before the retry call, or the loading guard would
                            // make the retry return without sending anything.
                            UserSessionManager.setLoading(UserSessionManager.this, false);
                            UserSessionManager.callFetchUserInfo(UserSessionManager.this);
                        } else {
                            ApiResponse response = new ApiResponse();
                            response.statusCode = 500;
                            // Callbacks are notified before loading is cleared, matching
                            // applyUserInfo, so they cannot start a nested fetch.
                            UserSessionManager.callNotifyCallbacks(UserSessionManager.this, response);
                            UserSessionManager.setLoading(UserSessionManager.this, false);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753684323L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends device info and turns the strategy response into a session result. The result is
     * either applied now or after the host config is known; syncing stays true until
     * applyLoadedResult or the final error.
     */
    private void fetchConfig() {
        long startTime = System.currentTimeMillis();
        if (syncing) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        syncing = true;
        VideoAdApiClient client = new VideoAdApiClient(AppInitializer.getApplication().getApplicationContext());
        client.postDeviceInfo(new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                long startTime = System.currentTimeMillis();
                handleJson((JSONObject) response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684322L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleJson(JSONObject json) {
                long startTime = System.currentTimeMillis();
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
                // The parsed response is forced to status 200, which notifyCallbacks later uses to
                // decide whether to revoke privacy agreement.
                ApiResponse apiResponse = AdConfigParser.parseStrategyConfig(json);
                apiResponse.statusCode = 200;
                String token = apiResponse.token;
                boolean dismissible = apiResponse.dismissible;
                UserSessionManager.callReportEvent(UserSessionManager.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), token,
                        dismissible, apiResponse.type, apiResponse.closeable);
                // If the host config was already prefetched the result is processed now; otherwise
                // processing waits for the HostConfigManager answer.
                if (FeatureFlags.flags.isHostPrefetched()) {
                    UserSessionManager.callProcessResult(UserSessionManager.this, apiResponse);
                } else {
                    HostConfigManager.getInstance()
                            .requestConfig(AppInitializer.getApplication().getApplicationContext(),
                                    value -> onHostConfig(apiResponse, value));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684322L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Any non-empty host config value marks the result dismissible before processing,
            // which also stops applyLoadedResult from persisting it.
            private void onHostConfig(ApiResponse apiResponse, String value) {
                long startTime = System.currentTimeMillis();
                if (!TextUtils.isEmpty(value)) {
                    apiResponse.dismissible = true;
                }
                UserSessionManager.callProcessResult(UserSessionManager.this, apiResponse);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684322L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                long startTime = System.currentTimeMillis();
                LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                UserSessionManager.callUploadLogEntry(UserSessionManager.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // Same one-retry rule as fetchUserInfo, but counted by failureCount; syncing is
                // cleared first so the retry passes the guard.
                if (UserSessionManager.getFailureCount(UserSessionManager.this) == 0) {
                    UserSessionManager.incrementFailureCount(UserSessionManager.this);
                    LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    UserSessionManager.setSyncing(UserSessionManager.this, false);
                    UserSessionManager.callFetchConfig(UserSessionManager.this);
                } else {
                    ApiResponse response = new ApiResponse();
                    response.statusCode = 500;
                    UserSessionManager.callNotifyCallbacks(UserSessionManager.this, response);
                    UserSessionManager.setSyncing(UserSessionManager.this, false);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684322L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored user config parsed with fastjson. It gives null when nothing is stored,
     * and also when reading or parsing throws, so a corrupt value acts like an empty cache.
     */
    private AdInfo3 loadCachedUserInfo() {
        long startTime = System.currentTimeMillis();
        try {
            String json = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(json)) {
                AdInfo3 info = JSON.parseObject(json, AdInfo3.class);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684324L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return info;
            }
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Serializes and stores the config on a background thread. Since the task holds a reference,
     * changes made to info before the task runs are included in what is written.
     */
    private void persistUserInfo(final AdInfo3 info) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.executeInBackground(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                UserSessionManager.getPreferences(UserSessionManager.this)
                        .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684321L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers one result to all queued callbacks and empties the queue. It also clears
     * pendingRequest, so a deferred request is not replayed after it has been answered.
     */
    private void notifyCallbacks(ApiResponse response) {
        long startTime = System.currentTimeMillis();
        pendingRequest = false;
        boolean privacyEnabled = PrivacyPolicyManager.getInstance().isAllowed();
        // Only a real success (status 200) that reports itself not enabled withdraws the
        // agreement; error and disabled results (500, -1, -2) never do.
        if (privacyEnabled && response.statusCode == 200 && !response.isEnabled()) {
            PrivacyPolicyManager.getInstance().setAgreed(false, true);
        }
        // NoticeManager receives the response only when it is an AdInfo3; other ApiResponse
        // objects are passed as null.
        NoticeManager.getInstance().handleResponse(response instanceof AdInfo3 ? (AdInfo3) response : null);
        if (pendingCallbacks != null) {
            // Callbacks are called in the order they were added, and the list is cleared
            // afterwards, so each queued callback hears at most one result.
            for (ResultCallback5 callback : pendingCallbacks) {
                callback.onResult(response);
            }
            pendingCallbacks.clear();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When a dispatch listener is configured, it decides the override flag asynchronously through
     * a ReportCallback; otherwise the result is applied at once with no override. The config is
     * read without a null check here.
     */
    private void processResult(ApiResponse response) {
        long startTime = System.currentTimeMillis();
        if (AppInitializer.getConfig().getDispatchListener() != null) {
            AppInitializer.getConfig().getDispatchListener().dispatch(response, new unnamed.ReportCallback(this, response));
        } else {
            applyLoadedResult(response, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final step of fetchConfig: applies and stores the session, saves the response timestamp,
     * notifies callbacks, and only then clears syncing.
     */
    private void applyLoadedResult(ApiResponse response, Boolean override) {
        long startTime = System.currentTimeMillis();
        String token = response.token;
        boolean dismissible = response.dismissible;
        // As in applyUserInfo, preferences are written only when the result is not dismissible.
        applyState(token, dismissible, response.type, response.closeable, !dismissible, override);
        BlackBoxManager.saveTimestamp(response.timestamp);
        notifyCallbacks(response);
        syncing = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs from the handler post. It clears the flag first so scheduleDailyRefresh may post again,
     * then runs the normal refresh with all its guards.
     */
    private void onScheduledRefresh() {
        long startTime = System.currentTimeMillis();
        refreshScheduled = false;
        refreshData();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether an error code goes to the server or is only logged. When userInfo has a
     * non-empty imageUrls list that lacks the code's decimal text, it logs through AdLogger and
     * returns. Example: a list of "3" and "7" with code 5 only logs, while code 7 is reported.
     */
    public void handleErrorCode(int errorCode, String message) {
        long startTime = System.currentTimeMillis();
        Application app = AppInitializer.getApplication();
        if (app == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (userInfo != null && userInfo.imageUrls != null && !userInfo.imageUrls.isEmpty()) {
            if (!userInfo.imageUrls.contains(String.valueOf(errorCode))) {
                LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLogger.logTypedEvent(errorCode, message, true, false);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684324L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Reached when there is no userInfo, no list, an empty list, or a listed code; each case
        // sends the code and message to the server.
        new VideoAdApiClient(app).reportAction(errorCode, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a status code to the server; it silently does nothing before the Application is
     * available.
     */
    public void sendEventCode(int code) {
        long startTime = System.currentTimeMillis();
        Application app = AppInitializer.getApplication();
        if (app == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        new VideoAdApiClient(app).reportStatus(code);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs handleStateCode on the main thread whatever thread calls this, so its flag changes
     * happen there alongside the handler-driven refresh.
     */
    public void dispatchState(int state) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.postToMainThread(new Runnable() {
            @Override
            public void run() {
                handleStateCode(state);
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Codes 1 and 2 grant the permission gate; codes 3 and 4 open the started gate and replay a
     * deferred request. Each gate acts only the first time it opens, so repeated codes do nothing,
     * and any other code is ignored.
     */
    private void handleStateCode(int stateCode) {
        long startTime = System.currentTimeMillis();
        if (stateCode == 1 || stateCode == 2) {
            if (!permissionGranted) {
                permissionGranted = true;
                refreshData();
            }
        }

        if (stateCode == 3 || stateCode == 4) {
            if (!started) {
                started = true;
                // A request deferred by getUserInfoAsync is replayed on the same branch it would
                // have taken: fetchConfig when agreed, otherwise fetchUserInfo if ready.
                if (pendingRequest) {
                    if (PrivacyPolicyManager.getInstance().isAgreed()) {
                        fetchConfig();
                    } else if (ready) {
                        fetchUserInfo();
                    }
                }
                // Called even when no request was pending, since opening the started gate may be
                // the last condition refreshData was waiting for.
                refreshData();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a request failure through StatsReporter2. A null message is replaced with a fixed
     * string before it is put, so the key is always present.
     */
    private void uploadLogEntry(String status, String message) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            if (message == null) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
        StatsReporter2.getInstance(AppInitializer.getApplication())
                .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads all ad controllers only for non-vip users, judged by isVip and so including any
     * override. Nothing happens when the config is null.
     */
    private void refreshVip() {
        long startTime = System.currentTimeMillis();
        if (isVip()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (AppInitializer.getConfig() != null) {
            AdConfigSource.getInstance(AppInitializer.getConfig()).loadAllControllers();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the unsynchronized read is the fast path, and the second read inside
     * the lock stops two threads from both constructing.
     */
    public static UserSessionManager getInstance() {
        long startTime = System.currentTimeMillis();
        UserSessionManager result = instance;
        if (result == null) {
            try {
                synchronized (UserSessionManager.class) {
                    result = instance;
                    if (result == null) {
                        result = new UserSessionManager();
                        instance = result;
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684323L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684323L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Answers a single listener. Stale data and offline or disabled states are answered at once on
     * the calling thread; otherwise the listener waits for the refresh started through
     * dispatchState.
     */
    public void requestUserInfo(int requestCode, ResultListener listener) {
        long startTime = System.currentTimeMillis();
        if (stale) {
            // While stale, the listener gets the last refreshed userInfo with no network check and
            // no request.
            listener.onResult(userInfo);
        } else {
            // The network check comes before the disabled check, so a disabled manager that is
            // offline answers with cached data or -1, not -2.
            if (!DeviceInfo.isNetworkConnected(AppInitializer.getApplication().getApplicationContext())) {
                AdInfo3 cached = loadCachedUserInfo();
                // With no stored config, a placeholder with status -1 stands for offline without
                // cache.
                if (cached == null) {
                    cached = new AdInfo3();
                    cached.statusCode = -1;
                }
                listener.onResult(cached);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684324L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (disabled) {
                AdInfo3 info = new AdInfo3();
                info.statusCode = -2;
                listener.onResult(info);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684324L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Replaces any earlier unanswered listener. It is answered by applyUserInfoAndRefresh,
            // setEnabled(false), or the second refresh error.
            pendingCallback = listener;
            // The request code is handled as a state code, so 1–4 can open a gate and start
            // refreshData. Other codes leave the listener waiting for some later refresh.
            dispatchState(requestCode);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a code with the reused JsonRequest and reports the outcome to AdLogger and to the
     * optional callback. Nothing is sent and the callback is never called when the Application is
     * null.
     */
    public void verifyCode(final String code, final StatusCallback callback) {
        long startTime = System.currentTimeMillis();
        Application app = AppInitializer.getApplication();
        if (app == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (configLoader == null) {
            configLoader = new JsonRequest(app);
        }
        configLoader.sendJson(code, new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                long startTime = System.currentTimeMillis();
                onSuccess((JSONObject) response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684320L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onSuccess(JSONObject json) {
                long startTime = System.currentTimeMillis();
                AdLogger.logMessage(code, true);
                if (callback != null) {
                    // Success is reported with an empty message; failure passes the error's
                    // message, which may be null.
                    callback.onStatus(true, "");
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684320L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                long startTime = System.currentTimeMillis();
                AdLogger.logMessage(code, false);
                if (callback != null) {
                    callback.onStatus(false, error.getMessage());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684321L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * false disables the manager and answers all waiting callers with -2. true opens the ready
     * gate, replays a deferred request and tries a refresh. true does not clear disabled, and
     * false does not reset ready.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            disabled = true;
            ApiResponse response = new ApiResponse();
            response.statusCode = -2;
            // Both the queued callbacks and the single listener get -2, each as its own object of
            // the type it expects.
            notifyCallbacks(response);
            AdInfo3 info = new AdInfo3();
            info.statusCode = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(info);
                pendingCallback = null;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ready = true;
        // Needs started as well, because fetchUserInfo from here would otherwise run before the
        // start state code.
        if (pendingRequest && started) {
            fetchUserInfo();
        }
        refreshData();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Refreshes now, except in the first minutes after midnight, when it posts the refresh with a
     * per-device delay so devices do not all request at once. It does nothing while the session is
     * stale within the current period.
     */
    public void scheduleDailyRefresh() {
        long startTime = System.currentTimeMillis();
        if (stale && isSameDay(System.currentTimeMillis(), lastSyncTime)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Both hour and minute come from separate Calendar calls; the window is 00:00 through
        // 00:10 inclusive.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                // A refresh already posted for this window is not posted twice; the flag is
                // cleared only when that post runs.
                if (refreshScheduled) {
                    LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684324L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Spread the first refresh after midnight over a device-specific minute (0-9)
                if (refreshDelayMinutes == 0) {
                    String ua = DeviceInfo.resolveUserAgent(AppInitializer.getApplication());
                    // hashCode may be negative, so % 10 gives a value from -9 to 9 and abs turns
                    // it into 0–9.
                    refreshDelayMinutes = Math.abs(ua.hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                // Example: a delay value of 7 at minute 3 waits 4 minutes (240000 ms); a value of
                // 2 at minute 5 runs at once. Seconds are only logged and not subtracted, so the
                // wait can overshoot by up to a minute.
                long delay = (refreshDelayMinutes < minute)
                        ? 0L
                        : (refreshDelayMinutes - minute) * 60L * 1000L;
                if (delay < 0) {
                    delay = 0;
                }
                LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + minute
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onScheduledRefresh();
                    }
                }, delay);
                refreshScheduled = true;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684324L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Outside the midnight window the refresh is attempted right away, subject to
        // refreshData's own guards.
        refreshData();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public, so any caller can suppress refreshes until isSameDay no longer matches lastSyncTime
     * against the current time.
     */
    public void markStale() {
        long startTime = System.currentTimeMillis();
        stale = true;
        lastSyncTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads ad config once the ready, permission and started gates are all open. It passes the
     * result through host config and an optional dispatch listener, then finishes in
     * applyUserInfoAndRefresh.
     */
    public void refreshData() {
        long startTime = System.currentTimeMillis();
        LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (refreshing) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A stale session from an earlier period is un-staled here, so this call goes ahead;
        // within the same period it returns.
        if (stale) {
            if (isSameDay(System.currentTimeMillis(), lastSyncTime)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684324L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            stale = false;
        }
        // With any gate still closed nothing is sent and nothing is queued. handleStateCode and
        // setEnabled call this again when their gate opens.
        if (ready && permissionGranted && started) {
            refreshing = true;
            new ApiRequester(AppInitializer.getApplication().getApplicationContext())
                    .postJson(new RequestCallbacks.SuccessCallback() {
                        private void onHostConfig(String value) {
                            long startTime = System.currentTimeMillis();
                            // A non-empty host config value marks the stored userInfo dismissible
                            // before it is dispatched or applied.
                            if (!TextUtils.isEmpty(value)) {
                                UserSessionManager.readUserInfo(UserSessionManager.this).dismissible = true;
                            }
                            if (AppInitializer.getConfig().getDispatchListener() != null) {
                                AppInitializer.getConfig().getDispatchListener().dispatch(
                                        UserSessionManager.readUserInfo(UserSessionManager.this),
                                        new DispatchListener.BooleanCallback() {
                                            @Override
                                            public void onResult(boolean result) {
                                                long startTime = System.currentTimeMillis();
                                                // The listener's answer is stored on userInfo as
                                                // enabled and also passed on as the override, which
                                                // applyState records in vipOverride.
                                                UserSessionManager.readUserInfo(UserSessionManager.this).enabled =
                                                        result;
                                                // Posting to the main thread makes
                                                // applyUserInfoAndRefresh run there whichever thread
                                                // the dispatch listener answers on.
                                                ThreadDispatcher.postToMainThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        long startTime = System.currentTimeMillis();
                                                        UserSessionManager manager = UserSessionManager.this;
                                                        UserSessionManager.callApplyUserInfoAndRefresh(manager,
                                                                UserSessionManager.readUserInfo(manager), result);
                                                        long elapsed = System.currentTimeMillis() - startTime;
                                                        if (elapsed > 1713753684320L) {
                                                            System.out.println(elapsed
                                                                    + StringDecoder.decode(new byte[]{},
                                                                    new byte[]{}));
                                                        }
                                                    }
                                                });
                                                long elapsed = System.currentTimeMillis() - startTime;
                                                if (elapsed > 1713753684320L) {
                                                    System.out.println(elapsed
                                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                }
                                            }
                                        });
                            } else {
                                UserSessionManager manager = UserSessionManager.this;
                                UserSessionManager.callApplyUserInfoAndRefresh(manager,
                                        UserSessionManager.readUserInfo(manager), null);
                            }
                            // Runs right after dispatch is started, so with a dispatch listener it
                            // may log before the enabled flag is set.
                            AdLogger.logDetails(UserSessionManager.readUserInfo(UserSessionManager.this), value);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1713753684320L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSuccess(Object response) {
                            long startTime = System.currentTimeMillis();
                            onSuccessData((JSONObject) response);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1713753684320L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        public void onSuccessData(JSONObject json) {
                            long startTime = System.currentTimeMillis();
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
                            // userInfo is replaced before any later step reads it, so onHostConfig
                            // and the dispatch callback all work on this response's object.
                            UserSessionManager.setUserInfo(UserSessionManager.this,
                                    AdConfigParser.parseAdConfig(json));
                            UserSessionManager.readUserInfo(UserSessionManager.this).statusCode = 200;
                            UserSessionManager.callReportEvent(UserSessionManager.this,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    UserSessionManager.readUserInfo(UserSessionManager.this).token,
                                    UserSessionManager.readUserInfo(UserSessionManager.this).dismissible,
                                    UserSessionManager.readUserInfo(UserSessionManager.this).type,
                                    UserSessionManager.readUserInfo(UserSessionManager.this).closeable);
                            HostConfigManager.getInstance()
                                    .requestConfig(AppInitializer.getApplication().getApplicationContext(),
                                            value -> onHostConfig(value));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1713753684320L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, new RequestCallbacks.ErrorCallback() {
                        @Override
                        public void onError(VolleyError error) {
                            long startTime = System.currentTimeMillis();
                            LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                            UserSessionManager.callUploadLogEntry(UserSessionManager.this,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                            // refreshing is cleared before the retry check, since the retry calls
                            // refreshData, whose guard would otherwise return at once.
                            UserSessionManager.setRefreshing(UserSessionManager.this, false);
                            // One immediate retry while errorCount is zero. After that, only the
                            // requestUserInfo listener gets a 500 result, and queued
                            // ResultCallback5 callbacks are not notified on this path.
                            if (UserSessionManager.getErrorCount(UserSessionManager.this) == 0) {
                                UserSessionManager.incrementErrorCount(UserSessionManager.this);
                                LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                UserSessionManager.this.refreshData();
                            } else if (UserSessionManager.getPendingCallback(UserSessionManager.this) != null) {
                                AdInfo3 info = new AdInfo3();
                                info.statusCode = 500;
                                UserSessionManager.getPendingCallback(UserSessionManager.this).onResult(info);
                                UserSessionManager.setPendingCallback(UserSessionManager.this, null);
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1713753684321L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers from memory when a token exists and no retry is forced. Otherwise it checks, in
     * order: offline gives -1, an agreed privacy policy goes to fetchConfig, disabled gives -2,
     * and anything else goes to fetchUserInfo.
     */
    public void getUserInfoAsync(ResultCallback5 callback, boolean forceRetry) {
        long startTime = System.currentTimeMillis();
        if (forceRetry || TextUtils.isEmpty(sessionToken)) {
            if (!DeviceInfo.isNetworkConnected(AppInitializer.getApplication().getApplicationContext())) {
                ApiResponse response = new ApiResponse();
                response.statusCode = -1;
                // Offline answers come synchronously, and the callback is not queued.
                callback.onResult(response);
            } else if (PrivacyPolicyManager.getInstance().isAgreed()) {
                addCallback(callback);
                // When flushStorage returns true the callback is queued but no fetch is started
                // here; it waits for a later notifyCallbacks.
                if (!AppInitializer.getConfig().flushStorage()) {
                    // The deferred-load flag lets fetchConfig run before the started gate opens;
                    // otherwise the request waits as pendingRequest.
                    if (started || FeatureFlags.flags.isDeferredLoad()) {
                        fetchConfig();
                    } else {
                        pendingRequest = true;
                    }
                }
            } else if (disabled) {
                ApiResponse response = new ApiResponse();
                response.statusCode = -2;
                callback.onResult(response);
            } else {
                addCallback(callback);
                if (ready && started) {
                    fetchUserInfo();
                } else {
                    // The deferred request is replayed by handleStateCode once started, or by
                    // setEnabled(true) once ready, whichever gate opens last.
                    pendingRequest = true;
                    if (!ready) {
                        // Looked up from ServiceRegistry and used without a null check here,
                        // unlike the other UserApi uses in this class.
                        UserApi userApi = ServiceRegistry.get(UserApi.class);
                        userApi.fetchUserInfo(new RequestCallbacks.SuccessCallback() {
                            @Override
                            public void onSuccess(Object response) {
                                long startTime = System.currentTimeMillis();
                                onUserInfo((UserInfo) response);
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1713753684321L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            public void onUserInfo(UserInfo info) {
                                long startTime = System.currentTimeMillis();
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1713753684321L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }, new RequestCallbacks.ErrorCallback() {
                            @Override
                            public void onError(VolleyError error) {
                                long startTime = System.currentTimeMillis();
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1713753684321L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    }
                }
            }
        } else {
            // The cached answer rebuilds a 200 response from memory: vip goes into dismissible and
            // loggedIn into closeable, mirroring how applyState reads those fields.
            ApiResponse response = new ApiResponse();
            response.statusCode = 200;
            response.token = sessionToken;
            response.dismissible = vip;
            response.type = vipLevel;
            response.closeable = loggedIn;
            callback.onResult(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the stored session only on the first call, while the token is pushed to the config on
     * every call. Calling it again after the config appears therefore still delivers the restored
     * token.
     */
    public void loadFromPrefs() {
        long startTime = System.currentTimeMillis();
        if (!prefsLoaded) {
            String cachedToken = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing vip key defaults to true, so a fresh install counts as vip until a server
            // result says otherwise.
            vip = preferences.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            sessionToken = cachedToken;
            vipLevel = preferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loggedIn = preferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The override is read only if its key exists, so a missing key leaves vipOverride
            // null and isVip falls back to vip.
            if (preferences.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                vipOverride = preferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            prefsLoaded = true;
        }
        if (!TextUtils.isEmpty(sessionToken) && AppInitializer.getConfig() != null) {
            AppInitializer.getConfig().setSessionToken(sessionToken);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684323L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSessionToken() {
        long startTime = System.currentTimeMillis();
        String token = sessionToken;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * A non-null override always wins; otherwise the stored or server-provided vip flag is
     * returned.
     */
    public boolean isVip() {
        long startTime = System.currentTimeMillis();
        if (vipOverride != null) {
            boolean overridden = vipOverride;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return overridden;
        }
        boolean current = vip;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Reads a stored flag that defaults to false when absent.
     */
    public boolean isRemoteEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = preferences
                .getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Returns the object from the last successful refresh, or null before one has completed;
     * callers share it, so changes made through it affect the manager.
     */
    public AdInfo3 getUserInfo() {
        long startTime = System.currentTimeMillis();
        AdInfo3 info = this.userInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * These static helpers give the anonymous and nested classes access to private fields and
     * methods. Each one does a single read, write or call on the given manager.
     */
    public static void callFetchUserInfo(UserSessionManager manager) {
        long startTime = System.currentTimeMillis();
        manager.fetchUserInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getRetryCount(UserSessionManager manager) {
        long startTime = System.currentTimeMillis();
        int count = manager.retryCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static void callApplyUserInfo(UserSessionManager manager, AdInfo3 info, Boolean override) {
        long startTime = System.currentTimeMillis();
        manager.applyUserInfo(info, override);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getErrorCount(UserSessionManager manager) {
        long startTime = System.currentTimeMillis();
        int count = manager.errorCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static boolean setRefreshing(UserSessionManager manager, boolean value) {
        long startTime = System.currentTimeMillis();
        manager.refreshing = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static boolean setSyncing(UserSessionManager manager, boolean value) {
        long startTime = System.currentTimeMillis();
        manager.syncing = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the value before the increment, so the first call returns 0 and leaves the counter
     * at 1.
     */
    public static int incrementRetryCount(UserSessionManager manager) {
        long startTime = System.currentTimeMillis();
        int previous = manager.retryCount++;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return previous;
    }

    /**
     * Returns the same object it stored, so a caller can assign and use it in one expression.
     */
    public static AdInfo3 setUserInfo(UserSessionManager manager, AdInfo3 info) {
        long startTime = System.currentTimeMillis();
        manager.userInfo = info;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public static void callFetchConfig(UserSessionManager manager) {
        long startTime = System.currentTimeMillis();
        manager.fetchConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callUploadLogEntry(UserSessionManager manager, String status, String message) {
        long startTime = System.currentTimeMillis();
        manager.uploadLogEntry(status, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ResultListener getPendingCallback(UserSessionManager manager) {
        long startTime = System.currentTimeMillis();
        ResultListener callback = manager.pendingCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static PrefsStore2 getPreferences(UserSessionManager manager) {
        long startTime = System.currentTimeMillis();
        PrefsStore2 store = manager.preferences;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    public static int getFailureCount(UserSessionManager manager) {
        long startTime = System.currentTimeMillis();
        int count = manager.failureCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static AdInfo3 readUserInfo(UserSessionManager manager) {
        long startTime = System.currentTimeMillis();
        AdInfo3 info = manager.userInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Post-increment like incrementRetryCount: returns the old failureCount.
     */
    public static int incrementFailureCount(UserSessionManager manager) {
        long startTime = System.currentTimeMillis();
        int previous = manager.failureCount++;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return previous;
    }

    public static void callApplyLoadedResult(UserSessionManager manager, ApiResponse response, Boolean override) {
        long startTime = System.currentTimeMillis();
        manager.applyLoadedResult(response, override);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Post-increment like the other counters: returns the old errorCount.
     */
    public static int incrementErrorCount(UserSessionManager manager) {
        long startTime = System.currentTimeMillis();
        int previous = manager.errorCount++;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return previous;
    }

    public static void callReportEvent(UserSessionManager manager, String event, String token, boolean active,
            int vipLevel, boolean agreed) {
        long startTime = System.currentTimeMillis();
        manager.reportEvent(event, token, active, vipLevel, agreed);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callNotifyCallbacks(UserSessionManager manager, ApiResponse response) {
        long startTime = System.currentTimeMillis();
        manager.notifyCallbacks(response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing null clears the listener, which is how the refresh error path makes sure it is
     * answered only once.
     */
    public static ResultListener setPendingCallback(UserSessionManager manager, ResultListener callback) {
        long startTime = System.currentTimeMillis();
        manager.pendingCallback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static void callApplyUserInfoAndRefresh(UserSessionManager manager, AdInfo3 info, Boolean override) {
        long startTime = System.currentTimeMillis();
        manager.applyUserInfoAndRefresh(info, override);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callProcessResult(UserSessionManager manager, ApiResponse response) {
        long startTime = System.currentTimeMillis();
        manager.processResult(response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setLoading(UserSessionManager manager, boolean value) {
        long startTime = System.currentTimeMillis();
        manager.loading = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Success handler that parses the body as ad config, marks it 200, and applies it through
     * applyUserInfo with no override. It keeps a strong reference to its manager.
     */
    private static class ResponseHandler implements RequestCallbacks.SuccessCallback {

        private final UserSessionManager manager;

        public ResponseHandler(UserSessionManager manager) {
            this.manager = manager;
        }

        @Override
        public void onSuccess(Object response) {
            // The cast assumes the request delivers a JSONObject; any other type throws
            // ClassCastException here.
            AdInfo3 info = AdConfigParser.parseAdConfig((JSONObject) response);
            info.statusCode = 200;
            UserSessionManager.callApplyUserInfo(manager, info, null);
        }
    }

    /**
     * Bridges a dispatch listener's boolean answer back into applyLoadedResult, which passes it on
     * as the override for the response it was created with.
     */
    private static class ReportCallback implements DispatchListener.BooleanCallback {

        private final ApiResponse response;
        private final UserSessionManager manager;

        public ReportCallback(UserSessionManager manager, ApiResponse response) {
            this.manager = manager;
            this.response = response;
        }

        @Override
        public void onResult(boolean result) {
            // The boolean becomes the override that applyState keeps in vipOverride and, when
            // persisting, writes to preferences.
            manager.applyLoadedResult(response, result);
        }
    }
}
