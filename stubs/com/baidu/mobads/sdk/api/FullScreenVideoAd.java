// Stand-in for the Baidu ad SDK's full-screen video ad (com.baidu.mobads.sdk.api.FullScreenVideoAd): called members
// only. load answers through the listener (loaded, then the video cached); show shows a plain view over the ad's
// activity (or the current one); its "x" plays the video to the end and closes.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class FullScreenVideoAd extends StandInBidAd {
    private final Context context;
    private final FullScreenVideoAdListener listener;
    private RequestParameters parameters;
    private boolean loaded;
    private View view;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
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
        view = StandInAdServer.adView(activity, adPlaceId, v -> listener.onAdClick(), v -> {
            StandInAdServer.remove(view);
            listener.playCompletion();
            listener.onAdClose(1f);
        });
        StandInAdServer.onShown(view, listener::onAdShow);
        StandInAdServer.showFullScreen(activity, view);
    }

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playProgress);

        void onAdSkip(float playProgress);

        void playCompletion();
    }
}
