/*
 * Holds shared error codes and string fragments used to build log lines, timing messages, device,
 * session, config and fallback texts, and store keys. The int codes are compile-time constants, so
 * the compiler copies their values into the classes that use them, and those classes must be
 * recompiled after any change. The string fields are produced by StringDecoder.decode while the
 * class is being initialized. They are therefore not compile-time constants: callers read them at
 * run time, and the first read of any field triggers decoding of all of them.
 */
package unnamed;

/**
 * 错误码与字符串常量
 */
public class AdStringConstants {

    /**
     * Plain int codes are inlined at each use site, so a new value only takes effect in callers
     * that are rebuilt.
     */
    public static final int ERROR_CODE_506 = 506;

    public static final int ERROR_CODE_503 = 503;

    public static final int ERROR_CODE_NEG_500 = -500;

    public static final int ERROR_CODE_701 = 701;

    public static final int ERROR_CODE_507 = 507;

    public static final int ERROR_CODE_515 = 515;

    /**
     * From here on, each value comes from a method call, so it is fixed when the class is
     * initialized and is not inlined into callers.
     */
    public static final String LOG_PREFIX_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_PREFIX_B = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String LOG_SEPARATOR_A = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String LOG_SEPARATOR_B = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String LOG_SUFFIX_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_SUFFIX_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TIMING_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TIMING_SUFFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String DEVICE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEVICE_SEPARATOR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SESSION_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SESSION_SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FALLBACK_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FALLBACK_SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Prefix and suffix for composing store keys; the key text itself goes between them.
     */
    public static final String STORE_KEY_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String STORE_KEY_SUFFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
