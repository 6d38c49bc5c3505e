package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdRequestTimer extends ConfiguredAdLoader {

    public AdRequestTimer(Context context, AdController3 commonAdCfgParser3, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, PanelState panelState, String str) {
        super(context, commonAdCfgParser3, configItem, adListener, panelState, str);
    }

    @Override
    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        super.load();
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId);
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = this.adUnitId;
        if (TextUtils.isEmpty(str2) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str2)) {
            str2 = this.adPlatform;
        }
        LogHelper.logErrorNoFile(this.logTag, String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), AdRequestTimer.class.getSimpleName(), this.positionId, this.getLoaderIndex(), str2));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
