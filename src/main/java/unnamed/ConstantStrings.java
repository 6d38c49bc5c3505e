/*
 * Exposes one label string that StringDecoder builds when the interface first loads.
 */
package unnamed;

public interface ConstantStrings {
    String labelText = StringDecoder.decode(new byte[]{}, new byte[]{});
}
