/*
 * Loads, renders and shows one template interstitial ad through the ByteDance open ad SDK, on top
 * of BiddingAdBase. buildAdSlot turns the position's ad style into a requested template size and
 * attaches any bid response. The same slot serves both the bidding-token request and the actual
 * load. releaseResources starts the load: on success it keeps the first ad in expressAd, attaches
 * an interaction listener and calls render. Only a successful render is reported to adListener as
 * loaded. showAd then displays the stored ad in an Activity, and destroy releases it and clears
 * the reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲模板插屏广告
 */
@Deprecated
public class BiddingNativeExpressAd extends BiddingAdBase {
    /**
     * Copied from the position config in the constructor; buildAdSlot uses it to pick the
     * requested template height.
     */
    public int adStyle;
    /**
     * Null until onNativeExpressAdLoad stores an ad, and null again after destroy; showAd checks
     * this before displaying.
     */
    public TTNativeExpressAd expressAd;

	/**
	 * Built during the load and attached again in showAd, so show, click and dismiss events reach
	 * adListener.
	 */
	public TTNativeExpressAd.AdInteractionListener interactionListener;

    public BiddingNativeExpressAd(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem positionInfoBean, AdListener adListener, PanelState panelState, String codeId) {
        super(context, controller, positionInfoBean, adListener, panelState, codeId);
        adStyle = positionInfoBean.getAdStyle();
    }

    public final AdSlot buildAdSlot() {
        int height;
        // Width is fixed at 350, and the style picks the height: 52 gives 350, 53 gives 525 and 54
        // gives 232. Any other style falls to 0; for example, style 53 requests a 350 by 525
        // template.
        switch(adStyle) {
            case 52:
                height = 350;
                break;
            case 53:
                height = 525;
                break;
            case 54:
                height = 232;
                break;
            default:
                height = 0;
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, height) // 期望的模板广告宽高，高度取决于广告样式
                .setImageAcceptedSize(640, 320);
        // A bid response is attached only when bidAdm is non-empty, so without one the slot
        // requests an ad without a bid. applyBuilderConfig runs last, just before build.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyBuilderConfig(builder);
        return builder.build();
    }

