// Stand-in for the CSJ (Pangle) ad SDK's loader implementation: a load answers, on the main thread, through the
// listener that was given: ads built from the request, or the SDK's error for an empty code id or an unstarted SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each load posts one check to the main looper and answers there. A good request gets adCount new
 * ads, at least one, all sharing the slot and its price.
 */
final class StandInAdNative implements TTAdNative {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    StandInAdNative(Context context) {
        this.context = context;
    }

    private interface Answer {
        void fill(List<StandInAd> ads);

        void fail(int code, String message);
    }

    private void load(AdSlot slot, Answer answer) {
        handler.post(() -> {
            if (slot == null || TextUtils.isEmpty(slot.getCodeId())) {
                answer.fail(StandInAdServer.ERROR_BAD_SLOT, "code id is empty");
                return;
            }
            if (!TTAdSdk.isInitSuccess()) {
                answer.fail(StandInAdServer.ERROR_NOT_STARTED, "sdk not started");
                return;
            }
            Double price = StandInAdServer.priceOf(slot.getCodeId());
            List<StandInAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(new StandInAd(context, slot, price));
            }
            answer.fill(ads);
        });
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        // The timeout is ignored here, whereas the SDK fails the load once it runs out.
        load(adSlot, new Answer() {
            public void fill(List<StandInAd> ads) {
                listener.onSplashLoadSuccess();
                listener.onSplashRenderSuccess(ads.get(0));
            }

            public void fail(int code, String message) {
                listener.onSplashLoadFail(new CSJAdError(code, message));
            }
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        load(adSlot, new Answer() {
            public void fill(List<StandInAd> ads) {
                listener.onRewardVideoAdLoad(ads.get(0));
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ads.get(0));
            }

            public void fail(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        load(adSlot, new Answer() {
            public void fill(List<StandInAd> ads) {
                listener.onFullScreenVideoAdLoad(ads.get(0));
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ads.get(0));
            }

            public void fail(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    private void loadExpress(AdSlot adSlot, NativeExpressAdListener listener) {
        load(adSlot, new Answer() {
            public void fill(List<StandInAd> ads) {
                listener.onNativeExpressAdLoad(new ArrayList<>(ads));
            }

            public void fail(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
        load(adSlot, new Answer() {
            public void fill(List<StandInAd> ads) {
                listener.onDrawFeedAdLoad(new ArrayList<>(ads));
            }

            public void fail(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        load(adSlot, new Answer() {
            public void fill(List<StandInAd> ads) {
                listener.onFeedAdLoad(new ArrayList<>(ads));
            }

            public void fail(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        load(adSlot, new Answer() {
            public void fill(List<StandInAd> ads) {
                listener.onNativeAdLoad(new ArrayList<>(ads));
            }

            public void fail(int code, String message) {
                listener.onError(code, message);
            }
        });
    }
}
