package unnamed;

/**
 * Holds build-wide constants: a numeric version code, three strings produced by StringDecoder when
 * the class initializes, and a debug switch set to false.
 */
public final class BuildConstants {
    public static final int VERSION_CODE = 5010311;
    public static final String ENCODED_VALUE_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_VALUE_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_VALUE_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_ENABLED = false;
}
