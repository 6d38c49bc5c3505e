/*
 * Holds two label constants, each set once at class load from StringDecoder.decode.
 */
package unnamed;

public class AdStrings {
    public static interface Labels {
        String primaryLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondaryLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
