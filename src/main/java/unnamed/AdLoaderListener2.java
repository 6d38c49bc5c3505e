package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdLoaderListener2 {
    void setLoaderStatus(AdLoader adLoader, int status);

    void setLoaderLoaded(AdLoader adLoader, boolean loaded);

    void setLoaderShown(AdLoader adLoader, boolean shown);

    void startLoad();

    void reportError(String str, String str2, String str3);

    void finishLoad();

    void setAdSources(List<AdSourceConfig> list);

    boolean isSameAd(AdLoader adLoader, AdLoader adLoader2);

    boolean isLoading();

    boolean isAvailable(AdLoader adLoader);

    String getAdId(AdLoader adLoader);

    void onAdClicked();

    void onAdFailedMessage(String str);

    void destroy();
}
