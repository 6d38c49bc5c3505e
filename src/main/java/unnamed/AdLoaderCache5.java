/*
 * Wraps the base loader cache with public entry points that each put a decoded prefix in front of
 * the caller's ad key and then delegate to an inherited cache operation, so keys stored by this
 * class share that prefixed namespace. Each entry point records a start time, calls the inherited
 * method, and prints the elapsed milliseconds only when they exceed a fixed constant. Lookups are
 * built as AdLoadConfig objects whose preload, loader, enabled and retry settings differ per
 * method, then handed to fetchLoaders or takeLoader. isReady is the only method that reads
 * loaderSets directly and walks a key's items itself, and putLoader reaches storage through this
 * class's own addLoader.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Implements AdLoaderCache3 on top of AdLoaderCache without fields of its own, relying on the
 * inherited logTag and loaderSets.
 */
public final class AdLoaderCache5 extends AdLoaderCache implements AdLoaderCache3 {

    public AdLoaderCache5() {
        // Extends the logTag value set up by the superclass with a decoded suffix, once per
        // instance.
        logTag = logTag + StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Returns the loaders that fetchLoaders finds for the prefixed key; preload and retryOnFail
     * are fixed to true, while prefer and sync fill the config's loader and enabled settings.
     */
    @Override
    public AdLoader[] getAllLoaders(String adKey, @Nullable String placement, @Nullable String slot, @Nullable AdLoader prefer, boolean sync) {
        long startTime = System.currentTimeMillis();
        AdLoader[] result = fetchLoaders(AdLoadConfig.Builder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adKey)
                .withPreload(true)
                .withPlacement(placement)
                .withSlotId(slot)
                .withLoader(prefer)
                .withEnabled(sync)
                .withRetryOnFail(true)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only past this fixed constant; the same check closes every
        // method below.
        if (elapsed > 1713753684247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Single-loader lookup that, unlike the other takeLoader callers here, sets preload to false
     * and leaves loader, enabled and retry at the builder's defaults.
     */
    @Override
    public AdLoader getLoader(String adKey, @Nullable String placement, @Nullable String slot) {
        long startTime = System.currentTimeMillis();
        AdLoader result = takeLoader(AdLoadConfig.Builder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adKey)
                .withPreload(false)
                .withPlacement(placement)
                .withSlotId(slot)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * The registry is queried with the bare adKey while its loaders are filed under the prefixed
     * key, so callers pass the unprefixed key.
     */
    @Override
    public void bindSubRegistry(String adKey, AdLoaderRegistry registry) {
        long startTime = System.currentTimeMillis();
        addLoaders(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adKey, registry.getLoaders(adKey));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Passes the bare key to addLoader, which adds the prefix and marks the loader cached itself;
     * prefixing here as well would file the loader under a doubly prefixed key.
     */
    @Override
    public void putLoader(String adKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        addLoader(adKey, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Drops the entry for the prefixed key through clearKey rather than removing a single loader.
     */
    @Override
    public void removeLoaders(String adKey) {
        long startTime = System.currentTimeMillis();
        clearKey(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds a text dump: a decoded header and, when loaderSets holds the prefixed key, that key
     * followed by each item's loader summary in the set's sorted order, each summary followed by a
     * decoded separator. An absent key yields only the header.
     */
    @Override
    public String resolveAlias(String adKey) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String fullKey = StringDecoder.decode(new byte[]{},
                new byte[]{}) + adKey;
        // Read straight from loaderSets; a null set means no entry exists under the prefixed key,
        // and nothing beyond the header is appended.
        ConcurrentSkipListSet<CachedAdItem> set = loaderSets.get(fullKey);
        if (set != null) {
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            sb.append(fullKey);
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            for (CachedAdItem item : set) {
                sb.append(item.loader.getSummary());
                sb.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }


    /**
     * Removes the given loader from the prefixed key's entry through removeLoader; nothing is
     * added.
     */
    @Override
    public void putLoader4(String adKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adKey, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Delegates to getLoaders2 with the prefixed key; no filter flag is passed, unlike
     * getLoadersFiltered.
     */
    @Override
    public Set<CachedAdItem> getLoaders(String adKey) {
        long startTime = System.currentTimeMillis();
        Set<CachedAdItem> result = getLoaders2(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Same config as getAllLoaders but routed to takeLoader for one loader, and retryOnFail comes
     * from the caller instead of being fixed to true.
     */
    @Override
    public AdLoader obtainLoader(String adKey, @Nullable String placement, @Nullable String slot, @Nullable AdLoader prefer, boolean sync, boolean retry) {
        long startTime = System.currentTimeMillis();
        AdLoader result = takeLoader(AdLoadConfig.Builder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adKey)
                .withPreload(true)
                .withPlacement(placement)
                .withSlotId(slot)
                .withLoader(prefer)
                .withEnabled(sync)
                .withRetryOnFail(retry)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * filterEmpty is forwarded unchanged to getLoaderSet together with the prefixed key.
     */
    @Override
    public Set<CachedAdItem> getLoadersFiltered(String adKey, boolean filterEmpty) {
        long startTime = System.currentTimeMillis();
        Set<CachedAdItem> result = getLoaderSet(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adKey, filterEmpty);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Takes no key, so nothing is prefixed; the inherited getAllSets result is returned as is.
     */
    @Override
    public Collection<? extends SortedSet<CachedAdItem>> getAllGroups() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<CachedAdItem>> result = getAllSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }


    /**
     * Answers through canServe with the prefixed key; placement and slot pass through as given,
     * including null.
     */
    @Override
    public boolean hasLoader(String adKey, @Nullable String placement, @Nullable String slot) {
        long startTime = System.currentTimeMillis();
        boolean result = canServe(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adKey, placement, slot);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Takes one loader with preload on and a caller-chosen retry flag, leaving the config's loader
     * and enabled settings unset.
     */
    @Override
    public AdLoader peekLoader(String adKey, @Nullable String placement, @Nullable String slot, boolean retry) {
        long startTime = System.currentTimeMillis();
        AdLoader result = takeLoader(AdLoadConfig.Builder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adKey)
                .withPreload(true)
                .withPlacement(placement)
                .withSlotId(slot)
                .withRetryOnFail(retry)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Reports whether any cached loader under the prefixed form of other has a load controller
     * whose position key equals key. A null other returns false before loaderSets is read.
     */
    @Override
    public boolean isReady(String key, String other) {
        long startTime = System.currentTimeMillis();
        if (other == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684247L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        String cacheKey = StringDecoder.decode(new byte[]{},
                new byte[]{}) + other;
        boolean cached = loaderSets.containsKey(cacheKey);
        if (cached) {
            ConcurrentSkipListSet<CachedAdItem> set = loaderSets.get(cacheKey);
            AbstractSet loaderSet = set;
            // Purging runs on the live skip-list set before it is logged or scanned; an empty set
            // skips the purge.
            if (loaderSet != null && !set.isEmpty()) {
                purgeExpired(set);
            }
            if (AppInitializer.isDebugBuild()) {
                LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + set.toString());
            }
            // When the config manager allows requests, the scan switches to a HashSet copy that
            // leaves out loaders isUnusedLoader flags, while the cached set itself stays
            // unchanged. Example: with items A and B where only B is flagged, only A is checked.
            if (AdConfigManager.getInstance().isRequestAllowed()) {
                HashSet<CachedAdItem> set2 = new HashSet<>();
                for (CachedAdItem tmp : set) {
                    AdLoader l = tmp.loader;
                    if (!isUnusedLoader(l)) {
                        set2.add(tmp);
                    }
                }
                loaderSet = set2;
            }
            // Returns true on the first match and skips loaders without a controller. Example: key
            // "p1" matches an item whose controller reports position key "p1".
            Iterator<CachedAdItem> it = loaderSet.iterator();
            while (it.hasNext()) {
                CachedAdItem tmp2 = it.next();
                AdLoader loader = tmp2.loader;
                AdLoadController2 ctrl = loader.getLoadController();
                if (ctrl != null && ctrl.getPositionKey().equals(key)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713753684247L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return true;
                }
            }
        }
        // Reached when the prefixed key is absent or no scanned item matched.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    /**
     * This overload builds no AdLoadConfig and hands format and selector straight to pollLoader
     * with the prefixed key.
     */
    @Override
    public AdLoader obtainLoader(String adKey, String format, int selector) {
        long startTime = System.currentTimeMillis();
        AdLoader result = pollLoader(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adKey, format, selector);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Marks the loader cached, then stores it under the prefixed key through addLoader2; putLoader
     * also ends up here with its bare key.
     */
    @Override
    public void addLoader(String adKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markCached();
        addLoader2(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adKey, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684247L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
