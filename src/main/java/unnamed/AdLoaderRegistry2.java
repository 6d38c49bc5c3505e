/*
 * Wraps the AdLoaderCache base class with one extra step for each AdLoaderStore call. Most public
 * methods put a decoded prefix in front of the caller's position, hand the result to a base-class
 * method and return that result, so every entry lives in the inherited loaderSets map under
 * prefixed keys. Each method also reads the wall clock before and after its work and prints the
 * elapsed milliseconds plus a decoded suffix when the time exceeds SLOW_OPERATION_THRESHOLD_MS. A
 * few methods delegate to sibling methods that add the prefix themselves, so the prefix is applied
 * once along each path.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Store of ad loaders keyed by prefixed positions.
 * Each call prints its duration when it runs longer than the threshold.
 */
public final class AdLoaderRegistry2 extends AdLoaderCache implements AdLoaderStore {

    // Threshold in milliseconds to log slow operations
    private static final long SLOW_OPERATION_THRESHOLD_MS = 1713753684250L;

    /**
     * Builds the cache with its default tag and then appends a decoded suffix to the inherited
     * logTag, so this registry's debug lines can be told apart from the base cache's.
     */
    public AdLoaderRegistry2() {
        super();
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Uses the given tag unchanged, with no suffix appended.
     */
    public AdLoaderRegistry2(String tag) {
        super(tag);
    }

    @Override
    public boolean isCached(String position, boolean strictMode) {
        // Every method repeats this timing frame: the start time is read here, the elapsed time is
        // the later clock reading minus this one, and the print fires only when elapsed is
        // strictly greater than the threshold.
        long startTime = System.currentTimeMillis();
        // The prefix is added here, so a caller passes the bare position; hasLoader answers for
        // the prefixed key, with strictMode passed through.
        boolean result = hasLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, strictMode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader findLoader(String position) {
        long startTime = System.currentTimeMillis();
        // Builds a lookup config for the prefixed key with preload switched off and lets the base
        // class pick and remove a loader from that key's set.
        AdLoader loader = takeLoader(AdLoadConfig.Builder
                .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + position)
                .withPreload(false)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void bindSubRegistry(String position, AdLoaderRegistry other) {
        long startTime = System.currentTimeMillis();
        // The other registry receives the bare position because its getLoaders adds its own
        // prefix; the set it returns is then added under this registry's prefixed key.
        addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, other.getLoaders(position));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String position, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Hands over the bare position because registerLoader adds the prefix itself; adding it
        // here as well would store the loader under a doubly prefixed key.
        registerLoader(position, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] loadLoaders(String position, @Nullable AdLoader exclude, boolean strictMode) {
        long startTime = System.currentTimeMillis();
        // The config asks for preload, leaves placement and slot id null, names exclude as the
        // loader to leave out, passes strictMode as the enabled flag and turns on retry on
        // failure, then returns whatever array fetchLoaders builds.
        AdLoader[] loaders = fetchLoaders(AdLoadConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + position).withPreload(true).withPlacement(null).withSlotId(null).withLoader(exclude).withEnabled(strictMode).withRetryOnFail(true).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public String resolveAlias(String pattern) {
        long startTime = System.currentTimeMillis();
        // Unlike the other lookups, this one reads loaderSets directly under the prefixed key and
        // builds a text listing rather than asking the base class.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + pattern;
        StringBuilder result = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedAdItem> loaderSet = loaderSets.get(key);
        // With no set for the key, only the builder's initial text is returned; otherwise the key
        // and each item's platform ad id are appended, each id followed by a decoded separator.
        if (loaderSet != null) {
            result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.append(key);
            result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A ConcurrentSkipListSet iterates in its sorted order, so the ids appear in the set's
            // comparator order, and the loop reads a weakly consistent view while other threads
            // change it.
            for (CachedAdItem item : loaderSet) {
                result.append(item.loader.getPlatformAdId());
                result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String resultStr = result.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultStr;
    }

    @Override
    public Set<CachedAdItem> getLoaders(String position) {
        long startTime = System.currentTimeMillis();
        Set<CachedAdItem> loaders = getLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public Set<CachedAdItem> getLoadersFiltered(String position, boolean strictMode) {
        long startTime = System.currentTimeMillis();
        Set<CachedAdItem> filtered = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, strictMode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filtered;
    }

    @Override
    public int countLoaders(String position, boolean strictMode) {
        long startTime = System.currentTimeMillis();
        int count = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, strictMode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public Collection<? extends SortedSet<CachedAdItem>> getAllGroups() {
        long startTime = System.currentTimeMillis();
        // The base-class collection is returned through a raw type and is not copied here.
        Collection c = getAllSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    @Override
    public boolean isFlagEnabled() {
        long startTime = System.currentTimeMillis();
        // The result is always false; the timing frame runs but has no work to measure.
        boolean fe = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fe;
    }

    @Override
    public AdLoader replaceLoader(String position, @Nullable AdLoader exclude, boolean strictMode) {
        long startTime = System.currentTimeMillis();
        // Takes a preload-enabled loader for the prefixed key, leaving out exclude and passing
        // strictMode as the enabled flag.
        AdLoader exchange = takeLoader(AdLoadConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + position).withPreload(true).withLoader(exclude).withEnabled(strictMode).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exchange;
    }

    @Override
    public void storeLoader(String position, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader takeLoader(String position) {
        long startTime = System.currentTimeMillis();
        // Routes through replaceLoader with no excluded loader and strictMode false, so the prefix
        // is added there; this String overload differs from the AdLoadConfig overload called in
        // findLoader.
        AdLoader loader = replaceLoader(position, null, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader obtainLoader(String position, String placement, int slotId) {
        long startTime = System.currentTimeMillis();
        // Placement and slot id go to pollLoader unchanged; only the position gets the prefix.
        AdLoader loader = pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, placement, slotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void clearLoaders(String position) {
        long startTime = System.currentTimeMillis();
        // Clears only the set under the prefixed key, so entries under other registries' prefixes
        // stay put.
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void registerLoader(String position, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is flagged as preloaded before it is added, so it already carries the mark
        // when it appears in the set.
        loader.markPreloaded();
        addLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Logs and asks the pool cache manager to refresh its ads
    @Override
    public void onSetEmptied(int position) {
        long startTime = System.currentTimeMillis();
        // Writes a decoded debug line under logTag, then asks the PoolCacheManager singleton to
        // refresh its ads; the numeric position argument is not read.
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        PoolCacheManager.getInstance().refreshAds();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_OPERATION_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
