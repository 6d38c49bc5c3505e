/*
 * Acts as one ad loader in a chain for an interstitial slot. It decides readiness from the loader
 * it currently holds, and passes the question to the next chain link when it holds none. When the
 * held loader is used, timed out or reusable, it tries to swap in another loader and checks again.
 * Showing is handed to FallbackAdController, and a log prefix built once in the constructor tags
 * every info log.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class InterstitialAdController extends SplashAdLoader {
    /**
     * The prefix joins the slot id, the host label and the ad unit id from the superclass, so
     * these must be set by super(host, config) before this line runs.
     */
    public InterstitialAdController(ViewState host, PositionConfigBean config) {
        super(host, config);
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + host.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Always reports false, so preloading is never signalled for this controller.
     */
    @Override
    public boolean isPreload() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684225L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns true only when a usable loader is held, or when the next link in the chain reports
     * ready.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // takeLoader(true) yields null when no loader is held; that case falls through to the
        // chain delegation below.
        AdLoader loader = takeLoader(true);
        if (loader != null) {
            // A loader is swapped out only when it is both spent (used, timed out or reusable) and
            // either valid or expired per CachedAdItem; a loader failing either half is returned
            // as ready.
            if ((loader.isUsed() || loader.isTimedOut() || loader.isReusable()) && (loader.isValid() || CachedAdItem.isExpired(loader))) {
                // The replacement search is given the old loader's reusable flag, so a reusable
                // loader looks for a replacement of its own kind.
                AdLoader loader2 = findAvailable(loader.isReusable());
                if (loader2 != null) {
                    LogHelper.logInfoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getUnitId(), this.withFile);
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old loader is removed and destroyed before the new one is inserted, so
                    // takeLoader in the recursive call sees the replacement.
                    removeAndDestroy(loader);
                    insertLoader(loader2);
                    // The recursive call checks the inserted loader, which may itself be swapped
                    // again if it is also spent.
                    boolean ready = isReady();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1713753684225L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ready;
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713753684225L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684225L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // With no loader of its own, readiness comes from the next link; without a next link the
        // answer is false.
        AdLoaderChain adLoaderChain = this.nextChain;
        if (adLoaderChain != null) {
            boolean ready2 = adLoaderChain.isReady();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684225L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready2;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684225L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Showing has no logic of its own; FallbackAdController.doShow receives this controller with
     * the activity and source code.
     */
    @Override
    public void showAd(Activity activity, int tempFrom) {
        long startTime = System.currentTimeMillis();
        FallbackAdController.doShow(this, activity, tempFrom);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684225L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
