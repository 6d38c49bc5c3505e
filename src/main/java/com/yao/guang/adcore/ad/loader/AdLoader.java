package com.yao.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.UUID;

import unnamed.AdConfig2;
import unnamed.AdConfigSource;
import unnamed.AdController3;
import unnamed.AdEventSource;
import unnamed.AdListener;
import unnamed.AdLoadController2;
import unnamed.AdLoaderChain;
import unnamed.AdPositionSettings;
import unnamed.AdStyleFactory;
import unnamed.AdStyleView;
import unnamed.BaseAdLoader2;
import unnamed.Catalog;
import unnamed.EmptyMarker;
import unnamed.FallbackAdapter;
import unnamed.LogHelper;
import unnamed.NativeAdLayout;
import unnamed.PanelState;
import unnamed.RecordEntry;
import unnamed.RouteResolver;
import unnamed.ViewHolderFactory;
import unnamed.AdLoadCounter2;
import unnamed.AdManager;
import unnamed.TaskExecutor;

/**
 * The base of every source loader: it loads one ad of one ad id on one platform (the source, an AdController3),
 * reports the result to the chain (AdLoaderChain) that holds it, and shows the ad when the chain picks it.
 * <p>
 * A source loader overrides one hook of each kind, under the name its own code uses: the load (loadAd, load,
 * loadFeedAd, requestFeedAd, loadRewardAd or releaseResources; server bidding first through requestBuyerBid,
 * requestBid or loadBidAd), the show (showAd, show, show2, ...) and getAdSourceType. The base calls the hooks one
 * after another, so that whichever the loader overrides is reached. The source loader reports through its listener
 * (adListener, listener, callback: the same object): onAdLoaded and onAdFailed go to the chain, the other events
 * to the caller's listener.
 * <p>
 * The fields that a source loader reads under several names (positionId, codeId, unitId ... for the platform's
 * ad id; logTag, tag, adTag for the log tag) hold the same value.
 */
public abstract class AdLoader {

    /** loadStatus: made, loading, failed, loaded, shown. */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_LOADED = 5;
    public static final int STATUS_SHOWN = 6;

    /** A loaded ad is kept this long unless the loader says otherwise (minutes). */
    private static final int DEFAULT_CACHE_MINUTES = 30;

    // ---- what the loader was made with
    public Context context;
    public Context appContext;
    public Application application;
    public AdController3 source;
    public PositionConfigBean.PositionConfigItem positionConfigItem;
    public PositionConfigBean positionConfig;
    /** The caller's listener, as given (or as the loader was handed on with copyFor). */
    public AdListener targetListener;
    /** The listener the source loader reports to (all three names are one object). */
    public AdListener adListener;
    public AdListener listener;
    public AdListener callback;
    public AdListener adCallback;
    /** The caller's view parameters (container ...). */
    public PanelState panelState;
    public PanelState panel;
    public PanelState adCache;
    /** The load session (one per load of a position). */
    public String sessionId;
    public String requestId;

    // ---- the platform's ad id, under the names the source loaders use
    public String positionId;
    public String posId;
    public String codeId;
    public String unitId;
    public String slotId;
    public String placementId;
    public String positionCode;
    public String baiduPosId;
    public String appId;
    public String slotCode;
    public String adId;
    public String adKey;
    public String adValue;
    public String placementValue;
    public String placementKey;
    public String requestValue;
    public String positionTitle;
    public String slot;
    public String adCodeId;
    public String sourceAdId;
    /** The app's position id (the caller's), which the loader was loaded for. */
    public String adUnitId;
    public String placeId;

    // ---- log tag and platform name
    public String logTag;
    public String tag;
    public String adTag;
    public String sourceName;
    public String adSourceName;
    public String errorPrefix;

    // ---- settings of the source
    public int sourceType;
    public int adType;
    public int priority;
    public int weight;
    public int muteMode;
    public int soundMode;
    public int videoMode;
    public String extraData;
    public String extraText;

    // ---- server bidding results (set by the bidding of the source loader)
    public String token;
    public String bidToken;
    public String bidResponse;
    public String bidParams;
    public String lossReportKey;
    public int bidPrice;
    public int price;
    public boolean bidWon;
    public boolean bypassSend;
    public boolean hasBidResult;
    public boolean hasPrice;

    // ---- load state (one state, read under several names)
    public int loadStatus = STATUS_IDLE;
    public int loadState;
    public boolean loadStarted;
    public boolean loadFinished;
    public boolean finished;
    public boolean loadSucceeded;
    public boolean succeeded;
    public boolean loaded;
    public boolean ready;
    public boolean consumed;
    public int loadOrder;
    public Double ecpm;
    public String sharedToken;
    public int sharedTrackId;
    /** Its result is in (its ad loaded, or a cache keeps it); loaded ahead (preload); taken out of the show; allowed as a fallback; sort key. */
    public boolean cached;
    public boolean preloaded;
    public boolean expired;
    public boolean filtered;
    public boolean fallbackAllowed = true;
    public Double sortPriority;
    /** Loaded and usable (as the bidding chain reads it); whether its load was reported. */
    public boolean adUsable;
    public boolean loadReported;

    /** The native ad (feed, draw, native) that the source loader has loaded, for rendering. */
    public BaseAdLoader2 adItem;
    /** Show state (2: shown). */
    public int showState;

    // ---- statistics of this loader
    public AdPositionSettings positionSettings;
    public AdPositionSettings reporter;
    public AdPositionSettings adReporter;
    public AdPositionSettings stats;
    public AdPositionSettings bidTracker;

