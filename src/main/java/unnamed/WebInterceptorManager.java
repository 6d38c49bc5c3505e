/*
 * A lazily created singleton that forwards request interception, loading and posting with headers,
 * page-finished notices, stream opening, offline mode and cache calls to a WebBridge taken from
 * configuration options. Until setProvider supplies a bridge, the methods that return values give
 * null and the void methods do nothing. clearResources never touches the bridge and instead asks
 * AssetLoader to preload.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebInterceptorManager extends WebInterceptorProxy {
    /**
     * Volatile so that the double-checked locking in getInstance2 hands other threads a fully
     * constructed instance.
     */
    private static volatile WebInterceptorManager instance2;
    /**
     * The bridge used by every forwarding method; null until setProvider receives options.
     */
    private WebBridge delegate2;

    /**
     * The first check avoids locking once the instance exists; the second check inside the lock
     * stops two threads that both saw null from creating two instances.
     */
    public static WebInterceptorManager getInstance2() {
        if (instance2 == null) {
            synchronized (WebInterceptorManager.class) {
                if (instance2 == null) {
                    instance2 = new WebInterceptorManager();
                }
            }
        }
        return instance2;
    }

    /**
     * A null provider keeps the current bridge; a non-null one replaces it with whatever
     * getWebBridge returns, and if that is null, forwarding stops again.
     */
    public void setProvider(WebBridgeConfig.Options provider) {
        if (provider != null) delegate2 = provider.getWebBridge();
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse interceptWebRequest(WebResourceRequest request) {
        return delegate2 == null ? null : delegate2.interceptWebRequest(request);
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        return delegate2 == null ? null : delegate2.interceptRequest(url);
    }

    @Override
    public void clearResources() {
        AssetLoader.getInstance().preload();
    }

    @Override
    public void loadWithHeaders(WebView webView, String url, Map<String, String> headers) {
        if (delegate2 == null) return;
        delegate2.loadWithHeaders(webView, url, headers);
    }

    @Override
    public void postWithHeaders(String url, Map<String, String> headers, String t) {
        if (delegate2 == null) return;
        delegate2.postWithHeaders(url, headers, t);
    }

    @Override
    public void notifyPageFinished(WebView webView, String url) {
        if (delegate2 == null) return;
        delegate2.notifyPageFinished(webView, url);
    }

    @Override
    public InputStream openStream(String url) {
        return delegate2 == null ? null : delegate2.openStream(url);
    }

    @Override
    public void reset() {
        if (delegate2 == null) return;
        delegate2.reset();
    }

    @Override
    public void setOfflineMode(boolean offline) {
        if (delegate2 == null) return;
        delegate2.setOfflineMode(offline);
    }

    @Override
    public File getCacheDir() {
        return delegate2 == null ? null : delegate2.getCacheDir();
    }

    @Override
    public void saveToCache(String url, String data) {
        if (delegate2 == null) return;
        delegate2.saveToCache(url, data);
    }
}
