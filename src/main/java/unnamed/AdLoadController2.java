package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The load of one of the app's positions (AdController's worker): it gets the position's config, builds the chain
 * of source loaders for it (AdLoadBuilder), starts the chain, and reports to the caller's listener when an ad is
 * ready or when none could be had; then it shows the ad that the chain picks.
 */
public class AdLoadController2 {

    /** A position whose config has no source, or whose sources all fail, ends here. */
    public static final int ERROR_NO_CONFIG = -1;
    public static final int ERROR_NO_LOADER = -2;

    private final Context context;
    private final AdConfig2 adConfig;
    private final PanelState request;
    private final AdEventSource callback;
    private final AdEventSource strategy = new StrategyListener();
    private final List<AdEventSource> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, AdLoader> registeredLoaders = new HashMap<>();
    private final Map<String, AdSlotState> slotStates = new HashMap<>();
    private final StringBuffer debugLog = new StringBuffer();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String sessionId = UUID.randomUUID().toString();
    private final LoadRecord loadRecord = new LoadRecord();

    private AdLoadListener2 loadListener;
    private AdLoaderChain chain;
    private AdLoader currentLoader;
    private AdLoader adLoader;
    private PositionConfigBean positionConfig;
    private Activity activity;
    private AdInfo2 priceProvider;
    private String positionTag;
    private Double minEcpm;
    private boolean strictFloor;
    private double bidPrice;
    private String bidSource;
    private int statusCode;
    private int stateBits;
    private long requestTime;
    private long lastSyncTime;
    private boolean highEcpmPool;
    private boolean bottomPool;

    private boolean loading;
    private boolean loaded;
    private boolean failed;
    private boolean shown;
    private boolean destroyed;
    private boolean paused;
    private boolean dirty;
    private boolean cached;

    public AdLoadController2(Context context, AdConfig2 adConfig, PanelState request, AdEventSource callback) {
        this.context = context;
        this.adConfig = adConfig;
        this.request = request == null ? new PanelState() : request;
        this.callback = callback;
    }

    /** A load whose listeners come later (setLoadListener, addListener). */
    public AdLoadController2(Context context, AdConfig2 adConfig, PanelState request) {
        this(context, adConfig, request, null);
    }

    /** A load of a position with the default request (a reload of the position, AbnormalAdFilter). */
    public AdLoadController2(Context context, AdConfig2 adConfig) {
        this(context, adConfig, null, null);
    }

    /** A new load controller for the same position and listener. */
    public static AdLoadController2 duplicate(AdLoadController2 controller) {
        AdLoadController2 copy = new AdLoadController2(controller.context, controller.adConfig, controller.request,
                controller.callback);
        copy.positionConfig = controller.positionConfig;
        return copy;
    }

    // =====================================================================================================
    // Load
    // =====================================================================================================

    /** Loads the position: its config first (from the config source), then the chain of its sources. */
    public void load() {
        if (destroyed || loading) {
            return;
        }
        loading = true;
        loaded = failed = shown = false;
        statusCode = 0;
        loadRecord.attempted = true;
        appendLog("load " + getPositionId());
        if (positionConfig != null) {
            buildAndStart(positionConfig);
            return;
        }
        Profile profile = Profile.builder().setAdUnitId(getPositionId()).setSceneId(getPositionId())
                .setSlotId(getPositionId()).setPrice(bidPrice).setStatusCode(statusCode).setLevel(1)
                .setListener(new LoadCallback() {
                    @Override
                    public void onLoaded(PositionConfigBean bean) {
                        mainHandler.post(() -> onConfigLoaded(bean));
                    }

                    @Override
                    public void onError(int code, String message) {
                        mainHandler.post(() -> onConfigError(code, message));
                    }
                }).build();
        PositionConfigManager.getInstance(context).loadAdConfig(profile);
    }

    /** The position's config is in: builds the chain of its sources and starts it. */
    public void onConfigLoaded(PositionConfigBean bean) {
        if (bean == null || bean.isEmpty()) {
            onConfigError(ERROR_NO_CONFIG, "no config");
            return;
        }
        positionConfig = bean;
        buildAndStart(bean);
    }

    public void onConfigError(int code, String message) {
        fail(code, message);
    }

