/*
 * Coordinates a chain of ad loaders linked from head, picks the loader to deliver and reports the
 * outcome to callback. Loader results arrive through loadAd, onLoaderAdded and startLoading3. They
 * go to processLoader when debugEnabled is set, and to onLoaderReady otherwise. Both of those
 * schedule a decision pass, handleAdRequest or selectAndShowAd. A pass weighs this chain's pick
 * against a price event, the delegate chain or currentLoader2 from setSource, then inserts the
 * winner, fills the slot and posts the notice. Shared flags order the calls: disabled is set once
 * a result is delivered or a bid is awaited, and finishLoading clears it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Subclasses provide switchLoader, which the delivery paths call to swap a chosen loader with
 * currentLoader2 or controller2. update takes ProgressItem events from any Observable this
 * controller is added to. Timers live on two main-looper Handlers: mainHandler holds the bid and
 * refresh timeouts, and loadHandler holds the delayed marks kept in loadedLoaders.
 */
public abstract class AdLoadController extends AdLoaderChain implements Observer {


    public static final int NO_RESULT = -1;


    /** 加载广告成功消息 */
    public static final int MSG_AD_LOADED = 1;


    /**
     * Upper bound for retryTimes in needsRetry: with 25, retryLoad keeps being allowed while
     * retryTimes is 0 to 24.
     */
    private static final int MAX_RETRY_COUNT = 25;


    /**
     * Set by finishLoading. While it is true, selectAndShowAd skips its own ecpm pick and falls to
     * the second-source or startLoad branch. onChainEmpty also stops returning early on its
     * cacheEnabled2 check.
     */
    private boolean adsDisabled;


    /**
     * Guard for chooseBestLoader: set once a winner has been told of its win and kept, after which
     * that method returns at once.
     */
    private boolean finished3 = false;


    /**
     * True once this controller has delivered a result or is waiting on a bid. While it is set,
     * the decision passes only release or hand back loaders, setFloorPrice stops after storing the
     * price, and processLoader persists the pool after caching. finishLoading sets it false again.
     */
    public boolean disabled;


    /**
     * Set when handleAdRequest inserts a bidding loader that has a floor price. In onChainEmpty it
     * makes the slot enqueue at once when disabled is set and a cached loader exists; otherwise it
     * holds the slot back until adsDisabled is set.
     */
    public boolean cacheEnabled2;


    /**
     * Set true by setSource once the second source has answered, even with a null manager. The
     * passes compare against currentLoader2 only while it is true, and use the price event or the
     * delegate chain while it is false.
     */
    public boolean enabled;


    /**
     * True when the second source has no loader to offer: setSource got a null manager, or one
     * whose findFirstLoader returned null. While it is false after setSource, currentLoader2 holds
     * that manager's first loader.
     */
    public boolean finished2;


    /**
     * Set by startLoading2. isFinished returns it, and onLoaderReady ignores every call once it is
     * true.
     */
    public boolean isFinished;


    /**
     * Strategy given by setStrategy, which is told of success, failure and stop. processLoader,
     * release and getAdType use it without a null check, so setStrategy has to run before them.
     */
    private AdRequestConfig requestConfig;


    // ========== 加载状态控制 ==========
    public boolean stopped;


    /**
     * Another chain whose getMetrics pair selectAndShowAd compares prices against while the second
     * source is not set; finish also finishes it.
     */
    public AdLoaderChain delegate;


    /**
     * Manager of the second source, set by setSource. onChainEmpty and updateReadyState read its
     * hasValidChain and reportEnabled to decide whether this slot may be queued.
     */
    public AbstractAdManager adConfig;


    /**
     * Main-looper handler for timeouts posted with expireTime: the bid timers to startLoading and
     * startPendingLoading, and the refresh task from getAdType. Result paths empty it with
     * removeCallbacksAndMessages(null), which cancels every pending timer at once, not just one.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * 主线程循环消息
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            final long startTime = System.currentTimeMillis();
            // Fires expireTime after scheduleLoadMessage and turns the loader's entry in
            // loadedLoaders from FALSE to TRUE. That lets isChainReady count the cached loader as
            // settled, and lets processLoader move it into the cache when it later succeeds.
            // Messages with other codes are ignored.
            if (msg.what == MSG_AD_LOADED) {
                AdLoader loader = (AdLoader) msg.obj;
                AdLoadController.getLoaderFlags(AdLoadController.this).put(loader, Boolean.TRUE);
                LogHelper.logInfoWithFile(AdLoadController.this.logTag, AdLoadController.this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoadController.this.logExtra);
            }
            long endTime = System.currentTimeMillis();
            long useTime = endTime - startTime;
            if (useTime > 1713753684210L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };


    /**
     * Last price from a price event; -1 means none has arrived yet. setFloorPrice stores every
     * price here before its early returns. handleAdRequest tests a candidate against it only when
     * it is 0 or more.
     */
    private double bestPrice = -1;


    public boolean isFlagEnabled = false;


    /**
     * Wait state of cached bidding loaders: no entry means no wait, FALSE means a delayed
     * MSG_AD_LOADED is pending, and TRUE means that delay ran out. processLoader adds FALSE and
     * removes entries; loadHandler writes TRUE through getLoaderFlags.
     */
    private final Map<AdLoader, Boolean> loadedLoaders = new HashMap<>();


    /**
     * Bidding loader that selectAndShowAd started after currentLoader2 won. onLoaderReady stores
     * its usable result in the cache and clears this field; startPendingLoading drops the loader
     * if its timer fires first.
     */
    private AdLoader pendingLoader;


    // ========== 加载器状态 ==========
    private AdLoader currentLoader;


    /**
     * First loader of the second source's manager, set by setSource. The passes compare this
     * chain's pick against it and, when it wins, detach it from its owner chain and insert it
     * here.
     */
    public AdLoader currentLoader2;

    /**
     * Cap on the chain walks in isChainValid, selectBestLoader2 and isChainReady: each walk stops
     * after 25 nodes. When logging is on, reaching the cap logs a debug line with a new Throwable.
     */
    private static final int RETRY_LIMIT = 25;

    /**
     * Set by startLoading when the bid timer for currentLoader runs out. A late result for that
     * loader is then only parked in pendingLoaders, and selectAndShowAd runs its pass even without
     * a valid chain.
     */
    public boolean expired;


    /**
     * Second argument to switchLoader when onLoaderReady delivers currentLoader.
     */
    public AdLoader controller2;


    public AdLoadController(ViewState model) {
        super(model);
    }


    // 在可用的加载器中选出 ecpm 最高的一个
    private AdLoader selectBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader targetLoader = null;

