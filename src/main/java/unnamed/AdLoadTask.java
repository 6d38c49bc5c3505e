/*
 * Runs the load lifecycle hooks of AdRequestConfig by reading and writing flags on one shared
 * AdLoadController. getLoadRunnable hands out loadAd, which marks the controller stopped and
 * records whether a loader is available. In chain mode (useChain) it asks for the best loader;
 * otherwise it only checks availability. It then schedules either a refresh or a deferred check.
 * resetLoading clears hasLoader and schedules the same follow-up without looking for a loader;
 * retry and tryShow both reuse it. The task keeps no state of its own.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * <p> 加载广告的任务 </p>
 */
public class AdLoadTask implements AdRequestConfig {

    /**
     * Every flag this task touches lives on this controller, so other holders of the same
     * controller see each change at once.
     */
    private final AdLoadController adState;

    public AdLoadTask(AdLoadController adState) {
        this.adState = adState;
    }

    /**
     * Sets stopped before a loader is chosen. hasLoader becomes true only when selectBestLoader2
     * returns non-null in chain mode, or when hasAvailableLoader is true otherwise.
     */
    private void loadAd() {
        long SECONDS;
        {
            SECONDS = System.currentTimeMillis();
        }

        adState.stopped = true;
        LogHelper.logInfoWithFile(adState.logTag, adState.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adState.expireTime, adState.writeToFile);

        if (adState.useChain) {
            AdLoader best = adState.selectBestLoader2();
            adState.hasLoader = best != null;
            adState.scheduleRefresh();
        } else {
            adState.hasLoader = adState.hasAvailableLoader();
            adState.scheduleDeferredCheck();
        }

        long elapsed = System.currentTimeMillis() - SECONDS;
        if (elapsed > 1713753684236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resetLoading() {
        long SECONDS;
        {
            SECONDS = System.currentTimeMillis();
        }

        adState.hasLoader = false;
        if (adState.useChain) {
            adState.scheduleRefresh();
        } else {
            adState.scheduleDeferredCheck();
        }

        long elapsed = System.currentTimeMillis() - SECONDS;
        if (elapsed > 1713753684236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long SECONDS;
        {
            SECONDS = System.currentTimeMillis();
        }
        long elapsed = System.currentTimeMillis() - SECONDS;
        if (elapsed > 1713753684236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStart() {
        long SECONDS;
        {
            SECONDS = System.currentTimeMillis();
        }

        if (!adState.isFinished && !adState.isChainReady()) {
            adState.isFinished = true;
            LogHelper.logDebug(adState.logTag, adState.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adState.scheduleRefresh();
        }

        long elapsed = System.currentTimeMillis() - SECONDS;
        if (elapsed > 1713753684236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void retry() {
        long SECONDS;
        {
            SECONDS = System.currentTimeMillis();
        }

        adState.setAllowRetry(true);
        //重置加载
        resetLoading();
        long elapsed = System.currentTimeMillis() - SECONDS;
        if (elapsed > 1713753684236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getLoadRunnable() {
        long SECONDS;
        {
            SECONDS = System.currentTimeMillis();
        }

        Runnable result = this::loadAd;
        long elapsed = System.currentTimeMillis() - SECONDS;
        if (elapsed > 1713753684236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean tryShow() {
        long SECONDS;
        {
            SECONDS = System.currentTimeMillis();
        }

        if (adState.delegate != null) {
            adState.delegate.getAdType();
        } else {
            adState.finished2 = true;
            adState.enabled = true;
        }

        //不可以显示
        if (!adState.canShow()) {
            long elapsed = System.currentTimeMillis() - SECONDS;
            if (elapsed > 1713753684236L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            resetLoading();
            long elapsed = System.currentTimeMillis() - SECONDS;
            if (elapsed > 1713753684236L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

}