    private void buildAndStart(PositionConfigBean bean) {
        AdLoadBuilder.LoadRequest loadRequest = new AdLoadBuilder.LoadRequest();
        loadRequest.placeId = getPositionId();
        loadRequest.async = false;
        loadRequest.context = context;
        loadRequest.positionConfig = bean;
        loadRequest.session = this;
        loadRequest.sceneId = getPositionId();
        loadRequest.listener = adConfig;
        loadRequest.timestamp = System.currentTimeMillis();
        AdLoaderChain built = AdLoadBuilder.buildAdChain(loadRequest);
        if (built == null) {
            fail(ERROR_NO_LOADER, "no loader");
            return;
        }
        chain = built;
        built.getAdType();
    }

    private void fail(int code, String message) {
        loading = false;
        failed = true;
        statusCode = code;
        appendLog("fail " + code + " " + message);
        if (callback != null) {
            callback.addHandler(new RecordEntry(code, message));
            callback.onAdFailed(message);
        }
        for (AdEventSource l : listeners) {
            l.onAdFailed(message);
        }
        if (loadListener != null) {
            loadListener.onLoadFinished(null, false);
        }
    }

    public void reload() {
        load();
    }

    /** Loads again (the first load of the same position is over). */
    public void reset() {
        loading = false;
        load();
    }

    /** Clears the state of the last load and loads the position again (AbnormalAdFilter's reload). */
    public void resetState() {
        loading = loaded = failed = shown = false;
        chain = null;
        currentLoader = null;
        load();
    }

    public void initLoad() {
        load();
    }

    /** Loads the ad of a bottom pool once the caller has taken the item off its list; the item is the config. */
    public void initialize(BottomAdItemHolder holder) {
        positionConfig = holder.getItem();
        bottomPool = true;
        mainHandler.post(this::load);
    }

    public void loadCurrent() {
        paused = false;
        if (!loading && !loaded) {
            load();
        }
    }

    public void pauseLoader() {
        paused = true;
    }

    /** Shows the loaded ad in the activity; an ad not loaded yet is loaded and shown as soon as it is ready. */
    public void loadAd(Activity activity, PanelState request) {
        this.activity = activity;
        if (request != null) {
            this.request.setContainer(request.getContainer());
        }
        if (!shown && isReady()) {
            showAd(activity);
        } else if (!loaded) {
            load();
        }
    }

    /** The chain has taken a loader's result (the chain reports to the strategy listener). */
    public void onLoaderLoaded(AdLoader loader) {
        currentLoader = loader;
        strategy.onAdLoaded();
    }

    public void onLoaderFailed(AdLoader loader, String reason) {
        strategy.onAdFailed(reason);
    }

    public void onLoaderStarted(String slotId) {
        appendLog("start " + slotId);
    }

    public void onSlotRequested(String slotId) {
        getOrCreateSlotState(slotId);
    }

    /** The last chain of the load is done. */
    public void onChainFinished(String slotId) {
        appendLog("finished " + slotId);
        if (!loaded && loading && (chain == null || chain.findFirstLoader() == null)) {
            fail(ERROR_NO_LOADER, "all sources failed");
        }
    }

    // =====================================================================================================
    // Show
    // =====================================================================================================

    /** Shows the loaded ad that the chain picks. */
    public void showAd(Activity activity) {
        requestAd(activity, 0);
    }

    public void requestAd(Activity activity, int level) {
        this.activity = activity;
        if (chain == null || !isReady()) {
            if (callback != null) {
                callback.addHandler(new RecordEntry(ERROR_NO_LOADER, "not ready"));
            }
            return;
        }
        shown = true;
        chain.showAd(activity, level);
    }

    public boolean isReady() {
        return chain != null && loaded && chain.isReady();
    }

    /** The loader that will show (or showed) the ad. */
    public AdLoader resolveLoader() {
        if (adLoader != null) {
            return adLoader;
        }
        if (currentLoader != null) {
            return currentLoader;
        }
        return chain == null ? null : chain.findFirstLoader();
    }

    public AdLoader getCurrentLoader() {
        return resolveLoader();
    }

    public void setAdLoader(AdLoader loader) {
        this.adLoader = loader;
    }

    public boolean hasAdLoader() {
        return resolveLoader() != null;
    }

    /** The info of the ad that will show. */
    public AdConfig5 getAdInfo() {
        AdLoader loader = resolveLoader();
        if (loader == null) {
            return null;
        }
        AdConfig5 info = new AdConfig5();
        info.setAdUnitId(getPositionId());
        info.setAdSource(loader.getSourceName());
        info.setTitle(loader.getAdName());
        info.setPrice(loader.getEcpm());
        info.setRequestId(sessionId);
        info.setPriority(loader.getPriority());
        info.setSourceType(loader.getAdSourceType());
        return info;
    }

