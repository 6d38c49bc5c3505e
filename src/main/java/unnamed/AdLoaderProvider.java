package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Makes the source loader of one platform for a config item (by its ad type); each platform's adapter registers
 * one (ServiceInfo.interfaceType), and AdLoaderFactory asks it. Null when the platform has no loader for the type.
 */
public interface AdLoaderProvider {
    AdLoader createLoader(Context context, AdController3 source, PositionConfigBean.PositionConfigItem configItem,
                          AdListener listener, PanelState panelState, String sessionId);
}
