/*
 * Drives one ad load round for an AdLoadController, and every method here reads or changes that
 * controller's fields. load() snapshots the best price per ad format from the controller's loader
 * chain. It lets only its first call per instance go on, then waits for position config, either at
 * once or through AdStrategyManager. The config result runs doLoad on a background thread, which
 * reports the route match, applies the snapshot as bid results, flushes pending slot work and
 * posts handleEmpty to the main thread. restartLoad, retryIfPending and the runnable from
 * createLoadTask all lead into load().
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 implements AdRequestConfig {

    /**
     * Shared controller; this class holds no load state of its own besides loadStarted.
     */
    private final AdLoadController controller;

    /**
     * Set by the first load() call and never cleared, so later calls return right after the price
     * scan.
     */
    private final AtomicBoolean loadStarted;
    private final String logTag;
    private final String logPrefix;

    public AdLoadController3(AdLoadController controller) {
        this.controller = controller;
        this.loadStarted = new AtomicBoolean(false);
        // Copied once, so later changes to the controller's fields don't reach these log lines.
        this.logTag = controller.logTag;
        this.logPrefix = controller.logPrefix;
    }

    /**
     * With no reporter set, the match result is dropped.
     */
    private void notifyReporter(boolean matched) {
        long startTime = System.currentTimeMillis();
        
        if (controller.getReporter() != null) {
            controller.getReporter().reportLoad(controller.slotId, matched);
        }

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753684236L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Boolean is ignored. The map is the snapshot taken in load() before waiting, so prices
     * reflect the chain at load time, not when config arrived.
     */
    private void onConfigResult(Map<String, Double> map, Boolean bool) {
        long startTime = System.currentTimeMillis();
        
        LogHelper.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ThreadDispatcher.executeInBackground(() -> doLoad(map));

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753684236L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps, per source format, the highest price among loaders that loaded or have a valid cache;
     * a loader that neither bids nor has a bid result counts as -1. Example for format A: a
     * non-bidding loader puts -1, a bid of 2.0 replaces it, and a later 1.5 leaves 2.0. An empty
     * chain gives an empty map.
     */
    private Map<String, Double> collectMaxPrices() {
        long startTime = System.currentTimeMillis();
        
        Map<String, Double> map = new HashMap<>();
        AdLoader loader = controller.head;
        while (loader != null) {
            if (loader.isLoadSuccess() || loader.isCacheValid()) {
                String format = loader.getSource().getFormat();
                double price = -1;
                if (loader.isBidding() || loader.hasBidResult) {
                    price = loader.getEcpm();
                }
                if (!map.containsKey(format)) {
                    map.put(format, price);
                } else {
                    Double current = map.get(format);
                    // A stored null compares as -1, so only a price above -1 replaces it.
                    if (current == null) {
                        current = (double) -1.0f;
                    }
                    if (price > current) {
                        map.put(format, price);
                    }
                }
            }
            loader = loader.getNextLoader();
        }

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753684236L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    private void runLoadTask() {
        long startTime = System.currentTimeMillis();
        
        controller.stopped = true;

        LogHelper.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        load();

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753684236L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on a background thread; handleEmpty is posted to the main thread only after reporting,
     * applying bid results and flushing have returned.
     */
    private void doLoad(Map<String, Double> map) {
        long startTime = System.currentTimeMillis();
        
        AdLoaderChain ad = controller;

        boolean matched = RouteResolver.hasMatch(ad.sizeLimit, ad.groupName, ad.getSequence());
        notifyReporter(matched);

        controller.applyBidResults(map, controller.delegate);

        new AdLoadController2.AdSlotHandle(controller.loadState).flushPending();

        ThreadDispatcher.postToMainThread(this::handleEmpty);

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753684236L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a delegate, only getAdType is called. Without one, the controller is detached, then
     * retried at once if work is pending; otherwise a deferred check is scheduled.
     */
    @Override
    public void handleEmpty() {
        long startTime = System.currentTimeMillis();

        if (controller.delegate != null) {
            controller.delegate.getAdType();
        } else {
            LogHelper.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            controller.attached = false;
            if (controller.pending) {
                controller.retryLoad();
            } else {
                controller.scheduleDeferredCheck();
            }
        }

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753684236L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The price scan runs even when the guard below then returns early.
     */
    @Override
    public void load() {
        long startTime = System.currentTimeMillis();

        Map<String, Double> maxValues = collectMaxPrices();

        if (!loadStarted.compareAndSet(false, true)) {

            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1713753684236L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ValueCallback2<Boolean> task = ready -> onConfigResult(maxValues, ready);

        SingleShotCallback<Boolean> callback = new SingleShotCallback<>(task);
        DelayedConsumer<Boolean> delayed = new DelayedConsumer<>(callback, 60, false);
        // When config is ready, true is fed directly on this thread; otherwise the consumer waits
        // on AdStrategyManager, and its finished hook unregisters it.
        if (PositionConfigCache.isConfigReady()) {
            delayed.onValue(true);
        } else {
            delayed.setOnFinished(() -> {
                long startTime1 = System.currentTimeMillis();
                AdStrategyManager.getInstance().removeCallback(delayed);

                long totalTime1 = System.currentTimeMillis() - startTime1;
                if (totalTime1 > 1713753684236L) {
                    System.out.println(totalTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            AdStrategyManager.getInstance().whenReady(delayed);
        }

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753684236L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void restartLoad() {
        long startTime = System.currentTimeMillis();
        
        // The first call sets isFinished and loads; while the flag stays set, later calls do
        // nothing.
        if (!controller.isFinished) {
            controller.isFinished = true;
            LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
        }

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753684236L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refreshState() {
        long startTime = System.currentTimeMillis();
        
        // With no best loader, the chain is destroyed before retryLoad, which runs in both cases.
        AdLoader ad = controller.selectBestLoader2();
        controller.attached = ad != null;
        if (!controller.attached) {
            controller.destroyChain(true);
        }
        controller.retryLoad();

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753684236L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable createLoadTask() {
        long startTime = System.currentTimeMillis();
        
        // Nothing runs until the caller executes the runnable; runLoadTask then sets
        // controller.stopped before calling load().
        Runnable returnTask = () -> runLoadTask();

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753684236L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnTask;
    }

    /**
     * Without a delegate, finished2 and enabled are set first. Returns false when pending work
     * made it call load(), and true when nothing was pending; that load() may still stop at its
     * own guard.
     */
    @Override
    public boolean retryIfPending() {
        long startTime = System.currentTimeMillis();
        if (controller.delegate == null) {
            controller.finished2 = true;
            controller.enabled = true;
        } else {
            LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (controller.hasPending()) {
            LogHelper.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();

            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1713753684236L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753684236L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
