/*
 * Drives an ad chain for one ad position on top of AbstractAdManager: onPrepare logs state and may
 * stop early, then asks requester for the slot list; onListLoaded stores the list and hands it to
 * handler, and loadNext then either releases an empty chain or points loaderChain.first at head.
 * Most decisions are delegated to handler, an AdLoadManager built around this controller, which is
 * notified before and after loaders are added or loaded, and on clicks, closes and teardown. Each
 * method times its own body and prints the elapsed milliseconds only when they exceed a fixed
 * large threshold. requester and adPosition must be set before onPrepare runs, since both are used
 * without null checks.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告链调节器
 */
public abstract class AdChainController extends AbstractAdManager {

    /**
     * Tag returned by getTag and used for the chain's debug logs.
     */
    public static final String tag2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Built in the constructor around this controller, so it is non-null once construction ends;
     * most callbacks forward to it.
     */
    public final AdLoaderListener2 handler;

    //广告位
    public String adPosition;

    /**
     * Supplies the slot list asynchronously through loadItems and stores the tag pair in logState;
     * it must be assigned before onPrepare, which dereferences it unchecked.
     */
    public AdPositionManager requester;

    /**
     * Null until the list arrives and null again after finish; isEmpty treats null and empty the
     * same way.
     */
    public List<AdSlotState2> adList;

    public AdChainController(ViewState state, PositionConfigBean positionConfig) {
        super(state);
        // Marked initialized only after super(state) has returned.
        this.initialized = true;
        this.handler = new AdLoadManager(this);
    }

