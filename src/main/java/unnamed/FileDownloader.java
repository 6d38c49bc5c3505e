/*
 * Downloads a file from a URL into a cache managed by StrategyCacheManager, reusing a cached copy
 * when one exists. fetchFile returns the cached path or starts one download per key, while
 * refreshFile forces a fresh download at most once per EXPIRE_MILLIS for each key. Both add the
 * key to the shared downloading set before calling downloadFile and remove it in their wrapping
 * callbacks, so either entry point skips a key that is already in flight. downloadFile sends the
 * request asynchronously through OkHttp and streams the body into the key's cache file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {
    /**
     * 5 * 60 * 1000 = 300000 milliseconds, the minimum gap between two refreshes of the same key.
     */
    public static final int EXPIRE_MILLIS = 5 * 60 * 1000;

    private final StrategyCacheManager storage;
    /**
     * Keys with a download in flight; synchronized because OkHttp callback threads remove entries
     * while callers add and test them.
     */
    private final Set<String> downloading;
    /**
     * Epoch milliseconds of the last refresh attempt for each key, recorded whether or not that
     * download later succeeds.
     */
    private final Map<String, Long> lastRequestTimes;

    public FileDownloader(StrategyCacheManager storage) {
        this.storage = storage;
        this.downloading = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }

    public void fetchFile(final String key, final String url,
                          final ResultCallback7<String> callback) {
        File file = storage.getExistingFile(key);
        // A cached file skips the network entirely and reports success with its absolute path.
        if (file != null) {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(file.getAbsolutePath());
            return;
        }
        // A second request for a key that is still downloading returns without calling its
        // callback, so only the first caller receives the result.
        if (downloading.contains(key)) {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        downloading.add(key);
        // The wrapper clears the in-flight mark before forwarding, on both success and failure, so
        // a later fetch of the same key can retry.
        downloadFile(key, url, new ResultCallback7<String>() {
            @Override
            public void onSuccess(String result) {
                downloading.remove(key);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(String reason) {
                downloading.remove(key);
                if (callback != null) {
                    callback.onError(reason);
                }
            }
        });
    }

    public void refreshFile(final String key, final String url) {
        if (downloading.contains(key)) {
            return;
        }
        Long lastRequestTime = lastRequestTimes.get(key);
        // A key that was never refreshed counts from 0 and always passes. Otherwise a call 4
        // minutes after the last one is skipped, while one exactly 300000 ms later passes because
        // the test is strict.
        if (System.currentTimeMillis() - (lastRequestTime != null ? lastRequestTime : 0) < EXPIRE_MILLIS) {
            return;
        }
        // The timestamp is stored before the download starts, so a failed refresh still blocks
        // another attempt for the full interval.
        lastRequestTimes.put(key, System.currentTimeMillis());
        Set<String> keys = downloading;
        keys.add(key);
        // Deleting the old copy keeps fetchFile from serving stale content; while the key is in
        // flight, fetchFile returns without a result instead.
        File file = storage.getExistingFile(key);
        if (file != null) {
            storage.deleteFile(file);
        }
        downloadFile(key, url, new ResultCallback7<String>() {
            @Override
            public void onSuccess(String result) {
                getDownloading(FileDownloader.this).remove(key);
            }

            @Override
            public void onFailure(String reason) {
                getDownloading(FileDownloader.this).remove(key);
            }
        });
    }

    /**
     * Used by both entry points; callback may be null. A transport error reports the exception
     * message. Otherwise the response body is written to the key's cache file and its absolute
     * path is reported.
     */
    private void downloadFile(final String key, final String url,
                              final ResultCallback7<String> callback) {
        Request request = new Request.Builder().url(url).build();
        ApiClient4.getHttpClient().newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response)
                            throws IOException {
                        File file = getStorage(FileDownloader.this).getCacheFile(key);
                        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());
                        String reason = null;
                        boolean success = true;
                        BufferedSink sink = null;
                        try {
                            sink = Okio.buffer(Okio.sink(file));
                            // writeAll drains the whole body source into the file.
                            sink.writeAll(response.body().source());
                            sink.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while writing turns the result into a failure that
                            // carries the exception message after a fixed prefix.
                            success = false;
                            reason = e.getMessage();
                        } finally {
                            if (sink != null) sink.close();
                        }
                        if (callback != null) {
                            if (success) callback.onSuccess(file.getAbsolutePath());
                            else callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                        }
                    }
                });
    }

    /**
     * Static accessors that the anonymous callbacks use to reach this instance's fields.
     */
    public static Set getDownloading(FileDownloader downloader) {
        return downloader.downloading;
    }

    public static StrategyCacheManager getStorage(FileDownloader downloader) {
        return downloader.storage;
    }
}
