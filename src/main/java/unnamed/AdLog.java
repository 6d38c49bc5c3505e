/*
 * Static logging facade over android.util.Log that filters each message by level through one
 * shared control object before writing it. Each level method (verbose, debug, info, warn, error)
 * asks mControl.isAtLeast with its level constant, and only then builds a tag and hands the
 * message to the matching Log call. The Object overloads add the passed object's class name and
 * the calling method's name to the tag. The Throwable and plain overloads pass null, so their tag
 * holds only the leading text and the module tag. The only shared state is mControl, so calls need
 * no order.
 */
package unnamed;

import android.util.Log;

/**
 * <h3>AdLog</h3>
 *
 *logger
 */
public final class AdLog {

    public static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shared level control consulted by every filtered output method and by both enabled checks;
     * isLoggable and stackTraceToString do not use it.
     */
    private static RiskLevel mControl = new RiskLevel();

    /**
     * Reports the control's isDisabled result; isEnabled below reports isActive, so the two are
     * separate queries on the same object.
     */
    public static final boolean isLogEnabled() {
        return mControl.isDisabled();
    }

    /**
     * Builds the Log tag by concatenation. With a non-null object, stack frame 2 is the code that
     * called the public logging method, since frame 0 is buildTag and frame 1 the logging method.
     * Any exception, such as a stack too short to have frame 2, is caught, and the tag assembled
     * up to that point is returned.
     */
    private static final String buildTag(String modTag, Object object) {
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (object != null) {
                tag += object.getClass().getName();
                tag += StringDecoder.decode(new byte[]{}, new byte[]{});
                tag += new Exception().getStackTrace()[2].getMethodName();
                tag += StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // modTag is always appended last, so with a null object the result is only the leading
            // text followed by modTag.
            tag += modTag;
        } catch (Exception e) {
            // keep the tag built so far
        }
        return tag;
    }

    public static final String stackTraceToString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /**
     * These values equal the android.util.Log priority constants (VERBOSE 2 through ASSERT 7), so
     * they can be passed straight to println and isLoggable.
     */
    public final static int LEVEL_ASSERT = 7;

    public final static int LEVEL_ERROR = 6;

    public final static int LEVEL_WARN = 5;

    public final static int LEVEL_INFO = 4;

    public final static int LEVEL_DEBUG = 3;

    public final static int LEVEL_VERBOSE = 2;

    public static final boolean isEnabled() {
        return mControl.isActive();
    }

    public static final boolean isLoggable(String tag, int level) {
        return android.util.Log.isLoggable(tag, level);
    }

    public static final void debug(String tag, String msg, Throwable throwable) {
        if (mControl.isAtLeast(LEVEL_DEBUG))
            Log.d(buildTag(tag, null), msg, throwable);
    }

    /**
     * Filters by the caller's priority rather than a fixed level. Returns Log.println's result
     * when the message is written and -1 when the control suppresses it.
     */
    public static final int println(int priority, String tag, String msg) {
        if (mControl.isAtLeast(priority))
            return android.util.Log.println(priority, buildTag(tag, null), msg);
        return -1;
    }

    public static final void warn(String tag, String msg, Throwable throwable) {
        if (mControl.isAtLeast(LEVEL_WARN))
            Log.w(buildTag(tag, null), msg, throwable);
    }


    public static final void debug(String tag, String msg) {
        if (mControl.isAtLeast(LEVEL_DEBUG))
            Log.d(buildTag(tag, null), msg);
    }


    public static final void error(String tag, String msg, Object object) {
        if (mControl.isAtLeast(LEVEL_ERROR))
            Log.e(buildTag(tag, object), msg);
    }


    public static final void info(String tag, String msg, Object object) {
        if (mControl.isAtLeast(LEVEL_INFO))
            Log.i(buildTag(tag, object), msg);
    }


    public static final void error(String tag, String msg, Throwable throwable) {
        if (mControl.isAtLeast(LEVEL_ERROR))
            Log.e(buildTag(tag, null), msg, throwable);
    }

    public static final void warn(String tag, String msg, Object object) {
        if (mControl.isAtLeast(LEVEL_WARN))
            Log.w(buildTag(tag, object), msg);
    }


    public static final void info(String tag, String msg) {
        if (mControl.isAtLeast(LEVEL_INFO))
            Log.i(buildTag(tag, null), msg);
    }


    public static final void verbose(String tag, String msg, Object object) {
        if (mControl.isAtLeast(LEVEL_VERBOSE))
            Log.v(buildTag(tag, object), msg);
    }


    public static final void verbose(String tag, String msg) {
        if (mControl.isAtLeast(LEVEL_VERBOSE))
            Log.v(buildTag(tag, null), msg);
    }


    public static final void info(String tag, String msg, Throwable throwable) {
        if (mControl.isAtLeast(LEVEL_INFO))
            Log.i(buildTag(tag, null), msg, throwable);
    }

    public static final void error(String tag, String msg) {
        if (mControl.isAtLeast(LEVEL_ERROR))
            Log.e(buildTag(tag, null), msg);
    }

    public static final void debug(String tag, String msg, Object object) {
        if (mControl.isAtLeast(LEVEL_DEBUG))
            Log.d(buildTag(tag, object), msg);
    }


    public static final void verbose(String tag, String msg, Throwable throwable) {
        if (mControl.isAtLeast(LEVEL_VERBOSE))
            Log.v(buildTag(tag, null), msg, throwable);
    }


    public static final void warn(String tag, String msg) {
        if (mControl.isAtLeast(LEVEL_WARN))
            Log.w(buildTag(tag, null), msg);
    }
}
