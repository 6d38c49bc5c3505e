/*
 * Static helpers for Android WebViews: applying common settings, deciding how URLs are opened,
 * splicing parameters into JavaScript, running scripts, posting JSON bodies and tearing views
 * down. setupWebView is the main entry point: it applies settings, adds the view to a shared
 * static list of weak references through registerWebView, then calls
 * removeUnsafeJavascriptInterfaces. That list is read and changed only inside the two synchronized
 * methods, so they share the class lock. setAllBlockNetworkImage later walks the list to toggle
 * image loading on every live view, and both walkers drop entries whose WebView has been
 * collected. Script results and statistics leave through callbacks and the default EventBus rather
 * than return values.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * 移除不安全的Javascript接口
     *
     * @param webView 要执行CleanUp的WebView对象
     */
    public static void removeUnsafeJavascriptInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        // Removal runs only below API 17 (JELLY_BEAN_MR1); from 17 on, the platform exposes to
        // JavaScript only methods annotated with @JavascriptInterface. Each of the three names
        // removed comes from a decoded string.
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理url：以指定前缀开头时返回false，否则自行处理该url并返回true
     */
    public static boolean openUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        // url must not be null, since startsWith is called on it here before isSpecialScheme's
        // null check. Matching either decoded prefix returns false, leaving the URL for the caller
        // to load itself.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // URLs that match isSpecialScheme are reported as handled (true) without starting any
        // activity, so nothing is opened for them.
        if (isSpecialScheme(url)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // Any other URL goes to the system as an Intent built from a decoded action and the parsed
        // Uri. If no activity accepts it, the exception is dropped and true is still returned.
        try {
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
        } catch (Exception e) {

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 判断url是否以需拦截的Scheme开头，null也视为需拦截
     */
    private static boolean isSpecialScheme(String url) {
        long startTime = System.currentTimeMillis();
        // A null url counts as a match, so callers treat it as intercepted.
        if (url == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // Prefixes are tested in order and the first match returns true, so the order only changes
        // how soon the method returns, not its result.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // The last prefix decides the result directly, so a URL matching none of the four prefixes
        // returns false.
        boolean startsWithScheme = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startsWithScheme;
    }

    /**
     * 将所有非null参数依次插入到脚本中第一个标记之后，字符串参数会被包裹，参数之间用分隔符连接
     */
    public static String fillPlaceholders(String script, Object... params) {
        long startTime = System.currentTimeMillis();
        // A null or blank script, or a null params array, returns the script as given; blank means
        // empty after trim.
        if (script == null || TextUtils.isEmpty(script.trim()) || params == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return script;
        }
        // Only the first occurrence of the decoded marker is used; later occurrences are copied
        // through untouched.
        int index = script.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (index != -1) {
            StringBuffer buffer = new StringBuffer();
            // Splitting at index + 1 keeps the marker's first character ahead of the inserted
            // text. For example, with a one-character marker found at index 3, characters 0 to 3
            // come first, then the params, then everything from index 4 on.
            buffer.append(script.substring(0, index + 1));
            int i = 0;
            // Null params are skipped and do not advance i, so the separator appears only between
            // params actually written. For example, params (null, "a", 2) give the wrapped a, then
            // the separator, then 2. With all params null, the script comes back rebuilt but
            // unchanged.
            for (Object param : params) {
                if (param == null) continue;
                // Only String params are wrapped in the decoded prefix and suffix; numbers and
                // other objects are appended through their toString.
                if (param instanceof String) {
                    param = StringDecoder.decode(new byte[]{}, new byte[]{}) + param
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (i == 0) {
                    buffer.append(param);
                } else {
                    buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(param);
                }
                i++;
            }
            buffer.append(script.substring(index + 1, script.length()));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return buffer.toString();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No marker in the script means nothing is inserted and the original script is returned.
        return script;
    }

    /**
     * 将参数插入到脚本中第一个标记之后，字符串参数会被包裹
     */
    public static String replacePlaceholder(String script, Object param) {
        long startTime = System.currentTimeMillis();
        // Unlike fillPlaceholders, a null param returns the script unchanged instead of splicing
        // in nothing.
        if (script == null || TextUtils.isEmpty(script.trim()) || param == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return script;
        }
        int index = script.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (index != -1) {

            // As in fillPlaceholders, only a String is wrapped, so a number such as 5 is inserted
            // bare while "5" is wrapped.
            if (param instanceof String) {
                param = StringDecoder.decode(new byte[]{}, new byte[]{}) + param
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            StringBuffer buffer = new StringBuffer();
            // Uses the same index + 1 split as fillPlaceholders, placing exactly one value after
            // the marker's first character.
            buffer.append(script.substring(0, index + 1)).append(param).append(script.substring(index + 1, script.length()));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return buffer.toString();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return script;
    }

    /**
     * Runs a script on a DWebView. A null view or script, or a script that is blank after trim,
     * does nothing. Exceptions from evaluateJavascript are printed, not rethrown.
     */
    public static void evaluateScript(DWebView dWebView, String script) {
        long startTime = System.currentTimeMillis();
        if (dWebView == null || script == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            if (!TextUtils.isEmpty(script.trim())) {
                dWebView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行一个布尔类型的Javascript代码，并获取其值
     */
    public static void evaluateBooleanScript(WebView webView, String script, final ValueCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // An empty or null script reports false to the callback, but the method does not return
        // here and continues below.
        if (TextUtils.isEmpty(script) && callback != null) {
            callback.onReceiveValue(false);
        }
        // evaluateJavascript exists only from API 19 (KITKAT); below that the callback always
        // receives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // replaceAll treats both decoded patterns as regular expressions; whatever they
                // match is deleted before the script is inserted twice into a decoded format
                // template.
                script = script.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                        .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                webView.evaluateJavascript(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), script, script),
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String result) {
                                long startTime = System.currentTimeMillis();
                                if (callback != null) {
                                    // The WebView delivers the result asynchronously as a
                                    // JSON-encoded string; true is reported only when it equals
                                    // the decoded expected text exactly, and TextUtils.equals also
                                    // accepts a null result.
                                    callback.onReceiveValue(TextUtils.equals(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}), result));
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1713753684315L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
            } catch (Exception e) {
                // Any exception while preparing or submitting the script reports true to the
                // callback.
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else {
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过EventBus发送事件
     */
    public static void postEvent4Statistic(int statisticsLimit, String statistics) {
        long startTime = System.currentTimeMillis();
        // A null statistics string posts nothing. Otherwise an ErrorResult built from the limit
        // and the text goes to the default EventBus, which delivers it to subscribers registered
        // for that type.
        if (statistics == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ErrorResult postInfo = new ErrorResult(statisticsLimit, statistics);
        EventBus.getDefault().post(postInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Webview对象列表
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * 注册WebView对象
     */
    public static synchronized void registerWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        // Registration adds a weak reference, so a registered WebView can still be
        // garbage-collected without an explicit unregister.
        if (webView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The list is created on first registration; until then setAllBlockNetworkImage has
        // nothing to walk.
        if (webViews == null) {
            webViews = new ArrayList<WeakReference<WebView>>();
        }

        // Dead or null entries are gathered here and removed after the loop, because removing from
        // webViews inside the for-each would throw ConcurrentModificationException.
        ArrayList<WeakReference<WebView>> needRemoveList = new ArrayList<WeakReference<WebView>>();
        for (WeakReference<WebView> wr : webViews) {
            if (wr == null) {
                needRemoveList.add(wr);
                continue;
            }

            if (wr.get() == null) {
                needRemoveList.add(wr);
                continue;
            }

            // Compares by identity: a view already present returns at once, so one instance is
            // never listed twice. On this path the stale entries gathered so far stay in the list.
            if (wr.get() == webView) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684315L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // 已注册的WebView不用再处理了
                return;
            }
        }
        // Pruning happens only when a new view is actually added.
        webViews.removeAll(needRemoveList);
        // 添加WebView
        webViews.add(new WeakReference<>(webView));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置所有WebView的BlockNetworkImage
     *
     * @param blockNetworkImage 开关
     */
    public static synchronized void setAllBlockNetworkImage(boolean blockNetworkImage) {
        long startTime = System.currentTimeMillis();
        // Only views registered before this call are changed; a view registered later keeps its
        // own setting.
        if (webViews != null) {
            ArrayList<WeakReference<WebView>> needRemoves = new ArrayList<WeakReference<WebView>>();
            for (WeakReference<WebView> wrWebView : webViews) {
                if (wrWebView == null) {
                    needRemoves.add(wrWebView);
                    continue;
                }

                // get() is read once into a local so the referent cannot be cleared between the
                // null check and its use.
                WebView webView = wrWebView.get();
                if (webView == null) {
                    needRemoves.add(wrWebView);
                    continue;
                }

                WebSettings settings = webView.getSettings();
                if (settings != null) {
                    settings.setBlockNetworkImage(blockNetworkImage);
                }
            }
            // 从列表中移除已失效的引用
            webViews.removeAll(needRemoves);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 销毁WebView
     */
    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The view is detached from its parent before being destroyed; the cast requires the
        // parent to be a ViewGroup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            if (webView.getParent() != null) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                parent.removeView(webView);
            }
        }
        // Child views are removed before destroy(), after which the WebView must not be used. The
        // view is not taken out of webViews here; its entry is pruned once the reference clears.
        webView.removeAllViews();
        webView.destroy();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * POST Json数据到Url
     */
    public static void postJsonToUrl(WebView webView, String targetUrl, JSONObject jsonData) {
        long startTime = System.currentTimeMillis();
        // The body is a wrapper object with two decoded keys set to 0 and a third holding
        // jsonData. With org.json, putting a null jsonData removes that key instead of storing
        // null.
        JSONObject finalJsonData = new JSONObject();
        try {
            finalJsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            finalJsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            finalJsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        byte[] postStuff = finalJsonData.toString().getBytes();
        // webView must not be null; it is used here without a check.
        webView.postUrl(targetUrl, postStuff);
        // The same URL and bytes are also passed to the SensorsData helper after the post is
        // issued.
        SensorsDataAutoTrackHelper.postUrl2(webView, targetUrl, postStuff);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 配置WebView的常用设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean enableWebVulDebug) {
        long startTime = System.currentTimeMillis();
        // A null view or context makes the call do nothing, including no registration.
        if (webView == null || context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only the application context is used below, for getDir; the passed context is not
        // stored.
        Context ctx = context.getApplicationContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static and applies to every WebView in the
            // process, not only this one.
            WebView.setWebContentsDebuggingEnabled(enableWebVulDebug);
        }
        // Replaces any WebChromeClient set earlier on this view.
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        // If settings are null, the method returns after the debugging flag and chrome client are
        // already applied, skipping registration and interface removal.
        if (settings == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        settings.setJavaScriptEnabled(true);

        // Lets scripts call window.open without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 启用Application Caches API
        settings.setAppCacheEnabled(true);

        // 启用Local Storage and Session Storage API
        settings.setDomStorageEnabled(true);

        // 页面适配
        settings.setUseWideViewPort(true);
        // Wide viewport together with overview mode makes pages follow their viewport meta tag and
        // open zoomed out to fit the screen width.
        settings.setLoadWithOverviewMode(true);

        // 支持缩放
        settings.setSupportZoom(true);
        // Built-in zoom enables pinch gestures, while the next line hides the on-screen zoom
        // buttons.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // 允许访问文件系统
        settings.setAllowFileAccess(true);

        // 加载图片设置
        settings.setLoadsImagesAutomatically(true);

        // LOAD_DEFAULT uses the cache as normal HTTP cache headers allow.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 不支持多窗口
        settings.setSupportMultipleWindows(false);

        // 启用 Databases
        settings.setDatabaseEnabled(true);
        // getDir returns a private app directory named by a decoded string, creating it if absent;
        // its path becomes the database location.
        String databaseDir = ctx.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(databaseDir);

        // 启用 Geolocation（地理定位）
        settings.setGeolocationEnabled(true);

        // 设置字体大小
        settings.setTextZoom(100);

        // Scripts in pages loaded from file URLs may not read content from other origins, even
        // though file access is enabled above.
        settings.setAllowUniversalAccessFromFileURLs(false);

        // 注册WebView
        registerWebView(webView);

        // setMixedContentMode exists from API 21 (LOLLIPOP); compatibility mode lets an HTTPS page
        // load some HTTP content, such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // This step runs last in setup, after the view has been registered.
        removeUnsafeJavascriptInterfaces(webView);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
