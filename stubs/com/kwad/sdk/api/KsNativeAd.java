// Stand-in for the Kuaishou ad SDK's native (self-rendered) ad (com.kwad.sdk.api.KsNativeAd): its material, and the
// views the app registers for its clicks. Called members only.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.List;
import java.util.Map;

public interface KsNativeAd {
    Map<String, Object> getMediaExtraInfo();

    String getAdSource();

    String getAdDescription();

    String getActionDescription();

    String getAppName();

    String getAppIconUrl();

    int getInteractionType();

    List<KsImage> getImageList();

    View getVideoView(Context context, KSAdVideoPlayConfigImpl config);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
