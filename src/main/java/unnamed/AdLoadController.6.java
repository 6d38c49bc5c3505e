package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController extends unnamed.AdLoaderChain implements Observer {

    // Maximum number of chain links scanned when looking for the best loader.
    private static final int RETRY_LIMIT = 25;

    public unnamed.AdLoaderChain delegate;
    private unnamed.AdRequestConfig requestConfig;
    public boolean disabled;
    public boolean enabled;
    public boolean stopped;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Loaders whose bidding result is still pending; TRUE once it may be stored.
    private final Map<AdLoader, Boolean> loadedLoaders = new HashMap<>();

    public void processLoader(final AdLoader loader) {

        final long enrtyTime = System.currentTimeMillis();

        if (isEmpty()) {
            final long execTime = (System.currentTimeMillis() - enrtyTime);
            if (execTime > 1713753684211L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final Boolean loaded = loadedLoaders.get(loader);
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

            if (loader.getEcpm() < threshold) {
                loader.loadFinished = true;
                loader.loadSucceeded = false;
                loader.filtered = true;
            }

        }

        if (hasValidChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            requestConfig.onLoadSucceeded();
        }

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

        loadHandler.removeMessages(1, loader);
        loadedLoaders.remove(loader);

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

        if (loader.loadSucceeded) {

            clearCacheEntry(loader);

            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            detachLoader(loader, false);
            storeLoader(cacheKey, loader);

            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(loader);
        }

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

    public AdLoader selectBestLoader2() {

        final long enrtyTime = System.currentTimeMillis();

        if (head == null) {
            final long execTime = (System.currentTimeMillis() - enrtyTime);
            if (execTime > 1713753684211L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        int n = RETRY_LIMIT;

        AdLoader best = null;
        AdLoader loader = head;

        while (loader != null && n > 0) {

            if (!isLoaderUsable(loader) || !loader.loadFinished || !loader.loadSucceeded) {
                --n;
                loader = (loader.getNextLoader());
                continue;
            }

            // Keep the finished, successful loader with the highest priority
            if (best == null && loader.sortPriority != null || (loader.sortPriority != null && loader.sortPriority > best.sortPriority)) {
                best = loader;
            }
            --n;
            loader = (loader.getNextLoader());
        }

        if (n == 0 && LogHelper.getLoggable()) {
            LogHelper.logDebugWithThrowable(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }

        final long execTime = (System.currentTimeMillis() - enrtyTime);
        if (execTime > 1713753684211L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    public void setStrategy(final unnamed.AdRequestConfig strategy) {

        final long enrtyTime = System.currentTimeMillis();

        this.requestConfig = strategy;
        fillRequested = strategy instanceof unnamed.AdLoadController3 || strategy instanceof unnamed.AdRequestTask;

        final long execTime = (System.currentTimeMillis() - enrtyTime);
        if (execTime > 1713753684210L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

}
