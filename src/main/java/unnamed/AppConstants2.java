/*
 * Holds fixed values: a false debug switch, version code 30042, and three strings that
 * StringDecoder computes once, when the class initializes.
 */
package unnamed;

public final class AppConstants2 {

    public static final boolean DEBUG_MODE = false;
    public static final int VERSION_CODE = 30042;
    public static final String CONFIG_VALUE_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
