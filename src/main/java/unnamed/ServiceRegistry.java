/*
 * Two-phase registry of AppProvider singletons keyed by name. register() records classes.
 * initAll() instantiates each one through its no-argument constructor, gives it the Application
 * and stores it. get() looks an instance up by the requested class's canonical name. Registration
 * must therefore precede initAll, and the names must equal canonical class names for get() to find
 * them.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
    private static final Map<String, Class<?>> registeredClasses = new HashMap<>();
    private static final Map<String, AppProvider> instances = new HashMap<>();

    public static void initAll(Application application) {
        long startTime = System.currentTimeMillis();

        // Once any instance exists, later calls return immediately, so classes registered after
        // that are not instantiated by them.
        if (!instances.isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;

            if (duration > 1713753683916L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (Map.Entry<String, Class<?>> registeredClass : registeredClasses.entrySet()) {
            String name = registeredClass.getKey();
            Class<?> clazz = registeredClass.getValue();

            AppProvider instance = null;

            try {
                // An abstract class, a class without an accessible no-argument constructor, or one
                // that is not an AppProvider is logged and skipped. The failed cast's
                // ClassCastException is caught here too.
                instance = (AppProvider) clazz.newInstance();
            } catch (Exception e) {
                LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (instance != null) {
                instance.setApplication(application);
                instances.put(name, instance);
            }
        }

        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1713753683916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public static <T extends AppProvider> T get(Class<T> returnType) {
        long startTime = System.currentTimeMillis();

        // For a top-level class, get(AppConfig2.class) finds what was registered as
        // "unnamed.AppConfig2"; any other key yields null.
        Object provider = instances.get(returnType.getCanonicalName());
        AppProvider appProvider = null;

        if (provider != null) {
            appProvider = (AppProvider) provider;
        }

        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1713753683916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The cast is unchecked, so if a different AppProvider type sits under this name, the
        // ClassCastException surfaces at the caller's assignment.
        return (T) appProvider;
    }

    public static void register(String name, Class<?> clazz) {
        long startTime = System.currentTimeMillis();

        // Registering the same name again replaces the earlier class.
        registeredClasses.put(name, clazz);

        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1713753683916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