    // ---- chain
    private AdLoader prev;
    private AdLoader next;
    private AdLoader nextLoader;
    private AdLoader targetLoader;
    private AdLoaderChain chain;
    private AdLoaderChain ownerChain;
    private boolean exposed;
    private AdLoadController2 loadController;
    private AdConfig2 adConfig;
    private AdLoaderChain owner;
    private int index;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String loaderId = UUID.randomUUID().toString();
    private boolean loadLocked;
    private boolean destroyed;
    private boolean showed;
    private boolean used;
    private boolean shared;
    private boolean selected;
    private boolean available = true;
    private boolean showCountLimited;
    private boolean abnormalReload;
    private int refCount;
    private int shareCount;
    private int expireTime;
    private long timestamp;
    private long cacheTime;
    private long loadStartTime;
    private String failReason;
    private Double bidFloor;
    private Activity activity;
    private RouteResolver.RouteResult routeResult;

    public AdLoader(Context context, AdController3 source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener listener, PanelState panelState, String sessionId) {
        this.context = context;
        this.appContext = context == null ? null : context.getApplicationContext();
        this.application = appContext instanceof Application ? (Application) appContext : null;
        this.source = source;
        this.positionConfigItem = positionConfigItem == null ? new PositionConfigBean.PositionConfigItem()
                : positionConfigItem;
        this.targetListener = listener;
        this.adListener = this.listener = this.callback = this.adCallback = new LoaderListener();
        this.panelState = this.panel = this.adCache = panelState;
        this.sessionId = this.requestId = sessionId;

        PositionConfigBean.PositionConfigItem item = this.positionConfigItem;
        String id = item.getAdId();
        positionId = posId = codeId = unitId = slotId = placementId = positionCode = baiduPosId = id;
        appId = slotCode = adId = adKey = adValue = placementValue = placementKey = requestValue = id;
        positionTitle = slot = adCodeId = sourceAdId = id;
        adUnitId = item.getAdPositionID();
        String platform = source == null ? item.getAdPlatform() : source.fetchUnitId();
        sourceName = adSourceName = errorPrefix = platform;
        logTag = tag = adTag = platform + "_" + id;
        sourceType = item.getPriorityS();
        adType = item.getAdType();
        priority = item.getPriorityS();
        weight = item.getWeightL();
        muteMode = soundMode = videoMode = item.getMuted();
        if (item.getThirdEcpm() != null) {
            ecpm = item.getThirdEcpm();
        }
        positionSettings = reporter = adReporter = stats = bidTracker = new AdPositionSettings();
    }

    // =====================================================================================================
    // Hooks the source loaders override
    // =====================================================================================================

    /** The kind of ad the loader shows. */
    public AdSourceType getAdSourceType() {
        return resolveAdSourceType();
    }

    public AdSourceType resolveAdSourceType() {
        return getSourceType();
    }

    public AdSourceType getSourceType() {
        return AdSourceType.OTHER;
    }

    /**
     * Server bidding, the first load hook: the default goes on to the next; a bidding loader overrides one of
     * requestBuyerBid, requestBid or loadBidAd, and loads through setupAdInfo (which locks the loader and starts
     * again) or through releaseResources when there is no bid.
     */
    public void requestBuyerBid() {
        requestBid();
    }

    public void requestBid() {
        if (isServerBidding()) {
            loadBidAd();
        } else {
            releaseResources();
        }
    }

    public void loadBidAd() {
        releaseResources();
    }

    /** The load itself: the default goes on to the next name, the source loader overrides one of them. */
    public void releaseResources() {
        loadAd();
    }

    public void loadAd() {
        load();
    }

    public void load() {
        loadInternal();
    }

    public void loadInternal() {
        loadFeedAd();
    }

    public void loadFeedAd() {
        requestFeedAd();
    }

    public void requestFeedAd() {
        loadRewardAd();
    }

    public void loadRewardAd() {
        loadFailStat("no load");
    }

    /** A plain load, without bidding. */
    public void loadWithoutBidding() {
        releaseResources();
    }

    public void continueLoad() {
        releaseResources();
    }

    public void requestLoad() {
        startLoad();
    }

    /** Show hooks: the default goes on to the next name, the source loader overrides one of them. */
    public void showAd(Activity activity) {
        show(activity);
    }

    public void show(Activity activity) {
        show2(activity);
    }

    public void show2(Activity activity) {
        displayAd(activity);
    }

    public void displayAd(Activity activity) {
        showFeedAd(activity);
    }

    public void showFeedAd(Activity activity) {
        showRewardVideo(activity);
    }

    public void showRewardVideo(Activity activity) {
        showSplash(activity);
    }

    public void showSplash(Activity activity) {
        showSplashClickEye(activity);
    }

    public void showSplashClickEye(Activity activity) {
        attachAdView(activity);
    }

    public void attachAdView(Activity activity) {
        attachDrawView(activity);
    }

    public void attachDrawView(Activity activity) {
        attachView(activity);
    }

    public void attachView(Activity activity) {
        bindActivity(activity);
    }

    public void bindActivity(Activity activity) {
        addBannerToContainer(activity);
    }

    public void addBannerToContainer(Activity activity) {
        renderAd(activity);
    }

    public void renderAd(Activity activity) {
        prepareAd(activity);
    }

    public void prepareAd(Activity activity) {
        showInternal(activity);
    }

    public void showInternal(Activity activity) {
        showInActivity(activity);
    }

    public void showInActivity(Activity activity) {
        attachActivity(activity);
    }

    /** The end of the show hooks: a native ad (adItem) goes on screen, see showNativeAd. */
    public void attachActivity(Activity activity) {
        showNativeAd(activity);
    }

    /** The names under which a native source loader's showAd puts its native ad (adItem) on screen. */
    public void showAd() {
        showNativeAd(getActivity());
    }

    public void performShow() {
        showNativeAd(getActivity());
    }

