// Stand-in for the Kuaishou ad SDK's interstitial ad (com.kwad.sdk.api.KsInterstitialAd): called members only.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

public interface KsInterstitialAd {
    Map<String, Object> getMediaExtraInfo();

    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
