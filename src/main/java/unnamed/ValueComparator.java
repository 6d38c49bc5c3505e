/*
 * Orders cached items by their loader's priority, highest first. The raw Comparator casts both
 * arguments to CachedAdItem and delegates to compareValues.
 */
package unnamed;

import java.util.Comparator;

/**
 * 广告源优先级的比较器，按加载器的优先级判断两个广告源之间谁的优先级高。
 *
 */
public class ValueComparator implements Comparator {

    /**
     * 优先级倒序（从高到低）排序
     */
    @Override
    public int compare(Object first, Object second) {
        long startTimestamp7 = System.currentTimeMillis();
        // Any element that is not a CachedAdItem throws ClassCastException here.
        int usingMs13 = compareValues((CachedAdItem) first, (CachedAdItem) second);
        long usingMs13_ = System.currentTimeMillis() - startTimestamp7;
        if (usingMs13_ > 1713753684094L) {
            System.out.println(usingMs13_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return usingMs13;
    }

    /**
     * 优先级倒序（从高到低）排序
     */
    public int compareValues(CachedAdItem a, CachedAdItem b) {
        long startTimestamp8 = System.currentTimeMillis();
        double aAdPriority = a.loader.getPriority();
        // The arguments are swapped. For priorities 3.0 and 5.0, Double.compare(5.0, 3.0) is
        // positive, so the 5.0 item sorts first. Double.compare ranks NaN above every value, so
        // NaN priorities come first.
        int usingMs14 = Double.compare(b.loader.getPriority(), aAdPriority);
        long usingMs14_ = System.currentTimeMillis() - startTimestamp8;
        if (usingMs14_ > 1713753684094L) {
            System.out.println(usingMs14_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return usingMs14;
    }
}
