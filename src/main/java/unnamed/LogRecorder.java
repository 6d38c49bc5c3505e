/*
 * Appends text lines to a named file on an I/O thread via ThreadUtils.executeByIo, so write()
 * returns before the file is touched. The Application comes from ServiceRegistry's AppConfig2
 * provider, so that provider must be registered and initialized first; otherwise the line is not
 * written. Once the file exceeds MAX_FILE_SIZE it is deleted, and the new line starts a fresh
 * file. Each step measures its elapsed time and prints it only when it exceeds a fixed large
 * threshold.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogRecorder {
    private static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The limit is 268435456 bytes, which is 2^28 or 256 MiB.
     */
    private static final long MAX_FILE_SIZE = 268435456;

    private final String fileName;

    /**
     * A null or empty name falls back to a fixed default, so fileName is never empty.
     */
    public LogRecorder(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Static accessor for an instance's file name, used by the background task to build its path.
     */
    public static String getFileName(LogRecorder logRecorder) {
        long startTime = System.currentTimeMillis();

        String fileName = logRecorder.fileName;

        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1713753683931L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return fileName;
    }

    public void write(String log) {
        long startTime = System.currentTimeMillis();

        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long start = System.currentTimeMillis();

                // get() returns null when AppConfig2 was not initialized; this call then throws,
                // and the task ends in onFail without writing.
                Application app = ServiceRegistry.get(AppConfig2.class).getApplication();

                if (app == null) {
                    long end = System.currentTimeMillis() - start;

                    if (end > 1713753683931L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return null;
                }

                // The name comes from this instance, so recorders constructed with different names
                // write to separate files.
                File saveFile = new File(FileUtils3.getExternalFilesDirOrDefault(app, StringDecoder.decode(new byte[]{}, new byte[]{})), LogRecorder.getFileName(LogRecorder.this));
                long fileSize = FileUtils3.getFileSize(saveFile);

                // Once the file is over 256 MiB it is deleted, and the append below recreates it
                // holding only this line.
                if (saveFile.exists() && fileSize > MAX_FILE_SIZE) {
                    FileUtils3.deleteFile(saveFile.getPath());
                }

                // Each call adds one newline-terminated entry.
                FileIOUtils.writeFileFromString(saveFile, log + "\n", true);

                long end = System.currentTimeMillis() - start;

                if (end > 1713753683931L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }

            // These callbacks only run the timing check; success, cancel and failure leave no
            // other trace.
            @Override
            public void onSuccess(Object result) {
                long start = System.currentTimeMillis();

                long end = System.currentTimeMillis() - start;

                if (end > 1713753683931L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long start = System.currentTimeMillis();

                long end = System.currentTimeMillis() - start;

                if (end > 1713753683931L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable t) {
                long start = System.currentTimeMillis();

                long end = System.currentTimeMillis() - start;

                if (end > 1713753683931L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // This measures only the time to enqueue the task, not the write itself.
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1713753683931L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