    /**
     * Despite the name, this requests the ad, and the outcome arrives asynchronously in the
     * listener below.
     */
    @Override
    public void releaseResources() {
        AdSlot adSlot = buildAdSlot();
        TTAdNative adNative = createAdNative2();
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Logs and records the error code with its message, then ends the load through
                // notifyFailure.
                LogHelper.logErrorNoFile(getErrorTag(BiddingNativeExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                reportLoadError(BiddingNativeExpressAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailure(BiddingNativeExpressAd.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAds) {
                // A null or empty result counts as no fill and goes to the same notifyFailure path
                // as an error.
                if (ttNativeExpressAds == null || ttNativeExpressAds.size() ==  0) {
                    notifyNoAd(BiddingNativeExpressAd.this);
                    return;
                }
                // Only the first ad is used, matching setAdCount(1) in buildAdSlot.
                expressAd = ttNativeExpressAds.get(0);
                reportExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListener());
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        LogHelper.logInfo(getDismissTag(BiddingNativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCloseListener(BiddingNativeExpressAd.this) != null) {
                            getCloseTarget(BiddingNativeExpressAd.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        LogHelper.logInfo(getClickTag(BiddingNativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickListener(BiddingNativeExpressAd.this) != null) {
                            getClickTarget(BiddingNativeExpressAd.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogHelper.logInfo(getShowTag(BiddingNativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getShowListener(BiddingNativeExpressAd.this) != null) {
                            getShowTarget(BiddingNativeExpressAd.this).onAdShown();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogHelper.logErrorNoFile(getRenderFailTag(BiddingNativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        notifyRenderFailure(BiddingNativeExpressAd.this);

                    }

                    // Load success is reported here, after rendering, not when the ad data
                    // arrived. A render failure goes to notifyFailure instead, so a caller sees
                    // either loaded or failed.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (getLoadListener(BiddingNativeExpressAd.this) != null) {
                            getLoadTarget(BiddingNativeExpressAd.this).onAdLoaded();
                        }
                    }
                };


                expressAd.setExpressInteractionListener(interactionListener);
                // 渲染模板广告，结果回调到 onRenderSuccess / onRenderFail
                expressAd.render();

            }
        });
    }

    @Override
    public String getBidRequestJson() {
        AdSlot adSlot = buildAdSlot();
        // Builds the same slot the load uses, so the token matches the requested size and code id,
        // and returns the SDK bidding token for it.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 2);
    }

    /**
     * 通过反射从广告对象内部取出附加的 JSON 信息
     * @return
     */
    @Override
    public Object getExtraJson() throws Throwable {
        // Must be called only after a load has stored expressAd; otherwise getClass is called on
        // null. Any reflection failure propagates to the caller as a Throwable.
        Object ad = expressAd;
        Field field = ad.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Required because getDeclaredField can return a non-public field, which cannot be read
        // without it.
        field.setAccessible(true);

        Object inner = field.get(ad);
        // Calls a no-argument declared method on the inner object and casts its return value to
        // JSONObject.
        Method method = inner.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
        return (JSONObject) method.invoke(inner);
    }

    @Override
    public void showAd(Activity activity) {
		// Does nothing when no ad is loaded or no Activity is given. Otherwise both listeners are
		// reattached just before the ad is shown.
		if (expressAd != null && activity != null) {
			expressAd.setDownloadListener(new AppDownloadListener());
			expressAd.setExpressInteractionListener(interactionListener);
		    expressAd.showInteractionExpressAd(activity);
            
        }
    }

    @Override
    public void destroy() {
        // After the base cleanup, the SDK ad is destroyed and the reference cleared, so a later
        // showAd becomes a no-op.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    // 供匿名内部类调用的静态访问方法

    public static String getErrorTag(BiddingNativeExpressAd ad) {
        return ad.logTag;
    }

    public static void reportLoadError(BiddingNativeExpressAd ad, String error) {
        ad.recordLoadError(error);

    }

    /**
     * Load errors, no fill (notifyNoAd) and render failures (notifyRenderFailure) all end in the
     * base class's notifyFailure.
     */
    public static void notifyLoadFailure(BiddingNativeExpressAd ad) {
        ad.notifyFailure();
    }

    public static void notifyNoAd(BiddingNativeExpressAd ad) {
        ad.notifyFailure();
    }

    /**
     * Each listener and target getter returns the same adListener field; the callbacks null-check
     * it, then fetch it again to invoke it.
     */
    public static AdListener getLoadListener(BiddingNativeExpressAd ad) {
        return ad.adListener;
    }

    public static AdListener getShowListener(BiddingNativeExpressAd ad) {
        return ad.adListener;
    }

    public static AdListener getClickListener(BiddingNativeExpressAd ad) {
        return ad.adListener;
    }

    public static AdListener getCloseListener(BiddingNativeExpressAd ad) {
        return ad.adListener;
    }

    public static String getShowTag(BiddingNativeExpressAd ad) {
        return ad.logTag;
    }

    public static String getDismissTag(BiddingNativeExpressAd ad) {
        return ad.logTag;
    }

    public static String getRenderFailTag(BiddingNativeExpressAd ad) {
        return ad.logTag;
    }

    public static AdListener getLoadTarget(BiddingNativeExpressAd ad) {
        return ad.adListener;
    }

    public static AdListener getClickTarget(BiddingNativeExpressAd ad) {
        return ad.adListener;
    }

    public static AdListener getCloseTarget(BiddingNativeExpressAd ad) {
        return ad.adListener;
    }

    public static void notifyRenderFailure(BiddingNativeExpressAd ad) {
        ad.notifyFailure();
    }

    public static AdListener getShowTarget(BiddingNativeExpressAd ad) {
        return ad.adListener;
    }

    public static String getClickTag(BiddingNativeExpressAd ad) {
        return ad.logTag;
    }

}
