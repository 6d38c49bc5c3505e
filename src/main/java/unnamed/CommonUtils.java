/*
 * Static helpers for null-safe equality and emptiness checks, number formatting with the Chinese
 * locale, decimal digit counting, quiet closing of streams, and clamping to a range. formatCount
 * relies on countDigits to decide when a count is too wide to print as it is.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {
    public static boolean objectsEqual(Object a, Object b) {
        // True when both are the same reference, including both null; otherwise equals is called
        // only if a is non-null, so a null a with a non-null b gives false.
        return a == b || (a != null && a.equals(b));
    }

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String formatDecimal(double num) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), num);
    }

    public static String formatCount(int count, int maxWidth) {
        // A count whose digit count fits in maxWidth is printed in full: count 123 with maxWidth 3
        // gives "123". Zero and negatives count as 0 digits, so they print in full unless maxWidth
        // is negative.
        if (!(countDigits(count) > maxWidth)) {
            return String.valueOf(count);
        }
        StringBuilder sb = new StringBuilder();
        // Otherwise the result is maxWidth copies of one decoded string followed by another; for
        // count 1234 and maxWidth 3 the loop runs three times.
        for (int i = 1; i <= maxWidth; i++) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // An IOException from close is printed and swallowed; unchecked exceptions still
                // propagate.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as countDigits, applied to long values.
     */
    public static int countLongDigits(long num) {
        if (num <= 0) {
            return 0;
        } else {
            return (int) (Math.log10((double) num) + 1);
        }
    }

    public static int countDigits(int num) {
        if (num <= 0) {
            return 0;
        } else {
            // Truncating log10 plus one gives the decimal digit count: 999 gives 2.9996 + 1, so 3,
            // and 1000 gives 3 + 1, so 4; non-positive inputs return 0.
            return (int) (Math.log10((double) num) + 1);
        }
    }

    public static String formatFloat(float value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Returns min below the range and max above it; if min exceeds max, a value below min still
     * yields min, and NaN fails both comparisons and is returned unchanged.
     */
    public static float clampFloat(float num, float min, float max) {
        if (num < min) {
            return min;
        } else if (num > max) {
            return max;
        } else {
            return num;
        }
    }

    public static int clampInt(int num, int min, int max) {
        if (num < min) {
            return min;
        } else if (num > max) {
            return max;
        } else {
            return num;
        }
    }
}
