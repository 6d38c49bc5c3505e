/*
 * Answers a yes/no question by reflection on a class named at runtime. It returns false below API
 * 21 and whenever any step fails.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectionChecker {
    // Obtains an instance through a static method and asks it a boolean question
    public static boolean isAvailable() {
        try {
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            }

            Class targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (instanceMethod == null) {
                return false;
            }
            // invoke(null) works only if the looked-up method is static.
            Object instance = instanceMethod.invoke(null);
            if (instance == null) {
                return false;
            }
            Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (method == null) {

                return false;
            }
            Object result = method.invoke(instance);
            // A null or non-Boolean result also gives false.
            if (result instanceof Boolean) {
                return (Boolean) result;
            }
        } catch (Throwable throwable) {
            // Missing classes or methods and invocation errors all end here, and the trace is
            // printed only when debug is on.
            if (DebugFlags.isDebug()) {
                throwable.printStackTrace();
            }
        }

        return false;
    }
}
