/*
 * Answers WebView resource requests from local copies. openStream tries the app's assets first,
 * then a cache file named after the MD5 hex of the full url. interceptRequest wraps a hit in a
 * response typed by the url's file name. In offline mode it turns a miss into an empty 404;
 * otherwise it returns null, so the WebView fetches the resource itself. postWithHeaders fills the
 * cache asynchronously and reset empties it. The offline flag is volatile, so a change made by
 * setOfflineMode is seen by whichever thread serves requests.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Serves a WebView's H5 resources offline: a request is answered from the app's assets ({@link AssetLoader}) or
 * from the cache folder, where {@link #saveToCache} keeps a resource under its url. In offline mode a resource
 * that is in neither is answered "not found" instead of going to the network. {@link Options} makes one.
 */
public class WebBridgeConfig implements WebBridge {
    private final File cacheDir;
    private volatile boolean offline;

    /**
     * Instances come only from Options, which passes the application context, so the shared
     * AssetLoader is initialised with it rather than with an activity.
     */
    private WebBridgeConfig(Options options) {
        this.cacheDir = options.cacheDir;
        AssetLoader.getInstance().init(options.context);
    }

    public static class Options {
        private final Context context;
        private final File cacheDir;

        public Options(Context context) {
            this.context = context.getApplicationContext();
            // The cache folder is "web" under the app's cache dir. It is not created here;
            // saveToCache makes it on the first write.
            this.cacheDir = new File(this.context.getCacheDir(), "web");
        }

        public WebBridge getWebBridge() {
            return new WebBridgeConfig(this);
        }
    }

    @Override
    public File getCacheDir() {
        return cacheDir;
    }

    private File cacheFile(String url) {
        // The whole url, query included, is hashed. So page.js?v=1 and page.js?v=2 are separate
        // files, and a lookup must use exactly the url that was saved.
        return new File(cacheDir, EncryptUtils.encryptMD5ToString(url));
    }

    @Override
    public InputStream openStream(String url) {
        if (url == null) {
            return null;
        }
        InputStream asset = AssetLoader.getInstance().open(url);
        if (asset != null) {
            return asset;
        }
        try {
            return new FileInputStream(cacheFile(url));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        InputStream in = openStream(url);
        if (in != null) {
            // The query and fragment are cut off before guessing, so "app.js?v=2#x" is typed as
            // "app.js". A name with no known type falls back to text/html.
            String mime = URLConnection.guessContentTypeFromName(url.split("[?#]")[0]);
            return new WebResourceResponse(mime != null ? mime : "text/html", "UTF-8", in);
        }
        if (offline) {
            return new WebResourceResponse("text/plain", "UTF-8", 404, "Not Found", null,
                    new ByteArrayInputStream(new byte[0]));
        }
        return null;
    }

    @Override
    public WebResourceResponse interceptWebRequest(WebResourceRequest request) {
        // Only GET requests are served locally. Other methods return null and go to the network,
        // even in offline mode.
        if (!"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        return interceptRequest(request.getUrl().toString());
    }

    @Override
    public void saveToCache(String url, String content) {
        // Nothing is written if the url or content is null or the folder can't be made. A file
        // already saved for the url is overwritten.
        if (url == null || content == null || (!cacheDir.isDirectory() && !cacheDir.mkdirs())) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(cacheFile(url))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyPageFinished(WebView view, String url) {
        // resources are answered as the page asks for them: nothing is left to do when it has loaded
    }

    @Override
    public void clearResources() {
        // Does not touch the cache folder; it only asks the asset loader to preload.
        AssetLoader.getInstance().preload();
    }

    @Override
    public void reset() {
        // listFiles gives null when the folder doesn't exist yet. Only its direct files are
        // deleted, and failed deletes are ignored.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    @Override
    public void setOfflineMode(boolean offline) {
        this.offline = offline;
    }

    /** Posts the data and keeps the answer in the cache under the url. */
    @Override
    public void postWithHeaders(final String url, Map<String, String> headers, String data) {
        Request request = new Request.Builder().url(url)
                .headers(headers != null ? Headers.of(headers) : new Headers.Builder().build())
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data != null ? data : ""))
                .build();
        // Each call builds its own OkHttpClient. The answer is cached only on a 2xx status with a
        // body; failures are only printed, and nothing tells the caller.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response on every path, including when reading the
                // body throws.
                try (Response answer = response) {
                    if (answer.isSuccessful() && answer.body() != null) {
                        saveToCache(url, answer.body().string());
                    }
                }
            }
        });
    }

    @Override
    public void loadWithHeaders(WebView view, String url, Map<String, String> headers) {
        view.loadUrl(url, headers);
    }
}
