/*
 * Decides which ad loader an ad manager shows or reports as ready. If the current loader is used
 * or expired, it swaps in the best pending loader or a fallback. If no loader exists at all, it
 * hands off to a chained manager or reports an error code to the manager's callback. showAd
 * delegates to the static doShow, which reads the manager's current loader and ranks
 * pendingLoaders with pickBestPendingLoader before any state changes. doShow then either re-enters
 * showAd with a replacement, shows a newly created request loader, reports a load result, or
 * records an error. isReady walks a similar path without showing anything, and every method works
 * on the manager's shared loader slot, pending list, cache store, log buffer, attached flag and
 * callback.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * FallbackAdController
 *
 * 功能：AbstractAdManager 的实现。
 *   - isReady()：检查 takeLoader() 取得的 Loader 是否可用，不可用时尝试切换到替代 Loader 或交由 nextChain；
 *   - showAd()：交由 doShow() 处理展示与失败回退。
 */
public class FallbackAdController extends AbstractAdManager {

    /**
     * Builds logTag2 from the scene id, the config label and the instance id. Every log line
     * written by doShow and isReady starts with it, so output from several managers can be told
     * apart.
     */
    public FallbackAdController(ViewState config) {
        super(config);
        this.logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{})
                + sceneId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + config.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + instanceId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * pick
     *
     * 参数：
     *   - loaders：候选 Loader 列表。
     * 返回：
     *   - 按 priority、subPriority、timestamp 依次比较，返回最大的 Loader；列表为空时返回 null。
     */
    private static AdLoader pickBestPendingLoader(List<AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        // Starts as null, so an empty list returns null and doShow then has no pending replacement
        // to offer.
        AdLoader best = null;
        // Ranks candidates by priority, then subPriority, then timestamp. A candidate replaces the
        // current best only when it is strictly greater at the first field that differs. On a full
        // tie the earlier element in list order is kept. Example: best (5,1,100) against next
        // (5,2,50) gives equal priority, and 1 < 2 on subPriority, so next wins despite its older
        // timestamp.
        for (AdLoader next : loaders) {
            if (best == null) {
                best = next;
            } else {
                if (best.getPriority() == next.getPriority()) {
                    if (best.getSubPriority() == next.getSubPriority()) {
                        if (best.getTimestamp() < next.getTimestamp()) {
                            best = next;
                        }
                    } else {
                        if (best.getSubPriority() < next.getSubPriority()) {
                            best = next;
                        }
                    }
                } else {
                    if (best.getPriority() < next.getPriority()) {
                        best = next;
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684230L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return best;
    }

    /**
     * doShow
     *
     * 参数：
     *   - ctrl：AbstractAdManager 实例；
     *   - activity：展示用 Activity；
     *   - adIndex：广告容器中展示的索引。
     *
     * 功能：
     *   - 从 ctrl 获取待展示 loader 和 pendingLoaders 中的最佳替代 Loader；
     *   - 若当前 Loader 已展示过或已过期，则切换到 bestLoader 或 findLoader(...) 的结果重新展示，无替代时回调失败；
     *   - 否则尝试选取更优 Loader 替换当前 Loader，再创建请求 Loader（requestNext）并展示，或上报加载结果；
     *   - 无可用 Loader 时交由 nextChain 展示，或回调错误。
     */
    public static void doShow(final AbstractAdManager ctrl, Activity activity, int adIndex) {
        long startTime = System.currentTimeMillis();
        Logger2.logInfo(ctrl.logTag,
                ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the current loader and ranks the pending list before anything is mutated. Both
        // results therefore reflect the state at entry, even though later steps remove from
        // pendingLoaders.
        AdLoader activeLoader = ctrl.takeLoader(true);
        AdLoader bestLoader = pickBestPendingLoader(ctrl.pendingLoaders);

        // When pending loaders exist, the cache store entry under cacheKey is evicted up front,
        // whatever branch follows.
        if (ctrl.pendingLoaders.size() > 0) {
            ctrl.getCacheStore().evict(ctrl.cacheKey);
        }

        // No current loader, so this asks the selector for top loaders for this scene and slot.
        // Only element 0 is used; an empty array leaves activeLoader null, which leads to the
        // nextChain or error branch at the bottom.
        if (activeLoader == null) {
            AdLoader[] topLoaders = AdLoaderSelector.selectTopLoaders(ctrl.sceneId, ctrl.slot, null, true, false);
            if (topLoaders.length > 0) {
                activeLoader = topLoaders[0];
            }
            if (activeLoader != null) {
                // Marks the manager attached and inserts the selected loader so that later
                // takeLoader calls, including recursive ones, see it as current.
                ctrl.attached = true;
                ctrl.insertLoader(activeLoader);
            } else {
                Logger2.logInfo(ctrl.logTag,
                        ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (activeLoader != null) {
            // Attaches the loader to this manager before its state is checked, so any show or
            // report that follows is tied to ctrl.
            activeLoader.attachTo(ctrl);
            Logger2.logInfo(ctrl.logTag,
                    ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean used = activeLoader.isUsed();
            boolean isExpired = CachedAdItem.isExpired(activeLoader);
            // A loader that was already shown or whose cached ad has expired must not be shown
            // again. errTip keeps which of the two reasons applied, for the log and any failure
            // record.
            if (used || isExpired) {
                String errTip = used ? StringDecoder.decode(new byte[]{},
                        new byte[]{}) : StringDecoder.decode(new byte[]{},
                        new byte[]{});
                Logger2.logInfo(ctrl.logTag,
                        ctrl.logTag2 + errTip
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeLoader.getName());
                AdLoader nextLoader = null;
                // A pending loader takes precedence over a fresh lookup. It is removed from
                // pendingLoaders so a later pass cannot pick the same one again.
                if (bestLoader != null) {
                    ctrl.pendingLoaders.remove(bestLoader);
                    nextLoader = bestLoader;
                    Logger2.logInfoWithFile(ctrl.logTag,
                            ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName(), ctrl.ordered);
                } else {
                    // The spent loader is removed and destroyed before findLoader runs, and the
                    // preferred flag is carried over so the lookup searches the same kind of
                    // loader.
                    ctrl.removeAndDestroy(activeLoader);
                    AdLoader fallbackLoader = ctrl.findLoader(activeLoader.isPreferred(), true);
                    // If findLoader still hands back the spent loader, it is treated as no
                    // replacement. Otherwise showAd would retry a loader already known to be used
                    // or expired.
                    nextLoader = (fallbackLoader == activeLoader) ? null : fallbackLoader;
                    if (nextLoader != null) {
                        Logger2.logInfoWithFile(ctrl.logTag,
                                ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getName(), ctrl.ordered);
                    }
                }
                if (nextLoader != null) {
                    Logger2.logInfo(ctrl.logTag,
                            ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getName());
                    ctrl.log.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // Detaches the spent loader, makes the replacement current, and re-enters
                    // showAd, which runs doShow again with nextLoader as the current loader. The
                    // recursion stops on a pass that shows, reports, or records an error.
                    ctrl.detachLoader(activeLoader, false);
                    ctrl.insertLoader(nextLoader);
                    ctrl.showAd(activity, adIndex);
                } else {
                    Logger2.logInfo(ctrl.logTag,
                            ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // No replacement exists. The spent loader is marked failed, and error code 503
                    // with the reason is passed to the callback when one is set.
                    activeLoader.markFailed(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + errTip);
                    if (ctrl.callback != null) {
                        ctrl.callback.addHandler(new RecordEntry(503, errTip));
                    }
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713753684230L)
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {
                Logger2.logDebug(ctrl.logTag,
                        ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeLoader.getName());
                // The current loader is usable here. Whether it already holds a cached value is
                // passed to both selection strategies below.
                boolean activeHasCache = AdLoaderCache2.hasCachedValue(activeLoader);
                AdLoader selectedLoader = null;
                AdLoader nextLoader = null;
                // Two selection strategies are chosen by debugEnabled. selectLoader returns one
                // replacement or null. findLoaders returns a pair of a selected loader and a next
                // loader.
                if (!ctrl.debugEnabled) {
                    selectedLoader = ctrl.selectLoader(activeLoader, activeHasCache);
                    if (selectedLoader != null) {
                        ctrl.log.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // Replacing the current loader: it is removed and destroyed, and the
                        // selection becomes current. If the old loader still reports not destroyed
                        // afterwards, it is stored under cacheKey and then that cache store entry
                        // is evicted.
                        ctrl.removeAndDestroy(activeLoader);
                        ctrl.insertLoader(selectedLoader);
                        if (!activeLoader.isDestroyed()) {
                            ctrl.storeLoader(ctrl.cacheKey, activeLoader);
                            ctrl.getCacheStore().evict(ctrl.cacheKey);
                        }
                        Logger2.logDebug(ctrl.logTag,
                                ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getPriority()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeLoader.getPriority()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // No better loader was found and the current one has a valid cache. The
                        // manager reports indexed event 1, releases the loader, clears attached
                        // and records error -500 to the callback. It then returns without showing
                        // anything.
                        if (AdLoaderCache2.isCacheValid(activeLoader)) {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            Logger2.logWarn(ctrl.logTag,
                                    ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            EventReporter2.reportIndexedEvent(activeLoader.getReportData(), 1);
                            if (!activeLoader.isDestroyed()) {
                                ctrl.log.append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                ctrl.removeAndDestroy(activeLoader);
                                ctrl.storeLoader(ctrl.cacheKey, activeLoader);
                                ctrl.getCacheStore().evict(ctrl.cacheKey);
                            } else {
                                Logger2.logDebug(ctrl.logTag,
                                        ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                activeLoader.destroy();
                            }
                            ctrl.attached = false;
                            if (ctrl.callback != null) {
                                ctrl.callback.addHandler(new RecordEntry(-500, StringDecoder.decode(new byte[]{},
                                        new byte[]{})));
                            }
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1713753684230L)
                                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        } else {
                            Logger2.logDebug(ctrl.logTag,
                                    ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // No better loader and no valid cache, so the current loader itself
                            // becomes the one to show or report.
                            selectedLoader = activeLoader;
                        }
                    }
                } else {
                    // Element 0 is the loader to use and element 1 is passed as the next loader
                    // when AdLoadHelper loads below.
                    AdLoader[] candidates = ctrl.findLoaders(activeLoader, activeHasCache);
                    selectedLoader = candidates[0];
                    nextLoader = candidates[1];
                    if (selectedLoader != null) {
                        if (activeLoader.isDestroyed()) {
                            activeLoader.destroy();
                        }
                        ctrl.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ctrl.removeAndDestroy(activeLoader);
                        ctrl.insertLoader(selectedLoader);
                        if (!activeLoader.isDestroyed()) {
                            ctrl.storeLoader(ctrl.cacheKey, activeLoader);
                            ctrl.getCacheStore().evict(ctrl.cacheKey);
                        }
                        // Unlike the selectLoader branch, this branch reports indexed event 1 even
                        // when a replacement is chosen, as long as the old loader's cache is
                        // valid.
                        if (AdLoaderCache2.isCacheValid(activeLoader)) {
                            EventReporter2.reportIndexedEvent(activeLoader.getReportData(), 1);
                        }
                        Logger2.logDebug(ctrl.logTag,
                                ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getPriority()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeLoader.getPriority()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // Same outcome as the selectLoader branch: a valid cache with no
                        // replacement ends the call early with error -500.
                        if (AdLoaderCache2.isCacheValid(activeLoader)) {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            Logger2.logWarn(ctrl.logTag,
                                    ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            EventReporter2.reportIndexedEvent(activeLoader.getReportData(), 1);
                            if (!activeLoader.isDestroyed()) {
                                ctrl.log.append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                ctrl.removeAndDestroy(activeLoader);
                                ctrl.storeLoader(ctrl.cacheKey, activeLoader);
                                ctrl.getCacheStore().evict(ctrl.cacheKey);
                            } else {
                                Logger2.logDebug(ctrl.logTag,
                                        ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                activeLoader.destroy();
                            }
                            ctrl.attached = false;
                            if (ctrl.callback != null) {
                                ctrl.callback.addHandler(new RecordEntry(-500, StringDecoder.decode(new byte[]{},
                                        new byte[]{})));
                            }
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1713753684230L)
                                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        } else {
                            Logger2.logDebug(ctrl.logTag,
                                    ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            selectedLoader = activeLoader;
                        }
                    }
                    // Only this strategy starts a load through AdLoadHelper, and only when the
                    // cache store exists and does not already hold the selected loader. The old
                    // loader and the next candidate are passed along with it.
                    if (ctrl.getCacheStore() != null && !ctrl.getCacheStore().isLoaderCached(null, selectedLoader)) {
                        AdLoadHelper.loadAd(selectedLoader, activeLoader, nextLoader);
                    }
                }
                // If the selected loader is not in the cache store, a request loader is created
                // with the manager's context, cache store, reporter, slot id and callback,
                // attached to this manager, and shown. If the store is missing or already holds
                // the loader, only the load result is reported.
                if (ctrl.getCacheStore() != null && !ctrl.getCacheStore().isLoaderCached(null, selectedLoader)) {
                    AdLoader requestNext = selectedLoader.createNext(
                            ctrl.context, ctrl.getCacheStore(), ctrl.reporter, ctrl.slotId, ctrl.callback);
                    requestNext.attachTo(ctrl);
                    requestNext.show(activity, adIndex);
                } else {
                    ctrl.reportLoadResult(selectedLoader);
                }
            }
        } else {
            // No loader came from takeLoader or the selector, so the chained manager gets the
            // whole show request.
            if (ctrl.nextChain != null) {
                Logger2.logInfo(ctrl.logTag,
                        ctrl.logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ctrl.nextChain.showAd(activity, adIndex);
            } else {
                String finishMsg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                Logger2.logInfo(ctrl.logTag,
                        ctrl.logTag2 + finishMsg);
                // End of the chain with nothing to show. attached is cleared so the manager no
                // longer counts as showing.
                ctrl.attached = false;
                int errCode;
                String errMsg;
                // The error code depends on whether the cache store has an entry for this slot:
                // 509 if it does, 500 if it does not.
                if (ctrl.getCacheStore().hasSlot(ctrl.slotId)) {
                    errCode = 509;
                    errMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    errCode = 500;
                    errMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
                if (ctrl.callback != null) {
                    ctrl.callback.addHandler(new RecordEntry(errCode, errMsg));
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684230L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Reads the same current loader that doShow would start from.
        AdLoader loader = takeLoader(true);
        if (loader != null) {
            // Ready if the loader is alive, not loading and not preferred. It is also ready if it
            // is not yet loaded and not expired. Example: a loading, unloaded, unexpired loader
            // fails the first test on isLoading but passes the second, so this returns true.
            if ((!loader.isDestroyed() && !loader.isLoading() && !loader.isPreferred()) ||
                    (!loader.isLoaded() && !CachedAdItem.isExpired(loader))) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713753684230L)
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            } else {
                // Looks for an alternative of the same preferred kind. If one is found, it
                // replaces the current loader and isReady runs again on it, so the answer reflects
                // the loader that would actually be shown.
                AdLoader alternative = findAvailable(loader.isPreferred());
                if (alternative != null) {
                    Logger2.logInfoWithFile(logTag,
                            logTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + alternative.getName(), ordered);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeAndDestroy(loader);
                    insertLoader(alternative);
                    boolean ready = isReady();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1713753684230L)
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return ready;
                } else {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1713753684230L)
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
            }
        } else {
            // Without a current loader, readiness is whatever the chained manager reports; with no
            // chain the result is false.
            if (nextChain != null) {
                boolean nextReady = nextChain.isReady();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713753684230L)
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nextReady;
            } else {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713753684230L)
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
    }

    @Override
    public void showAd(Activity activity, int adIndex) {
        long startTime = System.currentTimeMillis();
        // All show logic lives in the static doShow, which takes any AbstractAdManager. Recursive
        // show calls inside it come back through this method on the same instance.
        doShow(this, activity, adIndex);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684230L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
