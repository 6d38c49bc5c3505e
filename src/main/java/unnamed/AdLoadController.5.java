package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {
          private static final int MAX_RETRY_COUNT = 25;
          public AdLoaderChain delegate;
          public AbstractAdManager adConfig;
          public boolean enabled;
          public boolean stopped;
          public boolean finished2;
          public AdLoader currentLoader2;
          private boolean finished3 = false;   // keeps chooseBestLoader from running twice

          private final Map<AdLoader, Boolean> loadedLoaders = new HashMap<>();

    // Walks the chain, skipping the given loader: a bidding loader with a cached ad and a higher
    // ecpm wins at once, otherwise the finished, successful loader with the highest ecpm is kept.
    private AdLoader findBestLoader(AdLoader adLoader) {


        long start = System.currentTimeMillis();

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

        AdLoader adLoader = this.head;
        int i = 25;
        while (true) {
            if (adLoader != null && i > 0) {
                if (adLoader.loadFinished) {
                    if (adLoader.loadSucceeded) {

                        long end = System.currentTimeMillis();
                        if ((end - start) > 1713753684211L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                    i--;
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
        if (i == 0 && LogHelper.getLoggable()) {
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

        long start = System.currentTimeMillis();

        LogHelper.logDebug(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean z = true;
        boolean z2 = this.stopped || isChainReady();
        boolean z3 = this.delegate == null;
        boolean z4 = this.enabled && this.adConfig == null;
        boolean z5 = this.adConfig != null && (this.adConfig.hasValidChain() || this.adConfig.reportEnabled);
        if (!z3 && !z4 && !z5) {
            z = false;
        }
        LogHelper.logDebug(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + z2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + z);
        if (z2 && z) {
            getSlotCache().remove(this.slotId);
            LogHelper.logDebug(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

            long end = System.currentTimeMillis();
            if ((end - start) > 1713753684211L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    private void reportLoaded() {

        long start = System.currentTimeMillis();

        if (this.slot != null) {
            AdLoader adLoaderFindFirstLoader = findFirstLoader();
            if (adLoaderFindFirstLoader != null) {
                this.slot.addTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderFindFirstLoader.getSource().getSourceType());
                this.slot.addTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderFindFirstLoader.getPositionId());
                this.slot.addTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderFindFirstLoader.getAdStyle());
                this.slot.addTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.getSessionId());
                this.slot.addTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderFindFirstLoader.getSourceName());
            }
        }
        if (this.callback != null) {
            AdLoader adLoaderFindFirstLoader2 = findFirstLoader();
            LogHelper.logInfoWithFile(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoaderFindFirstLoader2 != null ? adLoaderFindFirstLoader2.getSourceName() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ordered);
            this.callback.onAdLoaded();
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1713753684211L) {
        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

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

    public boolean hasAvailableLoader() {

        long start = System.currentTimeMillis();

        boolean result = selectBestLoader() != null;

        long end = System.currentTimeMillis();
        if ((end - start) > 1713753684211L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

}
