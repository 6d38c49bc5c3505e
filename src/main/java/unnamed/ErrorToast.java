/*
 * Turns an exception into a short Toast message. Any Volley error is mapped by its subtype to a
 * fixed text, which replaces the caller's message. A blank result falls back to a default text.
 * The Toast is shown at once on the main thread and posted there from other threads. The two
 * wrappers pass a null message, so only the Volley or default texts reach them.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.StarbabaServerError;

public class ErrorToast {
    /**
     * Returns true only when e is a VolleyError, so callers can tell whether the error was
     * recognised. A null context returns false at once and shows nothing.
     */
    public static boolean showErrorMessage(final Context context, Exception e, String message) {
        boolean isVolleyError = false;
        if (context == null) {
            return isVolleyError;
        }

        if (e != null && e instanceof VolleyError) {
            isVolleyError = true;
            // This subtype is tested first, so its own message wins over any later branch that the
            // same object could also match.
            if (e instanceof StarbabaServerError) {
                // 与服务器交互时的自定义错误
                StarbabaServerError serverError = (StarbabaServerError) e;
                // getMessage may return null or blank text; the check below then swaps in the
                // default text.
                message = serverError.getMessage();
            } else if (e instanceof TimeoutError) {
                // 请求超时错误
                message = StringDecoder.decodeS(new byte[]{},
                        new byte[]{ });
            } else if (e instanceof ServerError) {
                // 服务器响应的错误
                message = StringDecoder.decodeS(new byte[]{},
                        new byte[]{ });
            } else if (e instanceof ParseError) {
                // 服务器响应数据解析错误
                message = StringDecoder.decodeS(new byte[]{},
                        new byte[]{ });
            } else if (e instanceof NetworkError) {
                // 网络不可用错误
                message = StringDecoder.decodeS(new byte[]{},
                        new byte[]{ });
            } else if (e instanceof AuthFailureError) {
                // 身份校验错误
                message = StringDecoder.decodeS(new byte[]{},
                        new byte[]{ });
            } else {
                // 其他 Volley 错误
                message = StringDecoder.decodeS(new byte[]{},
                        new byte[]{ });
            }
        }

        // Catches a null caller message, a non-Volley exception passed with no message, and text
        // that is only whitespace, for example "  ".
        if (message == null || TextUtils.isEmpty(message.trim())) {
            message = StringDecoder.decodeS(new byte[]{},
                    new byte[]{ });
        }

        // Toasts must be shown from the main looper's thread, so calls from any other thread are
        // posted there instead of shown at once.
        boolean isMainThread = (Looper.myLooper() == Looper.getMainLooper());
        if (isMainThread) {
            ErrorReporter.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            final String finalMessage = message;
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ErrorReporter.makeText(context, finalMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        return isVolleyError;
    }

    public static boolean showError(Context context, Exception e) {
        return showErrorMessage(context, e, null);
    }

    /**
     * Any non-Exception object, including null, is treated as no exception, so only the default
     * text is shown and false is returned.
     */
    public static boolean showErrorObject(Context context, Object error) {
        if (error != null && error instanceof Exception) {
            return showErrorMessage(context, (Exception) error, null);
        }
        return showErrorMessage(context, null, null);
    }

}
