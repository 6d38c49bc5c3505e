/*
 * Ad loader that never yields an ad: loadInternal logs the ad code, unit id and platform and then
 * calls failLoad, resolveAdSourceType reports ERROR, and displayAd does nothing. The constructor
 * records the unit id and platform and keeps a non-null controller for getSourceController,
 * putting a DefaultAdStrategy in place when none is passed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * 具体的广告 Loader
 */
public class ConfiguredAdLoader extends AdLoader {

    /**
     * Never null after construction, because a DefaultAdStrategy is put in its place when the
     * constructor receives null.
     */
    public AdController3 controller;

    /**
     * Empty string when the constructor's controller argument is null; otherwise that controller's
     * fetchUnitId result.
     */
    public String adUnitId;

    public String adPlatform;

    public ConfiguredAdLoader(Context context, AdController3 attributeGetter, PositionConfigBean.PositionConfigItem configItem, AdListener listener, PanelState panelState, String reportAdScene) {
        super(context, attributeGetter, configItem, listener, panelState, reportAdScene);

        // The unit id is read before the null replacement below, so a missing controller gives an
        // empty id rather than one taken from DefaultAdStrategy.
        adUnitId = attributeGetter == null ? "" : attributeGetter.fetchUnitId();
        // configItem must not be null, since getAdPlatform is called on it directly.
        adPlatform = configItem.getAdPlatform();

        if (attributeGetter == null) {
            attributeGetter = new DefaultAdStrategy();
        }
        controller = attributeGetter;
    }

    @Override
    public void loadInternal() {
        long currentTimeMillis = System.currentTimeMillis();

        // adCodeId is inherited from AdLoader and appears in both the info log and the load event.
        LogHelper.logInfo(null, StringDecoder.iIll(new byte[]{}, new byte[]{}) + this.adCodeId);

        logLoadEvent(StringDecoder.iIll(new byte[]{}, new byte[]{}) + adCodeId + StringDecoder.iIll(new byte[]{}, new byte[]{}) + adUnitId
                + StringDecoder.iIll(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.iIll(new byte[]{}, new byte[]{}));

        // Every load ends in failLoad right after logging; there is no success branch.
        failLoad();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.iIll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdController3 getSourceController() {
        long currentTimeMillis = System.currentTimeMillis();
        AdController3 controller = this.controller;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.iIll(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    @Override
    public AdSourceType resolveAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // ERROR comes back on every call, in line with the loader's failure-only loading.
        AdSourceType type = AdSourceType.ERROR;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.iIll(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void displayAd(Activity activity) {
        // do nothing
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.iIll(new byte[]{}, new byte[]{}));
        }
    }
}
