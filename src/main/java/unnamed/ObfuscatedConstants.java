/*
 * Gathers a debug flag, a version number and ten string constants, which StringDecoder computes
 * once when the class is initialised.
 */
package unnamed;

/**
 * @Description: 自定常量
 */
public final class ObfuscatedConstants {
    /**
     * This is a compile-time constant false, so branches guarded by it can be removed by the
     * compiler.
     */
    public static final boolean DEBUG_ENABLED = false;

    /**
     * As a compile-time constant, this number is copied into using code, so changing it requires
     * recompiling those callers.
     */
    public static final int VERSION_CODE = 5010507;
    public static final String FIRST_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECOND_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String THIRD_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FOURTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FIFTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SIXTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SEVENTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EIGHTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String NINTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TENTH_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
