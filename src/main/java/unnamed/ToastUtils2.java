package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 复用同一个 Toast 实例显示文字
 */
public class ToastUtils2 {

    private static Toast toast = null;

    public static Toast setToast(Toast toast) {
        long startTime = System.currentTimeMillis();
        ToastUtils2.toast = toast;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static Toast makeToast(Context context, CharSequence charSequence, int i) {
        long startTime = System.currentTimeMillis();
        Toast toastMakeText = Toast.makeText(context, charSequence, i);
        if (Build.VERSION.SDK_INT == 25) {
            ToastHandlerHook.hookToast(toastMakeText);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toastMakeText;
    }

    public static Toast getToast() {
        long startTime = System.currentTimeMillis();
        Toast toast = ToastUtils2.toast;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static void showToast(Context context, String str) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                if (ToastUtils2.getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        try {
                            if (ToastUtils2.getToast() == null) {
                                ToastUtils2.setToast(Toast.makeText(context.getApplicationContext(), "", 1));
                                if (Build.VERSION.SDK_INT == 25) {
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
                ToastUtils2.getToast().setText(str);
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

    public static void showToastWithDuration(final Context context, final String str, final boolean longDuration) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                if (ToastUtils2.getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        try {
                            if (ToastUtils2.getToast() == null) {
                                ToastUtils2.setToast(Toast.makeText(context.getApplicationContext(), "", longDuration ? 1 : 0));
                                if (Build.VERSION.SDK_INT == 25) {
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
                ToastUtils2.getToast().setText(str);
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

    public static Toast makeToastRes(Context context, @StringRes int i, int i2) {
        long startTime = System.currentTimeMillis();
        Toast toastMakeToast = makeToast(context, context.getResources().getText(i), i2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683936L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toastMakeToast;
    }
}
