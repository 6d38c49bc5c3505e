/*
 * Groups a compile-time debug switch with a nested set of integer status codes.
 */
package unnamed;

public class FlagConstants {
    public static final boolean debugEnabled = true;

    public interface StatusCodes {
        int CODE_0 = 0;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
    }
}
