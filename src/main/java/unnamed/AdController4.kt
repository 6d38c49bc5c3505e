/*
 * Runs one ad unit's lifecycle on top of an AdController session and relays the session's events
 * back to the request's listener. The constructor builds an AdConfig2 and a PanelState from the
 * AdLoader3 request and gives the session an AdEventForwarder that holds this controller.
 * Lifecycle overrides map onto session calls, and both load entry points run through TaskGate,
 * where the ad manager and ExposureLimiter checks come before any session start or stop. The
 * shared TaskGate active flag is set when a reward-video ad is requested and cleared on show,
 * close, pause, resume and showAd. rewardActive records whether AdSessionTracker tracking was
 * started, so onAdClosed stops it only once per request.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.yao.guang.adcore.global.AdSourceType

/**
 * Ad controller implementation.
 */
class AdController4(
    request: AdLoader3
) : AdBaseController(request) {

    /**
     * Created once in init and never reassigned; every override below delegates to this session,
     * so a call made before a loader exists sees null adLoader and adInfo.
     */
    private val adSession: AdController
    /**
     * True from onAdRequested until the next onAdClosed; it is read and written only through the
     * companion helpers.
     */
    private var rewardActive: Boolean = false

    /**
     * The panel is fully configured before the session is built, and the session is created last
     * because the forwarder it receives needs this controller.
     */
    init {
        val config = AdConfig2(request.adUnitId)
        val panel = PanelState()
        val existingPanel = request.container
        // With no container in the request, the PanelState keeps whatever container it starts
        // with.
        if (existingPanel != null) {
            // reuse existing panel
            panel.container = existingPanel
        }
        val bannerConfig = request.bannerConfig
        // A view factory is installed only when the request carries a banner config; the lambda
        // captures that config and passes the other arguments to createAdViewForRequest.
        if (bannerConfig != null) {
            panel.setHandler { index, context, container, loader ->
                createAdViewForRequest(bannerConfig, index, context, container, loader)
            }
        }
        // Any Throwable from reading isLocked or setting locked is dropped, so the panel keeps its
        // default lock state and construction goes on.
        try {
            panel.locked = request.isLocked
        } catch (e: Throwable) {
        }

        adSession = AdController(
            request.context,
            config,
            panel,
            AdEventForwarder(request, this)
        )
    }

    /**
     * The four notify helpers have the same body: each sends a decoded message to the listener's
     * onAdMessage and does nothing when the listener is null. They are invoked on
     * BackgroundExecutor from the load gates.
     */
    private fun notifyListenerError(host: AdController4) {
        val lsr = host.request.listener
        if (lsr != null) {
            lsr.onAdMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private fun notifyListenerShown(host: AdController4) {
        val lsr = host.request.listener
        if (lsr != null) {
            lsr.onAdMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private fun notifyListenerSkipped(host: AdController4) {
        val lsr = host.request.listener
        if (lsr != null) {
            lsr.onAdMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private fun notifyListenerClosed(host: AdController4) {
        val lsr = host.request.listener
        if (lsr != null) {
            lsr.onAdMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * The reward flag is cleared before the session shows its ad without a limit.
     */
    override fun onResume(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        unlockReward()
        adSession.showAdNoLimit(activity)
    }

    /**
     * The check runs asynchronously under TaskGate keyed by adUnitId, so this method returns
     * before the session is touched.
     */
    override fun onLoadRequested() {
        val host = this
        TaskGate.getInstance().runAsync(request.adUnitId) {
            // notify the listener instead of loading when either check matches
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId
            val componentProvider = ComponentManager.Companion.getInstance()
            val adManager = componentProvider.adManager
            // If the ad manager reports the unit closed, only the listener is notified and the
            // session is not started.
            if (adManager.isAdClosed(request.adUnitId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId
                BackgroundExecutor.execute { notifyListenerShown(host) }
            } else {
                val instance = ExposureLimiter.getInstance()
                // A true result from canShow also short-circuits to a listener message;
                // adSession.start runs only when isAdClosed and canShow are both false.
                if (instance.canShow(request.adUnitId)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId
                    BackgroundExecutor.execute { notifyListenerSkipped(host) }
                } else {
                    adSession.start()
                }
            }
        }
    }

    /**
     * getAdInfo builds a fresh identifier on each call, so the flag changes only when the
     * session's current source type maps to REWARD_VIDEO; with a null adInfo or any other type,
     * TaskGate is left as it is.
     */
    private fun unlockReward() {
        val sourceType2 = getAdInfo().sourceType
        if (sourceType2 != null &&
            sourceType2 == AInfoAdSourceType.REWARD_VIDEO) {
            TaskGate.getInstance().isActive = false
        }
    }

    /**
     * The reward flag is cleared before pausing, the same way onResume does before showing.
     */
    override fun onPause(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        unlockReward()
        adSession.pause()
    }

    override fun onDestroy() {
        adSession.destroy()
    }

    /**
     * Visibility maps onto the session: shown resumes it and hidden pauses it.
     */
    override fun onAdShown() {
        adSession.resume()
    }

    override fun onAdHidden() {
        adSession.pause()
    }

    /**
     * Uses the same two checks as onLoadRequested, with different listener helpers and
     * adSession.stop in the final branch instead of start.
     */
    override fun onLoadAd() {
        val host = this
        TaskGate.getInstance().runAsync(request.adUnitId) {
            // notify the listener instead of loading when either check matches
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId
            val componentProvider = ComponentManager.Companion.getInstance()
            val adManager = componentProvider.adManager
            if (adManager.isAdClosed(request.adUnitId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId
                BackgroundExecutor.execute { notifyListenerClosed(host) }
            } else {
                val instance = ExposureLimiter.getInstance()
                if (instance.canShow(request.adUnitId)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId
                    BackgroundExecutor.execute { notifyListenerError(host) }
                } else {
                    adSession.stop()
                }
            }
        }
    }

    /**
     * Loader-derived fields keep AdIdentifier's defaults when no loader exists yet. platformId
     * falls back to 0 when the loader has no source. A null statistics object leaves appId, region
     * and name null.
     */
    override fun getAdInfo(): AdIdentifier {
        val info = AdIdentifier()
        val loader = adSession.adLoader
        if (loader != null) {
            val loadConfig = loader.source
            info.platformId = loadConfig?.platformId ?: 0
            info.ecpm = loader.ecpm
            info.sourceId = loader.sourceId
            val adLoadConfig4 = loader.statistics
            val adInfo2 = adLoadConfig4?.appId
            info.appId = adInfo2
            val adLoadConfig4_1 = loader.statistics
            val region2 = adLoadConfig4_1?.region
            info.region = region2
            val adLoadConfig4_2 = loader.statistics
            val name2 = adLoadConfig4_2?.name
            info.name = name2
            info.priority = loader.priority
        }
        val adInfo2 = adSession.adInfo
        if (adInfo2 != null) {
            info.adUnitId = adInfo2.adUnitId
            val adSourceType = adInfo2.sourceType
            if (adSourceType != null) {
                // The mapping is one-to-one by constant name, and the when is used as an
                // expression with no else, so a new AdSourceType constant needs a branch here
                // before this compiles.
                info.sourceType = when (adSourceType) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
            }
        }
        return info
    }

    /**
     * Reports false until the session has a loader, then defers to that loader's isReady.
     */
    override fun isAdReady(): Boolean {
        val loader = adSession.adLoader
        if (loader != null) {
            return loader.isReady
        }
        return false
    }

    /**
     * Releasing the ad clears the session; destroy is reserved for onDestroy.
     */
    override fun onAdReleased() {
        adSession.clear()
    }

    /**
     * The panel is rebuilt from showRequest rather than the constructor's request, so each show
     * can target a different container, banner config and lock state.
     */
    override fun showAd(activity: Activity?, showRequest: AdLoader3) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        unlockReward()
        val panel = PanelState()
        val showPanel = showRequest.container
        if (showPanel != null) {
            // reuse existing panel
            panel.container = showPanel
        }
        val bannerConfig = showRequest.bannerConfig
        if (bannerConfig != null) {
            panel.setHandler { index, context, container, loader ->
                createAdViewForLoader(bannerConfig, index, context, container, loader)
            }
        }
        try {
            panel.locked = showRequest.isLocked
        } catch (e: Throwable) {
        }
        // The session loads into the new panel for this activity; the panel from init is not
        // reused here.
        adSession.loadAd(activity, panel)
    }

    /**
     * Relays AdController callbacks to the listener of the request, and also updates the host's
     * reward flag, show count and session tracking.
     */
    class AdEventForwarder(
        private val request: AdLoader3,
        private val host: AdController4
    ) : AdEventSource {

        /**
         * The order is: set the reward flag, notify the listener, count a show for the unit, start
         * tracking keyed by the current ad info, then mark tracking as started for onAdClosed.
         */
        override fun onAdRequested() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            lockRewardFor(host)
            val listener = request.listener
            if (listener != null) {
                listener.onAdRequested()
            }
            ShowCountStore.getInstance().recordShow(request.adUnitId)
            val instance = AdSessionTracker.getInstance()
            instance.startTracking(AdKey.ofId(host.getAdInfo()))
            setRewardActive(host, true)
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The TaskGate blocker for this unit is released on both load and failure, so a failed
            // load does not keep the unit blocked.
            TaskGate.getInstance().releaseBlockerAsync(request.adUnitId)
            val listener = request.listener
            if (listener != null) {
                listener.onAdLoaded()
            }
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.adUnitId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            TaskGate.getInstance().releaseBlockerAsync(request.adUnitId)
            val listener = request.listener
            if (listener != null) {
                // The failure text is passed through as-is and may be null.
                listener.onAdMessage(msg)
            }
        }

        /**
         * Showing only clears the reward flag; the listener gets no callback here.
         */
        override fun onAdShown() {
            unlockRewardFor(host)
        }

        override fun onAdClicked() {
            val listener = request.listener
            if (listener != null) {
                listener.onAdClicked()
            }
        }

        /**
         * Tracking is stopped only if onAdRequested started it, and the flag is reset so a
         * repeated close does not stop it twice.
         */
        override fun onAdClosed() {
            unlockRewardFor(host)
            val listener = request.listener
            if (listener != null) {
                listener.onAdClosed()
            }
            if (isRewardActive(host)) {
                val instance = AdSessionTracker.getInstance()
                instance.stopTracking()
                setRewardActive(host, false)
            }
        }

        override fun onAdEvent(marker: EmptyMarker?) {
            val listener = request.listener
            if (listener != null) {
                listener.onAdEvent(marker)
            }
        }

        /**
         * Converts the RecordEntry into a ValueHolder2 for onAdError. A null handler still reaches
         * the listener with a null label and number 0.
         */
        override fun addHandler(handler: RecordEntry?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val errStr = if (handler == null) {
                ""
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + handler
            }
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(request.adUnitId)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(errStr)
                .toString()
            val listener = request.listener
            if (listener != null) {
                val value = ValueHolder2()
                value.label = handler?.label
                val code = handler?.code
                // For example, a handler with code null gives number 0, and a handler with code 5
                // gives number 5.
                value.number = code ?: 0
                listener.onAdError(value)
            }
        }

        override fun removeHandler(handler: RecordEntry?) {
        }

        override fun onSkippedVideo() {
            val listener = request.listener
            if (listener != null) {
                listener.onSkippedVideo()
            }
        }

        override fun onAdCompleted() {
            val listener = request.listener
            if (listener != null) {
                listener.onAdCompleted()
            }
        }

        override fun onAdRewarded() {
            val listener = request.listener
            if (listener != null) {
                listener.onAdRewarded()
            }
        }

        override fun onAdStarted() {
            val listener = request.listener
            if (listener != null) {
                listener.onAdStarted()
            }
        }
    }

    /**
     * The forwarder reads and changes the controller's private reward state only through these
     * helpers.
     */
    companion object {
        private fun setRewardActive(controller: AdController4, active: Boolean) {
            controller.rewardActive = active
        }

        private fun isRewardActive(controller: AdController4): Boolean {
            return controller.rewardActive
        }

        private fun unlockRewardFor(controller: AdController4) {
            controller.unlockReward()
        }

        private fun lockRewardFor(controller: AdController4) {
            lockReward(controller)
        }

        /**
         * Both view factories build a BannerViewWrapper around the given container and banner
         * config and return its renderer; index and loader are not used.
         */
        private fun createAdViewForRequest(
            bannerConfig: BannerConfig,
            index: Int,
            context: Context,
            container: ViewGroup,
            loader: BaseAdLoader2<*>,
        ): NativeAdLayout {
            val wrapper = BannerViewWrapper(context, container, bannerConfig)
            return wrapper.renderer
        }

        private fun createAdViewForLoader(
            bannerConfig: BannerConfig,
            index: Int,
            context: Context,
            container: ViewGroup,
            loader: BaseAdLoader2<*>,
        ): NativeAdLayout {
            val wrapper = BannerViewWrapper(context, container, bannerConfig)
            return wrapper.renderer
        }

        /**
         * Mirrors unlockReward: TaskGate becomes active only when the current ad maps to
         * REWARD_VIDEO.
         */
        private fun lockReward(controller: AdController4) {
            val sourceType2 = controller.getAdInfo().sourceType
            if (sourceType2 != null &&
                sourceType2 == AInfoAdSourceType.REWARD_VIDEO) {
                TaskGate.getInstance().isActive = true
            }
        }
    }
}
