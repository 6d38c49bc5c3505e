/*
 * Keeps one process-wide instance that wraps a GlobalConfigRequester built on the application
 * context and hands its results to a ResultCallback7 of AdConfig3. getInstance must supply the
 * instance before either fetch method is called. fetchRaw passes the requester's global-config
 * result through unchanged, while fetchModel receives a JSON object from requestConfigJson, turns
 * it into text with toString and parses it into AdConfig3 with fastjson. Both methods pass only an
 * error's message to onError, and each step prints its elapsed time only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class DataRepository {

    private static final String EMPTY = "";
    /**
     * volatile lets another thread that sees a non-null reference also see the fully constructed
     * object, which the unsynchronized outer check in getInstance relies on.
     */
    private static volatile DataRepository instance;

    private final GlobalConfigRequester client;

    /**
     * Only the application context is kept, so the static singleton does not hold on to whatever
     * Activity or other short-lived context the first caller passed.
     */
    private DataRepository(Context context) {
        Context applicationContext = context.getApplicationContext();
        client = new GlobalConfigRequester(applicationContext);
    }

    /**
     * Only the first successful call's context is used; later calls ignore their argument and
     * return the existing instance.
     */
    public static DataRepository getInstance(Context context) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (DataRepository.class) {
                try {
                    if (instance == null) {
                        instance = new DataRepository(context);
                    }
                } catch (Throwable e) {
                    long failedElapsed = java.lang.System.currentTimeMillis() - currentTimeMillis;
                    if (failedElapsed > 1713753684102L) {
                        java.lang.System.out.println(failedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrowing leaves instance null, so a construction failure reaches the
                    // caller and a later call can try again.
                    throw e;
                }
            }
        }
        DataRepository dataRepository = instance;
        long elapsed = java.lang.System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684102L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dataRepository;
    }

    public void fetchRaw(ResultCallback7<AdConfig3> callback) {
        long start = java.lang.System.currentTimeMillis();
        // Success results are passed through untouched; on failure only getMessage reaches the
        // callback, and that message can be null.
        client.requestGlobalConfig(callback::onSuccess, e -> {
            long callbackStart = java.lang.System.currentTimeMillis();
            callback.onError(e.getMessage());
            long callbackElapsed = java.lang.System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1713753684102L) {
                java.lang.System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753684102L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchModel(ResultCallback7<AdConfig3> callback) {
        long start = java.lang.System.currentTimeMillis();
        client.requestConfigJson(
                object -> {
                    long callbackStart = java.lang.System.currentTimeMillis();
                    // The object is turned into text and parsed again into AdConfig3; a parse
                    // exception is not caught here, so onError is not called for it from this
                    // lambda.
                    callback.onSuccess(JSON.parseObject(object.toString(), AdConfig3.class));
                    long callbackElapsed = java.lang.System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1713753684102L) {
                        java.lang.System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                e -> {
                    long callbackStart = java.lang.System.currentTimeMillis();
                    callback.onError(e.getMessage());
                    long callbackElapsed = java.lang.System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1713753684102L) {
                        java.lang.System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753684102L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
