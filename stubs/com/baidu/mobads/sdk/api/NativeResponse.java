// Stand-in for the Baidu ad SDK's native (self-rendered) ad (com.baidu.mobads.sdk.api.NativeResponse): its material,
// price and bidding notices, and the views the app registers for its clicks. Called members only.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.HashMap;
import java.util.List;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getBrandName();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBaiduLogoUrl();

    String getVideoUrl();

    int getDuration();

    int getStyleType();

    int getAdActionType();

    /** An app ad's version, publisher, permission and privacy links. */
    String getAppVersion();

    String getPublisher();

    String getAppPermissionLink();

    String getAppPrivacyLink();

    String getECPMLevel();

    void biddingSuccess(String ecpm);

    void biddingFail(String reason, HashMap<String, Object> winnerInfo);

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    void recordImpression(View view);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
