package unnamed;

/**
 * Wraps one boolean fixed at construction. getFlag returns it, timing the read and printing the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
public class FlagHolder {
    private final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        long startTime = System.currentTimeMillis();
        boolean value = this.flag;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684090L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
