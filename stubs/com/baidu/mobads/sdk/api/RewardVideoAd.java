// Stand-in for the Baidu ad SDK's reward video ad (com.baidu.mobads.sdk.api.RewardVideoAd): called members only. load
// answers through the listener (loaded, then the video cached); show shows a plain view over the ad's activity (or the
// current one); its "x" plays the video to the end, gives the reward and closes.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class RewardVideoAd extends StandInBidAd {
    private final Context context;
    private final RewardVideoAdListener listener;
    private String userId;
    private String extraInfo;
    private RequestParameters parameters;
    private boolean loaded;
    private View view;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Empty in this stub: the policy is ignored.
     */
    public void setDownloadAppConfirmPolicy(int policy) {
    }

    /**
     * The user id and extra info are stored but never sent, and no server check of the reward
     * takes place.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.parameters = parameters;
    }

    public void load() {
        StandInAdServer.load(adPlaceId, new StandInAdServer.Answer() {
            @Override
            public void fill() {
                loaded = true;
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }

            @Override
            public void fail(int code, String message) {
                listener.onAdFailed(code + " " + message);
            }
        });
    }

    public void show() {
        Activity activity = StandInAdServer.activityFor(context);
        if (!loaded || activity == null) {
            listener.onAdFailed("ad not loaded");
            return;
        }
        loaded = false;
        // The "x" always counts as a full play, so the reward is always verified with progress 1
        // and onAdSkip is never called.
        view = StandInAdServer.adView(activity, adPlaceId, v -> listener.onAdClick(), v -> {
            StandInAdServer.remove(view);
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
        StandInAdServer.onShown(view, listener::onAdShow);
        StandInAdServer.showFullScreen(activity, view);
    }

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playProgress);

        void onAdSkip(float playProgress);

        void playCompletion();

        void onRewardVerify(boolean rewardVerify);
    }
}
