package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class SplashAdSource extends BaiduInterstitialAdapter {
    public SplashAdSource(Context context, AdController3 adController3, PositionConfigBean.PositionConfigItem config, AdListener listener, PanelState panelState, String posid) {
        // All arguments go straight to the parent constructor in the same order, with nothing
        // stored here.
        super(context, adController3, config, listener, panelState, posid);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684479L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
