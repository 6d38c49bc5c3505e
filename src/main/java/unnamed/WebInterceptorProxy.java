/*
 * A process-wide WebBridge that forwards calls to a delegate installed through setDelegate. Until
 * a delegate is set, every forwarding method returns null or does nothing, so the instance is
 * usable before any setup. clearResources is the exception: it skips the delegate and calls
 * AssetLoader.getInstance().preload().
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebInterceptorProxy implements WebBridge {
    /**
     * Volatile, so the double-checked locking in getInstance never publishes a half-built instance
     * to another thread.
     */
    private static volatile WebInterceptorProxy instance;
    /**
     * Null until setDelegate receives a provider. Each forwarding method reads this field once
     * into a local.
     */
    private WebBridge delegate;

    public static WebInterceptorProxy getInstance() {
        if (instance == null) {
            synchronized (WebInterceptorProxy.class) {
                if (instance == null) {
                    instance = new WebInterceptorProxy();
                }
            }
        }
        return instance;
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse interceptWebRequest(WebResourceRequest request) {
        // Reading the field once means the null check and the call see the same value, even if
        // setDelegate runs in between.
        WebBridge bridge = delegate;
        if (bridge == null) return null;
        return bridge.interceptWebRequest(request);
    }

    @Override
    public void loadWithHeaders(WebView webView, String url, Map<String, String> headers) {
        WebBridge bridge = delegate;
        if (bridge == null) return;
        bridge.loadWithHeaders(webView, url, headers);
    }

    @Override
    public void clearResources() {
        AssetLoader.getInstance().preload();
    }

    @Override
    public void notifyPageFinished(WebView webView, String url) {
        WebBridge bridge = delegate;
        if (bridge == null) return;
        bridge.notifyPageFinished(webView, url);
    }

    @Override
    public File getCacheDir() {
        WebBridge bridge = delegate;
        if (bridge == null) return null;
        return bridge.getCacheDir();
    }

    /**
     * A null provider is ignored and the current delegate is kept. A provider whose getWebBridge
     * returns null clears the delegate, which puts the proxy back into no-op mode.
     */
    public void setDelegate(WebBridgeConfig.Options provider) {
        if (provider == null) return;
        this.delegate = provider.getWebBridge();
    }

    @Override
    public void reset() {
        WebBridge bridge = delegate;
        if (bridge == null) return;
        bridge.reset();
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        WebBridge bridge = delegate;
        if (bridge == null) return null;
        return bridge.interceptRequest(url);
    }

    @Override
    public void setOfflineMode(boolean isOffline) {
        WebBridge bridge = delegate;
        if (bridge == null) return;
        bridge.setOfflineMode(isOffline);
    }

    @Override
    public void saveToCache(String url, String content) {
        WebBridge bridge = delegate;
        if (bridge == null) return;
        bridge.saveToCache(url, content);
    }

    @Override
    public InputStream openStream(String url) {
        WebBridge bridge = delegate;
        if (bridge == null) return null;
        return bridge.openStream(url);
    }

    @Override
    public void postWithHeaders(String url, Map<String, String> headers, String body) {
        WebBridge bridge = delegate;
        if (bridge == null) return;
        bridge.postWithHeaders(url, headers, body);
    }
}
