/*
 * Wraps an int priority in a ValueHolder, with constants for low, normal and high.
 */
package unnamed;

public class DownloadPriority extends ValueHolder {

    public static final int PRIORITY_LOW = 1;
    public static final int PRIORITY_NORMAL = 2;
    public static final int PRIORITY_HIGH = 3;

    public DownloadPriority(int value) {
        super(value);
    }
}
