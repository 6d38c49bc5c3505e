// Stand-in for the Baidu ad SDK's interstitial ad (com.baidu.mobads.sdk.api.ExpressInterstitialAd): called members
// only. load answers through the listener (loaded, cached, its video ready); show shows a plain view over the activity
// (exposed); its "x" closes it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ExpressInterstitialAd extends StandInBidAd {
    private final Context context;
    private ExpressInterstitialListener listener;
    private RequestParameters parameters;
    private boolean ready;
    private View view;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        super(adPlaceId);
        this.context = context;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * The parameters are kept but never sent, unlike the SDK, which sends them with the ad
     * request.
     */
    public void setRequestParameters(RequestParameters parameters) {
        this.parameters = parameters;
    }

    public void load() {
        StandInAdServer.load(adPlaceId, new StandInAdServer.Answer() {
            @Override
            public void fill() {
                // Loaded, cache success and video success are all reported at once, without any
                // download.
                ready = true;
                listener.onADLoaded();
                listener.onAdCacheSuccess();
                listener.onVideoDownloadSuccess();
            }

            @Override
            public void fail(int code, String message) {
                listener.onNoAd(code, message);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready || activity == null) {
            listener.onADExposureFailed();
            return;
        }
        ready = false;
        view = StandInAdServer.adView(activity, adPlaceId, v -> listener.onAdClick(), v -> {
            StandInAdServer.remove(view);
            listener.onAdClose();
        });
        StandInAdServer.onShown(view, listener::onADExposed);
        StandInAdServer.showFullScreen(activity, view);
    }
}
