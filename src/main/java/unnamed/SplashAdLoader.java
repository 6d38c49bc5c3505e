/*
 * Loads a splash ad position through the ad chain, but holds loading back until the ad strategy
 * configuration is known. shouldAbort calls tryLoadAd, which resolves at once if a cached catalog
 * exists or the strategy manager is ready. Otherwise tryLoadAd registers a delayed consumer with
 * the strategy manager and asks the chain to stop for now. When the wait resolves, finishLoad
 * reports whether the route resolver has a match and applies bid results with a zero price for
 * every configured platform. It then sets finished so the wait does not start again, while canLoad
 * allows loading only while no bid result is present.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class SplashAdLoader extends AdChainController {
    public final String adTag;
    public final PositionConfigBean positionConfig;
    public RouteResolver.RouteResult adResult;
    // the strategy wait is over (its own flag: the chain's finished stops loadNext)
    private boolean finished;

    public SplashAdLoader(ViewState viewState, PositionConfigBean positionBean) {
        super(viewState, positionBean);
        // The tag is built from the chain's position name, so each position logs under its own
        // tag.
        this.adTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName;
        adPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = positionBean;
        LogHelper.logDebug(logTag, adPosition);
        requester = new AdWaterfallLoader2(this, positionBean, viewState, isPreload());
    }

    @Override
    public boolean shouldAbort() {
        // While the strategy wait is pending, a zero-price result keyed by this position is stored
        // for logEmpty to report, and the chain is told to abort.
        if (tryLoadAd()) {
            adResult = RouteResolver.RouteResult.create(positionKey, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        return super.shouldAbort();
    }

    @Override public String getTag() { return adTag; }

    @Override public void finish() {
        super.finish();
    }

    /**
     * adResult stays null unless shouldAbort has taken the waiting path.
     */
    @Override public void logEmpty() {
        if (getReporter() != null) {
            getReporter().reportResult(slotId, adResult);
        }
    }

    @Override public void getAdType() {
        super.getAdType();
    }

    /**
     * Reached either directly from tryLoadAd or, after the strategy wait, through notifyResult.
     */
    private void finishLoad(Boolean success) {
        notifyListener(RouteResolver.hasMatch(slotIndex, positionKey, this.getRank()));
        applyBidResults(createPlatformPriceMap(), this);
        this.finished = true;
    }

    /**
     * Duplicate platforms collapse into one key, and a missing config or ad list yields an empty
     * map.
     */
    private Map<String, Double> createPlatformPriceMap() {
        Map<String, Double> platformPriceMap = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                platformPriceMap.put(item.getAdPlatform(), 0.0);
            }
        }
        return platformPriceMap;
    }

    private void notifyResult(ValueCallback2 finalCallback, Boolean success) {
        finalCallback.onValue(success);
        getAdType();
    }

    private void notifyListener(boolean hasResult) {
        if (getReporter() != null) {
            getReporter().reportLoadState(slotId, hasResult);
        }
    }

    // 尝试加载广告
    public boolean tryLoadAd() {
        // Returns false, meaning no wait, when the ad is already available, the chain is not at
        // level 1, or the wait has already finished.
        if (isAvailable() == true) return false;
        if (level != 1 || finished == true) return false;
        LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ValueCallback2<Boolean> finishCallback = this::finishLoad; // 结束回调
        Catalog cache = PositionConfigCache.loadConfigCache();
        // No wait is needed when a cached catalog exists or the strategy manager has loaded.
        // finishLoad then runs now, with success true only when the cache exists.
        if (cache != null || AdStrategyManager.getInstance().isLoaded() == true) {
            finishCallback.onValue(cache != null);
            return false;
        }
        ValueCallback2<Boolean> resultCallback = success -> notifyResult(finishCallback, success);
        SingleShotCallback singleShot = new SingleShotCallback<>(resultCallback);
        // The consumer is built with 60 and FALSE. Whatever value it delivers goes through
        // notifyResult to finishLoad and then to getAdType.
        DelayedConsumer delayed = new DelayedConsumer<>(singleShot, 60, Boolean.FALSE);
        // Once the consumer is done, it unregisters itself from the strategy manager.
        delayed.setOnFinished(() -> {
            AdStrategyManager.getInstance().removeCallback(delayed);
        });
        AdStrategyManager.getInstance().whenReady(delayed);
        return true;
    }

    @Override public boolean canLoad() {
        // Example: a bidMap whose two entries are both null returns true after logging a warning,
        // while a single non-null entry makes it return false.
        if (bidMap == null || bidMap.size() == 0) {
            return true;
        }
        boolean allEmpty = true;
        for (RouteResolver.RouteResult value : bidMap.values()) {
            if (value != null) { allEmpty = false; break; }
        }
        if (allEmpty) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allEmpty;
    }
}
