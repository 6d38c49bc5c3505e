/*
 * Static helpers that configure, drive and tear down the app's WebViews. configureWebView and
 * setupWebView apply two different sets of WebSettings. Only configureWebView adds the view to a
 * shared list of weak references, which setBlockNetworkImages later walks to switch image loading
 * on every tracked view that is still alive. The URL helpers decide whether a link is handed to
 * the system as an Intent, and whether a URL is kept as is or URL-encoded behind a decoded prefix.
 * The script helpers prepend a decoded prefix and run JavaScript through evaluateJavascript from
 * KitKat on, or through loadUrl below it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper2 {

    /**
     * Shared by trackWebView and setBlockNetworkImages under the class lock. It is created on the
     * first track, so it stays null until trackWebView has run. Weak references let views be
     * garbage-collected without being unregistered.
     */
    private static ArrayList<WeakReference<DWebView>> trackedWebViews;
    /**
     * Returned by encodeUrl when the charset name is rejected.
     */
    public static final String fallbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 检测Url的Intent跳转
     *
     * @return 是否已处理
     */
    public static boolean handleUrlIntent(Context context, String url) {
        // A URL with either of two decoded prefixes is only handed off when it also ends with a
        // decoded suffix; otherwise false tells the caller it was not handled.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // A failed start is swallowed and falls through to return false.
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                    return true;
                } catch (Exception e) {
                }
            }
            return false;
        }
        // A URL matching one of isSystemScheme's prefixes counts as handled without starting
        // anything.
        if (isSystemScheme(url)) {
            return true;
        }
        // Any other URL is offered to the system as an Intent, and is reported as handled even
        // when no activity could start it.
        try {
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Builds a decoded prefix followed by the whole URL, encoded with a decoded charset name; if
     * that name is unsupported, the exception is printed and fallbackUrl is returned instead.
     */
    public static String encodeUrl(@NonNull String url) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return fallbackUrl;
    }

    /**
     * The prefix step runs first, so the pattern check sees the extended URL; matching URLs are
     * returned unchanged, all others in their encodeUrl form.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        if (matchesUrlPattern(url)) {
            return url;
        }
        return encodeUrl(url);
    }

    public static boolean matchesUrlPattern(String host) {
        // The pattern is compiled again on every call. Both the pattern and the input are trimmed,
        // so surrounding spaces do not affect the whole-string match.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim());
        boolean matched = pattern.matcher(host.trim()).matches();

        if (matched) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Wraps data in a JSON envelope with two integer fields set to 0, serializes it as UTF-8 and
     * sends it as a POST body to url.
     */
    public static void postJsonMessage(WebView webView, String url, JSONObject data) {
        JSONObject result = new JSONObject();
        try {
            // If a put fails, the exception is printed and whatever fields were already added are
            // still posted.
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] bytes = result.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, bytes);
        // The same URL and bytes are reported to the auto-track helper after the real POST.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);
    }

    public static void runToggleScript(DWebView dWebView, boolean isInBackground) {
        // Picks one of two decoded scripts by the background flag and runs it through
        // executeScript.
        executeScript(dWebView, isInBackground ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Applies the wider profile: file, content, database and geolocation access are on, the
     * database path is a private app directory, and the view is tracked so that
     * setBlockNetworkImages reaches it.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebView(Context context, DWebView webView, boolean isDebug) {
        if (webView == null) return;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.KITKAT){
            // Content debugging is a static, process-wide switch, so the most recently configured
            // view sets it for all WebViews.
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        // When settings are null, the chrome client is already set, but no settings, tracking or
        // user agent are applied.
        if (settings == null) return;
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //设置此属性，可任意比例缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // getDir creates the private directory, named by a decoded string, if it does not exist
        // yet.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        trackWebView(webView);
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJsInterfaces(webView);
        SensorsTracker2.enableWebViewTracking(webView);
        // Stores the view's current user agent string in DeviceInfo.
        DeviceInfo.setUserAgent(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * A stricter profile than configureWebView: file access, database and geolocation are off and
     * the view is not tracked. It installs a WebViewClient that passes navigation and
     * page-finished events to the listener.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(DWebView webView, boolean isDebug, final WebViewNavigationListener listener) {
        if (webView == null) return;
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.KITKAT){
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) return;
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //设置此属性，可任意比例缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(settings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJsInterfaces(webView);
        DeviceInfo.setUserAgent(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Returning true stops the WebView from loading the URL; with no listener, or a
                // false answer, the default behaviour decides.
                if (listener != null && listener.shouldOverrideUrl(view, url)) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    // The listener runs before the superclass callback.
                    listener.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }
        });
    }

    /*
     * 仅在 API 17 以下移除若干 JS 接口
     */
    public static void removeJsInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }

        // Only below JELLY_BEAN_MR1 are three interfaces, named by decoded strings, removed; on
        // newer releases the method does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            // The view is detached from its parent before destroy; detaching is skipped below
            // ICE_CREAM_SANDWICH_MR1.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
        }
        webView.removeAllViews();
        webView.destroy();
    }

    private static void executeScript(DWebView webView, String javaScript) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Each branch prepends its own decoded prefix. From KitKat on, the script is evaluated
            // with no result callback; older releases load it as a URL and report that load to the
            // auto-track helper.
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + javaScript, null);
        } else {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + javaScript;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    /**
     * Null views, null scripts and scripts that are blank after trimming are skipped; any
     * exception from the call is printed instead of thrown.
     */
    public static void evaluateScriptSafely(final BaseWebView webView, String javaScript) {
        try {
            if (webView == null || javaScript == null || TextUtils.isEmpty(javaScript.trim())) {
                return;
            }
            webView.evaluateJavascript(javaScript);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pageStop(DWebView dWebView) {
        // pageStop, pagePause and pageResume each run their own decoded script through
        // executeScript.
        executeScript(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void pagePause(DWebView dWebView) {
        executeScript(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void pageResume(DWebView dWebView) {
        executeScript(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setBlockNetworkImages(boolean block) {
        synchronized (WebViewHelper2.class) {
            if (trackedWebViews == null) {
                return;
            }
            // Null and cleared references are collected and removed after the loop instead of
            // during it.
            List staleRefs = new ArrayList();
            Iterator it = trackedWebViews.iterator();
            while (it.hasNext()) {
                WeakReference weakReference = (WeakReference) it.next();
                if (weakReference == null) {
                    staleRefs.add(weakReference);
                } else {
                    WebView webView = (WebView) weakReference.get();
                    if (webView == null) {
                        staleRefs.add(weakReference);
                    } else {
                        WebSettings settings = webView.getSettings();
                        if (settings != null) {
                            // Applies block to each live view; a view whose settings are null
                            // stays in the list unchanged.
                            settings.setBlockNetworkImage(block);
                        }
                    }
                }
            }
            trackedWebViews.removeAll(staleRefs);
        }
    }

    /**
     * Adds a weak reference unless the view is already present, pruning cleared and null entries
     * along the way. On a duplicate it returns early, so stale entries found in that pass remain
     * until a later call.
     */
    public static void trackWebView(DWebView dWebView) {
        if (dWebView == null) {
            return;
        }
        synchronized (WebViewHelper2.class) {
            if (trackedWebViews == null) {
                trackedWebViews = new ArrayList();
            }
            List staleRefs = new ArrayList();
            Iterator it = trackedWebViews.iterator();
            while (it.hasNext()) {
                WeakReference weakReference = (WeakReference) it.next();
                if (weakReference == null) {
                    staleRefs.add(weakReference);
                } else if (weakReference.get() == null) {
                    staleRefs.add(weakReference);
                } else if (weakReference.get() == dWebView) {
                    return;
                }
            }
            trackedWebViews.removeAll(staleRefs);
            trackedWebViews.add(new WeakReference(dWebView));
        }
    }

    /**
     * A null URL gives false; otherwise true when the URL contains either of two decoded
     * substrings anywhere in it, not only as a prefix.
     */
    public static boolean containsAppScheme(String url) {
        if (url == null) {
            return false;
        }
        return url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * webView 返回上一页
     *
     * @return true：上一页存在，false：上一页不存在
     */
    public static boolean goBackIfPossible(WebView webView){
        // webView must not be null, because canGoBack is called on it without a check.
        if (webView.canGoBack()){
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Callbacks that the WebViewClient built in setupWebView calls.
     */
    public interface WebViewNavigationListener {
        void onPageFinished2(WebView webView, String url);

        boolean shouldOverrideUrl(WebView webView, String url);
    }


    /**
     * A null URL counts as a system scheme; otherwise the result is true when the URL starts with
     * any of four decoded prefixes.
     */
    private static boolean isSystemScheme(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }
}
