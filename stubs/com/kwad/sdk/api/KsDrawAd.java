// Stand-in for the Kuaishou ad SDK's draw (full-screen video feed) ad (com.kwad.sdk.api.KsDrawAd): called members only.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public interface KsDrawAd {
    Map<String, Object> getMediaExtraInfo();

    View getDrawView(Context context);

    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
