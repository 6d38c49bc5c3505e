/*
 * Wraps an AdLoader in an AdLoaderChain so that one ViewState can load, check and show an ad
 * through it. create builds the handler and calls attachLoader, which sets primaryLoader and
 * initialLoader and may take ownership of the loader. loadAd, onLoaderAdded and getAdType (through
 * reloadPrimary) all lead to handleLoadResult, which sets the shared loaded flag and posts
 * notifyLoaded or notifyFailed to the main thread. isReady and showAd read currentLoader(), drop
 * it if it is unusable, insert a replacement and check again. showAd goes on only once loaded is
 * true and otherwise dispatches a -500 error.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * State such as tag, trace, callback, loaded, primaryLoader, pool and loadController lives in
 * AdLoaderChain and is shared by every method here, so a change to loaded or primaryLoader in one
 * path changes what isReady, pollLoader and showAd do next.
 */
public class AdRequestHandler extends AdLoaderChain {

    /** Whether this handler's logs go to the log file too (its own flag; the chain's log text is trace). */
    private final boolean log = ordered;

    /**
     * Builds the tag that starts every log line of this handler. It joins adPosition, the
     * ViewState label, level and an appendix. adPosition and level are read after
     * super(viewState), so they hold whatever the superclass constructor left in them.
     */
    public AdRequestHandler(ViewState viewState) {
        super(viewState);
        String appendix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // In debug builds the appendix text is replaced before the tag is assembled, so debug and
        // release logs carry different tag endings.
        if (DebugFlags.isDebug()) {
            appendix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewState.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + appendix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Turns a finished load into the loaded flag and a listener callback. An empty chain returns
     * at once, with loaded unchanged and no notification. On success loaded becomes true before
     * notifyLoaded is posted, so by the time the callback runs on the main thread showAd and
     * pollLoader already see the handler as loaded. On failure loaded becomes false and
     * notifyFailed is posted.
     */
    private void handleLoadResult(AdLoader adLoader) {
        String currentInfo;
        long currentTimeMillis = System.currentTimeMillis();
        if (isEmpty()) {
            // Elapsed-time guard: it prints the elapsed milliseconds only when they exceed the
            // constant, and it changes no state or result. The same pattern ends every method
            // below.
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684227L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (adLoader.loadSucceeded) {
            this.loaded = true;
            // currentLoader() may be null here even though the chain is not empty. In that case
            // currentInfo is an empty string, so the second log line is still written.
            AdLoader current = currentLoader();
            if (current != null) {
                currentInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                currentInfo = "";
            }
            LogHelper.logInfoWithFile(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId(), this.log);
            LogHelper.logInfoWithFile(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentInfo, this.log);
            // Posting keeps the listener call on the main thread whatever thread handleLoadResult
            // ran on, while loaded is set synchronously first.
            ThreadDispatcher.postToMainThread(() -> notifyLoaded());
        } else {
            this.loaded = false;
            ThreadDispatcher.postToMainThread(() -> notifyFailed());
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713753684227L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Construction must come before attachLoader, because attachLoader may set the loader's owner
     * to the new handler, and that handler has to exist first.
     */
    public static AdRequestHandler create(ViewState viewState, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequestHandler adRequestHandler = new AdRequestHandler(viewState);
        adRequestHandler.attachLoader(adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684227L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRequestHandler;
    }

    /**
     * Feeds primaryLoader back through onLoaderAdded. A null primaryLoader is ignored there;
     * otherwise handleLoadResult runs again and can send a second loaded or failed notification.
     */
    private void reloadPrimary() {
        long currentTimeMillis = System.currentTimeMillis();
        onLoaderAdded(this.primaryLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684227L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads callback into a local once, so the null check and the call use the same listener. With
     * no listener the failure is dropped without any other trace.
     */
    private void notifyFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.callback;
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684227L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * primaryLoader and initialLoader are set before the ownership test, so they refer to adLoader
     * on both branches. If the owner is null or not an AdRequestHandler, the loader goes to
     * removeAndDestroy and the fields are then set again, so they still point at adLoader whatever
     * that call did to them. If another AdRequestHandler already owns the loader, ownership is
     * left unchanged.
     */
    public void attachLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.primaryLoader = adLoader;
        this.initialLoader = adLoader;
        // Take the loader over unless it already belongs to a handler of this kind.
        if (adLoader.getOwner() == null || !(adLoader.getOwner() instanceof AdRequestHandler)) {
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeAndDestroy(adLoader);
            this.primaryLoader = adLoader;
            this.initialLoader = adLoader;
            adLoader.setOwner(this);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684227L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs, then tells the listener the ad is loaded. When it is reached through handleLoadResult
     * it runs on the main thread. With a null callback only the log line is written.
     */
    private void notifyLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logInfoWithFile(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.log);
        AdListener adListener = this.callback;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684227L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the loader's source and position, then hands it to handleLoadResult. Unlike
     * onLoaderAdded there is no null check, so a null adLoader throws a NullPointerException at
     * getSourceName.
     */
    @Override
    public void loadAd(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logInfoWithFile(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.log);
        handleLoadResult(adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684227L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing apart from the timing guard, so an empty chain sends no callback from here.
     */
    @Override
    public void onChainEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684227L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null loader is ignored, with no log line and no callback. Any other loader is logged and
     * goes through handleLoadResult like loadAd.
     */
    @Override
    public void onLoaderAdded(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684227L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        LogHelper.logInfoWithFile(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.log);
        handleLoadResult(adLoader);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713753684227L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a null current loader the result is false. A loader counts as ready if it is neither
     * cached, consumed nor preloaded, or if it is neither invalid nor expired. Example: a cached
     * loader that is not invalid and not expired passes the second test; a cached loader that has
     * expired fails both tests and leads to a swap.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader current = currentLoader();
        if (current != null) {
            if ((!current.isCached() && !current.isConsumed() && !current.isPreloaded()) || (!current.isInvalid() && !CachedAdItem.isExpired(current))) {
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1713753684227L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The current loader cannot be used; swap in another one and check again.
            AdLoader available = findAvailable(current.isPreloaded());
            if (available != null) {
                LogHelper.logInfoWithFile(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + available.getPositionId(), this.log);
                this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failing loader is removed before the replacement is inserted. The recursive
                // isReady then checks the new current loader, and this repeats until one passes or
                // findAvailable returns null.
                removeAndDestroy(current);
                insertLoader(available);
                boolean isReady = isReady();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713753684227L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return isReady;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1713753684227L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1713753684227L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns null whenever loaded is false. When loaded is true and primaryLoader is set, it
     * returns the primary's next loader, which may itself be null, and not the primary loader.
     */
    @Override
    public AdLoader pollLoader(boolean loadIfMissing) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.loaded) {
            AdLoader adLoader = this.primaryLoader;
            if (adLoader != null) {
                AdLoader nextLoader = adLoader.getNextLoader();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713753684227L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nextLoader;
            } else if (!loadIfMissing) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1713753684227L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                AdLoader available = findAvailable(false);
                if (available != null) {
                    LogHelper.logInfoWithFile(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + available.getPositionId(), this.log);
                    // The found loader is inserted and then read back through currentLoader(), so
                    // the caller gets whatever the chain now treats as current. If nothing is
                    // available, control falls through to the final null.
                    insertLoader(available);
                    AdLoader current = currentLoader();
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis4 > 1713753684227L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return current;
                }
            }
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1713753684227L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void showAd(Activity activity, int adIndex) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logInfoWithFile(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.log);
        // Everything below needs a successful load; if loaded is false, the else branch dispatches
        // a -500 error.
        if (this.loaded) {
            AdLoader current = currentLoader();
            // With no current loader, a strict-mode slot that has a callback gets a 506 record
            // through addHandler and stops. In every other case, including strict mode with a null
            // callback, a 509 error is dispatched.
            if (current == null) {
                if (getSlot() != null && getSlot().isStrictMode()) {
                    AdEventSource eventListener = this.callback;
                    if (eventListener != null) {
                        eventListener.addHandler(new RecordEntry(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1713753684227L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                LogHelper.logInfoWithFile(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.log);
                dispatchError(new RecordEntry(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713753684227L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Ownership is claimed before the validity checks, so even a loader that is then
            // rejected ends up owned by this handler.
            current.setOwner(this);
            LogHelper.logInfoWithFile(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.log);
            boolean isInvalid = current.isInvalid();
            boolean isExpired = CachedAdItem.isExpired(current);
            if (isInvalid || isExpired) {
                // The current loader cannot be shown; retry with a replacement or report the failure.
                String reason = isInvalid ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.logInfoWithFile(TAG, this.tag + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPositionId(), this.log);
                removeAndDestroy(current);
                // current has already been removed, so a replacement equal to current is treated
                // as none. Otherwise the recursive showAd would get the same rejected loader
                // again.
                AdLoader replacement = findNextAvailable(current.isPreloaded(), true);
                if (replacement == current) {
                    replacement = null;
                }
                if (replacement != null) {
                    LogHelper.logInfoWithFile(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getPositionId(), this.log);
                    this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(current, false);
                    insertLoader(replacement);
                    // Retries with the replacement now current. loaded is still true, so the retry
                    // goes through the same checks.
                    showAd(activity, adIndex);
                } else {
                    LogHelper.logInfoWithFile(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.log);
                    // With no replacement, a strict-mode slot with a listener gets a 506 record
                    // and the fail reason is set. Otherwise the fail reason includes the invalid
                    // or expired reason and a 503 error is dispatched with that reason.
                    if (getSlot() != null && getSlot().isStrictMode() && this.callback != null) {
                        current.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.callback.addHandler(new RecordEntry(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1713753684227L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    current.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    dispatchError(new RecordEntry(503, reason));
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1713753684227L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            LogHelper.logDebug(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPositionId());
            // The cache flag is passed to both selection paths below, and they may pick a
            // different loader to show in place of current.
            boolean hasCachedValue = AdLoaderCache2.hasCachedValue(current);
            AdLoader selected;
            if (!this.debugEnabled) {
                // A non-null selection replaces current in the chain. If current was not cached,
                // it is also stored in pool and the pool is persisted through the slot, so it can
                // be used again later.
                selected = selectLoader(current, hasCachedValue);
                if (selected != null) {
                    this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeAndDestroy(current);
                    insertLoader(selected);
                    if (!current.isCached()) {
                        storeLoader(this.pool, current);
                        getSlot().persistPool(this.pool);
                    }
                    LogHelper.logDebug(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no selection, a current loader whose cache is valid is not shown. Its
                    // cache is cleared if it is cached, an indexed event is reported, loaded
                    // becomes false and a -500 record goes to the listener. A later showAd then
                    // stops at the not-loaded branch until a new load succeeds. Otherwise current
                    // itself is shown.
                    if (AdLoaderCache2.isCacheValid(current)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogHelper.logWarn(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (current.isCached()) {
                            LogHelper.logDebug(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            current.clearCache();
                        }
                        EventReporter2.reportIndexedEvent(current.getPositionIndex(), 1);
                        this.loaded = false;
                        AdEventSource eventListener = this.callback;
                        if (eventListener != null) {
                            eventListener.addHandler(new RecordEntry(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis4 > 1713753684227L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    LogHelper.logDebug(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    selected = current;
                }
            } else {
                // In the debug path selectLoaders returns a pair: index 0 is the loader to show
                // and index 1 an alternative passed to AdLoadHelper.loadAd below.
                AdLoader[] candidates = selectLoaders(current, hasCachedValue);
                selected = candidates[0];
                AdLoader alternative = candidates[1];
                if (selected != null) {
                    // Here the cache is cleared before the replacement, and the isCached test that
                    // decides pooling is made after the clear.
                    if (current.isCached()) {
                        current.clearCache();
                    }
                    this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeAndDestroy(current);
                    insertLoader(selected);
                    if (!current.isCached()) {
                        storeLoader(this.pool, current);
                        getSlot().persistPool(this.pool);
                    }
                    // Unlike the non-debug path, the indexed event is also reported when a
                    // replacement was chosen, if current's cache is valid.
                    if (AdLoaderCache2.isCacheValid(current)) {
                        EventReporter2.reportIndexedEvent(current.getPositionIndex(), 1);
                    }
                    LogHelper.logDebug(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdLoaderCache2.isCacheValid(current)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogHelper.logWarn(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (current.isCached()) {
                            LogHelper.logDebug(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            current.clearCache();
                        }
                        EventReporter2.reportIndexedEvent(current.getPositionIndex(), 1);
                        this.loaded = false;
                        AdEventSource eventListener = this.callback;
                        if (eventListener != null) {
                            eventListener.addHandler(new RecordEntry(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis5 > 1713753684227L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    LogHelper.logDebug(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    selected = current;
                }
                AdLoadController2 controller = this.loadController;
                // Only in debug mode, and only when the price is not below the controller's limit,
                // AdLoadHelper.loadAd gets the chosen, previous and alternative loaders. The show
                // check after this block then runs again.
                if (controller != null && !controller.isPriceBelowLimit(null, selected)) {
                    AdLoadHelper.loadAd(selected, current, alternative);
                }
            }
            // A null controller or a price below the limit sends the loader to
            // handleRejectedLoader instead of showing it. Example: with loadController null, even
            // a fresh selected loader is rejected.
            AdLoadController2 controller = this.loadController;
            if (controller != null && !controller.isPriceBelowLimit(null, selected)) {
                // The loader shown is a copy built for this context, slot, reporter, slotId and
                // callback. The copy, not selected, is given this handler as owner.
                AdLoader copy = selected.copyFor(this.context, getSlot(), this.reporter, this.slotId, this.callback);
                copy.setOwner(this);
                copy.show(activity, adIndex);
            } else {
                handleRejectedLoader(selected);
            }
        } else {
            LogHelper.logInfoWithFile(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.log);
            dispatchError(new RecordEntry(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1713753684227L) {
            System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases nothing beyond the timing guard; the loaders in the chain are left as they are.
     */
    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684227L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty chain does nothing. Otherwise it logs the primary loader's position and schedules
     * reloadPrimary on the main thread, so the primary's load result is processed and the listener
     * notified again. A null primaryLoader in a non-empty chain would throw at the log line.
     */
    @Override
    public void getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isEmpty()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684227L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        LogHelper.logInfo(TAG, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primaryLoader.getPositionId());
        ThreadDispatcher.runOnMainThread(() -> reloadPrimary(), false);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713753684227L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
