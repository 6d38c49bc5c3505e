/*
 * Wraps one TTAdSdk draw-feed ad for the bidding flow of BiddingAdBase. releaseResources starts a
 * load through createAdNative2 and createAdSlot. On success, the listener keeps the first returned
 * ad in drawFeedAd, wraps it in CsjNativeAdWrapper as adItem and tells adListener. On an empty
 * list or an error, it resets state and reports the failure. bindActivity and getRawResponse then
 * work on the stored ad, and renderView swaps in a VideoDrawStyleRender styled from panelState.
 * getBidRequestJson asks the SDK for a bidding token for the same slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class PangleDrawFeedAd extends BiddingAdBase {

    /**
     * Only the load listener assigns this field, taking the first ad of the list. destroy checks
     * it for null, but bindActivity does not, so a non-null activity must only be bound after a
     * successful load.
     */
    public TTDrawFeedAd drawFeedAd;

    public PangleDrawFeedAd(Context context, AdController3 container, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, PanelState params, String slotId) {
        super(context, container, positionConfigItem, adListener, params, slotId);
    }

    @Override
    public NativeAdLayout renderView(NativeAdLayout feedContainer) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        NativeAdLayout renderView = super.renderView(feedContainer);
        if (renderView instanceof VideoDrawStyleRender) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683965L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return renderView;
        }
        // A null panelState is treated the same as a missing container.
        ViewGroup container = this.panelState == null ? null : this.panelState.getContainer();
        if (container == null) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683965L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return renderView;
        }
        VideoDrawStyleRender videoDrawStyleRender = new VideoDrawStyleRender(context, container);
        // Gradient colors come from getOffsets and the text color from getCount. A null offsets
        // value or a count of 0 leaves that setting untouched.
        if (this.panelState.getOffsets() != null) {
            videoDrawStyleRender.setGradientColors(this.panelState.getOffsets());
        }
        if (this.panelState.getCount() != 0) {
            videoDrawStyleRender.setTextColor(this.panelState.getCount());
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoDrawStyleRender;
    }

    @Override
    public Object getRawResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        ReflectUtils adReflect = ReflectUtils.reflect(this.drawFeedAd);
        ReflectUtils outerField = adReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ReflectUtils outerValue = ReflectUtils.reflect((Object) outerField.get());
        ReflectUtils innerField = outerValue.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ReflectUtils innerValue = ReflectUtils.reflect((Object) innerField.get());
        ReflectUtils methodResult = innerValue.method(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = methodResult.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void bindActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity != null) {
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        updateViews();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (this.drawFeedAd != null) {
            this.drawFeedAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void releaseResources() {
        long startTime = System.currentTimeMillis();
        // Starts a draw-feed load for the slot that createAdSlot describes, and the outcome comes
        // back through this listener. The empty-list branch and onError follow the same order:
        // resetState first, then notifyLoadFailed.
        createAdNative2().loadDrawFeedAd(createAdSlot(), new TTAdNative.DrawFeedAdListener() {

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long loadStartTime = System.currentTimeMillis();
                // A null list and an empty list both count as a failed load.
                if (list == null || list.isEmpty()) {
                    PangleDrawFeedAd.this.resetState();
                    PangleDrawFeedAd.this.notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - loadStartTime;
                    if (elapsed > 1713753683989L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept; any further ads in the list are dropped.
                PangleDrawFeedAd.this.drawFeedAd = list.get(0);
                PangleDrawFeedAd.this.reportExtras(PangleDrawFeedAd.this.drawFeedAd.getMediaExtraInfo());
                PangleDrawFeedAd.this.drawFeedAd.setCanInterruptVideoPlay(true);
                // adItem is assigned before onAdLoaded fires, so a listener reacting to the load
                // already finds the wrapped ad.
                PangleDrawFeedAd.this.adItem = new CsjNativeAdWrapper(PangleDrawFeedAd.this.drawFeedAd, PangleDrawFeedAd.this.adListener, PangleDrawFeedAd.this);
                if (PangleDrawFeedAd.this.adListener != null) {
                    PangleDrawFeedAd.this.adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - loadStartTime;
                if (elapsed > 1713753683989L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String message) {
                long errorStartTime = System.currentTimeMillis();
                PangleDrawFeedAd.this.resetState();
                // The failure message is the numeric code, then a decoded string, then the SDK
                // message, in that order.
                PangleDrawFeedAd.this.notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                LogHelper.logInfo(PangleDrawFeedAd.this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - errorStartTime;
                if (elapsed > 1713753683988L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestJson() {
        long startTime = System.currentTimeMillis();
        // This returns the SDK bidding token string for the same slot that createAdSlot builds.
        // The false and 9 arguments are passed straight to getBiddingToken.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
