package unnamed;

/** Conversions to unsigned 64-bit values (held in a long), saturating at both ends. */
public final class UnsignedConversions {
    private static final double TWO_POW_63 = 9223372036854775808.0;

    private UnsignedConversions() {
    }

    public static long doubleToULong(double v) {
        if (Double.isNaN(v) || v <= 0) {
            return 0;
        }
        if (v >= 2 * TWO_POW_63) {
            return -1L;
        }
        if (v < TWO_POW_63) {
            return (long) v;
        }
        return (long) (v - TWO_POW_63) + Long.MIN_VALUE;
    }
}
