/*
 * Static wrapper around android.util.Log that gates each message on a global switch and a per-tag
 * filter, prefixes tags, and splits long texts into 4000-character pieces. The level methods ask
 * isTagLoggable first, then resolve the tag through addTagPrefix, drop null text, and only then
 * write; logInfoWithFile and logErrorWithFile can also pass a CRLF-terminated line to FileUtils3
 * for the log directory. The only shared state is the static loggable flag, which starts false, so
 * nothing is written until setLoggable(true) is called. The short methods at the end forward to
 * these same paths under other names.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * All members are static; the class keeps no per-instance state, so every caller shares the one
 * switch.
 */
public class LogHelper {

    /**
     * Loop bound for the split loops. Because they test chunk <= MAX_CHUNKS, logDebug, logVerbose
     * and logInfoWithFile emit at most 5 full pieces before the remainder, and logDebugLong,
     * testing against MAX_CHUNKS * 2, emits at most 9.
     */
    public static final int MAX_CHUNKS = 4;
    /**
     * Piece size for the split loops; a text of exactly 4000 characters is not split, since every
     * check uses a strict greater-than.
     */
    public static final int MAX_LOG_LENGTH = 4000;

    /**
     * Compared against in addTagPrefix: a tag that already starts with this value is returned
     * unchanged instead of having a prefix added.
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Global switch read by isTagLoggable and getLoggable; while it is false every logging method
     * returns without writing anything.
     */
    private static boolean loggable = false;

    // -- Wrapped Log method --

