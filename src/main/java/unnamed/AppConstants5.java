/*
 * Holds three string config keys decoded once at class initialization, a debug flag fixed at false
 * and an integer SDK version code.
 */
package unnamed;

/**
 * 应用常量。
 */
public final class AppConstants5 {
    public static final String CONFIG_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_ENABLED = false;
    public static final int SDK_VERSION_CODE = 5010306;

}
