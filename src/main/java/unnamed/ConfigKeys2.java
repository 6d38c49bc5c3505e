/*
 * Holds one shared constant key name, decoded once when the interface loads.
 */
package unnamed;

public interface ConfigKeys2 {
  String KEY_NAME =
          StringDecoder.decode(
                  new byte[] {  },
                  new byte[] {  }
          );
}
