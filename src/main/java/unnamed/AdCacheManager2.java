/*
 * Picks one cached ad per position type from two caches, running each cached item through a chain
 * of filters, and hands the result either to a map listener or to a per-position callback. The
 * constructor builds the filter chain and a composite source once; both public entry points call
 * that source's load with the shared filter and differ only in the validated flag. Inside load,
 * each cache group yields at most one accepted item, the two caches' maps are merged by eCPM, and
 * with validated set, loaded entries are then removed. Lookups are meant for a worker thread, and
 * single-position results reach the caller through a post to the main thread.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class AdCacheManager2 {
    /**
     * Fallback wait in minutes for ExpiryFilter when no request-frequency config is available;
     * with 10, an item must have been cached for 600,000 ms before it passes.
     */
    public static final int DEFAULT_EXPIRE_MINUTES = 10;
    public static final int MINUTE_MILLIS = 60 * 1000;
    public static final int SECOND_MILLIS = 1000;
    private static final String TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * May be null; refresh then builds the map and simply does not report it.
     */
    private final MapListener listener;
    /**
     * Head of the filter chain; calling accept on it runs every link, innermost first.
     */
    private final AdFilter filter;
    private final AdSource source;

    /**
     * The chain is built inside out, so ValidityFilter wraps PriceFloorFilter, which wraps
     * ExpiryFilter. Each link asks its next link first and runs its own check only if that passes,
     * so the order of checks is expiry, then price floor, then validity.
     */
    public AdCacheManager2(final MapListener listener) {
        this.listener = listener;
        AdFilter filter = new ExpiryFilter(null);
        filter = new PriceFloorFilter(filter);
        this.filter = new ValidityFilter(filter);
        // Source order matters in the merge: BackupCacheSource's entries go in first, so on a
        // validated eCPM tie its item is the one kept (and possibly marked loaded), while
        // PrimaryCacheSource's item is dropped.
        source =
                new CompositeAdSource(
                        new BackupCacheSource(), new PrimaryCacheSource());
    }

    /**
     * Writes one debug line per entry with a non-null loader, or a single line when the map is
     * empty; it only reads the map and never changes it.
     */
    private static void logEntries(final HashMap<Integer, CachedAdItem> items) {
        final long startTime = System.currentTimeMillis();
        if (items.size() > 0) {
            for (final Integer positionType : items.keySet()) {
                // A key mapped to null is skipped rather than logged.
                final AdLoader loader = (items.get(positionType) != null)
                        ? items.get(positionType).loader
                        : null;
                if (loader != null) {
                    // The label is chosen by checking isPrimaryType first, so a loader reporting
                    // both types is labelled as primary.
                    String formatType = loader.isPrimaryType()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : loader.isSecondaryType()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogHelper.logDebug(
                            TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + formatType
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + positionType + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getEcpm());
                }
            }
        } else {
            // Only reached when the map has no entries at all.
            LogHelper.logDebug(
                    TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684093L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a raw HashMap and passes it on unchecked; callers must supply Integer keys and
     * CachedAdItem values, or logEntries fails with a ClassCastException while iterating.
     */
    public static void logMap(final HashMap map) {
        final long startTime = System.currentTimeMillis();
        logEntries(map);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684093L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rebuilds the full validated map from both caches and pushes it to the listener on the
     * calling thread, unlike fetchAd, which posts to the main thread.
     */
    @WorkerThread
    public void refresh() {
        final long startTime = System.currentTimeMillis();
        // With validated set, the composite source drops every loaded item after merging, so the
        // listener sees only entries that are not marked loaded.
        final HashMap<Integer, CachedAdItem> loaded = source.load(filter, true);
        if (listener != null) {
            // The listener never receives null; a missing result becomes an empty map.
            listener.onMapLoaded(
                    loaded != null ? loaded : new HashMap<Integer, CachedAdItem>());
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684093L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers for a single position type by building the whole unvalidated merged map and picking
     * one key from it. The callback is always run later on the main thread, never inline, and
     * receives null when no item survives.
     */
    @WorkerThread
    public void fetchAd(
            final int positionType,
            final ResultCallback callback) {
        final long startTime = System.currentTimeMillis();
        // validated is false here, so loaded items stay in the map and eCPM ties go to the more
        // recently created item rather than to the first source.
        final CachedAdItem item =
                source.load(filter, false).get(positionType);
        // No item for this position type passed all filters in either cache.
        if (item == null) {
            LogHelper.logDebug(
                    TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + positionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Even the empty answer is posted, so callers see the same asynchronous timing in both
            // cases.
            ThreadDispatcher.postToMainThread(() -> {
                final long callbackStart = System.currentTimeMillis();
                callback.onResult(null);
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713753684093L) {
                    System.out.println(
                            callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            ThreadDispatcher.postToMainThread(
                    () -> {
                        final long callbackStart = System.currentTimeMillis();
                        // The values are read when the posted task runs, not when fetchAd looked
                        // up the item, so the remaining time reflects the moment of delivery.
                        callback.onResult(
                                new SampleStats(
                                        item.loader.getPositionType(),
                                        item.loader.getEcpm(),
                                        item.getRemainingTime()));
                        final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1713753684093L) {
                            System.out.println(
                                    callbackElapsed +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684093L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Implementations return position type mapped to the chosen cached item; the flag changes both
     * how items are picked and how ties are merged.
     */
    public interface AdSource {
        HashMap<Integer, CachedAdItem> load(
                AdFilter filter, boolean validated);
    }

    /**
     * Returns true to keep an item; every link in the chain must return true for the item to be
     * used.
     */
    public interface AdFilter {
        boolean accept(CachedAdItem item);
    }

    /**
     * Shared base for the chain links; a null next marks the end of the chain and counts as
     * accepting.
     */
    public abstract static class BaseFilter implements AdFilter {
        public AdFilter next;

        public BaseFilter(final AdFilter next) {
            this.next = next;
        }

        /**
         * Reads the request-frequency config from the daily stats and returns null when those
         * stats are absent. loadDailyShowStats is called twice, once to test and once to read, so
         * the two calls can see different states.
         */
        public AdConfig3.BidShareConfig getConfig() {
            final long startTime = System.currentTimeMillis();
            final AdConfig3.BidShareConfig data =
                    PositionConfigCache.loadDailyShowStats() != null
                            ? PositionConfigCache
                            .loadDailyShowStats()
                            .adReqFreqConfig
                            : null;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684090L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return data;
        }
    }

    /**
     * Outermost link: after the inner links accept, it rejects any item whose loader reports
     * itself invalid.
     */
    public static final class ValidityFilter extends BaseFilter {
        public ValidityFilter(final AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(final CachedAdItem item) {
            final long startTime = System.currentTimeMillis();
            // The inner links run first; a rejection there short-circuits this check and its log
            // line.
            boolean accepted =
                    next == null || next.accept(item);
            if (accepted) {
                // This is the final decision for the whole chain, because no other link runs after
                // this one.
                accepted = !item.loader.isInvalid();
                LogHelper.logDebug(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + item.loader.getPositionType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + item.loader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + item.loader.isInvalid()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (accepted
                                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684091L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accepted;
        }
    }

    /**
     * Innermost link: it rejects timed-out items outright and otherwise accepts an item only after
     * it has been cached for the configured number of minutes.
     */
    public static final class ExpiryFilter extends BaseFilter {
        public ExpiryFilter(final AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(final CachedAdItem item) {
            final long startTime = System.currentTimeMillis();
            boolean accepted =
                    next == null || next.accept(item);
            if (accepted) {
                // The wait comes from the config's highPriceCacheTime, with 10 as the fallback.
                // Below, it is widened to long before being multiplied by 60,000; in int
                // arithmetic anything above 35,791 minutes would overflow, since 35,792 × 60,000
                // exceeds 2,147,483,647.
                final int expiredMinutes =
                        getConfig() != null
                                ? getConfig().highPriceCacheTime
                                : DEFAULT_EXPIRE_MINUTES;

                final long createdTime = item.getCreatedTime();
                // Age in ms on the elapsed-realtime clock, so createdTime must come from that same
                // clock for the age to mean anything. Worked example: created at 1,000,000 and now
                // 1,700,000 gives 700,000 ms, which passes a 10-minute wait of 600,000 ms.
                final long expiredMillis = SystemClock.elapsedRealtime() - createdTime;
                final int positionType = item.loader.getPositionType();
                final String formatType = item.loader.getPositionId();
                // A timed-out item is rejected whatever its age or the configured wait.
                if (item.isTimedOut()) {
                    LogHelper.logDebug(
                            StringDecoder.decode(
                                    new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + positionType
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + formatType
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + expiredMillis / SECOND_MILLIS
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accepted = false;
                } else {
                    // Accepted only once the item has been cached for at least the configured minutes
                    accepted =
                            expiredMillis >= (long) expiredMinutes * MINUTE_MILLIS;
                    LogHelper.logDebug(
                            StringDecoder.decode(
                                    new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + positionType
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + formatType
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + expiredMillis / SECOND_MILLIS
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + expiredMinutes
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (accepted
                                    ? StringDecoder.decode(
                                    new byte[]{}, new byte[]{})
                                    : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684092L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accepted;
        }
    }

    /**
     * Middle link: it accepts an item only when its position type has a configured eCPM floor and
     * the loader's eCPM reaches that floor.
     */
    public static final class PriceFloorFilter extends BaseFilter {
        public PriceFloorFilter(final AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(final CachedAdItem item) {
            final long startTime = System.currentTimeMillis();
            boolean accepted =
                    next == null || next.accept(item);
            if (accepted) {
                final AdLoader loader = item.loader;
                final int positionType = loader.getPositionType();
                final double cpm = loader.getEcpm();

                // A missing config or a null floor list means no position type is configured, so
                // every item that reaches this point is rejected.
                final List<AdConfig3.EcpmConfig> cpmConfigs =
                        getConfig() != null
                                ? getConfig().highPriceUnShowRecycleFields
                                : null;
                boolean configured = false;
                if (cpmConfigs != null) {
                    for (final AdConfig3.EcpmConfig cpmConfig : cpmConfigs) {

                        // Only the first config entry matching the position type counts; later
                        // duplicates are never reached because of the break below.
                        if (positionType == cpmConfig.positionType) {
                            configured = true;
                            final double minimumCpm = cpmConfig.ecpm;
                            // The comparison is inclusive: with a floor of 2.5, an eCPM of 2.5 or
                            // 3.0 passes and 2.0 fails.
                            accepted = cpm >= minimumCpm;
                            LogHelper.logDebug(
                                    StringDecoder.decode(
                                            new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + positionType
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getPositionId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + cpm
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + minimumCpm
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + (accepted
                                            ? StringDecoder.decode(
                                            new byte[]{}, new byte[]{})
                                            : StringDecoder.decode(
                                            new byte[]{}, new byte[]{})));

                            break;
                        }
                    }
                }
                // Position types without a configured floor are rejected
                if (!configured) {
                    LogHelper.logDebug(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + positionType
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + cpm
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    accepted = false;
                }
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684090L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accepted;
        }
    }

    /**
     * Turns the groups of the cache returned by AdLoaderCache.getStats into one item per position
     * type. Only the first filter-accepted item of each sorted set is used, so the set's own
     * ordering decides which item represents it.
     */
    public static final class PrimaryCacheSource implements AdSource {
        private PrimaryCacheSource() {
        }

        @Override
        public HashMap<Integer, CachedAdItem> load(
                final AdFilter filter,
                final boolean validated) {
            final long startTime = System.currentTimeMillis();

            final Collection<? extends SortedSet<CachedAdItem>> items =
                    AdLoaderCache.getStats().getAllGroups();
            // An empty cache is only logged; the loop below then leaves the map empty.
            if (items.size() == 0) {
                LogHelper.logDebug(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            final HashMap<Integer, CachedAdItem> cache =
                    new HashMap<Integer, CachedAdItem>();
            for (final SortedSet<CachedAdItem> set : items) {
                // Only the first accepted item of each set is considered
                for (final CachedAdItem item : set) {

                    // Items that fail the filter are skipped and the walk moves on to the next
                    // item in the same set.
                    if (filter.accept(item)) {
                        final AdLoader loader = item.loader;
                        final int type = loader.getPositionType();
                        // In validated mode a loaded item always replaces whatever an earlier set
                        // stored for the same position type.
                        if (validated && item.getLoaded()) {
                            LogHelper.logDebug(
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getPositionType()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getPositionId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getEcpm()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                            cache.put(type, item);

                            break;
                        } else {
                            // Otherwise the first set to supply a given position type keeps it,
                            // and later sets with the same type are ignored.
                            if (cache.get(type) == null) {

                                LogHelper.logDebug(
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + loader.getPositionType()
                                                + StringDecoder.decode(new byte[]{},
                                                new byte[]{})
                                                + loader.getPositionId()
                                                + StringDecoder.decode(new byte[]{},
                                                new byte[]{})
                                                + loader.getEcpm()
                                );
                                cache.put(type, item);
                            }

                        }
                        // Ends the walk of the current set after its first accepted item,
                        // whichever branch stored it.
                        break;
                    }
                }
            }
            // Logging only; the returned map is not changed here.
            if (cache.size() > 0) {
                for (final Integer type : cache.keySet()) {
                    final AdLoader loader =
                            cache.get(type) != null ? cache.get(type).loader : null;
                    if (loader != null) {
                        LogHelper.logDebug(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + type
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getEcpm()
                        );
                    }
                }
            } else {
                LogHelper.logDebug(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684092L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
    }

    /**
     * Same selection as PrimaryCacheSource, but fed by the groups of AdLoaderCache.getConfig. Per
     * set, the first filter-accepted item wins; in validated mode a loaded item overrides earlier
     * sets for its position type, and otherwise the first one stored stays.
     */
    public static final class BackupCacheSource implements AdSource {
        private BackupCacheSource() {
        }

        @Override
        public HashMap<Integer, CachedAdItem> load(
                final AdFilter filter,
                final boolean validated) {
            final long startTime = System.currentTimeMillis();

            final Collection<? extends SortedSet<CachedAdItem>> items =
                    AdLoaderCache.getConfig().getAllGroups();
            // As in the primary source, an empty cache only produces a log line and an empty map.
            if (items.size() == 0) {
                LogHelper.logDebug(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            final HashMap<Integer, CachedAdItem> cache =
                    new HashMap<Integer, CachedAdItem>();
            for (final SortedSet<CachedAdItem> set : items) {
                // Only the first accepted item of each set is considered
                for (final CachedAdItem item : set) {

                    if (filter.accept(item)) {
                        final AdLoader loader = item.loader;
                        final int type = loader.getPositionType();
                        // Loaded items in validated mode overwrite an earlier set's item for the
                        // same position type.
                        if (validated && item.getLoaded()) {
                            LogHelper.logDebug(
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getPositionType()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getPositionId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getEcpm()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                            cache.put(type, item);

                            break;
                        } else {
                            // Non-loaded items, and every item in unvalidated mode, only fill a
                            // position type that is still empty.
                            if (cache.get(type) == null) {

                                LogHelper.logDebug(
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + loader.getPositionType()
                                                + StringDecoder.decode(new byte[]{},
                                                new byte[]{})
                                                + loader.getPositionId()
                                                + StringDecoder.decode(new byte[]{},
                                                new byte[]{})
                                                + loader.getEcpm()
                                );
                                cache.put(type, item);
                            }

                        }
                        // Stops after the set's first accepted item.
                        break;
                    }
                }
            }
            if (cache.size() > 0) {
                for (final Integer type : cache.keySet()) {
                    final AdLoader loader =
                            cache.get(type) != null ? cache.get(type).loader : null;
                    if (loader != null) {
                        LogHelper.logDebug(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + type
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getEcpm()
                        );
                    }
                }
            } else {
                LogHelper.logDebug(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684091L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
    }

    /**
     * Queries each wrapped source in construction order, merges their maps per position type by
     * eCPM, and in validated mode strips loaded entries before logging and returning the result.
     */
    public static final class CompositeAdSource implements AdSource {
        private final List<AdSource> sources;

        /**
         * Arrays.asList yields a fixed-size list backed by the varargs array, so sources cannot be
         * added or removed later.
         */
        private CompositeAdSource(final AdSource... sources) {
            this.sources = Arrays.asList(sources);
        }

        // Keeps the higher-eCPM item per position type; ties are resolved by the validated flag
        private void mergeEntry(
                final HashMap<Integer, CachedAdItem> source,
                final Integer key,
                final CachedAdItem value,
                final boolean validated) {
            final long startTime = System.currentTimeMillis();
            // The first source to supply a key stores its item unchanged.
            if (!source.containsKey(key)) {
                source.put(key, value);
            } else {
                final CachedAdItem nowItem = source.get(key);
                // An existing entry that is null or has no loader counts as eCPM 0, so any item
                // with a positive eCPM replaces it.
                final double cpm1 =
                        (nowItem != null && nowItem.loader != null)
                                ? nowItem.loader.getEcpm()
                                : 0;
                final double cpm2 = value.loader.getEcpm();
                // A positive result means the incoming item pays more and replaces the stored one;
                // a lower incoming eCPM leaves the stored item in place.
                final int result = Double.compare(cpm2, cpm1);
                if (result > 0) {
                    source.put(key, value);
                } else if (result == 0) {
                    if (validated) {
                        // On a validated tie the stored item is kept, but it inherits a loaded
                        // flag from either side. This mutates the shared item object, and
                        // removeExpired will then drop that key. Example: both sources have eCPM
                        // 4.0 for the same type and only the second is loaded, so the first
                        // becomes loaded and the type disappears from the result.
                        if (nowItem.getLoaded() || value.getLoaded()) {
                            nowItem.setLoaded(true);
                        }
                    } else {
                        // On an unvalidated tie the later-created item wins whichever source it
                        // came from; equal creation times keep the stored item.
                        if (nowItem.getCreatedTime() < value.getCreatedTime()) {
                            source.put(key, value);
                        }
                    }
                }
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684091L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Removes every entry whose item is marked loaded, logging each removal; a null or empty
         * map is left as it is.
         */
        private void removeExpired(
                final HashMap<Integer, CachedAdItem> source) {
            final long startTime = System.currentTimeMillis();
            if (source != null && source.size() > 0) {

                // Keys are collected first and removed afterwards, because removing from a HashMap
                // while walking its entrySet would throw ConcurrentModificationException.
                final List<Integer> types = new ArrayList<Integer>();

                for (final Map.Entry<Integer, CachedAdItem> entry : source.entrySet()) {
                    if (entry.getValue().getLoaded()) {
                        types.add(entry.getKey());
                    }
                }
                if (types.size() > 0) {
                    for (final Integer type : types) {
                        // The removed value is re-checked before logging, although keys were taken
                        // from entries that existed during the scan.
                        final CachedAdItem item = source.remove(type);
                        if (item != null) {
                            final AdLoader loader = item.loader;
                            String formatType = loader.isPrimaryType()
                                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                    : loader.isSecondaryType()
                                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                    : StringDecoder.decode(new byte[]{}, new byte[]{});
                            LogHelper.logDebug(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + formatType
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + type
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getSourceName()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getPositionId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getEcpm()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                        }
                    }
                }
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684091L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public HashMap<Integer, CachedAdItem> load(
                final AdFilter filter,
                final boolean validated) {
            final long startTime = System.currentTimeMillis();
            final HashMap<Integer, CachedAdItem> cache =
                    new HashMap<Integer, CachedAdItem>();
            // A source returning null is skipped, so one empty cache cannot stop the other from
            // contributing.
            for (final AdSource source : sources) {
                final HashMap<Integer, CachedAdItem> result =
                        source.load(filter, validated);
                if (result != null)
                    for (final Map.Entry<Integer, CachedAdItem> entry :
                            result.entrySet()) {
                        mergeEntry(
                                cache, entry.getKey(), entry.getValue(), validated);
                    }
            }
            // Removal runs only after every source is merged, so loaded flags set during tie
            // handling are counted.
            if (validated) {

                removeExpired(cache);
            }
            // The map is logged after all filtering, so the log shows exactly what the caller
            // receives.
            logMap(cache);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684091L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
    }
}
