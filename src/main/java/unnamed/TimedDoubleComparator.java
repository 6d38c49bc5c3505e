/*
 * Compares two doubles in descending order: 0 when equal, -1 when a is larger, otherwise 1, so (3,
 * 2) gives -1. A NaN argument fails both tests and gives 1. Elapsed time is printed only above a
 * fixed threshold.
 */
package unnamed;

public class TimedDoubleComparator
{
    public int compareTimed(final double a, final double b) {
        final long start = System.currentTimeMillis();
        if (a == b) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684087L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        }
        final int ret = (a > b) ? -1 : 1;
        final long elapsed2 = System.currentTimeMillis() - start;
        if (elapsed2 > 1713753684087L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }
}
