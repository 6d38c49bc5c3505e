// Stand-in for the Baidu ad SDK's feed ad loader (com.baidu.mobads.sdk.api.BaiduNativeManager): each load answers
// through its listener with one ad built from the request (see StandInAdServer). Called members only.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;
    private String appSid;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    /** cacheVideoOnlyWifi: the stand-in's ads have no video to cache. */
    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideoOnlyWifi) {
        this(context, adPlaceId);
    }

    /**
     * The app sid is stored but never read here, where the SDK uses it for its ad requests.
     */
    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /**
     * The request parameters are ignored, and a fill always gives exactly one ad; this stub never
     * calls onNativeFail, the video-download callbacks or onLpClosed.
     */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        StandInAdServer.load(adPlaceId, new StandInAdServer.Answer() {
            @Override
            public void fill() {
                List<NativeResponse> ads = new ArrayList<>();
                ads.add(new XAdNativeResponse(adPlaceId));
                listener.onNativeLoad(ads);
            }

            @Override
            public void fail(int code, String message) {
                listener.onNoAd(code, message);
            }
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        StandInAdServer.load(adPlaceId, new StandInAdServer.Answer() {
            @Override
            public void fill() {
                List<ExpressResponse> ads = new ArrayList<>();
                ads.add(new ExpressResponse(context, adPlaceId));
                listener.onNativeLoad(ads);
            }

            @Override
            public void fail(int code, String message) {
                listener.onNoAd(code, message);
            }
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
