/*
 * Orders ad loaders by their ECPM so they can be sorted with a raw Comparator. compare casts both
 * arguments to AdLoader and passes them to compareLoaders, which reads each ECPM, returns 0 for
 * identical references, and otherwise leaves the ordering to the inherited compareTimed.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * Description:广告加载器比较器
 */
public class AdLoaderComparator extends TimedDoubleComparator implements Comparator {

    /**
     * 比较两个广告加载器的ECPM。
     *
     * @param o1 比较对象1
     * @param o2 比较对象2
     * @return 比较结果
     */
    public int compareLoaders(AdLoader o1, AdLoader o2) {
        long start = System.currentTimeMillis();
        // A null loader is given ECPM -1.0, and both values are read before the identity check
        // below.
        double aEcpm = o1 != null ? o1.getEcpm() : -1.0d;
        double bEcpm = o2 != null ? o2.getEcpm() : -1.0d;

        // 同一个加载器或引用相同，直接返回0
        if (o1 == o2) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Also reached when both arguments are null, so two nulls compare equal.
            return 0;
        }

        // 使用基类的比较方法
        int result = compareTimed(aEcpm, bEcpm);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 比较两个广告加载器的ECPM。
     *
     * @param o1 比较对象1
     * @param o2 比较对象2
     * @return 比较结果
     */
    @Override
    public int compare(Object o1, Object o2) {
        long start = System.currentTimeMillis();
        // Any non-AdLoader argument throws ClassCastException here; null passes the cast and is
        // then handled as ECPM -1.0.
        int result = compareLoaders((AdLoader) o1, (AdLoader) o2);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
