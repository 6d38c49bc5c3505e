/*
 * Wraps the AdLoaderCache operations in timers. Most overrides read System.currentTimeMillis,
 * delegate to an inherited method, and print the elapsed milliseconds only when they exceed a
 * fixed threshold. Lookups are turned into an AdLoadConfig with preload switched on and passed to
 * fetchLoaders or takeLoader. bindSubRegistry has its own logic: it reads a slot's loaders from
 * another registry, drops discarded loaders and loaders whose score reaches a configured ratio,
 * then hands the kept set and the dropped set to mergeLoaders. Some wrappers call other wrappers,
 * so a single call can be timed twice.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderPool
        extends AdLoaderCache
       implements AdLoaderCache6 {
      /**
       * Appends a decoded suffix to the inherited logTag; the two other constructors leave logTag
       * as the superclass set it.
       */
      public AdLoaderPool(){
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public  void bindSubRegistry(String slotId, AdLoaderRegistry loaderRegistry) {
        // The clock starts before the registry lookup, so the printed figure also covers the
        // filtering and the merge.
        long startTime = System.currentTimeMillis();
        Set<CachedAdItem> sourceLoaders = loaderRegistry.getLoaders(slotId);
        // A null or empty set writes one log line, and mergeLoaders is not called.
        if (sourceLoaders == null||sourceLoaders.isEmpty()){
            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Holds the loaders to drop. It stays empty when the feature is off or no ratio is
            // configured, and it is still passed to mergeLoaders.
            Set<CachedAdItem> filterItems = new HashSet<>();
            boolean enabled = AdConfigManager.isEnabled();
            if (enabled) {
                // A null ratio skips filtering altogether, so every source loader is kept.
                Double firstRatio = AdConfigManager.getRatio();
                if (firstRatio!=null) {
                    double sortRatio = firstRatio;
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sortRatio);
                    // Collect loaders to drop: discarded ones and scored ones reaching the configured ratio
                    for (CachedAdItem cachedItem : sourceLoaders) {
                        AdLoader loader = cachedItem.loader;
                        // The discard check runs first, so a discarded loader is dropped whatever
                        // its score and never reaches the stats.
                        if (loader.shouldDiscard()) {
                            filterItems.add(cachedItem);
                            continue;
                        }
                        int code = loader.getCode();
                        // The comparison is inclusive. With a ratio of 0.8, a loader scoring 0.8
                        // or 0.9 is dropped and recorded, while one scoring 0.5 stays. A loader
                        // with no score also stays and is only logged.
                        if (loader.hasScore()&&loader.getScore() >= sortRatio) {
                            LogHelper.logDebug(logTag, loader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortRatio);
                            // The dropped loader is recorded in the shared stats under its code
                            // converted to a string.
                            AdLoaderCache.getStats().putLoader(String.valueOf(code), cachedItem.loader);
                            filterItems.add(cachedItem);
                        } else if (!loader.hasScore()) {
                            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // removeAll returns false when it changed nothing, and only then is each
                    // dropped item removed again one by one. When it returns true, the loop is
                    // skipped.
                    if (!filterItems.isEmpty()&&!sourceLoaders.removeAll(filterItems)) {
                        for (CachedAdItem cachedItem : filterItems) {
                            sourceLoaders.remove(cachedItem);
                        }
                    }
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceLoaders.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Receives the kept source set first and the dropped items second.
            mergeLoaders(slotId, sourceLoaders, filterItems);
        }
        long endTime = System.currentTimeMillis() - startTime;
       // Elapsed time is printed only above this fixed threshold. Every other timed method below
       // uses the same check.
       if (endTime > 1713753684246L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public   void putLoader(String placeScope, AdLoader loader) {
        long start = System.currentTimeMillis();
        // putLoader3 carries its own timer, so an add made through here is timed twice.
        putLoader3(placeScope, loader);
        long ms = System.currentTimeMillis() - start;
       if (ms > 1713753684246L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public   AdLoader[] getLoaderArray(String placeScope, @Nullable AdLoader loader, boolean couldExpire) {
        long startTs = System.currentTimeMillis();
        // couldExpire goes to withEnabled here, retryOnFail is always true, and placement and slot
        // id are explicitly null.
        AdLoadConfig cfg = AdLoadConfig.Builder.create(placeScope)
                .withPreload(true)
                .withPlacement(null)
                .withSlotId(null)
                .withLoader(loader)
                .withEnabled(couldExpire)
                .withRetryOnFail(true)
                .build();
        AdLoader[] ret = fetchLoaders(cfg);
        long duration = System.currentTimeMillis() - startTs;
       if (duration > 1713753684246L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public   AdLoader getLoader(String placeScope) {
        long start = System.currentTimeMillis();
        // This builds the same config as getOrCreateLoader(placeScope, false): no loader, enabled
        // off, retry off. obtainLoader also times the call.
        AdLoader result = obtainLoader(placeScope,null,false,false);
        long duration = System.currentTimeMillis() - start;
       if (duration > 1713753684246L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public   AdLoader getOrCreateLoader(String placeScope, boolean couldExpire) {
        long s = System.currentTimeMillis();
        // Unlike getLoaderArray, couldExpire is mapped to withRetryOnFail here, and enabled is
        // always false.
        AdLoadConfig cfg = AdLoadConfig.Builder.create(placeScope)
                .withPreload(true)
                .withLoader(null)
                .withEnabled(false)
                .withRetryOnFail(couldExpire)
                .build();
        AdLoader loader = takeLoader(cfg);
        long e = System.currentTimeMillis() - s;
       if (e > 1713753684246L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public   boolean hasLoader(String placeScope) {
        long st = System.currentTimeMillis();
        boolean has = isAvailable(placeScope);
        long ms = System.currentTimeMillis() - st;
       if (ms > 1713753684246L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return has;
    }

    @Override
    public   Set<CachedAdItem> getLoaders(String placeScope) {
        long ts = System.currentTimeMillis();
        Set<CachedAdItem> found = getLoaders2(placeScope);
        long duration = System.currentTimeMillis() - ts;
       if (duration > 1713753684246L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    @Override
    public   Set<CachedAdItem> getLoadersFiltered(String bucket, boolean onlyFetched) {
        long ts = System.currentTimeMillis();
        Set<CachedAdItem> res = getLoaderSet(bucket,onlyFetched);
        long spend = System.currentTimeMillis() - ts;
       if (spend > 1713753684246L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public   Collection<? extends SortedSet<CachedAdItem>> getAllGroups() {
        long st = System.currentTimeMillis();
        Collection<? extends SortedSet<CachedAdItem>> allGroups = getAllSets();
        long ms = System.currentTimeMillis() - st;
       if (ms > 1713753684246L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allGroups;
    }

    @Override
    public   void removeLoader(String placeScope) {
        long t0 = System.currentTimeMillis();
        // Clears everything under placeScope through clearKey. replaceLoader uses the inherited
        // two-argument removeLoader instead.
        clearKey(placeScope);
        long cost = System.currentTimeMillis() - t0;
       if (cost > 1713753684246L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public   void putLoader3(String placeKey, AdLoader loader) {
        long s = System.currentTimeMillis();
        addLoader2(placeKey, loader);
        long delta = System.currentTimeMillis() - s;
       if (delta > 1713753684246L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public   void purgeExpired(ConcurrentSkipListSet<CachedAdItem> loaders) {
        long startStamp = System.currentTimeMillis();
        // The call must go through super, because an unqualified call to purgeExpired would
        // recurse into this override.
        super.purgeExpired(loaders);
        long duration = System.currentTimeMillis() - startStamp;
       if (duration > 1713753684246L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public   void replaceLoader(String placeScope, AdLoader loader) {
        long startTs = System.currentTimeMillis();
        // Delegates to the inherited two-argument removeLoader with the given loader; this method
        // stores no loader itself.
        removeLoader(placeScope, loader);
        long consumed = System.currentTimeMillis() - startTs;
       if (consumed > 1713753684246L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public   AdLoader obtainLoader(String placeScope, @Nullable AdLoader loader, boolean markFetched, boolean couldExpire) {
        long s = System.currentTimeMillis();
        // markFetched maps to withEnabled and couldExpire to withRetryOnFail. Placement and slot
        // id are left unset, unlike in getLoaderArray.
        AdLoadConfig cfg = AdLoadConfig.Builder.create(placeScope)
                .withPreload(true)
                .withLoader(loader)
                .withEnabled(markFetched)
                .withRetryOnFail(couldExpire)
                .build();
        AdLoader taken = takeLoader(cfg);
        long e = System.currentTimeMillis() - s;
       if (e > 1713753684246L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return taken;
    }

    @Override
    public   AdLoader obtainLoader(String slotId, String placement, int qos) {
        long startFromNano = System.currentTimeMillis();
        // Slot, placement and qos pass unchanged to pollLoader. Despite the variable name, the
        // clock is read in milliseconds.
        AdLoader ret = pollLoader(slotId, placement, qos);
        long usedMillis = System.currentTimeMillis() - startFromNano;
       if (usedMillis > 1713753684246L) {
            System.out.println(usedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String resolveAlias(String placeScope) {
        // The only override without a timer; it returns describeLoaders' result as is.
        return describeLoaders(placeScope);
    }

    public AdLoaderPool(String placeScope) {
        super(placeScope);
    }

    public AdLoaderPool(String key, boolean stopped) {
        super(key);
        // stopped is assigned only after super(key) returns, so any code in the superclass
        // constructor runs before the flag is set.
        this.stopped = stopped;
    }

}
