// Stand-in for the Kuaishou ad SDK's ad objects (reward video, full-screen video, splash, interstitial, feed, draw,
// native): one plain ad built from the request. Not a class of the real SDK. Showing it adds a plain view to the given
// container (or over the activity's content); tapping the view is a click, tapping its "x" ends the ad (a reward video
// then gives its reward).
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StandInKsAd implements KsRewardVideoAd, KsFullScreenVideoAd, KsSplashScreenAd, KsInterstitialAd, KsFeedAd,
        KsDrawAd, KsNativeAd {
    private final Context context;
    private final KsScene scene;
    private final int index;
    private View view;
    private boolean shown;
    private boolean closed;
    private boolean nativeShown;
    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private SplashScreenAdInteractionListener splashListener;
    private KsInterstitialAd.AdInteractionListener interstitialListener;
    private KsFeedAd.AdInteractionListener feedListener;
    private KsDrawAd.AdInteractionListener drawListener;

    StandInKsAd(Context context, KsScene scene, int index) {
        this.context = context;
        this.scene = scene;
        this.index = index;
    }

    private View view(Context viewContext, boolean closable) {
        if (view == null) {
            view = StandInAdServer.adView(viewContext != null ? viewContext : context, scene, v -> onClick(),
                    closable ? v -> onClose() : null);
            StandInAdServer.onShown(view, this::onShow);
        }
        return view;
    }

    private void onShow() {
        if (shown) {
            return;
        }
        shown = true;
        if (rewardListener != null) {
            rewardListener.onVideoPlayStart();
        }
        if (fullScreenListener != null) {
            fullScreenListener.onVideoPlayStart();
        }
        if (splashListener != null) {
            splashListener.onAdShowStart();
        }
        if (interstitialListener != null) {
            interstitialListener.onAdShow();
            interstitialListener.onVideoPlayStart();
        }
        if (feedListener != null) {
            feedListener.onAdShow();
        }
        if (drawListener != null) {
            drawListener.onAdShow();
            drawListener.onVideoPlayStart();
        }
    }

    private void onClick() {
        if (rewardListener != null) {
            rewardListener.onAdClicked();
        }
        if (fullScreenListener != null) {
            fullScreenListener.onAdClicked();
        }
        if (splashListener != null) {
            splashListener.onAdClicked();
        }
        if (interstitialListener != null) {
            interstitialListener.onAdClicked();
        }
        if (feedListener != null) {
            feedListener.onAdClicked();
        }
        if (drawListener != null) {
            drawListener.onAdClicked();
        }
    }

    private void onClose() {
        StandInAdServer.remove(view);
        closed = true;
        if (rewardListener != null) {
            rewardListener.onVideoPlayEnd();
            rewardListener.onRewardVerify();
            rewardListener.onPageDismiss();
        }
        if (fullScreenListener != null) {
            fullScreenListener.onVideoPlayEnd();
            fullScreenListener.onPageDismiss();
        }
        if (splashListener != null) {
            splashListener.onSkippedAd();
        }
        if (interstitialListener != null) {
            interstitialListener.onVideoPlayEnd();
            interstitialListener.onAdClosed();
            interstitialListener.onPageDismiss();
        }
        if (feedListener != null) {
            feedListener.onDislikeClicked();
        }
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("pos_id", scene.posId);
        extra.put("index", index);
        return extra;
    }

    @Override
    public boolean isAdEnable() {
        return !closed;
    }

    // reward video
    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        // The play config is ignored and the ad shows as a view over the activity's content,
        // unlike the Kuaishou SDK, which opens its own activity to play the video and honours
        // settings such as showLandscape.
        StandInAdServer.showFullScreen(activity, view(activity, true));
    }

    // full-screen video
    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        StandInAdServer.showFullScreen(activity, view(activity, true));
    }

    // splash
    @Override
    public View getView(Context viewContext, SplashScreenAdInteractionListener listener) {
        splashListener = listener;
        return view(viewContext, true);
    }

    // interstitial
    @Override
    public void setAdInteractionListener(KsInterstitialAd.AdInteractionListener listener) {
        interstitialListener = listener;
    }

    @Override
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        StandInAdServer.showFullScreen(activity, view(activity, true));
    }

    // feed
    @Override
    public View getFeedView(Context viewContext) {
        return view(viewContext, true);
    }

    @Override
    public void setAdInteractionListener(KsFeedAd.AdInteractionListener listener) {
        feedListener = listener;
    }

    /**
     * The call does nothing, so the feed ad's sound is never switched, unlike the Kuaishou SDK,
     * where it turns the feed video's sound on or off.
     */
    @Override
    public void setVideoSoundEnable(boolean enable) {
    }

    // draw
    @Override
    public View getDrawView(Context viewContext) {
        return view(viewContext, false);
    }

    @Override
    public void setAdInteractionListener(KsDrawAd.AdInteractionListener listener) {
        drawListener = listener;
    }

    // native
    @Override
    public String getAdSource() {
        return "stand-in";
    }

    @Override
    public String getAdDescription() {
        return "Ad " + scene.posId;
    }

    @Override
    public String getActionDescription() {
        return "Open";
    }

    @Override
    public String getAppName() {
        return "";
    }

    @Override
    public String getAppIconUrl() {
        return "";
    }

    @Override
    public int getInteractionType() {
        return 2;
    }

    @Override
    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    @Override
    public View getVideoView(Context viewContext, KSAdVideoPlayConfigImpl config) {
        return view(viewContext, false);
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, KsNativeAd.AdInteractionListener listener) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        StandInAdServer.onShown(container, () -> {
            if (!nativeShown) {
                nativeShown = true;
                listener.onAdShow(this);
            }
        });
    }
}
