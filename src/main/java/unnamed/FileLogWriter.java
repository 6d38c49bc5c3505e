/*
 * Appends debug log lines to a file under the shared Downloads directory. All I/O runs on one
 * lazily created single-thread executor, so lines are written in submission order without blocking
 * the caller. log() does nothing unless DebugFlags reports debugging enabled. On Android Q and
 * later the file is reached through a MediaStore Uri and rewritten by copying its old content,
 * then appending the new line. On older versions the line is appended directly on external
 * storage, and the file is first deleted once it exceeds MAX_FILE_SIZE. The file name embeds the
 * class-initialization time, so each process run gets its own file.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileLogWriter {

    /**
     * This is the character-buffer length used to copy the old file content: 524288 chars per
     * read.
     */
    private static final int BUFFER_SIZE = 512 * 1024;
    /**
     * This is half of 2^30, giving 536870912 bytes (512 MiB); 1073741824 still fits in an int
     * before the division and widening.
     */
    public static final long MAX_FILE_SIZE = 1024 * 1024 * 1024 / 2;
    private final static String logDirectory = Environment.DIRECTORY_DOWNLOADS + File.separator + AdConfig7.configKey41 + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});

    private static ExecutorService executor;

    @NonNull
    private static String formatNow() {
        long now = System.currentTimeMillis();
        // a timestamp shorter than 13 digits is taken as seconds
        if (String.valueOf(now).length() < 13) {
            now *= 1000;
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(new Date(now));
    }

    public static void log(String tag, String s) {
        if (!DebugFlags.isEnabled()) {
            return;
        }
        // The caller's tag becomes writeLog's action and s becomes the message, with a fixed
        // string as the first field.
        writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, s);
    }

    /**
     * Returns -1 for a missing path or a directory, so the size check treats those as under the
     * limit.
     */
    private static long getFileSize(File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }

    private static void writeLog(String tag, String action, String message) {
        // The executor is created on the first write and reused for every later one.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Finds or creates the Downloads entry; a null Uri means it could not be obtained,
                // and the line is dropped.
                Uri uri = MediaStoreHelper.getOrInsertDownload(fileName, fileName, logDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (uri == null) {
                    return;
                }

                InputStreamReader oldReader = null;
                OutputStreamWriter writer = null;
                ContentResolver resolver = AppHelper.getApplication().getContentResolver();

                try {
                    InputStream oldStream = resolver.openInputStream(uri);

                    // available() serves as the size estimate. At or above MAX_FILE_SIZE no reader
                    // is kept, so the old content is not copied back and only the new line is
                    // written.
                    if (oldStream != null && oldStream.available() < MAX_FILE_SIZE) {
                        oldReader = new InputStreamReader(oldStream, StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The old content is copied into this writer before the new line, which keeps
                    // earlier entries ahead of it.
                    OutputStream stream = resolver.openOutputStream(uri);
                    BufferedOutputStream bufferedInputStream = new BufferedOutputStream(stream);
                    writer = new OutputStreamWriter(bufferedInputStream, StandardCharsets.UTF_8);
                } catch (Exception e) {
                    // ignore
                }

                // If the output stream could not be opened, the line is dropped.
                if (writer == null) {
                    return;
                }

                // The format receives four arguments in order: timestamp, tag, action and message.
                String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatNow(), tag, action, message);

                try {
                    char[] chars = new char[BUFFER_SIZE];
                    int len;

                    if (oldReader != null) {
                        while ((len = oldReader.read(chars)) != -1) {
                            writer.write(chars, 0, len);
                        }
                    }

                    writer.write(msg);
                } catch (IOException e) {
                    // ignore
                } finally {
                    // Closing the writer flushes the buffered stream, so the data reaches the Uri
                    // only at this point.
                    try {
                        writer.close();
                    } catch (IOException e) {
                        // ignore
                    }

                    if (oldReader != null) {
                        try {
                            oldReader.close();
                        } catch (IOException e) {
                            // ignore
                        }
                    }
                }
            } else {
                File saveFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + AdConfig7.configKey41 + File.separator + fileName);

                // An oversized file is deleted before appending, so this write starts a new file
                // with the same name.
                if (saveFile.exists() && getFileSize(saveFile) > MAX_FILE_SIZE) {
                    FileUtils.delete(saveFile);
                }

                // The final true makes the call append rather than overwrite.
                FileIOUtils.writeFileFromString(saveFile, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatNow(), tag, action, message),
                        true);
            }


        });
    }
}
