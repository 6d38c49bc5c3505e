/*
 * Gets a device query id from the Main library, checks it, sets it as the request key and then
 * posts it through UserApi, storing the id in a preferences store once that post succeeds. init
 * loads any cached id, configures Main and calls requestQueryId; the callback handleQueryId
 * retries once on an invalid id and then reports the result to the config's status listener. If
 * UserApi has no user info yet, applyId keeps the id in pendingQueryId until flushPending starts
 * the post. The context field is set only by init, and the other paths need it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class AdManager2 {
    /**
     * volatile so that the unsynchronised first check in getInstance sees a fully constructed
     * object.
     */
    private static volatile AdManager2 instance;
    private Context context;
    /**
     * Counts invalid ids over the singleton's whole life and is never reset, so only one retry
     * ever happens, not one per init.
     */
    private int retryCount = 0;
    /**
     * Holds the most recent id that applyId could not post; flushPending consumes it and then
     * clears it.
     */
    private String pendingQueryId;

    /**
     * Success goes to handleUserInfo. Failure only logs the network response, so nothing is stored
     * and the id is not kept for another try.
     */
    private void fetchUserInfo(String queryId) {
        long startTime = System.currentTimeMillis();
        UserApi userApi = ServiceRegistry.get(UserApi.class);
        userApi.postJson(
                queryId,
                response -> handleUserInfo(queryId, response),
                error -> {
                    long errorStartTime = System.currentTimeMillis();
                    LogHelper.logInfo(StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}),
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {})
                                    + error.networkResponse);
                    long errorDuration = System.currentTimeMillis() - errorStartTime;
                    if (errorDuration > 1713753684387L) {
                        System.out.println(errorDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684387L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The response body is not read: any success stores queryId in the preferences store and logs.
     */
    private void handleUserInfo(String queryId, JSONObject userInfo) {
        long startTime = System.currentTimeMillis();
        PrefsStore2 prefsStore = new PrefsStore2(
                context, StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        prefsStore.putString(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                queryId);
        LogHelper.logInfo(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684387L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads from each
     * creating an instance. A Throwable from construction is rethrown unchanged.
     */
    public static AdManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdManager2.class) {
                try {
                    if (instance == null) {
                        instance = new AdManager2();
                    }
                } catch (Throwable e) {
                    long d = System.currentTimeMillis() - startTime;
                    if (d > 1713753684387L) {
                        System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    throw e;
                }
            }
        }
        AdManager2 result = instance;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684387L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * The result arrives through handleQueryId, which may call this again once for a retry.
     */
    private void requestQueryId() {
        long startTime = System.currentTimeMillis();
        Main.getQueryID(
                context,
                AppInitializer.getAppSecret(),
                null,
                1,
                this::handleQueryId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684387L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void handleQueryId(String queryId) {
        long startTime = System.currentTimeMillis();
        // An id made only of zeros counts as invalid
        boolean isValid = false;
        // null or empty is invalid. The id is trimmed, so "  000 " is invalid, while "0a0" becomes
        // valid at 'a' and "0 0" becomes valid at the inner space.
        if (!TextUtils.isEmpty(queryId)) {
            char[] chars = queryId.trim().toCharArray();
            for (char c : chars) {
                if (c != 0x30) {
                    isValid = true;
                    break;
                }
            }
        }
        LogHelper.logInfo(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}) + queryId);
        if (!isValid) {
            String error = StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
            LogHelper.logErrorNoFile(
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}),
                    error);
            // The toast is shown only in debug builds with a network connection; logging always
            // happens.
            if (AppInitializer.isDebugBuild() && DeviceInfo.isNetworkConnected(context)) {
                ToastUtils2.showToastWithDuration(context, error, true);
            }
            // First invalid id: the count becomes 1 and a new request is made. The early return
            // keeps the listener from hearing this attempt. A second invalid id makes the count 2,
            // skips the retry and falls through to report false.
            retryCount++;
            if (retryCount <= 1) {
                requestQueryId();
                long d = System.currentTimeMillis() - startTime;
                if (d > 1713753684387L) {
                    System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
        } else {
            LogHelper.logInfo(
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}),
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
            applyId(queryId);
        }
        // The id reported is whatever the request builder holds now. After a valid id that is the
        // value applyId just set. After a final failure it is any earlier key, such as the cached
        // one from init.
        StatusCallback2 callback = AppInitializer.getConfig().getStatusListener();
        if (callback != null) {
            callback.onResult(isValid,
                    AppInitializer.getRequestBuilder().getQueryId());
        }
        AdLogger.logSdkVersion(isValid);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684387L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * If the id equals the current key, for example when it matches the cached id that init
     * applied, only a warning is logged and no post is made.
     */
    private void applyId(String queryId) {
        long startTime = System.currentTimeMillis();
        if (!queryId.equals(AppInitializer.getRequestBuilder().getQueryId())) {
            // The key is switched before the user check, so the new id is in use even when the
            // post is deferred.
            AppInitializer.withKey(queryId);
            UserApi userApi = ServiceRegistry.get(UserApi.class);
            // No user yet: keep the id until flushPending() is called
            if (userApi.getUserInfo() == null) {
                // Overwrites any earlier parked id; only the latest is posted by flushPending.
                pendingQueryId = queryId;
                LogHelper.logWarn(
                        StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}),
                        StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
                long d = System.currentTimeMillis() - startTime;
                if (d > 1713753684387L) {
                    System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            fetchUserInfo(queryId);
        } else {
            LogHelper.logWarn(
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}),
                    StringDecoder.decode(
                            new byte[] {}, new byte[] {}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684387L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Must run before the query-id flow, because it sets context and initialises Main.
     */
    public void init(
            Application app,
            AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        String sdkKey = config.getAppKeyValue();
        // With no SDK key the listener gets (false, null). The method then returns before context
        // is set or Main is initialised, so no query id is requested.
        if (TextUtils.isEmpty(sdkKey)) {
            StatusCallback2 callback = config.getStatusListener();
            if (callback != null) {
                callback.onResult(false, null);
            }
            LogHelper.logWarn(null,
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
            long d = System.currentTimeMillis() - startTime;
            if (d > 1713753684387L) {
                System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Stored before requestQueryId, because handleQueryId, handleUserInfo and the DeviceInfo
        // check all use context.
        this.context = app;
        PrefsStore2 prefsStore = new PrefsStore2(
                app, StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        String cached = prefsStore.getString(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        // Applying the cached id first gives the request builder a key before the fresh id
        // arrives. It also lets applyId skip the post when the fresh id matches.
        if (!TextUtils.isEmpty(cached)) {
            AppInitializer.withKey(cached);
        }
        // Main is initialised with the SDK key before it is configured and asked for a query id.
        Main.init(app, sdkKey);
        Main.setConfig(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        Main.setConfig(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        requestQueryId();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684387L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Does nothing when no id is parked. The id is cleared after the post starts, so a second call
     * does not repeat it.
     */
    public void flushPending() {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingQueryId)) {
            fetchUserInfo(pendingQueryId);
            pendingQueryId = null;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684387L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
