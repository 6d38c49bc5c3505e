/*
 * Writes request and response text to dated log files on external storage when debug flags are on.
 * The report methods drop requests whose tag, cut out of the URL, is in the ignored set, then
 * format the content and hand it to writeLog or writeLine. Both run writeAsync, which builds a
 * file name from the mode and URL and writes on a background thread. prepareDirectory prunes older
 * dated folders before returning the folder for the current day.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ApiLogger {

    /**
     * Lowest response code that is written to the log.
     */
    public static final int SHOW_THRESHOLD = 500;

    /**
     * Tags whose requests are never reported; filled once in the static block below.
     */
    private final static Set<String> ignoredKeys = new HashSet<>();

    static {
        ignoredKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static class SingletonHolder {
        /**
         * Holder-class idiom: the instance is created when the holder class is initialized, which
         * happens once, so all callers get the same instance.
         */
        private static final ApiLogger INSTANCE = new ApiLogger();

        private SingletonHolder() {
        }

        public static ApiLogger getInstance() {
            return INSTANCE;
        }
    }

    private ApiLogger() {
    }

    public static ApiLogger getInstance() {
        return SingletonHolder.getInstance();
    }

    private String sanitizeName(String name) {
        // Replaces every match of the decoded pattern in the file name; replaceAll treats its
        // first argument as a regular expression.
        return name.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private String extractTag(String url) {
        int startIndex = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex != -1 && url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            // The tag starts six characters after the first marker and ends at the second marker;
            // if either marker is absent the result is null.
            return url.substring(startIndex + 6, url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    public void reportLargeValue(String url, String requestData, JSONObject result) {
        String method = extractTag(url);
        if (ignoredKeys.contains(method)) return;
        // optInt yields 0 when the field is missing or not numeric, so such results fall below the
        // threshold and are never written.
        int code = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (code >= SHOW_THRESHOLD && DebugFlags.isEnabled()) {
            String content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestData, code);
            writeLine(url, content);
        }
    }

    public void reportJson(String url, String requestData, JSONObject json) {
        String method = extractTag(url);
        if (ignoredKeys.contains(method)) return;
        if (DebugFlags.isEnabled()) {
            String content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestData, json.toString());
            writeLog(url, content);
        }
    }

    public void writeLog(String url, String content) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), url, content);
    }

    public void writeLine(String url, String content) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), url, content);
    }

    private String appendExtracted(String mode, String url) {
        int startIndex = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String extracted = startIndex != -1
                && url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1
                ? url.substring(startIndex + 5, url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}))) : url;
        return mode + StringDecoder.decode(new byte[]{}, new byte[]{}) + extracted;
    }

    private void writeAsync(String mode, String url, String content) {
        // A new executor is created per call, so the caller returns before the file is written and
        // writes from separate calls can run concurrently.
        ExecutorService executor = Executors.newCachedThreadPool();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String extracted = appendExtracted(mode, url);
                // The folder date comes from server time, while the time in the file name uses the
                // device clock.
                Date date = new Date(ServerTime2.getServerTime());
                String dayFile = DateFormatter.formatWithStyle(date, DateStyle.YYYY_MM_DD);
                String path = prepareDirectory(dayFile);
                // No file is written when the log root cannot be listed.
                if (path == null) {
                    return;
                }
                String timeString = DateFormatter.formatWithStyle(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE);
                String name = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), extracted, timeString);
                String file = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), path, sanitizeName(name));
                FileIo.writeText(file, content, false);
            }
        });
    }

    private String prepareDirectory(String name) {
        String dayFile = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File file = new File(dayFile);
        if (!file.exists()) {
            file.mkdirs();
        }

        File[] files = file.listFiles();
        if (files == null) {
            return null;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // Compares by sign instead of casting the long difference to int, which could
                // overflow and flip the order; the sort is oldest first.
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0)
                    return 1;
                else if (diff == 0)
                    return 0;
                else
                    return -1;
            }
        });

        // Keep only the newest entries, oldest ones are removed
        int count = files.length;
        final int MAX_KEEP = 3;
        if (count > MAX_KEEP) {
            // Deletes the oldest entries before today's folder is made, so up to four can exist
            // afterwards; with five entries, indices 0 and 1 are removed.
            int endIndex = count - MAX_KEEP;
            for (int index = 0; index < endIndex; index++) {
                FileIo.deleteRecursively(files[index].getAbsolutePath());
            }
        }
        String path = dayFile + StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
        File today = new File(path);
        if (!today.exists()) {
            // Every branch returns the same absolute path; a failed mkdirs does not change the
            // result.
            if (today.mkdirs()) {
                return today.getAbsolutePath();
            } else {
                return today.getAbsolutePath();
            }
        } else {
            return today.getAbsolutePath();
        }
    }
}
