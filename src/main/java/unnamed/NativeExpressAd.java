/*
 * Wraps one express ad from the TTAdSdk library for a bidding ad position: it builds an AdSlot
 * sized to the panel container, loads and renders one ad, and puts the rendered view into that
 * container when shown. Loading starts in releaseResources. The load callback keeps the first ad,
 * attaches listeners and calls render. onRenderSuccess stores the view and its size before the
 * listener hears that the ad is loaded, so showAd has something to place. showAd sets the
 * listeners again, adds a dislike callback and inserts the view, and destroy releases the SDK ad.
 * The static helpers read adListener or logTag from an instance, or forward to the inherited
 * recordError and handleLoadFailure, so load errors, empty fills and render failures all end in
 * handleLoadFailure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Fields used here but not declared here, such as codeId, bidAdm, panelState, adListener and
 * logTag, are instance fields inherited from BiddingAdBase.
 */
public class NativeExpressAd extends BiddingAdBase {
    /**
     * Built in the load callback and kept so that showAd can set the same listener on the ad
     * again; it stays null until a load returns at least one ad.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    /**
     * Holds the first ad of the last successful load. destroy sets it back to null, and showAd,
     * the dislike handler and getMediaExtraInfo each check it for null before use.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Set only by onRenderSuccess. showAd adds it to the container only while it has no parent, so
     * calling showAd again does not add the same view a second time.
     */
    public View expressView;

    /**
     * Rendered size from onRenderSuccess, converted by SizeUtil.floatToIntAlt. Both stay 0 until a
     * render succeeds, and showAd then adds the view without a fixed size.
     */
    public int expressWidth;
    public int expressHeight;

    /**
     * Passes every argument to the base class; this class adds no state of its own until a load
     * runs.
     */
    public NativeExpressAd(Context context,
                           AdController3 adController,
                           PositionConfigBean.PositionConfigItem item,
                           AdListener callback,
                           PanelState panelState,
                           String token) {
        super(context, adController, item, callback, panelState, token);
    }

