/*
 * Static helpers that turn numbers into text and run two small checks on arrays and strings.
 * formatSize scales a quantity by successive factors of 1024, and the other formatters and the
 * rounding helper each make a single conversion. Every format pattern and unit suffix comes from
 * StringDecoder.decode. No state is shared between the methods.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils2 {

    /**
     * Going through Double.toString rounds the shortest decimal form rather than the exact binary
     * value, so 2.25 becomes "2.25" and rounds half-up to 2.3.
     */
    public static double roundToOneDecimal(double value) {
        return new BigDecimal(Double.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Divides by 1024 up to four times and returns the first quotient whose next division would
     * fall below 1; e.g. 1536 gives d_kb 1.5, then d_mb about 0.0015 < 1, so with scale 2 it
     * returns "1.50" plus the suffix.
     */
    public static String formatSize(double value,int scale) {
        double d_kb = value / 1024d;
        if (d_kb < 1) {
            // Below 1024 the raw double is concatenated without applying scale, so 512 yields
            // "512.0" followed by the suffix; negative input always lands here.
            return value + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            double d_mb = d_kb / 1024d;
            if (d_mb < 1) {
                return new BigDecimal(Double.toString(d_kb)).setScale(scale, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                double d_g = d_mb / 1024d;
                if (d_g < 1) {
                    return new BigDecimal(Double.toString(d_mb)).setScale(scale, BigDecimal.ROUND_HALF_UP)
                            .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    double d_t = d_g / 1024d;
                    if (d_t < 1) {
                        return new BigDecimal(Double.toString(d_g)).setScale(scale, BigDecimal.ROUND_HALF_UP)
                                .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        // The fourth unit has no upper bound, so any value of 1024^4 or more is
                        // expressed in it however large.
                        return new BigDecimal(Double.toString(d_t)).setScale(scale, BigDecimal.ROUND_HALF_UP)
                                .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        }
    }
    public static String formatDecimal(double value) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static int findMax(int[] a) {
        // Seeding with a[0] rather than zero keeps all-negative arrays correct, but an empty array
        // throws ArrayIndexOutOfBoundsException here.
        int max = a[0];
        for (int n: a) {
            if (n > max) {
                max = n;
            }
        }
        return max;
    }
    public static boolean isNumeric(String s) {
        // An empty string returns true because the loop never runs; signs, spaces and decimal
        // points make it false, while Character.isDigit also accepts non-ASCII Unicode digits.
        if (s == null) return false;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) return false;
        }
        return true;
    }

    public static String formatGrouped(double tokens) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tokens);
    }

    public static String formatPlain(double tokens) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tokens);

    }
}
