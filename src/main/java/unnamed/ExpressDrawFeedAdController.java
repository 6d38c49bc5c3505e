/*
 * Loads one express draw-feed ad through the TTAdNative loader, renders it, and reports each
 * outcome to the listener inherited from BiddingAdBase. releaseResources builds an AdSlot sized to
 * the host container or the screen, then starts the load. The nested callbacks store the first
 * returned ad in expressAd, attach click, show and render listeners, and call render.
 * listener.onAdLoaded is reached only after rendering succeeds, while load errors, empty results
 * and render failures all call requestLoad. attachAdView, getReflectedAdInfo and destroy act on
 * the stored expressAd, and getBidRequestJson reuses the same slot to fetch a bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Adds no state beyond expressAd; codeId, bidAdm, panelState, tag and listener all come from
 * BiddingAdBase.
 */
public class ExpressDrawFeedAdController extends BiddingAdBase {

    /**
     * Null until a load delivers at least one ad, and null again after destroy; attachAdView and
     * destroy check for that.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Passes everything to the base class; expressAd stays null here, so no ad exists until
     * releaseResources runs and its callback fires.
     */
    public ExpressDrawFeedAdController(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem sdkConfig, AdListener listener, PanelState container, String tag) {
        super(context, controller, sdkConfig, listener, container, tag);
    }

