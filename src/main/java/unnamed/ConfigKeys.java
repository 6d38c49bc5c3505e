/*
 * Holds one shared key string, decoded once when the interface initializes.
 */
package unnamed;

public interface ConfigKeys {
     String configKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});
}
