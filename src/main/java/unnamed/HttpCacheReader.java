/*
 * Opens the cached body for a URL by hashing it to a file name and reading two files in the given
 * directory, a .0 header file and a .1 body file. If a header line mentions gzip encoding, the
 * body comes back as a decompressing stream; otherwise it is the raw file stream.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

/**
 * http 缓存读取工具类
 */
public class HttpCacheReader {

    private static final int PLAIN = 0;
    private static final int GZIP = 1;

    public static InputStream openCacheBody(File directory, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Example: any URL maps to the 32-character lowercase MD5 hex of its UTF-8 bytes, so names
        // have a fixed length.
        String fileName = ByteString.encodeUtf8(url.toString()).md5().hex();
        int encode = PLAIN;
        File cache = new File(directory.getAbsolutePath(), fileName + ".0");
        File body = new File(directory.getAbsolutePath(), fileName + ".1");
        // Both files must exist, so a missing header or body file gives null, not a partial
        // result.
        if (!cache.exists() || !body.exists()) {
            return null;
        }
        try {
            BufferedReader bufReader = new BufferedReader(new FileReader(cache), 1024);
            String line;
            while ((line = bufReader.readLine()) != null) {
                // The match is case-sensitive, and scanning stops at the first line that contains
                // both words.
                if (line.contains("Content-Encoding") && line.contains("gzip")) {
                    encode = GZIP;
                    break;
                }
            }
            bufReader.close();
            InputStream in = new FileInputStream(body);
            if (encode == GZIP) {
                // The plain stream is closed and replaced by a gzip source over the same file; the
                // caller owns and must close the returned stream.
                in.close();
                Source source = Okio.source(body);
                in = Okio.buffer(new GzipSource(source)).inputStream();
            }
            return in;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