    /**
     * Logs a debug if tag is not filtered out.
     */
    public static void logDebug(final String tag, final String text) {
        long a = System.currentTimeMillis();
        if (!isTagLoggable(tag)) {
            long b = System.currentTimeMillis() - a;
            if (b > 1713753683930L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String realTag = addTagPrefix(tag);

        // A null text is dropped silently rather than passed to Log.d, after the tag has already
        // been resolved.
        if (text == null) {
            long b = System.currentTimeMillis() - a;
            if (b > 1713753683930L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String separateText = text;
        // Worked example: a 9,000-character text logs characters 0-3999 and 4000-7999 as two
        // pieces, then the last 1,000 in the final call. A 25,000-character text reaches the chunk
        // cap after five pieces (20,000 characters), and the remaining 5,000 go out in one final
        // call longer than MAX_LOG_LENGTH.
        if (text.length() > MAX_LOG_LENGTH) {
            int chunk = 0;
            while (separateText.length() > MAX_LOG_LENGTH && chunk <= MAX_CHUNKS) {
                Log.d(realTag, separateText.substring(0, MAX_LOG_LENGTH));
                separateText = separateText.substring(MAX_LOG_LENGTH);
                chunk++;
            }

        }

        // Only the part not yet logged in chunks
        Log.d(realTag, separateText);
        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a debug with throwable if tag is not filtered out.
     */
    public static void logDebugWithThrowable(final String tag, final String text, final Throwable t) {
        long a = System.currentTimeMillis();

        if (!isTagLoggable(tag)) {
            long b = System.currentTimeMillis() - a;
            if (b > 1713753683930L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String realTag = addTagPrefix(tag);

        if (text == null) {
            long b = System.currentTimeMillis() - a;
            if (b > 1713753683930L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Not split, unlike logDebug; the whole text and the throwable go to Log.d in a single
        // call.
        Log.d(realTag, text, t);
        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a debug for longer texts greater than the MAX_LOG_LENGTH
     */
    public static void logDebugLong(final String tag, final String text) {
        long a = System.currentTimeMillis();
        if (!isTagLoggable(tag)) {
            long b = System.currentTimeMillis() - a;
            if (b > 1713753683930L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String realTag = addTagPrefix(tag);

        if (text == null) {
            long b = System.currentTimeMillis() - a;
            if (b > 1713753683930L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String separateText = text;
        if (text.length() > MAX_LOG_LENGTH) {
            int chunk = 0;
            // The cap is MAX_CHUNKS * 2, so up to nine pieces (36,000 characters) precede the
            // remainder; a 40,000-character text ends with one 4,000-character call after those
            // nine.
            while (separateText.length() > MAX_LOG_LENGTH && chunk <= MAX_CHUNKS * 2) {
                Log.d(realTag, separateText.substring(0, MAX_LOG_LENGTH));
                separateText = separateText.substring(MAX_LOG_LENGTH);
                chunk++;
            }

        }

        Log.d(realTag, separateText);
        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new LogRecorder on every call and hands it the tag as given, null included.
     */
    public static LogRecorder forTag(@Nullable final String tag) {
        long a = System.currentTimeMillis();
        LogRecorder logRecorder = new LogRecorder(tag);
        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logRecorder;
    }

    /**
     * tr.getMessage is called only once the tag passes, so a null tr throws NullPointerException
     * only while logging is on. A throwable without a message gets printStackTrace instead of Log;
     * otherwise only the message goes through logErrorNoFile, which repeats the tag check, and the
     * stack trace is not logged.
     */
    public static void logException(final String tag, final Throwable tr) {
        long a = System.currentTimeMillis();
        if (isTagLoggable(tag)) {
            final String msg = tr.getMessage();
            if (msg == null) {
                tr.printStackTrace();
            } else {
                logErrorNoFile(tag, msg);
            }
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Info output without the file write; logInfoBlock calls this for each of its five lines.
     */
    public static void logInfo(final String tag, final String msg) {
        long a = System.currentTimeMillis();
        logInfoWithFile(tag, msg, false);
        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same split as logDebug but at info level. With toFile set, one line is built from two
     * decoded strings around the prefixed tag, followed by separateText, the part sent in the last
     * Log.i call, and CRLF.
     */
    public static void logInfoWithFile(final String tag, final String msg, final boolean toFile) {
        long a = System.currentTimeMillis();
        if (isTagLoggable(tag)) {
            final String realTag = addTagPrefix(tag);

            if (msg == null) {
                long b = System.currentTimeMillis() - a;
                if (b > 1713753683930L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            int chunk = 0;

            String separateText = msg;
            if (msg.length() > MAX_LOG_LENGTH) {
                while (separateText.length() > MAX_LOG_LENGTH && chunk <= MAX_CHUNKS) {
                    Log.i(realTag, separateText.substring(0, MAX_LOG_LENGTH));
                    separateText = separateText.substring(MAX_LOG_LENGTH);
                    chunk++;
                }

            }
            Log.i(realTag, separateText);

            if (toFile) {
                FileUtils3.writeTextToFileAsync(DownloadPaths.DownloadDirectory.logDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + realTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + separateText + '\r' + '\n');
            }

        }

        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the info path, the message is not split: Log.e receives it whole, and the file line
     * carries the full msg.
     */
    public static void logErrorWithFile(final String tag, final String msg, final boolean toFile) {
        long a = System.currentTimeMillis();
        if (isTagLoggable(tag)) {
            final String realTag = addTagPrefix(tag);

            if (msg == null) {
                long b = System.currentTimeMillis() - a;
                if (b > 1713753683930L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Log.e(realTag, msg);
            if (toFile)
                FileUtils3.writeTextToFileAsync(DownloadPaths.DownloadDirectory.logDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + realTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + '\r' + '\n');
        }

        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates with toFile false, so error, logError(String, String) and the message path of
     * logException write only through Log.e.
     */
    public static void logErrorNoFile(final String tag, final String msg) {
        long a = System.currentTimeMillis();
        logErrorWithFile(tag, msg, false);
        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a verbose message if tag is not filtered out.
     */
    public static void logVerbose(final String tag, final String text) {
        long a = System.currentTimeMillis();
        if (!isTagLoggable(tag)) {
            long b = System.currentTimeMillis() - a;
            if (b > 1713753683930L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String realTag = addTagPrefix(tag);

        if (text == null) {
            long b = System.currentTimeMillis() - a;
            if (b > 1713753683930L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String separateText = text;
        if (text.length() > MAX_LOG_LENGTH) {
            int chunk = 0;
            // Verbose counterpart of the logDebug loop, with the same cap of five pieces before
            // the remainder.
            while (separateText.length() > MAX_LOG_LENGTH && chunk <= MAX_CHUNKS) {
                Log.v(realTag, separateText.substring(0, MAX_LOG_LENGTH));
                separateText = separateText.substring(MAX_LOG_LENGTH);
                chunk++;
            }

        }

        Log.v(realTag, separateText);
        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the message as a warning, surrounded by extra lines so it stands out from the rest.
     */
    public static void logWarnBlock(final String tag, final String msg) {
        long a = System.currentTimeMillis();
        // Each of the five logWarn calls repeats the tag check and prefixing on its own. logWarn
        // does not split, so a long msg reaches Log.w whole.
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null msg is still logged here, because string concatenation turns it into the text
        // "null", which passes logWarn's null check.
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the message as info, surrounded by extra lines so it stands out from the rest.
     */
    public static void logInfoBlock(final String tag, final String msg) {
        long a = System.currentTimeMillis();
        // Goes through logInfo, so unlike logWarnBlock each of these lines is split at 4000
        // characters and never written to file.
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // -- Wrapped Log method --
    public static void logWarn(final String tag, final String text) {
        long a = System.currentTimeMillis();
        if (!isTagLoggable(tag)) {
            long b = System.currentTimeMillis() - a;
            if (b > 1713753683930L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String realTag = addTagPrefix(tag);

        if (text == null) {
            long b = System.currentTimeMillis() - a;
            if (b > 1713753683930L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Logged whole, with no length split, whatever the text length.
        Log.w(realTag, text);
        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the global switch is on and LogFilter.getInstance().isLoggable(tag)
     * returns false, because the filter's answer is negated. With the switch off, the filter is
     * never consulted.
     */
    private static boolean isTagLoggable(final String tag) {
        long a = System.currentTimeMillis();
        if (!loggable) {
            long b = System.currentTimeMillis() - a;
            if (b > 1713753683930L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = !LogFilter.getInstance().isLoggable(tag);
        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String addTagPrefix(final String tag) {
        long a = System.currentTimeMillis();
        // TextUtils.isEmpty covers both null and "", so such tags get a fixed decoded tag instead
        // of a prefixed one. The tagless aliases debug(String), verbose(String) and info(String)
        // end up here, provided the filter lets a null tag through.
        if (TextUtils.isEmpty(tag)) {
            String s = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long b = System.currentTimeMillis() - a;
            if (b > 1713753683930L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
        if (tag.startsWith(TAG_PREFIX)) {
            long b = System.currentTimeMillis() - a;
            if (b > 1713753683930L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        }
        // Any other tag gets a decoded string prepended; the result is built anew on each call.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Changes the shared switch for all callers at once. It takes effect on the next logging call,
     * since each call reads loggable again.
     */
    public static void setLoggable(final boolean state) {
        long a = System.currentTimeMillis();
        loggable = state;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean getLoggable() {
        long a = System.currentTimeMillis();
        boolean rb = loggable;
        long b = System.currentTimeMillis() - a;
        if (b > 1713753683930L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rb;
    }

    // -- the same calls under the names that other callers use --

    public static void log(final String tag, final String text) {
        logDebug(tag, text);
    }

    public static void debug(final String tag, final String text) {
        logDebug(tag, text);
    }

    /**
     * Passes a null tag, which addTagPrefix replaces with its fixed tag once the tag check has
     * passed.
     */
    public static void debug(final String text) {
        logDebug(null, text);
    }

    public static void verbose(final String text) {
        logVerbose(null, text);
    }

    public static void info(final String tag, final String msg) {
        logInfo(tag, msg);
    }

    public static void info(final String msg) {
        logInfo(null, msg);
    }

    public static void error(final String tag, final String msg) {
        logErrorNoFile(tag, msg);
    }

    public static void logError(final String tag, final String msg) {
        logErrorNoFile(tag, msg);
    }

    /**
     * Overload chosen by argument type: a Throwable routes to logException, while a String routes
     * to logErrorNoFile.
     */
    public static void logError(final String tag, final Throwable tr) {
        logException(tag, tr);
    }

    /**
     * isLogEnabled and isLoggable report only the global switch, not the per-tag filter, so a true
     * result does not mean a given tag will be written.
     */
    public static boolean isLogEnabled() {
        return getLoggable();
    }

    public static boolean isLoggable() {
        return getLoggable();
    }
}
