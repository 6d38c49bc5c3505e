/*
 * Reward-video adapter that changes RewardVideoAdapter2 only by reporting its source type. The
 * constructor passes every argument to the superclass unchanged.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * <p> 激励视频广告 </p>
 */
public class RewardVideoAd2 extends RewardVideoAdapter2 {

    public RewardVideoAd2(Context context, AdController3 adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener callback,
                         PanelState panelState, String posId) {
        super(context, adController, positionConfigItem, callback, panelState, posId);
    }

    /**
     * Always returns the constant AdSourceType.REWARD_VIDEO, whatever the adapter's state. Callers
     * can use it to tell this adapter apart from other source types.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long SECONDS;
        {
            SECONDS = System.currentTimeMillis();
        }

        AdSourceType result = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - SECONDS;
        if (elapsed > 1713753684596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
