/*
 * Stand-in for DSBridge's DWebView (wendu.dsbridge), a WebView with a JavaScript bridge; no registry serves it.
 * Only what the code calls: the constructors and evaluateJavascript(String), which runs a script in the page
 * on the main thread.
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }
}
