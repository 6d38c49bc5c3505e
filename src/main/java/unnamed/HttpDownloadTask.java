/*
 * Streams an update's APK from a URL into a file over HttpURLConnection, with 10 s connect and 30
 * s read timeouts. It reports progress after each 8 KB chunk and reports completion at the end,
 * and the connection is disconnected whether the download succeeds or throws.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads the APK of an update over HTTP, telling its progress on the way. */
public class HttpDownloadTask extends DownloadTask {

    @Override
    public void download(String url, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            // A non-2xx answer throws before the file is opened, so the target file is left as it
            // was.
            if (code < 200 || code >= 300) {
                throw new IOException("The download failed with HTTP " + code + ": " + url);
            }
            long total = connection.getContentLength();
            long current = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    // The content length is -1 when the server sends none, so the total falls back
                    // to the bytes read so far; after 8192 bytes that reports 8192 of 8192.
                    notifyProgress(current, Math.max(total, current));
                }
            }
            // Runs only after try-with-resources has closed the output, so the file is complete
            // when listeners get it.
            notifyComplete(file);
        } finally {
            connection.disconnect();
        }
    }
}
