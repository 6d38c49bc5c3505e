/*
 * Turns an exception or a caller's message into a short toast and reports whether the exception
 * was a Volley error. showErrorMessage picks the text. A Volley exception maps to a string
 * resource by its subtype, and YGServerError keeps its own message. A null or non-Volley exception
 * keeps overrideMessage, and any blank result falls back to the generic network-error string. The
 * toast is shown at once on the main thread, or posted there through ThreadDispatcher from any
 * other thread. showError and showErrorIfException both delegate with no override message.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.yao.guang.base.R;

public class ErrorToaster {

    /**
     * Returns true only for VolleyError subtypes; a null context returns false and shows nothing.
     */
    public static boolean showErrorMessage(Context context, Exception exception, String overrideMessage) {
        long start = java.lang.System.currentTimeMillis();
        if (context == null) {
            long elapsed = java.lang.System.currentTimeMillis() - start;
            if (elapsed > 1713753683897L) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean isVolleyError = false;
        String finalMessage = overrideMessage;
        // Volley's TimeoutError is a subclass of NetworkError, so it must be tested before
        // NetworkError or it would get the generic text. NetworkError, AuthFailureError and any
        // other Volley error all end up with the same generic string.
        if (exception != null && exception instanceof com.android.volley.VolleyError) {
            isVolleyError = true;
            if (exception instanceof com.yao.guang.base.net.YGServerError) {
                // The server's message may be null or blank, and the check below then replaces it.
                finalMessage = exception.getMessage();
            } else if (exception instanceof com.android.volley.TimeoutError) {
                finalMessage = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (exception instanceof com.android.volley.ServerError) {
                finalMessage = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (exception instanceof com.android.volley.ParseError) {
                finalMessage = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (exception instanceof com.android.volley.NetworkError) {
                finalMessage = context.getString(R.string.yg_sdk_net_work_error);
            } else if (exception instanceof com.android.volley.AuthFailureError) {
                finalMessage = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                finalMessage = context.getString(R.string.yg_sdk_net_work_error);
            }
        }

        // Example: overrideMessage "  " with a non-Volley exception trims to empty and becomes the
        // generic network-error string.
        if (finalMessage == null || TextUtils.isEmpty(finalMessage.trim())) {
            finalMessage = context.getString(R.string.yg_sdk_net_work_error);
        }

        // On a thread with no Looper, myLooper returns null, which never equals the main looper,
        // so the toast is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, finalMessage, android.widget.Toast.LENGTH_SHORT).show();
        } else {
            // Copied into a local that is never reassigned so the anonymous Runnable can capture
            // it.
            String message = finalMessage;
            ThreadDispatcher.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStart = java.lang.System.currentTimeMillis();
                    if (context != null) {
                        ToastUtils2.makeToast(context, message, android.widget.Toast.LENGTH_SHORT).show();
                    }
                    long runElapsed = java.lang.System.currentTimeMillis() - runStart;
                    if (runElapsed > 1713753683897L) {
                        java.lang.System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753683897L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result reflects only how the exception was classified, not whether the toast was
        // shown; a posted toast appears later.
        return isVolleyError;
    }

    public static boolean showError(Context context, Exception exception) {
        long start = java.lang.System.currentTimeMillis();
        boolean result = showErrorMessage(context, exception, null);
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753683897L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null or non-Exception object is treated as no exception, so the generic message is shown
     * and false is returned.
     */
    public static boolean showErrorIfException(Context context, Object object) {
        long start = java.lang.System.currentTimeMillis();
        Exception exception = null;
        if (object != null && object instanceof Exception) {
            exception = (Exception) object;
        }
        boolean result = showErrorMessage(context, exception, null);
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753683897L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
