/*
 * Reports a price only for ad types 4 and 6: the loader's eCPM is converted to a decimal by the
 * revenue tracker, and its string form is passed to the callback. A null loader or any other type
 * never gets a callback.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class BaiduPriceLoader implements AdLoaderCallback {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void setCallback(ResultCallback callback) {

    }

    @Override
    public void loadAd(AdLoader adLoader, ResultCallback callback) {
        if (adLoader == null) {
            return;
        }
        int adType = adLoader.getAdType();
        if (adType == 6 || adType == 4) {
            // The callback fires asynchronously, once the tracker delivers the decimal.
            AdRevenueTracker2.getInstance().withDecimal(adLoader.getEcpm(), decimal -> {
                String realRequestId = adLoader.getRequestId();
                LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + realRequestId);
                LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());
                callback.onResult(decimal.toString());
            });
        }
    }

    @Override
    public int getPriority() {
        return 7;
    }
}
