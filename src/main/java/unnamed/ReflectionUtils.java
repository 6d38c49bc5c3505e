/*
 * Reads one field by reflection and returns its value, or null when the class is null or any
 * Throwable is raised. getDeclaredField searches only the given class, not its superclasses. A
 * null target works for static fields. Each exit prints the elapsed time only when it passes a
 * fixed threshold.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectionUtils {
    public static Object getFieldValue(Object target, Class<?> clazz, String fieldName) {
        long start = System.currentTimeMillis();
        Object result = null;
        if (clazz == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684630L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            Field f = clazz.getDeclaredField(fieldName);
            // Needed to read private or otherwise inaccessible fields.
            f.setAccessible(true);
            result = f.get(target);
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684630L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684630L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
