/*
 * Keeps one process-wide instance that holds an application Context and caches one AlarmScheduler
 * per key. Repeated getStore calls with the same key return the same scheduler, which is built
 * from the package name, a fixed separator and the caller's key joined together.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class StoreManager {
    private static final String keySeparator = StringDecoder.decode(new byte[0], new byte[0]);
    private static StoreManager instance;
    private Context appContext;
    private HashMap<String, AlarmScheduler> stores = new HashMap<>();

    // --- 构造方法 ---
    private StoreManager(Context context) {
        Context appCtx = context.getApplicationContext();
        // Falls back to the passed Context when getApplicationContext returns null, so appContext
        // is set whenever the argument is non-null.
        this.appContext = (appCtx == null) ? context : appCtx;
    }

    // --- 单例获取 ---
    public static StoreManager getInstance(Context context) {
        long start = System.currentTimeMillis();

        if (instance == null) {
            instance = new StoreManager(context);
        }
        StoreManager result = instance;

        long cost = System.currentTimeMillis() - start;
        // The timing line is printed only when the elapsed milliseconds exceed this constant.
        if (cost > 1713753684332L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    // --- 获取 Store ---
    public AlarmScheduler getStore(final String key) {
        long start = System.currentTimeMillis();
        AlarmScheduler result = null;

        // A null or empty key skips the cache entirely and the method returns null.
        if (!TextUtils.isEmpty(key)) {
            // Locking the map makes the lookup and the creation one step, so concurrent callers
            // with the same key share a single AlarmScheduler.
            synchronized (this.stores) {
                result = this.stores.get(key);
                if (result == null) {
                    String realKey = appContext.getPackageName() + keySeparator + key;
                    result = new AlarmScheduler(appContext, realKey);
                    // The entry is cached under the caller's key rather than realKey, so lookups
                    // do not depend on the package name.
                    this.stores.put(key, result);
                }
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684332L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return result;
    }
}
