/*
 * Callback pair: onLoaded receives the loaded AdLoader, and onFailed reports a failure without
 * details.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderListener {
    /**
     * @param adLoader 加载后的广告广告
     */
    void onLoaded(AdLoader adLoader);

    void onFailed();
}
