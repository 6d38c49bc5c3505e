/*
 * Creates an ExpressBannerAd whose constructor arguments all pass through unchanged. After the
 * parent constructor runs, the inherited expressHeight is set to 45, overriding any value the
 * parent assigned.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class FeedAdLoader2
        extends ExpressBannerAd {
    public FeedAdLoader2(Context context,
                         AdController3 adController,
                         PositionConfigBean.PositionConfigItem configItem,
                         AdListener listener,
                         PanelState panelState,
                         String queryId) {
        super(context, adController, configItem, listener, panelState, queryId);
        super.expressHeight = 45;
    }
}
