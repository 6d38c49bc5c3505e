/*
 * Loads and shows a splash-screen ad through the KsAdSDK load manager, on top of
 * KsRewardBiddingAd. releaseResources defers loadSplashAd through runWhenSdkReady. A successful
 * load stores the KsSplashScreenAd in splashScreenAd and signals the shared AdListener with
 * onAdLoaded; a failed or empty load calls resetState and reportError instead. showAd later
 * renders the stored ad into the panel's container, and the SDK's interaction callbacks are logged
 * under adKey and forwarded to the same listener. Small static accessors give the anonymous
 * listener classes access to adKey, listener and splashScreenAd, and most methods time themselves
 * against a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * Splash variant of the bidding ad: the load, show and info methods below override base-class
 * hooks, and the base class supplies adKey, listener, panel and the state and error helpers.
 */
public class SplashAd3 extends KsRewardBiddingAd {
    /**
     * Null until onSplashScreenAdLoad receives a non-null ad; showAd checks it before rendering,
     * but getAdInfo dereferences it directly.
     */
    private KsSplashScreenAd splashScreenAd;

    /**
     * Passes every argument straight to the base constructor and stores nothing of its own.
     */
    public SplashAd3(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem item, AdListener listener, PanelState panel, String key) {
        super(context, controller, item, listener, panel, key);
    }