    public void handleShow() {
        showNativeAd(getActivity());
    }

    public void showLoadedAd() {
        showNativeAd(getActivity());
    }

    /**
     * The position's style template draws the native ad (adItem) into the caller's container: an interstitial in an
     * interaction template (through wrapBidListener), any other in a native one (through renderView).
     */
    private void showNativeAd(Activity activity) {
        ViewGroup container = panelState == null ? null : panelState.getContainer();
        if (adItem == null || container == null) {
            return;
        }
        Context viewContext = activity != null ? activity : container.getContext();
        // the caller's own layout (PanelState.setHandler), else the position's style
        ViewHolderFactory hostLayout = panelState.getHandler();
        NativeAdLayout layout = hostLayout != null
                ? renderView(hostLayout.create(getAdStyle(), viewContext, container, adItem))
                : getAdSourceType() == AdSourceType.INTERACTION
                ? wrapBidListener(AdStyleFactory.createStyle(getAdStyle(), viewContext, container, adItem, false))
                : renderView(AdStyleFactory.createLegacyStyle(getAdStyle(), viewContext, container, adItem, false));
        layout.setNativeDate(adItem);
        container.addView(layout.getContainer());
    }

    /** Destroy hooks. */
    public void destroy() {
        destroyAd();
    }

    public void destroyAd() {
        onDestroy();
    }

    public void onDestroy() {
        destroyed = true;
        loadStatus = STATUS_IDLE;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void release() {
        destroy();
    }

    public void destroyAll() {
        for (AdLoader l = this; l != null; l = l.getNext()) {
            l.destroy();
        }
    }

    public void close() {
        destroy();
    }

    public void onResume(Activity activity) {
        resume();
    }

    public void resume() {
    }

    /** Native rendering: the layout the ad is drawn into, as the source loader wraps or fills it. */
    public NativeAdLayout renderView(NativeAdLayout layout) {
        return show(layout);
    }

    public NativeAdLayout show(NativeAdLayout layout) {
        return wrapLoadListener(layout);
    }

    public NativeAdLayout wrapLoadListener(NativeAdLayout layout) {
        return layout;
    }

    public AdStyleView wrapBidListener(AdStyleView view) {
        return view;
    }

    /** Bidding result hooks: the loader won (winner is the one it competed with) or lost. */
    public void onBidWin(AdLoader winner) {
        bidWon = true;
        onLoaderLoaded(winner);
    }

    /** This loader won: the win notice. */
    public void onLoaderLoaded(AdLoader winner) {
        sendBidNotice();
    }

    public void sendBidNotice() {
    }

    public void onBidLoss(AdLoader winner) {
        bidWon = false;
        onAdLoaderAttached(winner);
    }

    /** Another loader (the winner) won: the loss notice. */
    public void onAdLoaderAttached(AdLoader winner) {
        if (isServerBidding()) {
            adjustBidPrice();
        }
        biddingFail(winner);
    }

    public void adjustBidPrice() {
    }

    public void biddingFail(AdLoader winner) {
        notifyBiddingFail(winner);
    }

    public void notifyBiddingFail(AdLoader winner) {
        notifyBiddingFailed(winner);
    }

    public void notifyBiddingFailed(AdLoader winner) {
        reportBiddingFail(winner);
    }

    public void reportBiddingFail(AdLoader winner) {
        reportBiddingFailure(winner);
    }

    public void reportBiddingFailure(AdLoader winner) {
        onBiddingFailed(winner);
    }

    public void onBiddingFailed(AdLoader winner) {
    }

    /** Loss notice to the platform: the winning platform and its price. */
    public void loadAd(String winner, int price) {
    }

    /** The media's raw info of the loaded ad, for the statistics (reflected from the SDK object); null if none. */
    public Object getAdInfo() throws Throwable {
        return getAdJson();
    }

    public Object getAdJson() throws Throwable {
        return getExtraData();
    }

    public Object getExtraData() throws Throwable {
        return getAdInfoJson();
    }

    public Object getAdInfoJson() throws Throwable {
        return getBidInfo();
    }

    public Object getBidInfo() throws Throwable {
        return getExtraInfo2();
    }

    public Object getExtraInfo2() throws Throwable {
        return getExtraInfo3();
    }

    public Object getExtraInfo3() throws Throwable {
        return getExtraInfo4();
    }

    public Object getExtraInfo4() throws Throwable {
        return getExtraJson();
    }

    public Object getExtraJson() throws Throwable {
        return getMediaExtraInfo();
    }

    public Object getMediaExtraInfo() throws Throwable {
        return getRawResponse();
    }

    public Object getRawResponse() throws Throwable {
        return getReflectedAdInfo();
    }

    public Object getReflectedAdInfo() throws Throwable {
        return getReportJson();
    }

    public Object getReportJson() throws Throwable {
        return getResponseData();
    }

    public Object getResponseData() throws Throwable {
        return parseMediaExtra();
    }

    public Object parseMediaExtra() throws Throwable {
        return reflectAdInfo();
    }

    public Object reflectAdInfo() throws Throwable {
        return fetchMediaExtraInfo();
    }

    public Object fetchMediaExtraInfo() throws Throwable {
        return getAdData();
    }

    public Object getAdData() throws Throwable {
        return getAdData2();
    }

    /** The raw ad object of the platform (after the load), if the loader keeps it. */
    public Object getAdObject() throws Throwable {
        return null;
    }

    private Object getAdData2() throws Throwable {
        return getAdObject();
    }

    /** Reports the media's info of the loaded ad to the statistics. */
    public void reportLoadedFields() {
        reportAdInfo();
    }

    public void reportAdInfo() {
    }

    public void reportSessionInfo() {
    }

    /** Whether the loader may load at all. */
    public boolean canLoad() {
        return true;
    }

    /** Whether the loaded ad can be shown now. */
    public boolean isReady() {
        return isLoaded() && !destroyed && !isExpired();
    }

    public boolean canShowAd() {
        return isReady();
    }

    public boolean isAvailable() {
        return available && !destroyed;
    }

    public boolean isValid() {
        return !destroyed && !isExpired();
    }

    public boolean checkReady() {
        return isReady();
    }

    public boolean isAdAvailable() {
        return isReady();
    }

    public boolean isLoadable() {
        return canLoad();
    }

    public boolean isEnabled() {
        return available;
    }

    public boolean hasActivity() {
        return getActivity() != null;
    }

    public boolean isRewardVideo() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO;
    }

