/*
 * Immutable value holding a sample count, a ratio and a timestamp set once in the constructor.
 * Each getter copies its field, measures the elapsed time around the copy and prints it with a
 * decoded suffix only when it passes a fixed threshold, then returns the copy unchanged.
 */
package unnamed;

public class SampleStats {
    /**
     * All fields are final, so once construction finishes an instance can be shared between
     * threads without further synchronization.
     */
    private final int count;
    private final double ratio;
    private final long timestamp;

    public SampleStats(final int count, final double ratio, final long timestamp) {
        this.count = count;
        this.ratio = ratio;
        this.timestamp = timestamp;
    }

    public double getRatio() {
        long fv0 = System.currentTimeMillis();
        double value = ratio;
        long fv1 = System.currentTimeMillis();
        long t1 = fv1 - fv0;
        if (t1 > 1713753684293L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getCount() {
        long fv0 = System.currentTimeMillis();
        int value = count;
        long fv1 = System.currentTimeMillis();
        long t1 = fv1 - fv0;
        if (t1 > 1713753684293L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getTimestamp() {
        long fv0 = System.currentTimeMillis();
        long value = timestamp;
        long fv1 = System.currentTimeMillis();
        long t1 = fv1 - fv0;
        if (t1 > 1713753684293L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