    @Override
    public void releaseResources() {
        long t = System.currentTimeMillis();
        // Despite the method name, this starts an ad load: loadSplashAd is handed to
        // runWhenSdkReady, so the request waits on whatever readiness that base method checks.
        runWhenSdkReady(this::loadSplashAd);
        long l = System.currentTimeMillis() - t;
        // Elapsed time since t is compared with a fixed constant, and a decoded suffix is printed
        // only when it is exceeded; the same pattern closes most methods in this class.
        if (l > 1713753684657L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void loadSplashAd() {
        long t = System.currentTimeMillis();
        // The request is built from the base buildSceneBuilder, and its results arrive only
        // through the listener below, so this method itself produces nothing to return.
        KsAdSDK.getLoadManager()
                .loadSplashScreenAd(buildSceneBuilder()
                                .build(),
                        new KsLoadManager.SplashScreenAdListener() {
                            @Override
                            public void onError(int code, String msg) {
                                long t = System.currentTimeMillis();
                                // Failures are logged under the same adKey used by every other
                                // callback, with the SDK code and message joined by decoded
                                // separators.
                                LogHelper.logErrorNoFile(SplashAd3.getErrorAdKey(SplashAd3.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                msg);
                                // State is reset before reportLoadError runs, so anything
                                // triggered by reportError already sees the cleared state.
                                clearAdStateOnError(SplashAd3.this);
                                // The reported message is the code followed by a decoded separator
                                // and the SDK text, for example code 40003 with text "no fill"
                                // becomes "40003", the separator, then "no fill".
                                reportLoadError(SplashAd3.this,
                                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                                long l = System.currentTimeMillis() - t;
                                if (l > 1713753684657L)
                                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onRequestResult(int adNumber) {
                                long t = System.currentTimeMillis();
                                long l = System.currentTimeMillis() - t;
                                if (l > 1713753684657L)
                                    System.out.println(l +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                                long t = System.currentTimeMillis();
                                LogHelper.logInfo(SplashAd3.getLoadAdKey(SplashAd3.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + ad);
                                // A null ad is handled like an error: state is reset and
                                // reportNoAd sends a decoded message through reportError, and
                                // splashScreenAd keeps its previous value.
                                if (ad == null) {
                                    clearAdState(SplashAd3.this);
                                    reportNoAd(SplashAd3.this,
                                            StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
                                    long l = System.currentTimeMillis() - t;
                                    if (l > 1713753684657L)
                                        System.out.println(l
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    return;
                                }
                                // Storing the ad here is what later lets showAd pass its null
                                // check.
                                splashScreenAd = ad;
                                // The SDK's media extra info is passed to the base
                                // handleRewardExtra before listeners are told the ad is loaded.
                                handleRewardExtra(splashScreenAd.getMediaExtraInfo());
                                // The listener may be null, in which case the load still succeeds
                                // silently and the ad stays stored.
                                if (getLoadCallbackRef(SplashAd3.this) != null) {
                                    getLoadCallback(SplashAd3.this).onAdLoaded();
                                }
                                long l = System.currentTimeMillis() - t;
                                if (l > 1713753684657L)
                                    System.out.println(l + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                            }
                        });
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Expects splashScreenAd to be non-null; showAd is the caller that guarantees it.
     */
    private void renderAd(Activity host, ViewGroup container) {
        long t = System.currentTimeMillis();
        // The SDK builds the splash view for the host activity and reports user and lifecycle
        // events through this interaction listener.
        View adView = splashScreenAd.getView(host, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onSkippedAd() {
                long t = System.currentTimeMillis();
                LogHelper.logInfo(SplashAd3.getSkippedAdKey(SplashAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A skip is reported to the listener as onAdClosed, the same signal onAdShowEnd
                // sends when the ad finishes.
                if (getSkipCallbackRef(SplashAd3.this) != null) {
                    getSkipCallback(SplashAd3.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - t;
                if (l > 1713753684657L)
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long t = System.currentTimeMillis();
                long l = System.currentTimeMillis() - t;
                if (l > 1713753684657L)
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long t = System.currentTimeMillis();
                long l = System.currentTimeMillis() - t;
                if (l > 1713753684657L)
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long t = System.currentTimeMillis();
                long l = System.currentTimeMillis() - t;
                if (l > 1713753684657L)
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdShowStart() {
                long t = System.currentTimeMillis();
                LogHelper.logInfo(SplashAd3.getShowAdKey(SplashAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check uses getShowCallback and the call uses getShowCallbackRef; both
                // return the same listener field, so they always agree. Show start is forwarded as
                // onAdRequested.
                if (getShowCallback(SplashAd3.this) != null) {
                    getShowCallbackRef(SplashAd3.this).onAdRequested();
                }
                long l = System.currentTimeMillis() - t;
                if (l > 1713753684657L)
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdShowError(int code, String extra) {
                long t = System.currentTimeMillis();
                LogHelper.logInfo(SplashAd3.getShowErrorAdKey(SplashAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                code +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                extra);
                long l = System.currentTimeMillis() - t;
                if (l > 1713753684657L)
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdShowEnd() {
                long t = System.currentTimeMillis();
                LogHelper.logInfo(SplashAd3.getShowEndAdKey(SplashAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // End of display closes the ad for the listener; nothing here removes the view
                // from the container.
                if (getCloseCallbackRef(SplashAd3.this) != null) {
                    getCloseCallback(SplashAd3.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - t;
                if (l > 1713753684657L)
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClicked() {
                long t = System.currentTimeMillis();
                LogHelper.logInfo(SplashAd3.getClickAdKey(SplashAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clicks go to the listener's onAdClicked when a listener exists; getClickCallback
                // and getClickNotifier read the same field.
                if (getClickCallback(SplashAd3.this) != null) {
                    getClickNotifier(SplashAd3.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - t;
                if (l > 1713753684657L)
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // A null view from the SDK leaves the container unchanged and no error is reported.
        if (adView != null) {
            container.addView(adView);
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long t = System.currentTimeMillis();
        // the ad template is only reachable through a private field of the SDK object
        Field f = splashScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        f.setAccessible(true);
        // The cast fails with ClassCastException if the field holds anything other than an
        // AdTemplate.
        AdTemplate template = (AdTemplate) f.get(splashScreenAd);
        AdInfo item = null;
        // Only index 0 is ever read; further entries in adInfoList are ignored.
        if (template != null && template.adInfoList.size() > 0) {
            item = template.adInfoList.get(0);
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return item;
    }

    @Override
    public boolean checkReady() {
        long t = System.currentTimeMillis();
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public void showAd(Activity host) {
        long t = System.currentTimeMillis();
        // All three of the ad, the panel and its container must be present; otherwise the call
        // returns without rendering or reporting anything.
        if (splashScreenAd != null && panel != null && panel.getContainer() != null) {
            renderAd(host, panel.getContainer());
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This and the other get*AdKey accessors return the same adKey field and differ only in which
     * callback uses them for logging.
     */
    public static String getShowAdKey(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        String adKey = splashAd.adKey;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adKey;
    }

    /**
     * This and the other callback accessors all return the single listener field, so every event
     * reaches the same AdListener.
     */
    public static AdListener getLoadCallback(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        AdListener listener = splashAd.listener;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Forwards the message unchanged to the base reportError, exactly as reportNoAd does.
     */
    public static void reportLoadError(SplashAd3 splashAd, String message) {
        long t = System.currentTimeMillis();
        splashAd.reportError(message);
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same behaviour as reportLoadError; the two differ only in which load outcome calls them.
     */
    public static void reportNoAd(SplashAd3 splashAd, String message) {
        long t = System.currentTimeMillis();
        splashAd.reportError(message);
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Replaces the stored ad, including with null, and returns the argument so it can be used
     * inline.
     */
    public static KsSplashScreenAd setSplashScreenAd(SplashAd3 splashAd, KsSplashScreenAd screenAd) {
        long t = System.currentTimeMillis();
        splashAd.splashScreenAd = screenAd;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return screenAd;
    }

    /**
     * Calls the base resetState; clearAdState does the same, and the onError path uses this one.
     */
    public static void clearAdStateOnError(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        splashAd.resetState();
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Used by onAdShowEnd for its null check before getCloseCallback delivers onAdClosed.
     */
    public static AdListener getCloseCallbackRef(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        AdListener listener = splashAd.listener;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getClickAdKey(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        String adKey = splashAd.adKey;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adKey;
    }

    /**
     * Delivers onAdClicked after getClickCallback has checked the same field for null.
     */
    public static AdListener getClickNotifier(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        AdListener listener = splashAd.listener;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Key under which onSplashScreenAdLoad logs the loaded ad, including a null ad.
     */
    public static String getLoadAdKey(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        String adKey = splashAd.adKey;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adKey;
    }

    /**
     * Key under which onError logs the SDK code and message.
     */
    public static String getErrorAdKey(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        String adKey = splashAd.adKey;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adKey;
    }

    /**
     * Returns the stored ad as is, null before a successful load.
     */
    public static KsSplashScreenAd getSplashScreenAd(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        KsSplashScreenAd splashScreenAd = splashAd.splashScreenAd;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return splashScreenAd;
    }

    /**
     * Used by the null-ad branch of onSplashScreenAdLoad; identical in effect to
     * clearAdStateOnError.
     */
    public static void clearAdState(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        splashAd.resetState();
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Key under which onSkippedAd logs the skip.
     */
    public static String getSkippedAdKey(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        String adKey = splashAd.adKey;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adKey;
    }

    /**
     * Null check for the skip path; getSkipCallback then returns the same listener.
     */
    public static AdListener getSkipCallbackRef(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        AdListener listener = splashAd.listener;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Delivers onAdClosed for a skip after getSkipCallbackRef has checked the field.
     */
    public static AdListener getSkipCallback(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        AdListener listener = splashAd.listener;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Null check used by onAdShowStart before getShowCallbackRef is called.
     */
    public static AdListener getShowCallback(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        AdListener listener = splashAd.listener;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Receives onAdRequested when the ad starts showing.
     */
    public static AdListener getShowCallbackRef(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        AdListener listener = splashAd.listener;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Key under which onAdShowEnd logs the end of display.
     */
    public static String getShowEndAdKey(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        String adKey = splashAd.adKey;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adKey;
    }

    /**
     * Delivers onAdClosed when display ends.
     */
    public static AdListener getCloseCallback(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        AdListener listener = splashAd.listener;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Null check used by onAdClicked before getClickNotifier is called.
     */
    public static AdListener getClickCallback(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        AdListener listener = splashAd.listener;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Key under which onAdShowError logs the code and extra text.
     */
    public static String getShowErrorAdKey(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        String adKey = splashAd.adKey;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adKey;
    }

    /**
     * Null check used by onSplashScreenAdLoad before getLoadCallback delivers onAdLoaded.
     */
    public static AdListener getLoadCallbackRef(SplashAd3 splashAd) {
        long t = System.currentTimeMillis();
        AdListener listener = splashAd.listener;
        long l = System.currentTimeMillis() - t;
        if (l > 1713753684657L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }
}
