// Stand-in for the Baidu ad SDK's splash ad (com.baidu.mobads.sdk.api.SplashAd): called members only. load answers
// through the listener (loaded, then cached); show adds a plain view to the container (present); its "x" dismisses it.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends StandInBidAd {
    private final Context context;
    private final SplashInteractionListener listener;
    private boolean loaded;
    private View view;

    /**
     * The request parameters are ignored by this stub.
     */
    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        StandInAdServer.load(adPlaceId, new StandInAdServer.Answer() {
            @Override
            public void fill() {
                loaded = true;
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }

            @Override
            public void fail(int code, String message) {
                listener.onAdFailed(code + " " + message);
            }
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || container == null) {
            listener.onAdFailed("ad not loaded");
            return;
        }
        // Only the "x" dismisses this view, and show leaves loaded set, so the same ad can be
        // shown again.
        view = StandInAdServer.adView(container.getContext(), adPlaceId, v -> listener.onAdClick(), v -> {
            StandInAdServer.remove(view);
            listener.onAdDismissed();
        });
        StandInAdServer.onShown(view, listener::onAdPresent);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void destroy() {
        StandInAdServer.remove(view);
        loaded = false;
    }
}
