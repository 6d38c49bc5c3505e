/*
 * Loads one native ad from the TTAdSdk for a configured position and wraps it for the rest of the
 * ad pipeline. releaseResources builds the request slot with buildAdSlot and sends it through
 * createAdNative2. On success the listener stores the first ad in nativeAd, wraps it in
 * CsjNativeAdWrapper as adItem and notifies the callback; failures go to recordLoadFailure and
 * notifyLoadFailed. getBidRequestJson builds the same slot to fetch a bidding token.
 * parseMediaExtra and destroyAd act on the stored nativeAd, so they depend on a completed load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdLoader extends BiddingAdBase {

    /**
     * Set only by a successful load and null until then; parseMediaExtra reads it and destroyAd
     * releases it.
     */
    public TTNativeAd nativeAd;
    public NativeAdLoader(Context context, AdController3 parent, PositionConfigBean.PositionConfigItem item, AdListener style, PanelState callback, String factory) {
        super(context, parent, item, style, callback, factory);
    }

    @Override
    public void renderAd(Activity host) {
        long entryTime = System.currentTimeMillis();
        // Showing is delegated to the base class's handleShow, and the host activity is not used
        // here.
        handleShow();
        long duration = System.currentTimeMillis() - entryTime;
        if (duration > 1713753683989L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object parseMediaExtra() throws Throwable {
        long entryTime = System.currentTimeMillis();
        // Walks two private fields of the SDK ad object, then invokes a method returning its JSON data.
        Object val = ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();

        val = ReflectUtils.reflect(val)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();

        // The cast assumes the invoked method returns a JSONObject; any other type throws
        // ClassCastException. Reflection failures propagate through the throws Throwable clause.
        JSONObject result = (JSONObject) ReflectUtils.reflect(val)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long duration = System.currentTimeMillis() - entryTime;
        if (duration > 1713753683989L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroyAd() {
        long entryTime = System.currentTimeMillis();
        // The null check covers destroy before a load completes or after a failed load, and the
        // base cleanup still runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroyAd();
        long duration = System.currentTimeMillis() - entryTime;
        if (duration > 1713753683989L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void releaseResources() {
        long entryTime = System.currentTimeMillis();
        // Despite the method name, this starts the ad request, and the listener below completes it
        // asynchronously.
        AdSlot adSlot = buildAdSlot();
        TTAdNative ttAdNative = createAdNative2();

        ttAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long entryTime = System.currentTimeMillis();
                // Records a failure with no detail object, then reports the error code and message
                // joined into one string.
                recordLoadFailure(null);
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long duration = System.currentTimeMillis() - entryTime;
                if (duration > 1713753683957L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long entryTime = System.currentTimeMillis();
                // A null or empty list counts as a failed load, since there is no ad to wrap.
                if (ads == null || ads.isEmpty()) {
                    recordLoadFailure(null);
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - entryTime;
                    if (duration > 1713753683957L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is used, which matches the single ad requested through
                // setAdCount(1).
                nativeAd = ads.get(0);
                reportExtras(nativeAd.getMediaExtraInfo());
                CsjNativeAdWrapper wrapper = new CsjNativeAdWrapper(nativeAd, callback, NativeAdLoader.this);
                // adItem is assigned before onAdLoaded fires, so the wrapped ad is already in
                // place when the callback runs.
                adItem = wrapper;
                LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (callback != null) {
                    callback.onAdLoaded();
                }
                long duration = System.currentTimeMillis() - entryTime;
                if (duration > 1713753683957L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - entryTime;
        if (duration > 1713753683989L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot buildAdSlot() {
        long entryTime = System.currentTimeMillis();
        // Requests a single native ad with deep links enabled and accepted image size 600 by 257;
        // setNativeAdType(1) is passed as is.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);

        // A non-empty bidAdm is attached with withBid; a null or empty one leaves a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // applyBuilderConfig runs after the defaults above, so any setting it makes can override
        // them.
        applyBuilderConfig(builder);
        AdSlot slot = builder.build();
        long duration = System.currentTimeMillis() - entryTime;
        if (duration > 1713753683989L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public String getBidRequestJson() {
        long entryTime = System.currentTimeMillis();
        // Builds a fresh slot on each call, passes false and 1 to getBiddingToken as is, and
        // returns the token string unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 1);
        long duration = System.currentTimeMillis() - entryTime;
        if (duration > 1713753683989L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