    public boolean isRewardEnabled() {
        return isRewardVideo();
    }

    // ---- bidding kinds
    /** Server (S2S) bidding: the source's config marks it so. */
    public boolean isServerBidding() {
        return sourceType == 5;
    }

    public boolean isBidding() {
        return isBiddingType() || isServerBidding();
    }

    public boolean isBiddingType() {
        return isRealTimeBidding();
    }

    public boolean isRealTimeBidding() {
        return false;
    }

    public boolean isBidding2() {
        return isBidding();
    }

    public boolean isBiddingMode() {
        return isBidding();
    }

    public boolean isBiddingEnabled() {
        return isBidding();
    }

    public boolean isBiddingReady() {
        return isBidding() && hasBidResult;
    }

    public boolean isBiddingSupported() {
        return isBidding();
    }

    public boolean supportsBidding() {
        return isBidding();
    }

    public boolean supportsBidding2() {
        return isBidding();
    }

    public boolean isCacheable() {
        return true;
    }

    public boolean isPriceBidding() {
        return isBiddingType() && !isServerBidding();
    }

    public boolean isParallelBidding() {
        return isPriceBidding();
    }

    public boolean isClientBid() {
        return isPriceBidding();
    }

    public boolean isServerBid() {
        return isServerBidding();
    }

    public boolean isBidEnabled() {
        return isBidding();
    }

    // =====================================================================================================
    // The load, as the chain starts it
    // =====================================================================================================

    /** Starts the load: server bidding first unless the bid is in (setupAdInfo locks the loader). */
    public void startLoad() {
        if (destroyed) {
            return;
        }
        if (!canLoad()) {
            loadFailStat("can not load");
            return;
        }
        if (loadStatus != STATUS_LOADING) {
            loadStatus = STATUS_LOADING;
            loadStartTime = SystemClock.elapsedRealtime();
            LogHelper.logDebug(logTag, sessionId);
        }
        if (source != null && !source.isReady() && !(source instanceof FallbackAdapter)) {
            // the platform's SDK starts on the first load of one of its ads
            AdConfigSource.getInstance().loadAd(source.fetchUnitId(), (started, message) -> {
                if (started) {
                    runLoad();
                } else {
                    loadFailStat(message);
                }
            });
            return;
        }
        runLoad();
    }

    private void runLoad() {
        try {
            if (loadLocked) {
                releaseResources();
            } else {
                requestBuyerBid();
            }
        } catch (Throwable t) {
            loadFailStat(String.valueOf(t));
        }
    }

    /** The source timed out (AdLoadManager): its load counts as over, without an ad. */
    public void markStarted() {
        onLoadStart();
        loaded = true;
    }

    /** Called by the chain when it takes the loader's result. */
    public void onLoadStart() {
        loadFinished = finished = true;
    }

    public void onLoadStop() {
        loadFailStat(failReason);
    }

    /** The server bid is in: load without bidding again. */
    public void lockLoading() {
        loadLocked = true;
    }

    public void finishBidding() {
        lockLoading();
        releaseResources();
    }

    /** The server bid (setupAdInfo): the floor of the load, and the loader's price. */
    public void setBidFloor(Double floor) {
        bidFloor = floor;
        updateEcpm(floor);
    }

    public Double getFloorPriceValue() {
        return bidFloor;
    }

    /** The load succeeded: the loader is ready, the chain is told. */
    public void loadSuccess() {
        if (destroyed) {
            return;
        }
        loadStatus = STATUS_LOADED;
        loaded = ready = loadSucceeded = succeeded = adUsable = cached = true;
        cacheTime = SystemClock.elapsedRealtime();
        AdLoaderChain c = chain;
        if (c != null) {
            c.startLoadingAsync(this);
        } else if (loadController != null) {
            loadController.onLoaderLoaded(this);
        }
    }

    public void markLoaded() {
        loadStatus = STATUS_LOADED;
        loaded = ready = loadSucceeded = succeeded = true;
    }

    /** The load failed: the chain is told, and goes on with its next loader. */
    public void loadFailStat(String reason) {
        if (reason != null) {
            failReason = reason;
        }
        if (loadStatus == STATUS_FAILED || destroyed) {
            return;
        }
        loadStatus = STATUS_FAILED;
        loaded = ready = loadSucceeded = succeeded = adUsable = false;
        LogHelper.logDebug(logTag, failReason);
        AdLoaderChain c = chain;
        if (c != null) {
            c.loadAsync(this);
        } else if (loadController != null) {
            loadController.onLoaderFailed(this, failReason);
        }
    }

    // the names the source loaders give a failed load
    public void notifyLoadFailed(String reason) {
        loadFailStat(reason);
    }

    public void notifyLoadFailed() {
        loadFailStat(null);
    }

    public void onLoadFailed(String reason) {
        loadFailStat(reason);
    }

    public void onLoadFailed() {
        loadFailStat(null);
    }

    public void loadFailed(String reason) {
        loadFailStat(reason);
    }

