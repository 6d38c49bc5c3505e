package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * Filter over configured positions.
 */
public interface PositionFilter {

    /** Returns true when the item passes the filter. */
    boolean accept(PositionConfigBean.PositionConfigItem item);

}
