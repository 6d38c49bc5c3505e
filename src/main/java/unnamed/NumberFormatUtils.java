/*
 * Static helpers that round doubles, scale a byte count into larger units by repeated division by
 * 1024, format doubles through String.format with decoded patterns, find the largest int in an
 * array and test whether a string is made only of digit characters. Rounding builds a BigDecimal
 * from Double.toString, so the shortest decimal text of the double is rounded half-up, not its
 * exact binary value. The methods keep no state and do not call one another; each one only reads
 * wall-clock times around its work and prints when the elapsed value exceeds a fixed constant.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberFormatUtils {
    /**
     * Going through Double.toString matters: 0.15 is stored as 0.14999999999999999444..., so new
     * BigDecimal(0.15) would round to 0.1, while the string "0.15" rounds half-up to 0.2. HALF_UP
     * rounds away from zero, so -0.15 gives -0.2. NaN or an infinity yields a text BigDecimal
     * cannot parse and throws NumberFormatException.
     */
    public static double roundToOneDecimal(double value) {
        long startTime = System.currentTimeMillis();
        double result = new BigDecimal(Double.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684309L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Divides by 1024 step by step and returns the first level whose next quotient is below 1,
     * rounded to scale places with HALF_UP and followed by a decoded suffix. For example, 1536
     * bytes gives 1.5 kilo, and 1.5 / 1024 is below 1, so with scale 2 the result is "1.50" plus
     * the suffix.
     */
    public static String formatBytes(double bytes, int scale) {
        long startTime = System.currentTimeMillis();
         double kiloBytes = bytes / 1024;
        // Anything below 1024, including zero and every negative value, is returned as the raw
        // double text with no rounding, so 512 gives "512.0" plus the suffix and scale is ignored.
        if (kiloBytes < 1) {
             String str = bytes + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753684309L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }

         double megaBytes = kiloBytes / 1024;
        if (megaBytes < 1) {
             // toPlainString keeps the trailing zeros that setScale adds and never switches to
             // exponent notation.
             String str = new BigDecimal(Double.toString(kiloBytes))
                    .setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753684309L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }

         double gigaBytes = megaBytes / 1024;
        if (gigaBytes < 1) {
             String str = new BigDecimal(Double.toString(megaBytes))
                    .setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753684309L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }

         double teraBytes = gigaBytes / 1024;
        if (teraBytes < 1) {
             String str = new BigDecimal(Double.toString(gigaBytes))
                    .setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753684309L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }

         // There is no unit above this one, so values of 1024^4 or more stay here: 1024^5 bytes
         // gives "1024" with scale zeros after it.
         String str = new BigDecimal(Double.toString(teraBytes))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684309L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String formatDouble(double v) {
        long startTime = System.currentTimeMillis();
        // String.format uses the default format locale, so the decimal separator in the result can
        // differ between devices.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684309L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int maxOf(int[] values) {
        long startTime = System.currentTimeMillis();
        // The first element seeds the maximum, so an empty array throws
        // ArrayIndexOutOfBoundsException and a null array throws NullPointerException. The loop
        // compares index 0 again, which is harmless. For {3, -1, 7} the result is 7.
        int max = values[0];
        for (int value : values) {
            if (value > max) {
                max = value;
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684309L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Null gives false, but an empty string gives true because the loop body never runs.
     * Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9, while a sign or a
     * decimal point makes the result false, so "-1" gives false.
     */
    public static boolean isDigits(String string) {
        long startTime = System.currentTimeMillis();
         if (string == null){
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753684309L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < string.length(); i++) {
            if (!Character.isDigit(string.charAt(i))) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1713753684309L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684309L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static String formatFraction(double value) {
        long startTime = System.currentTimeMillis();
        // Like formatDouble, the value goes to String.format with a pattern from the decoder, and
        // the default format locale applies.
        String str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684309L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String formatValue(double value) {
        long startTime = System.currentTimeMillis();
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684309L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
