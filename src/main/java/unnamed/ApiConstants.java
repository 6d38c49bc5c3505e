/*
 * Holds shared constants: a version number, a debug switch and three strings decoded once when the
 * class is first loaded.
 */
package unnamed;

public final class ApiConstants {

    public static final int API_VERSION = 30042;

    // Debug flag
    public static final boolean DEBUG_ENABLED = false;

    // Encoded values (decoded at runtime)
    public static final String VALUE_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Each of these values is computed once, in the class initializer.
     */
    public static final String VALUE_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String VALUE_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
