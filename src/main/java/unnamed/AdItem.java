/*
 * Builds a snapshot of one ad (price, source name, title, priority and an integer type code)
 * either from an AdLoader or from an AdConfig5 plus an explicit space value. All fields except
 * type are final once built. The four type predicates each compare type with one constant.
 * getTypeLabel tries them in a fixed order to pick a decoded label.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdItem {

    public static final int STATE_ONE = 1;

    public static final int STATE_THREE = 3;

    public static final int STATE_ZERO = 0;

    public static final int STATE_TWO = 2;

    public final double price;

    public final String adSource;

    public final String title;

    public int type;

    public final int priority;

    /**
     * Copies price, source name, title and priority from the loader. It maps the loader's type
     * flags to a code by checking one, then two, then three, and uses STATE_ZERO when none is set.
     * If a loader reported both isTypeOne and isTypeThree, the earlier check wins and type becomes
     * 1.
     */
    public AdItem(AdLoader loader) {
        this.price = loader.getPrice();
        this.adSource = loader.getSourceName();
        this.title = loader.getTitle();

        if (loader.isTypeOne()) {
            type = STATE_ONE;
        } else if (loader.isTypeTwo()) {
            type = STATE_TWO;
        } else if (loader.isTypeThree()) {
            type = STATE_THREE;
        } else {
            type = STATE_ZERO;
        }
        priority = loader.getPriority();
    }

    /**
     * True only when type equals 3. The elapsed-time print fires only past the fixed threshold and
     * does not change the result.
     */
    public boolean isTypeThree() {
        long start = System.currentTimeMillis();
        boolean result = type == STATE_THREE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only when type equals STATE_ZERO, which is what the loader constructor assigns when no
     * type flag is set.
     */
    public boolean isTypeZero() {
        long start = System.currentTimeMillis();
        boolean result = type == STATE_ZERO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Checks the predicates in the order one, two, three, zero, and returns the label of the first
     * match. Because type is not final and the second constructor does not validate space, a value
     * such as 7 matches none of them and falls through to the last label.
     */
    public String getTypeLabel() {
        long start = System.currentTimeMillis();
        if (isTypeOne()) {
            String label = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684088L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        }
        if (isTypeTwo()) {
            String label = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684088L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        }
        if (isTypeThree()) {
            String label = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684088L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        }
        if (isTypeZero()) {
            String label = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684088L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        }
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public boolean isTypeTwo() {
        long start = System.currentTimeMillis();
        boolean result = type == STATE_TWO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTypeOne() {
        long start = System.currentTimeMillis();
        boolean result = type == STATE_ONE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes type straight from space without checking it against the STATE constants. adSource
     * comes from the config's subtitle here, while the loader constructor uses the loader's source
     * name.
     */
    public AdItem(AdConfig5 adConfig, int space, int priority) {
        price = adConfig.getPrice();
        adSource = adConfig.getSubtitle();
        title = adConfig.getTitle();
        type = space;
        this.priority = priority;
    }
}
