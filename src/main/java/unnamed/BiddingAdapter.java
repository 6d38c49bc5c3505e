/*
 * Bidding hook that prices loaders of source kind 5 only. It turns the loader's eCPM into a
 * BigDecimal through AdRevenueTracker2 and hands it back as a string through the callback given to
 * loadAd.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class BiddingAdapter implements AdLoaderCallback {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Override
    public void setCallback(final ResultCallback callback) {
        long entryTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - entryTime;
        if (duration > 1713753684295L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long entryTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - entryTime;
        if (duration > 1713753684295L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 6;
    }

    @Override
    public void loadAd(final AdLoader adLoader, final AdLoaderCallback.ResultCallback callback) {
        long entryTime = System.currentTimeMillis();
        // A null loader returns at once without calling the callback, so the caller gets no result
        // at all.
        if(null == adLoader){
            long duration = System.currentTimeMillis() - entryTime;
            if (duration > 1713753684295L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only source kind 5 is priced; for any other kind the callback is never invoked.
        if(adLoader.getSourceKind() == 5){
            // Despite its name, this holds the platform ad id, which is only logged next to the
            // price.
            final String ecpmPrice = adLoader.getPlatformAdId();

            // onResult fires only when withDecimal invokes this lambda, not directly from loadAd;
            // for example, a converted price of 12.5 arrives as the string "12.5".
            AdRevenueTracker2.getInstance().withDecimal(adLoader.getEcpmValue(), (BigDecimal price) -> {
                long callbackStart = System.currentTimeMillis();
                LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice);
                LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + price.toString());
                callback.onResult(price.toString());
                long callbackDuration = System.currentTimeMillis() - callbackStart;
                if (callbackDuration > 1713753684295L) {
                    System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long duration = System.currentTimeMillis() - entryTime;
        if (duration > 1713753684295L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
