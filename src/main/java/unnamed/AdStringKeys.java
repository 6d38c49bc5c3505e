/*
 * Holds four string constants, each produced by StringDecoder.decode once, when the interface is
 * initialized.
 */
package unnamed;

public interface AdStringKeys {
    String lookupKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKeyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
}
