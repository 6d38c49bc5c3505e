/*
 * Holds a fixed numeric code, a debug flag set to false, and three strings produced by
 * StringDecoder.decode when the class is initialized.
 */
package unnamed;

public final class Constants5 {
    /**
     * CODE and DEBUG are compile-time constants inlined into callers, so changing them requires
     * recompiling those callers.
     */
    public static final int CODE = 30042;

    public static final boolean DEBUG = false;

    public static final String API_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String API_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
