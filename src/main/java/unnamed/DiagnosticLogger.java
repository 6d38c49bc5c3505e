/*
 * Registers a crash hook with CrashReporter that, while DebugFlags is enabled, writes each crash's
 * message, time and app version into its own timestamped text file. On API level Q and above the
 * text goes through MediaStoreHelper and the ContentResolver into a path under the Downloads
 * directory; below Q it is appended to a file under the external storage root. Both paths start
 * with AdConfig7.FOLDER_NAME. One shared instance comes from SingletonHolder, and no file is
 * written unless uploadReport has been called. Both write methods catch and discard their own
 * exceptions.
 */
package unnamed;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class DiagnosticLogger {

    /**
     * 1024 * 512 = 524288 bytes.
     */
    private static final int BUFFER_SIZE = 1024 * 512;

    /**
     * A null payload writes nothing. The writer is flushed but not closed, so the caller keeps
     * ownership of outputStream and closes it.
     */
    private void writeStream(OutputStream outputStream, String payload) throws IOException {
        if (payload == null) {
            return;
        }
        // The text placed between the date and the payload comes from a system property whose name
        // is a StringDecoder string; "\n" is used when that property is unset.
        String property = java.lang.System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (property == null) {
            property = "\n";
        }
        // The charset name is also a StringDecoder string; an unsupported name throws
        // UnsupportedEncodingException, which is an IOException the caller catches.
        OutputStreamWriter writer = new OutputStreamWriter(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new java.util.Date().toString());
        writer.write(property);
        writer.write(payload);
        writer.flush();
    }

    /**
     * Called only from the SDK_INT >= Q branch of the crash hook in uploadReport.
     */
    @androidx.annotation.RequiresApi(api = android.os.Build.VERSION_CODES.Q)
    private void writeToMediaStore(String payload) {
        String relativePath = android.os.Environment.DIRECTORY_DOWNLOADS + File.separator + AdConfig7.FOLDER_NAME + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Used as both name arguments of getOrInsertDownload; the embedded currentTimeMillis gives
        // each call its own entry unless two calls fall in the same millisecond.
        String folderName = StringDecoder.decode(new byte[]{}, new byte[]{})
                + java.lang.System.currentTimeMillis()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            android.net.Uri uri = MediaStoreHelper.getOrInsertDownload(folderName, folderName, relativePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null uri means no entry could be obtained, and the payload is dropped without any
            // error.
            if (uri != null) {
                android.content.ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                java.io.OutputStream stream = resolver.openOutputStream(uri);
                OutputStreamWriter writer = new OutputStreamWriter(new BufferedOutputStream(stream), StandardCharsets.UTF_8);
                try {
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write(new java.util.Date().toString());
                    writer.write("\n");
                    writer.write(payload);
                    writer.flush();
                } catch (IOException e) {
                } finally {
                    try {
                        // Closing the writer also closes the BufferedOutputStream and the resolver
                        // stream under it.
                        writer.close();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void writeToExternalFile(String payload) {
        try {
            // Builds the path from the external storage root, FOLDER_NAME, a subfolder string,
            // then a file name wrapped around the current millis.
            String path = android.os.Environment.getExternalStorageDirectory() + File.separator + AdConfig7.FOLDER_NAME + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + java.io.File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + java.lang.System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(path);
            // Creates the missing parent directories and the file, and opening with append true
            // keeps earlier text if the same millisecond name comes up twice.
            FileUtils.createOrExistsFile(file);
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            // replaceAll treats its first argument as a regular expression, and every match in the
            // payload becomes a newline before writing.
            writeStream(fileOutputStream, payload.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
        }
    }

    /**
     * Static entry points let the anonymous crash hook reach the private write methods through
     * DiagnosticLogger.this.
     */
    public static void writeScoped(DiagnosticLogger logger, String payload) {
        logger.writeToMediaStore(payload);
    }

    public static void writeLegacy(DiagnosticLogger logger, String payload) {
        logger.writeToExternalFile(payload);
    }

    public static DiagnosticLogger getInstance() {
        return SingletonHolder.getInstance();
    }

    public void uploadReport(String productId, String appKey, String channel) {
        CrashReporter.init(
                AppHelper.getApplication(),
                productId,
                DeviceInfo2.getComponentId(AppHelper.getApplication()),
                android.os.Build.MODEL,
                appKey,
                channel,
                DebugFlags.isEnabled(),
                new CrashReporter.CrashExtraProvider() {
                    @Override
                    public java.util.Map<String, String> getExtraInfo(int crashType, String crashMessage, String crashTime, String appVersion) {
                        // The debug check runs at crash time, not at registration, so changing the
                        // flag later changes whether files are written. Example text: message "E",
                        // time "T", version "1" gives "E\nT\n1\n".
                        if (DebugFlags.isEnabled()) {
                            String augmentedMessage = crashMessage + "\n" + crashTime + "\n" + appVersion + "\n";
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                writeScoped(DiagnosticLogger.this, augmentedMessage);
                            } else {
                                writeLegacy(DiagnosticLogger.this, augmentedMessage);
                            }
                        }
                        // Returns null whether or not a file was written, so the hook never
                        // supplies extra key-value pairs.
                        return null;
                    }
                }
        );
    }

    /**
     * The JVM creates instance when this holder class is first initialized, which happens on the
     * first getInstance call, so creation is lazy and happens once without locking.
     */
    public static class SingletonHolder {
        private static final DiagnosticLogger instance = new DiagnosticLogger();

        private SingletonHolder() {
        }

        public static DiagnosticLogger getInstance() {
            return instance;
        }
    }
}