    /**
     * Used both by releaseResources and getBidRequestJson, so the bid token and the load request
     * share code id, size and config. Width starts at 320 and is replaced only by a positive
     * content width of the container; before layout getWidth returns 0, so 320 stays. Example: a
     * container 1080 wide with 24 padding on each side gives 1032, which goes through
     * SizeUtil.floatToInt. Height 0 is passed with the width, and one ad is requested.
     */
    public final AdSlot buildAdSlot() {
        final long __startTime = System.currentTimeMillis();
        int width = 320;
        if (panelState != null && panelState.getContainer() != null) {
            ViewGroup vg = panelState.getContainer();
            int contentWidth = vg.getWidth() - vg.getPaddingLeft() - vg.getPaddingRight();
            if (contentWidth > 0) {
                width = SizeUtil.floatToInt(contentWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0)
                .setImageAcceptedSize(640, 320);
        // withBid is added only when bidAdm holds text, so a request without a bid result loads by
        // code id alone.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after the fixed settings and before build, so anything applyBuilderConfig sets on
        // the builder takes effect in the slot.
        applyBuilderConfig(builder);
        AdSlot retObj = builder.build();
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    @Override
    public void releaseResources() {
        final long __startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                final long __startTime = System.currentTimeMillis();
                NativeExpressAd.reportLoadError(NativeExpressAd.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                LogHelper.logErrorNoFile(getCodeIdForError(NativeExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed(NativeExpressAd.this);
                final long __cost = System.currentTimeMillis() - __startTime;
                if (__cost > 1713753683966L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                final long __startTime = System.currentTimeMillis();
                // A null or empty list is treated as no fill. It takes the same handleLoadFailure
                // path as an error, but records no error text.
                if (list == null || list.isEmpty()) {
                    notifyNoFill(NativeExpressAd.this);
                    final long __cost = System.currentTimeMillis() - __startTime;
                    if (__cost > 1713753683966L) {
                        System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogHelper.logInfo(getCodeIdForLoad(NativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                expressAd = list.get(0);
                // Passes the SDK's media extra info to reportExtras as soon as the ad arrives,
                // before any rendering.
                reportExtras(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AppDownloadListener());
                // The listener is stored in a field, not only set on the ad, because showAd sets
                // it on the ad again.
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        final long __startTime = System.currentTimeMillis();
                        if (getClickCallback(NativeExpressAd.this) != null) {
                            getClickListener(NativeExpressAd.this).onAdClicked();
                        }
                        final long __cost = System.currentTimeMillis() - __startTime;
                        if (__cost > 1713753684016L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        final long __startTime = System.currentTimeMillis();
                        if (getShowCallbackHolder(NativeExpressAd.this) != null) {
                            getShowCallback(NativeExpressAd.this).onAdRequested();
                        }
                        final long __cost = System.currentTimeMillis() - __startTime;
                        if (__cost > 1713753684016L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        final long __startTime = System.currentTimeMillis();
                        LogHelper.logErrorNoFile(getCodeIdForRender(NativeExpressAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        NativeExpressAd.reportRenderError(NativeExpressAd.this,
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        notifyRenderFailed(NativeExpressAd.this);
                        final long __cost = System.currentTimeMillis() - __startTime;
                        if (__cost > 1713753684016L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        final long __startTime = System.currentTimeMillis();
                        expressView = view;
                        expressWidth = SizeUtil.floatToIntAlt(width);
                        expressHeight = SizeUtil.floatToIntAlt(height);
                        LogHelper.logInfo(getCodeIdValue(NativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getLoadCallback(NativeExpressAd.this) != null) {
                            getLoadedCallback(NativeExpressAd.this).onAdLoaded();
                        }
                        final long __cost = System.currentTimeMillis() - __startTime;
                        if (__cost > 1713753684016L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener must be set before render, or the render success and failure
                // callbacks that finish the load would not reach this class.
                expressAd.setExpressInteractionListener(expressInteractionListener);
                expressAd.render();
                final long __cost = System.currentTimeMillis() - __startTime;
                if (__cost > 1713753683966L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        final long __startTime = System.currentTimeMillis();
        if (activity == null) {
            LogHelper.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1713753684005L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Download and interaction listeners are set again on each show, replacing whatever the ad
        // held. The dislike callback is set only when an ad is loaded.
        if (expressAd != null) {
            expressAd.setDownloadListener(new AppDownloadListener());
            expressAd.setExpressInteractionListener(expressInteractionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    final long __startTime = System.currentTimeMillis();
                    if (expressAd != null) {
                        ViewUtils2.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (getDislikeCallback(NativeExpressAd.this) != null) {
                        getCloseCallback(NativeExpressAd.this).onAdClosed();
                    }
                    final long __cost = System.currentTimeMillis() - __startTime;
                    if (__cost > 1713753683994L) {
                        System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    final long __startTime = System.currentTimeMillis();
                    final long __cost = System.currentTimeMillis() - __startTime;
                    if (__cost > 1713753683994L) {
                        System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    final long __startTime = System.currentTimeMillis();
                    final long __cost = System.currentTimeMillis() - __startTime;
                    if (__cost > 1713753683994L) {
                        System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The view is placed only when it exists, has no parent yet, and the panel has a
        // container. Without a container, showAd adds nothing, even though the listeners above are
        // already set.
        if (expressView != null && expressView.getParent() == null) {
            if (panelState != null && panelState.getContainer() != null) {
                ViewGroup container = panelState.getContainer();
                // A new FrameLayout is added to the container, full width, wrap-content height and
                // centred, and the ad view goes inside it rather than straight into the container.
                FrameLayout.LayoutParams vgLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                FrameLayout fl = new FrameLayout(activity);
                vgLayoutParams.gravity = Gravity.CENTER;
                container.addView(fl, vgLayoutParams);
                // With a rendered size, for example 1032 by 860, the view gets exactly that size,
                // centred in the wrapper. If either value is 0 the view is added with the
                // wrapper's default params.
                if (expressWidth > 0 && expressHeight > 0) {
                    FrameLayout.LayoutParams flLayoutParams = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                    flLayoutParams.gravity = Gravity.CENTER;
                    fl.addView(expressView, flLayoutParams);
                } else {
                    fl.addView(expressView);
                }
            }
        }
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684006L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        final long __startTime = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684006L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestJson() {
        final long __startTime = System.currentTimeMillis();
        String retObj = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    @Override
    public Object getMediaExtraInfo() throws Throwable {
        final long __startTime = System.currentTimeMillis();
        // Reads the ad's raw JSON through reflection into the SDK's internal objects.
        Object retObj = expressAd == null ? null : ((JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684006L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    /**
     * Returns the instance's logTag; used as the log tag when a render succeeds.
     */
    public static String getCodeIdValue(NativeExpressAd nativeExpressAdVal) {
        final long __startTime = System.currentTimeMillis();
        String retObj = nativeExpressAdVal.logTag;
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    /**
     * Returns logTag; used as the log tag for load errors in onError.
     */
    public static String getCodeIdForError(NativeExpressAd nativeExpressAdVal) {
        final long __startTime = System.currentTimeMillis();
        String retObj = nativeExpressAdVal.logTag;
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    /**
     * Returns logTag; used as the log tag in onRenderFail.
     */
    public static String getCodeIdForRender(NativeExpressAd nativeExpressAdVal) {
        final long __startTime = System.currentTimeMillis();
        String retObj = nativeExpressAdVal.logTag;
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    /**
     * Returns logTag; used as the log tag when ads arrive in onNativeExpressAdLoad.
     */
    public static String getCodeIdForLoad(NativeExpressAd nativeExpressAdVal) {
        final long __startTime = System.currentTimeMillis();
        String retObj = nativeExpressAdVal.logTag;
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    /**
     * Stores a load error string through the inherited recordError; called from onError with code
     * and message joined.
     */
    public static void reportLoadError(NativeExpressAd nativeExpressAdVal, String error) {
        final long __startTime = System.currentTimeMillis();
        nativeExpressAdVal.recordError(error);
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as reportLoadError but called from onRenderFail, so render errors go to the same
     * recordError.
     */
    public static void reportRenderError(NativeExpressAd nativeExpressAdVal, String error) {
        final long __startTime = System.currentTimeMillis();
        nativeExpressAdVal.recordError(error);
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, which may be null. onRenderSuccess checks it before calling onAdLoaded
     * through getLoadedCallback, which reads the same field.
     */
    public static AdListener getLoadCallback(NativeExpressAd nativeExpressAdVal) {
        final long __startTime = System.currentTimeMillis();
        AdListener retObj = nativeExpressAdVal.adListener;
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    /**
     * Returns adListener; the dislike handler calls onAdClosed through it after checking
     * getDislikeCallback.
     */
    public static AdListener getCloseCallback(NativeExpressAd nativeExpressAdVal) {
        final long __startTime = System.currentTimeMillis();
        AdListener retObj = nativeExpressAdVal.adListener;
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    /**
     * Returns adListener, used only as the null check before a close is reported.
     */
    public static AdListener getDislikeCallback(NativeExpressAd nativeExpressAdVal) {
        final long __startTime = System.currentTimeMillis();
        AdListener retObj = nativeExpressAdVal.adListener;
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    /**
     * Returns adListener, used as the null check in onAdShow.
     */
    public static AdListener getShowCallbackHolder(NativeExpressAd nativeExpressAdVal) {
        final long __startTime = System.currentTimeMillis();
        AdListener retObj = nativeExpressAdVal.adListener;
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    /**
     * Returns adListener; onAdShow calls onAdRequested on it once getShowCallbackHolder has
     * returned non-null.
     */
    public static AdListener getShowCallback(NativeExpressAd nativeExpressAdVal) {
        final long __startTime = System.currentTimeMillis();
        AdListener retObj = nativeExpressAdVal.adListener;
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    /**
     * Calls handleLoadFailure after an SDK load error.
     */
    public static void notifyLoadFailed(NativeExpressAd nativeExpressAdVal) {
        final long __startTime = System.currentTimeMillis();
        nativeExpressAdVal.handleLoadFailure();
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls handleLoadFailure after a render failure, so render and load failures cannot be told
     * apart by the base class.
     */
    public static void notifyRenderFailed(NativeExpressAd nativeExpressAdVal) {
        final long __startTime = System.currentTimeMillis();
        nativeExpressAdVal.handleLoadFailure();
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, used as the null check in onAdClicked.
     */
    public static AdListener getClickCallback(NativeExpressAd nativeExpressAdVal) {
        final long __startTime = System.currentTimeMillis();
        AdListener retObj = nativeExpressAdVal.adListener;
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    /**
     * Returns adListener; onRenderSuccess calls onAdLoaded through it.
     */
    public static AdListener getLoadedCallback(NativeExpressAd nativeExpressAdVal) {
        final long __startTime = System.currentTimeMillis();
        AdListener retObj = nativeExpressAdVal.adListener;
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    /**
     * Returns adListener; onAdClicked calls it after the null check through getClickCallback.
     */
    public static AdListener getClickListener(NativeExpressAd nativeExpressAdVal) {
        final long __startTime = System.currentTimeMillis();
        AdListener retObj = nativeExpressAdVal.adListener;
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    /**
     * Calls handleLoadFailure when the SDK returns a null or empty ad list; unlike the error
     * paths, no error text is recorded first.
     */
    public static void notifyNoFill(NativeExpressAd nativeExpressAdVal) {
        final long __startTime = System.currentTimeMillis();
        nativeExpressAdVal.handleLoadFailure();
        final long __cost = System.currentTimeMillis() - __startTime;
        if (__cost > 1713753684005L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
