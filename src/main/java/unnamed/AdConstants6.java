/*
 * Holds three string constants, each computed once by StringDecoder.decode when the interface
 * initializes.
 */
package unnamed;

public interface AdConstants6 {
    String keyOne = StringDecoder.decode(new byte[] {}, new byte[] {});
    String keyTwo =  StringDecoder.decode(new byte[] {}, new byte[] {});
    String keyThree = StringDecoder.decode(new byte[] {}, new byte[] {});
}
