/*
 * Obtains a device risk black box from the TDRisk SDK and hands it to callers that ask for it.
 * initialize starts the SDK on a background thread and fetches the value both by callback and
 * synchronously. It stores each value in callbackResult or syncResult and pushes it through
 * deliverResult. requestBlackBox answers at once from those fields or a stored copy, or queues the
 * listener until a delivery arrives or a configured delay runs out. The loading flag marks that
 * waiting listeners have been answered, so later deliveries skip them.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int TYPE_CALLBACK = 0;
    public static final int TYPE_SYNC = 1;
    public static final int TYPE_UNKNOWN = -1;

    /**
     * Last value given to listeners. It is set only when a listener is answered, so it stays null
     * until then.
     */
    private static String cachedResult;
    /**
     * Value from the SDK callback, paired with TYPE_CALLBACK; loadSavedResult prefers it over
     * syncResult.
     */
    public static Pair<String, Integer> callbackResult;
    /**
     * Set to true by the first deliverResult run and never cleared, so reportLong is sent once per
     * process.
     */
    private static final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * True once a result has been handed out or a null listener was passed. While it is set,
     * deliverResult and the delayed fallback leave waiting listeners alone; requestBlackBox clears
     * it on entry.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Listeners waiting for a result. The copy-on-write list lets the background fallback and
     * main-thread delivery read it while requestBlackBox adds to it.
     */
    private static final List<ResultListener> pendingListeners = new CopyOnWriteArrayList();
    /**
     * Base for the durations sent to EventReporter; set at class load and reset by initialize.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    /**
     * Value from the synchronous SDK call, used by loadSavedResult only when callbackResult is
     * null.
     */
    public static Pair<String, Integer> syncResult;

    public interface ResultListener {
        void onResult(String result);
    }

    /**
     * Runs on the main thread so listeners are called there. For example, if the callback and the
     * synchronous call both return non-empty values while a listener waits, whichever runs first
     * answers it and sets loading; the second only reaches the finished check.
     */
    private static void deliverResult(String result, int type, long startTime) {
        long begin = System.currentTimeMillis();
        ThreadDispatcher.postToMainThread(() -> {
            long time2 = System.currentTimeMillis();
            // Only the first non-empty result is handed to the waiting listeners
            if (!TextUtils.isEmpty(result) && pendingListeners.size() > 0 && !loading.get()) {
                loading.set(true);
                cachedResult = result;
                for (ResultListener listener : pendingListeners) {
                    listener.onResult(result);
                }
                pendingListeners.clear();
                EventReporter.reportFlags(!TextUtils.isEmpty(result), TYPE_UNKNOWN, SystemClock.elapsedRealtime() - startTime);
                LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
            // finished limits the reportLong call to the first delivery, whether or not any
            // listener was waiting.
            if (finished.get()) {
                long elapsed = System.currentTimeMillis() - time2;
                if (elapsed > 1713753684389L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                finished.set(true);
                EventReporter.reportLong(false, SystemClock.elapsedRealtime() - startTime, type);
                long elapsed = System.currentTimeMillis() - time2;
                if (elapsed > 1713753684389L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1713753684389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the last delivered value without starting a fetch; null before any delivery.
     */
    public static String getCachedResult() {
        long begin = System.currentTimeMillis();
        String result = cachedResult;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1713753684389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Answers a listener from a known value if one exists, otherwise waits up to the CacheStore
     * delay for initialize to deliver. Clearing loading first lets this request be served even
     * after an earlier one was answered.
     */
    public static void requestBlackBox(ResultListener listener) {
        long begin = System.currentTimeMillis();
        LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + listener);
        loading.set(false);
        // A null listener sets loading, which also keeps a queued delayed fallback and
        // deliverResult from answering listeners already queued.
        if (listener == null) {
            loading.set(true);
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1713753684389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Values already received from the SDK win over the stored copy.
        String savedResult = loadSavedResult();
        if (TextUtils.isEmpty(savedResult)) {
            // A stored black box is reused for up to seven days
            if (System.currentTimeMillis() - CacheStore.getTimestamp() < 604800000L) {
                // For example, a timestamp three days old gives 259200000 ms, under 604800000 (7 ×
                // 24 × 3600 × 1000), so the stored string is used; at eight days it is not.
                savedResult = CacheStore.getString2();
                LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + savedResult);
            } else {
                LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // A zero delay means no waiting: the listener is answered at once, even with an empty
        // value.
        long waitDelay = CacheStore.getLong2();
        LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + waitDelay);
        // Only an empty value with a non-zero delay queues the listener; deliverResult may answer
        // it before the delay ends.
        if (TextUtils.isEmpty(savedResult) && waitDelay != 0L) {
            pendingListeners.add(listener);
            // After the delay, answer the listeners still waiting with whatever result is present
            ThreadDispatcher.postDelayedInBackground(() -> {
                long delayedStart = System.currentTimeMillis();
                // Skips when a delivery already answered the queue or nothing is waiting.
                if (loading.get() || pendingListeners.size() < 1) {
                    long elapsed = System.currentTimeMillis() - delayedStart;
                    if (elapsed > 1713753684389L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                ThreadDispatcher.postToMainThread(() -> {
                    long mainStart = System.currentTimeMillis();
                    loading.set(true);
                    // Reads the SDK fields again, so a value that arrived during the wait is used;
                    // otherwise listeners get the empty result from loadSavedResult.
                    String latestResult = loadSavedResult();
                    cachedResult = latestResult;
                    for (ResultListener waitingListener : pendingListeners) {
                        waitingListener.onResult(latestResult);
                    }
                    LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + latestResult
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingListeners.size());
                    pendingListeners.clear();
                    EventReporter.reportFlags(!TextUtils.isEmpty(latestResult), TYPE_UNKNOWN, SystemClock.elapsedRealtime() - startTime);
                    long elapsed = System.currentTimeMillis() - mainStart;
                    if (elapsed > 1713753684389L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long elapsed = System.currentTimeMillis() - delayedStart;
                if (elapsed > 1713753684389L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, waitDelay);
        } else {
            // Immediate answer on the caller's thread, unlike the queued path, which answers on
            // the main thread.
            loading.set(true);
            cachedResult = savedResult;
            listener.onResult(savedResult);
            EventReporter.reportFlags(!TextUtils.isEmpty(savedResult), TYPE_UNKNOWN, SystemClock.elapsedRealtime() - startTime);
            LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + savedResult);
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1713753684389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the value and stores it through CacheStore.saveLong.
     */
    public static void saveTimestamp(long time) {
        long begin = System.currentTimeMillis();
        LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
        CacheStore.saveLong(time);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1713753684389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for the SDK callback. Delivery is posted to the main thread, so this returns
     * before listeners run.
     */
    public static void onBlackBoxReady(String result, int type, long startTime) {
        long begin = System.currentTimeMillis();
        deliverResult(result, type, startTime);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1713753684389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isLoading() {
        long begin = System.currentTimeMillis();
        boolean isLoading = loading.get();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1713753684389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoading;
    }

    /**
     * Each hit reports a success flag with the source type. A non-null callbackResult is returned
     * even if its value is empty, and syncResult is then not consulted.
     */
    private static String loadSavedResult() {
        long begin = System.currentTimeMillis();
        if (callbackResult != null) {
            EventReporter.reportFlags(true, callbackResult.second, SystemClock.elapsedRealtime() - startTime);
            String result = callbackResult.first;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1713753684389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (syncResult != null) {
            EventReporter.reportFlags(true, syncResult.second, SystemClock.elapsedRealtime() - startTime);
            String result = syncResult.first;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1713753684389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1713753684389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Resetting startTime here makes later reported durations count from SDK start. The SDK work
     * runs in the background, so this returns before any value exists.
     */
    public static void initialize(final Context context) {
        long begin = System.currentTimeMillis();
        LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BlackBoxManager.startTime = SystemClock.elapsedRealtime();
        // The options turn off collection of the installed-package list and sensor data.
        final TDRisk.Builder options = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList().disableSensor();
        ThreadDispatcher.executeInBackground(() -> {
            final long tempStart = System.currentTimeMillis();
            // An init failure is logged, and toasted in debug builds, but the fetches below still
            // run.
            try {
                TDRisk.initWithOptions(context, options);
            } catch (Exception e) {
                if (AppInitializer.isDebugBuild()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String blackBox) {
                    long eventStart = System.currentTimeMillis();
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (SystemClock.elapsedRealtime() - BlackBoxManager.startTime)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                    // Stored before delivery so that a later requestBlackBox or the delayed
                    // fallback finds it through loadSavedResult, even if no listener is waiting
                    // now.
                    BlackBoxManager.callbackResult = new Pair<>(blackBox, TYPE_CALLBACK);
                    BlackBoxManager.onBlackBoxReady(blackBox, TYPE_CALLBACK, BlackBoxManager.startTime);
                    // Only non-empty values are persisted through CacheStore.saveString.
                    if (!TextUtils.isEmpty(blackBox)) {
                        CacheStore.saveString(blackBox);
                    }
                    // The black box, even if empty, is passed to RemoteConfigClient.requestJson
                    // with null for its other two arguments.
                    new RemoteConfigClient(context).requestJson(blackBox, null, null);
                    long elapsed = System.currentTimeMillis() - eventStart;
                    if (elapsed > 1713753684389L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            try {
                // The synchronous fetch runs after the callback is registered. Its value is
                // delivered as TYPE_SYNC and competes with the callback for waiting listeners.
                String blackBox = TDRisk.getBlackBox();
                LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (SystemClock.elapsedRealtime() - BlackBoxManager.startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                BlackBoxManager.syncResult = new Pair<>(blackBox, TYPE_SYNC);
                BlackBoxManager.deliverResult(blackBox, TYPE_SYNC, BlackBoxManager.startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - tempStart;
            if (elapsed > 1713753684389L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1713753684389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
