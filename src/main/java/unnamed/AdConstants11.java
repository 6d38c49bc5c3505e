/*
 * Holds fixed values for one ad module: a numeric error code, three strings built by
 * StringDecoder, and a debug flag that is set to false.
 */
package unnamed;

public final class AdConstants11 {
    public static final int errorCode = 30042;
    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tagName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String urlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean debugEnabled = false;
}
