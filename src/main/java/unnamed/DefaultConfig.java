/*
 * Holds a disabled flag and two string constants decoded once at class initialization.
 */
package unnamed;

public final class DefaultConfig {
    public static final boolean enabled = false;

    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DEFAULT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
}
