/*
 * Exposes the AdLoaderManager2 operations on top of the inherited AdLoaderCache storage. Nearly
 * every method prefixes its key or position with the same decoded text and then delegates to an
 * inherited cache method, so keys stored and looked up here share one namespace. Lookups that take
 * a loader build an AdLoadConfig whose preload, enabled and retry flags carry the caller's
 * choices. Each method times itself with the wall clock and prints the elapsed milliseconds only
 * past a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * @see AdLoaderManager2
 * @see AdLoaderCache
 */
public final class AdLoaderManager extends AdLoaderCache implements AdLoaderManager2 {

    /**
     * The no-argument constructor extends the inherited log tag with a decoded suffix; the String
     * constructor below leaves the tag unchanged.
     */
    public AdLoaderManager() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader getLoader(String adPosition) {
        // Start of the timing wrapper repeated in every method: the milliseconds between this
        // stamp and the one taken after the work are printed only when they exceed the fixed
        // constant, so ordinary calls print nothing.
        long a = System.currentTimeMillis();
        // A plain lookup: preload off, no fallback loader and enabled false, with retry left at
        // the builder default.
        AdLoadConfig adLoadOptions = AdLoadConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition)
                .withPreload(false)
                .withLoader(null)
                .withEnabled(false)
                .build();
        AdLoader o = takeLoader(adLoadOptions);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    public AdLoaderManager(String pExtraInfo) {
        // Passes the extra info straight to the cache; unlike the no-argument constructor it does
        // not touch logTag.
        super(pExtraInfo);
    }

    @Override
    public void bindSubRegistry(String prefix, AdLoaderRegistry adLoaderRegistry) {
        long a = System.currentTimeMillis();
        // Only the destination key is prefixed; the source registry is queried with the raw
        // prefix, so loaders read under "x" are stored under the prefixed form of "x".
        String prefix1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix;
        addLoaders(prefix1, adLoaderRegistry.getLoaders(prefix));
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String adPosition) {
        long a = System.currentTimeMillis();
        // Availability is decided entirely by the inherited isAvailable for the prefixed position.
        boolean result = isAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<CachedAdItem> getLoaders(String keyName) {
        long a = System.currentTimeMillis();
        Set<CachedAdItem> loaders = getLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public Set<CachedAdItem> getLoadersFiltered(String keyName, boolean requireFullData) {
        long a = System.currentTimeMillis();
        // requireFullData is forwarded unchanged to getLoaderSet.
        Set<CachedAdItem> loaderSetIn = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName, requireFullData);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSetIn;
    }

    @Override
    public int getLoaderWeight(String keyName, boolean takeLoader) {
        long a = System.currentTimeMillis();
        // The weight is the count returned by countLoaders2 for the prefixed key; the takeLoader
        // flag is passed through as is.
        int loaders2 = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName, takeLoader);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders2;
    }

    @Override
    public Collection<? extends SortedSet<CachedAdItem>> getAllGroups() {
        long a = System.currentTimeMillis();
        // Takes no key, so no prefix is applied and every set held by the cache is returned.
        Collection<? extends SortedSet<CachedAdItem>> allGroups = getAllSets();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allGroups;
    }

    @Override
    public void removeLoader(String keyName) {
        long a = System.currentTimeMillis();
        // Clears the whole entry for the prefixed key.
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheLoader(String keyName, AdLoader adLoader) {
        long a = System.currentTimeMillis();
        // Caching goes through the inherited two-argument removeLoader with the prefixed key and
        // the given loader, not through the one-argument override above.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName, adLoader);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getOrCreateLoader(String adPosition, @Nullable AdLoader createWith, boolean clear, boolean tryLoad) {
        long a = System.currentTimeMillis();
        // Preload is always on here; clear maps to the enabled flag, tryLoad to retry on failure,
        // and createWith is the loader offered to the cache.
        AdLoadConfig adLoadOptions = AdLoadConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition)
                .withPreload(true)
                .withLoader(createWith)
                .withEnabled(clear)
                .withRetryOnFail(tryLoad)
                .build();
        AdLoader loader = takeLoader(adLoadOptions);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader[] getLoaderArray(String adPosition, @Nullable AdLoader anotherLoader, boolean clear) {
        long a = System.currentTimeMillis();
        // Same flags as getOrCreateLoader, except that placement and slot id are explicitly null
        // and retry is always on; fetchLoaders returns an array rather than a single loader.
        AdLoadConfig adLoadOptions = AdLoadConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition)
                .withPreload(true)
                .withPlacement(null)
                .withSlotId(null)
                .withLoader(anotherLoader)
                .withEnabled(clear)
                .withRetryOnFail(true)
                .build();
        AdLoader[] loaders = fetchLoaders(adLoadOptions);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader obtainLoader(String adPosition, String pid, int slot) {
        long a = System.currentTimeMillis();
        // pid and slot are passed to pollLoader unprefixed; only the position gets the prefix.
        AdLoader loader = pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition, pid, slot);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void putLoader(String adPosition, AdLoader adLoader) {
        long a = System.currentTimeMillis();
        // Adds no prefix itself, because putLoader2 applies it; prefixing here as well would
        // double it.
        putLoader2(adPosition, adLoader);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader2(String adPosition, AdLoader adLoader) {
        long a = System.currentTimeMillis();
        // The loader is marked as preloaded before insertion, so it carries that mark from the
        // moment it is in the cache.
        adLoader.markAsPreloaded();
        addLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition, adLoader);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String resolveAlias(String aliasName) {
        long a = System.currentTimeMillis();
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{}) + aliasName;
        StringBuilder loaderString = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited loaderSets map directly; a missing key leaves only the decoded
        // starting text in the result.
        ConcurrentSkipListSet<CachedAdItem> loaderSet = loaderSets.get(keyName);
        if (loaderSet != null) {
            loaderString.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderString.append(keyName);
            loaderString.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Entries are appended in the set's sorted iteration order, each platform ad id
            // followed by a decoded separator.
            for (CachedAdItem info : loaderSet) {
                loaderString.append(info.loader.getPlatformAdId());
                loaderString.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String s = loaderString.toString();
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public void onSetEmptied(int length) {
        long a = System.currentTimeMillis();
        // Zero or negative lengths do nothing beyond timing; for length 3 the pool is asked to
        // load with position "3" and an empty second argument.
        if (length > 0) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + length + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().requestLoad(String.valueOf(length), "");
        }
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(String adPosition, boolean preload) {
        long a = System.currentTimeMillis();
        // Unlike getLoader, preload is on, and the preload parameter controls retry on failure
        // rather than the preload flag.
        AdLoadConfig config = AdLoadConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition)
                .withPreload(true)
                .withLoader(null)
                .withEnabled(false)
                .withRetryOnFail(preload)
                .build();
        AdLoader loader = takeLoader(config);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1713753684251L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
