// Stand-in for the Baidu ad SDK's native ad object (com.baidu.mobads.sdk.api.XAdNativeResponse): one plain ad built
// from the request (its ad place). It has no video (style type 0, no video url); a registered view that is shown is
// its exposure, a tap on a click view its click.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class XAdNativeResponse extends StandInBidAd implements NativeResponse {
    private boolean exposed;

    XAdNativeResponse(String adPlaceId) {
        super(adPlaceId);
    }

    public void preloadVideoMaterial() {
    }

    @Override
    public String getTitle() {
        return "Ad " + adPlaceId;
    }

    @Override
    public String getDesc() {
        return "Ad " + adPlaceId;
    }

    @Override
    public String getBrandName() {
        return "stand-in";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getPublisher() {
        return "";
    }

    @Override
    public String getAppPermissionLink() {
        return "";
    }

    @Override
    public String getAppPrivacyLink() {
        return "";
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> listener.onAdClick());
        }
        StandInAdServer.onShown(container, () -> {
            if (!exposed) {
                exposed = true;
                listener.onADExposed();
            }
        });
    }

    @Override
    public void recordImpression(View view) {
    }
}
