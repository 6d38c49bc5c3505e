/*
 * Chooses an ad loader from the controller's unit ID and the item's ad type. Only a unit ID equal
 * to one fixed string together with ad type 1 yields a RewardAdLoader; every other combination
 * returns null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 按配置创建对应的广告加载器
 */
public class AdLoaderFactory7 {

    public static AdLoader createAdLoader(Context context, AdController3 controller,
        PositionConfigBean.PositionConfigItem item, AdListener listener, PanelState params, String traceId) {
        long l = System.currentTimeMillis();
        // A null controller gives an empty unit ID and a null item gives type -1, so a null item
        // can never reach the reward branch.
        String unitId = controller != null ? controller.fetchUnitId() : "";
        int adType = item != null ? item.getAdType() : -1;
        AdLoader loader = null;

        if (unitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            && adType  == 1) {
            loader = new RewardAdLoader(context, controller, item, listener, params, traceId);
        }
        long cost = System.currentTimeMillis() - l;
        if(cost > 1713753684290L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
