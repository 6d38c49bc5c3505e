/*
 * Lets a toast's internal message handler be swapped for a TimedHandler that wraps it. It does
 * this with reflection on a field of Toast and on a field inside that field's object.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandlerHook extends Toast {

    private static Field fieldTN;
    private static Field fieldHandler;

    static {
        // Both fields are resolved once at class load; if either lookup fails, the exception is
        // swallowed and the field stays null.
        try {
            fieldTN = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fieldTN.setAccessible(true);

            fieldHandler = fieldTN.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fieldHandler.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public ToastHandlerHook(Context context) {
        super(context);
    }

    // Wraps the toast's internal handler so it can be replaced with a TimedHandler.
    public static void hookToast(Toast toast) {
        long startTime = System.currentTimeMillis();
        // If a lookup failed, a field is null and the get throws a NullPointerException; the catch
        // prints it and the toast keeps its original handler.
        try {
            Object tn = fieldTN.get(toast);
            Handler preHandler = (Handler) fieldHandler.get(tn);
            fieldHandler.set(tn, new TimedHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
