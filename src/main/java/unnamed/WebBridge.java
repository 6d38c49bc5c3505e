/*
 * Contract for a web-content helper: intercepting WebView requests by URL or request, key-based
 * caching, streams, header-carrying loads and posts, offline mode, page-finished notice, clearing
 * and reset.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebBridge {
    File getCacheDir();
    WebResourceResponse interceptRequest(String url);
    void saveToCache(String key, String content);
    void notifyPageFinished(WebView view, String url);
    WebResourceResponse interceptWebRequest(WebResourceRequest request);
    void clearResources();

    void reset();
    void setOfflineMode(boolean offline);
    void postWithHeaders(String url, Map<String, String> headers, String data);
    void loadWithHeaders(WebView view, String url, Map<String, String> headers);

    InputStream openStream(String url);

}
