/*
 * Acts as a single shared AdLoaderListener that passes each ad-loader event on to a fixed list of
 * six AdLoaderCallback handlers built in the private constructor. On onLoaded, every handler has
 * loadAd run on TaskExecutor with the same loader. On onFailed, every handler gets setCallback
 * instead. In both paths, the code a handler reports is sent, together with that handler's
 * priority, to UserSessionManager.handleErrorCode. The instance is reached through getInstance,
 * which delegates to the InstanceHolder lazy holder.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad 加载相关
 */
public class AdManager implements AdLoaderListener {
    /**
     * Handlers notified on every event. The list is filled once in the constructor and not changed
     * afterwards, so tasks reading it need no locking. Tasks are submitted in list order, but the
     * order they finish in depends on TaskExecutor.
     */
    private final List<AdLoaderCallback> loaders = new ArrayList<>();

    /**
     * Private so the one instance lives in InstanceHolder. AdRevenueTracker2 is shared through its
     * own getInstance, while the other five handlers are created new here.
     */
    private AdManager() {
        loaders.add(AdRevenueTracker2.getInstance());
        loaders.add(new AdRevenueTracker());
        loaders.add(new BiddingAdapter());
        loaders.add(new BaiduPriceLoader());
        loaders.add(new AdLoadCounter());
        loaders.add(new CounterStore());
    }

    /**
     * Lazy holder idiom: INSTANCE is created when this class is first initialised, on the first
     * get call, and JVM class initialisation makes that creation happen once across threads
     * without explicit locking.
     */
    public static class InstanceHolder {
        private static final AdManager INSTANCE = new AdManager();

        private InstanceHolder() {}

        public static AdManager get() {
            long startTime = System.currentTimeMillis();
            AdManager ret = InstanceHolder.INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684294L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }


    /**
     * Entry point for callers; the first call triggers construction of the manager and its six
     * handlers through InstanceHolder.
     */
    public static AdManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdManager ret = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void onLoaded(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored, so no handler is scheduled.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684294L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // One task per handler, so this loop only schedules work and returns without waiting for
        // any handler; all tasks share the same loader object.
        for (final AdLoaderCallback callback : loaders) {
            TaskExecutor.execute(() -> loadWith(callback, loader));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * No loader exists on failure, so handlers are given a result callback through setCallback
     * instead of being asked to load.
     */
    @Override
    public void onFailed() {
        long startTime = System.currentTimeMillis();
        for (AdLoaderCallback callback : loaders) {
            TaskExecutor.execute(() -> initSource(callback));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Runs inside a TaskExecutor task. The anonymous ResultCallback captures the handler so that
     * its priority travels with whatever code it reports.
     */
    private void loadWith(final AdLoaderCallback callback, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        callback.loadAd(loader, new AdLoaderCallback.ResultCallback() {
            @Override
            public void onResult(String code) {
                long startTime = System.currentTimeMillis();
                UserSessionManager.getInstance().handleErrorCode(callback.getPriority(), code);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684293L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same reporting path as loadWith, but it only registers the callback and starts no load;
     * codes reach handleErrorCode whenever the handler reports them.
     */
    private void initSource(final AdLoaderCallback callback) {
        long startTime = System.currentTimeMillis();
        callback.setCallback(new AdLoaderCallback.ResultCallback() {
            @Override
            public void onResult(String code) {
                long startTime = System.currentTimeMillis();
                UserSessionManager.getInstance().handleErrorCode(callback.getPriority(), code);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684294L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
