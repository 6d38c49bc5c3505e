/*
 * Loads a splash ad from a primary position and, when a second position id is given, from a
 * secondary one at the same time, through the component manager's ad provider, and reports one
 * combined result to a LoadCallback. Each provider listener sets its own atomic loaded or failed
 * flag and then forwards to the one AdListener built in load(), which decides when to report
 * loaded, failed or nothing yet. scheduleTimers posts a wait timer, which lets a ready secondary
 * ad report once the primary's wait window has passed, and a hard timeout; the shared lock and the
 * stopped and timedOut flags let only one of loaded or timeout reach the callback. selectAd later
 * shows the primary ad, the secondary ad or the one with the higher eCPM, and may post an
 * automatic close; release destroys both controllers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class DualAdLoader {

    public final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private AdBaseController primaryAd;
    private AdBaseController secondaryAd;
    private AdBaseController selectedAd;
    private LoadCallback callback;
    /**
     * -1 means the timeout has not been read yet; getTimeoutSeconds fills it in lazily.
     */
    private int timeoutSeconds = -1;
    /**
     * Starts at -1 so the secondary's window check fails at first: with a 3000 ms wait, -1 * 1000
     * = -1000 is below 3000, so a secondary load is held until a timer stores the elapsed seconds.
     */
    private final AtomicInteger elapsedSeconds;
    /**
     * Set once loaded has been reported, so later onAdLoaded calls and the hard timeout do nothing
     * more.
     */
    private final AtomicBoolean stopped;
    private final AtomicBoolean primaryLoaded;
    private final AtomicBoolean secondaryReady;
    private final AtomicBoolean primaryFailed;
    private final AtomicBoolean secondaryFailed;
    /**
     * Set by the hard timeout; from then on onAdLoaded reports nothing.
     */
    private final AtomicBoolean timedOut;
    /**
     * Guards onAdLoaded and onPrimaryTimeout so that the check of stopped and timedOut and the
     * report that follows run as one step.
     */
    private final Object lock;
    private final AtomicBoolean useSecondary;
    /**
     * Holds the wait timer and the hard timeout on the main looper; cancelTimeouts empties it.
     */
    private Handler timeoutHandler;
    /**
     * Holds the automatic close posted by selectAd; the primary's close, skip, finish and failure
     * callbacks clear it.
     */
    private final Handler delayHandler;
    private AdListener adListener;

    /**
     * Reads the configured value on first use and caches it; if the config itself returns -1, it
     * is read again on the next call.
     */
    public int getTimeoutSeconds() {
        if (timeoutSeconds == -1) {
            timeoutSeconds = SplashTimeoutConfig.getInstance().getTimeout();
        }
        return this.timeoutSeconds;
    }

    public DualAdLoader() {
        this.elapsedSeconds = new AtomicInteger(-1);
        this.stopped = new AtomicBoolean(false);
        this.primaryLoaded = new AtomicBoolean(false);
        this.secondaryReady = new AtomicBoolean(false);
        this.primaryFailed = new AtomicBoolean(false);
        this.secondaryFailed = new AtomicBoolean(false);
        this.timedOut = new AtomicBoolean(false);
        this.lock = new Object();
        this.useSecondary = new AtomicBoolean(false);
        this.timeoutHandler = new Handler(Looper.getMainLooper());
        this.delayHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Removes both the wait timer and the hard timeout at once; the automatic close on
     * delayHandler is not affected.
     */
    public void cancelTimeouts() {
        this.timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The callback should be set before this call, because every event with a null callback is
     * dropped. The listener built here is shared by both requests and by onDelayElapsed.
     */
    public void load(@NonNull Context context, @NonNull String primaryPositionId, @Nullable String secondaryPositionId, @NonNull ViewGroup container) {
        this.adListener = new AdListener() {
            public boolean clicked = false;

            // Finish, skip and close all end the ad and are reported the same way, as one status
            // change carrying the target-source flag.
            private void notifyClosed(boolean targetSource) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (callback != null) {
                    callback.onAdStatusChanged(targetSource);
                }
            }

            @Override
            public void onAdShowFailed() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onAdShowFailed();
                }
            }

            @Override
            public void onVideoFinished(boolean targetSource) {
                notifyClosed(targetSource);
            }

            @Override
            public void onAdShown() {
                if (callback != null) {
                    callback.onAdShown();
                }
            }

            @Override
            public void onAdSkipped(boolean targetSource) {
                notifyClosed(targetSource);
            }

            @Override
            public void onAdClosed(boolean targetSource) {
                notifyClosed(targetSource);
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            // Each provider listener sets its failed flag before it calls this, so both flags are
            // current here.
            @Override
            public void onAdFailed(String message) {
                if (useSecondary.get()) {
                    // Both requests failed: give up
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String log = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + message;
                        DualAdLoader.this.cancelTimeouts();
                        if (callback != null) {
                            callback.onAdFailed();
                        }
                        return;
                    }
                    // One request failed but the other one is already loaded
                    if (primaryLoaded.get() || secondaryReady.get()) {
                        DualAdLoader.this.cancelTimeouts();
                        onAdLoaded();
                        return;
                    }
                } else if (primaryFailed.get()) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String log = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + message;
                    DualAdLoader.this.cancelTimeouts();
                    if (callback != null) {
                        callback.onAdFailed();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // If the hard timeout has already fired, nothing is reported. The timers are
                // cancelled even when the load was already reported.
                synchronized (lock) {
                    if (!timedOut.get()) {
                        DualAdLoader.this.cancelTimeouts();
                        // Report the load only once
                        if (callback != null && !stopped.get()) {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            callback.onAdLoaded();
                            stopped.set(true);
                        }
                    }
                }
            }
        };
        // TextUtils.isEmpty is true for both null and "", so either one keeps the loader in single
        // mode.
        if (!TextUtils.isEmpty(secondaryPositionId)) {
            this.useSecondary.set(true);
        }
        // The primary is always started first; the secondary only in dual mode.
        loadPrimary(context, primaryPositionId, container, this.adListener);
        if (this.useSecondary.get()) {
            loadSecondary(context, secondaryPositionId, container, this.adListener);
        }
    }

    /**
     * Null until selectAd finds a loaded ad, and reset to null at the start of each selectAd call.
     */
    public AdBaseController getSelectedAd() {
        return this.selectedAd;
    }

    /**
     * Fields are nulled after destroy, so a second call does nothing. Pending handler runnables
     * are not removed here.
     */
    public void release() {
        if (this.primaryAd != null) {
            this.primaryAd.destroy();
            this.primaryAd = null;
        }
        if (this.secondaryAd != null) {
            this.secondaryAd.destroy();
            this.secondaryAd = null;
        }
    }

    /**
     * Picks an ad from the loaded flags. Example: both loaded with primary eCPM 12.0 and secondary
     * 15.5 gives the secondary; equal prices keep the primary because the test is strict.
     */
    public void selectAd(Activity activity) {
        this.selectedAd = null;
        if (this.primaryLoaded.get()) {
            this.selectedAd = this.primaryAd;
        }
        if (this.secondaryReady.get()) {
            if (this.selectedAd == null) {
                this.selectedAd = this.secondaryAd;
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeWaitMillis()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                // Both are loaded: show the one with the higher price
                double primary = selectedAd.getAdInfo().getEcpm();
                double secondary = secondaryAd.getAdInfo().getEcpm();
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + primary + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + secondary;
                if (secondary > primary) {
                    this.selectedAd = this.secondaryAd;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        }

        if (this.selectedAd != null) {
            // beforeShow is called before show, once per selection.
            this.selectedAd.beforeShow();
            this.selectedAd.show(activity);
            String type = this.selectedAd.getSource() != null ? this.selectedAd.getSource().getName() : "";
            String log = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + type;
            // The stored interval is in seconds, and -1 turns off the automatic close. Example: 5
            // posts onWaitTimeout to run after 5000 ms.
            final int timeout = ConfigCache.getInstance().getStoredInterval();
            if (timeout != -1) {
                // Clears any earlier close so that only one automatic close is pending.
                this.delayHandler.removeCallbacksAndMessages(null);
                this.delayHandler.postDelayed(() -> onWaitTimeout(timeout), timeout * 1000L);
            } else {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            // Nothing could be shown, so any automatic close left from an earlier call is dropped.
            this.delayHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Example: timeout 3 s and interval 5000 ms give a wait of 3000 ms, so the wait timer runs at
     * 2990 ms and the hard timeout at 5000 ms. When the wait is capped to the interval, the 10 ms
     * offset still runs the wait timer before the hard timeout.
     */
    public void scheduleTimers() {
        cancelTimeouts();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int intervalMs = ConfigCache.getInstance().getIntervalMillis();
        int waitMs = computeWaitMillis();
        // With a wait of zero or less, no wait timer is posted and elapsedSeconds is set only by
        // the hard timeout.
        if (waitMs > 0) {
            this.timeoutHandler.postDelayed(() -> onDelayElapsed(waitMs), waitMs - 10);
        }
        this.timeoutHandler.postDelayed(() -> onPrimaryTimeout(intervalMs), intervalMs);
    }

    public void setCallback(LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    /**
     * Closes whichever ad selectAd chose once the display interval has passed; it does nothing if
     * none was chosen.
     */
    private void onWaitTimeout(int seconds) {
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdBaseController ad = this.selectedAd;
        if (ad != null) {
            ad.close();
        }
    }

    /**
     * Stores the elapsed time in whole seconds, e.g. 5000 ms gives 5. Under the lock it reports a
     * timeout only if loaded was not reported first, and timedOut then blocks any later
     * onAdLoaded.
     */
    private void onPrimaryTimeout(int delayMs) {
        this.elapsedSeconds.set(delayMs / 1000);
        String log = StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});
        synchronized (this.lock) {
            if (!this.stopped.get()) {
                this.timedOut.set(true);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                LoadCallback loadCallback = this.callback;
                if (loadCallback != null) {
                    loadCallback.onAdTimeout();
                }
            }
        }
    }

    /**
     * Integer division: 3000 ms gives 3, and the secondary's check 3 * 1000 >= 3000 then passes
     * for a load that arrives later. A secondary that is already loaded is reported now through
     * the shared listener.
     */
    private void onDelayElapsed(int delayMs) {
        String log = StringDecoder.decode(new byte[]{},
                new byte[]{}) + delayMs + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.elapsedSeconds.set(delayMs / 1000);
        if (this.secondaryReady.get()) {
            this.adListener.onAdLoaded();
        }
    }

    /**
     * Builds a splash-mode request for the primary position. The provider returns the controller,
     * which is kept in primaryAd, and showAd then starts its loading.
     */
    private void loadPrimary(Context context, String primaryPositionId, ViewGroup container, @NonNull AdListener listener) {
        AdLoader3 primaryRequest = new AdLoader3();
        primaryRequest.setContext(context);
        primaryRequest.setPositionId(primaryPositionId);
        primaryRequest.setContainer(container);
        primaryRequest.setSplashMode(true);
        primaryRequest.setScene(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.primaryAd = ComponentManager.Companion.getInstance().getAdProvider().loadAd(primaryRequest, new AdEventListener() {
            // True only when the controller and its ad info exist and the provider marks that
            // info's source id as a target source.
            private boolean isTargetSourceAd() {
                return primaryAd != null && primaryAd.getAdInfo() != null
                        && ComponentManager.Companion.getInstance().getAdProvider().isTargetSource(primaryAd.getAdInfo().getSourceId());
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdShown();
            }

            @Override
            public void onAdShowFailed(ValueHolder2 errorInfo) {
                super.onAdShowFailed(errorInfo);
                // Showing failed, so the pending automatic close is dropped.
                delayHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String log = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + errorInfo.getLabel()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdShowFailed();
            }

            @Override
            public void onAdClosed() {
                delayHandler.removeCallbacksAndMessages(null);
                listener.onAdClosed(isTargetSourceAd());
            }

            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String log = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + message;
                delayHandler.removeCallbacksAndMessages(null);
                // The flag is set before forwarding, because the shared listener reads it to
                // choose between waiting, reporting loaded and reporting failure.
                primaryFailed.set(true);
                listener.onAdFailed(message);
            }

            @Override
            public void onSkippedVideo() {
                delayHandler.removeCallbacksAndMessages(null);
                listener.onAdSkipped(isTargetSourceAd());
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Primary loads are forwarded at once, without the wait window that applies to the
                // secondary.
                primaryLoaded.set(true);
                listener.onAdLoaded();
            }

            @Override
            public void onVideoFinished() {
                delayHandler.removeCallbacksAndMessages(null);
                listener.onVideoFinished(isTargetSourceAd());
            }
        });
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryPositionId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        showAd(this.primaryAd);
    }

    /**
     * Same request setup as the primary, with this position id. Its callbacks set the secondary
     * flags and forward to the same shared listener.
     */
    private void loadSecondary(Context context, String secondaryPositionId, ViewGroup container, AdListener listener) {
        AdLoader3 secondaryRequest = new AdLoader3();
        secondaryRequest.setContext(context);
        secondaryRequest.setPositionId(secondaryPositionId);
        secondaryRequest.setContainer(container);
        secondaryRequest.setSplashMode(true);
        secondaryRequest.setScene(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.secondaryAd = ComponentManager.Companion.getInstance().getAdProvider().loadAd(secondaryRequest, new AdEventListener() {
            private boolean isSecondaryActive() {
                return secondaryAd != null && secondaryAd.getAdInfo() != null
                        && ComponentManager.Companion.getInstance().getAdProvider().isTargetSource(secondaryAd.getAdInfo().getSourceId());
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdShown();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed(isSecondaryActive());
            }

            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String log = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + message;
                secondaryFailed.set(true);
                listener.onAdFailed(message);
            }

            @Override
            public void onSkippedVideo() {
                listener.onAdSkipped(isSecondaryActive());
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The flag is set even when the window check below fails, so a later
                // onDelayElapsed or a primary failure can still report this ad.
                secondaryReady.set(true);
                // Only report once the wait window for the primary ad has passed
                if (elapsedSeconds.get() * 1000 >= computeWaitMillis()) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onVideoFinished() {
                listener.onVideoFinished(isSecondaryActive());
            }
        });
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryPositionId;
        showAd(this.secondaryAd);
    }

    /**
     * Calls init before load on the returned controller; this starts the request and does not
     * display anything.
     */
    private void showAd(AdBaseController ad) {
        ad.init();
        ad.load();
    }

    // Wait time in ms, capped by the configured interval
    private int computeWaitMillis() {
        // The configured timeout in milliseconds, capped by the interval. Example: 3 s with a 5000
        // ms interval gives 3000; 8 s gives 5000.
        int base = getTimeoutSeconds() * 1000;
        int max = ConfigCache.getInstance().getIntervalMillis();
        return base >= max ? max : base;
    }

    /**
     * Maps the JSON keys "timeout" and "userGroup" through fastjson; getUserGroups splits the
     * group string on a delimiter and returns null when it is absent.
     */
    public static class TimeoutGroupConfig {
        @JSONField(name = "timeout")
        public int timeout;
        @JSONField(name = "userGroup")
        public String userGroup;

        public String[] getUserGroups() {
            String groups = userGroup;
            if (groups != null) {
                return groups.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * The loader's outward contract. onAdStatusChanged covers close, skip and video finish, and
     * its flag tells whether the ad's source is a target source.
     */
    public interface LoadCallback {
        void onAdShowFailed();

        void onAdTimeout();

        void onAdShown();

        void onAdFailed();

        void onAdStatusChanged(boolean targetSource);

        void onAdLoaded();
    }

    /**
     * The internal funnel through which both provider listeners and the wait timer report to the
     * loader's decision logic.
     */
    public interface AdListener {
        void onAdShowFailed();

        void onVideoFinished(boolean targetSource);

        void onAdShown();

        void onAdSkipped(boolean targetSource);

        void onAdClosed(boolean targetSource);

        void onAdClicked();

        void onAdFailed(String message);

        void onAdLoaded();
    }
}
