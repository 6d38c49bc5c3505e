/*
 * Describes one named progress entry with a numeric progress value and an optional manager
 * callback, plus four type constants computed at class load.
 */
package unnamed;

/**
 * @Description: 进度项
 */
public class ProgressItem {
    public static final String TYPE_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TYPE_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TYPE_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TYPE_D = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AbstractAdManager callback;
    public final String name;
    /**
     * Starts at 0.0 until a caller sets it.
     */
    public double progress;

    public ProgressItem(String name) {
        this.name = name;
    }
}
