/*
 * Runs one update check, as a Runnable on whatever thread runs it. run() sends the builder's
 * request through check(), hands the body to the builder's parser, then asks the builder's version
 * filter whether the parsed info is an update to offer. Each outcome is posted to the main thread
 * as callback.onUpdate, callback.onFinish or callback.onError. setBuilder and setCallback must
 * both be called before run, because run reads both fields without checking for null.
 */
package unnamed;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The update check of a builder: asks the server (the builder's params) for the latest version, parses the
 * answer (the builder's callback holder), and tells the callback on the main thread whether it is an update
 * to offer (its cache policy).
 */
public class Task implements Runnable {
    protected TaskBuilder builder;
    protected SafeAdCallback callback;

    public final void setBuilder(TaskBuilder builder) {
        this.builder = builder;
    }

    public final void setCallback(SafeAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String response = check(builder.getParams());
            final UpdateInfo info = builder.getCallbackHolder().fetchAd(response);
            if (info == null) {
                // A null parse counts as a failure: it reaches onError with the raw body in the
                // message.
                throw new IllegalArgumentException("The update answer was parsed to null: " + response);
            }
            // The filter runs on the worker thread; only its boolean is carried to the main
            // thread.
            final boolean offered = builder.getCachePolicy().accept(info);
            MainHandlerUtils.getMainHandler().post(() -> {
                if (offered) {
                    callback.onUpdate(info);
                } else {
                    callback.onFinish();
                }
            });
        } catch (final Throwable t) {
            MainHandlerUtils.getMainHandler().post(() -> callback.onError(t));
        }
    }

    /** Sends the request and returns the body of the answer. */
    protected String check(HttpRequestBuilder params) throws Exception {
        // The method decides where the params go. GET appends them to the URL query; any other
        // method writes them as the body. For example, with params {a: "x y"} and the URL
        // .../check?v=1, the request goes to .../check?v=1&a=x%20y.
        boolean get = "GET".equalsIgnoreCase(params.getMethod());
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
        }
        String url = params.getUrl();
        if (get && query.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(params.getMethod());
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (!get) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Any status outside 200-299 throws before the body is read, so run() reports it
            // through onError.
            if (code < 200 || code >= 300) {
                throw new java.io.IOException("The update check failed with HTTP " + code + ": " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                // The chunks are gathered first and decoded once, so a multi-byte UTF-8 character
                // split across two reads stays intact.
                return body.toString("UTF-8");
            }
        } finally {
            // In finally, so the connection is released on every path, including the status error
            // thrown above.
            connection.disconnect();
        }
    }
}
