/*
 * Chooses an ad loader for one position. It reads the unit id from the position controller and the
 * ad type from the config item, then logs both under a tag built around the scene id. It builds
 * nothing unless the unit id matches a fixed decoded value. When it matches, construction passes
 * unchanged to AdLoaderFactory3, and the result, which may be null, is logged and returned.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * @description 广告加载器工厂，作用就是创建广告加载器的，
 * 代码的执行者无需知道每一个广告加载器的实际需要的参数，只需要知道这个工厂就可以了
 */
public class AdLoaderFactory2 implements AdLoaderProvider {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Override
    public AdLoader createLoader(Context context, AdController3 positionBase, PositionConfigBean.PositionConfigItem item, AdListener listener, PanelState uiState, String sceneId) {
        long start = System.currentTimeMillis();
        // Null inputs fall back to an empty unit id and an ad type of -1, so the logging and the
        // comparison below never dereference null.
        String unitId = positionBase != null ? positionBase.fetchUnitId() : "";
        int adType = item != null ? item.getAdType() : -1;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // The comparison ignores case; any other unit id ends the call with null and
        // AdLoaderFactory3 is never consulted.
        if (!unitId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogHelper.logErrorNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // report calls that took unusually long
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader loader = AdLoaderFactory3.createLoader(context, positionBase, item, listener, uiState, sceneId);
        // A null loader is not treated as an error here: it is only logged together with the ad
        // type and is still returned to the caller.
        if (loader != null) {
            LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            LogHelper.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
