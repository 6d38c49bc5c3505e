/*
 * Deprecated process-wide singleton whose constructor, reset and report do nothing; the context
 * matters only on first creation.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class ProviderSingleton {
    /**
     * volatile so a thread that reads a non-null instance sees it fully constructed.
     */
    private static volatile ProviderSingleton instance;

    private ProviderSingleton(Context context) {
    }

    /**
     * 获取实例 （使用双重检查锁定）
     */
    public static ProviderSingleton getInstance(Context context) {

      if (instance == null) {
            synchronized (ProviderSingleton.class) {
                if (instance == null) {
                    instance = new ProviderSingleton(context);
                }
            }
        }
        return instance;
    }


    public void reset() {
    }

    public void report(String userId) {
    }
}
