/*
 * Wraps an AdLoader so that loaders can be sorted by eCPM, highest first. Ties are broken by the
 * loaders' hash codes, and a wrapper holding the very same loader compares as equal. compareTo
 * casts its argument and hands off to compareLoaders. toString joins the loader's position id, ad
 * type, priority, source type and weight. Every method times itself with System.currentTimeMillis
 * and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderWrapper implements Comparable {
    public final AdLoader loader;

    public AdLoaderWrapper(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object object) {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException for any other type. A null argument passes the cast
        // but fails with NullPointerException once compareLoaders reads that.loader.
        AdLoaderWrapper that = (AdLoaderWrapper) object;
        int result = compareLoaders(that);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime> 1713753684255L) {
            System.out.println(executionTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareLoaders(AdLoaderWrapper that) {
        long startTime = System.currentTimeMillis();
        // Reference equality short-circuits to 0 before any eCPM is read, so a wrapper compared
        // with itself is always equal.
        if (this.loader == that.loader) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime> 1713753684255L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        double thisPrice = this.loader.getEcpm();
        double thatPrice = that.loader.getEcpm();
        // The higher eCPM returns -1 so that an ascending sort puts the most valuable loader
        // first; for example, 2.5 against 1.0 gives -1.
        if (thisPrice > thatPrice) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime> 1713753684255L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (thisPrice < thatPrice) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime> 1713753684255L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime> 1713753684255L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Equal prices fall back to hash codes so that distinct loaders with the same eCPM are
            // not merged in a sorted set such as TreeSet. Two different loaders whose hash codes
            // collide still compare as 0.
            return Integer.compare(this.loader.hashCode(), that.loader.hashCode());
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Reads getSource().getSourceType(), so toString throws if the loader's source is null.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getPositionId() +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType()
                +StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + "}";
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime> 1713753684255L) {
            System.out.println(executionTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