    public void onLoadError(String reason) {
        loadFailStat(reason);
    }

    public void notifyLoadError(String reason) {
        loadFailStat(reason);
    }

    public void reportLoadError(String reason) {
        loadFailStat(reason);
    }

    public void recordLoadError(String reason) {
        loadFailStat(reason);
    }

    public void recordLoadFailure(String reason) {
        loadFailStat(reason);
    }

    public void recordLoadFailure(int code, String reason) {
        loadFailStat(code + ":" + reason);
    }

    public void onFailure(String reason) {
        loadFailStat(reason);
    }

    public void onFailure() {
        loadFailStat(null);
    }

    public void notifyFailed() {
        loadFailStat(null);
    }

    public void notifyFailure() {
        loadFailStat(null);
    }

    public void handleLoadError() {
        loadFailStat(null);
    }

    public void handleLoadFailure() {
        loadFailStat(null);
    }

    public void afterLoadFailure() {
        loadFailStat(null);
    }

    /** Marks the ad as not loaded; the source loader then reports the failure (notifyLoadFailed ...). */
    public void markLoadFailed() {
        loaded = ready = loadSucceeded = succeeded = false;
    }

    public void markFailed(String reason) {
        loadFailStat(reason);
    }

    public void failLoad() {
        loadFailStat(null);
    }

    public void reportError(String reason) {
        loadFailStat(reason);
    }

    public void reportError(int code, String reason) {
        loadFailStat(code + ":" + reason);
    }

    /** Records why the load failed, without ending it yet. */
    public void setFailReason(String reason) {
        failReason = reason;
    }

    public void setErrorMessage(String reason) {
        failReason = reason;
    }

    public void setErrorText(String reason) {
        failReason = reason;
    }

    public void setLoadError(String reason) {
        failReason = reason;
    }

    public void setError(String reason) {
        failReason = reason;
    }

    public void recordError(String reason) {
        failReason = reason;
    }

    public void reportMessage(String reason) {
        failReason = reason;
    }

    public void setLoss(String reason) {
        failReason = reason;
    }

    public void logMessage(String message) {
        LogHelper.logDebug(logTag, message);
    }

    public void logLoadEvent(String message) {
        reportEvent(message);
    }

    /** Reports an event of the load (a loader that could not be made reports why). */
    public void reportEvent(String message) {
        LogHelper.logDebug(logTag, message);
    }

    /** A failed show. */
    public void reportShowError(String reason) {
        failReason = reason;
        if (targetListener != null) {
            targetListener.onAdFailed(reason);
        }
    }

    /** The ad showed: the price recorders (AdManager) take each shown ad once, off the show. */
    public void notifyShown() {
        boolean first = !showed;
        showed = true;
        loadStatus = STATUS_SHOWN;
        if (first) {
            TaskExecutor.execute(() -> AdManager.getInstance().onLoaded(this));
        }
    }

    /** Goes on with the next loader of the chain, as after a failed load. */
    public void loadNext() {
        loadFailStat(failReason);
    }

    /** Back to the state before the load. */
    public void resetLoadState() {
        loadStatus = STATUS_IDLE;
        loadStarted = loadFinished = finished = false;
        loaded = ready = loadSucceeded = succeeded = false;
        loadLocked = false;
    }

    public void resetState() {
        resetLoadState();
    }

    public void clearPending() {
        loadStarted = false;
    }

    public void updatePrimaryState(int state) {
        loadState = state;
    }

    public void updateSecondaryState(int state) {
    }

    public void updateViews() {
    }

    public void bindAdView() {
    }

    // ---- eCPM, under the names the source loaders give it
    public void updateEcpm(Double value) {
        ecpm = value;
        hasPrice = value != null;
    }

    public void setEcpm(Double value) {
        updateEcpm(value);
    }

    public void setEcpmValue(Double value) {
        updateEcpm(value);
    }

    public void applyEcpm(Double value) {
        updateEcpm(value);
    }

    public void applyPrice(Double value) {
        updateEcpm(value);
    }

    public void recordEcpm(Double value) {
        updateEcpm(value);
    }

    public void reportEcpm(Double value) {
        updateEcpm(value);
    }

