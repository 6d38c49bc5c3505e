/*
 * Loads one native ad through the ByteDance open ad SDK for a bidding placement and hands it to
 * the rest of the ad pipeline. loadAd builds an AdSlot and requests the ad. On success it keeps
 * the first TTNativeAd, reports its media extras, stores a CsjNativeAdWrapper as adItem and
 * notifies the listener; on an error or an empty result it clears pending state and records an
 * error message. getBidRequestJson reuses the same slot to obtain a bidding token, and destroy
 * releases the SDK ad before the superclass cleanup.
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

@Deprecated
public class TtNativeAdLoader extends BiddingAdBase {
    /**
     * Set on a successful load to the first ad the SDK returns, null before that; reflectAdInfo
     * and destroy read it.
     */
    public TTNativeAd nativeAd;

    public TtNativeAdLoader(Context context, AdController3 adController3, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adCallback, PanelState panelState, String sessionId) {
        super(context, adController3, positionConfigItem, adCallback, panelState, sessionId);
    }

    /**
     * Both loadAd and getBidRequestJson call this, so both use the same slot: the placement's
     * codeId, deep links allowed, an accepted image size of 600 by 257, native ad type 2 and a
     * single ad.
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(2).setAdCount(1);
        // A non-empty bidAdm is attached with withBid so the load uses that bid; otherwise the
        // slot is built without it.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }
        // applyBuilderConfig runs after the fixed settings and before build(), so it can add to or
        // change them.
        applyBuilderConfig(builder);
        AdSlot adSlot = builder.build();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684001L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * This and the following static helpers take the loader explicitly, and the anonymous listener
     * in loadAd uses them to read the tag and listener, store adItem and record errors.
     */
    public static String accessTag(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684001L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * setLoadError and setEmptyError both only call setErrorMessage; they differ in which callback
     * path uses them.
     */
    public static void setLoadError(TtNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setErrorMessage(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684001L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * clearPendingOnError and clearPendingOnEmpty both call clearPending, and loadAd calls them
     * before the error message is set.
     */
    public static void clearPendingOnError(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.clearPending();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684001L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setEmptyError(TtNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setErrorMessage(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684001L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearPendingOnEmpty(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.clearPending();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684001L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * listenerForCheck, listenerForNotify and listenerForWrapper all return the same listener
     * field, read again at each call.
     */
    public static AdListener listenerForCheck(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adCallback = loader.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684001L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdListener listenerForNotify(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adCallback = loader.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684001L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdListener listenerForWrapper(TtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adCallback = loader.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684001L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Stores the wrapper as adItem and returns the same object.
     */
    public static BaseAdLoader2 setAdView(TtNativeAdLoader loader, BaseAdLoader2 adView) {
        long startTime = System.currentTimeMillis();
        loader.adItem = adView;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684001L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    /**
     * Follows two named fields from the SDK ad object and then calls a named method that returns a
     * JSONObject; a failure at any step propagates out, since the method declares Throwable.
     */
    @Override
    public Object reflectAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // reaches into the SDK ad object's internals to obtain a JSON object
        Object firstField = ReflectUtils.reflect(this.nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // This step reflects on whatever the first field held, so the chain depends on the SDK's
        // internal layout at each level.
        Object secondField = ReflectUtils.reflect(firstField).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject adInfo = ReflectUtils.reflect(secondField).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684001L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Showing only passes the activity to attachActivity; nothing in this method renders the ad.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        attachActivity(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684001L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The SDK ad is released first, and only if a load succeeded; super.destroy runs in either
        // case.
        TTNativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.destroy();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684001L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // loadAd returns once the request is handed to the SDK; the outcome reaches this loader
        // only through the listener below.
        TTAdNative adNative = createAdNative2();
        AdSlot adSlot = buildAdSlot();
        TTAdNative.NativeAdListener nativeAdListener = new TTAdNative.NativeAdListener() {
            // On error, pending state is cleared and then a message made of the SDK code, a
            // decoded string and the SDK message is recorded.
            @Override
            public void onError(int code, String message) {
                long innerStart = System.currentTimeMillis();
                TtNativeAdLoader.clearPendingOnError(TtNativeAdLoader.this);
                TtNativeAdLoader.setLoadError(TtNativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long innerEnd = System.currentTimeMillis();
                if (innerEnd - innerStart > 1713753683987L) {
                    System.out.println((innerEnd - innerStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long innerStart = System.currentTimeMillis();
                // A null or empty list is handled like an error, with a fixed decoded message, and
                // nativeAd and adItem stay as they were.
                if (list == null || list.isEmpty()) {
                    TtNativeAdLoader.clearPendingOnEmpty(TtNativeAdLoader.this);
                    TtNativeAdLoader.setEmptyError(TtNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long innerEnd = System.currentTimeMillis();
                    if (innerEnd - innerStart > 1713753683987L) {
                        System.out.println((innerEnd - innerStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept, matching the single ad the slot asks for; any others
                // are ignored.
                TtNativeAdLoader.this.nativeAd = list.get(0);
                // Media extras are reported before the wrapper is built and before the listener
                // hears of the load.
                TtNativeAdLoader.this.reportExtras(TtNativeAdLoader.this.nativeAd.getMediaExtraInfo());
                // The wrapper receives the ad, the current listener and this loader.
                TtNativeAdLoader.setAdView(TtNativeAdLoader.this, new CsjNativeAdWrapper(TtNativeAdLoader.this.nativeAd, TtNativeAdLoader.listenerForWrapper(TtNativeAdLoader.this), TtNativeAdLoader.this));
                LogHelper.logInfo(TtNativeAdLoader.accessTag(TtNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdLoaded is sent only when a listener is set; the check and the call each read
                // the field separately.
                if (TtNativeAdLoader.listenerForCheck(TtNativeAdLoader.this) != null) {
                    TtNativeAdLoader.listenerForNotify(TtNativeAdLoader.this).onAdLoaded();
                }
                long innerEnd = System.currentTimeMillis();
                if (innerEnd - innerStart > 1713753683987L) {
                    System.out.println((innerEnd - innerStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        adNative.loadNativeAd(adSlot, nativeAdListener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684001L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestJson() {
        long startTime = System.currentTimeMillis();
        // The token is built from the same slot as a real load, so bidAdm and applyBuilderConfig
        // affect it too.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 2);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684001L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
