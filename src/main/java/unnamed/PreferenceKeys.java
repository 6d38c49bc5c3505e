/*
 * Holds two string constants, firstKey and secondKey, set when the class initializes.
 */
package unnamed;

public class PreferenceKeys {

    public static final String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});

}
