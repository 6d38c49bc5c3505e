package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Tells the user of an error by a toast, shown on the main thread whichever thread reports it. */
public class ErrorReporter {

    private ErrorReporter() {
    }

    public static Toast makeText(Context context, CharSequence message, int duration) {
        return Toast.makeText(context.getApplicationContext(), message, duration);
    }

    public static void report(Context context, String message) {
        MainThreadPoster.post(() -> makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    public static void reportError(Context context, String message) {
        MainThreadPoster.post(() -> makeText(context, message, Toast.LENGTH_LONG).show());
    }
}
