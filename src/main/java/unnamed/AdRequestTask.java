/*
 * Runs one remote fetch of ad position config for an AdLoadController and feeds the outcome back
 * into it. beginRequest runs at most once. It records the best eCPM among the controller's loaded
 * or cached loaders, flushes the load state, arms a 5-second timeout on the controller's
 * loadHandler and sends a Profile to PositionConfigManager with this task as listener. onLoaded
 * hands a valid config bean to the AdPositionBase delegate, while failures and the timeout go
 * through onError, which reports an event. Both paths end in executeRequest, which either goes on
 * with the delegate or detaches the controller and schedules a refresh or deferred check. taskTag
 * stays null until checkAndRetry copies the controller's taskId into it, so log lines written
 * before that start with null.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestTask implements AdRequestConfig, LoadCallback {
    /**
     * Delay in milliseconds before timeoutRunnable fires, unless onLoaded or onError has removed
     * it first.
     */
    public static final int TIMEOUT_MS = 5000;

    private final AdLoadController controller;
    private final String logTag;
    /**
     * Load state captured from the host at construction; onError reads this copy, while
     * beginRequest and dispatchProfile read controller.loadState again.
     */
    private final AdLoadController2 loadState;
    /**
     * Flips to true on the first beginRequest and is never cleared, so one instance sends at most
     * one config request.
     */
    private final AtomicBoolean started;
    private final Runnable timeoutRunnable;
    /**
     * Set only after the timeout path has gone through onError; once true, later onLoaded and
     * onError calls return early.
     */
    private volatile boolean timedOut;
    /**
     * True only after onLoaded accepted a non-empty config; executeRequest reads it to choose
     * between the delegate and the detach path.
     */
    private volatile boolean beanReceived;
    /**
     * Uptime when the config request was sent; used for the load duration in onLoaded and as a
     * start time in onError's event.
     */
    private long requestStartMillis;
    private String taskTag;

    public AdRequestTask(AdLoadController host) {
        controller = host;
        logTag = host.logTag;
        loadState = host.loadState;
        started = new AtomicBoolean(false);
        timedOut = false;
        // The same instance is posted by beginRequest and removed by onLoaded and onError, so
        // removeCallbacks matches what was posted.
        timeoutRunnable = () -> triggerTimeoutError();
    }

    /**
     * Run by the Runnable from getTimeoutTask, which is separate from the config timeout: marks
     * the controller stopped and starts the request, which does nothing if beginRequest already
     * ran.
     */
    private void onTimeout() {
        long start = System.currentTimeMillis();
        controller.stopped = true;
        LogHelper.logInfo(logTag, taskTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        beginRequest();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an empty string for a null map or when logging is off, so the JSON cost is paid only
     * when the result will be logged.
     */
    private String toJsonSafe(Map<?, ?> map) {
        long start = System.currentTimeMillis();
        if (map == null || !LogHelper.isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684235L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            String json = JSON.toJSONString(map);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684235L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }

    /**
     * Sets two controller flags to true; called on the detach path of executeRequest and from
     * checkAndRetry.
     */
    private void resetFlags() {
        long start = System.currentTimeMillis();
        controller.finished2 = true;
        controller.enabled = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Collects the highest price per source and applies the overall best one.
    private Map<String, Double> collectPrices() {
        long start = System.currentTimeMillis();
        Map<String, Double> map = new HashMap<>();
        AdLoader current = controller.head;
        // Key passed on when no loader beats 0.0.
        String bestKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Starting at 0.0 means -1.0 and zero prices never become the best; if nothing beats it,
        // 0.0 is still applied.
        double bestValue = 0.0;
        // Walks the chain via getNextLoader until null. Example: source A with an unpriced
        // non-bidding loader (-1.0) then a bidding loader at 3.5, plus source B at 2.0, yields
        // {A=3.5, B=2.0} with best 3.5 for A.
        while (current != null) {
            if (current.hasLoaded() || current.hasCache()) {
                String key = current.getSource().getSourceType();
                double value;
                // Loaders that neither bid nor carry a price get -1.0, below any real eCPM.
                if (!current.isBidding() && !current.hasPrice) {
                    value = -1.0;
                } else {
                    value = current.getEcpm();
                }
                if (!map.containsKey(key)) {
                    map.put(key, value);
                } else {
                    Double previous = map.get(key);
                    // A null stored value counts as -1.0, so only a higher price replaces it.
                    if (previous == null) {
                        previous = -1.0;
                    }
                    if (value > previous) {
                        map.put(key, value);
                    }
                }
                // Strictly greater, so on a tie the earliest loader in the chain keeps the best
                // slot.
                if (value > bestValue) {
                    bestValue = value;
                    bestKey = key;
                }
                current = current.getNextLoader();
            } else {
                current = current.getNextLoader();
            }
        }
        // Applied once after the walk, even when no loader qualified.
        applyPrice(bestValue, bestKey, controller.slotId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Wraps the load state in a new AdSlotHandle and forwards price, key and tag to applyPriceBid.
     */
    private void applyPrice(double priceBid, String sceneId, String loaderTag) {
        long start = System.currentTimeMillis();
        AdLoadController2.AdSlotHandle handle = new AdLoadController2.AdSlotHandle(loadState);
        handle.applyPriceBid(priceBid, sceneId, loaderTag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onError runs before timedOut is set, so the timeout itself is reported and reaches
     * executeRequest; the flag then turns any late onLoaded or onError into a no-op.
     */
    private void triggerTimeoutError() {
        long start = System.currentTimeMillis();
        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        timedOut = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the volatile flag, so a write from onLoaded is visible to any thread calling this.
     */
    private boolean isBeanReceived() {
        long start = System.currentTimeMillis();
        boolean result = beanReceived;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void executeRequest() {
        long start = System.currentTimeMillis();
        // Detach path: no delegate, or no accepted config yet. The inner else log is reached only
        // when the delegate is null but a bean was already received.
        if (controller.delegate == null || !isBeanReceived()) {
            if (!isBeanReceived()) {
                LogHelper.logInfo(logTag, taskTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logInfo(logTag, taskTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A pending refresh takes precedence over the deferred check.
            controller.attached = false;
            resetFlags();
            if (controller.refreshPending) {
                controller.scheduleRefresh();
            } else {
                controller.scheduleDeferredCheck();
            }
        } else {
            // With a delegate and an accepted bean, proceeds by calling getAdType on the delegate.
            LogHelper.logDebug(logTag, taskTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            controller.delegate.getAdType();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void beginRequest() {
        long start = System.currentTimeMillis();
        // compareAndSet lets exactly one caller through, even if onTimeout and finishRequest race.
        if (!started.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684235L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Prices are gathered and applied first so the Profile carries this snapshot as its
        // scores.
        Map<String, Double> priceMap = collectPrices();
        AdLoadController2.AdSlotHandle handle = new AdLoadController2.AdSlotHandle(controller.loadState);
        handle.flushPending();
        // Armed before dispatch so a callback arriving during or soon after loadAdConfig can still
        // remove it.
        controller.loadHandler.postDelayed(timeoutRunnable, (long) TIMEOUT_MS);
        dispatchProfile(priceMap, this);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishRequest() {
        long start = System.currentTimeMillis();
        // The controller's isFinished flag lets only the first call log and start the request.
        if (!controller.isFinished) {
            controller.isFinished = true;
            LogHelper.logDebug(logTag, taskTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            beginRequest();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void updateAttachState() {
        long start = System.currentTimeMillis();
        // attached reflects whether selectBestLoader2 found a loader; with none the chain is
        // destroyed, and a refresh is scheduled either way.
        AdLoader loader = controller.selectBestLoader2();
        AdLoaderChain chain = controller;
        boolean isAttached = false;
        if (loader == null) {
            isAttached = false;
        } else {
            isAttached = true;
        }
        chain.attached = isAttached;
        if (!isAttached) {
            chain.destroyChain(true);
        }
        controller.scheduleRefresh();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        long start = System.currentTimeMillis();
        LogHelper.logDebug(logTag, taskTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        // The timeout is cancelled first, whatever happens next.
        controller.loadHandler.removeCallbacks(timeoutRunnable);
        // No report and no executeRequest after the timeout has completed, without a load state,
        // or while the load state is still loading.
        if (timedOut || loadState == null || loadState.isLoading()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684235L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long boot = SystemClock.uptimeMillis();
        // The event carries the load state's hash, slot, default key, request start and current
        // uptime, the error code as retry count, the message as key, state bits and a fixed index
        // of 4.
        AdPositionSettings adPositionSettings = new AdPositionSettings();
        adPositionSettings.setMaxSize(loadState.hashCode());
        adPositionSettings.setSlotId(controller.slotId);
        adPositionSettings.setDefaultKey(loadState.getDefaultKey());
        adPositionSettings.setStartTime2(requestStartMillis);
        adPositionSettings.setStartTime(boot);
        adPositionSettings.setRegion2(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adPositionSettings.setRetryCount(errorCode);
        adPositionSettings.setKey(errorMsg);
        adPositionSettings.setExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adPositionSettings.setStateBits(loadState.getStateBits());
        adPositionSettings.setIndex2(4);
        EventReporter2.reportFullEvent(adPositionSettings);
        // The error path also ends here; unless a bean was already accepted, executeRequest takes
        // the detach branch.
        executeRequest();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getTimeoutTask() {
        long start = System.currentTimeMillis();
        // A new Runnable on each call; it runs onTimeout, not the config timeout.
        Runnable task = () -> onTimeout();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    public void dispatchProfile(Map<String, Double> priceMap, LoadCallback callback) {
        long start = System.currentTimeMillis();
        // Logged only in debug mode, and toJsonSafe still returns empty when logging is off.
        if (AppInitializer.isDebugMode()) {
            LogHelper.logDebug(logTag, taskTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + toJsonSafe(priceMap));
        }
        // Unit, scene and slot ids come from the controller, price and status code from its load
        // state; the per-source map becomes the scores, and callback receives onLoaded or onError.
        Profile profile = Profile.builder().setAdUnitId(controller.adUnitId).setSceneId(controller.sceneId).setSlotId(controller.slotId).setPrice(controller.loadState.getPrice()).setStatusCode(controller.loadState.getStatusCode()).setLevel(1).setScores(priceMap).setListener(callback).build();
        // Stamped just before sending, so load durations cover only the config fetch.
        requestStartMillis = SystemClock.uptimeMillis();
        PositionConfigManager.getInstance(controller.context).loadAdConfig(profile);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaded(PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        LogHelper.logDebug(logTag, taskTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cancelled first so the timeout cannot fire while this result is handled.
        controller.loadHandler.removeCallbacks(timeoutRunnable);
        // A result arriving after the timeout already ran onError is dropped.
        if (timedOut) {
            LogHelper.logDebug(logTag, taskTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684235L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null bean, a null config or an empty config fails with code -500.
        if (bean == null || bean.getAdConfig() == null || bean.getAdConfig().size() == 0) {
            LogHelper.logDebug(logTag, taskTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!(controller.delegate instanceof AdPositionBase)) {
            LogHelper.logDebug(logTag, taskTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.logDebug(logTag, taskTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before executeRequest so it takes the delegate branch.
            beanReceived = true;
            // Example: sent at uptime 10000 and received at 10350 gives pause(350).
            long loadDuration = SystemClock.uptimeMillis() - requestStartMillis;
            ((AdPositionBase) controller.delegate).pause(loadDuration);
            ((AdPositionBase) controller.delegate).updateBean(bean);
            executeRequest();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkAndRetry() {
        long start = System.currentTimeMillis();
        // Refreshed from the controller on each call, so later log lines carry the current taskId.
        taskTag = controller.taskId;
        if (controller.delegate == null) {
            // Without a delegate, flags are reset before the retry check.
            resetFlags();
        }
        LogHelper.logDebug(logTag, taskTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When needsRetry holds, flags are reset, executeRequest runs and false is returned;
        // otherwise true is returned with no further action.
        if (controller.needsRetry()) {
            LogHelper.logInfo(logTag, taskTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetFlags();
            executeRequest();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684235L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
