/*
 * Wraps a full-screen interstitial ad from the com.qq.e SDK so the shared base class can treat it
 * as a rewarded video. releaseResources creates the UnifiedInterstitialAD on the current activity,
 * registers a listener that forwards SDK events to the AdListener, applies the mute options and
 * starts the load. When onADReceive fires, it reports price, marks the ad loaded and attaches a
 * media listener whose video-complete callback grants the reward. showAd, loadBidAd, loadAd and
 * destroy all act on the same interstitialAd field and skip their work while it is null, so
 * releaseResources must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 广点通激励视频广告。
 * <p>
 * 使用广点通的插屏视频替代。
 */
public class GdtRewardVideoAd extends BaseRewardAd {

    /**
     * The single SDK ad for this adapter; it is null until releaseResources creates it and is
     * replaced on each later call.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtRewardVideoAd(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, PanelState panelState, String extraData) {
        super(context, controller, positionConfigItem, listener, panelState, extraData);
    }

    // 0: 默认，1: 静音，其他: 不静音
    private void applyVideoOption() {
        // muteMode 0 leaves the SDK defaults untouched, so no VideoOption is set. For example,
        // muteMode 1 mutes both autoplay and the detail page, while 2 unmutes both.
        if (interstitialAd != null && muteMode != 0) {
            boolean muted = muteMode == 1;
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(muted)
                    .setDetailPageMuted(muted)
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
    }

    /**
     * Sends a win notification carrying bidPrice to the SDK ad; it does nothing before the ad
     * exists.
     */
    @Override
    public void loadBidAd() {
        LiteAbstractAD ad = interstitialAd;
        if (ad != null) {
            ad.sendWinNotification(bidPrice);
        }
    }

    @Override
    public boolean isBidding2() {
        return true;
    }

    /**
     * Logs the unit id, placement and both arguments, then passes mostFavorableAd, reason 1 and
     * purchaser to the SDK's loss notification; it does nothing before the ad exists.
     */
    @Override
    public void loadAd(String purchaser, int mostFavorableAd) {
        if (interstitialAd != null) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + purchaser + StringDecoder.decode(new byte[]{}, new byte[]{}) + mostFavorableAd);
            interstitialAd.sendLossNotification(mostFavorableAd, 1, purchaser);
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return extractAdInfo();
    }

    /**
     * Walks four levels of private fields by reflection, starting at the grandparent class of the
     * ad object, then reads a JSONObject from the superclass of the final data object. A missing
     * field or a null link throws, and getAdInfo passes that on through its throws Throwable.
     */
    public JSONObject extractAdInfo()
            throws Throwable {
        Object delegate = ReflectionUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerDelegate = ReflectionUtils.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adImpl = ReflectionUtils.getFieldValue(innerDelegate, innerDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectionUtils.getFieldValue(adImpl, adImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject adInfo = (JSONObject) ReflectionUtils.getFieldValue(adData, adData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        return adInfo;
    }

    /**
     * Reports REWARD_VIDEO although the underlying ad is an interstitial, matching isRewardVideo
     * below.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public boolean isRewardVideo() {
        return true;
    }

    /**
     * Runs the base cleanup first, then releases the SDK ad if one was created.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void releaseResources() {

        // The SDK ad is built on an Activity, so with none available the load is marked failed and
        // reported, a toast naming the source appears in debug builds, and no ad is created.
        if (getActivity() == null) {
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logInfo(logTag, error);
            onLoadFailed();
            reportLoadError(error);
            if (AppInitializer.getConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + " " + error, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Maps SDK callbacks onto AdListener events; each forward checks that listener is non-null
        // first.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {

            /**
             * 广告被点击
             */
            @Override
            public void onADClicked() {
                // 广告被点击
                LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            /**
             * 广告被关闭
             */
            @Override
            public void onADClosed() {
                // On close, the listener receives onAdStarted and then onAdClosed, in that order.
                LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdStarted();
                    listener.onAdClosed();
                }
            }

            /**
             * 广告曝光
             */
            @Override
            public void onADExposure() {
                // 广告曝光
                LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An exposure is forwarded as onAdRequested.
                if (listener != null) {
                    listener.onAdRequested();
                }
            }

            /**
             * 离开应用
             */
            @Override
            public void onADLeftApplication() {
            }

            /**
             * 广告已打开
             */
            @Override
            public void onADOpened() {
                LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 广告加载成功
             */
            @Override
            public void onADReceive() {
                LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price, ECPM level and extra info are recorded, and loaded is set, before
                // onAdLoaded reaches the listener.
                reportPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtraParam(interstitialAd.getExtraInfo());
                loaded = true;

                if (listener != null) {
                    listener.onAdLoaded();
                }

                // The media listener is attached only after a successful receive; its
                // onVideoComplete holds the only call to onAdRewarded in this class.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    /**
                     * 视频播放完毕
                     */
                    @Override
                    public void onVideoComplete() {
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The reward is tied to the video playing to its end; the close and pause
                        // callbacks do not trigger it.
                        if (listener != null) {
                            listener.onAdRewarded();
                        }
                    }

                    /**
                     * 视频播放出错
                     */
                    @Override
                    public void onVideoError(AdError adError) {
                        // Error details are appended only when adError is non-null. A video error
                        // is only logged: it neither fails the load nor notifies the listener.
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                    }

                    /**
                     * 视频初始化
                     */
                    @Override
                    public void onVideoInit() {
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频加载中
                     */
                    @Override
                    public void onVideoLoading() {
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频落地页关闭
                     */
                    @Override
                    public void onVideoPageClose() {
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频落地页打开
                     */
                    @Override
                    public void onVideoPageOpen() {
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频播放暂停
                     */
                    @Override
                    public void onVideoPause() {
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频准备就绪，参数为视频时长
                     */
                    @Override
                    public void onVideoReady(long duration) {
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                    }

                    /**
                     * 视频开始播放或恢复播放时触发
                     */
                    @Override
                    public void onVideoStart() {
                        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                });

            }

            @Override
            public void onNoAD(AdError adError) {
                // On no fill, sendBidRequest is called with an empty purchaser, 0 and 3 before the
                // failure is logged, marked and reported as the error code followed by the
                // message.
                sendBidRequest("", 0, 3);

                LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                onLoadFailed();
                reportLoadError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            /**
             * 渲染广告失败的回调
             */
            @Override
            public void onRenderFail() {
            }

            /**
             * 渲染广告成功的回调
             */
            @Override
            public void onRenderSuccess() {
            }

            /**
             * 视频缓存成功
             */
            @Override
            public void onVideoCached() {
                LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        };

        Activity activity = getActivity();

        // The five-argument constructor that passes extraData is used only when extraData is
        // non-empty; null and "" both fall back to the three-argument form.
        if (TextUtils.isEmpty(extraData)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, adListener, null, extraData);
        }

        // Mute options are applied after construction, since the field is null before that, and
        // before loadFullScreenAD starts the request.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();

    }
}
