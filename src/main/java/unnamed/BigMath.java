package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * BigDecimal arithmetic and number format helpers.
 */
public class BigMath {

    /** Default scale for division results. */
    private static final int defaultScale = 10;

    /** Returns a random int in {@code [0, bound]}. */
    public static int randomInt(int bound) {
        return randomInt(0, bound);
    }

    /** Divides two decimal strings using {@link #defaultScale}. */
    public static String divide5(String num1, String num2) {
        return divide3(num1, num2, defaultScale);
    }

    /**
     * Multiplies two doubles with BigDecimal precision and rounds to {@code scale} decimals.
     */
    public static double multiplyRounded(double num1, double num2, int scale) {
        BigDecimal bd1 = new BigDecimal(Double.toString(num1));
        BigDecimal bd2 = new BigDecimal(Double.toString(num2));
        return roundDouble(bd1.multiply(bd2).doubleValue(), scale);
    }

    /** Multiplies two decimal strings exactly. */
    public static BigDecimal multiplyBig(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2));
    }

    /** Multiplies two decimal strings and rounds to {@code scale} decimals. */
    public static String multiplyScaled(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /** Formats a count as is below 10000, else in units of 10000 with one decimal. */
    public static String formatCompactNumber(long count) {
        if (count <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (count < 10000) {
            return String.valueOf(count);
        }
        BigDecimal bd = new BigDecimal(count / 10000.0);
        return bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Divides two decimal strings with explicit scale. */
    public static String divide3(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal a = new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.HALF_UP);
        return a.toString();
    }

    /** Rounds a double to {@code scale} decimal places. */
    public static double roundDouble(double num, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd = new BigDecimal(Double.toString(num));
        return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** Divides two doubles with {@link #defaultScale} precision. */
    public static double divide2(double v1, double v2) {
        return divide4(v1, v2, defaultScale);
    }

    /** Adds two doubles from their string representation. */
    public static double add2(double v1, double v2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(v1));
        BigDecimal bd2 = new BigDecimal(Double.toString(v2));
        return bd1.add(bd2).doubleValue();
    }

    /** Rounds a decimal string to {@code scale} decimal places. */
    public static String roundString(String v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(v).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /** Subtracts two doubles from their string representation. */
    public static double subtract2(double v1, double v2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(v1));
        BigDecimal bd2 = new BigDecimal(Double.toString(v2));
        return bd1.subtract(bd2).doubleValue();
    }

    /** Compares two decimal strings and returns whether {@code v1 > v2}. */
    public static boolean greaterThan(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        return b1.compareTo(new BigDecimal(v2)) > 0;
    }

    /** Subtracts two decimal strings exactly. */
    public static BigDecimal subtractBig(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2));
    }

    /** Divides two doubles with explicit scale precision. */
    public static double divide4(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** Subtracts two decimal strings and rounds to {@code scale} decimals. */
    public static String subtractScaled(String v1, String v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal a = subtractBig(v1, v2);
        return a.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /** Adds two decimal strings exactly. */
    public static BigDecimal addBig(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2));
    }

    /**
     * Adds two decimal strings and formats the sum.
     */
    public static String formatSum(String num1, String num2) {
        BigDecimal bd1 = new BigDecimal(num1);
        BigDecimal bd2 = new BigDecimal(num2);
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(bd1.add(bd2).doubleValue());
    }

    /** Returns the remainder of two decimals rounded to {@code scale} decimals. */
    public static BigDecimal remainderScaled(BigDecimal num1, BigDecimal num2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return num1.remainder(num2).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /** Returns the remainder of two decimal strings rounded to {@code scale} decimals. */
    public static String remainder2(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal dividend = new BigDecimal(v1);
        BigDecimal divisor = new BigDecimal(v2);
        return dividend.remainder(divisor).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /** Multiplies two doubles with BigDecimal precision. */
    public static double multiply2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /** Adds two decimal strings with explicit scale and HALF_UP. */
    public static String add3(String v1, String v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal a = addBig(v1, v2);
        return a.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /** Formats a double via {@link #formatNumber(double)}. */
    public static String formatDouble(double v) {
        return formatNumber(v);
    }

    /** Formats a double. */
    public static String formatNumber(double v) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(v);
    }

    /** Returns a random int in {@code [min, max]}. */
    public static int randomInt(int min, int max) {
        if (max == min) {
            return max;
        }
        return (int) (Math.random() * (max - min + 1) + min);
    }

    /** Formats a decimal string; returns it unchanged if it is not a number. */
    public static String formatString(String number) {
        try {
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            double parsed = Double.parseDouble(number);
            return df.format(parsed);
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
