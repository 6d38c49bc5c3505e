/*
 * Holds shared constants: three keys decoded at class initialization, the int maxRetryCount and
 * debugEnabled fixed at false.
 */
package unnamed;

public final class ConfigConstants {
public static final String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
public static final String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
public static final String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
/**
 * Compile-time constants are copied into the classes that use them, so changing one means
 * recompiling those classes.
 */
public static final int maxRetryCount = 30002;
public static final boolean debugEnabled = false;
}
