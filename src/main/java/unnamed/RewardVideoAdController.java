/*
 * Wraps one reward video ad from KsAdSDK for one ad position. A load request keeps the first ad
 * returned and tells the listener. A later show call plays that ad in an Activity and turns each
 * playback callback into a listener event. Loading starts through releaseResources, which hands
 * requestRewardAd to runWhenSdkReady, and showRewardVideo does nothing until rewardVideoAd holds a
 * loaded, enabled ad. A per-instance cacheKey links the show to ActivityAdTracker: keywords go in
 * under that key just before playback, and the key is released when the video starts or fails to
 * play.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RewardVideoAdController extends KsRewardBiddingAd {
    /**
     * Set only by a successful load callback and null before that; showRewardVideo checks for
     * null, but getAdInfo does not.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Holds the single entry added in the constructor and is registered with ActivityAdTracker
     * under cacheKey before each show.
     */
    private ArrayList<String> adTags;
    private String cacheKey;

    public RewardVideoAdController(Context context, AdController3 adRequestInfo,
                                   PositionConfigBean.PositionConfigItem adPositionInfoBean, AdListener adListener, PanelState panelState, String bidKey) {
        super(context, adRequestInfo, adPositionInfoBean, adListener, panelState, bidKey);
        // The key joins a fixed prefix, the position type and this object's hashCode, so two
        // controllers for the same position type normally get different keys in the tracker.
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionInfoBean.getAdPositionType() + hashCode();
        this.adTags = new ArrayList<>();
        this.adTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void requestRewardAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is asynchronous: this method returns at once and the result arrives in one
        // of the callbacks below, which use the inherited positionId, adListener and reporting
        // helpers.
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                // No ad is taken here; the stored ad comes only from onRewardVideoAdLoad.
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713753684648L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // A load error is logged, marked as a failed load and reported, with the SDK code
                // and message joined into one text.
                LogHelper.logErrorNoFile(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                onLoadFailed();
                reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713753684648L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logErrorNoFile(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all count as a failed load.
                // Only element 0 is kept, and any further ads in the list are dropped.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    rewardVideoAd = list.get(0);
                    // The ad's media extra info is handled before the listener hears onAdLoaded,
                    // so anything derived from it is ready when the listener reacts.
                    handleRewardExtra(rewardVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    onLoadFailed();
                    reportLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713753684648L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyError(int errCode, String errMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        // Listeners that are also an AdEventSource receive the error code and message wrapped in a
        // RecordEntry handler.
        if (this.adListener instanceof AdEventSource) {
            ((AdEventSource)this.adListener).addHandler(new RecordEntry(errCode, errMsg));
        } else if (this.adListener != null) {
            this.adListener.onAdShown();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isRewardEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports the reward as enabled, whatever the loaded ad is.
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // reads a private field of the SDK ad object by reflection
        Field declaredField = this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        // The cast fails with ClassCastException if the field holds anything other than an AdInfo.
        AdInfo info = (AdInfo) declaredField.get(this.rewardVideoAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void showRewardVideo(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        KsRewardVideoAd ad = this.rewardVideoAd;
        // If no ad has loaded, the SDK reports the ad as no longer usable, or activity is null,
        // nothing is shown and no listener method is called.
        if (ad != null && ad.isAdEnable() && activity != null) {
            // The interaction listener is attached before showRewardVideoAd, so callbacks fired
            // during the show reach it.
            this.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Before each click is forwarded, the position's local-storage flag is
                        // refreshed from the tracker's size check.
                        positionSettings.setUseLocalStgFlag(ActivityAdTracker.getInstance().isSameSize());
                        adListener.onAdClicked();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1713753684648L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        positionSettings.setUseLocalStgFlag(ActivityAdTracker.getInstance().isSameSize());
                        // On dismissal the listener gets onAdStarted and then onAdClosed, in that
                        // order, after the same flag refresh as a click.
                        adListener.onAdStarted();
                        adListener.onAdClosed();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1713753684648L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The keywords put under cacheKey before the show are released when playback
                    // fails, as well as on a successful start.
                    ActivityAdTracker.getInstance().releaseKey(cacheKey);
                    LogHelper.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    reportShowError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    // The listener is told through notifyError, so AdEventSource listeners receive
                    // a RecordEntry carrying the code.
                    notifyError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1713753684648L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    boolean released = ActivityAdTracker.getInstance().releaseKey(cacheKey);
                    // Whether the key was still present when released is stored as visible2 on the
                    // position settings.
                    positionSettings.setVisible2(released);
                    // The result of adding this position's path to the tracker's seen items
                    // becomes the visible flag.
                    boolean added = ActivityAdTracker.getInstance().addSeenItem(StringDecoder.decode(new byte[]{}, new byte[]{}), positionSettings.getPath());
                    positionSettings.setVisible(added);
                    if (adListener != null) {
                        // The start of playback is reported to the listener as onAdRequested.
                        adListener.onAdRequested();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1713753684648L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Reaching the end of the video counts as rewarded, separately from the
                        // SDK's reward verification below.
                        adListener.onAdRewarded();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1713753684648L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1713753684648L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Step verification is not acted on; only the timing code runs.
                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1713753684648L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVerify() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Reward verification by the SDK is forwarded as onAdCompleted.
                        adListener.onAdCompleted();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1713753684648L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfo(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType);
                    // Only extra reward type 1 produces an event, an EmptyMarker sent to
                    // AdEventSource listeners; plain listeners get nothing.
                    if (extraRewardType == 1) {
                        if (adListener != null && adListener instanceof AdEventSource) {
                            ((AdEventSource) adListener).onAdEvent(new EmptyMarker());
                        }
                    } else {
                        // Any other extra reward type is only logged as a warning.
                        LogHelper.logWarn(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1713753684648L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            // The video is always requested in portrait, since showLandscape is false.
            KsVideoPlayConfig playConfig = builder.showLandscape(false).build();
            // 0 keeps the SDK default, 1 turns the video sound off
            if (soundMode != 0) {
                // Any mode other than 0 and 1 turns sound on; for example, soundMode 2 gives 2 !=
                // 1, so sound is enabled.
                playConfig.setVideoSoundEnable(soundMode != 1);
            }
            // The keywords must be registered before the show starts, because onVideoPlayStart and
            // onVideoPlayError release this same key.
            ActivityAdTracker.getInstance().putKeywords(cacheKey, this.adTags);
            this.rewardVideoAd.showRewardVideoAd(activity, playConfig);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void releaseResources() {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts a new load. The request goes through runWhenSdkReady rather than being made
        // directly, and the result arrives later in requestRewardAd's callbacks.
        runWhenSdkReady(() -> requestRewardAd());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true even before any load; the real guard on showing is the null and isAdEnable
        // check in showRewardVideo.
        return true;
    }
}
