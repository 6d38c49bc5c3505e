/*
 * Orders AdItem instances by price for use with raw Comparator APIs. compare casts both arguments
 * and delegates to comparePrice. That method treats two references to the same item as equal, and
 * otherwise passes the two prices to the inherited compareTimed, which decides the actual
 * ordering.
 */
package unnamed;

import java.util.Comparator;

/**
 * 按价格比较广告项
 */
public class AdItemComparator extends TimedDoubleComparator implements Comparator {

    /**
     * 比较两个广告项的价格
     *
     * @param one     第一个广告项
     * @param another 第二个广告项
     * @return 比较结果
     */
    public int comparePrice(AdItem one, AdItem another) {
        long start = System.currentTimeMillis();
        double price1 = one.price;
        double price2 = another.price;
        // An identity check returns 0 without reading either price, so an item always compares
        // equal to itself.
        if (one == another) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684087L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // The sign and direction of the result come entirely from compareTimed in
        // TimedDoubleComparator.
        int result = compareTimed(price1, price2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int compare(Object one, Object another) {
        long start = System.currentTimeMillis();
        int result = comparePrice((AdItem) one, (AdItem) another);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
