/*
 * Holds one string constant, Keys.key, inside a nested interface for shared use.
 */
package unnamed;

public interface Constants3 {

    interface Keys {
        public static final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
