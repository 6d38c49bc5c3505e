package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * The reward video loader of the platform that AdLoaderFactory7 serves. That platform's SDK is not in this build
 * (an ad service, not rebuilt): the load ends in no fill, and the chain goes on with its next source.
 */
public class RewardAdLoader extends AdLoader {

    public RewardAdLoader(Context context, AdController3 source, PositionConfigBean.PositionConfigItem configItem,
                          AdListener listener, PanelState panelState, String sessionId) {
        super(context, source, configItem, listener, panelState, sessionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void loadAd() {
        notifyLoadFailed(sourceName);
    }

    @Override
    public void showAd(Activity activity) {
        reportShowError(sourceName);
    }
}
