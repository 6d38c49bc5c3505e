/*
 * Compile-time version code and debug switch, plus three strings computed by StringDecoder at
 * class initialization.
 */
package unnamed;

public final class SdkConstants {
    public static final int VERSION_CODE = 3020000;
    public static final boolean DEBUG = false;
    public static final String ENCODED_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
