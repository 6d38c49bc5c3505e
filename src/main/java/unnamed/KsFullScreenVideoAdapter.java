/*
 * Loads one full-screen video ad through the KsAdSDK load manager and shows it, forwarding SDK
 * load and playback callbacks to the inherited adListener. A load starts from releaseResources,
 * which waits for the SDK via runWhenSdkReady and then runs requestFullScreenVideoAd. A successful
 * load stores the first returned ad in fullScreenVideoAd, which showAd and getAdInfo both read
 * afterwards. So showAd does nothing and getAdInfo cannot succeed until a load has finished with a
 * usable ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdapter extends KsRewardBiddingAd {
    /**
     * Assigned only inside onFullScreenVideoAdLoad, after the list and its first element pass the
     * null and empty checks; it stays null after any failed load.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    public KsFullScreenVideoAdapter(Context context, AdController3 adController, PositionConfigBean.PositionConfigItem config, AdListener listener, PanelState state, String renderAdType) {
        super(context, adController, config, listener, state, renderAdType);
    }

    /**
     * Builds the request from buildSceneBuilder and hands it to the SDK, which answers
     * asynchronously through exactly one of the listener methods below.
     */
    private void requestFullScreenVideoAd() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogHelper.logErrorNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // handleLoadFailure runs before the listener is told, with the error code and
                // message joined into one string for notifyLoadError.
                handleLoadFailure();
                notifyLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                LogHelper.logErrorNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all count as a failed load;
                // when several ads come back, only index 0 is kept and the rest are dropped.
                if (null == list || list.size() <= 0 || null == list.get(0)) {
                    handleLoadFailure();
                    notifyLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                KsFullScreenVideoAd videoAd = list.get(0);
                fullScreenVideoAd = videoAd;
                // The ad's media extra info is passed on before onAdLoaded, so reward data is in
                // place by the time the listener reacts to the load.
                handleRewardExtra(fullScreenVideoAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Returns without any callback when no ad is loaded, the SDK reports it unusable, or no
        // activity is given.
        if (null == fullScreenVideoAd || !fullScreenVideoAd.isAdEnable() || activity == null) {
            return;
        }
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        // The interaction listener is set before showFullScreenVideoAd so that callbacks fired
        // during display are not lost.
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // On dismiss the listener always gets onAdStarted and then onAdClosed, in that
                    // order.
                    adListener.onAdStarted();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The end of video playback is reported as a reward.
                if (adListener != null) {
                    adListener.onAdRewarded();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
            }

            @Override
            public void onVideoPlayStart() {
                LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdRequested();
                }
            }
        });
        fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
    }

    @Override
    public void releaseResources() {
        // Despite its name, this schedules a new ad load once the SDK is ready.
        runWhenSdkReady(this::requestFullScreenVideoAd);
    }

    @Override
    public boolean checkReady() {
        // Reports ready whatever the load state is; showAd performs the real check.
        return true;
    }

    @Override
    public boolean isAdAvailable() {
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // The SDK keeps the ad info in a private field, so it is read by reflection
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        return (AdInfo) field.get(fullScreenVideoAd);
    }
}
