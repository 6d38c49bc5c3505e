/*
 * Bidding loader for the TTAdSdk network that supplies the SDK's bidding token as its bid request
 * and leaves ad preparation empty. Releasing resources only logs and continues loading through the
 * base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class BiddingAdLoader extends BiddingAdBase {

    public BiddingAdLoader(Context context, AdController3 controller,
                           PositionConfigBean.PositionConfigItem configItem,
                           AdListener adListener, PanelState panelState, String adUrl) {
        super(context, controller, configItem, adListener, panelState, adUrl);
    }

    @Override
    public void releaseResources() {
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Hands control back to the base class's continueLoad after logging.
        continueLoad();
    }

    @Override
    public String getBidRequestJson() {
        // The token is built for the ad slot from the base createAdSlot, with true and 2 passed
        // through unchanged.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 2);
    }

    @Override
    public void prepareAd(Activity activity) {

    }
}
