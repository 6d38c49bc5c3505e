/*
 * Requests, renders and shows a single express banner ad through the TTAdNative SDK as a bidding
 * ad. releaseResources builds a slot with createAdSlot4 and loads one banner. It keeps the first
 * result in nativeAd, attaches interactionListener and calls render, which reports loaded on
 * success or load failure otherwise. showAd does nothing until that load has set nativeAd; it then
 * adds the rendered view to panelState's container and wires dislike handling. getBidRequestJson
 * builds its token from the same slot, and onDestroy releases and clears nativeAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressBannerAd
        extends BiddingAdBase {
    /**
     * Passed unchanged as the accepted express height in createAdSlot4; it stays 0 unless code
     * outside this class assigns it.
     */
    public int                                     expressHeight      = 0;
    public TTNativeExpressAd                       nativeAd;
    /**
     * Created when the ad loads and attached again in showAd, so the display uses the same
     * callbacks that handled rendering.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public ExpressBannerAd(Context context,
                           AdController3 adRequestInfo,
                           PositionConfigBean.PositionConfigItem positionConfig,
                           AdListener adListener,
                           PanelState panelState,
                           String lifecycleObserverClazz) {
        super(context, adRequestInfo, positionConfig, adListener, panelState,
                lifecycleObserverClazz);
    }

    // Reads the ad's info JSON out of the SDK object by reflection
    @Override
    public Object getAdInfoJson() throws Throwable {
        // Follows two nested fields from nativeAd, then calls a no-argument method on the inner
        // object and casts the result to JSONObject; any reflection failure propagates as a
        // Throwable.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void showAd(Activity activity) {
        if (nativeAd != null) {
            // A view that already has a parent is skipped, since ViewGroup.addView rejects such a
            // view; a missing container also skips the show.
            if (nativeAd.getExpressAdView()
                        .getParent() == null && panelState != null && panelState.getContainer() != null) {
                // Download and interaction listeners are set again right before the view is
                // attached.
                nativeAd.setDownloadListener(new AppDownloadListener());
                nativeAd.setExpressInteractionListener(interactionListener);
                nativeAd.setDislikeCallback(activity,
                        new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(
                                    int position,
                                    String value, boolean enforce) {
                                // nativeAd may already be null if onDestroy ran before the user
                                // dismissed the ad.
                                if (null != nativeAd) {
                                    // Dismissing the ad detaches its view and then reports the ad
                                    // as closed.
                                    ViewUtils2.removeFromParent(nativeAd.getExpressAdView());
                                }
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onShow() {

                            }
                        });
                panelState.getContainer()
                        .addView(nativeAd.getExpressAdView());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            // Clearing the reference afterwards makes showAd and the dislike callback skip the
            // destroyed ad.
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public void releaseResources() {
        // The slot is built at request time, so its width comes from the container as measured at
        // this moment.
        com.bytedance.sdk.openadsdk.AdSlot tmpAdSlot = createAdSlot4();
        createAdNative2().loadBannerExpressAd(tmpAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(
                    int code,
                    String message) {
                // The stored error joins the numeric SDK code and the SDK message with a decoded
                // separator.
                setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                onLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(
                    List<TTNativeExpressAd> ads) {
                // With no ads returned, nothing is reported to the base class and nativeAd keeps
                // its previous value.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, matching setAdCount(1) in the slot.
                nativeAd = ads.get(0);
                reportExtras(nativeAd.getMediaExtraInfo());
                nativeAd.setDownloadListener(new AppDownloadListener());
                interactionListener =
                        new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdShow(
                                    View view,
                                    int type) {
                                adShowing = false;
                                displayed = false;
                                if (adListener != null) {
                                    adListener.onAdShown();
                                }
                                LogHelper.logInfo(logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onAdClicked(
                                    View view,
                                    int type) {
                                if (adListener != null) {
                                    adListener.onAdClicked();
                                }
                                LogHelper.logInfo(logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onRenderFail(
                                    View view,
                                    String msg,
                                    int code) {
                                // A render failure is treated as a load failure, because loaded is
                                // only reported from onRenderSuccess.
                                onLoadFailed();
                                LogHelper.logErrorNoFile(logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onRenderSuccess(
                                    View view, float width,
                                    float height) {
                                // Load success is reported only after the view has rendered, not
                                // when the SDK returns the ad.
                                if (adListener != null) {
                                    adListener.onAdLoaded();
                                }
                                LogHelper.logInfo(logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        };
                nativeAd.setExpressInteractionListener(interactionListener);
                nativeAd.render();
            }
        });
    }

    @Override
    public String getBidRequestJson() {
        // The token comes from the same slot as the load request, so the code id, size and bid
        // settings agree.
        return TTAdSdk.getAdManager()
                .getBiddingToken(createAdSlot4(), true,
                        1);
    }

    public final com.bytedance.sdk.openadsdk.AdSlot createAdSlot4() {
        // Falls back to 320 when there is no container or it has not been measured yet.
        int viewWidth = 320;
        if (panelState != null && panelState.getContainer() != null) {
            ViewGroup bannerView = panelState.getContainer();
            // Example: a width of 1080 with paddings of 20 and 20 gives 1040, which then passes
            // through SizeUtil.floatToInt. A width of 0 before layout gives a value that is not
            // positive, so 320 is kept.
            int tmpViewWidth =
                    bannerView.getWidth() - bannerView.getPaddingStart() - bannerView.getPaddingEnd();
            if (tmpViewWidth > 0) {
                viewWidth = SizeUtil.floatToInt(tmpViewWidth);
            }
        }
        com.bytedance.sdk.openadsdk.AdSlot.Builder builder =
                new com.bytedance.sdk.openadsdk.AdSlot.Builder().setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(viewWidth,
                                expressHeight)
                        .setImageAcceptedSize(640, 320);
        // When a bid response is present the request is tied to it; a null or empty response
        // leaves a plain request.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.withBid(bidResponse);
        }
        // The base class applies its own builder settings last, just before the slot is built.
        applyBuilderConfig(builder);
        return builder.build();
    }
}
