/*
 * Constant groups for ad events, messages and configuration, plus integer ad state codes. Every
 * string key is built by StringDecoder.decode from two byte arrays. These are method calls, not
 * compile-time constants, so each nested interface runs its decodes when it is first initialized,
 * on first access to one of its keys. The state codes are plain int constants that callers compare
 * for equality.
 */
package unnamed;

/**
 * 常量
 */
public interface AdConstants7 {

    /**
     * Holds fifteen event keys, KEY_0 through KEY_14; each is implicitly public static final, like
     * every field in these interfaces.
     */
    interface EventKeys {

        String KEY_0 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_11 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Holds three message keys, KEY_0 through KEY_2.
     */
    interface MessageKeys {

        String KEY_0 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_1 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Holds three config keys, KEY_0 through KEY_2.
     */
    interface ConfigKeys {

        String KEY_0 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * The numbers do not follow the listed order: loading is 1, showing is 2, ready is 3 and
     * closed is 4. Compare by name, not by numeric order.
     */
    interface AdStateCodes {

        int STATE_LOADING = 1;
        int STATE_READY = 3;
        int STATE_SHOWING = 2;
        int STATE_CLOSED = 4;
    }
}