    /** Ends the load: its loaders are destroyed. */
    public void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        if (chain != null) {
            chain.destroyChain(false);
        }
    }

    public void postInit() {
        destroy();
    }

    public void clearCache() {
        registeredLoaders.clear();
        cached = false;
    }

    public void clearCache(String slotId) {
        registeredLoaders.remove(slotId);
    }

    public void clearLoadState() {
        loading = false;
    }

    public void markLoadStarted() {
        loading = true;
    }

    public void markDirty() {
        dirty = true;
    }

    // =====================================================================================================
    // Loaders kept by key (the chain asks for them)
    // =====================================================================================================

    public void registerLoader(String key, AdLoader loader) {
        registeredLoaders.put(key, loader);
        cached = true;
        // the loaded ad that this load does not show is kept in the shared caches for the position's next loads
        AdActionFactory.create(loader, this, getPositionId()).onAdLoaded(loader.getEventData(), loader);
    }

    public AdLoader obtainLoader(String key, String slotId, int mode) {
        AdLoader loader = registeredLoaders.get(key);
        if (loader != null && mode != 0) {
            registeredLoaders.remove(key);
        }
        return loader;
    }

    public AdLoader selectLoader(boolean priorityOnly, boolean preferCache) {
        AdLoader best = null;
        for (AdLoader loader : registeredLoaders.values()) {
            if (!loader.isReady()) {
                continue;
            }
            if (best == null || loader.getEcpm() > best.getEcpm()
                    || (!priorityOnly && loader.getEcpm() == best.getEcpm()
                    && loader.getPriority() < best.getPriority())) {
                best = loader;
            }
        }
        return best;
    }

    /** A loader that the chain lets go: it leaves the loaders kept by key. */
    public void release(String key) {
        registeredLoaders.remove(key);
    }

    public void releaseLoader(String key, AdLoader loader) {
        if (registeredLoaders.get(key) == loader) {
            registeredLoaders.remove(key);
        }
    }

    /** The chain's keeping of a loader ends (evict, remove: the names the chains use). */
    public void evict(String key) {
        release(key);
    }

    public void remove(String key) {
        release(key);
    }

    /** A chain reports its bid route result, or whether its slot's load matched. */
    public void reportResult(String slotId, RouteResolver.RouteResult result) {
        applyBidResult(slotId, result);
    }

    public void reportLoadState(String slotId, boolean matched) {
        reportLoad(slotId, matched);
    }

    public void reportLoad(String slotId, boolean matched) {
        appendLog("load " + slotId + " " + matched);
    }

    /** A chain whose loaded ad waits in the cache asks for a refill of its slot. */
    public void enqueue(String slotId) {
        dirty = true;
        appendLog("enqueue " + slotId);
    }

    public AdLoader getAdById(String slotId) {
        return registeredLoaders.get(slotId);
    }

    /** The price floor of this load (from setMinEcpm): bidding sources under it are dropped. */
    public boolean isPriceFilterEnabled() {
        return isMinEcpmEnabled();
    }

    public boolean isFloorPriceEnabled() {
        return isMinEcpmEnabled();
    }

    public double getPriceThreshold() {
        return minEcpm == null ? 0 : minEcpm;
    }

    public Double getFloorPrice() {
        return minEcpm;
    }

    /** The floor price modes of this load: a floor (setMinEcpm) makes the chains drop the ads under it. */
    public boolean isDefaultLabelMode() {
        return minEcpm == null;
    }

    public boolean isFloorPriceMode() {
        return minEcpm != null && !strictFloor;
    }

    public boolean isAlternateLabelMode() {
        return false;
    }

    public boolean isStrictFloorPriceMode() {
        return minEcpm != null && strictFloor;
    }

    public Double getStrictFloorPrice() {
        return strictFloor ? minEcpm : null;
    }

    public void setStrictFloor(boolean strictFloor) {
        this.strictFloor = strictFloor;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void addTrace(String line) {
        appendLog(line);
    }

    public void persistPool(String key) {
        appendLog("persist " + key);
    }

    public boolean isSlotReady2(String slotId) {
        AdSlotState state = slotStates.get(slotId);
        return state != null && state.isVisible();
    }

    public AdSlotState getOrCreateSlotState(String slotId) {
        AdSlotState state = slotStates.get(slotId);
        if (state == null) {
            state = new AdSlotState();
            slotStates.put(slotId, state);
        }
        return state;
    }

    public void applyBidResult(String slotId, RouteResolver.RouteResult result) {
        if (result != null) {
            new AdSlotHandle(this).applyPriceBid(result.start, result.source, slotId);
        }
    }

    public boolean isLoaderCached(AdLoader other, AdLoader loader) {
        return isPriceBelowLimit(other, loader);
    }

    /** A loader that the shared cache lets go is kept by this load instead, while it lives. */
    public boolean tryCacheLoader(AdLoader loader) {
        if (destroyed || loader == null || loader.isReleased()) {
            return false;
        }
        registeredLoaders.put(loader.getLoaderKey(), loader);
        return true;
    }

    /** A cached loader stays valid while this load lives and keeps it. */
    public boolean isValidLoader(AdLoader loader) {
        return !destroyed && loader != null && registeredLoaders.containsValue(loader);
    }

    public boolean hasSlot(String slotId) {
        return isSlotReady2(slotId);
    }

    /** Whether the loader's price is below this load's minimum (the other loader, if given, sets it). */
    public boolean isPriceBelowLimit(AdLoader other, AdLoader loader) {
        double limit = other != null ? other.getEcpm() : (minEcpm == null ? 0 : minEcpm);
        return loader == null || loader.getEcpm() < limit;
    }

    public boolean isMinEcpmEnabled() {
        return minEcpm != null;
    }

    public Double getMinEcpm() {
        return minEcpm;
    }

    public void setMinEcpm(Double minEcpm) {
        this.minEcpm = minEcpm;
    }

    // =====================================================================================================
    // Listeners
    // =====================================================================================================

    /** The listener that the chain and its loaders report to; it forwards to the caller's listener. */
    public AdEventSource getStrategy() {
        return strategy;
    }

    public void addListener(AdEventSource listener) {
        listeners.add(listener);
    }

    public void setLoadListener(AdLoadListener2 listener) {
        this.loadListener = listener;
    }

    public void setLoadListener(AdEventSource listener) {
        listeners.add(listener);
    }

    public void setPriceProvider(AdInfo2 info) {
        this.priceProvider = info;
    }

    public void setPositionTag(String tag) {
        this.positionTag = tag;
    }

    /**
     * The load of a high-eCPM pool (AdPoolManager): loads the pool's position with the pool's own config, once the
     * caller has marked the pool as loading.
     */
    public void setLoadTiming(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long requestTime,
                              long lastSyncTime) {
        this.requestTime = requestTime;
        this.lastSyncTime = lastSyncTime;
        highEcpmPool = true;
        if (item != null && positionConfig == null) {
            positionConfig = item;
        }
        mainHandler.post(this::load);
    }

    /** Whether this is the load of a high-eCPM pool: its ads are kept by ad type (AdActionFactory.StreamAction). */
    public boolean isHighEcpmPool() {
        return highEcpmPool;
    }

    /** Whether this is the load of a bottom pool: its ads are kept by ad type (AdActionFactory.CacheAction). */
    public boolean isBottomPool() {
        return bottomPool;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    // =====================================================================================================
    // Keys and state
    // =====================================================================================================

    public String getPositionId() {
        return adConfig == null ? null : adConfig.getPositionId();
    }

    public String getDefaultKey() {
        return getPositionId();
    }

    public String getAdUnitId() {
        return getPositionId();
    }

    public String getPositionKey() {
        return getPositionId();
    }

    public String getCacheKey() {
        return bottomPool ? getLevelLabel() : getPositionId();
    }

    public String getSlotKey() {
        return getPositionId();
    }

    public String getLoaderKey() {
        return getPositionId();
    }

    public String getRequestKey() {
        return getPositionId();
    }

    public String getAdCode() {
        return getPositionId();
    }

    public String getSpecKey() {
        return getPositionId();
    }

    public String getConfigKey() {
        return getPositionId();
    }

    public String getClickKey() {
        return getPositionId();
    }

    public String getStatsKey() {
        return getPositionId();
    }

    public String getStatsId() {
        return getPositionId();
    }

    public String getStatsSource() {
        return bidSource;
    }

    public String getStatsType() {
        return positionConfig == null ? null : String.valueOf(positionConfig.getAdPositionType());
    }

    /** The level of the position: its ad type, under which the pools keep their ads. */
    public String getLevelLabel() {
        String adType = getStatsType();
        return adType != null ? adType : positionTag != null ? positionTag : getPositionId();
    }

    public String getLevelString() {
        return getLevelLabel();
    }

    public String getTagPrefix() {
        return "ad_" + getPositionId() + "_";
    }

    public AdConfig2 getAdConfig() {
        return adConfig;
    }

    public PanelState getRequest() {
        return request;
    }

    public AdLoaderChain getChain() {
        return chain;
    }

    public AdLoaderChain getFirstChain() {
        return chain;
    }

    public PositionConfigBean getFlowConfig() {
        return positionConfig;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public double getPrice() {
        return bidPrice;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getStateBits() {
        return stateBits;
    }

    public void appendLog(String line) {
        debugLog.append(line).append('\n');
    }

    public StringBuffer getLog() {
        return debugLog;
    }

    public boolean isEnabled() {
        return !destroyed;
    }

    public boolean isActive() {
        return !destroyed && !paused;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isWaiting() {
        return paused;
    }

    public boolean isFilling() {
        return loading && chain != null;
    }

    public boolean isRefreshing() {
        return dirty;
    }

    public boolean isFinished() {
        return loaded || failed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isStillValid() {
        return !destroyed && (!loaded || isReady());
    }

    /** What this controller's loads did in this session. */
    public LoadRecord getLoadRecord() {
        return loadRecord;
    }

    public boolean isStrictMode() {
        return positionConfig != null && positionConfig.isBidStrategy();
    }

    /** Whether a load was attempted in this session (the config filter is checked only before that). */
    public static class LoadRecord {
        private boolean attempted;

        public boolean isAttempted() {
            return attempted;
        }
    }

    /** The request of a load controller's ad, noted when its chain starts loading. */
    public static class AdRequest {
        private final AdLoadController2 controller;

        public AdRequest(AdLoadController2 controller) {
            this.controller = controller;
        }

        public void requestAd() {
            if (controller != null) {
                controller.appendLog("request " + controller.getPositionId());
            }
        }
    }

    /** The bid state of a load controller: the best price a source offered, and from which platform. */
    public static class AdSlotHandle {
        private final AdLoadController2 controller;

        public AdSlotHandle(AdLoadController2 controller) {
            this.controller = controller;
        }

        public void applyPriceBid(double price, String source, String slotId) {
            if (controller != null && price > controller.bidPrice) {
                controller.bidPrice = price;
                controller.bidSource = source;
            }
        }

        /** A bidding route result for the controller: its price counts as a bid. */
        public void addEventHandler(RouteResolver.RouteResult result) {
            if (result != null) {
                applyPriceBid(result.start, result.source, result.name);
            }
        }

        public boolean hasValidConfig() {
            return controller != null && controller.positionConfig != null && !controller.positionConfig.isEmpty();
        }

        public void flushPending() {
            if (controller != null) {
                controller.stateBits |= 1;
            }
        }
    }

    /** The chain reports here: the first ad ready, or no ad at all; the ad's events go to the caller. */
    private class StrategyListener implements AdEventSource {
        @Override
        public void onAdLoaded() {
            if (loaded || destroyed) {
                return;
            }
            loading = false;
            loaded = true;
            if (callback != null) {
                callback.onAdLoaded();
            }
            for (AdEventSource l : listeners) {
                l.onAdLoaded();
            }
            if (loadListener != null) {
                loadListener.onLoadFinished(resolveLoader(), true);
            }
            if (activity != null && !shown && !paused) {
                showAd(activity);
            }
        }

        @Override
        public void onAdFailed(String error) {
            if (failed || loaded && !shown) {
                return;
            }
            if (shown) {
                if (callback != null) {
                    callback.onAdFailed(error);
                }
                return;
            }
            fail(ERROR_NO_LOADER, error);
        }

        @Override
        public void onAdStarted() {
            if (callback != null) {
                callback.onAdStarted();
            }
        }

        @Override
        public void onAdClicked() {
            if (callback != null) {
                callback.onAdClicked();
            }
        }

        @Override
        public void onAdShown() {
            if (callback != null) {
                callback.onAdShown();
            }
        }

        @Override
        public void onAdCompleted() {
            if (callback != null) {
                callback.onAdCompleted();
            }
        }

        @Override
        public void onAdClosed() {
            if (callback != null) {
                callback.onAdClosed();
            }
        }

        @Override
        public void onAdRequested() {
            if (callback != null) {
                callback.onAdRequested();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (callback != null) {
                callback.onSkippedVideo();
            }
        }

        @Override
        public void onAdRewarded() {
            if (callback != null) {
                callback.onAdRewarded();
            }
        }

        @Override
        public void addHandler(RecordEntry entry) {
            if (callback != null) {
                callback.addHandler(entry);
            }
        }

        @Override
        public void removeHandler(RecordEntry entry) {
            if (callback != null) {
                callback.removeHandler(entry);
            }
        }

        @Override
        public void onAdEvent(EmptyMarker marker) {
            if (callback != null) {
                callback.onAdEvent(marker);
            }
        }
    }
}
