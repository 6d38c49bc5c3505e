/*
 * Keeps loaders whose price is at or under the active floor out of the cache, and otherwise passes
 * cache work to AdLoadController. The constructor builds logPrefix once from the scene, label,
 * level and a mode-dependent string, and every log line reuses it. switchLoader, storeLoader and
 * clearCacheEntry all consult meetsPriceThreshold, which reads the floor from runtimeConfig on
 * each call, so a mode change takes effect on the next call. Only floor price mode and strict
 * floor price mode can ever reject a loader; in any other mode these calls reach the superclass.
 * Slot filling, readiness and showing are disabled here.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 继承 AdLoadController，价格不高于底价的广告不进入缓存。
 */
public class AdShowController extends AdLoadController {
    /**
     * 构造函数
     *
     * @param adViewState 视图状态
     */
    public AdShowController(ViewState adViewState) {
        // The superclass constructor runs first, as Java requires; runtimeConfig, sceneId and
        // level read below are inherited members.
        super(adViewState);
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configInfo = "";
        // The mode checks run in this order and the first true one picks configInfo; only strict
        // floor price mode also replaces suffix, so every other mode keeps the suffix set above.
        if (runtimeConfig.isDefaultLabelMode()) {
            configInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (runtimeConfig.isFloorPriceMode()) {
            configInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (runtimeConfig.isAlternateLabelMode()) {
            configInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (runtimeConfig.isStrictFloorPriceMode()) {
            configInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // logPrefix is built once here, so later changes to the label, level or mode do not show
        // up in log output.
        this.logPrefix = suffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sceneId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adViewState.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level + StringDecoder.decode(new byte[]{}, new byte[]{}) + configInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 判断广告价格是否不高于当前模式下的底价
     *
     * @param adLoader 广告加载器
     * @return 是否不高于底价
     */
    private boolean meetsPriceThreshold(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The price is read once and compared against the floor of whichever mode is active; when
        // neither floor mode is active the result stays false.
        double adPrice = adLoader.getPrice();
        LogHelper.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice);
        boolean result = false;
        if (runtimeConfig.isFloorPriceMode()) {
            double adFloorPrice = 0d;
            // A missing floor counts as 0, so in floor price mode only prices of 0 or below match:
            // a price of 0.0 yields true and 0.01 yields false.
            if (runtimeConfig.getFloorPrice() != null) {
                adFloorPrice = runtimeConfig.getFloorPrice();
            }
            LogHelper.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adFloorPrice);
            // The comparison is inclusive: floor 5.0 with price 5.0 gives true, so that loader is
            // rejected.
            result = (adPrice <= adFloorPrice);
        } else if (runtimeConfig.isStrictFloorPriceMode()) {
            Double thirdPartyFloorPrice = runtimeConfig.getStrictFloorPrice();
            LogHelper.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdPartyFloorPrice);
            // The comparison is exclusive and null-guarded: strict floor 5.0 with price 5.0 gives
            // false and the loader is kept, price 4.99 gives true, and a null floor always gives
            // false.
            result = (thirdPartyFloorPrice != null && adPrice < thirdPartyFloorPrice);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1713753684227L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查广告加载器是否有效（已准备好）
     *
     * @param adLoader 广告加载器
     * @return 是否有效
     */
    private boolean isLoaderReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean isReady = false;
        // A null loader is never ready; otherwise being either loaded or cached is enough.
        if (adLoader != null) {
            if (adLoader.isLoaded() || adLoader.isCached()) {
                isReady = true;
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1713753684227L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    @Override
    public void switchLoader(AdLoader current, AdLoader queueMember) {
        long startTime = System.currentTimeMillis();
        // A null current loader leaves the method without touching any state.
        if (current != null) {
            double price = current.getPrice();
            LogHelper.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike storeLoader, this check does not require the loader to be ready, so a loader
            // at or under the floor is dropped whether or not it has loaded.
            if (meetsPriceThreshold(current)) {
                if (runtimeConfig.isFloorPriceMode()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (runtimeConfig.isStrictFloorPriceMode()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A rejected loader is only passed to removeAndDestroy and is neither stored nor
                // inserted again.
                removeAndDestroy(current);
            } else {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The order matters: the loader is first passed to removeAndDestroy, then stored
                // under the inherited cacheKey through this class's storeLoader override, then
                // inserted again. Because meetsPriceThreshold has just returned false, the
                // override's check fails under the same config and the call reaches
                // super.storeLoader.
                removeAndDestroy(current);
                storeLoader(cacheKey, current);
                insertLoader(current);
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1713753684227L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void storeLoader(String cacheKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both conditions must hold to skip caching; a loader that is neither loaded nor cached
        // falls through to the superclass even if its price is at or below the floor.
        if (isLoaderReady(loader) && meetsPriceThreshold(loader)) {
            LogHelper.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1713753684227L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached when the loader is not ready, its price is above the floor, or no floor mode is
        // active.
        super.storeLoader(cacheKey, loader);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1713753684227L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearCacheEntry(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the same gate as in storeLoader: a ready loader at or under the floor is only
        // logged, and its cache entry is left as it is.
        if (isLoaderReady(loader) && meetsPriceThreshold(loader)) {
            LogHelper.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1713753684227L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Every other loader, including a null one, is handed to the superclass unchanged.
        super.clearCacheEntry(loader);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1713753684227L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 此控制器不填充广告位
     *
     * @param loader 广告加载器
     * @return 始终为 false
     */
    @Override
    public boolean fillSlot(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean isFilled = false;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1713753684227L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isFilled;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // This controller always reports that it is not ready, whatever loaders it holds.
        boolean isReady = false;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1713753684227L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    @Override
    public void showAd(Activity activity, int level) {
        // Nothing is shown; the body only measures its own elapsed time.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1713753684227L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
