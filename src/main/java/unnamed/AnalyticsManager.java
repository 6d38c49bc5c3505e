/*
 * Provides the process-wide AdapterClass instance. It is created once, under a lock on
 * AdapterClass.class. createInstance first tries the adapter class named by AppConfig2, and if
 * none is used it falls back to WebTimingHandler.
 */
package unnamed;

public class AnalyticsManager {
    private static volatile AdapterClass instance;

    public static AdapterClass getInstance() {
        long methodStart = System.currentTimeMillis();

        // Only the first caller, or callers that race with it, reach the lock. After that the
        // volatile field is read directly.
        if (instance == null) {
            try {
                synchronized (AdapterClass.class) {
                    if (instance == null) {
                        createInstance();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - methodStart;
                if (elapsed > 1713753683864L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }

        AdapterClass result = instance;
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1713753683864L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private static void createInstance() {
        long initStart = System.currentTimeMillis();

        // AppConfig2 is looked up through ServiceRegistry each time an instance is created.
        AppConfig2 config = ServiceRegistry.get(AppConfig2.class);

        // The configured adapter is used only when the config is not skipped and names a class.
        // Otherwise the default is installed.
        if (!config.isSkipped() && config.getAdapterClass() != null) {
            Class<? extends AdapterClass> adapterClass = config.getAdapterClass();
            boolean created = true;
            try {
                // This reflective call needs an accessible no-arg constructor. Any Exception
                // thrown by it leaves created false, so the fallback below runs.
                instance = adapterClass.newInstance();
            } catch (Exception ignored) {
                // fall back to the default implementation below
                created = false;
            }
            if (created) {
                long duration = System.currentTimeMillis() - initStart;
                if (duration > 1713753683864L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // This default runs when no adapter was configured, when config is skipped, or when
        // reflective creation failed.
        instance = new WebTimingHandler();

        long duration = System.currentTimeMillis() - initStart;
        if (duration > 1713753683864L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
