/*
 * Shows toasts on the main thread by reusing one shared Toast instance. showToast and
 * showToastWithDuration create that instance lazily under a class lock and then only change its
 * text, so a new message replaces the one on screen instead of queueing behind it. makeToast and
 * makeToastRes build separate Toasts that are never stored. On API 25, every Toast these methods
 * create is passed to ToastHandlerHook.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 复用同一个 Toast 实例显示文字
 */
public class ToastUtils2 {

    /**
     * The shared instance. It is null until the first showToast or showToastWithDuration runs, and
     * is created from the application context.
     */
    private static Toast toast = null;

    /**
     * Replaces the shared instance and returns the same object it was given.
     */
    public static Toast setToast(Toast toast) {
        long startTime = System.currentTimeMillis();
        ToastUtils2.toast = toast;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * Builds a new Toast on each call without storing it. Only API 25 (N_MR1) gets the
     * ToastHandlerHook treatment.
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long startTime = System.currentTimeMillis();
        Toast newToast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastHandlerHook.hookToast(newToast);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newToast;
    }

    /**
     * May return null if no show method has run yet.
     */
    public static Toast getToast() {
        long startTime = System.currentTimeMillis();
        Toast toast = ToastUtils2.toast;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static void showToast(Context context, String text) {
        long startTime = System.currentTimeMillis();
        // Creation, setText and show all run inside this Runnable, which is posted through
        // ThreadDispatcher.runOnMainThread.
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                // Checks twice: the outer check skips the lock once the toast exists, and the
                // inner check stops a second Toast being made if another caller created it while
                // this one waited.
                if (ToastUtils2.getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        try {
                            if (ToastUtils2.getToast() == null) {
                                // The application context keeps the long-lived shared Toast from
                                // holding an Activity. Its LENGTH_LONG duration is fixed here and
                                // kept for all later calls.
                                ToastUtils2.setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    ToastHandlerHook.hookToast(ToastUtils2.getToast());
                                }
                            }
                        } catch (Throwable e) {
                            long elapsed = System.currentTimeMillis() - runStartTime;
                            if (elapsed > 1713753683935L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            throw e;
                        }
                    }
                }
                // Reuses the shared instance, so showing two messages quickly makes the second
                // replace the first's text.
                ToastUtils2.getToast().setText(text);
                ToastUtils2.getToast().show();
                long elapsed = System.currentTimeMillis() - runStartTime;
                if (elapsed > 1713753683935L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showToastWithDuration(final Context context, final String text, final boolean longDuration) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                if (ToastUtils2.getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        try {
                            if (ToastUtils2.getToast() == null) {
                                // longDuration matters only when this call creates the shared
                                // toast. For example, if showToast ran first, a later call with
                                // false still shows LENGTH_LONG.
                                ToastUtils2.setToast(Toast.makeText(context.getApplicationContext(), "", longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    ToastHandlerHook.hookToast(ToastUtils2.getToast());
                                }
                            }
                        } catch (Throwable e) {
                            long elapsed = System.currentTimeMillis() - runStartTime;
                            if (elapsed > 1713753683936L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            throw e;
                        }
                    }
                }
                ToastUtils2.getToast().setText(text);
                ToastUtils2.getToast().show();
                long elapsed = System.currentTimeMillis() - runStartTime;
                if (elapsed > 1713753683936L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves the resource with getText, so styled text survives, then delegates to makeToast;
     * the result is not shared.
     */
    public static Toast makeToastRes(Context context, @StringRes int resId, int duration) {
        long startTime = System.currentTimeMillis();
        Toast newToast = makeToast(context, context.getResources().getText(resId), duration);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newToast;
    }
}
