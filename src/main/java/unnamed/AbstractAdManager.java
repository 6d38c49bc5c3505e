/*
 * Runs one tier of an ad-loading waterfall: it starts every loader in its chain, collects their
 * results, and decides whether to hand a loader to the caller, cache it, or pass control to the
 * next chain. getAdType starts the loaders and may post a delayed loadNextAd fallback on
 * mainHandler. Each finished loader returns through loadAd or onLoaderAdded into processLoader,
 * which caches successes under cacheKey and either attaches one or keeps the best-priced one in
 * currentLoader. Results go to registered observers as ProgressItem events when any exist,
 * otherwise to the callback on the main thread. The shared flags attached, released and
 * reportEnabled decide which branch each method takes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AbstractAdManager extends AdLoaderChain {
    /**
     * Created lazily by registerObserver. While it holds at least one observer, requestAd,
     * attachLoader, onChainEmpty and release send ProgressItem events to it instead of reporting
     * to the callback or the slot.
     */
    public ObserverRegistry notifier;
    // 已加载成功、等待选用的候选加载器
    public AdLoader currentLoader;
    /**
     * Set by the attach branches of processLoader and handleNewLoader, and by release when there
     * is no next chain. Once true, neither method attaches another loader; later successes only
     * become candidates or cache entries.
     */
    public boolean released;
    /**
     * rebuildChain puts the chosen finished loader in second and the loader to try after it in
     * first. getAdType resets first to head when the chain starts.
     */
    public final LoaderPair loaderChain = new LoaderPair();
    /**
     * Posts only the delayed loadNextAd fallback. handleNewLoader, the success branches of
     * processLoader and finish clear its whole queue, so the fallback runs only if no loader was
     * settled in time.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 链中最后一个加载器的价格，释放时随通知发出
    public double floorPrice = -1.0;
    public volatile boolean timedOut = false;

    public AbstractAdManager(ViewState viewState) {
        super(viewState);
    }

    /**
     * Posted to the main thread by requestAd when no loader is found. It notes the failure in the
     * slot log and the file log, then calls onAdFailed. A null slot or null callback is skipped.
     */
    private void reportLoadFailure() {
        long startTime = System.currentTimeMillis();
        if (slot != null) {
            AdLoadController2 controller = slot;
            controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        if (callback != null) {
            AdListener adListener = callback;
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when the config's selected level is positive and not above this chain's level. For
     * example, selected 2 with level 3 gives true, while selected 0 or 4 gives false. getAdType
     * schedules the loadNextAd fallback only when this is false.
     */
    private boolean hasValidCache() {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        if (config.getSelectedLevel() <= 0 || config.getSelectedLevel() > level) {
            result = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posted by attachLoader after the slot has been filled. It writes the first loader's name,
     * level, eCPM, the slot's enabled state and the source id into the slot log, then calls
     * onAdLoaded. The second findFirstLoader lookup feeds the file log, and an empty source id is
     * used when no loader exists.
     */
    private void reportLoadSuccess() {
        long startTime = System.currentTimeMillis();
        if (slot != null) {
            AdLoader loader = findFirstLoader();
            if (loader != null) {
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderParams().getName());
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + level);
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.isEnabled());
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
            }
        }
        AdLoader loader = findFirstLoader();
        String sourceId = loader != null ? loader.getSourceId() : "";
        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fallback run by scheduleLoad after expireTime. Setting reportEnabled first sends later load
     * results to addLoaderToCache instead of attaching them. It then looks for a loader to attach:
     * first a cached one under cacheKey, otherwise the slot controller's current loader.
     */
    private void loadNextAd() {
        long startTime = System.currentTimeMillis();
        reportEnabled = true;
        attached = false;
        AdLoader foundLoader = findByName(cacheKey, 0);
        // 控制器当前的加载器属于同一广告位时直接复用
        AdLoader retryLoader = slot.getCurrentLoader();
        if (retryLoader != null && retryLoader.getSlotId().equals(slotId)) {
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            foundLoader = retryLoader;
        }
        // A found loader is inserted and attached at once, and onChainEmpty then decides whether
        // to tell the slot that this chain is done.
        if (foundLoader != null) {
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + foundLoader.getSourceId(), ordered);
            insertLoader(foundLoader);
            attached = true;
            attachLoader(foundLoader);
            LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onChainEmpty();
        } else {
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            // Only the last chain searches further. It walks every chain from the slot's first and
            // takes the best pending loader of the first chain that yields one. It attaches that
            // loader and clears this chain's own pending list.
            if (nextChain == null) {
                for (AdLoaderChain chain = getSlot().getFirstChain(); chain != null; chain = chain.getNextChain()) {
                    if (chain.pendingLoaders.size() > 0) {
                        AdLoader nextLoader = pickBestLoader(chain.pendingLoaders);
                        if (nextLoader != null) {
                            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceId(), ordered);
                            insertLoader(nextLoader);
                            attached = true;
                            pendingLoaders.clear();
                            attachLoader(nextLoader);
                            break;
                        }
                    }
                }
                LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onChainEmpty();
            }
        }
        // Releases when nothing was attached, or when fewer successes than retryCount have been
        // counted. For example, retryCount 3 with one success releases even though a loader was
        // just attached.
        if (!attached || config.getSuccessCount() < retryCount) {
            release();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by requestAd when a loader was found: logs its source id and calls onAdLoaded if a
     * callback is set.
     */
    private void notifyLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns nothing unless this chain is attached. With a head, it returns the head's ready
     * loader. Without one and with loadIfMissing, it inserts a loader from findAvailable(false)
     * and calls itself again to read the head. With loadIfMissing false, it returns null instead
     * of searching.
     */
    public AdLoader takeLoader(boolean loadIfMissing) {
        long startTime = System.currentTimeMillis();
        if (attached) {
            AdLoader first = head;
            if (first != null) {
                AdLoader readyLoader = first.getReadyLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684213L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return readyLoader;
            }
            if (!loadIfMissing) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684213L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader availableLoader = findAvailable(false);
            if (availableLoader != null) {
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + availableLoader.getSourceId(), ordered);
                attached = true;
                insertLoader(availableLoader);
                AdLoader takenLoader = takeLoader(loadIfMissing);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684213L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return takenLoader;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Success path used by processLoader once reportEnabled is set. The loader leaves its old
     * place, is stored under cacheKey, is appended to this chain and is added to pendingLoaders,
     * where loadNextAd on the last chain can pick it up. The pool is persisted only when
     * hasCachedAd is true. verifyChain runs even for a null loader.
     */
    public void addLoaderToCache(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId(), ordered);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeAndDestroy(loader);
            storeLoader(cacheKey, loader);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(loader);
            frozen = true;
            pendingLoaders.add(loader);
            if (hasCachedAd()) {
                slot.persistPool(cacheKey);
            }
        } else {
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        }
        verifyChain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live buffer, so text appended later, or cleared by release through setLength(0),
     * shows through this reference.
     */
    public StringBuffer getDebugLog() {
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = log;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuffer;
    }

    /**
     * With observers, it only sends an event and leaves delivery to them. Otherwise fillSlot(null)
     * may mark the chain attached. The result is posted to the main thread as notifyLoaded or
     * reportLoadFailure, depending on whether findFirstLoader finds a loader. The pool is
     * persisted in both cases when a slot exists.
     */
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            ProgressItem progressItem = new ProgressItem(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifier.notifyObservers(progressItem);
        } else {
            if (fillSlot(null)) {
                attached = true;
            }
            AdLoader loader = findFirstLoader();
            if (loader != null) {
                paused = true;
                attached = true;
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                ThreadDispatcher.postToMainThread(() -> {
                    notifyLoaded(loader);
                });
            } else {
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                ThreadDispatcher.postToMainThread(() -> {
                    reportLoadFailure();
                });
            }
            if (slot != null) {
                slot.persistPool(cacheKey);
            }
        }
        logElapsed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call posts one more delayed loadNextAd. Any clearing of mainHandler's queue cancels all
     * of them together.
     */
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        mainHandler.postDelayed(() -> {
            loadNextAd();
        }, expireTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the notifier on first use. From then on, hasObservers is true until finish deletes
     * the observers.
     */
    @Override
    public void registerObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        if (notifier == null) {
            notifier = new ObserverRegistry();
        }
        notifier.addObserver(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when a loader finishes loading. It logs the loader, lets processLoader decide its
     * fate, and then, unless reportEnabled, re-evaluates the chain.
     */
    @Override
    public void loadAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        processLoader(loader);
        // After the fallback has fired, loadNextAd owns reporting, so nothing more happens here.
        // Before that, an empty head only notifies observers, and otherwise onChainEmpty decides
        // whether the chain is done.
        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    ProgressItem progressItem = new ProgressItem(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifier.notifyObservers(progressItem);
                }
            } else {
                onChainEmpty();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Strict eCPM comparison. Equal prices such as 12.0 against 12.0 give false, so processLoader
     * keeps the candidate that arrived first.
     */
    public boolean isHigherPriced(AdLoader loader, AdLoader other) {
        long startTime = System.currentTimeMillis();
        boolean result = loader.getEcpm() > other.getEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Clears every pending handler message, including any scheduled loadNextAd, and drops
     * observers before the base class finishes. This stops a late fallback or event from reaching
     * a finished chain.
     */
    @Override
    public void finish() {
        long startTime = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (notifier != null) {
            notifier.deleteObservers();
        }
        super.finish();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether to call the slot's onChainFinished(slotId). With observers it only emits an
     * event. With all loaders finished, it reports only if this is the last chain. A valid but
     * unattached chain also reports only when it is last.
     */
    @Override
    public void onChainEmpty() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            ProgressItem progressItem = new ProgressItem(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifier.notifyObservers(progressItem);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684213L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (allFinished()) {
            if (nextChain == null) {
                getSlot().onChainFinished(slotId);
            }
        } else {
            if (hasValidChain() && !attached) {
                if (nextChain == null) {
                    getSlot().onChainFinished(slotId);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684213L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // After the fallback (reportEnabled), it reports when any loader is present, or when
            // this is the last chain. In every remaining case it reports only if hasValidChain is
            // true.
            if (reportEnabled) {
                if (findFirstLoader() != null) {
                    getSlot().onChainFinished(slotId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684213L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (nextChain == null) {
                    getSlot().onChainFinished(slotId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684213L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (hasValidChain()) {
                getSlot().onChainFinished(slotId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684213L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scans only the leading run of loaders whose loadFinished is true. The first becomes second,
     * and a later one replaces it only while the kept loader has not succeeded and the new one has
     * not failed. For example, with A finished without success, then B and C both succeeded,
     * second ends as B. first is then currentLoader if one is set, otherwise the loader after
     * second, otherwise the next chain's head.
     */
    public void rebuildChain() {
        long startTime = System.currentTimeMillis();
        // 在已结束加载的前段链表中选出主加载器
        for (AdLoader loader = head; loader != null && loader.loadFinished; loader = loader.getNext()) {
            if (loaderChain.second == null) {
                loaderChain.second = loader;
            } else if (!loaderChain.second.loadSucceeded && !loader.isFailed()) {
                loaderChain.second = loader;
            }
        }
        if (loaderChain.second != null) {
            if (currentLoader != null) {
                loaderChain.first = currentLoader;
            } else {
                AdLoader next = loaderChain.second.getNext();
                if (next != null) {
                    loaderChain.first = next;
                } else if (nextChain != null && nextChain.head != null) {
                    loaderChain.first = nextChain.head;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a loader the same way as loadAd, except that the file log also records the loader's
     * floor price.
     */
    @Override
    public void onLoaderAdded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getFloorPrice(), ordered);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        processLoader(loader);
        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    ProgressItem progressItem = new ProgressItem(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifier.notifyObservers(progressItem);
                }
            } else {
                onChainEmpty();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the next chain first when it is an AbstractAdManager, and returns that pair if its
     * second is set. A loader chosen further down the waterfall therefore wins over this chain's
     * own pair, whose entries may still be null.
     */
    public LoaderPair getPrimaryLoaderHolder() {
        long startTime = System.currentTimeMillis();
        if (nextChain != null && (nextChain instanceof AbstractAdManager)) {
            AbstractAdManager abstractAdManager = (AbstractAdManager) nextChain;
            LoaderPair primaryLoaderHolder = abstractAdManager.getPrimaryLoaderHolder();
            if (primaryLoaderHolder.second != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684213L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return primaryLoaderHolder;
            }
        }
        LoaderPair loaderPair = loaderChain;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderPair;
    }

    @Override
    public AdLoader pollLoader(boolean loadIfMissing) {
        long startTime = System.currentTimeMillis();
        AdLoader takenLoader = takeLoader(loadIfMissing);
        if (takenLoader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684213L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return takenLoader;
        } else if (nextChain != null) {
            AdLoader polledLoader = nextChain.pollLoader(loadIfMissing);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684213L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return polledLoader;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684213L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Acts only when hasValidChain is true. Fewer successes than retryCount triggers release so
     * that more loading happens, for example 1 success with retryCount 3. Reaching retryCount when
     * retryCount is above 1, or any count when retryCount is 1 or less, only writes a log.
     */
    public void throttleReload(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (config.getSuccessCount() < retryCount && hasValidChain()) {
            LogHelper.logInfoBlock(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSuccessCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            release();
        } else if (hasValidChain() && retryCount > 1 && config.getSuccessCount() >= retryCount) {
            LogHelper.logInfoBlock(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSuccessCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (hasValidChain() && retryCount <= 1) {
            LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        if (hasObservers() && floorPrice >= 0.0d) {
            ProgressItem progressItem = new ProgressItem(StringDecoder.decode(new byte[]{}, new byte[]{}));
            progressItem.progress = floorPrice;
            notifier.notifyObservers(progressItem);
        }
        if (nextChain != null) {
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            log.setLength(0);
            nextChain.getAdType();
        } else {
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            requestAd();
            released = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs after a failed load when reportEnabled is false. If an earlier success was kept in
     * currentLoader and can now be accepted, it cancels the fallback, attaches that loader,
     * records this level as selected and checks the retry count.
     */
    public void handleNewLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (currentLoader != null && !released && canAcceptLoader(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            attached = true;
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId(), ordered);
            insertLoader(currentLoader);
            attachLoader(currentLoader);
            released = true;
            config.setSelectedLevel(level);
            throttleReload(loader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684213L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When every loader has finished and no candidate exists, it cancels the fallback, tears
        // the chain down and, unless the fallback already ran, releases to the next chain or to
        // requestAd.
        if (allFinished() && currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            attached = false;
            onPrepare();
            destroyChain(true);
            if (!reportEnabled) {
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                release();
            }
        }
        verifyChain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main dispatch for one finished loader, called by loadAd and onLoaderAdded. For an empty
     * chain, it only caches a loader that succeeded and is unused.
     */
    public void processLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            if (loader.loadSucceeded && !loader.isUsed()) {
                removeAndDestroy(loader);
                storeLoader(cacheKey, loader);
                if (hasCachedAd()) {
                    slot.persistPool(cacheKey);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684213L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // rebuildChain runs before any branch, so getMetrics reflects this result even when the
        // branch then returns early.
        rebuildChain();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getSourceId());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getEcpm());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A success is counted before any branching, so throttleReload and hasDifferentLoader see
        // the updated count.
        if (loader.loadSucceeded) {
            clearCacheEntry(loader);
            config.increaseSuccessCount();
            if (reportEnabled) {
                addLoaderToCache(loader);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684213L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Another chain level is already selected, so this success is cached and kept as
            // currentLoader without being attached or delivered.
            if (hasDifferentLoader()) {
                LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSuccessCount());
                mainHandler.removeCallbacksAndMessages(null);
                attached = true;
                removeAndDestroy(loader);
                storeLoader(cacheKey, loader);
                insertLoader(loader);
                currentLoader = loader;
                if (hasCachedAd()) {
                    slot.persistPool(cacheKey);
                }
            } else if (!released && canAcceptLoader(loader)) {
                mainHandler.removeCallbacksAndMessages(null);
                attached = true;
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeAndDestroy(loader);
                storeLoader(cacheKey, loader);
                insertLoader(loader);
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId(), ordered);
                currentLoader = loader;
                attachLoader(loader);
                released = true;
                config.setSelectedLevel(level);
            } else {
                if (currentLoader == null || isHigherPriced(loader, currentLoader)) {
                    currentLoader = loader;
                }
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId(), ordered);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeAndDestroy(loader);
                storeLoader(cacheKey, loader);
            }
            throttleReload(loader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684213L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId(), ordered);
        LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSuccessCount());
        // A failed load is ignored once the fallback has taken over. Otherwise handleNewLoader
        // checks whether a kept candidate can now be attached or the chain is exhausted.
        if (reportEnabled) {
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684213L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        handleNewLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logElapsed() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers the attached result. With observers, it sends an event that carries this manager as
     * its callback. Otherwise it marks the first loader selected, fills the slot with it, posts
     * reportLoadSuccess to the main thread and persists the pool.
     */
    public void attachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            if (retryCount > 1) {
                LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSuccessCount());
            }
            ProgressItem progressItem = new ProgressItem(StringDecoder.decode(new byte[]{}, new byte[]{}));
            progressItem.callback = this;
            notifier.notifyObservers(progressItem);
        } else {
            AdLoader firstLoader = findFirstLoader();
            if (firstLoader != null) {
                firstLoader.markSelected();
            }
            fillSlot(firstLoader);
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            ThreadDispatcher.postToMainThread(() -> {
                reportLoadSuccess();
            });
            if (slot != null) {
                slot.persistPool(cacheKey);
            }
        }
        logElapsed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getAdType() {
        long startTime = System.currentTimeMillis();
        pendingLoaders.clear();
        if (isEmpty()) {
            release();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684213L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader next;
        for (AdLoader loader = head; loader != null; loader = next) {
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderParams().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLevel()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader.startLoad();
            getSlot().onLoaderStarted(slotId);
            next = loader.getNext();
            if (next == null) {
                floorPrice = loader.getFloorPrice();
            }
        }
        // The delayed fallback is scheduled only when hasValidCache is false.
        if (!hasValidCache()) {
            scheduleLoad();
        } else {
            LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        loaderChain.first = head;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onPrepare() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public LoaderPair getMetrics() {
        long startTime = System.currentTimeMillis();
        LoaderPair primaryLoaderHolder = getPrimaryLoaderHolder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return primaryLoaderHolder;
    }

    /**
     * True when a positive selected level exists and differs from this chain's level. For example,
     * selected 2 in a level 3 chain gives true, while 0 or 3 gives false.
     */
    public boolean hasDifferentLoader() {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        if (config.getSelectedLevel() <= 0 || config.getSelectedLevel() == level) {
            result = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only when the notifier exists and holds at least one observer. After finish has deleted
     * the observers, this returns false again.
     */
    public boolean hasObservers() {
        boolean result;
        long startTime = System.currentTimeMillis();
        if (notifier == null || notifier.countObservers() <= 0) {
            result = false;
        } else {
            result = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
