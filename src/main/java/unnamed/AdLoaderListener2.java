/*
 * Callback contract around an AdLoader: implementers receive errors, load and render changes,
 * clicks, shows, closes and loaded slot lists, and answer queries on loading state, availability,
 * ad identity and ad ids.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdLoaderListener2 {
    void onAdError(AdLoader adLoader, int status);

    void onAdStateChanged(AdLoader adLoader, boolean loaded);

    void onAdRenderChanged(AdLoader adLoader, boolean shown);

    void onAdClosed();

    void onAdEvent(String logTag, String logPrefix, String debugTag);

    void onAdShown();

    void onAdListLoaded(List<AdSlotState2> list);

    boolean isSameAd(AdLoader adLoader, AdLoader adLoader2);

    boolean isLoading();

    boolean isAvailable(AdLoader adLoader);

    String getAdId(AdLoader adLoader);

    void onAdClicked();

    void onAdFailedMessage(String requestId);

    void destroy();
}
