// Stand-in for the CSJ (Pangle) ad SDK's ad objects (splash, reward video, full-screen video, express, native, feed,
// draw): one plain ad built from the request. Showing it adds a plain view to the given container (or over the
// activity's content); tapping the view is a click, tapping its "x" closes it (a reward video then gives its reward;
// a splash with a click-eye listener is then ready for the caller's small click-eye window, where it is shown next).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One object serves every ad kind. A single view, built on first request and then kept, carries
 * the show, click and close, and each event goes to whichever listeners are set at that moment.
 * The show fires once, on the view's first attach, so a listener set after that misses it. Once
 * the click-eye window is shown, clicks and closes go to the click-eye listener alone.
 */
final class StandInAd implements CSJSplashAd, TTRewardVideoAd, TTFullScreenVideoAd, TTNativeExpressAd, TTDrawFeedAd {
    private static final long LIFETIME_MS = 30 * 60 * 1000L;

    private final Context context;
    private final AdSlot slot;
    private final Double price;
    private final long loadedAt = System.currentTimeMillis();
    private View view;
    private SplashAdListener splashListener;
    private SplashClickEyeListener clickEyeListener;
    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private ExpressAdInteractionListener expressListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTNativeAd.AdInteractionListener nativeListener;
    private boolean shown;
    private boolean clickEyeShown;

    StandInAd(Context context, AdSlot slot, Double price) {
        this.context = context;
        this.slot = slot;
        this.price = price;
    }

    private View view(Context viewContext) {
        if (view == null) {
            view = StandInAdServer.adView(viewContext != null ? viewContext : context, slot, v -> onClick(v), v -> onClose());
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    private void onShow() {
        if (shown) {
            return;
        }
        shown = true;
        if (splashListener != null) {
            splashListener.onSplashAdShow(this);
        }
        if (rewardListener != null) {
            rewardListener.onAdShow();
        }
        if (fullScreenListener != null) {
            fullScreenListener.onAdShow();
        }
        if (expressListener != null) {
            expressListener.onAdShow(view, 1);
        }
        if (nativeListener != null) {
            nativeListener.onAdShow(this);
        }
    }

    private void onClick(View clicked) {
        if (clickEyeShown) {
            clickEyeListener.onSplashClickEyeClick();
            return;
        }
        if (splashListener != null) {
            splashListener.onSplashAdClick(this);
        }
        if (rewardListener != null) {
            rewardListener.onAdVideoBarClick();
        }
        if (fullScreenListener != null) {
            fullScreenListener.onAdVideoBarClick();
        }
        if (expressListener != null) {
            expressListener.onAdClicked(clicked, 1);
        }
        if (nativeListener != null) {
            nativeListener.onAdClicked(clicked, this);
        }
    }

    private void onClose() {
        StandInAdServer.remove(view);
        if (clickEyeShown) {
            clickEyeListener.onSplashClickEyeClose();
            return;
        }
        if (clickEyeListener != null) { // the splash goes on in the small click-eye window
            clickEyeListener.onSplashClickEyeReadyToShow(this);
        }
        if (splashListener != null) {
            splashListener.onSplashAdClose(this, 1);
        }
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
            // The reward is granted with fixed values whenever the ad is closed, whereas the SDK
            // grants it after the video has played.
            rewardListener.onRewardVerify(true, 1, "", 0, "");
            rewardListener.onRewardArrived(true, 0, new Bundle());
            rewardListener.onAdClose();
        }
        if (fullScreenListener != null) {
            fullScreenListener.onVideoComplete();
            fullScreenListener.onAdClose();
        }
        if (dislikeCallback != null) {
            dislikeCallback.onSelected(0, "close", false);
        }
        if (expressListener instanceof TTNativeExpressAd.AdInteractionListener) {
            ((TTNativeExpressAd.AdInteractionListener) expressListener).onAdDismiss();
        }
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return StandInAdServer.mediaExtra(slot, price);
    }

    @Override
    public int getInteractionType() {
        // Every ad reports the same fixed interaction type here, whereas the SDK reports each ad's
        // own.
        return 3;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public void destroy() {
        if (view != null) {
            StandInAdServer.remove(view);
        }
    }

    // splash
    @Override
    public void showSplashView(ViewGroup container) {
        container.addView(view(container.getContext()));
    }

    @Override
    public View getSplashView() {
        return view(null);
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        splashListener = listener;
    }

    @Override
    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    @Override
    public int[] getSplashClickEyeSizeToDp() {
        // No click-eye size is given here, whereas the SDK returns the small window's width and
        // height.
        return null;
    }

    @Override
    public void showSplashClickEyeView(ViewGroup container) {
        if (view(container.getContext()).getParent() == null) { // else it stands in the caller's small window
            container.addView(view);
        }
        clickEyeShown = clickEyeListener != null;
    }

    // reward video
    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        StandInAdServer.showFullScreen(activity, view(activity));
    }

    @Override
    public long getExpirationTimestamp() {
        return loadedAt + LIFETIME_MS;
    }

    // full-screen video
    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        StandInAdServer.showFullScreen(activity, view(activity));
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String sceneName) {
        showFullScreenVideoAd(activity);
    }

    // express
    @Override
    public void render() {
        if (expressListener != null) {
            // Render success is reported at once, on the caller's thread, with the requested size.
            expressListener.onRenderSuccess(view(null), slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
        }
    }

    @Override
    public View getExpressAdView() {
        return view(null);
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        expressListener = listener;
    }

    @Override
    public void setExpressInteractionListener(TTNativeExpressAd.AdInteractionListener listener) {
        expressListener = listener;
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        StandInAdServer.showFullScreen(activity, view(activity));
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    // native, feed, draw
    @Override
    public String getTitle() {
        return "Ad " + slot.getCodeId();
    }

    @Override
    public String getDescription() {
        return "Ad " + slot.getCodeId();
    }

    @Override
    public String getSource() {
        return "stand-in";
    }

    @Override
    public String getButtonText() {
        return "Open";
    }

    @Override
    public TTImage getIcon() {
        // No icon is given here, whereas the SDK returns the ad's icon image.
        return null;
    }

    @Override
    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    @Override
    public View getAdView() {
        return view(null);
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           TTNativeAd.AdInteractionListener listener) {
        nativeListener = listener;
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View creativeView : creativeViews) {
            creativeView.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        if (container.isAttachedToWindow()) {
            onShow();
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    container.removeOnAttachStateChangeListener(this);
                    onShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    @Override
    public void setActivityForDownloadApp(Activity activity) {
    }
}
