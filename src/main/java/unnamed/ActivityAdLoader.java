/*
 * Feed-style ad loader whose show step runs showInternal and times it, printing the elapsed
 * milliseconds with a decoded suffix only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class ActivityAdLoader extends FeedAdLoader{
    public ActivityAdLoader(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem configBean, AdListener adListener, PanelState adSource, String reqId) {
        super(context, controller, configBean, adListener, adSource, reqId);
    }

    @Override
    public void show(Activity activity) {
        // Wall-clock time around showInternal, so it covers whatever that call does before
        // returning.
        long startTime = System.currentTimeMillis();
        showInternal(activity);
        long duration = System.currentTimeMillis() - startTime;
        long threshold = 1713753683956L;
        if (duration > threshold) {
            System.out.println((duration + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
    }
}
