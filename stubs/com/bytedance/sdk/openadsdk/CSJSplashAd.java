// Stand-in for the CSJ (Pangle) ad SDK's splash ad (com.bytedance.sdk.openadsdk.CSJSplashAd): called members only.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/**
 * Only declares the splash calls and its two listener types; StandInAd implements them.
 */
public interface CSJSplashAd {
    void showSplashView(ViewGroup container);

    View getSplashView();

    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    void setSplashAdListener(SplashAdListener listener);

    void setSplashClickEyeListener(SplashClickEyeListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    int[] getSplashClickEyeSizeToDp();

    void showSplashClickEyeView(ViewGroup container);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
