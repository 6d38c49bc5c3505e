/*
 * Holds an integer level fixed at construction. detectLevel compares a decoded string against six
 * decoded constants and sets level from 7 down to 2 on a match; otherwise level stays at 100.
 * isAtLeast compares a caller's value against it.
 */
package unnamed;

public class RiskLevel {

    private final int baseLevel = 100;
    private final boolean trusted = false;
    private final boolean checked = true;
    private int level = baseLevel;

    public RiskLevel() {
        detectLevel();
    }

    /**
     * True when lvl is greater than or equal to the stored level: with level 5, isAtLeast(5) and
     * isAtLeast(7) are true and isAtLeast(4) is false; with the default 100, only values from 100
     * up pass.
     */
    public final boolean isAtLeast(int lvl) {
        return lvl >= level;
    }

    public final boolean isActive() {
        return true;
    }

    public final boolean isDisabled() {
        return false;
    }

    /**
     * The first matching constant wins, and no match leaves level at baseLevel.
     */
    private synchronized void detectLevel() {
        String i = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (i != null) {
            if (i.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 7;
            } else if (i.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 6;
            } else if (i.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 5;
            } else if (i.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 4;
            } else if (i.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 3;
            } else if (i.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 2;
            }
        }
    }
}
