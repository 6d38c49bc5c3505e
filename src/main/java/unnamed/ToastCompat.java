/*
 * A Toast subclass whose static helper swaps the Handler inside a Toast's internal object for a
 * TimedHandler wrapping the original one. The two reflective fields are looked up once when the
 * class loads, and replaceHandler reads them on every call.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastCompat extends Toast {
    
    private static Field tnField;
    private static Field handlerField;
    
    static {
        // If either lookup fails, that field stays null. replaceHandler then throws inside its own
        // try, prints the exception and leaves the toast unchanged.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignore) {
        }
    }
    
    public ToastCompat(Context context) {
        super(context);
    }
    
    public static void replaceHandler(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            // The existing handler is wrapped rather than discarded, so TimedHandler receives the
            // original handler it replaces.
            handlerField.set(tn, new TimedHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
