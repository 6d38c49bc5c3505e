/*
 * Holds SDK-wide constants: a numeric version code, a logging switch that is off, and name, key
 * and URL strings decoded when the class loads.
 */
package unnamed;

public final class SdkConstants2 {
    /**
     * Integer version code, read as 1000200.
     */
    public static final int SDK_VERSION_CODE = 1_000_200;

    public static final boolean ENABLE_LOGGING = false;
    public static final String SDK_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SDK_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SDK_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
}
