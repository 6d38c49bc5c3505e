package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * One of the price and show recorders that AdManager runs for each loaded ad (revenue, bidding price, Baidu price,
 * load counts): it reads the loader and reports a value through the callback, under its own priority.
 */
public interface AdLoaderCallback {

    /** Called when no ad loaded: the recorder may report its stored value. */
    void setCallback(ResultCallback callback);

    /** Called with the loader whose ad loaded. */
    void loadAd(AdLoader adLoader, ResultCallback callback);

    /** Tells the receiver of the reported values which recorder reports. */
    int getPriority();

    interface ResultCallback {
        void onResult(String value);
    }
}
