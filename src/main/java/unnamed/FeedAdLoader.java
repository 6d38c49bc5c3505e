/*
 * Requests one feed ad through the TTAdNative SDK, then either stores it and wraps it for the
 * shared listener or reports failure. createAdSlot2 builds the AdSlot for both the load in
 * releaseResources and the bidding token in getBidRequestJson, so any bidAdm already stored goes
 * into both. The static helpers read or write inherited state (adListener, tag, codeId,
 * positionId, adItem) for the anonymous SDK callback. Each method except the constructor carries
 * the same elapsed-time check. destroy releases the stored TTFeedAd after the base class cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 头条 Feed广告
 * <p>
 * 每个方法都会计算自身耗时，超过阈值时打印出来。
 */
public class FeedAdLoader extends BiddingAdBase {

    /**
     * Holds the first ad from the last successful load. getExtraInfo2 reads it and destroy
     * releases and clears it, so it is null until a load succeeds and again after destroy.
     */
    public TTFeedAd feedAd;

    public FeedAdLoader(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, PanelState panelState, String tag) {
        super(context, controller, positionConfigItem, listener, panelState, tag);
        // Turns on the flag that createAdSlot2 checks, so each slot this loader builds calls
        // supportRenderControl unless the flag is changed elsewhere.
        renderControlEnabled = true;
    }

    /**
     * Returns adListener as is; getCallback and getListener read the same field, so all three give
     * the same object at a given moment. As in every method here, the time around the work is
     * printed only when elapsed milliseconds exceed the constant, so a plain field read normally
     * prints nothing.
     */
    public static AdListener getAdListener(FeedAdLoader adLoader) {
        long start = System.currentTimeMillis();
        AdListener listener = adLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void notifyError(FeedAdLoader adLoader, String message) {
        long start = System.currentTimeMillis();
        adLoader.onLoadError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getTag and getTagName both return tag; onFeedAdLoad uses one and onError the other.
     */
    public static String getTag(FeedAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String tag = adLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getTagName(FeedAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String tag = adLoader.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * getCodeId and getSlotCodeId both return codeId, just as getAdPosition and getAdPositionName
     * both return positionId.
     */
    public static String getCodeId(FeedAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String codeId = adLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdListener getCallback(FeedAdLoader adLoader) {
        long start = System.currentTimeMillis();
        AdListener listener = adLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdPosition(FeedAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String position = adLoader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return position;
    }

    public static String getSlotCodeId(FeedAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String codeId = adLoader.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getAdPositionName(FeedAdLoader adLoader) {
        long start = System.currentTimeMillis();
        String position = adLoader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return position;
    }

    /**
     * releaseAdOnError and releaseAdOnNoFill both only call handleLoadFailure; they differ only in
     * which callback path uses them.
     */
    public static void releaseAdOnError(FeedAdLoader adLoader) {
        long start = System.currentTimeMillis();
        adLoader.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getListener(FeedAdLoader adLoader) {
        long start = System.currentTimeMillis();
        AdListener listener = adLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores holder in adItem and returns that same object, so the call can be used as an
     * expression.
     */
    public static BaseAdLoader2 setAdHolder(FeedAdLoader adLoader, BaseAdLoader2 holder) {
        long start = System.currentTimeMillis();
        adLoader.adItem = holder;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    public static void releaseAdOnNoFill(FeedAdLoader adLoader) {
        long start = System.currentTimeMillis();
        adLoader.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a request for exactly one ad with deep link support, a 640 by 320 accepted image size
     * and orientation 1, plus the user id and media extra from the base class.
     */
    public final AdSlot createAdSlot2() {
        long start = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())//用户id
                .setMediaExtra(getMediaExtra())//附加参数
                .setOrientation(1); //期望视频的播放方向
        // Runs after the fixed settings and before the render-control and bid options are added.
        applyBuilderConfig(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // TextUtils.isEmpty treats null and "" alike, so withBid is called only when bidAdm holds
        // text.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Starts a feed ad load with a fresh slot from createAdSlot2. The method returns after handing
     * the request to loadFeedAd, and the result arrives later in one of the two listener
     * callbacks.
     */
    @Override
    public void releaseResources() {
        long start = System.currentTimeMillis();
        createAdNative2().loadFeedAd(createAdSlot2(), new TTAdNative.FeedAdListener() {
            // On failure the error is logged with position, code id, code and message.
            // handleLoadFailure then runs before onLoadError gets the code and message joined into
            // one string, so failure handling is done by the time onLoadError is called.
            @Override
            public void onError(int code, String msg) {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(getTagName(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosition(FeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotCodeId(FeedAdLoader.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                releaseAdOnError(FeedAdLoader.this);
                notifyError(FeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753683961L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                long start = System.currentTimeMillis();
                LogHelper.logInfo(getTag(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionName(FeedAdLoader.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FeedAdLoader.this));

                // A null or empty list counts as no fill: handleLoadFailure runs and the method
                // returns without storing an ad, setting adItem or calling onAdLoaded, and
                // onLoadError is not called on this path.
                if (ads == null || ads.isEmpty()) {
                    releaseAdOnNoFill(FeedAdLoader.this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713753683961L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is kept, which matches the single ad the slot asks for with
                // setAdCount(1).
                feedAd = ads.get(0);
                // The wrapper gets the ad, the current listener and this loader. It becomes adItem
                // before extras are reported and onAdLoaded fires, so the listener finds the ad
                // already in place.
                setAdHolder(FeedAdLoader.this, new CsjNativeAdWrapper(feedAd, getCallback(FeedAdLoader.this), FeedAdLoader.this));
                reportExtras(ads.get(0).getMediaExtraInfo());
                // The check and the call read the same adListener field, so onAdLoaded is skipped
                // when no listener is set.
                if (getListener(FeedAdLoader.this) != null) {
                    getAdListener(FeedAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753683961L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo2() throws Throwable {
        long start = System.currentTimeMillis();
        Object o1 = ReflectUtils.reflect(feedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object o2 = ReflectUtils.reflect(o1).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object o3 = ReflectUtils.reflect(o2).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject json = ReflectUtils.reflect(o3).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * The display itself is done by the inherited showAd.
     */
    @Override
    public void show(Activity activity) {
        long start = System.currentTimeMillis();
        showAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base cleanup runs first, then the feed ad is destroyed and cleared. The null check means a
     * second destroy, or a destroy before any load, does nothing beyond super.destroy.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestJson()
    {
        long start = System.currentTimeMillis();
        // Builds a separate slot from the current fields, so render control and any stored bidAdm
        // also shape the token request.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot2(), false, 5);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
