/*
 * Loader subclass that adds logging around the parent's work. load runs ConfiguredAdLoader's load
 * first and then logs the ad unit id. reportEvent writes one error log line that names this class,
 * the position id, the loader index and a source id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdRequestTimer extends ConfiguredAdLoader {

    public AdRequestTimer(Context context, AdController3 commonAdCfgParser3, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, PanelState panelState, String sessionId) {
        super(context, commonAdCfgParser3, configItem, adListener, panelState, sessionId);
    }

    @Override
    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's load runs before the info log, so the log line appears only after
        // super.load returns without throwing.
        super.load();
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId);
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // The source id falls back to adPlatform when the unit id is empty or equals a fixed
        // string from StringDecoder.
        String sourceId = this.adUnitId;
        if (TextUtils.isEmpty(sourceId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceId)) {
            sourceId = this.adPlatform;
        }
        // Locale.CHINA fixes how numbers in the format string are rendered, whatever the device
        // locale is. Only the log tag's error output is written; the line does not go to a file.
        LogHelper.logErrorNoFile(this.logTag, String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), AdRequestTimer.class.getSimpleName(), this.positionId, this.getLoaderIndex(), sourceId));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
