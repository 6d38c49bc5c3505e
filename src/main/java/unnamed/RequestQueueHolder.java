/*
 * Keeps lazily created, process-wide Volley request queues that send requests over OkHttp and
 * cache responses on disk under the context's cache directory. Getters are synchronized, so each
 * queue is built once and then reused. createQueue itself keeps nothing and builds and starts a
 * new queue on every call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueueHolder {

    private static RequestQueue contextQueue;

    private static RequestQueue defaultQueue;

    private static RequestQueue fallbackQueue;

    private RequestQueueHolder() {
    }

    /**
     * Thread count is processors minus one, capped at 4 and at least 1: 8 cores gives 4, and 1 or
     * 2 cores give 1.
     */
    public static synchronized RequestQueue getAppQueue() {
        int num = Runtime.getRuntime().availableProcessors();
        if (fallbackQueue == null) {
            Application application = AppHelper.getApplication();
            fallbackQueue = createQueue(application, Math.max(1, Math.min(4, num - 1)));
        }
        return fallbackQueue;
    }

    public static RequestQueue createQueue(Context context, int threads) {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        File cacheDir = new File(context.getCacheDir(), path);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        OkHttpStack okHttpStack = new OkHttpStack(okHttpClient);
        BasicNetwork network = new BasicNetwork(okHttpStack);
        // Responses are delivered on AsyncTask.SERIAL_EXECUTOR, one at a time off the main thread,
        // rather than through a main-thread handler.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), network, threads,
                new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        requestQueue.start();
        return requestQueue;
    }

    /**
     * Uses at least 6 threads: 4 cores gives 6, 8 cores gives 7. The first context passed builds
     * the queue, and later contexts are ignored.
     */
    public static synchronized RequestQueue getContextQueue(Context context) {
        int num = Runtime.getRuntime().availableProcessors();
        if (contextQueue == null) {
            contextQueue = createQueue(context, Math.max(6, num - 1));
        }
        return contextQueue;
    }

}
