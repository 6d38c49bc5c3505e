package unnamed;

import android.text.TextUtils;

import com.android.volley.toolbox.HurlStack;

/**
 * The HTTP stack of the SDK's request queue (VolleyManager): Volley's HttpURLConnection stack. A request
 * URL without a scheme is taken relative to the server URL of the SDK's settings
 * ({@link AppInitializer#getServerUrl()}); the OkHttp clients (OkHttpStack, HttpJsonClient) take theirs the same way.
 */
public class HttpStackImpl3 extends HurlStack {

    public HttpStackImpl3() {
        super(HttpStackImpl3::resolveUrl);
    }

    static String resolveUrl(String url) {
        String server = AppInitializer.getServerUrl();
        if (url == null || url.contains("://") || TextUtils.isEmpty(server)) {
            return url;
        }
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        return url.startsWith("/") ? base + url : base + "/" + url;
    }
}
