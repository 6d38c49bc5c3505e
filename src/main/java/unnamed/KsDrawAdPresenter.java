/*
 * Loads one draw-style video ad through the ad SDK once it is ready, keeps the first ad returned,
 * and later places that ad's view into the panel's container. startLoad defers loadDrawAd2 through
 * runWhenSdkReady. The load callback either stores drawAd and an interaction listener that
 * forwards clicks and shows to adListener, or records a failure and notifies. attachDrawView and
 * getAdInfo both depend on drawAd, which only a successful load sets, so they are meaningful only
 * after onAdLoaded has fired.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手Draw信息流广告
 *
 */
public class KsDrawAdPresenter extends KsRewardBiddingAd {
    /**
     * Null until onDrawAdLoad receives a usable list. After that it holds the first ad of the most
     * recent successful load; the code shown never clears it.
     */
    private KsDrawAd drawAd;
    /**
     * Kept as a field so that attachDrawView can attach the same listener again before the view is
     * added.
     */
    private KsDrawAd.AdInteractionListener adInteractionListener;

    /**
     * Only passes its arguments to the superclass. Nothing is requested until startLoad runs.
     */
    public KsDrawAdPresenter(Context context, AdController3 adController3, PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdListener adLoadCallback, PanelState drawPanelController, String tag) {
        super(context, adController3, positionConfigItem, adLoadCallback, drawPanelController, tag);
    }

    /**
     * 加载广告
     */
    private void loadDrawAd2() {
        long startTime = System.currentTimeMillis();
        // The request comes from buildSceneBuilder, and results arrive asynchronously in the
        // listener below. This method returns before either onError or onDrawAdLoad is called.
        KsAdSDK.getLoadManager().loadDrawAd(buildSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogHelper.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The failure is recorded through markLoadFailed and then reported with the SDK's
                // error code and message joined into a single string.
                markLoadFailed();
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713753684652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                long startTime = System.currentTimeMillis();
                LogHelper.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list, or a null first element all take the failure branch.
                // For a list of three ads, only index 0 is kept and the other two are ignored.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    drawAd = adList.get(0);
                    // The chosen ad's media extra info goes to handleRewardExtra before the
                    // listener is attached and before onAdLoaded is reported.
                    handleRewardExtra(drawAd.getMediaExtraInfo());
                    // Only onAdClicked and onAdShow are forwarded to adListener. The video
                    // playback callbacks below only write log lines.
                    adInteractionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // adListener can be null here, so each forwarding step checks it
                            // first.
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long endTime = System.currentTimeMillis();
                            long elapsed = endTime - startTime;
                            if (elapsed > 1713753684652L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShown();
                            }
                            long endTime = System.currentTimeMillis();
                            long elapsed = endTime - startTime;
                            if (elapsed > 1713753684652L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Playback errors are logged but not reported to adListener, so they do
                        // not trigger the load-failure path.
                        @Override
                        public void onVideoPlayError() {
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTime = System.currentTimeMillis();
                            long elapsed = endTime - startTime;
                            if (elapsed > 1713753684652L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTime = System.currentTimeMillis();
                            long elapsed = endTime - startTime;
                            if (elapsed > 1713753684652L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTime = System.currentTimeMillis();
                            long elapsed = endTime - startTime;
                            if (elapsed > 1713753684652L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long endTime = System.currentTimeMillis();
                            long elapsed = endTime - startTime;
                            if (elapsed > 1713753684652L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTime = System.currentTimeMillis();
                            long elapsed = endTime - startTime;
                            if (elapsed > 1713753684652L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // The listener is attached before onAdLoaded is reported, so a click or show
                    // that happens right after loading still reaches adListener.
                    drawAd.setAdInteractionListener(adInteractionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A load that returns no usable ad is handled like an SDK error: it is marked
                    // failed and reported through notifyLoadFailed.
                    markLoadFailed();
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713753684652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // Loading is deferred until runWhenSdkReady runs the lambda, so startLoad can return
        // before any request has been sent.
        runWhenSdkReady(() -> loadDrawAd2());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkReady() {
        // Returns true unconditionally. It does not look at drawAd.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void attachDrawView(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The view is added only when drawAd exists, an activity is given, and the view has no
        // parent. Android's addView throws IllegalStateException for a child that already has a
        // parent.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            // Without a panel state or container there is nowhere to place the view, so the call
            // does nothing.
            if (panelState != null && panelState.getContainer() != null) {
                // The listener is set again just before the view is shown, which keeps click and
                // show events flowing to adListener.
                drawAd.setAdInteractionListener(adInteractionListener);
                panelState.getContainer().addView(drawAd.getDrawView(activity));
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Called before a successful load, drawAd is null and this line throws
        // NullPointerException. getDeclaredField searches only this runtime class and not its
        // superclasses. A missing field therefore surfaces as NoSuchFieldException, which is
        // allowed by the throws Throwable clause.
        Class<?> aClass = drawAd.getClass();
        // the SDK keeps the ad template in a private field, read it reflectively
        Field declaredField = aClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(drawAd);
        AdInfo adInfo = null;
        // A null template, or a template with an empty adInfoList, leaves adInfo null. Otherwise
        // the first entry is used, just as load keeps only the first ad.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result is typed as Object, so callers must cast it to AdInfo and must handle null.
        return adInfo;
    }
}
