/*
 * Picks, swaps and shows the ad loader for one ad position, working on the current loader, the
 * pending list and the cache pool that the base controller holds. switchLoader makes a new loader
 * current and puts any cancelable loader back in the pool. isReady checks the current loader; when
 * it is unusable, it swaps in a pooled loader with the same key and checks again. showAd finds a
 * loader, falling back to the top selected one when none is attached. It replaces used or expired
 * loaders and may swap in a cached substitute, storing the displaced loader back in the pool. It
 * then either spawns and shows a copy or reports the load result.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Fields such as positionKey, adUnitId, cacheKey, log, pendingLoaders, adController and
 * usingFallback are inherited; this class only overrides the switch, readiness and show steps.
 */
public class AdWaterfallLoader extends AdLoadController {
    public AdWaterfallLoader(ViewState viewState) {
        super(viewState);
        // The prefix is built once, from the position key, the view label and the ad unit id with
        // decoded separators between them. Later changes to those fields are not reflected in it.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                + viewState.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void switchLoader(AdLoader newLoader, AdLoader newCancelableLoader) {
        // Each public method records its start time and prints the elapsed time only when it
        // exceeds the fixed threshold checked at every exit.
        long startTime = System.currentTimeMillis();
        // The cancelable loader is optional. When present, it is first released by its current
        // owner and then kept in the pool under cacheKey, but only if it is not destroyed.
        if (newCancelableLoader != null) {
            if (newCancelableLoader.getOwner() != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                newCancelableLoader.getOwner().release(newCancelableLoader);
            }
            if (!newCancelableLoader.isDestroyed()) {
                storeLoader(this.cacheKey, newCancelableLoader);
            }
        }
        // newLoader is dereferenced without a null check. A destroyed newLoader is ignored, so the
        // existing current loader stays attached.
        if (!newLoader.isDestroyed()) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The order is release, then store under cacheKey, then attach. The new loader ends up
            // both pooled and current.
            releaseLoader(newLoader);
            storeLoader(this.cacheKey, newLoader);
            attachLoader(newLoader);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684226L) {
            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        AdLoader cur = currentLoader();
        if (cur != null) {
            // A current loader that is not destroyed, has no error and is not expired is ready at
            // once. Otherwise recovery is tried only when the loader is loaded or its cached item
            // has expired.
            if (cur.isDestroyed() || cur.hasError() || cur.isExpired()) {
                if (cur.isLoaded() || CachedAdItem.isExpired(cur)) {
                    // The replacement is looked up by the same key as the failing loader. After
                    // the swap, the recursive isReady call repeats every check against the newly
                    // attached loader.
                    AdLoader availableLoader = this.findLoaderByKey(cur.getKey());
                    if (availableLoader != null) {
                        LogHelper.logInfoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + availableLoader.getId(), this.loggable);
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        releaseLoader(cur);
                        attachLoader(availableLoader);
                        boolean is = isReady();
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1713753684226L) {
                            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return is;
                    } else {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1713753684226L) {
                            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1713753684226L) {
                        System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713753684226L) {
                    System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        // Reached only when there is no current loader, which counts as not ready.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684226L) {
            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int reason) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.loggable);
        AdLoader loader = this.currentLoader();
        // With no loader attached, the first entry from selectTopLoaders is used. usingFallback is
        // set so later steps know the loader came from this fallback path. An empty result leaves
        // loader null, which leads to the error report at the end.
        if (loader == null) {
            AdLoader[] adLoaders = AdLoaderSelector.selectTopLoaders(this.positionKey,
                    this.adController, null,true,false);
            loader = adLoaders.length > 0 ? adLoaders[0] : null;
            if (loader != null) {
                this.usingFallback = true;
                attachLoader(loader);
            } else {
                LogHelper.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // p is the first pending loader, or null when the list is empty. It is the first candidate
        // to replace the current loader.
        AdLoader p = pendingLoaders.size() > 0 ? pendingLoaders.get(0) : null;
        if (loader != null) {
            loader.attachTo(this);

            LogHelper.logInfoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.loggable);
            // A loader that has been used, or whose cached item has expired, cannot be shown again
            // and must be replaced or the show fails.
            boolean loaded = loader.isUsed(), expired = CachedAdItem.isExpired(loader);
            if (loaded || expired) { // 如果加载器已经"过期"或者"已经加载"则可以认定为展示限制
                String message = loaded ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.logInfoWithFile(this.logTag, this.logPrefix + message + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId(),
                        this.loggable);
                // A pending loader takes priority. Without one, the spent loader is released and
                // the pool is searched by its key; a result that is the same spent loader is
                // discarded.
                if (p != null) {
                    LogHelper.logInfoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + p.getId(), this.loggable);
                } else {
                    releaseLoader(loader);
                    p = pickLoaderByKey(loader.getKey(), true);
                    p = p == loader ? null : p;
                    if (p != null) {
                        LogHelper.logInfoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + p.getId(), this.loggable);
                    }
                }
                // With a replacement, the spent loader is detached and the replacement attached.
                // showAd then re-runs the whole flow on it. Without one, the fail reason is set
                // and a 503 record is reported.
                if (p != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(loader, false);
                    attachLoader(p);
                    this.showAd(activity, reason);
                } else {
                    LogHelper.logInfoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.loggable);
                    loader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    this.reportEvent(new RecordEntry(503, message));
                }

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713753684226L) {
                    System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            LogHelper.logDebug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId());

            // hasCache is passed to the selection calls below so they can prefer a cached
            // substitute.
            boolean hasCache = AdLoaderCache2.hasCachedValue(loader);
            // 检查数据是否可用，如果不可用切换拉取中的广告位
            AdLoader cachedLoader;
            // The two branches differ by debugEnabled. The non-debug path compares the pending
            // loader first; the debug path selects a pair of loaders and may trigger a load.
            if (!this.debugEnabled) {
                // A negative comparison means the pending loader p ranks above the current one, so
                // p becomes the current loader before the cache is consulted.
                if (compareLoaders(loader, p) < 0) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.releaseLoader(p);
                    attachLoader(p);
                    loader = p;
                }
                // selectLoader returns a cached substitute or null.
                cachedLoader = selectLoader(loader, hasCache);
                if (cachedLoader != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The substitute becomes current. The original loader goes back to the pool
                    // under cacheKey and the pool is persisted, unless the original is destroyed.
                    this.releaseLoader(loader);
                    attachLoader(cachedLoader);
                    // 将正在使用的广告位改为loader，并且保存缓存中的广告位
                    if (!loader.isDestroyed()) {
                        this.storeLoader(this.cacheKey, loader);
                        getSlot().persistPool(this.cacheKey);
                    }
                    LogHelper.logDebug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no substitute and a still-valid cache, the show is abandoned.
                    // usingFallback is cleared, the indexed event is reported, the loader is
                    // pooled or destroyed, a -500 record is sent to the event source, and the
                    // method returns without showing.
                    if (AdLoaderCache2.isCacheValid(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogHelper.logWarn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.usingFallback = false;
                        EventReporter2.reportIndexedEvent(loader.getReportData(), 1);
                        // 如果loader未被销毁，则存入池中，否则销毁loader
                        if (!loader.isDestroyed()) {
                            this.storeLoader(this.cacheKey, loader);
                            getSlot().persistPool(this.cacheKey);
                        } else {
                            LogHelper.logDebug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.destroy();
                        }
                        AdEventSource source = this.eventSource;
                        if (source != null) {
                            source.addHandler(
                                    new RecordEntry(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1713753684226L) {
                            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogHelper.logDebug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Otherwise the current loader itself is the one to show.
                    cachedLoader = loader;
                }
            } else {
                // selectLoaderPair returns the substitute at index 0 and a backup at index 1.
                // Either may be null.
                AdLoader[] selectedLoaders = this.selectLoaderPair(loader, hasCache);
                cachedLoader = selectedLoaders[0];
                AdLoader backupLoader = selectedLoaders[1];
                if (cachedLoader != null) {
                    // As in the other branch, the original loader is pooled after the swap, and
                    // the indexed event is reported only while its cache is still valid.
                    if (loader.isDestroyed()) {
                        loader.destroy();
                    }
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.releaseLoader(loader);
                    this.attachLoader(cachedLoader);
                    // 将正在使用的广告位改为loader，并且保存缓存中的广告位
                    if (!loader.isDestroyed()) {
                        this.storeLoader(this.cacheKey, loader);
                        getSlot().persistPool(this.cacheKey);
                    }
                    if (AdLoaderCache2.isCacheValid(loader)) {
                        EventReporter2.reportIndexedEvent(loader.getReportData(), 1);
                    }
                    LogHelper.logDebug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Same abandon path as in the non-debug branch: clear fallback, report, pool
                    // or destroy, send -500 and return.
                    if (AdLoaderCache2.isCacheValid(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogHelper.logWarn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.usingFallback = false;
                        EventReporter2.reportIndexedEvent(loader.getReportData(), 1);
                        // 如果loader未被销毁，则存入池中，否则销毁loader
                        if (!loader.isDestroyed()) {
                            this.storeLoader(this.cacheKey, loader);
                            getSlot().persistPool(this.cacheKey);
                        } else {
                            LogHelper.logDebug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.destroy();
                        }
                        AdEventSource source = this.eventSource;
                        if (source != null) {
                            source.addHandler(
                                    new RecordEntry(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1713753684226L) {
                            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogHelper.logDebug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedLoader = loader;
                }
                // In debug mode only, when a controller exists and the chosen loader's price is
                // not below the limit, AdLoadHelper.loadAd receives the chosen, original and
                // backup loaders.
                if (adController != null) {
                    if (!adController.isPriceBelowLimit(null,cachedLoader)) {
                       AdLoadHelper.loadAd(cachedLoader, loader, backupLoader);
                    }
                }
            }

            // The loader is shown only when a controller exists and the price check passes. It is
            // shown through a fresh copy spawned with this controller's context, slot, reporter,
            // slot id and event source, and attached here. With no controller, or a price below
            // the limit, only the load result is reported.
            if (adController != null && !adController.isPriceBelowLimit(null,cachedLoader)) {
                cachedLoader = cachedLoader.spawn(this.context, this.getSlot(), this.reporter, this.slotId, this.eventSource);
                cachedLoader.attachTo(this);
                cachedLoader.show(activity, reason);
            } else {
                reportLoadResult(cachedLoader);
            }
        } else {
            LogHelper.logInfoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.loggable);
            this.usingFallback = false;
            String message;
            int type;
            // No loader could be found at all. The record type is 509 when the slot reports ready
            // and 500 otherwise, each with its own message.
            if (getSlot().isSlotReady2(this.slotId)) {
                type = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                type = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            this.reportEvent(new RecordEntry(type, message));
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684226L) {
            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
