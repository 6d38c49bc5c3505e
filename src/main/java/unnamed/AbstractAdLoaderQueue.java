package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;

/**
 * A load channel of one kind of ad (AdResolver makes one per kind): it lets at most so many loads of its kind run
 * at once (the config's count, which AdResolver hands in through onErrorCode; below 1: no limit). A load counts from
 * the moment isAvailable lets it start until onLoadFinished.
 */
public abstract class AbstractAdLoaderQueue implements AdLoadListener2 {

    private final Set<AdLoader> running = new HashSet<>();
    private int limit = AdResolver.BaseResolver.DEFAULT_PRIORITY;

    @Override
    public synchronized void onLoadFinished(AdLoader loader, boolean loaded) {
        running.remove(loader);
    }

    @Override
    public synchronized void onErrorCode(int limit) {
        this.limit = limit;
    }

    @Override
    public synchronized boolean isAvailable(AdLoader loader) {
        if (running.contains(loader)) {
            return true;
        }
        if (limit >= 1 && running.size() >= limit) {
            return false;
        }
        running.add(loader);
        return true;
    }

    @Override
    public synchronized int getPriority() {
        return limit;
    }
}
