/*
 * Loads and shows a KsAdSDK interstitial ad for the bidding base class, turning SDK callbacks into
 * calls on the generic AdListener. releaseResources queues requestAd until the SDK is ready.
 * requestAd asks the SDK load manager for ads, keeps the first one returned and builds an
 * interaction listener for it, then reports success or failure through the inherited listener and
 * failure helpers. showAd later reads the stored ad and listener fields and presents the ad with a
 * video config shaped by the inherited soundMode. getAdInfo reads the loaded ad's template by
 * reflection, so it depends on a load having completed first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class InterstitialAdLoader extends KsRewardBiddingAd {
    /**
     * Listener built on each successful load and kept so showAd can reattach it just before
     * showing. It is null until the first load succeeds.
     */
    private KsInterstitialAd.AdInteractionListener adInteractionListener;
    /**
     * First ad from the latest successful load, replaced by each later one. It is null until then,
     * and showAd does nothing while it is null.
     */
    private KsInterstitialAd interstitialAd;

    public InterstitialAdLoader(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem config, AdListener listener, PanelState state, String tag) {
        super(context, controller, config, listener, state, tag);
    }

    /**
     * Starts a load rather than freeing anything. requestAd is handed to runWhenSdkReady, so the
     * request runs whenever the base class finds the SDK ready, and this method returns without
     * waiting for the load. The timing around it therefore measures only the scheduling.
     */
    @Override
    public void releaseResources() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(new Runnable() {
            @Override
            public final void run() {
                InterstitialAdLoader.this.requestAd();
            }
        });
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684658L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports ready unconditionally and never looks at interstitialAd. A caller that shows on the
     * strength of this answer must accept that showAd does nothing when no ad is loaded.
     */
    @Override
    public boolean checkReady() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684658L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the first AdInfo in the loaded ad's template, or null when the template is missing
     * or its info list is empty. interstitialAd must already be set by a successful load, because
     * its class is read before anything else. Reflection failures such as a missing field
     * propagate to the caller through the throws clause.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The SDK keeps its ad template in a private field, so it is read through reflection
        Field declaredField = this.interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lifts Java access checks so the non-public field can be read.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.interstitialAd);
        // Example: a template whose adInfoList holds two entries yields the first one. A null
        // template or an empty list yields null instead of an index error.
        AdInfo adInfo = (adTemplate == null || adTemplate.adInfoList.size() <= 0) ? null : adTemplate.adInfoList.get(0);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684658L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Always reports INTERACTION, whether or not an ad has loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684658L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Returns silently when no ad has loaded yet or the activity is null, and reports no failure
     * to the listener in that case.
     */
    @Override
    public void showAd(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd = this.interstitialAd;
        if (ksInterstitialAd == null || activity == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1713753684658L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A fresh default play config is built for every show, so sound settings from an earlier
        // show do not carry over.
        KsVideoPlayConfig ksVideoPlayConfigBuild = new KsVideoPlayConfig.Builder().build();
        // Reattaches the stored listener before showing so that click, show, dismiss and skip
        // events reach this loader's listener.
        ksInterstitialAd.setAdInteractionListener(this.adInteractionListener);
        // 0 keeps the SDK default, 1 mutes the video, any other value enables sound
        int i = this.soundMode;
        if (i != 0) {
            ksVideoPlayConfigBuild.setVideoSoundEnable(i != 1);
        }
        this.interstitialAd.showInterstitialAd(activity, ksVideoPlayConfigBuild);
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1713753684658L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Issues one interstitial load with the scene from the inherited buildSceneBuilder. The SDK
     * answers later through the listener below, so this method returns before any ad is available.
     */
    private void requestAd() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadInterstitialAd(buildSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogHelper.info(InterstitialAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                // A null or empty list counts as a failure and falls through to the failure path
                // below, the same as onError.
                if (list != null && list.size() != 0) {
                    // Only the first ad is kept and any others in the list are ignored. It has to
                    // be stored before handleRewardExtra and the listener setup, since both read
                    // this field.
                    InterstitialAdLoader.this.interstitialAd = list.get(0);
                    // Hands the ad's media extra info to the base class before onAdLoaded fires,
                    // so that data is in place by the time the listener learns of the load.
                    InterstitialAdLoader.this.handleRewardExtra(InterstitialAdLoader.this.interstitialAd.getMediaExtraInfo());
                    // Maps SDK events onto the generic listener: clicks, shows, page dismissal and
                    // skips are forwarded, while onAdClosed and the video start, end and error
                    // events are only logged. Each forwarded call is guarded because listener may
                    // be null.
                    InterstitialAdLoader.this.adInteractionListener = new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long jCurrentTimeMillis4 = System.currentTimeMillis();
                            LogHelper.info(InterstitialAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (InterstitialAdLoader.this.listener != null) {
                                InterstitialAdLoader.this.listener.onAdClicked();
                            }
                            long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis4;
                            if (jCurrentTimeMillis5 > 1713753684658L) {
                                System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Only logs. The listener's onAdClosed is sent from onPageDismiss instead.
                        @Override
                        public void onAdClosed() {
                            long jCurrentTimeMillis4 = System.currentTimeMillis();
                            LogHelper.info(InterstitialAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis4;
                            if (jCurrentTimeMillis5 > 1713753684658L) {
                                System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long jCurrentTimeMillis4 = System.currentTimeMillis();
                            LogHelper.info(InterstitialAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (InterstitialAdLoader.this.listener != null) {
                                InterstitialAdLoader.this.listener.onAdShown();
                            }
                            long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis4;
                            if (jCurrentTimeMillis5 > 1713753684658L) {
                                System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // This is the callback that tells the listener the ad closed.
                        @Override
                        public void onPageDismiss() {
                            long jCurrentTimeMillis4 = System.currentTimeMillis();
                            LogHelper.info(InterstitialAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (InterstitialAdLoader.this.listener != null) {
                                InterstitialAdLoader.this.listener.onAdClosed();
                            }
                            long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis4;
                            if (jCurrentTimeMillis5 > 1713753684658L) {
                                System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSkippedAd() {
                            long jCurrentTimeMillis4 = System.currentTimeMillis();
                            LogHelper.info(InterstitialAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (InterstitialAdLoader.this.listener != null) {
                                InterstitialAdLoader.this.listener.onSkippedVideo();
                            }
                            long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis4;
                            if (jCurrentTimeMillis5 > 1713753684658L) {
                                System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long jCurrentTimeMillis4 = System.currentTimeMillis();
                            LogHelper.info(InterstitialAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis4;
                            if (jCurrentTimeMillis5 > 1713753684658L) {
                                System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Playback errors are logged with the code and extra value but are not
                        // reported to the listener as a failure.
                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            long jCurrentTimeMillis4 = System.currentTimeMillis();
                            LogHelper.info(InterstitialAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                            long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis4;
                            if (jCurrentTimeMillis5 > 1713753684658L) {
                                System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long jCurrentTimeMillis4 = System.currentTimeMillis();
                            LogHelper.info(InterstitialAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis4;
                            if (jCurrentTimeMillis5 > 1713753684658L) {
                                System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // Attached here and again in showAd. onAdLoaded is sent only after both the ad
                    // and its listener are in place.
                    InterstitialAdLoader.this.interstitialAd.setAdInteractionListener(InterstitialAdLoader.this.adInteractionListener);
                    if (InterstitialAdLoader.this.listener != null) {
                        InterstitialAdLoader.this.listener.onAdLoaded();
                    }
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis3 > 1713753684658L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // markLoadFailed updates the base class state before notifyLoadFailed informs the
                // listener, so the state is already marked failed when the listener hears of it.
                InterstitialAdLoader.this.markLoadFailed();
                InterstitialAdLoader.this.notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1713753684658L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A load error is logged and then handled like an empty result. The failure message is
            // the code, a separator and the SDK message.
            @Override
            public void onError(int code, String msg) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogHelper.error(InterstitialAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                InterstitialAdLoader.this.markLoadFailed();
                InterstitialAdLoader.this.notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1713753684658L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs how many ads the request returned. Success or failure is decided in
            // onInterstitialAdLoad and onError.
            @Override
            public void onRequestResult(int adNumber) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogHelper.info(InterstitialAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adNumber);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1713753684658L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Measures only the issuing of the request. The callbacks run later and time themselves
        // separately.
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713753684658L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
