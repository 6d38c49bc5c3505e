/*
 * Callback that receives an AdPositionSettings object together with an AdLoader.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoadListener
{
    void onAdLoaded(AdPositionSettings data, AdLoader adLoader);
}
