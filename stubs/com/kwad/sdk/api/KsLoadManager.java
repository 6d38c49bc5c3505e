// Stand-in for the Kuaishou ad SDK's ad loader (com.kwad.sdk.api.KsLoadManager): each load answers through its
// listener with ads built from the request, or the SDK's error (see StandInAdServer). Called members only.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class KsLoadManager {
    private final Context context;
    private int tokens;

    KsLoadManager(Context context) {
        this.context = context;
    }

    /** The token that a server bid request for this scene carries. */
    public synchronized String getBidRequestToken(KsScene scene) {
        // The token here is readable text ending in a counter that grows by one on each call,
        // whereas the SDK hands back an opaque bid request token of its own making.
        return "ks-" + KsAdSDK.appId() + "-" + scene.posId + "-" + (++tokens);
    }

    private static <T> List<T> cast(List<StandInKsAd> ads) {
        List<T> list = new ArrayList<>();
        for (StandInKsAd ad : ads) {
            @SuppressWarnings("unchecked") T t = (T) ad;
            list.add(t);
        }
        return list;
    }

    /** An answer that hands an error to the listener's onError and the ads to its load callbacks. */
    private static StandInAdServer.Answer answer(BiConsumer<Integer, String> onError, Consumer<List<StandInKsAd>> onLoad) {
        return new StandInAdServer.Answer() {
            @Override
            public void onError(int code, String message) {
                onError.accept(code, message);
            }

            @Override
            public void onLoad(List<StandInKsAd> ads) {
                onLoad.accept(ads);
            }
        };
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        StandInAdServer.load(context, scene, answer(listener::onError, ads -> {
            // This stub calls onRewardVideoResult and onRewardVideoAdLoad one right after the
            // other with the same ads, whereas the SDK calls onRewardVideoAdLoad later, once the
            // video is cached; loads of full-screen video ads do the same here.
            listener.onRewardVideoResult(cast(ads));
            listener.onRewardVideoAdLoad(cast(ads));
        }));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        StandInAdServer.load(context, scene, answer(listener::onError, ads -> {
            listener.onFullScreenVideoResult(cast(ads));
            listener.onFullScreenVideoAdLoad(cast(ads));
        }));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        StandInAdServer.load(context, scene, answer(listener::onError, ads -> {
            listener.onRequestResult(ads.size());
            listener.onSplashScreenAdLoad(ads.get(0));
        }));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        StandInAdServer.load(context, scene, answer(listener::onError, ads -> {
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(cast(ads));
        }));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        StandInAdServer.load(context, scene, answer(listener::onError, ads -> listener.onFeedAdLoad(cast(ads))));
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        StandInAdServer.load(context, scene, answer(listener::onError, ads -> listener.onDrawAdLoad(cast(ads))));
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        StandInAdServer.load(context, scene, answer(listener::onError, ads -> listener.onNativeAdLoad(cast(ads))));
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }
}