    /**
     * Callback for requester.loadItems: the list is stored first so that isEmpty, reached through
     * loadNext, sees it, and handler sees it before the chain starts.
     */
    private void onListLoaded(List list) {
        long startTime = System.currentTimeMillis();
        this.adList = list;
        this.handler.onAdListLoaded(adList);
        loadNext();
        long duration = System.currentTimeMillis()-startTime;
        // Prints the elapsed time only when it passes the fixed threshold; the same check closes
        // every method below.
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void scheduleLoad() {
        // Performs no scheduling; only the timing check runs.
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否可以继续加载广告，可自定义判断规则
     */
    public boolean shouldAbort() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false here, so onPrepare never stops at this check unless a subclass overrides
        // it.
        return false;
    }

    @Override
    public void loadAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Handler is notified with false both before and after the superclass loads the loader;
        // onLoaderAdded makes the same pair of calls with true.
        this.handler.onAdRenderChanged(loader, false);
        super.loadAd(loader);
        handler.onAdStateChanged(loader, false);
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 日志是否开启
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // Read from LogHelper on each call; onChainEmpty uses it to skip building debug strings
        // when logging is off.
        boolean r = LogHelper.getLoggable();
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public boolean isHigherPriced(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        // The result is whatever handler.isSameAd returns for the two loaders.
        boolean r = handler.isSameAd(loader1, loader2);
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        String r = tag2;
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void logState() {
        long startTime = System.currentTimeMillis();
        // Notifies handler, logs the position tag, then stores the tag with tagPrefix in
        // requester, which must be non-null here.
        handler.onAdShown();
        handler.onAdEvent(logTag, tagPrefix, getTag());
        requester.putPair(getTag(), tagPrefix);
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finish() {
        long startTime = System.currentTimeMillis();
        // The superclass finishes before handler is torn down, and adList is cleared last so
        // isEmpty reports empty afterwards.
        super.finish();
        handler.destroy();
        adList = null;
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChainEmpty() {
        long startTime = System.currentTimeMillis();
        if (isEnabled()) {
            LogHelper.logDebug(getTag(), tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Walks the chain from head through getNextInChain, logging each loader's ids together
            // with the id handler gives it; the walk stops at the first null link.
            AdLoader loader = head;
            while (loader != null) {
                String id = handler.getAdId(loader);
                LogHelper.logDebug(getTag(), tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatformAdId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.sourceAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                loader = loader.getNextInChain();
            }
            // The current loader's line also carries its ecpm value; it is skipped when no loader
            // is current.
            if (currentLoader != null) {
                LogHelper.logInfo(getTag(), tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPlatformAdId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.sourceAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpmValue()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogHelper.logDebug(getTag(), tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The superclass handling runs whether or not logging is on.
        super.onChainEmpty();
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderAdded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        this.handler.onAdRenderChanged(adLoader, true);
        super.onLoaderAdded(adLoader);
        handler.onAdStateChanged(adLoader, true);
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean r = super.isEmpty() || adList == null || adList.size() == 0;
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void logEmpty() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void throttleReload(AdLoader current) {
        long startTime = System.currentTimeMillis();
        // Three cases by attempt count, each requiring a valid chain: below retryCount,
        // handler.onAdError gets the count; at or above it with retryCount over 1, only a block
        // log is written; at or above it with retryCount 0 or 1, only an info log is written.
        // Example: with retryCount 3, count 2 calls onAdError(current, 2), while count 3 takes the
        // second log. Without a valid chain, nothing happens.
        if (adCounter.getCount() < retryCount && hasValidChain()) {
            LogHelper.logInfoBlock(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adCounter.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.onAdError(current, adCounter.getCount());
        } else if (hasValidChain() && retryCount > 1 && adCounter.getCount() >= retryCount) {
            LogHelper.logInfoBlock(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adCounter.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (hasValidChain() && retryCount <= 1) {
            LogHelper.logInfo(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canAcceptLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Acceptance is decided entirely by handler.isAvailable.
        boolean r = handler.isAvailable(loader);
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void loadNext() {
        long startTime = System.currentTimeMillis();
        // When finished is already set, nothing is cleared or started.
        if (this.finished) {
            long duration = System.currentTimeMillis()-startTime;
            if (duration > 1713753684216L) {
                System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Pending loaders are dropped before the empty check, so even an empty chain leaves a
        // cleared set.
        pendingLoaders.clear();
        // The chain is empty if the superclass reports empty or the list is null or has no
        // entries; in that case the controller releases and stops.
        if (isEmpty()) {
            LogHelper.logDebug(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            release();
            long duration = System.currentTimeMillis()-startTime;
            if (duration > 1713753684216L) {
                System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        log.append(adPosition).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Handler is notified before the chain's first pointer is reset to head.
        handler.onAdClosed();
        loaderChain.first = head;
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The chain starts by loading its list (onPrepare); the list's loaders then start in loadNext. */
    @Override
    public void getAdType() {
        onPrepare();
    }

    @Override
    public void onPrepare() {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.logState();
        // Checked after logState, so the state is logged even when the load stops here.
        if (shouldAbort()) {
            long duration = System.currentTimeMillis()-startTime;
            if (duration > 1713753684216L) {
                System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When canLoad returns true, the position is logged as a warning, logEmpty runs and the
        // controller releases without requesting the list; only false lets loading continue.
        if (canLoad()) {
            LogHelper.logWarn(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            logEmpty();
            release();
            long duration = System.currentTimeMillis()-startTime;
            if (duration > 1713753684216L) {
                System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The chain continues in onListLoaded whenever requester delivers the list.
        requester.loadItems(list -> onListLoaded(list));
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        handler.onAdClicked();
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroyChain(boolean willStart) {
        long startTime = System.currentTimeMillis();
        // willStart is ignored; only the timing check runs.
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A loader counts as loaded if either the superclass says so or the loader reports
        // isAdLoaded; loader must be non-null when the superclass check is false.
        boolean r = super.isLoaded(loader) || loader.isAdLoaded();
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public boolean hasDifferentLoader() {
        long startTime = System.currentTimeMillis();
        // True only while handler reports loading and more than one retry is allowed; for example,
        // retryCount 1 always gives false.
        boolean r = handler.isLoading() && retryCount > 1;
        long duration = System.currentTimeMillis()-startTime;
        if (duration > 1713753684216L) {
            System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public abstract boolean isPreload();

    /**
     * Subclass rule checked in onPrepare; true makes the controller release instead of requesting
     * the list.
     */
    public abstract boolean canLoad();

}