    /**
     * Starts an ad request rather than freeing anything; its result arrives later through the
     * anonymous NativeExpressAdListener, not through a return value.
     */
    @Override
    public void releaseResources() {
        // A and B bracket the body, and the elapsed milliseconds are printed only when they exceed
        // the literal constant; every method repeats this pair and none of them uses it to compute
        // a result.
        long A, B;
        A = System.currentTimeMillis();

        // The slot is rebuilt on each call, so it uses the container size at the moment of the
        // request.
        AdSlot slot = buildAdSlot();
        TTAdNative ttAdNative = this.createAdNative2();
        ttAdNative.loadExpressDrawFeedAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long A, B;
                A = System.currentTimeMillis();

                LogHelper.logErrorNoFile(getLoadTag(ExpressDrawFeedAdController.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + message);

                // On a load error the code and message are reported first, and requestLoad is
                // called afterwards.
                reportLoadError(ExpressDrawFeedAdController.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                scheduleLoadRetry(ExpressDrawFeedAdController.this);

                B = System.currentTimeMillis();
                if ((B - A) > 1713753683956L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long A, B;
                A = System.currentTimeMillis();

                // A null list and an empty list are handled the same way: requestLoad is called
                // and nothing is stored or rendered.
                if (ads == null || ads.size() == 0) {
                    scheduleEmptyRetry(ExpressDrawFeedAdController.this);

                    B = System.currentTimeMillis();
                    if ((B - A) > 1713753683956L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Only the first ad is kept; the slot asks for one ad (setAdCount(1)), so any
                // extra entries are ignored.
                expressAd = ads.get(0);

                // The ad's media extra info goes to the base class before any listener is
                // attached.
                reportExtras(expressAd.getMediaExtraInfo());

                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AppDownloadListener());
                // The interaction listener must be attached before render() below, because the
                // render success and failure callbacks are delivered to it.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long A, B;
                        A = System.currentTimeMillis();

                        // The check and the call read the same field through two helpers, so the
                        // null guard covers the object that is called.
                        if (getClickCallback(ExpressDrawFeedAdController.this) != null) {
                            getAdClickCallback(ExpressDrawFeedAdController.this).onAdClicked();
                        }

                        B = System.currentTimeMillis();
                        if ((B - A) > 1713753683957L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long A, B;
                        A = System.currentTimeMillis();

                        // A show event is forwarded as onAdRequested, not as a separate show
                        // callback.
                        if (getShowCallback(ExpressDrawFeedAdController.this) != null) {
                            getAdShowCallback(ExpressDrawFeedAdController.this).onAdRequested();
                        }

                        B = System.currentTimeMillis();
                        if ((B - A) > 1713753683957L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long A, B;
                        A = System.currentTimeMillis();

                        LogHelper.logErrorNoFile(getRenderTag(ExpressDrawFeedAdController.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + msg);

                        // Unlike onError, this calls requestLoad before reporting the error.
                        scheduleRenderRetry(ExpressDrawFeedAdController.this);

                        // 上报失败
                        reportRenderError(ExpressDrawFeedAdController.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

                        B = System.currentTimeMillis();
                        if ((B - A) > 1713753683957L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long A, B;
                        A = System.currentTimeMillis();

                        // onAdLoaded is reached only here, so a loaded ad that never renders
                        // successfully never counts as loaded.
                        if (getRenderCallback(ExpressDrawFeedAdController.this) != null) {
                            getLoadCallback(ExpressDrawFeedAdController.this).onAdLoaded();
                        }

                        B = System.currentTimeMillis();
                        if ((B - A) > 1713753683957L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                //render, 调用该方法，开始绘制广告
                expressAd.render();

                B = System.currentTimeMillis();
                if ((B - A) > 1713753683956L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Chooses the accepted size as follows: screen width and height by default, replaced by the
     * container's size only when both of its dimensions are positive.
     */
    public final AdSlot buildAdSlot() {
        long A, B;
        A = System.currentTimeMillis();

        int w = ScreenUtils.getAppScreenWidth();
        int h = ScreenUtils.getAppScreenHeight();

        // 容器已有尺寸时优先使用容器尺寸
        if (panelState != null) {
            ViewGroup container = panelState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // Example: a 1080x0 container that has not been laid out yet fails this test, so
                // the screen size is kept for both values.
                if (width > 0 && height > 0) {
                    w = width;
                    h = height;
                }
            }
        }

        // 构建广告位配置
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(SizeUtil.floatToInt(w), SizeUtil.floatToInt(h))
                .setImageAcceptedSize(w, h)
                .setOrientation(1);

        // 添加竞价字符串
        if (!TextUtils.isEmpty(bidAdm)) {
            // A bid response string is attached only when bidAdm is non-empty; otherwise the slot
            // asks for an ordinary ad.
            builder.withBid(bidAdm);
        }

        // applyBuilderConfig gets the builder after the fixed settings above and before build(),
        // so any setter it calls is applied on top of them.
        applyBuilderConfig(builder);
        AdSlot slot = builder.build();

        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slot;
    }

    /**
     * Reads a field of expressAd, then a field of that value, then invokes a method on the result,
     * and casts the outcome to JSONObject; any failed step or a non-JSONObject result surfaces as
     * a Throwable to the caller.
     */
    @Override
    public Object getReflectedAdInfo() throws Throwable {
        long A, B;
        A = System.currentTimeMillis();

        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();

        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Puts the rendered ad view into the host container, doing nothing when there is no ad, no
     * panel state or no container.
     */
    @Override
    public void attachAdView(Activity activity) {
        long A, B;
        A = System.currentTimeMillis();

        // Skipping a view that already has a parent avoids the IllegalStateException Android
        // throws when a child is added to a second parent, and it makes repeated calls harmless.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (panelState != null && panelState.getContainer() != null) {
                panelState.getContainer().addView(expressAd.getExpressAdView());
            }
        }

        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Lets the base class clean up first, then releases the SDK ad.
     */
    @Override
    public void destroy() {
        long A, B;
        A = System.currentTimeMillis();

        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            // Clearing the field makes later attachAdView calls no-ops and lets destroy be called
            // twice.
            expressAd = null;
        }

        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the same slot as a real load, so the token reflects the current container size and
     * bid string, and returns whatever getBiddingToken gives back.
     */
    @Override
    public String getBidRequestJson() {
        long A, B;
        A = System.currentTimeMillis();

        AdSlot slot = buildAdSlot();
        String result = TTAdSdk.getAdManager().getBiddingToken(slot, true, 9);

        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Called when the load returns no ads; it only calls the inherited requestLoad on the given
     * controller.
     */
    public static void scheduleEmptyRetry(ExpressDrawFeedAdController controller) {
        long A, B;
        A = System.currentTimeMillis();
        
        {
            controller.requestLoad();
        }
        
        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the controller's tag for the render-failure log line.
     */
    public static String getRenderTag(ExpressDrawFeedAdController controller) {
        long A, B;
        A = System.currentTimeMillis();
        
        String result; {
            result = controller.tag;
        }
        
        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the controller's listener; the click, show, render, load and click-check helpers
     * below all return this same field.
     */
    public static AdListener getAdClickCallback(ExpressDrawFeedAdController controller) {
        long A, B;
        A = System.currentTimeMillis();
        
        AdListener result; {
            result = controller.listener;
        }
        
        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the same tag as getRenderTag; it is used for the load-error log line.
     */
    public static String getLoadTag(ExpressDrawFeedAdController controller) {
        long A, B;
        A = System.currentTimeMillis();
        
        String result; {
            result = controller.tag;
        }
        
        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Called on render failure; like the other retry helpers, it only calls requestLoad.
     */
    public static void scheduleRenderRetry(ExpressDrawFeedAdController controller) {
        long A, B;
        A = System.currentTimeMillis();
        
        {
            controller.requestLoad();
        }
        
        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener getShowCallback(ExpressDrawFeedAdController controller) {
        long A, B;
        A = System.currentTimeMillis();
        
        AdListener result; {
            result = controller.listener;
        }
        
        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener getAdShowCallback(ExpressDrawFeedAdController controller) {
        long A, B;
        A = System.currentTimeMillis();
        
        AdListener result; {
            result = controller.listener;
        }
        
        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Called on a load error from the SDK; it only calls requestLoad.
     */
    public static void scheduleLoadRetry(ExpressDrawFeedAdController controller) {
        long A, B;
        A = System.currentTimeMillis();
        
        {
            controller.requestLoad();
        }
        
        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both reportRenderError and reportLoadError forward the combined code and message text
     * unchanged to the inherited reportError.
     */
    public static void reportRenderError(ExpressDrawFeedAdController controller, String info) {
        long A, B;
        A = System.currentTimeMillis();
        
        {
            controller.reportError(info);
        }
        
        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener getRenderCallback(ExpressDrawFeedAdController controller) {
        long A, B;
        A = System.currentTimeMillis();
        
        AdListener result; {
            result = controller.listener;
        }
        
        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void reportLoadError(ExpressDrawFeedAdController controller, String info) {
        long A, B;
        A = System.currentTimeMillis();
        
        {
            controller.reportError(info);
        }
        
        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener getLoadCallback(ExpressDrawFeedAdController controller) {
        long A, B;
        A = System.currentTimeMillis();
        
        AdListener result; {
            result = controller.listener;
        }
        
        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Used only as the null check before a click is forwarded.
     */
    public static AdListener getClickCallback(ExpressDrawFeedAdController controller) {
        long A, B;
        A = System.currentTimeMillis();
        
        AdListener result; {
            result = controller.listener;
        }
        
        B = System.currentTimeMillis();
        if ((B - A) > 1713753683961L) System.out.println((B - A) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