    public double getEcpm() {
        return ecpm == null ? 0d : ecpm;
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getScore() {
        return getEcpm();
    }

    public double getEcpmValue() {
        return getEcpm();
    }

    public boolean hasScore() {
        return ecpm != null;
    }

    public double getFloorPrice() {
        return bidFloor == null ? getEcpm() : bidFloor;
    }

    /** The price in cents reported to the platform. */
    public int getReportPrice() {
        return (int) Math.round(getEcpm() * 100);
    }

    // =====================================================================================================
    // Show
    // =====================================================================================================

    /** Shows the loaded ad in the activity; reason tells the chain why (its level). */
    public void show(Activity activity, int reason) {
        this.activity = activity;
        if (destroyed) {
            reportShowError("destroyed");
            return;
        }
        used = consumed = true;
        if (showCountLimited) {
            AdLoadCounter2.getInstance().incrementCount(positionConfigItem.getRecordShowCountKey());
        }
        try {
            showAd(activity);
        } catch (Throwable t) {
            reportShowError(String.valueOf(t));
        }
    }

    public Activity getActivity() {
        if (activity != null) {
            return activity;
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    // =====================================================================================================
    // The chain (a doubly linked list of loaders in one AdLoaderChain)
    // =====================================================================================================

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdLoader getNextLoader() {
        return nextLoader != null ? nextLoader : next;
    }

    public void setNextLoader(AdLoader loader) {
        this.nextLoader = loader;
    }

    public AdLoader getNextInChain() {
        return getNext();
    }

    public AdLoaderChain getChain() {
        return chain;
    }

    public void setChain(AdLoaderChain chain) {
        this.chain = chain;
    }

    public int getOrder() {
        return index;
    }

    public int getLoadIndex() {
        return index;
    }

    public int getPositionIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTargetLoader(AdLoader loader) {
        this.targetLoader = loader;
    }

    /** The loader that stands in for this one (when it was replaced by a cached one), else itself. */
    public AdLoader getWrappedLoader() {
        return targetLoader != null ? targetLoader : this;
    }

    public AdLoader getLoadedLoader() {
        AdLoader l = getWrappedLoader();
        return l.isLoaded() ? l : null;
    }

    /** This loader if ready, else the next ready one after it. */
    public AdLoader getReadyLoader() {
        for (AdLoader l = this; l != null; l = l.getNext()) {
            if (l.isReady()) {
                return l;
            }
        }
        return null;
    }

    /** The chain that shows this loader (it may differ from the chain that loaded it). */
    public AdLoaderChain getOwner() {
        return owner;
    }

    public void setOwner(AdLoaderChain owner) {
        this.owner = owner;
    }

    public void attachTo(AdLoaderChain owner) {
        this.owner = owner;
    }

    /** The load controller (one position's load) that made the loader. */
    public AdLoadController2 getLoadController() {
        return loadController;
    }

    public AdLoadController2 getParentController() {
        return loadController;
    }

    public AdLoadController2 getInterceptor() {
        return loadController;
    }

    public AdLoadController2 getSecondaryInterceptor() {
        return loadController;
    }

    public void bindController(AdLoadController2 controller, String placeId) {
        this.loadController = controller;
        this.placeId = placeId;
    }

    /** Hands the loaded ad on to a load controller (and its listener and views) that shows it. */
    public AdLoader copyFor(Context context, AdLoadController2 controller, PanelState panelState, String sessionId,
                            AdEventSource listener) {
        if (controller != null) {
            bindController(controller, placeId);
        }
        if (listener != null) {
            targetListener = listener;
        }
        if (panelState != null) {
            this.panelState = this.panel = this.adCache = panelState;
        }
        if (sessionId != null) {
            this.sessionId = this.requestId = sessionId;
        }
        return this;
    }

    public AdLoader spawn(Context context, AdLoadController2 controller, PanelState panelState, String sessionId,
                          AdEventSource listener) {
        return copyFor(context, controller, panelState, sessionId, listener);
    }

    public AdLoader createNext(Context context, AdLoadController2 controller, PanelState panelState, String sessionId,
                               AdEventSource listener) {
        return copyFor(context, controller, panelState, sessionId, listener);
    }

    public AdConfig2 getListener() {
        return adConfig;
    }

    public void setListener(AdConfig2 adConfig) {
        this.adConfig = adConfig;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public void setRouteResult(RouteResolver.RouteResult result, Catalog.Metrics metrics) {
        this.routeResult = result;
        if (result != null) {
            hasBidResult = true;
            updateEcpm(result.start);
        }
    }

    public RouteResolver.RouteResult getRouteResult() {
        return routeResult;
    }

    // =====================================================================================================
    // Identity and config
    // =====================================================================================================

    /** The platform (source) of the loader, under the names its callers use. */
    public AdController3 getSource() {
        return source;
    }

    public AdController3 getAdSource() {
        return source;
    }

    public AdController3 getController() {
        return source;
    }

    public AdController3 getAdController() {
        return source;
    }

    public AdController3 getAdConfig() {
        return source;
    }

    public AdController3 getSourceController() {
        return source;
    }

    public AdController3 getLoggable() {
        return source;
    }

    /** The config item of the loader, under the names its callers use. */
    public PositionConfigBean.PositionConfigItem getConfig() {
        return positionConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getLoaderConfig() {
        return positionConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getLoaderParams() {
        return positionConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getLoadParams() {
        return positionConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getAdItem() {
        return positionConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getAdSlot() {
        return positionConfigItem;
    }

    /** The statistics record of the loader. */
    public AdPositionSettings getStatistics() {
        return positionSettings;
    }

    public AdPositionSettings getPositionSettings() {
        return positionSettings;
    }

    public AdPositionSettings getEventData() {
        return positionSettings;
    }

    public AdPositionSettings getReportData() {
        return positionSettings;
    }

    /** The platform's ad id. */
    public String getPositionId() {
        return positionId;
    }

    public String getAdId() {
        return positionId;
    }

    public String getSourceId() {
        return positionId;
    }

    public String getPlacementId() {
        return positionId;
    }

    public String getUnitId() {
        return positionId;
    }

    public String getSlotId() {
        return positionId;
    }

    public String getId() {
        return positionId;
    }

    public String getPlatformAdId() {
        return positionId;
    }

    public void setCodeId(String codeId) {
        this.positionId = this.posId = this.codeId = this.unitId = this.slotId = this.placementId = codeId;
    }

    /** The app's position (the caller's) that the loader was loaded for. */
    public String getPlacement() {
        return placeId != null ? placeId : adUnitId;
    }

    /** Key of the loader in the caches: platform and ad id. */
    public String getKey() {
        return sourceName + "_" + positionId;
    }

    public String getLoaderKey() {
        return getKey();
    }

    public String getCacheKey() {
        return getKey();
    }

    public String getAdKey() {
        return getKey();
    }

    public String getLoaderId() {
        return loaderId;
    }

    public String generateToken() {
        return UUID.randomUUID().toString();
    }

    public String getRequestId() {
        return sessionId;
    }

    public String getUserId() {
        return sessionId;
    }

    /** The platform's name. */
    public String getSourceName() {
        return sourceName;
    }

    public String getName() {
        return sourceName;
    }

    public String getPlatform() {
        return sourceName;
    }

    public String getPlatformName() {
        return sourceName;
    }

    public String getAdPlatform() {
        return sourceName;
    }

    /** The ad's name and type from the config. */
    public String getAdName() {
        return positionConfigItem.getAdName();
    }

    public String getTitle() {
        return positionConfigItem.getAdName();
    }

    public String getLabel() {
        return sourceName + "_" + positionId;
    }

    public String getTag() {
        return logTag;
    }

    public String getDescription() {
        return positionConfigItem.getAdTypeName();
    }

    public String getSummary() {
        return getLabel() + " " + getEcpm() + " " + loadStatus;
    }

    public String getLogInfo() {
        return getSummary();
    }

    public String getMediaExtra() {
        return sessionId;
    }

    public String getExtraInfo(boolean withUser) {
        return withUser ? sessionId + "_" + positionId : positionId;
    }

    public String buildExtraInfo(boolean withUser) {
        return getExtraInfo(withUser);
    }

    public String getRewardUserData() {
        return sessionId;
    }

    public String getRewardExtraData() {
        return getExtraInfo(true);
    }

    public int getAdType() {
        return adType;
    }

    public int getSourceAdType() {
        return adType;
    }

    public String getLoaderType() {
        return String.valueOf(adType);
    }

    public int getAdPositionType() {
        return positionConfigItem.getAdPositionType();
    }

    public int getAdPosType() {
        return positionConfigItem.getAdPositionType();
    }

    public int getPositionType() {
        return positionConfigItem.getAdPositionType();
    }

    public boolean isPrimaryType() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO || getAdSourceType() == AdSourceType.FULL_VIDEO;
    }

    public boolean isSecondaryType() {
        return getAdSourceType() == AdSourceType.INTERACTION || getAdSourceType() == AdSourceType.SPLASH;
    }

    public boolean isTypeOne() {
        return getAdSourceType() == AdSourceType.FEED;
    }

    public boolean isTypeTwo() {
        return getAdSourceType() == AdSourceType.BANNER;
    }

    public boolean isTypeThree() {
        return getAdSourceType() == AdSourceType.NOTIFICATION;
    }

    public int getPriority() {
        return priority;
    }

    public int getSubPriority() {
        return weight;
    }

    public int getWeight() {
        return weight;
    }

    /** The load status: STATUS_IDLE ... STATUS_SHOWN. */
    public int getStatus() {
        return loadStatus;
    }

    public int getState() {
        return loadStatus;
    }

    /** The source's kind, as BiddingAdapter reads it (5: server bidding, see isServerBidding). */
    public int getSourceKind() {
        return sourceType;
    }

    public int getCode() {
        return loadStatus;
    }

    public int getLoadCode() {
        return loadStatus;
    }

    public String getFailReason() {
        return failReason;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getRequestTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public int getExpireTime() {
        return expireTime;
    }

    // =====================================================================================================
    // State
    // =====================================================================================================

    public boolean isLoaded() {
        return loadStatus == STATUS_LOADED || loadStatus == STATUS_SHOWN;
    }

    public boolean hasLoaded() {
        return isLoaded();
    }

    public boolean isLoadSuccess() {
        return loadSucceeded;
    }

    public boolean isAdLoaded() {
        return isLoaded();
    }

    public boolean isLoading() {
        return loadStatus == STATUS_LOADING;
    }

    public boolean isPending() {
        return loadStatus == STATUS_IDLE || loadStatus == STATUS_LOADING;
    }

    public boolean isFailed() {
        return loadStatus == STATUS_FAILED;
    }

    public boolean hasError() {
        return loadStatus == STATUS_FAILED;
    }

    public boolean isFinished() {
        return loadStatus == STATUS_FAILED || loadStatus == STATUS_LOADED || loadStatus == STATUS_SHOWN;
    }

    public boolean isCompleted() {
        return isFinished();
    }

    public void markFinished() {
        loadFinished = finished = true;
    }

    public void markDone() {
        loadFinished = finished = true;
    }

    public void markPending() {
        loadFinished = finished = false;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isReleased() {
        return destroyed || showed;
    }

    public boolean isUsed() {
        return used;
    }

    public void markUsed() {
        used = true;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void markSelected() {
        selected = true;
    }

    /** The chains skip a loader whose ad was taken for a show already. */
    public boolean isPreferred() {
        return used;
    }

    public boolean isCached() {
        return cached;
    }

    public void markCached() {
        cached = true;
    }

    public void clearCache() {
        cached = false;
    }

    /** The platform's ad object of the loaded ad, or null. */
    public Object getAdHandle() {
        try {
            return isLoaded() ? getAdObject() : null;
        } catch (Throwable t) {
            return null;
        }
    }

    public boolean hasCache() {
        return cached && isLoaded();
    }

    public boolean isCacheValid() {
        return cached && isValid();
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public void markPreloaded() {
        preloaded = true;
    }

    public void markAsPreloaded() {
        preloaded = true;
    }

    public void markShared() {
        shared = true;
    }

    public void addShareCount() {
        shareCount++;
    }

    public int getRefCount() {
        return shareCount;
    }

    public int getRemainingCount() {
        return shared ? 0 : 1 - shareCount;
    }

    public boolean isStreamMode() {
        return shared || loadController != null && loadController.isHighEcpmPool();
    }

    public boolean isCacheMode() {
        return loadController != null && loadController.isBottomPool();
    }

    public boolean isAltMode() {
        return preloaded;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /** Its load is over (loaded or failed): a chain whose loaders are all over picks among them (hasValidChain). */
    public boolean isUsable() {
        return available && isFinished();
    }

    public boolean isAsyncSupported() {
        return true;
    }

    public boolean isFallbackAd() {
        return getAdSourceType() == AdSourceType.ERROR;
    }

    public boolean isReusable() {
        return cached;
    }

    public void setAbnormalReload(boolean abnormalReload) {
        this.abnormalReload = abnormalReload;
    }

    public void setShowCountLimited(boolean limited) {
        this.showCountLimited = limited;
    }

    // ---- cache time
    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getCacheMinutes() {
        return DEFAULT_CACHE_MINUTES;
    }

    /** A loaded ad is no longer shown after its cache time. */
    public boolean isExpired() {
        return cacheTime > 0 && SystemClock.elapsedRealtime() - cacheTime > getCacheMinutes() * 60_000L;
    }

    public boolean isTimedOut() {
        return isExpired();
    }

    public boolean isStale() {
        return isExpired();
    }

    public boolean isInvalid() {
        return destroyed || isExpired();
    }

    public boolean shouldDiscard() {
        return isInvalid() || isReleased();
    }

    // =====================================================================================================
    // As the bidding chain (AdLoadController) reads a loader
    // =====================================================================================================

    /** The chain that picked this loader to show. */
    public AdLoaderChain getOwnerChain() {
        return ownerChain != null ? ownerChain : chain;
    }

    public void setController(AdLoaderChain ownerChain) {
        this.ownerChain = ownerChain;
    }

    public AdLoader next() {
        return getNext();
    }

    /** The loader that the chain shows from here (its first loader): this one if ready, else the next ready one. */
    public AdLoader detach() {
        return getReadyLoader();
    }

    public AdLoader getShowLoader() {
        return getReadyLoader();
    }

    public void activate() {
        markSelected();
    }

    public void prepare() {
        markSelected();
    }

    public void prepareShow() {
        markUsed();
    }

    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }

    public void setShowStatus(int showStatus) {
        this.showState = showStatus;
    }

    /** The chain loads the winner of the bid again (its ad): the chain takes this new result as well. */
    public void startBidding() {
        loadStarted = false;
        startLoad();
    }

    /** The bid went to the winner: this loader is let go. */
    public void releaseFromChain(AdLoader winner) {
        onBidLoss(winner);
    }

    public void notifyBidLoss(AdLoader winner) {
        onBidLoss(winner);
    }

    public boolean isPreloadEnabled() {
        return isBiddingType();
    }

    public boolean isPooled() {
        return cached;
    }

    public boolean isSwitchable() {
        return cached;
    }

    public boolean isReplaceable() {
        return cached && getLoadController() == null;
    }

    public boolean needsSwitch() {
        return cached;
    }

    public boolean hasCachedAd() {
        return cached && isLoaded();
    }

    public boolean hasFloorPrice() {
        return bidFloor != null;
    }

    public double getLevel() {
        return getEcpm();
    }

    public String getEcpmText() {
        return String.valueOf(getEcpm());
    }

    public String getSourcePlatform() {
        return sourceName;
    }

    public boolean isLoadDone() {
        return isFinished();
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    public boolean isStillValid() {
        return isValid();
    }

    public AdPositionSettings getStatsRecord() {
        return positionSettings;
    }

    public int getLoadPriority() {
        return priority;
    }

    public boolean isReadyToShow() {
        return isReady();
    }

    public int getLoaderIndex() {
        return index;
    }

    public String getLoaderName() {
        return getLabel();
    }

    public int getLoadState() {
        return loadStatus;
    }

    public int getLoadMode() {
        return adType;
    }

    public String getErrorMessage() {
        return failReason;
    }

    public int getAdStyle() {
        return positionConfigItem.getAdStyle();
    }

    public PositionConfigBean.PositionConfigItem getInfo() {
        return positionConfigItem;
    }

    /**
     * The listener that the source loader reports to: onAdLoaded and onAdFailed end the load (the chain is told),
     * the other events go to the caller's listener.
     */
    private class LoaderListener implements AdEventSource {
        @Override
        public void onAdLoaded() {
            loadSuccess();
        }

        @Override
        public void onAdFailed(String error) {
            if (isLoaded() || showed) {
                if (targetListener != null) {
                    targetListener.onAdFailed(error);
                }
            } else {
                loadFailStat(error);
            }
        }

        @Override
        public void onAdStarted() {
            if (targetListener != null) {
                targetListener.onAdStarted();
            }
        }

        @Override
        public void onAdClicked() {
            if (chain != null) {
                chain.onAdClicked();
            }
            if (targetListener != null) {
                targetListener.onAdClicked();
            }
        }

        @Override
        public void onAdShown() {
            notifyShown();
            if (targetListener != null) {
                targetListener.onAdShown();
            }
        }

        @Override
        public void onAdCompleted() {
            if (targetListener != null) {
                targetListener.onAdCompleted();
            }
        }

        @Override
        public void onAdClosed() {
            if (targetListener != null) {
                targetListener.onAdClosed();
            }
        }

        @Override
        public void onAdRequested() {
            notifyShown();
            if (targetListener != null) {
                targetListener.onAdRequested();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (targetListener != null) {
                targetListener.onSkippedVideo();
            }
        }

        @Override
        public void onAdRewarded() {
            if (targetListener != null) {
                targetListener.onAdRewarded();
            }
        }

        @Override
        public void addHandler(RecordEntry entry) {
            if (targetListener instanceof AdEventSource) {
                ((AdEventSource) targetListener).addHandler(entry);
            }
        }

        @Override
        public void removeHandler(RecordEntry entry) {
            if (targetListener instanceof AdEventSource) {
                ((AdEventSource) targetListener).removeHandler(entry);
            }
        }

        @Override
        public void onAdEvent(EmptyMarker marker) {
            if (targetListener instanceof AdEventSource) {
                ((AdEventSource) targetListener).onAdEvent(marker);
            }
        }
    }
}
