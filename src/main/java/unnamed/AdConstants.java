/*
 * Shared integer constants: an invalid-value marker of -999 and a default type of 1.
 */
package unnamed;

public class AdConstants {

    public static final int INVALID_VALUE = -999;
    public static final int DEFAULT_TYPE = 1;
}
