/*
 * Holds eight string constants, each produced by StringDecoder.decode when the interface is first
 * initialized. As interface fields they are implicitly public, static and final, so every user
 * shares the same values.
 */
package unnamed;

public interface ConfigKeys4 {
    public String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String keyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String keySix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String keySeven = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String keyEight = StringDecoder.decode(new byte[]{}, new byte[]{});
}