        // An empty chain gives null; otherwise every node is visited, and nodes that fail
        // isLoaderUsable are skipped.
        AdLoader currentLoader = this.head;
        if (currentLoader == null) {
            long endTime = System.currentTimeMillis();
            long useTime = endTime - startTime;
            if (useTime > 1713753684211L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        while (currentLoader != null) {

            if (!isLoaderUsable(currentLoader)) {
                currentLoader = currentLoader.getNext();
                continue;
            }
            Double currentEcpm;

            // A loader becomes the target only when its ecpm is non-null and either no target
            // exists yet or its ecpm is strictly greater. So target.ecpm is never null in the
            // comparison, and ties keep the earlier loader. Example: usable loaders with ecpm 3.0,
            // null, 5.0, 5.0 in that order return the third.
            if (targetLoader != null || currentLoader.ecpm == null) {
                currentEcpm = currentLoader.ecpm;
                if (currentEcpm == null || !(currentEcpm > targetLoader.ecpm)) {
                    currentLoader = currentLoader.getNext();
                    continue;
                }
            }
            targetLoader = currentLoader;
            currentLoader = currentLoader.getNext();
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1713753684211L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetLoader;
    }


    // 仅当所有加载器都已结束且均未成功时返回 true
    private boolean isAllLoadersExhausted() {
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = this.head;

        while (currentLoader != null) {
            // A loader that is loaded, ready and valid ends the walk with false at once. So does a
            // loader that has not finished, or one that finished with success. Only loaders that
            // finished and failed let the walk go on.
            if (!currentLoader.isLoaded() || !currentLoader.isReady() || !currentLoader.isValid()) {
                if (!currentLoader.finished) {
                    long endTime = System.currentTimeMillis();
                    long useTime = endTime - startTime;
                    if (useTime > 1713753684211L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                if (!currentLoader.succeeded) {
                    currentLoader = currentLoader.getNext();
                    continue;
                }
                long endTime = System.currentTimeMillis();
                long useTime = endTime - startTime;
                if (useTime > 1713753684211L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            else {
                long endTime = System.currentTimeMillis();
                long useTime = endTime - startTime;
                if (useTime > 1713753684211L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1713753684211L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when the chain is empty or every loader finished and failed; onLoaderReady then
        // destroys the chain and stops requestConfig.
        return true;
    }


    /**
     * Runs after selectAndShowAd filled the slot. It writes the first loader's source,
     * description, status and label, and the slot's enabled state, to the slot log, then tells
     * callback the ad loaded. With no first loader the label stays empty, and callback is still
     * told.
     */
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = findFirstLoader();
        String label = "";
        if (AdLoadController.this.slot != null && loader != null) {
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName());
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription());
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus());
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.this.slot.isEnabled());
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel());
        }
        if (loader != null) {
            label = loader.getLabel();
        }
        LogHelper.logInfoWithFile(this.logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}), logExtra);
        if (this.callback != null) {
            this.callback.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1713753684211L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Starts the wait for a cached bidding loader; processLoader calls this right after putting
     * FALSE into loadedLoaders.
     */
    private void scheduleLoadMessage(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is the message obj, so processLoader's removeMessages(MSG_AD_LOADED, loader)
        // cancels only this loader's message when its result comes first. Otherwise loadHandler
        // marks it TRUE after expireTime.
        Message message = Message.obtain(this.loadHandler, MSG_AD_LOADED, loader);
        this.loadHandler.sendMessageDelayed(message, expireTime);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1713753684211L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same steps as notifyAdLoaded, posted by showAd after a handleAdRequest or setFloorPrice
     * pass. It also ends in callback.onAdLoaded, so both decision paths give the listener the same
     * call.
     */
    private void notifyAdReady() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = findFirstLoader();
        String label = "";
        if (AdLoadController.this.slot != null && loader != null) {
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName());
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription());
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus());
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.this.slot.isEnabled());
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel());
        }
        if (loader != null) {
            label = loader.getLabel();
        }
        LogHelper.logInfoWithFile(this.logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}), logExtra);
        if (this.callback != null) {
            this.callback.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1713753684211L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Ends this controller for onLoaderReady: with isFinished set, that method ignores later
     * results. finishLoading then removes the given loader and schedules a new pass.
     */
    private void startLoading2(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.isFinished = true;
        LogHelper.logInfoWithFile(this.logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logExtra);
        finishLoading(loader);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1713753684211L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Decision pass of the debugEnabled path, run by scheduleRefresh. It pits this chain's
     * highest-sortPriority loader against the price event or against currentLoader2, inserts the
     * winner and calls showAd. Each early return leaves the chain untouched for a later pass.
     */
    private void handleAdRequest() {
        long startTime = System.currentTimeMillis();
        // After a result was delivered, the pass only releases this cacheKey from the slot.
        if (this.disabled) {
            LogUtils.logDebug(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.getSlot() != null) {
                this.getSlot().release(this.cacheKey);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684211L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The pass runs only when stopped or the chain is valid; otherwise the outer else logs and
        // returns.
        if (this.stopped || this.hasValidChain()) {
            LogUtils.logDebug(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // selectedLoader is the usable loader with the highest ecpm and serves only the outbid
            // test. candidateLoader, the highest sortPriority among usable finished successes, is
            // the loader this chain would insert.
            AdLoader selectedLoader = this.selectBestLoader();
            AdLoader candidateLoader = this.selectBestLoader2();
            if (candidateLoader == null) {
                LogUtils.logDebug(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.logDebug(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidateLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidateLoader.getPrice());
            }
            boolean outbid = false;
            boolean priceMatched = false;
            // Without the second source, the price event decides: bestPrice must be 0 or more and
            // the candidate's price at least that much, else the pass returns. Example: bestPrice
            // 2.0 and a candidate price of 2.5 set priceMatched, while a bestPrice still at -1
            // always returns.
            if (!this.enabled) {
                LogUtils.logWarn(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (this.bestPrice >= 0 && candidateLoader != null) {
                    double candidatePrice = candidateLoader.getPrice();
                    if (candidatePrice >= this.bestPrice) {
                        LogUtils.logDebug(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        priceMatched = true;
                    }
                }
                if (!priceMatched) {
                    LogUtils.logWarn(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684211L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                // With the second source, outbid means it still has a loader (finished2 false)
                // whose level beats the price of the ecpm pick. Example: a currentLoader2 level of
                // 8 against a selectedLoader price of 6 counts as outbid.
                boolean hasSelected = selectedLoader != null;
                if (hasSelected && !this.finished2 && this.currentLoader2.getLevel() > selectedLoader.getPrice()) {
                    outbid = true;
                }
                if (outbid) {
                    LogUtils.logInfoWithFile(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
                } else if (!hasSelected) {
                    LogUtils.logWarn(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // currentLoader2 wins: attached is set, and the loader is detached from the chain
            // holding it and inserted into this one.
            if (outbid) {
                LogUtils.logInfoWithFile(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
                this.attached = true;
                AdLoaderChain chain = this.currentLoader2.getChain();
                if (chain != null) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.detachLoader(this.currentLoader2, false);
                }
                this.insertLoader(this.currentLoader2);
            } else if (priceMatched) {
                if (candidateLoader.isBidding() && candidateLoader.hasFloorPrice()) {
                    this.cacheEnabled2 = true;
                }
                this.insertLoader(candidateLoader);
            } else if (this.isChainReady() || this.stopped) {
                if (candidateLoader != null) {
                    LogUtils.logInfoWithFile(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
                    // The second source is empty, so the candidate goes in without a comparison.
                    if (this.enabled && this.finished2) {
                        LogUtils.logInfoWithFile(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
                        if (candidateLoader.isBidding() && candidateLoader.hasFloorPrice()) {
                            this.cacheEnabled2 = true;
                        }
                        this.insertLoader(candidateLoader);
                    } else {
                        LogUtils.logInfoWithFile(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidateLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getPrice(), this.logConfig);
                        // Equal prices favour this chain's candidate. Example: a candidate at 3.0
                        // against currentLoader2 at 3.0 inserts the candidate, while a candidate
                        // at 2.9 hands the slot to currentLoader2.
                        if (candidateLoader.getPrice() >= this.currentLoader2.getPrice()) {
                            LogUtils.logInfoWithFile(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
                            if (candidateLoader.isBidding() && candidateLoader.hasFloorPrice()) {
                                this.cacheEnabled2 = true;
                            }
                            this.insertLoader(candidateLoader);
                        } else {
                            LogUtils.logInfoWithFile(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
                            this.attached = true;
                            AdLoaderChain chain = null;
                            if (this.currentLoader2 != null) {
                                chain = this.currentLoader2.getChain();
                            }
                            if (chain != null) {
                                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.detachLoader(this.currentLoader2, false);
                            }
                            this.insertLoader(this.currentLoader2);
                        }
                    }
                } else {
                    LogUtils.logInfoWithFile(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
                    // Neither side has a candidate and the second source is empty, so startLoad
                    // reports from whatever is first in the chain, possibly as a failure.
                    boolean roundFinished = this.finished2;
                    if (roundFinished) {
                        this.startLoad();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713753684211L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // There is no candidate here, but the second source has a loader, so
                    // currentLoader2 is taken.
                    LogUtils.logInfoWithFile(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sceneId, this.logConfig);
                    this.attached = true;
                    AdLoaderChain chain = null;
                    if (this.currentLoader2 != null) {
                        chain = this.currentLoader2.getChain();
                    }
                    if (chain != null) {
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        chain.detachLoader(this.currentLoader2, false);
                    }
                    this.insertLoader(this.currentLoader2);
                }
            } else {
                // Not ready and not stopped: loaders are still out, so a later refresh decides.
                LogUtils.logInfoWithFile(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684211L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            LogUtils.logInfoWithFile(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.logConfig);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684211L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // keep the next bidding loader that has a floor price
        if (this.cacheEnabled2) {
            // attached follows whether a candidate exists, and peekNextLoader needs attached. A
            // bidding BaseBiddingLoader with a floor price that it returns becomes currentLoader,
            // and onLoaderReady handles that loader's later result. showAd then delivers whatever
            // is first.
            this.attached = this.selectBestLoader2() != null;
            AdLoader nextLoader = this.peekNextLoader();
            if (nextLoader instanceof BaseBiddingLoader && nextLoader.isBidding() && nextLoader.hasFloorPrice()) {
                this.currentLoader = nextLoader;
            }
        }
        this.showAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 选择最优Loader并展示广告
     */
    private void selectAndShowAd() {
        // Decision pass of the non-debug path, run by scheduleDeferredCheck. The ecpm pick is
        // checked against the delegate's loaders or the second source, and against the floor
        // price. It is then linked to a fallback through setNext, inserted, and the slot is
        // filled. Alternatively, a bidding loader may be started with a timer, which defers
        // delivery.
        boolean selected = false;
        long start = System.currentTimeMillis();
        // 已处理过：把当前loader交还给所属链
        if (disabled) {
            // currentLoader2 is stored back under cacheKey in its owner chain only when it is not
            // already first here. That loader's controller also releases the key when the loader
            // has a config.
            if (currentLoader2 != null) {
                AdLoader first = findFirstLoader();
                if (first == null || first != currentLoader2) {
                    if (currentLoader2.getOwnerChain() != null) {
                        currentLoader2.getOwnerChain().storeLoader(cacheKey, currentLoader2);
                        if (currentLoader2.getConfig() != null) {
                            currentLoader2.getLoadController().release(cacheKey);
                        }
                    }
                }
            }
            long end = System.currentTimeMillis() -  start;
            if (end > 1713753684211L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Runs when stopped, after the bid timer expired, or with a valid chain; otherwise it only
        // logs.
        if (stopped || expired || hasValidChain()) {
            LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 选择最优loader
            AdLoader best = adsDisabled ? null : selectBestLoader();
            // adsDisabled, set by finishLoading, skips the ecpm pick, so the pass falls to the
            // second source or to startLoad.
            if (best == null) {
                LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + best.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm());
            }
            AdLoader current = null;
            // Without the second source, the pick must beat the delegate. selected turns true only
            // through a price comparison, and every other outcome returns at the unselected check
            // below. current ends up as the delegate loader to fall back to, or null.
            if (!enabled) {
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                if (best != null) {
                    // 与委托链中的loader比价
                    if (delegate != null) {
                        LoaderPair pair = delegate.getMetrics();
                        current = pair.second;
                        AdLoader cached = pair.first;
                        double bestPrice = best.getPrice();
                        // Example: best at 4.0 against a current of 5.0 that is not loaded, with
                        // cached at 3.0, gives current = cached and selected. Against a current of
                        // 5.0 that is loaded, current becomes null and the pass returns.
                        if (current != null) {
                            double currentPrice = current.getPrice();
                            LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPrice);
                            if (bestPrice >= currentPrice) {
                                LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                selected = true;
                            } else if (!current.loaded) {
                                // With no cached loader, the unloaded delegate loader is dropped
                                // and best wins outright.
                                if (cached == null) {
                                    LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    current = null;
                                    selected = true;
                                } else {
                                    double cachedPrice = cached.getPrice();
                                    LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedPrice);
                                    if (bestPrice >= cachedPrice) {
                                        LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        current = cached;
                                        selected = true;
                                    } else {
                                        current = null;
                                    }
                                }
                            } else {
                                current = null;
                            }
                        } else if (cached != null) {
                            double cachedPrice = cached.getPrice();
                            LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedPrice);
                            if (bestPrice >= cachedPrice) {
                                LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                current = cached;
                                selected = true;
                            }
                        }
                    }
                }
                // 没有选择loader
                if (!selected) {
                    long end = System.currentTimeMillis() -  start;
                    if (end > 1713753684211L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (best != null) {
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                // 未启用底价时直接通过
                boolean floorPassed = !runtimeConfig.isFloorPriceEnabled();
                // With the floor on, a null floor price passes, and so does an ecpm equal to the
                // floor. Example: a floor of 2.0 sends an ecpm of 1.5 to the failing branch, while
                // an ecpm of 2.0 sets floorPassed.
                boolean floorEnabled = runtimeConfig.isFloorPriceEnabled();
                Double floorPrice = runtimeConfig.getFloorPrice();
                if (floorEnabled) {
                    if (floorPrice != null && best.getEcpm() < floorPrice) {
                        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + runtimeConfig.getFloorPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                        // 底价未通过，释放链上的loader
                        AdLoader temp = best;
                        // From best onward, preload-enabled loaders that bid, or that are cached
                        // and loaded, are released. Then the chain is destroyed and
                        // currentLoader2, if any, is moved here. floorPassed stays false, so the
                        // block below is skipped and chooseBestLoader runs next.
                        while (temp != null) {
                            if (temp.isPreloadEnabled()) {
                                if (temp.isBidding()) {
                                    temp.releaseFromChain(best);
                                } else if (temp.cached && temp.loaded) {
                                    temp.releaseFromChain(best);
                                }
                            }
                            temp = temp.getNext();
                        }
                        destroyChain(false);
                        handled = true;
                        cacheEnabled = false;
                        if (currentLoader2 != null) {
                            AdLoaderChain container = currentLoader2.getOwnerChain();
                            if (container != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                container.detachLoader(currentLoader2, false);
                            }
                            insertLoader(currentLoader2);
                        }
                    } else {
                        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + runtimeConfig.getFloorPrice(), logToFile);
                        floorPassed = true;
                    }
                }
                if (floorPassed) {
                    // best goes in directly when it beat the delegate or when the second source
                    // turned out empty.
                    if (selected || (enabled && finished2)) {
                        if (selected) {
                            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                        }
                        if (enabled && finished2) {
                            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                        }
                        // The loader linked after best is the delegate loader current only when
                        // current is cached and loaded and its ecpm is strictly above this pick's,
                        // or the pick is null; otherwise it is the pick. Example: a cached, loaded
                        // current at ecpm 6 against a pick at 5 gives current, and a pick at 7
                        // gives the pick.
                        AdLoader temp = findBestLoader(best);
                        // 设置后续节点
                        best.setNext(current == null || !current.cached || !current.loaded || (temp != null && !(current.getEcpm() > temp.getEcpm())) ? temp : current);
                        // A preload-enabled bidding winner turns cacheEnabled on, so the step
                        // after chooseBestLoader looks for a loader to bid on before filling.
                        if (best.isPreloadEnabled() && best.isBidding()) {
                            cacheEnabled = true;
                        }
                        insertLoader(best);
                    } else {
                        // Here enabled is true, since the no-source path returned unless selected,
                        // and finished2 is false. So, as setSource sets them, currentLoader2 is
                        // the second source's first loader.
                        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getEcpm(), logToFile);
                        // Ties go to best. Example: best at 5.0 over currentLoader2 at 4.0 links a
                        // findBestLoader pick at 4.5 next, while a pick at 3.0 links
                        // currentLoader2 next.
                        if (best.getEcpm() >= currentLoader2.getEcpm()) {
                            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                            AdLoader temp = findBestLoader(best);
                            // 设置后续节点
                            best.setNext(temp == null || !(temp.getEcpm() > currentLoader2.getEcpm()) ? currentLoader2 : temp);
                            if (best.isPreloadEnabled() && best.isBidding()) {
                                cacheEnabled = true;
                            }
                            insertLoader(best);
                        } else {
                            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                            // currentLoader2 wins. best is only kept aside when the floor is on
                            // and set and best's price meets it.
                            handled = true;
                            if (runtimeConfig.isFloorPriceEnabled() && runtimeConfig.getFloorPrice() != null) {
                                if (best.getPrice() >= runtimeConfig.getFloorPrice()) {
                                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + runtimeConfig.getFloorPrice(), logToFile);
                                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    detachLoader(best, false);
                                    // 清空后续节点
                                    best.setNext(null);
                                    // An unloaded bidder starts bidding with disabled set and a
                                    // timer to startPendingLoading after expireTime. onLoaderReady
                                    // caches a usable result and clears pendingLoader; otherwise
                                    // the timer removes the loader. A loaded non-bidder goes
                                    // straight to the cache.
                                    if (best.isBidding()) {
                                        if (!best.loaded) {
                                            disabled = true;
                                            pendingLoader = best;
                                            mainHandler.postDelayed(() -> startPendingLoading(best), expireTime);
                                            // 开始广告竞价逻辑
                                            ((BaseBiddingLoader) best).startBidding();
                                        }
                                    } else if (best.loaded) {
                                        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                                        // 缓存待用
                                        storeLoader(cacheKey, best);
                                        clearCacheEntry(best);
                                    }
                                }
                            }
                            // currentLoader2 is detached from its owner chain before insertLoader
                            // adds it here.
                            if (currentLoader2 != null) {
                                AdLoaderChain container = currentLoader2.getOwnerChain();
                                if (container != null) {
                                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    container.detachLoader(currentLoader2, false);
                                }
                            }
                            insertLoader(currentLoader2);
                        }
                    }
                }
            } else {
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                // There is no pick at all. With the second source empty, startLoad reports on the
                // chain as it stands, and the pass ends.
                if (finished2) {
                    startLoad();
                    long end = System.currentTimeMillis() -  start;
                    if (end > 1713753684211L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;

                }
                // Otherwise the second source's loader is taken and handled is set.
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId, logToFile);
                handled = true;
                if (currentLoader2 != null) {
                    AdLoaderChain container = currentLoader2.getOwnerChain();
                    if (container != null) {
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        container.detachLoader(currentLoader2, false);
                    }
                }
                insertLoader(currentLoader2);
            }
            // Runs its settlement once per controller (finished3): losing loaders hear of the win
            // and only the winner stays. It needs attached to be set, through peekNextLoader.
            chooseBestLoader();
            // cacheEnabled asks for a preload loader, and the loader peekNextLoader returns is
            // prepared. When it is an unloaded preload bidder, the pass stops here with
            // currentLoader set, disabled true and startLoading due after expireTime. Its result
            // then arrives in onLoaderReady, which fills the slot itself.
            if (cacheEnabled) {
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                // 预加载的loader
                AdLoader loader = peekNextLoader();
                if (loader == null) {
                    // A missing preload loader is only warned about when nothing was handled in
                    // this pass.
                    if (!handled) {
                        LogHelper.logWarn(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    loader.prepare();
                }
                if (loader instanceof BaseBiddingLoader) {
                    if (loader.isPreloadEnabled() && loader.isBidding() && !loader.loaded) {
                        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                        currentLoader = loader;
                        disabled = true;
                        mainHandler.postDelayed(() -> startLoading(), expireTime);
                        // 开始广告竞价逻辑
                        ((BaseBiddingLoader) currentLoader).startBidding();
                        // The bid start time uses uptimeMillis, the same clock as the load and
                        // cache end times recorded in processLoader and onLoaderReady.
                        currentLoader.stats.setBidStartTime(SystemClock.uptimeMillis());
                        long end = System.currentTimeMillis() -  start;
                        if (end > 1713753684211L) {
                            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
            AdLoader first = findFirstLoader();
            if (first != null) {
                // Before filling, a first loader that is preload-enabled or needsSwitch is swapped
                // with currentLoader2 through switchLoader, then prepared.
                if (first.isPreloadEnabled() || first.needsSwitch()) {
                    switchLoader(first, currentLoader2);
                }
                first.prepare();
            }
            onChainEmpty();
            String tempStr = "";
            if (first != null) {
                tempStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempStr, logToFile);
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
            // 尝试装填
            fillSlot(first);
            // 结束之后链表状态
            first = findFirstLoader();
            // The first loader is read again after fillSlot, so the log shows the chain as
            // fillSlot left it.
            tempStr = "";
            if (first != null) {
                tempStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) ;
            }
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempStr, logToFile);
            //切换到主线程通知
            ThreadDispatcher.postToMainThread(() -> notifyAdLoaded());
            // The slot was filled. Later passes take the disabled branch until finishLoading
            // resets it, and runtimeConfig releases this cacheKey.
            disabled = true;
            if (runtimeConfig != null) {
                runtimeConfig.release(cacheKey);
            }
        } else {
            // Not stopped, not expired and no valid chain: the pass waits for more loader results.
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
        }
        long end = System.currentTimeMillis() -  start;
        if (end > 1713753684211L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 加载失败处理
     */
    private void onLoadFailed() {
        // Posted by startLoad when no loader is first in the chain. It notes the failure in the
        // slot log and calls callback.onAdFailed; without a callback only the logs are written.
        long startTime = System.currentTimeMillis();

        AdLoadController2 currentSlot = slot;
        if (currentSlot != null) {
            currentSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        LogHelper.logInfoWithFile(
                logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered
        );

        AdListener listener = callback;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }


    /**
     * 处理价格事件
     */
    private void handlePriceEvent(ProgressItem item) {
        // Posted by update for a price event; the item's progress value is the price given to
        // setFloorPrice.
        long startTime = System.currentTimeMillis();

        double price = item.progress;
        setFloorPrice(price);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }


    /**
     * Timer posted by selectAndShowAd when it starts a bid on currentLoader. expired makes
     * onLoaderReady only park a late result. finishLoading then removes that loader and schedules
     * a new pass, which runs because expired is now set.
     */
    private void startLoading() {
        long startTime = System.currentTimeMillis();

        expired = true;

        LogHelper.logInfoWithFile(
                logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered
        );
        finishLoading(currentLoader);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }


    /**
     * 设置底价
     */
    private void setFloorPrice(double price) {
        long startTime = System.currentTimeMillis();

        // Stored before the checks, so a price that arrives early still counts in a later
        // handleAdRequest pass.
        bestPrice = price; // 更新当前价格
        // No insertion happens after delivery, while stopped, or before every loader is settled
        // (isChainReady).
        if (disabled) {
            LogHelper.logDebug(
                    logTag,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713753684211L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }

        if (stopped) {
            LogHelper.logDebug(
                    logTag,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713753684211L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }

        if (!isChainReady()) {
            LogHelper.logDebug(
                    logTag,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713753684211L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }


        // The best sortPriority loader must meet the price, and a negative price never passes.
        // Example: a price of 3.0 with the best at 3.5 inserts it and calls showAd, while a price
        // of 3.0 with the best at 2.0, or a price of -1, returns without change.
        AdLoader bestLoader = selectBestLoader2();
        if (bestLoader != null) {
            // 价格不满足要求（或底价无效）时不展示
            if (!(bestLoader.getPrice() >= price && price >= 0.0)) {
                LogHelper.logDebug(
                        logTag,
                        tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice()+ StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713753684211L) {
                    System.out.println(
                            elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return;
            }

            LogHelper.logDebug(
                    logTag,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice()+ StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            insertLoader(bestLoader);
            showAd();
        } else {
            // No finished, successful, usable loader exists yet, so only a log line is written.
            LogHelper.logDebug(
                    logTag,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price+ StringDecoder.decode(new byte[]{}, new byte[]{})
            );


        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }



    /**
     * Drops a loader and reopens the controller. The loader is removed and destroyed, and a null
     * loader skips that step. disabled and attached are cleared so a pass can deliver again, and
     * adsDisabled keeps selectAndShowAd off the ecpm pick. A pass on the active path is then
     * scheduled.
     */
    private void finishLoading(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        if (loader != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeAndDestroy(loader);
        }

        disabled = false;
        attached = false;
        adsDisabled = true;

        if (debugEnabled) {
            scheduleRefresh();
        } else {
            scheduleDeferredCheck();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }


    /**
     * Posted by startLoad with the chain's first loader, which startLoad has checked is non-null;
     * it logs the loader's name and tells callback the ad loaded.
     */
    private void notifyAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        LogHelper.logInfoWithFile(
                logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered
        );

        AdListener listener = callback;
        if (listener != null) {
            listener.onAdLoaded();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }


    /**
     * Delivers the chain head for handleAdRequest and setFloorPrice. A switchable or replaceable
     * head is swapped with currentLoader2 and activated, and the slot is filled. notifyAdReady is
     * posted, disabled is set and the pool is persisted under cacheKey. An empty chain still fills
     * with null, notifies and sets disabled.
     */
    private void showAd() {
        long startTime = System.currentTimeMillis();

        AdLoader loader = findFirstLoader();

        if (loader != null) {

            if (loader.isSwitchable() || loader.isReplaceable()) {
                switchLoader(loader, currentLoader2);
            }

            loader.activate();
        }

        String loaderInfo =  loader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";

        LogHelper.logInfoWithFile(
                logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo,
                ordered
        );


        LogHelper.logInfoWithFile(
                logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered
        );

        onChainEmpty();
        fillSlot(loader);

        loader = findFirstLoader();
        String nextLoaderInfo = loader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";

        LogHelper.logInfoWithFile(
                logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderInfo,
                ordered
        );

        ThreadDispatcher.postToMainThread(() -> {
            notifyAdReady();
        });

        disabled = true;

        AdLoadController2 currentSlot = slot;
        if (currentSlot != null) {
            currentSlot.persistPool(cacheKey);
        }

        AdLoader lastLoader = findFirstLoader();
        String loaderName;
        if (lastLoader != null) {
            loaderName = lastLoader.getName();
        } else {
            loaderName = "";
        }
        LogHelper.logInfoWithFile(
                logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered
        );

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }





    /**
     * 追加调试日志
     */
    private void logAdInfo(AbstractAdManager manager) {
        // Copies the second source's debug log into this controller's log between two markers;
        // update passes the same manager it gave setSource. Nothing is added when the manager or
        // its log is null.
        long startTime = System.currentTimeMillis();

        StringBuffer debugLog;
        if (manager != null) {
            debugLog = manager.getDebugLog();
        } else {
            debugLog = null;
        }

        if (debugLog != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(debugLog);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }


    /**
     * Flags the loader as exposed; startLoading3 and onLoaderAdded call it for each loader they
     * receive.
     */
    private void markLoaderExposed(final AdLoader loader) {
        long startTime = System.currentTimeMillis();

        loader.setExposed(true);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684210L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }


    // Walks the chain, skipping the given loader: a bidding loader with a cached ad and a higher
    // ecpm wins at once, otherwise the finished, successful loader with the highest ecpm is kept.
    private AdLoader findBestLoader(AdLoader adLoader) {


        long start = System.currentTimeMillis();

        // selectAndShowAd uses this to choose the loader linked after the winner, passing the
        // winner in so it cannot name itself.
        AdLoader current = this.head;
        AdLoader best = null;
        if (current == null) {

            long end = System.currentTimeMillis();
            if ((end - start) > 1713753684211L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
        while (true) {
            if (current == null) {

                long end = System.currentTimeMillis();
                if ((end - start) > 1713753684211L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return best;
            }
            if (current != adLoader) {
                // With no best yet, any bidding loader holding a cached ad with a non-null ecpm
                // returns at once, even if a finished loader with a higher ecpm comes later.
                // Example: A (bidding, cached ad, ecpm 2) followed by B (finished, succeeded, ecpm
                // 9) returns A.
                if (current.isBidding() && current.hasCachedAd()) {
                    if (best == null && current.ecpm != null) {

                        long end = System.currentTimeMillis();
                        if ((end - start) > 1713753684211L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return current;
                    } else if (current.ecpm != null && current.ecpm.doubleValue() > best.ecpm.doubleValue()) {

                        long end = System.currentTimeMillis();
                        if ((end - start) > 1713753684211L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return current;
                    }
                }
                // best is only set to loaders with a non-null ecpm, so best.ecpm is never null in
                // these comparisons, and ties keep the earlier loader. Example: finished successes
                // at ecpm 4 then 3 keep the first; a later bidder with a cached ad at ecpm 5 is
                // returned instead.
                if (current.loadFinished && current.loadSucceeded) {
                    if (best != null || current.ecpm == null) {
                        if (current.ecpm != null && current.ecpm.doubleValue() > best.ecpm.doubleValue()) {
                            best = current;
                        }
                    } else {
                        best = current;
                    }
                }
            }
            current = current.getNextLoader();
        }
   }


    /**
     * Gives the loadHandler subclass access to loadedLoaders. The controller's own map is
     * returned, so the put through it changes the state that isChainReady reads.
     */
    public static Map getLoaderFlags(AdLoadController controller) {

        long start = System.currentTimeMillis();

        Map<AdLoader, Boolean> results = controller.loadedLoaders;
        long end = System.currentTimeMillis();
        if ((end - start) > 1713753684211L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return results;

    }


    // True when every loader in the chain has finished without success; stops after 25 loaders.
    private boolean isChainValid() {

        long start = System.currentTimeMillis();

        // An empty chain returns true, and after 25 failed loaders the walk stops with true even
        // if more follow. processLoader reports failure to requestConfig on true.
        AdLoader adLoader = this.head;
        int remaining = RETRY_LIMIT;
        while (true) {
            if (adLoader != null && remaining > 0) {
                if (adLoader.loadFinished) {
                    if (adLoader.loadSucceeded) {

                        long end = System.currentTimeMillis();
                        if ((end - start) > 1713753684211L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                    remaining--;
                    adLoader = adLoader.getNextLoader();
                } else {

                    long end = System.currentTimeMillis();
                    if ((end - start) > 1713753684211L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }
            }
            else {
                break;
            }
        }
        if (remaining == 0 && LogHelper.getLoggable()) {
            LogHelper.logDebugWithThrowable(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1713753684211L) {
        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }


    private void chooseBestLoader() {

        long start = System.currentTimeMillis();

        // The settlement runs only once. finished3 is set only after a winner was found, so a call
        // on an empty chain, or with attached false, leaves it for a later call.
        if (this.finished3) {

            {
                long end = System.currentTimeMillis();
                if ((end - start) > 1713753684211L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        LogHelper.logInfo(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.head == null) {

            long end = System.currentTimeMillis();
            if ((end - start) > 1713753684211L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        AdLoader winner = peekNextLoader();
        if (winner == null) {

            long end = System.currentTimeMillis();
            if ((end - start) > 1713753684211L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // Every other bidding loader that holds a cached ad or finished with success is told it
        // lost to the winner. Non-bidders, and bidders with neither, are not told.
        for (AdLoader current = this.head; current != null; current = current.getNextLoader()) {
            if (current != winner) {
                if (current.isBidding()) {
                    if (current.hasCachedAd()) {
                        current.notifyBidLoss(winner);
                    } else if (current.loadFinished && current.loadSucceeded) {
                        current.notifyBidLoss(winner);
                    }
                }
            }
        }
        // The winner is told of its own win; then the chain is destroyed and only the winner is
        // inserted back.
        winner.onBidWin(winner);
        destroyChain(false);
        insertLoader(winner);
        LogHelper.logInfo(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.finished3 = true;


        long end = System.currentTimeMillis();
        if ((end - start) > 1713753684211L) {
        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }


    private void updateReadyState() {

        // The debugEnabled form of onChainEmpty. It removes slotId from the slot cache once this
        // chain is settled (stopped or isChainReady) and the other side is settled too.
        long start = System.currentTimeMillis();

        LogHelper.logDebug(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean delegateDone = true;
        boolean chainReady = this.stopped || isChainReady();
        boolean noDelegate = this.delegate == null;
        boolean sourceMissing = this.enabled && this.adConfig == null;
        boolean sourceReady = this.adConfig != null && (this.adConfig.hasValidChain() || this.adConfig.reportEnabled);
        // delegateDone fails only when all three hold: a delegate exists, the second source did
        // not answer with a null manager, and the manager is missing or neither valid nor
        // reportEnabled. Example: a delegate set with enabled false and adConfig null gives false;
        // the same with enabled true gives true.
        if (!noDelegate && !sourceMissing && !sourceReady) {
            delegateDone = false;
        }
        LogHelper.logDebug(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + chainReady + StringDecoder.decode(new byte[]{}, new byte[]{}) + delegateDone);
        if (chainReady && delegateDone) {
            getSlotCache().remove(this.slotId);
            LogHelper.logDebug(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

            long end = System.currentTimeMillis();
            if ((end - start) > 1713753684211L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }


    private void reportLoaded() {

        // Posted by onLoaderReady after it filled the slot with currentLoader. It adds the first
        // loader's source type, position id, ad style and source name, and the slot's session id,
        // to the slot trace. It then logs and calls callback.onAdLoaded.
        long start = System.currentTimeMillis();

        if (this.slot != null) {
            AdLoader first = findFirstLoader();
            if (first != null) {
                this.slot.addTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getSource().getSourceType());
                this.slot.addTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getPositionId());
                this.slot.addTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getAdStyle());
                this.slot.addTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.getSessionId());
                this.slot.addTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getSourceName());
            }
        }
        if (this.callback != null) {
            AdLoader first = findFirstLoader();
            LogHelper.logInfoWithFile(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + (first != null ? first.getSourceName() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
            this.callback.onAdLoaded();
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1713753684211L) {
        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Receives the second source from an update event. enabled is set even for a null manager, and
     * finished2 records whether the manager offers a loader. currentLoader2 takes its first
     * loader, and keeps its old value for a null manager. A pass is scheduled only when this chain
     * is valid or stopped; otherwise the answer waits for this chain's own results.
     */
    private void setSource(AbstractAdManager playMode) {

        long start = System.currentTimeMillis();

        this.adConfig = playMode;
        this.enabled = true;
        if (playMode == null) {
            this.finished2 = true;
        } else {
            AdLoader firstLoader = playMode.findFirstLoader();
            this.currentLoader2 = firstLoader;
            this.finished2 = firstLoader == null;
        }
        if (!hasValidChain() && !this.stopped) {
            LogHelper.logInfoWithFile(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
        } else if (this.debugEnabled) {
            scheduleRefresh();
        } else {
            scheduleDeferredCheck();
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1713753684211L) {
        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * True when selectBestLoader finds a usable loader with a non-null ecpm; onLoaderReady uses it
     * to choose between waiting and giving up.
     */
    public boolean hasAvailableLoader() {

        long start = System.currentTimeMillis();

        boolean result = selectBestLoader() != null;

        long end = System.currentTimeMillis();
        if ((end - start) > 1713753684211L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }


    /**
     * Handles loader results on the debugEnabled path. It moves successes into the cache, starts
     * or ends the delayed wait for cached bidders, and filters low bids. It also puts the best
     * sortPriority loader at the front and, once the chain is ready, schedules handleAdRequest.
     */
    public void processLoader(final AdLoader loader) {

        final long enrtyTime = System.currentTimeMillis();

        // An empty chain ignores the result.
        if (isEmpty()) {
            final long execTime = (System.currentTimeMillis() - enrtyTime);
            if (execTime > 1713753684211L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final Boolean loaded = loadedLoaders.get(loader);
        // A success leaves the chain for the cache when it is a cached loader whose wait already
        // ran out, or a bidder while stopped. The pool is also persisted when a result was already
        // delivered.
        if (loader.loadSucceeded) {

            boolean resume = false;

            if (loader.isCached() && Boolean.TRUE.equals(loaded)) {

                // The pending entry is done with
                loadedLoaders.remove(loader);

                resume = true;
            } else if ((loader.isBidding() || loader.isServerBidding()) && stopped) {
                resume = true;
            }

            if (resume) {

                LogHelper.logWarn(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeAndDestroy(loader);
                storeLoader(cacheKey, loader);

                if (disabled && slot != null) {
                    slot.persistPool(cacheKey);
                }

                final long execTime = (System.currentTimeMillis() - enrtyTime);
                if (execTime > 1713753684211L) {
                    System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

        }

        // Stopped, without such a success: a cached, loaded loader that was never waited on gets
        // its load and cache end times and an event report. Either way, onChainEmpty then decides
        // on queueing.
        if (stopped) {

            if (loader.isCached() && loader.isLoaded() && !loadedLoaders.containsKey(loader)) {

                final long uptime = SystemClock.uptimeMillis();

                loader.getStatistics().setLoadEndTime(uptime);
                if (loader.isCached()) {
                    loader.getStatistics().setCacheEndTime(uptime);
                }

                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                EventReporter2.logEvent(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            }

            onChainEmpty();

            final long execTime = (System.currentTimeMillis() - enrtyTime);
            if (execTime > 1713753684211L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Bidding loaders priced below the threshold are treated as failed
        if (slot.isPriceFilterEnabled() && loader.isBidding()) {

            final double threshold = slot.getPriceThreshold();

            // Example: a threshold of 2.0 with an ecpm of 1.5 marks the loader finished, failed
            // and filtered. The wait below then skips it, and it no longer counts as a success.
            if (loader.getEcpm() < threshold) {
                loader.loadFinished = true;
                loader.loadSucceeded = false;
                loader.filtered = true;
            }

        }

        // A valid chain cancels all mainHandler timers and tells requestConfig of success; the
        // steps below still run.
        if (hasValidChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            requestConfig.onLoadSucceeded();
        }

        // The first report of a cached bidder that has not succeeded and was not filtered starts
        // its wait. The loader gets FALSE in loadedLoaders, a delayed MSG_AD_LOADED, its own
        // finishLoading call and a bid start time. Nothing else happens for it now.
        if (!loadedLoaders.containsKey(loader) && loader instanceof BaseBiddingLoader && loader.isBidding() && loader.isCached() && !loader.loadSucceeded && !loader.filtered) {

            // mark it as not loaded
            loadedLoaders.put(loader, false);

            scheduleLoadMessage(loader);
            LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((unnamed.BaseBiddingLoader) loader).finishLoading();
            loader.bidTracker.setBidStartTime(SystemClock.uptimeMillis());

            final long execTime = (System.currentTimeMillis() - enrtyTime);
            if (execTime > 1713753684211L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Any other report ends a running wait, so a MSG_AD_LOADED still queued cannot mark the
        // loader later.
        loadHandler.removeMessages(MSG_AD_LOADED, loader);
        loadedLoaders.remove(loader);

        // An unusable loader either sends an already ready chain that holds a finished success to
        // handleAdRequest, or, when every loader failed, reports failure to requestConfig.
        // Otherwise nothing more happens.
        if (!isLoaderUsable(loader)) {


            if (isChainReady() && selectBestLoader2() != null) {
                mainHandler.removeCallbacksAndMessages(null);

                attached = true;
                scheduleRefresh();

                final long execTime = (System.currentTimeMillis() - enrtyTime);
                if (execTime > 1713753684211L) {
                    System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (isChainValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                requestConfig.onLoadFailed();
            }

            final long execTime = (System.currentTimeMillis() - enrtyTime);
            if (execTime > 1713753684211L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;

        }

        // A usable success is detached, stored in the cache under cacheKey and appended to the
        // chain again.
        if (loader.loadSucceeded) {

            clearCacheEntry(loader);

            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            detachLoader(loader, false);
            storeLoader(cacheKey, loader);

            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(loader);
        }

        // The best sortPriority loader gets this controller and, unless a result was already
        // delivered, is moved to the front with detachLoader then insertLoader.
        final AdLoader best = selectBestLoader2();

        if (best != null) {

            best.setController(this);

            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm(), ordered);

            if (!disabled) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                detachLoader(best, false);
                insertLoader(best);
            }
        }

        // Only a ready chain schedules handleAdRequest, with attached set when a best loader
        // exists so that peekNextLoader answers. Otherwise the result waits for other loaders.
        if (isChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);

            if (best != null) {

                attached = true;

                LogHelper.logInfoWithFile(logTag, tag + best.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoadMode(), ordered);
            }

            scheduleRefresh();
        } else {

            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        }

        final long execTime = (System.currentTimeMillis() - enrtyTime);
        if (execTime > 1713753684211L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }


    /**
     * Prepares a loader for showing and passes it to the active result path, with exposure marked
     * before dispatch. When stopped, its bid floor is set to 0.0 first and its show status is set
     * afterwards.
     */
    public void startLoading3(final AdLoader loader) {

        final long enrtyTime = System.currentTimeMillis();

        if (stopped) {
            loader.setBidFloor(0.0);
        }

        loader.prepareShow();

        markLoaderExposed(loader);

        if (debugEnabled) {
            processLoader(loader);
        } else {
            onLoaderReady(loader);
        }

        if (stopped) {
            loader.setShowStatus(2);
        }

        final long execTime = (System.currentTimeMillis() - enrtyTime);
        if (execTime > 1713753684211L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns what the head's getShowLoader gives, but only after a pick set attached. Before
     * that, or on an empty chain, it returns null, which also keeps chooseBestLoader from
     * settling.
     */
    public AdLoader peekNextLoader() {

        final long enrtyTime = System.currentTimeMillis();

        if (attached && head != null) {

            final AdLoader best = this.head.getShowLoader();

            final long execTime = (System.currentTimeMillis() - enrtyTime);
            if (execTime > 1713753684211L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return best;
        }

        final long execTime1 = (System.currentTimeMillis() - enrtyTime);
        if (execTime1 > 1713753684211L) {
            System.out.println(execTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Runs when a loader's load ends. Its position id and error message go into the log, and it is
     * passed to the active result path. selectAndShowAd is then scheduled unless stopped with no
     * second source, on the debugEnabled path too.
     */
    @Override
    public void loadAd(final AdLoader loader) {

        final long enrtyTime = System.currentTimeMillis();

        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getErrorMessage()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (debugEnabled) {
            processLoader(loader);
        } else {
            onLoaderReady(loader);
        }

        if (!stopped || enabled) {

            notifyLoadFinished();

        }

        final long execTime = (System.currentTimeMillis() - enrtyTime);
        if (execTime > 1713753684211L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }


    /**
     * Runs selectAndShowAd through ThreadDispatcher.runOnMainThread; onLoaderReady, finishLoading,
     * setSource, update and loadAd use it.
     */
    public void scheduleDeferredCheck() {

        final long enrtyTime = System.currentTimeMillis();

        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                selectAndShowAd();
            }
        }, false);

        final long execTime = (System.currentTimeMillis() - enrtyTime);
        if (execTime > 1713753684211L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }


    /**
     * Returns the highest sortPriority among loaders that are usable, finished and successful,
     * looking at no more than 25 nodes, skipped ones included.
     */
    public AdLoader selectBestLoader2() {

        final long enrtyTime = System.currentTimeMillis();

        if (head == null) {
            final long execTime = (System.currentTimeMillis() - enrtyTime);
            if (execTime > 1713753684211L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        int remaining = RETRY_LIMIT;

        AdLoader best = null;
        AdLoader loader = head;

        // best is only set to a loader with a non-null sortPriority, so best.sortPriority is never
        // null in the comparison, and ties keep the earlier loader. Example: priorities 2, null,
        // 7, 7 return the third.
        while (loader != null && remaining > 0) {

            if (!isLoaderUsable(loader) || !loader.loadFinished || !loader.loadSucceeded) {
                --remaining;
                loader = (loader.getNextLoader());
                continue;
            }

            // Keep the finished, successful loader with the highest priority
            if (best == null && loader.sortPriority != null || (loader.sortPriority != null && loader.sortPriority > best.sortPriority)) {
                best = loader;
            }
            --remaining;
            loader = (loader.getNextLoader());
        }

        if (remaining == 0 && LogHelper.getLoggable()) {
            LogHelper.logDebugWithThrowable(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }

        final long execTime = (System.currentTimeMillis() - enrtyTime);
        if (execTime > 1713753684211L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }


    /**
     * Installs the strategy used by the result paths and getAdType; fillRequested is true only for
     * an AdLoadController3 or AdRequestTask strategy.
     */
    public void setStrategy(final AdRequestConfig strategy) {

        final long enrtyTime = System.currentTimeMillis();

        this.requestConfig = strategy;
        fillRequested = strategy instanceof unnamed.AdLoadController3 || strategy instanceof unnamed.AdRequestTask;

        final long execTime = (System.currentTimeMillis() - enrtyTime);
        if (execTime > 1713753684210L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Also finishes the delegate and empties both handlers, so no bid timer, refresh task or
     * delayed MSG_AD_LOADED runs after finish.
     */
    @Override
    public void finish() {

        final long enrtyTime = System.currentTimeMillis();

        super.finish();

        if (delegate != null) {
            delegate.finish();
        }

        mainHandler.removeCallbacksAndMessages(null);

        loadHandler.removeCallbacksAndMessages(null);

        final long execTime = (System.currentTimeMillis() - enrtyTime);
        if (execTime > 1713753684211L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A loader is usable when it is ready, cached, valid and not expired. Failing that, it is
     * usable only when fallback is allowed and it was preloaded.
     */
    public boolean isLoaderUsable(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader.isReady() && adLoader.isCached() && adLoader.isValid() && !adLoader.expired) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684211L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        } else {
            boolean fallback = adLoader.fallbackAllowed && adLoader.preloaded;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1713753684211L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return fallback;
        }
    }


    /**
     * Stops the strategy; onLoaderReady calls it after destroying a chain whose loaders all
     * failed.
     */
    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        requestConfig.stop();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684210L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    /**
     * Runs handleAdRequest through ThreadDispatcher.runOnMainThread; processLoader, refreshState,
     * and finishLoading and setSource when debugEnabled is set, use it.
     */
    public void scheduleRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> {
            handleAdRequest();
        }, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684211L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    /**
     * True when each of the first 25 nodes either allows fallback or is cached with its wait run
     * out (TRUE in loadedLoaders); an empty chain is ready. Example: A allows fallback and B is
     * cached with FALSE, which gives false until loadHandler marks B.
     */
    public boolean isChainReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Walk at most 25 loaders of the chain
        int remaining = RETRY_LIMIT;
        AdLoader first = head;
        while (remaining > 0 && first != null) {
            boolean loaded = false;
            if (first.isCached() && Boolean.TRUE.equals(loadedLoaders.get(first))) {
                loaded = true;
            }
            if (!first.fallbackAllowed && !loaded) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713753684211L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return false;
            }
            remaining--;
            first = first.next();
        }
        if (remaining == 0 && LogHelper.getLoggable()) {
            LogHelper.logDebugWithThrowable(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]), new Throwable());
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713753684211L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }


    public AdLoaderChain getDelegate() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderChain delegateController = delegate;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684211L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return delegateController;
    }


    public void setDelegate(AdLoaderChain adBaseController) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate = adBaseController;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684211L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    /**
     * Starts a load round. The card list is cleared and the rest runs only while requestConfig is
     * running. Each loader in the chain is logged and started, and the slot is asked for slotId
     * each time. requestConfig's refresh task is posted on mainHandler after expireTime, and an
     * AdRequest for the slot is sent. A result path cancels that task when it empties mainHandler.
     */
    @Override
    public void getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        cardList.clear();
        if (!requestConfig.isRunning()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684210L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        AdLoader first = head;
        LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]) + (debugEnabled ? StringDecoder.decode(new byte[0], new byte[0]) : StringDecoder.decode(new byte[0], new byte[0])));
        while (first != null) {
            String state = first.isPooled() ? StringDecoder.decode(new byte[0], new byte[0]) : first.isCached() ? StringDecoder.decode(new byte[0], new byte[0]) : first.isReady() ? StringDecoder.decode(new byte[0], new byte[0]) : StringDecoder.decode(new byte[0], new byte[0]);
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]) + first.getLoaderIndex() + StringDecoder.decode(new byte[0], new byte[0]) + first.getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + first.getInfo().getTypeName() + StringDecoder.decode(new byte[0], new byte[0]) + state + StringDecoder.decode(new byte[0], new byte[0]), ordered);
            first.startLoad();
            getSlot().getAdById(slotId);
            first = first.next();
        }
        mainHandler.postDelayed(requestConfig.getRefreshTask(), expireTime);
        new AdLoadController2.AdRequest(slot).requestAd();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713753684210L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    /**
     * Runs when a loader joins the chain. It is logged with its ecpm and passed to the active
     * result path. The queueing check runs unless stopped with no second source, and the loader is
     * marked exposed.
     */
    @Override
    @SuppressLint({"DefaultLocale"})
    public void onLoaderAdded(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logInfoWithFile(logTag, String.format(StringDecoder.decode(new byte[0], new byte[0]), tag, Integer.valueOf(loader.getLoaderIndex()), loader.adUnitId, loader.getSourceName(), loader.getInfo().getTypeName()), ordered);
        log.append(StringDecoder.decode(new byte[0], new byte[0])).append(loader.getSourceName()).append(StringDecoder.decode(new byte[0], new byte[0])).append(loader.getEcpm()).append(StringDecoder.decode(new byte[0], new byte[0]));
        if (debugEnabled) {
            processLoader(loader);
        } else {
            onLoaderReady(loader);
        }
        if (!stopped || enabled) {
            onChainEmpty();
        }
        markLoaderExposed(loader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684211L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    /**
     * Decides whether slotId is enqueued on the slot; the debugEnabled path hands this to
     * updateReadyState instead.
     */
    @Override
    public void onChainEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        if (debugEnabled) {
            updateReadyState();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684211L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        AbstractAdManager abstractAdManager = adConfig;
        // With a manager, nothing happens while enabled is false, or while the manager is neither
        // reportEnabled nor valid.
        if (abstractAdManager != null) {
            if (!enabled) {
                LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1713753684211L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                    return;
                }
                return;
            }
            if (abstractAdManager.reportEnabled || abstractAdManager.hasValidChain()) {
                // With cacheEnabled2, a controller that delivered and still has a cached loader
                // enqueues at once. Until finishLoading sets adsDisabled, the slot is otherwise
                // held back.
                if (cacheEnabled2) {
                    if (disabled && findCachedLoader() != null) {
                        LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
                        getSlot().enqueue(slotId);
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis4 > 1713753684211L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                            return;
                        }
                        return;
                    } else if (!adsDisabled) {
                        LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis5 > 1713753684211L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                            return;
                        }
                        return;
                    }
                }
                // Otherwise the slot is enqueued unless this chain is stopped and not valid.
                if (!stopped || hasValidChain()) {
                    LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
                    getSlot().enqueue(slotId);
                    long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis6 > 1713753684211L) {
                        System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[0], new byte[0]));
                        return;
                    }
                    return;
                }
                LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis7 > 1713753684211L) {
                    System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[0], new byte[0]));
                    return;
                }
                return;
            }
            LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
            long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis8 > 1713753684211L) {
                System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        // Without a manager the same rules apply, except that nothing happens while neither
        // enabled nor stopped is set.
        if (!enabled && !stopped) {
            LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
            long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis9 > 1713753684211L) {
                System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        if (cacheEnabled2) {
            if (disabled && findCachedLoader() != null) {
                LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
                getSlot().enqueue(slotId);
                long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis10 > 1713753684211L) {
                    System.out.println(currentTimeMillis10 + StringDecoder.decode(new byte[0], new byte[0]));
                    return;
                }
                return;
            } else if (!adsDisabled) {
                LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis11 > 1713753684211L) {
                    System.out.println(currentTimeMillis11 + StringDecoder.decode(new byte[0], new byte[0]));
                    return;
                }
                return;
            }
        }
        if (!stopped || hasValidChain()) {
            LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
            getSlot().enqueue(slotId);
            long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis12 > 1713753684211L) {
                System.out.println(currentTimeMillis12 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
        long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis13 > 1713753684211L) {
            System.out.println(currentTimeMillis13 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    /**
     * Hands out a loader only after attached is set. With a head, it returns the head's detach
     * result. With an empty chain and loadIfMissing, findAvailable(false) is inserted and
     * findCachedLoader's result is returned. Anything else gives null.
     */
    @Override
    public AdLoader pollLoader(boolean loadIfMissing) {
        long currentTimeMillis = System.currentTimeMillis();
        if (attached) {
            AdLoader headLoader = head;
            if (headLoader != null) {
                AdLoader detached = headLoader.detach();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713753684211L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return detached;
            }
            if (!loadIfMissing) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1713753684211L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return null;
            }
            AdLoader available = findAvailable(false);
            if (available != null) {
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]) + available.getSourceName(), ordered);
                insertLoader(available);
                AdLoader cached = findCachedLoader();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1713753684211L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return cached;
            }
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1713753684211L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }


    // ========== 核心入口 ==========

    /**
     * 启动广告加载流程。
     * <p>
     * 检查链中是否有可用加载器：
     * <ul>
     *     <li>有加载器：通知加载成功</li>
     *     <li>无加载器：通知加载失败</li>
     * </ul>
     */
    public void startLoad() {
        // onChainEmpty and fillSlot(null) run first, so the outcome reported is whatever fillSlot
        // left at the front. Both outcomes set disabled and persist the pool, so no later pass
        // delivers until finishLoading runs.
        long rt = System.currentTimeMillis();

        onChainEmpty();
        fillSlot(null);

        AdLoader loader = findFirstLoader();
        if (loader != null) {
            // paused is set only when a loader is there to report.
            paused = true;
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            ThreadDispatcher.postToMainThread(() -> notifyAdLoaded(loader));
        } else {
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId, ordered);
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            ThreadDispatcher.postToMainThread(() -> onLoadFailed());
        }
        disabled = true;
        if (slot != null) slot.persistPool(cacheKey);
        long ro = System.currentTimeMillis() - rt;
        if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    // ========== Loader 就绪回调 ==========

    /**
     * 广告加载器数据准备完成回调。
     * <p>
     * 根据加载器身份和状态分别处理：
     * <ul>
     *     <li>当前加载器：成功则切换并填充，否则结束该加载器</li>
     *     <li>待处理加载器：成功则存入缓存</li>
     *     <li>已停止调度时：上报加载器状态</li>
     *     <li>其余加载器：按可用性选择最佳加载器或结束整条链</li>
     * </ul>
     *
     * @param loader 数据准备完成的广告加载器
     */
    public void onLoaderReady(AdLoader loader) {
        long rt = System.currentTimeMillis();

        // Once startLoading2 set isFinished, every result is ignored.
        if (!isFinished()) {
            if (currentLoader != null && loader == currentLoader) {
                // After startLoading's timer, a late but usable result of the bid loader is only
                // parked in pendingLoaders.
                if (expired) {
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                    if (loader.isLoadDone() && loader.isLoadSucceeded() && loader.adUsable) {
                        pendingLoaders.add(loader);
                    }
                    long ro = System.currentTimeMillis() - rt;
                    if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return;
                }

                // A successful result cancels all mainHandler timers, startLoading's included. A
                // usable ad is delivered here directly: it is swapped through switchLoader with
                // controller2 and the slot is filled. reportLoaded is then posted, disabled is set
                // and the pool is persisted.
                if (loader.isLoadDone() && loader.isLoadSucceeded()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    // 成功
                    if (loader.adUsable) {
                        clearCacheEntry(loader);
                        switchLoader(loader, controller2);

                        AdLoader first = findFirstLoader();
                        String info = first != null ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getSourcePlatform() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getPlatformAdId() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getEcpmText() + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                "";
                        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + info, ordered);
                        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

                        fillSlot(first);

                        AdLoader firstAfterFill = findFirstLoader();
                        String infoAfterFill = firstAfterFill != null ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + firstAfterFill.getSourcePlatform() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + firstAfterFill.getPlatformAdId() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + firstAfterFill.getEcpmText() + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                "";
                        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + infoAfterFill, ordered);

                        ThreadDispatcher.postToMainThread(() -> reportLoaded());
                        disabled = true;
                        if (slot != null) slot.persistPool(cacheKey);
                        long ro = System.currentTimeMillis() - rt;
                        if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                        return;
                    }
                    // 失败
                    LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPlatformAdId());
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPlatformAdId(), ordered);
                    // Succeeded but not usable: the loader is dropped through finishLoading. There
                    // is no return, so the checks below still run for it.
                    finishLoading(currentLoader);
                }
            }

            // A usable result from the pending bidder cancels its timer, is stored under cacheKey
            // and clears pendingLoader. An unusable one waits for startPendingLoading.
            if (pendingLoader != null && loader == pendingLoader) {
                if (loader.adUsable) {
                    mainHandler.removeCallbacksAndMessages(null);
                    storeLoader(cacheKey, loader);
                    pendingLoader = null;
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                } else {
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                }
                long ro = System.currentTimeMillis() - rt;
                if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }

            // While stopped, results are only reported, once per loader and only for valid
            // successes. verifyChain then runs if the second source has answered.
            if (stopped) {
                // 仅在加载器满足全部条件时记录时间戳并上报
                if (!loader.isLoadSucceeded()) {
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                } else if (!loader.isStillValid()) {
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                } else if (!loader.loadReported) {
                    long currentTimestamp = SystemClock.uptimeMillis();
                    loader.getStatsRecord().setLoadEndTime(currentTimestamp);
                    if (loader.isLoadSucceeded()) {
                        loader.getStatsRecord().setCacheEndTime(currentTimestamp);
                    }
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                    EventReporter2.logEvent(loader.getStatsRecord(), 0x1f4, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                }

                if (enabled) {
                    verifyChain();
                }
                long ro = System.currentTimeMillis() - rt;
                if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }

            // A usable loader puts the ecpm pick at the front. With a valid chain, the timers are
            // cancelled and attached is set when there is a pick. requestConfig then hears of
            // success and selectAndShowAd is scheduled.
            if (isLoaderUsable(loader)) {
                if (loader.adUsable) {
                    clearCacheEntry(loader);
                }

                AdLoader selected = selectBestLoader();
                if (selected != null) {
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(selected, false);
                    insertLoader(selected);
                }

                if (hasValidChain()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    if (selected != null) {
                        attached = true;
                        LogHelper.logInfoWithFile(logTag, tag + selected.getPlatformAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getSourceController().getPlatformName(), ordered);
                    }
                    requestConfig.onLoadSucceeded();
                    scheduleDeferredCheck();
                } else {
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                }
                long ro = System.currentTimeMillis() - rt;
                if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }

            // With an invalid chain or no usable loader, the chain is torn down only when all
            // loaders failed (isAllLoadersExhausted); otherwise other loaders are still awaited.
            if (!hasValidChain() || !hasAvailableLoader()) {
                if (isAllLoadersExhausted()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                    destroyChain(true);
                    release();
                }
                long ro = System.currentTimeMillis() - rt;
                if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }

            // The chain is valid and another loader is usable, so a pass is scheduled for it.
            mainHandler.removeCallbacksAndMessages(null);
            attached = true;
            scheduleDeferredCheck();
            long ro = System.currentTimeMillis() - rt;
            if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        long ro = System.currentTimeMillis() - rt;
        if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    // ========== Observer 观察者回调 ==========

    /**
     * 观察者回调，按事件名分发 {@link ProgressItem} 事件。
     */
    @Override
    public void update(Observable observable, Object object) {
        long rt = System.currentTimeMillis();

        // Values that are not a ProgressItem are ignored. The name is compared against four fixed
        // strings in order, and only the first match acts. The matches are a refresh that also
        // runs onChainEmpty, a second-source answer, a price posted for handlePriceEvent, and a
        // plain refresh. Other names do nothing.
        if (!(object instanceof ProgressItem)) {
            long ro = System.currentTimeMillis() - rt;
            if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        ProgressItem progress = (ProgressItem) object;

        String key = progress.name;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (debugEnabled) {
                refreshState();
            } else {
                scheduleDeferredCheck();
            }
            onChainEmpty();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            // The event's callback is the second source's manager, possibly null.
            setSource(progress.callback);
            logAdInfo(progress.callback);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + progress.progress);
            ThreadDispatcher.postToMainThread(() -> handlePriceEvent(progress));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (debugEnabled) {
                refreshState();
            } else {
                scheduleDeferredCheck();
            }
        }
        long ro = System.currentTimeMillis() - rt;
        if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    // ========== 生命周期管理 ==========

    /**
     * 切换当前激活的广告加载器。
     *
     * @param oldLoader 就绪的加载器
     * @param currentAd 另一个参与切换的加载器
     */
    public abstract void switchLoader(AdLoader oldLoader, AdLoader currentAd);

    // ---- state that the chain's AdRequestConfig (AdRequestTask, AdLoadTask, AdLoadController3) reads and sets
    /** A loader was picked; the loaders form one chain; a refresh or a retry waits. */
    public boolean hasLoader;
    public boolean useChain;
    public boolean refreshPending;
    /**
     * Read by hasPending and cleared by retryLoad.
     */
    public boolean pending;
    /**
     * Text of this instance's hashCode, taken when the controller is built.
     */
    public String taskId = String.valueOf(hashCode());
    private boolean allowRetry;
    /**
     * retryLoad increments it, and needsRetry stops allowing retries at MAX_RETRY_COUNT.
     */
    private int retryTimes;

    public boolean isFinished() {
        return isFinished;
    }

    /** Whether the chain loads again: retries are allowed, none was picked, and the limit is not reached. */
    public boolean needsRetry() {
        // Example: allowRetry true, hasLoader false and retryTimes 24 give true; the next
        // retryLoad makes it 25 and the answer false.
        return allowRetry && !hasLoader && retryTimes < MAX_RETRY_COUNT;
    }

    /**
     * Gives the same answer as needsRetry.
     */
    public boolean canShow() {
        return needsRetry();
    }

    public void setAllowRetry(boolean allowRetry) {
        this.allowRetry = allowRetry;
    }

    public boolean hasPending() {
        return pending;
    }

    /** Loads the chain once more. */
    public void retryLoad() {
        // The count rises even when getAdType returns at once because requestConfig is not
        // running.
        pending = false;
        retryTimes++;
        getAdType();
    }

    /** A bidding loader that kept the chain waiting is given up: the chain goes on without it. */
    private void startPendingLoading(AdLoader loader) {
        // Acts only while the loader is still pending. A usable result in onLoaderReady clears
        // pendingLoader and empties mainHandler first, so the timer then never acts.
        if (pendingLoader == loader) {
            pendingLoader = null;
            finishLoading(loader);
        }
    }

    /**
     * Refresh on the debugEnabled path: schedules handleAdRequest.
     */
    private void refreshState() {
        scheduleRefresh();
    }

    /**
     * Schedules selectAndShowAd whichever path is active.
     */
    private void notifyLoadFinished() {
        scheduleDeferredCheck();
    }
}
