/*
 * Exposes one compile-time boolean switch, false as written, through isActive, plus two strings
 * decoded at class initialization.
 */
package unnamed;

/**
 * 布尔开关类
 */
public final class AppFlags {

    public static final boolean FLAG_ENABLED = false;
    public static final String CONFIG_VALUE_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isActive() {
        return FLAG_ENABLED;
    }
}
