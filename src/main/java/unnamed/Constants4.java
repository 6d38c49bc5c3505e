/*
 * Shared constants: the int and boolean are compile-time constants copied into callers' bytecode,
 * while the three strings are decoded once, during class initialization, by StringDecoder.decode.
 */
package unnamed;

public final class Constants4 {

    public static final int INT_CONSTANT_ONE = 30002;
    public static final boolean BOOL_CONSTANT_ONE = false;

    public static final String STRING_CONSTANT_ONE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String STRING_CONSTANT_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String STRING_CONSTANT_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
