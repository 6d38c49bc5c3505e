package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * 快手激励视频（按激励视频类型上报）: the Kuaishou reward video loader that reports its ad as a reward video.
 */
public class KsRewardVideoAd2 extends RewardVideoAdController {

    public KsRewardVideoAd2(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener listener, PanelState panelState, String sessionId) {
        super(context, controller, positionConfigItem, listener, panelState, sessionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
