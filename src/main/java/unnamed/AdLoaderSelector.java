/*
 * Picks ad loaders for a page from up to four caches reached through AdLoaderCache, each consulted
 * only when its own gate passes: AdPoolManager.checkAdPositionAllowed for the config cache,
 * AdConfigManager.isEnabled for the stats cache, the position config's isEnableCache flag for the
 * spec builder cache, and PoolCacheManager.canShowPool for the tracker cache. collectLoaders
 * gathers every filtered loader from the open caches into one list sorted by AdItemComparator.
 * selectBestLoader and selectTopLoaders take a loader the caller already holds, ask each open
 * cache for a candidate, and offer the best one as a replacement only when it beats the held
 * loader on price or, at equal price, on the state rank from priorityOf. selectLoader is
 * selectBestLoader with ignoreShow false, so an accepted replacement is also marked used.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Has no fields; every method is static and reaches shared state only through the singleton
 * managers and caches it calls.
 */
public class AdLoaderSelector {
    /**
     * Returns a new list on each call, empty when no gate passes or the open caches hold nothing;
     * the same loader found in two caches is added twice because a list does no deduplication.
     */
    public static List<AdItem> collectLoaders(@NonNull String pageId, int chinaMainland) {
        long start = System.currentTimeMillis();
        PositionConfigBean configBean = PositionConfigCache.getPositionConfig(pageId);
        // A missing config or an empty vAdPosId falls back to pageId, so the spec builder cache is
        // keyed by pageId in that case; for example a null config gives positionId equal to
        // pageId.
        String positionId = configBean != null ? configBean.getVAdPosId() : null;
        if (TextUtils.isEmpty(positionId)) {
            positionId = pageId;
        }
        // All three strings hold the same text, so the config, tracker and stats caches are keyed
        // alike; chinaMainland 1 looks up key "1" in each of them.
        String levelLabel = String.valueOf(chinaMainland);
        String statsKey = String.valueOf(chinaMainland);
        String levelPriority = String.valueOf(chinaMainland);
        List<AdItem> list = new ArrayList<>();
        // The four gates are read once up front, so a gate that changes during the lookups below
        // does not change which caches are read.
        boolean admin = AdPoolManager.getInstance().checkAdPositionAllowed(pageId, configBean);
        boolean mysub2 = AdConfigManager.isEnabled();
        boolean includeSpec = configBean != null && configBean.isEnableCache();
        boolean includePool = PoolCacheManager.getInstance().canShowPool(pageId, configBean);
        if (includeSpec) {
            Set<CachedAdItem> cachedItems = AdLoaderCache.getSpecBuilder().getLoadersFiltered(positionId, true);
            addLoaders(list, cachedItems);
        }
        if (admin) {
            Set<CachedAdItem> cachedItems2 = AdLoaderCache.getConfig().getLoadersFiltered(statsKey, true);
            addLoaders(list, cachedItems2);
        }
        if (includePool) {
            Set<CachedAdItem> cachedItems3 = AdLoaderCache.getTracker().getLoadersFiltered(levelPriority, true);
            addLoaders(list, cachedItems3);
        }
        if (mysub2) {
            Set<CachedAdItem> cachedItems4 = AdLoaderCache.getStats().getLoadersFiltered(levelLabel, true);
            addLoaders(list, cachedItems4);
        }
        // Sorting happens once after all caches are merged, so the final order comes from
        // AdItemComparator alone and not from which cache an item came from.
        Collections.sort(list, new AdItemComparator());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684242L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Appends a fresh AdItem holding the loader of each CachedAdItem in set iteration order; a
     * null or empty set leaves the list unchanged.
     */
    private static void addLoaders(List<AdItem> list, Set<CachedAdItem> loaders) {
        long start = System.currentTimeMillis();
        if (loaders != null) {
            if (loaders.size() != 0) {
                for (CachedAdItem item : loaders) {
                    list.add(new AdItem(item.loader));
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1713753684242L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
        }
        long cost2 = System.currentTimeMillis() - start;
        if (cost2 > 1713753684242L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whichever of the two non-null loaders has the higher getPrice, the other when one is
     * null, and null when both are; on a tie prev is kept, so with prev at 5.0 and adLoader at 5.0
     * prev comes back, while prev at 3.0 and adLoader at 4.0 returns adLoader.
     */
    private static AdLoader pickHigherPriced(AdLoader prev, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        if (adLoader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684242L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return prev;
        } else if (prev != null) {
            if (prev.getPrice() >= adLoader.getPrice()) {
                long cost2 = System.currentTimeMillis() - start;
                if (cost2 > 1713753684242L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return prev;
            }
            long cost3 = System.currentTimeMillis() - start;
            if (cost3 > 1713753684242L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        } else {
            long cost4 = System.currentTimeMillis() - start;
            if (cost4 > 1713753684242L) {
                System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
    }

    /**
     * Passes ignoreShow as false, so a replacement returned here has already had markUsed called
     * on it; a null result means the caller should keep its own loader.
     */
    public static AdLoader selectLoader(final String pageId, final AdLoadController2 adLoadController, final AdLoader adLoader, final boolean ignoreExpire) {
        long start = System.currentTimeMillis();
        AdLoader selectLoader = selectBestLoader(pageId, adLoadController, adLoader, ignoreExpire, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684242L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectLoader;
    }

    /**
     * Accepts the arrays the caches return, so a null array adds nothing and null slots inside it
     * are skipped; because the target here is a TreeSet, a wrapper that compares equal to one
     * already present is dropped and the earlier one stays.
     */
    private static void addNonNull(Collection<AdLoaderWrapper> wrappers, AdLoader... adLoader) {
        long start = System.currentTimeMillis();
        if (adLoader != null) {
            for (AdLoader loader : adLoader) {
                if (loader != null) {
                    wrappers.add(new AdLoaderWrapper(loader));
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684242L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns two slots: [0] the loader to use instead of the given one (or null),
     * [1] the next best loader after the chosen one.
     */
    public static AdLoader[] selectTopLoaders(final String pageId, final AdLoadController2 adLoadController, final AdLoader adLoader, final boolean ignoreExpire, final boolean ignoreShow) {
        long start = System.currentTimeMillis();
        double originPrice = adLoader != null ? adLoader.getPrice() : -1.0d;
        PositionConfigBean configBean = PositionConfigCache.getPositionConfig(pageId);
        // Each cache has its own key from the controller: positionKey for the spec builder,
        // levelLabel for config, trackerKey for the stats cache and poolKey for the tracker cache.
        String specBuilderKey = adLoadController.getPositionKey();
        String configKey = adLoadController.getLevelLabel();
        String trackerKey = adLoadController.getStatsKey();
        String poolKey = adLoadController.getLevelString();
        String logTag = adLoadController.getAdUnitId();
        AdLoader[] configBest = null;
        AdLoader[] mysub2Best = null;
        AdLoader[] specBest = null;
        AdLoader[] poolBest = null;
        // For each open cache the returned array's slot 0 is logged as that cache's best; a null
        // array or null slot 0 only changes what is logged, and the whole array still goes into
        // the set below.
        if (AdPoolManager.getInstance().checkAdPositionAllowed(pageId, configBean)) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            configBest = AdLoaderCache.getConfig().getLoaderArray(configKey, adLoader, ignoreExpire);
            if (configBest != null && configBest[0] != null) {
                AdLoader thisBest = configBest[0];
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + thisBest.getName());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + thisBest.getPrice());
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (AdConfigManager.isEnabled()) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            mysub2Best = AdLoaderCache.getStats().getAllLoaders(trackerKey, pageId, adLoadController.getCacheKey(), adLoader, ignoreExpire);
            if (mysub2Best != null && mysub2Best[0] != null) {
                AdLoader thisBest2 = mysub2Best[0];
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + thisBest2.getName());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + thisBest2.getPrice());
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (configBean != null && configBean.isEnableCache()) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            specBest = AdLoaderCache.getSpecBuilder().getLoaderArray(specBuilderKey, adLoader, ignoreExpire);
            if (specBest != null && specBest[0] != null) {
                AdLoader thisBest3 = specBest[0];
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + thisBest3.getName());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + thisBest3.getPrice());
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (PoolCacheManager.getInstance().canShowPool(pageId, configBean)) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            poolBest = AdLoaderCache.getTracker().loadLoaders(poolKey, adLoader, ignoreExpire);
            if (poolBest != null && poolBest[0] != null) {
                AdLoader thisBest4 = poolBest[0];
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + thisBest4.getName());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + thisBest4.getPrice());
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        NavigableSet<AdLoaderWrapper> loaders = new TreeSet<>();
        addNonNull(loaders, specBest);
        addNonNull(loaders, configBest);
        addNonNull(loaders, poolBest);
        addNonNull(loaders, mysub2Best);
        // bestLoader is fixed before the held loader is added, so the held loader can become the
        // best only if a cache itself returned it.
        AdLoaderWrapper bestWrapper = loaders.isEmpty() ? null : loaders.first();
        AdLoader bestLoader = bestWrapper != null ? bestWrapper.loader : null;
        // Adding the held loader after the best is chosen lets it show up as the next candidate
        // above the best, so slot 1 can hold the caller's own loader.
        addNonNull(loaders, adLoader);
        // higher returns the element strictly after the best, or null when the best is the last
        // one, in which case slot 1 is null.
        AdLoaderWrapper nextWrapper = (bestWrapper == null || loaders.isEmpty()) ? null : loaders.higher(bestWrapper);
        AdLoader nextLoader = nextWrapper != null ? nextWrapper.loader : null;
        AdLoader[] selectLoaders = new AdLoader[2];
        // Slot 0 stays null on every early return, which tells the caller to keep its loader while
        // slot 1 still carries the runner-up.
        selectLoaders[0] = null;
        selectLoaders[1] = nextLoader;
        if (bestLoader != null) {
            // A cache handed back the held loader itself, so there is nothing to switch to and the
            // result is null plus the next candidate.
            if (bestLoader == adLoader) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1713753684242L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return selectLoaders;
            }
            double bestPrice = bestLoader.getPrice();
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice);
            // With ignoreExpire set and the held loader still valid by
            // AdLoaderCache2.isCacheValid, the price checks are skipped and the best is taken as
            // the replacement even when it is cheaper.
            if (ignoreExpire && adLoader != null && AdLoaderCache2.isCacheValid(adLoader)) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice);
            } else if (bestPrice < originPrice) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + originPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                selectLoaders[1] = bestLoader;
                long cost2 = System.currentTimeMillis() - start;
                if (cost2 > 1713753684242L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return selectLoaders;
            } else if (bestPrice == originPrice) {
                int bestPriority = priorityOf(bestLoader);
                int originPriority = priorityOf(adLoader);
                if (originPriority >= bestPriority) {
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cost3 = System.currentTimeMillis() - start;
                    if (cost3 > 1713753684242L) {
                        System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return selectLoaders;
                }
            }
            // markUsed runs before the loader is placed in slot 0, and only when the caller did
            // not ask to ignore the show.
            if (!ignoreShow) {
                bestLoader.markUsed();
            }
            selectLoaders[0] = bestLoader;
        }
        long cost6 = System.currentTimeMillis() - start;
        if (cost6 > 1713753684242L) {
            System.out.println(cost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectLoaders;
    }

    // Ranks a loader's state; compared when two loaders have the same price.
    private static int priorityOf(@Nullable AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // Returns -1 for a missing loader, which is below every rank a present loader can get.
        if (adLoader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684242L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        // Ranks run from 10 down: not ready scores 10, ready with none of the three flags set 9,
        // then isLoaded 8, isExpired 7, isReleased 6; callers treat a higher rank on the best
        // loader as reason to replace the held one.
        boolean clicked = adLoader.isLoaded();
        boolean expired = adLoader.isExpired();
        boolean showed = adLoader.isReleased();
        // The flags are tested in a fixed order, so a ready loader with both isLoaded and
        // isExpired true scores 8, not 7.
        boolean isDressed = adLoader.isReady() && !clicked && !expired && !showed;
        // Tested first, so every later branch only sees loaders for which isReady is true.
        if (!adLoader.isReady()) {
            long cost2 = System.currentTimeMillis() - start;
            if (cost2 > 1713753684242L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 10;
        } else if (isDressed) {
            long cost3 = System.currentTimeMillis() - start;
            if (cost3 > 1713753684242L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 9;
        } else if (clicked) {
            long cost4 = System.currentTimeMillis() - start;
            if (cost4 > 1713753684242L) {
                System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 8;
        } else if (expired) {
            long cost5 = System.currentTimeMillis() - start;
            if (cost5 > 1713753684242L) {
                System.out.println(cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        } else if (showed) {
            long cost6 = System.currentTimeMillis() - start;
            if (cost6 > 1713753684242L) {
                System.out.println(cost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else {
            long cost7 = System.currentTimeMillis() - start;
            if (cost7 > 1713753684242L) {
                System.out.println(cost7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * Uses the same gates and keys as selectTopLoaders, but each cache yields one loader instead
     * of an array, and the result is the replacement to use or null to keep the held loader.
     */
    public static AdLoader selectBestLoader(final String pageId, final AdLoadController2 adLoadController, final AdLoader adLoader, final boolean ignoreExpire, final boolean ignoreShow) {
        long start = System.currentTimeMillis();
        // A null held loader gets price -1.0, so almost any candidate counts as at least as good
        // as no loader.
        double originPrice = adLoader != null ? adLoader.getPrice() : -1.0d;
        PositionConfigBean configBean = PositionConfigCache.getPositionConfig(pageId);
        String specBuilderKey = adLoadController.getPositionKey();
        String configKey = adLoadController.getLevelLabel();
        String trackerKey = adLoadController.getStatsKey();
        String poolKey = adLoadController.getLevelString();
        String logTag = adLoadController.getAdUnitId();
        AdLoader configBest = null;
        AdLoader mysub2Best = null;
        AdLoader specBest = null;
        AdLoader poolBest = null;
        if (AdPoolManager.getInstance().checkAdPositionAllowed(pageId, configBean)) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each cache has its own lookup call and argument list; a null result just means that
            // cache offers no candidate.
            configBest = AdLoaderCache.getConfig().getOrCreateLoader(configKey, adLoader, ignoreExpire, true);
            if (configBest != null) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configBest.getName());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configBest.getPrice());
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (AdConfigManager.isEnabled()) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The stats cache is the only one that also receives the pageId and the controller's
            // cache key.
            mysub2Best = AdLoaderCache.getStats().obtainLoader(trackerKey, pageId, adLoadController.getCacheKey(), adLoader, ignoreExpire, true);
            if (mysub2Best != null) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + mysub2Best.getName());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + mysub2Best.getPrice());
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (configBean != null && configBean.isEnableCache()) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            specBest = AdLoaderCache.getSpecBuilder().obtainLoader(specBuilderKey, adLoader, ignoreExpire, true);
            if (specBest != null) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + specBest.getName());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + specBest.getPrice());
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (PoolCacheManager.getInstance().canShowPool(pageId, configBean)) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The tracker cache is keyed by poolKey and takes no final flag, unlike the other
            // three lookups.
            poolBest = AdLoaderCache.getTracker().replaceLoader(poolKey, adLoader, ignoreExpire);
            if (poolBest != null) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolBest.getName());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolBest.getPrice());
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Ties go to the outer argument, giving precedence spec builder, then config, then
        // tracker, then stats; for example spec 3.0, config 5.0, tracker null and stats 5.0 yields
        // the config loader, and all four at 4.0 yields the spec builder loader.
        AdLoader bestLoader = pickHigherPriced(specBest, pickHigherPriced(configBest, pickHigherPriced(poolBest, mysub2Best)));
        if (bestLoader != null) {
            // A cache returned the held loader itself, so null tells the caller to keep what it
            // has.
            if (bestLoader == adLoader) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1713753684242L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            double bestPrice = bestLoader.getPrice();
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice);
            // With ignoreExpire set and the held loader still valid, price is not compared and the
            // best is returned as the replacement.
            if (ignoreExpire && adLoader != null && AdLoaderCache2.isCacheValid(adLoader)) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice);
            } else if (bestPrice < originPrice) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + originPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost2 = System.currentTimeMillis() - start;
                if (cost2 > 1713753684242L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else if (bestPrice == originPrice) {
                int bestPriority = priorityOf(bestLoader);
                int originPriority = priorityOf(adLoader);
                if (originPriority >= bestPriority) {
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cost3 = System.currentTimeMillis() - start;
                    if (cost3 > 1713753684242L) {
                        System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
            // The replacement is marked used before it is returned unless ignoreShow is set.
            if (!ignoreShow) {
                bestLoader.markUsed();
            }
            long cost4 = System.currentTimeMillis() - start;
            if (cost4 > 1713753684242L) {
                System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        }
        // Reached only when every open cache returned nothing or every gate was closed, so there
        // is no candidate at all.
        long cost5 = System.currentTimeMillis() - start;
        if (cost5 > 1713753684242L) {
            System.out.println(cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
