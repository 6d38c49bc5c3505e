/*
 * Sends key-value and value posts through EventPoster and reports each outcome to an
 * AdConfigSource2.ResultCallback, keeping two values through MmkvStore: the key of the last
 * successful requestData, and the monotonic time of the last successful submitRequest.
 * getRemainingCooldown reads that time to give the seconds left in a 60-second window, while
 * hasCachedValue and getCachedValue read the stored key. Failures of either post go through
 * deliverError. The single instance comes from SingletonHolder, and the constructor is private.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

public class ThrottledRequestManager {

    /**
     * Key under which submitRequest stores SystemClock.elapsedRealtime() after a successful post,
     * and which computeRemainingCooldown reads back.
     */
    private static final String LAST_REQUEST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which fetchAndCache stores the request key, and which getCachedValue reads back.
     */
    private static final String CACHED_VALUE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private ThrottledRequestManager() {
    }

    /**
     * Starts from a decoded default code and message. Only a YGServerError replaces them, with its
     * error code as text and its message; any other VolleyError, including null, keeps the
     * defaults because instanceof is false.
     */
    private void deliverError(VolleyError error, AdConfigSource2.ResultCallback callback) {
        long fv0 = System.currentTimeMillis();
        String errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            errorCode = String.valueOf(serverError.getErrorCode());
            errorMsg = serverError.getMessage();
        }

        // A null callback is allowed; the error is then dropped silently.
        if (callback != null) {
            // A failure is reported with a new empty JSONObject rather than null, so callbacks can
            // read the payload without a null check.
            callback.onResult(false, errorCode, errorMsg, new JSONObject());
        }
        long fv1 = System.currentTimeMillis();
        long t1 = fv1 - fv0;
        if (t1 > 1713753684395L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the one instance held by SingletonHolder, so every call yields the same object.
     */
    public static ThrottledRequestManager getInstance() {
        long fv0 = System.currentTimeMillis();
        ThrottledRequestManager instance = SingletonHolder.getInstance();
        long fv1 = System.currentTimeMillis();
        long t1 = fv1 - fv0;
        if (t1 > 1713753684395L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Behaves the same as notifyError: both only forward to deliverError, one serving requestData
     * and the other submitRequest.
     */
    private void onRequestError(AdConfigSource2.ResultCallback callback, VolleyError error) {
        long fv0 = System.currentTimeMillis();
        try {
            deliverError(error, callback);
        } finally {
            long fv1 = System.currentTimeMillis();
            long t1 = fv1 - fv0;
            if (t1 > 1713753684395L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Posts the key and value. A successful response goes to fetchAndCache and an error goes to
     * onRequestError, so the callback is reached only from those two listeners.
     */
    public void requestData(String key, String value, AdConfigSource2.ResultCallback callback) {
        long fv0 = System.currentTimeMillis();
        // try/finally runs the timing check even if posting throws, and the exception still
        // reaches the caller.
        try {
            new EventPoster(AppInitializer.getApplication())
                    .postKeyValue(key, value,
                            response -> fetchAndCache(key, callback, response),
                            error -> onRequestError(callback, error));
        } finally {
            long fv1 = System.currentTimeMillis();
            long t1 = fv1 - fv0;
            if (t1 > 1713753684395L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts a text request for key, then stores key under CACHED_VALUE_KEY and reports success
     * with the post response. The cache write and the success report come right after requestText
     * returns and do not depend on its listeners.
     */
    private void fetchAndCache(String key, AdConfigSource2.ResultCallback callback, JSONObject jsonObject) {
        long fv0 = System.currentTimeMillis();
        try {
            AppInitializer.getInnerBuyFunction()
                    .requestText(key, new SuccessCallback() {
                        public void handleData(String text) {
                            long fv0 = System.currentTimeMillis();
                            try {

                            } finally {
                                long fv1 = System.currentTimeMillis();
                                long t1 = fv1 - fv0;
                                if (t1 > 1713753684394L) {
                                    System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public void onSuccess(Object result) {
                            long fv0 = System.currentTimeMillis();
                            try {
                                // The result is cast to String, so a result of any other type
                                // throws ClassCastException here.
                                handleData((String) result);
                            } finally {
                                long fv1 = System.currentTimeMillis();
                                long t1 = fv1 - fv0;
                                if (t1 > 1713753684394L) {
                                    System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    }, new ResultCallback9() {
                        @Override
                        public void onResult(RequestError requestError) {
                            long fv0 = System.currentTimeMillis();
                            try {

                            } finally {
                                long fv1 = System.currentTimeMillis();
                                long t1 = fv1 - fv0;
                                if (t1 > 1713753684395L) {
                                    System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    });
            // The stored value is the request key itself, not the response or the text;
            // getCachedValue later returns this key.
            MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(CACHED_VALUE_KEY, key);
            if (callback != null) {
                callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            }
        } finally {
            long fv1 = System.currentTimeMillis();
            long t1 = fv1 - fv0;
            if (t1 > 1713753684395L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the whole seconds left in the cooldown window, rounded up and never below 0. It
     * returns 0 when no time is stored or when the stored time is not in the past.
     */
    private long computeRemainingCooldown(long cooldownSeconds) {
        long fv0 = System.currentTimeMillis();
        if (cooldownSeconds <= 0) {
            cooldownSeconds = 60L; // 默认 1 分钟
        }
        // The product is computed as a double, so a large cooldownSeconds does not overflow long.
        double cooldownMs = cooldownSeconds * 1000.0;
        long last = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeLong(LAST_REQUEST_KEY, 0L);
        // 0 is the decodeLong default and means no successful submitRequest has been recorded, so
        // there is no cooldown.
        if (last == 0L) {
            long fv1 = System.currentTimeMillis();
            long t1 = fv1 - fv0;
            if (t1 > 1713753684395L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // elapsedRealtime restarts at boot, so after a reboot the stored value can exceed now.
        // elapsed <= 0 then yields 0 instead of a bogus wait.
        long elapsed = SystemClock.elapsedRealtime() - last;// 单调时钟
        if (elapsed <= 0) {
            long fv1 = System.currentTimeMillis();
            long t1 = fv1 - fv0;
            if (t1 > 1713753684395L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Example with a 60 s window: after 10 000 ms elapsed, 50 000 ms remain and ceil(50.0) =
        // 50. After 59 500 ms elapsed, 500 ms remain and ceil(0.5) = 1. After 70 000 ms elapsed,
        // the value is -10 and is clamped to 0 below.
        double remainingMs = cooldownMs - elapsed;
        long remaining = (long) Math.ceil(remainingMs / 1000.0);
        long fv1 = System.currentTimeMillis();
        long t1 = fv1 - fv0;
        if (t1 > 1713753684395L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining >= 0L ? remaining : 0L;
    }

    /**
     * Uses a fixed 60-second window. The stored time is written only by successful submitRequest
     * calls, so failed posts never start a cooldown.
     */
    public long getRemainingCooldown() {
        long fv0 = System.currentTimeMillis();
        long remaining = computeRemainingCooldown(60L);
        long fv1 = System.currentTimeMillis();
        long t1 = fv1 - fv0;
        if (t1 > 1713753684395L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    /**
     * Posts the value. On success it records elapsedRealtime under LAST_REQUEST_KEY before
     * notifying the callback; on error it goes to notifyError and leaves the stored time
     * unchanged. This method does not consult getRemainingCooldown itself.
     */
    public void submitRequest(String value, AdConfigSource2.ResultCallback callback) {
        long fv0 = System.currentTimeMillis();
        try {
            new EventPoster(AppInitializer.getApplication()).postValue(value,
                    jsonObject -> {
                        long fv2 = System.currentTimeMillis();
                        try {
                            MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .encode(LAST_REQUEST_KEY, SystemClock.elapsedRealtime());
                            if (callback != null) {
                                callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                            }
                        } finally {
                            long fv3 = System.currentTimeMillis();
                            long t2 = fv3 - fv2;
                            if (t2 > 1713753684395L) {
                                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    },
                    error -> notifyError(callback, error));
        } finally {
            long fv1 = System.currentTimeMillis();
            long t1 = fv1 - fv0;
            if (t1 > 1713753684395L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void notifyError(AdConfigSource2.ResultCallback callback, VolleyError error) {
        long fv0 = System.currentTimeMillis();
        try {
            deliverError(error, callback);
        } finally {
            long fv1 = System.currentTimeMillis();
            long t1 = fv1 - fv0;
            if (t1 > 1713753684395L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True only for a non-empty stored key. A missing entry reads as the default "" and counts as
     * absent.
     */
    public boolean hasCachedValue() {
        long fv0 = System.currentTimeMillis();
        boolean hasValue = !TextUtils.isEmpty(getCachedValue());
        long fv1 = System.currentTimeMillis();
        long t1 = fv1 - fv0;
        if (t1 > 1713753684395L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasValue;
    }

    public String getCachedValue() {
        long fv0 = System.currentTimeMillis();
        String value = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeString(CACHED_VALUE_KEY, "");
        long fv1 = System.currentTimeMillis();
        long t1 = fv1 - fv0;
        if (t1 > 1713753684395L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Holds the single instance, which is created when this class is first initialized; the JVM
     * performs that initialization once and thread-safely.
     */
    public static final class SingletonHolder {
        private static final ThrottledRequestManager INSTANCE = new ThrottledRequestManager();

        private SingletonHolder() {
        }

        public static ThrottledRequestManager getInstance() {
            long fv0 = System.currentTimeMillis();
            ThrottledRequestManager instance = INSTANCE;
            long fv1 = System.currentTimeMillis();
            long t1 = fv1 - fv0;
            if (t1 > 1713753684395L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
