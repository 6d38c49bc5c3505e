/*
 * Keeps loaded ad loaders in a map from a string key to a sorted ConcurrentSkipListSet of
 * CachedAdItem wrappers, so each key's items are walked in the wrappers' own order. Writers
 * (addLoader2, addLoaders, mergeLoaders) add items and then cut back overflow with trimOverflow,
 * using a limit read from AdConfigManager. Readers (checkAvailable, countLoaders2, fetchLoaders,
 * takeLoader) first call purgeExpired, which drops timed-out and released items, reports each
 * removal and may hand a timed-out loader to a replacement through handleEvicted. Picks walk a set
 * from its start, and selectBest may substitute an equal-price item whose placement or slot id
 * matches the request. The nested Factories class holds one shared instance per helper type, which
 * the static accessors hand out.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载缓存管理器 - 管理广告加载器的缓存
 * 负责管理已加载的广告对象，提供广告的获取、添加、清理等功能
 */
public abstract class AdLoaderCache {
    /**
     * 日志标签，用于标识广告加载缓存相关日志
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 缓存数据结构 - 存储广告加载器的并发跳表集合
     * 确保线程安全的数据访问和排序
     */
    public final Map<String, ConcurrentSkipListSet<CachedAdItem>> loaderSets = new ConcurrentHashMap<>();

    /**
     * 共享的默认实例
     */
    public static class Factories {
        /**
         * Created once when Factories is first initialized; each getter below returns the same
         * object on every call, so all callers of the default* and alias methods share its state.
         */
        private static final AdLoaderManager2 baseSpec = new AdLoaderManager();
        private static final AdLoaderCache6 specFactory = new AdLoaderPool();
        private static final AdLoaderCache3 monitor = new AdLoaderCache5();
        private static final AdLoaderStore logSink = new AdLoaderRegistry2();

        /**
         * 私有构造函数 - 防止实例化
         */
        private Factories() {
        }

        /**
         * Returns the shared AdLoaderManager typed as AdLoaderManager2; nothing is created here.
         */
        public static AdLoaderManager2 getBaseSpec() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderManager2 spec = baseSpec;
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684248L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return spec;
        }

        /**
         * Returns the shared AdLoaderRegistry2 as an AdLoaderStore; every call yields the same
         * object.
         */
        public static AdLoaderStore getLogSink() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderStore sink = logSink;
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684248L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sink;
        }

        /**
         * Returns the shared AdLoaderPool built by its no-argument constructor, unlike
         * createBidSpec, which builds a fresh pool per call.
         */
        public static AdLoaderCache6 getSpecFactory() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderCache6 factory = specFactory;
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684248L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return factory;
        }

        /**
         * Returns the shared AdLoaderCache5 typed as AdLoaderCache3.
         */
        public static AdLoaderCache3 getMonitor() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderCache3 mon = monitor;
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684248L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mon;
        }
    }

    /**
     * 构造函数
     */
    public AdLoaderCache() {
    }

    /**
     * 带前缀的构造函数 - 创建带有指定标识的缓存管理器
     * 
     * @param prefix 前缀标识符，用于自定义日志标签
     */
    public AdLoaderCache(String prefix) {
        // Appends decoded text and then the given prefix to logTag's initial value, so log lines
        // written with this.logTag carry the prefix; the no-argument constructor keeps the initial
        // value as it is.
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix;
    }

    /**
     * 为 true 时不再裁剪缓存
     */
    public boolean stopped = false;

    /**
     * Builds a new AdLoaderManager on every call, its tag being decoded text followed by logTag,
     * so each caller gets its own instance instead of the shared one from defaultBaseSpec.
     */
    public static AdLoaderManager2 createRequest(String logTag) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderManager manager = new AdLoaderManager(StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag);
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684248L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Forwards to Factories.getLogSink, so the result is the single shared AdLoaderRegistry2, also
     * reached through getTracker and getStore.
     */
    public static AdLoaderStore defaultLogSink() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderStore sink = Factories.getLogSink();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684248L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sink;
    }

    /**
     * Builds a new AdLoaderPool on each call from logTag and a true flag; compare
     * defaultSpecFactory, which returns the one pool made by the no-argument constructor.
     */
    public static AdLoaderCache6 createBidSpec(String logTag) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderPool pool = new AdLoaderPool(logTag, true);
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684248L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pool;
    }

    /**
     * Builds a new AdLoaderRegistry2 on each call, its tag being decoded text followed by logTag;
     * defaultLogSink returns the shared one instead.
     */
    public static AdLoaderStore createSink(String logTag) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderRegistry2 registry = new AdLoaderRegistry2(StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag);
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684248L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return registry;
    }

    /**
     * Returns the shared AdLoaderPool from Factories; getSpecBuilder and getDefaultCache forward
     * here, so all three hand out the same object.
     */
    public static AdLoaderCache6 defaultSpecFactory() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderCache6 factory = Factories.getSpecFactory();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684248L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Returns the shared AdLoaderCache5; getStats and getAltCache forward here and give the same
     * object.
     */
    public static AdLoaderCache3 defaultMonitor() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderCache3 mon = Factories.getMonitor();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684248L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mon;
    }

    /**
     * Returns the shared AdLoaderManager; getConfig and getStreamManager forward here.
     */
    public static AdLoaderManager2 defaultBaseSpec() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderManager2 spec = Factories.getBaseSpec();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684248L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return spec;
    }

    /** The four shared caches under the names their callers use. */
    public static AdLoaderCache3 getStats() {
        // Same object as getAltCache, so state changed through one name is seen through the other.
        return defaultMonitor();
    }

    /**
     * Alias of getStats; both return defaultMonitor().
     */
    public static AdLoaderCache3 getAltCache() {
        return defaultMonitor();
    }

    /**
     * Same shared sink as getStore.
     */
    public static AdLoaderStore getTracker() {
        return defaultLogSink();
    }

    /**
     * Alias of getTracker; both return defaultLogSink().
     */
    public static AdLoaderStore getStore() {
        return defaultLogSink();
    }

    /**
     * Same shared pool as getDefaultCache.
     */
    public static AdLoaderCache6 getSpecBuilder() {
        return defaultSpecFactory();
    }

    /**
     * Alias of getSpecBuilder; both return defaultSpecFactory().
     */
    public static AdLoaderCache6 getDefaultCache() {
        return defaultSpecFactory();
    }

    /**
     * Same shared manager as getStreamManager.
     */
    public static AdLoaderManager2 getConfig() {
        return defaultBaseSpec();
    }

    /**
     * Alias of getConfig; both return defaultBaseSpec().
     */
    public static AdLoaderManager2 getStreamManager() {
        return defaultBaseSpec();
    }

    /**
     * 检查指定key下是否有可用的广告加载器
     * 
     * @param key 缓存键
     * @return 是否可用
     */
    public boolean isAvailable(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // No placement or slot id is passed, and allowAnyLoader is the negation of isFlagEnabled:
        // when AdConfigManager allows requests, checkAvailable applies its loader filter (see
        // there); when it does not, any item left after purging makes the key available.
        boolean available = checkAvailable(key, null, null, !isFlagEnabled());
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * 检查指定key下是否有可用的广告加载器
     *
     * @param key            缓存键
     * @param allowAnyLoader 是否允许任何加载器
     * @return 是否可用
     */
    public boolean hasLoader(String key, boolean allowAnyLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same check as isAvailable, but the caller decides whether checkAvailable's loader filter
        // is skipped; true means any item left after purging counts.
        boolean available = checkAvailable(key, null, null, allowAnyLoader);
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * 指定key下是否存在已被使用过的广告加载器
     */
    private boolean hasUsedLoader(String cacheKey) {
        // Purges timed-out and released items first, then returns true only if some remaining
        // item's loader has a reference count above zero; a null key or a key with no set gives
        // false. The list is built only to test for emptiness.
        long currentTimeMillis = System.currentTimeMillis();
        if (cacheKey == null) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // containsKey and get are two separate map calls, so the set read here can be null if the
        // key is removed in between; the null checks below cover that case.
        if (this.loaderSets.containsKey(cacheKey)) {
            ConcurrentSkipListSet<CachedAdItem> cachedAdItemSet = this.loaderSets.get(cacheKey);
            if (cachedAdItemSet != null && !cachedAdItemSet.isEmpty()) {
                // Purging mutates the live set, so this check also removes stale items for every
                // later reader of the key.
                purgeExpired(cachedAdItemSet);
            }
            List<CachedAdItem> list = new ArrayList<>();
            if (cachedAdItemSet != null) {
                for (CachedAdItem cachedAdItem : cachedAdItemSet) {
                    AdLoader adLoader = cachedAdItem.loader;
                    if (adLoader != null && adLoader.getRefCount() > 0) {
                        list.add(cachedAdItem);
                    }
                }
            }
            boolean result = !list.isEmpty();
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 批量添加广告加载器
     * 
     * @param key               缓存键
     * @param adLoadEntitySet   广告加载实体集合
     */
    public void addLoaders(String key, Set<CachedAdItem> adLoadEntitySet) {
        // Passes no removed-item collector, so mergeLoaders adds released items too and filters
        // nothing; the caller's set is emptied afterwards.
        long currentTimeMillis = System.currentTimeMillis();
        mergeLoaders(key, adLoadEntitySet, null);
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 合并广告加载器集合
     * 
     * @param oldKey               目标键
     * @param newLoaderSet          要合并的广告加载器集合
     * @param removedSet           收集已释放项的集合，其中的元素不会被合并
     */
    public void mergeLoaders(String oldKey, Set<CachedAdItem> newLoaderSet, Set<CachedAdItem> removedSet) {
        // Merges the caller's items into the set stored under oldKey, creating that set if
        // missing, then trims overflow and finally clears newLoaderSet, so a non-empty input
        // collection is empty on return. Items whose loader is released are copied into removedSet
        // only when removedSet is given; anything already in removedSet is skipped as well, so a
        // caller can pre-fill it to exclude items. With removedSet null, released items are merged
        // like any other.
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + oldKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty input only logs; no set is created for the key and trimming does not
        // run.
        if (newLoaderSet == null || newLoaderSet.isEmpty()) {
            Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + oldKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            for (CachedAdItem cachedAdItem : newLoaderSet) {
                // Released items are only recorded here; the exclusion happens below, once the add
                // path is chosen.
                if (cachedAdItem != null && cachedAdItem.loader.isReleased() && removedSet != null) {
                    removedSet.add(cachedAdItem);
                }
            }
            Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + oldKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoaderSet.toString());
            ConcurrentSkipListSet<CachedAdItem> cachedLoaderSet = this.loaderSets.get(oldKey);
            if (cachedLoaderSet == null) {
                cachedLoaderSet = new ConcurrentSkipListSet<>();
                this.loaderSets.put(oldKey, cachedLoaderSet);
            }
            // When nothing is to be excluded, the whole input is added in one call; an item
            // comparing equal to one already stored is not added again by ConcurrentSkipListSet.
            if (removedSet == null || removedSet.size() == 0) {
                cachedLoaderSet.addAll(newLoaderSet);
            } else {
                // Example: input {A, B, C} with B released and removedSet given empty: B is first
                // copied into removedSet, which is then non-empty, so this loop adds A and C and
                // logs a warning for B.
                for (CachedAdItem item : newLoaderSet) {
                    if (!removedSet.contains(item)) {
                        cachedLoaderSet.add(item);
                    } else {
                        Logger2.logWarn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + oldKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            // The first item of the caller's set, in that set's own iteration order, supplies the
            // head loader whose interceptor trimOverflow asks to keep overflowed loaders; the
            // input is known non-empty because of the branch above.
            trimOverflow(cachedLoaderSet, newLoaderSet.iterator().next().loader);
            Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + oldKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoaderSet.toString());
            // Clears the caller's collection after merging; from here on the items live only in
            // the cached set.
            newLoaderSet.clear();
            Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + oldKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoaderSet.toString());
        }
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取所有广告加载器集合
     *
     * @return 广告加载器集合
     */
    public Collection<? extends SortedSet<CachedAdItem>> getAllSets() {
        // Returns the ConcurrentHashMap values view itself rather than a copy, so keys added or
        // removed later show through it, and changes made to the returned sets change the cache.
        long currentTimeMillis = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<CachedAdItem>> values = this.loaderSets.values();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    /**
     * 获取指定key对应的广告加载器集合
     * 
     * @param cacheKey 广告位key
     * @param isNeedTrim 是否先清理失效项
     * @return 广告加载器集合
     */
    public Set<CachedAdItem> getLoaderSet(String cacheKey, boolean isNeedTrim) {
        // Returns the live stored set, so callers that modify it modify the cache; a null or
        // absent key gives null, while a key cleared by clearKey gives an empty set. Purging runs
        // only when isNeedTrim is true and the set is non-empty.
        long currentTimeMillis = System.currentTimeMillis();
        if (cacheKey == null) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!this.loaderSets.containsKey(cacheKey)) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<CachedAdItem> targetSet = this.loaderSets.get(cacheKey);
        if (isNeedTrim && targetSet != null && targetSet.size() > 0) {
            purgeExpired(targetSet);
        }
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetSet;
    }

    /**
     * 统计指定key下的广告加载器数量
     *
     * @param cacheKey 缓存键
     * @param isEdited 为 true 时统计全部，否则不计未使用且未完成的加载器
     * @return 数量
     */
    public int countLoaders2(String cacheKey, boolean isEdited) {
        // Purges first, then counts items with a non-null loader; with isEdited false, unused
        // loaders are left out. Example: after purging, A has reference count 1, B has count 0 and
        // is not completed, C has count 0 and is completed; isEdited true gives 3, false gives 2
        // because only B is unused.
        long currentTimeMillis = System.currentTimeMillis();


        if (cacheKey == null) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!this.loaderSets.containsKey(cacheKey)) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        ConcurrentSkipListSet<CachedAdItem> cachedAdItemSet = this.loaderSets.get(cacheKey);
        if (cachedAdItemSet != null && !cachedAdItemSet.isEmpty()) {
            purgeExpired(cachedAdItemSet);
        }


        List<CachedAdItem> list = new ArrayList<>();
        if (cachedAdItemSet != null) {
            for (CachedAdItem cachedAdItem : cachedAdItemSet) {
                AdLoader adLoader = cachedAdItem.loader;
                if (adLoader == null) {
                    continue;
                }
                if (isEdited) {
                    list.add(cachedAdItem);
                } else {
                    if(!isUnusedLoader(adLoader)) {
                        list.add(cachedAdItem);
                    }
                }
            }
        }
        int size = list.size();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return size;
    }

    /**
     * 获取指定key对应的广告加载器集合
     *
     * @param cacheKey 广告位key
     * @return 广告加载器集合
     */
    public Set<CachedAdItem> getLoaders2(String cacheKey) {
        // Same as getLoaderSet without purging, so the returned live set may still hold timed-out
        // or released items.
        long currentTimeMillis = System.currentTimeMillis();
        Set<CachedAdItem> loaderSet = getLoaderSet(cacheKey, false);
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    /**
     * 清空指定key下的广告加载器
     *
     * @param cacheKey 缓存键
     */
    public void clearKey(String cacheKey) {
        // Empties the set in place but leaves the key mapped to that empty set, so containsKey
        // stays true afterwards and every holder of the set sees it emptied. Cleared items are
        // neither reported through reportRemoval nor handed to handleEvicted.
        long currentTimeMillis = System.currentTimeMillis();
        if (cacheKey == null) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.loaderSets.containsKey(cacheKey)) {
            ConcurrentSkipListSet<CachedAdItem> existingSet = this.loaderSets.get(cacheKey);
            if (existingSet != null) {
                existingSet.clear();
                if (AppContext.isDebugBuild()) {
                    Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + existingSet.toString());
                }
            }
        }
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从缓存中最多取出两个可用的广告
     * 
     * @param request 取广告请求
     * @return 长度为 2 的数组，未取到的位置为 null
     */
    public AdLoader[] fetchLoaders(AdLoadConfig request) {

        // Picks up to two loaders for the request from the set under its prefix and returns them
        // in a two-slot array, unfilled slots being null. Picked items stay in the set; unless the
        // request is a preload, release() is called on each returned loader at the end. Timed-out
        // items met on the way are removed and passed to handleEvicted without a replacement,
        // released ones are removed, and items accepted by AdLoaderCache2.isCacheValid while the
        // request is enabled are skipped but kept.
        long currentTimeMillis = System.currentTimeMillis();
        String prefix = request.getPrefix();
        boolean isPrefetch = request.isPreload();
        String adPosition = request.getPlacement();
        String slotId = request.getSlotId();
        AdLoader targetLoader = request.getLoader();
        boolean adEnabled = request.isEnabled();

        // Fixed size two; the loop below stops at two picks, and every early return hands back
        // this array with both slots null.
        AdLoader[] adLoaders = new AdLoader[2];
        
        // 检查是否存在对应prefix的广告加载器集合
        if (!loaderSets.containsKey(prefix)) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaders;
        }
        
        ConcurrentSkipListSet<CachedAdItem> cachedAdItemSet = loaderSets.get(prefix);
        if (cachedAdItemSet == null || cachedAdItemSet.isEmpty()) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaders;
        }
        
        // Purging may empty a set that was non-empty a moment ago, hence the second emptiness
        // check below.
        purgeExpired(cachedAdItemSet);
        if (cachedAdItemSet.isEmpty()) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaders;
        }
        
        Iterator<CachedAdItem> cachedIterator = cachedAdItemSet.iterator();
        int adLoaderCount = 0;
        CachedAdItem firstAdLoaderRef = null;
        Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Placement filtering applies only when the prefix starts with the decoded text and
        // AdConfigManager reports the request's placement as blocked; otherwise every item passes
        // the position test.
        boolean isMicroBlock = prefix.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && 
                              AdConfigManager.getInstance().isBlocked(adPosition);

        while (cachedIterator.hasNext() && adLoaderCount < 2) {
            Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderCount);
            CachedAdItem cachedAdItem = cachedIterator.next();
            AdLoader adLoader = cachedAdItem.loader;
            
            // With filtering on, an item qualifies if its own non-empty placement equals the
            // request placement or its own non-empty slot id equals the request slot id; an item
            // with both empty never qualifies.
            boolean isPositionValid = !isMicroBlock || (!TextUtils.isEmpty(adLoader.getPlacement()) && adLoader.getPlacement().equals(adPosition))
                    || (!TextUtils.isEmpty(adLoader.getSlotId()) && adLoader.getSlotId().equals(slotId));
            
            if (isPositionValid) {
                // An item can time out after the purge above and before it is reached, so the
                // timeout is checked again; removal goes through the iterator, which
                // ConcurrentSkipListSet supports during iteration.
                if (cachedAdItem.isTimedOut()) {
                    if (AppContext.isDebugBuild()) {
                        if (isPrefetch) {
                            Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(prefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getInterceptor() == null ? "" : adLoader.getInterceptor().getPositionKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(prefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getInterceptor() == null ? "" : adLoader.getInterceptor().getPositionKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                    // 移除过期的广告
                    cachedIterator.remove();
                    // No replacement loader is passed here, unlike purgeExpired, which looks one
                    // up with findBestFallback.
                    handleEvicted(adLoader, null);
                } else if (adLoader.isReleased()) {
                    if (AppContext.isDebugBuild()) {
                        if (isPrefetch) {
                            Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(prefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getInterceptor() == null ? "" : adLoader.getInterceptor().getPositionKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(prefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getInterceptor() == null ? "" : adLoader.getInterceptor().getPositionKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                    cachedIterator.remove();
                } else if (adEnabled && AdLoaderCache2.isCacheValid(adLoader)) {
                    // Items accepted by AdLoaderCache2.isCacheValid are not returned and stay
                    // cached; an indexed event is reported for each, except for the loader the
                    // request itself carries.
                    Logger2.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (targetLoader != null) {
                        if (adLoader == targetLoader) {
                            Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlacement() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            EventReporter2.reportIndexedEvent(adLoader.getEventData(), 1);
                        }
                    } else {
                        EventReporter2.reportIndexedEvent(adLoader.getEventData(), 1);
                    }
                } else {
                    if (AppContext.isDebugBuild()) {
                        if (isPrefetch) {
                            Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(prefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getInterceptor() == null ? "" : adLoader.getInterceptor().getPositionKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(prefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getInterceptor() == null ? "" : adLoader.getInterceptor().getPositionKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                    if (AppContext.isDebugBuild()) {
                        Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAdItemSet.toString());
                    }
                    
                    // Only loaders actually picked get the -1.0 delay on their event data.
                    adLoader.getEventData().setDelay(-1.0);

                    adLoaders[adLoaderCount++] = adLoader;
                    // This variable ends up holding the last picked item, which is the second one
                    // when two are picked; selectBest compares prices against it.
                    firstAdLoaderRef = cachedAdItem;
                }
            }
        }

        // Reordering happens only when something was picked and the request names a placement or a
        // slot id; otherwise the picks keep set order.
        if (adLoaderCount > 0 && (!TextUtils.isEmpty(adPosition) || !TextUtils.isEmpty(slotId))) {
            CachedAdItem bestCachedItem = selectBest(request, firstAdLoaderRef, cachedAdItemSet);
            AdLoader bestAdLoader = bestCachedItem.loader;
            // Example with picks A and B and best C from selectBest: equal prices for A and B give
            // [C, A] with B dropped, differing prices give [A, C]. If the best is B itself and
            // prices are equal, the two swap to [B, A]; if the best is A, nothing moves.
            if (adLoaderCount == 2) {
                AdLoader firstLoader = adLoaders[0];
                AdLoader secondLoader = adLoaders[1];

                if (bestAdLoader != firstLoader && bestAdLoader != secondLoader) {
                    if (firstLoader.getPrice() == secondLoader.getPrice()) {
                        adLoaders[0] = bestAdLoader;
                        adLoaders[1] = firstLoader;
                    } else {
                        adLoaders[1] = bestAdLoader;
                    }
                } else {
                    if (firstLoader.getPrice() == secondLoader.getPrice() && secondLoader == bestAdLoader) {
                        AdLoader temp = adLoaders[0];
                        adLoaders[0] = adLoaders[1];
                        adLoaders[1] = temp;
                    }
                }
            } else {
                // With one pick, selectBest's result simply takes slot zero, which may be another
                // item than the one the loop found.
                adLoaders[0] = bestAdLoader;
            }

        }
        

        // Only loaders in the final array are released, so an item pushed out by the reordering
        // above is neither released nor removed and stays in the cache.
        if (!isPrefetch) {
            for (int i = 0; i < adLoaders.length; ++i) {
                AdLoader adLoader = adLoaders[i];
                if (adLoader != null) {
                    adLoader.release();
                }
            }
        }

        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    /**
     * 从缓存中获取一个可用的广告加载器
     * 
     * @param request 取广告请求
     * @return 可用的广告加载器，没有时为 null
     */
    public AdLoader takeLoader(AdLoadConfig request) {
        // Returns at most one loader, scanning the whole set under the request's prefix in order
        // and returning at the first acceptable one, or null. For each position-matching item,
        // timed-out ones are reported, removed and evicted, released ones are reported and
        // removed, and live ones go through selectBest, which may substitute an equal-price item
        // that better matches placement or slot id. The chosen item stays in the set; release() is
        // called on its loader unless the request is a preload.
        long currentTimeMillis = System.currentTimeMillis();
        String prefix = request.getPrefix();
        boolean isPrefetch = request.isPreload();
        String adPosition = request.getPlacement();
        String slotId = request.getSlotId();
        AdLoader targetLoader = request.getLoader();
        boolean adEnabled = request.isEnabled();
        boolean isRetryOnFail = request.isRetryOnFail();

        // 检查是否存在对应prefix的广告加载器集合
        if (!this.loaderSets.containsKey(prefix)) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684248L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        ConcurrentSkipListSet<CachedAdItem> cachedAdItemSet = this.loaderSets.get(prefix);
        // A null or empty set skips the scan and falls through to the final null return without
        // any onSetEmptied call.
        if (cachedAdItemSet != null && !cachedAdItemSet.isEmpty()) {
            purgeExpired(cachedAdItemSet);
            if (cachedAdItemSet.isEmpty()) {
                long timeSpent = System.currentTimeMillis() - currentTimeMillis;
                if (timeSpent > 1713753684248L) {
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            
            boolean isMicroBlock = prefix.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                    AdConfigManager.getInstance().isBlocked(adPosition);
            Iterator<CachedAdItem> iterator = cachedAdItemSet.iterator();
            // Holds the load index of the last item visited, kept or removed; onSetEmptied
            // receives it.
            int latestIndex = -1;
            boolean changed = false;
            // 目标加载器因缓存校验被跳过
            boolean targetSkipped = false;
            while (iterator.hasNext()) {
                CachedAdItem cachedAdItem = iterator.next();
                AdLoader adLoader = cachedAdItem.loader;
                // Read for every visited item, including ones the position filter then ignores.
                latestIndex = adLoader.getLoadIndex();

                boolean isPositionValid = !isMicroBlock || (!TextUtils.isEmpty(adLoader.getPlacement()) && adLoader.getPlacement().equals(adPosition))
                        || (!TextUtils.isEmpty(adLoader.getSlotId()) && adLoader.getSlotId().equals(slotId));

                // Items failing the position filter are left untouched and do not set changed.
                if (isPositionValid) {
                    if (cachedAdItem.isTimedOut()) {
                        if (AppContext.isDebugBuild()) {
                            if (isPrefetch) {
                                Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(prefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getInterceptor() == null ? "" : adLoader.getInterceptor().getPositionKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(prefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getInterceptor() == null ? "" : adLoader.getInterceptor().getPositionKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        
                        // 移除过期的广告
                        reportRemoval(adLoader, 1);
                        // Reporting runs just before removal, so the cache snapshot recorded by
                        // reportRemoval can still list this item.
                        iterator.remove();
                        handleEvicted(adLoader, null);
                    } else if (!adLoader.isReleased()) {
                        Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
                        // When requests are allowed and the request is not a retry, unused loaders
                        // (reference count 0, not completed) are passed over without removal; this
                        // continue also skips setting changed.
                        if (!isRetryOnFail && isFlagEnabled() && isUnusedLoader(adLoader)) {
                            Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(prefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPrice()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getInterceptor() == null ? "" : adLoader.getInterceptor().getPositionKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            continue;
                        }
                        // selectBest may return a different item of the same price than the one
                        // iterated, so every later check uses liveAdLoader rather than adLoader.
                        AdLoader liveAdLoader = selectBest(request, cachedAdItem, cachedAdItemSet).loader;
                        if (adEnabled && AdLoaderCache2.isCacheValid(liveAdLoader)) {
                            Logger2.logDebug(this.logTag,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + liveAdLoader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + liveAdLoader.getLoadIndex()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + liveAdLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // When the substituted loader is the request's own target and
                            // isCacheValid accepts it, its event is deferred through targetSkipped
                            // instead of being reported now; other accepted loaders are reported
                            // at once. Both cases continue with the next item.
                            if (targetLoader != null && liveAdLoader == targetLoader) {
                                targetSkipped = true;
                                continue;
                            }
                            EventReporter2.reportIndexedEvent(liveAdLoader.getEventData(), 1);
                            continue;
                        }
                        // The deferred event for the target is reported only if another loader is
                        // finally returned; if the scan ends with null, no event is reported for
                        // it.
                        if (targetSkipped && liveAdLoader != targetLoader) {
                            EventReporter2.reportIndexedEvent(targetLoader.getEventData(), 1);
                        }
                        if (AppContext.isDebugBuild()) {
                            if (isPrefetch) {
                                Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(prefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(liveAdLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(liveAdLoader.getInterceptor() == null ? "" : liveAdLoader.getInterceptor().getPositionKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(prefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(liveAdLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(liveAdLoader.getInterceptor() == null ? "" : liveAdLoader.getInterceptor().getPositionKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        if (AppContext.isDebugBuild()) {
                            Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAdItemSet.toString());
                        }
                        // A preload leaves the loader unreleased; otherwise release() runs before
                        // the delay is set and the loader returned.
                        if (!isPrefetch) {
                            liveAdLoader.release();
                        }
                        liveAdLoader.getEventData().setDelay(-1.0);
                        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
                        if (timeSpent > 1713753684248L) {
                            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return liveAdLoader;
                    } else {
                        if (AppContext.isDebugBuild()) {
                            if (isPrefetch) {
                                Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(prefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getInterceptor() == null ? "" : adLoader.getInterceptor().getPositionKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(prefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getInterceptor() == null ? "" : adLoader.getInterceptor().getPositionKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        
                        // 移除已释放的广告
                        reportRemoval(adLoader, 2);
                        // Released items are reported with type 2 before leaving the set;
                        // handleEvicted is not called for them.
                        iterator.remove();

                    }


                    // Reached only by the timeout and released paths, since the live path either
                    // returns or continues.
                    changed = true;
                }
            }

            // onSetEmptied fires only when this scan removed something and left the set empty; a
            // set emptied by the purge above already triggered its own call there and returned
            // early.
            if (changed && cachedAdItemSet.size() == 0) {
                onSetEmptied(latestIndex);
            }
        }
        
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684248L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 打印候选广告加载器项
     * 
     * @param adLoaderItems 广告加载器项列表
     * @param logType 缓存键
     * @param targetKey 目标广告位
     * @param adLocationId 目标广告槽ID
     */
    private void logCandidates(List<CachedAdItem> adLoaderItems, String logType, String targetKey, String adLocationId) {
        // Builds one info line listing each candidate's placement, slot id, key, config id, score
        // and creation time, headed by the cache key and the requested placement and slot id;
        // selectBest calls it after sorting, so the order shown is the ranking.
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(logType);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(targetKey);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(adLocationId);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);

        for (CachedAdItem adLoaderItem : adLoaderItems) {
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})); 
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})); 
            stringBuilder.append(adLoaderItem.loader.getPlacement()); 
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuilder.append(adLoaderItem.loader.getSlotId()); 
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})); 
            stringBuilder.append(adLoaderItem.loader.getKey()); 
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})); 
            stringBuilder.append(adLoaderItem.loader.getConfig().getId()); 
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})); 
            stringBuilder.append(adLoaderItem.loader.getScore()); 
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})); 
            stringBuilder.append(adLoaderItem.getCreatedTime());
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})); 
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }

        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.logInfo(this.logTag, stringBuilder.toString());
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 验证广告是否可用
     * 
     * @param prefix 缓存键
     * @param placement 广告位
     * @param slotId 广告槽ID
     * @return 广告是否可用
     */
    public boolean canServe(String prefix, String placement, String slotId) {
        // Like isAvailable but passes placement and slot id, which checkAvailable uses only when
        // placement filtering is on for the prefix.
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = checkAvailable(prefix, placement, slotId, !isFlagEnabled());
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查广告是否可用
     * 
     * @param prefix 缓存键
     * @param placement 广告位
     * @param slotId 广告槽ID
     * @param allowAnyLoader 是否允许任何加载器
     * @return 广告是否可用
     */
    public boolean checkAvailable(String prefix, String placement, String slotId, boolean allowAnyLoader) {
        // Purges the set under prefix, then decides. With placement filtering on (the same
        // prefix-and-blocked test as fetchLoaders), true needs an item whose placement or slot id
        // matches and that passes the loader filter; without it, allowAnyLoader gives true for any
        // remaining item, else an item with reference count above zero is needed. A null prefix, a
        // missing key or a set empty after purging gives false.
        long currentTimeMillis = System.currentTimeMillis();
        if (prefix == null) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        
        if (loaderSets.containsKey(prefix)) {
            ConcurrentSkipListSet<CachedAdItem> cachedAdItemSet = loaderSets.get(prefix);
            if (cachedAdItemSet != null && !cachedAdItemSet.isEmpty()) {
                purgeExpired(cachedAdItemSet);
            }
            if(cachedAdItemSet != null && !cachedAdItemSet.isEmpty()) {
                boolean isMicroBlock = prefix.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                        AdConfigManager.getInstance().isBlocked(placement);
                if (isMicroBlock) {
                    for (CachedAdItem cachedAdItem : cachedAdItemSet) {
                        AdLoader adLoader = cachedAdItem.loader;
                        // The two paths filter differently: here a loader passes if it is not
                        // unused, that is its reference count is above zero or it is completed,
                        // while the unfiltered path below requires a count above zero. Example: a
                        // completed loader with count 0 makes this path return true but not the
                        // one below.
                        if (allowAnyLoader || !isUnusedLoader(adLoader)) {
                            boolean isPositionValid = (!TextUtils.isEmpty(adLoader.getPlacement()) && adLoader.getPlacement().equals(placement))
                                    || (!TextUtils.isEmpty(adLoader.getSlotId()) && adLoader.getSlotId().equals(slotId));
                            if (isPositionValid) {
                                long timeSpent = System.currentTimeMillis() - currentTimeMillis;
                                if (timeSpent > 1713753684249L) {
                                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        }
                    }
                } else {
                    // Any item left after the purge suffices here, regardless of reference counts.
                    if (allowAnyLoader) {
                        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
                        if (timeSpent > 1713753684249L) {
                            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                    for (CachedAdItem cachedAdItem : cachedAdItemSet) {
                        if (cachedAdItem.loader.getRefCount() > 0) {
                            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
                            if (timeSpent > 1713753684249L) {
                                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }

        }
        
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 描述指定key下缓存的广告加载器
     *
     * @param cacheKey 缓存键
     * @return 描述文本
     */
    public String describeLoaders(String cacheKey) {
        // cacheKey must not be null, as ConcurrentHashMap rejects null keys in get. Without a set
        // for the key only the initial decoded text is returned; otherwise the key and each item's
        // loader key follow in set order. reportRemoval stores this text on event data.
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedAdItem> existingSet = this.loaderSets.get(cacheKey);
        if (existingSet != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(cacheKey);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CachedAdItem cachedAdItem : existingSet) {
                builder.append(cachedAdItem.loader.getKey());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String description = builder.toString();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * 输出键带特定前缀的缓存内容
     */
    public String dumpPrefixedSets() {
        // Lists keys that start with the decoded text, each followed by its set's toString and two
        // newlines; dumpOtherSets lists keys failing this test. The map may change while being
        // walked, and a key removed between keySet and get is skipped by the null check.
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : this.loaderSets.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<CachedAdItem> existingSet = this.loaderSets.get(key);
                if (existingSet != null) {
                    buffer.append(key);
                    buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    buffer.append(existingSet.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }
        String dump = buffer.toString();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dump;
    }

    /**
     * 输出键不带特定前缀的缓存内容
     */
    public String dumpOtherSets() {
        // Counterpart of dumpPrefixedSets: keys whose start matches the decoded text are skipped
        // and the rest printed in the same layout.
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : this.loaderSets.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<CachedAdItem> existingSet = this.loaderSets.get(key);
            if (existingSet != null) {
                buffer.append(key);
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                buffer.append(existingSet.toString());
                buffer.append("\n");
                buffer.append("\n");
            }
        }
        String dump = buffer.toString();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dump;
    }

    /**
     * 添加广告加载器到缓存
     * 
     * @param cacheKey 缓存键
     * @param adLoader 广告加载器
     */
    public void  addLoader2(String cacheKey, AdLoader adLoader) {
        // Adds one loaded, unreleased loader under cacheKey; null, not-yet-loaded or released
        // loaders are ignored. The interceptor's state decides both a mark on the loader and
        // whether overflow is trimmed. The stored item wraps getWrappedLoader() of the argument,
        // while trimming uses the argument itself as head loader. Afterwards every item in the set
        // gets a fresh index in set order.
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader != null) {
            boolean isLoaded = adLoader.isLoaded();
            // 是否需要裁剪溢出的缓存
            boolean isActive = false;
            if (!isLoaded) {
                if (AppContext.isDebugBuild()) {
                    Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(cacheKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getInterceptor() != null ? adLoader.getInterceptor().getPositionKey() : "").append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                long timeSpent = System.currentTimeMillis() - currentTimeMillis;
                if (timeSpent > 1713753684249L) {
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            
            if (adLoader.isReleased()) {
                if (AppContext.isDebugBuild()) {
                    Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(cacheKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getInterceptor() != null ? adLoader.getInterceptor().getPositionKey() : "").append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                long timeSpent = System.currentTimeMillis() - currentTimeMillis;
                if (timeSpent > 1713753684249L) {
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // State mapping: loaded or refreshing marks finished and trims; loading marks pending
            // without trimming; waiting marks done without trimming; any other state, or no
            // interceptor, trims without marking. The checks run in this order, so a loader
            // reporting both loaded and loading is treated as loaded.
            AdLoadController2 interceptor = adLoader.getInterceptor();
            if (interceptor != null) {
                if (interceptor.isLoaded() || interceptor.isRefreshing()) {
                    adLoader.markFinished();
                    isActive = true;
                } else if (interceptor.isLoading()) {
                    adLoader.markPending();
                } else if (interceptor.isWaiting()) {
                    adLoader.markDone();
                } else {
                    isActive = true;
                }
            } else {
                isActive = true;
            }
            AdLoader loader = adLoader.getWrappedLoader();
            ConcurrentSkipListSet<CachedAdItem> existingSet;
            // If the key is present but its set vanished meanwhile, a new set is created here and
            // only registered by the put further down.
            if (this.loaderSets.containsKey(cacheKey)) {
                existingSet = this.loaderSets.get(cacheKey);
                if (existingSet == null) {
                    existingSet = new ConcurrentSkipListSet<>();
                }
            } else {
                existingSet = new ConcurrentSkipListSet<>();
                loaderSets.put(cacheKey, existingSet);
            }
            // ConcurrentSkipListSet keeps items comparing equal only once, so adding an item equal
            // by comparison to a stored one leaves the set unchanged.
            CachedAdItem cachedAdItem = CachedAdItem.wrap(loader);

            existingSet.add(cachedAdItem);
            if (AppContext.isDebugBuild()) {
                Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(cacheKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPrice()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getInterceptor() != null ? loader.getInterceptor().getPositionKey() : "").append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }

            if (isActive) {
                trimOverflow(existingSet, adLoader);
            }


            // Numbering starts at 1 when the interceptor is active and the loader has an ad
            // handle, otherwise at 0. Example: three items in set order get 1, 2, 3 or 0, 1, 2.
            assignIndices(existingSet, interceptor != null && interceptor.isActive() && adLoader.getAdHandle() != null ? 1 : 0);
            // Re-putting the same set leaves an existing entry as it was and registers the set
            // created above when the map had lost it.
            this.loaderSets.put(cacheKey, existingSet);
            
            if (AppContext.isDebugBuild()) {
                Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + existingSet.toString());
            }
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fallback for removeLoader when removal by comparison fails. It copies the set, drops the
     * first item whose loader is the same instance (identity, not equality), and replaces the map
     * entry with a new set built from the copy. The old set object is not changed, so anyone still
     * holding it, the caller's existingSet included, still sees the item; the entry is replaced
     * even when nothing matched.
     */
    private void removeEntry(String cacheKey, ConcurrentSkipListSet<CachedAdItem> loaderSet, CachedAdItem itemToRemove) {
        long currentTimeMillis = System.currentTimeMillis();
        if (itemToRemove == null) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        Logger2.logWarn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + 
            itemToRemove.loader.getKey());
        
        // Create a new set without the item to remove
        List<CachedAdItem> tempList = new ArrayList<>(loaderSet);
        CachedAdItem tempElementToRemove = null;
        for(CachedAdItem item : tempList) {
            if(item.loader == itemToRemove.loader) {
                tempElementToRemove = item;
                break;
            }
        }
        if(tempElementToRemove != null) {
            tempList.remove(tempElementToRemove);
        }
        
        // The ConcurrentSkipListSet copy constructor sorts the list by the items' natural
        // ordering.
        this.loaderSets.put(cacheKey, new ConcurrentSkipListSet<>(tempList));
        
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each item's loader gets layer, layer+1 and so on in set order; a null set is ignored. The
     * counter is a parameter copy, so the caller's value is unchanged.
     */
    private void assignIndices(ConcurrentSkipListSet<CachedAdItem> set, int layer) {
        long currentTimeMillis = System.currentTimeMillis();
        if (set == null) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Assign sequential indices starting from the given layer
        for (CachedAdItem item : set) {
            item.loader.setIndex(layer);
            layer++;
        }
        
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清理集合中溢出的广告项目
     * 
     * @param loaderSet 缓存加载器集合
     * @param adLoader 广告加载器
     */
    private void trimOverflow(ConcurrentSkipListSet<CachedAdItem> loaderSet, AdLoader adLoader) {
        // Cuts a set down when it holds more items than AdConfigManager.getRetryCount allows,
        // unless stopped is set or the set is null or empty. Items whose loader is not stale stay;
        // stale timed-out items are removed and evicted; stale loaders with reference count 0 that
        // are not released become candidates ranked by score; other stale items stay. Only
        // candidates beyond the limit can be evicted, so the set may still exceed the limit
        // afterwards.
        long currentTimeMillis = System.currentTimeMillis();
        if (stopped) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loaderSet == null) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
      
        if(loaderSet.size() < 1) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // The passed loader is preferred; without one the first cached item's loader acts as head,
        // and only its interceptor is asked to keep overflowed loaders.
        AdLoader headLoader = adLoader == null ? loaderSet.first().loader : adLoader;
        int maxCount = AdConfigManager.getInstance().getRetryCount();
        // Example: limit 3 and six items, two not stale and four stale unused candidates: the
        // three best candidates stay and the fourth is evicted unless an interceptor keeps it or
        // its remaining count is above zero, leaving five items.
        if(loaderSet.size() > maxCount) {

            ConcurrentSkipListSet<CachedAdItem> finalList = new ConcurrentSkipListSet<>();
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.size());
            // The first item by set order is also the replacement handed to handleEvicted for
            // every eviction in this pass.
            CachedAdItem headCached = loaderSet.first();

            // 先移除超时项，并收集可淘汰的候选项
            ArrayList<CachedAdItem> candidates = new ArrayList<>();
            for (CachedAdItem ci : loaderSet) {
                AdLoader loader = ci.loader;
                // A loader that is not stale is kept whatever its age or reference count.
                if (!loader.isStale()) {
                    finalList.add(ci);
                    continue;
                }
                if (ci.isTimedOut()) {
                    // Removal goes straight to the live set while it is being iterated, which
                    // ConcurrentSkipListSet's weakly consistent iterator permits.
                    boolean remove = loaderSet.remove(ci);
                    Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacement() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(ci.hashCode()));
                    handleEvicted(loader, headCached.loader);
                } else if (loader.getRefCount() == 0 && !loader.isReleased()) {
                    // Only unreferenced, unreleased stale loaders compete for the limited places;
                    // stale loaders still referenced or already released stay below.
                    candidates.add(ci);
                } else {
                    finalList.add(ci);
                }
            }

            // 按分数降序，分数相同时较新的在前
            Collections.sort(candidates, (a, b) -> {
                long startTime = System.currentTimeMillis();
                double aScore = a.loader.getScore();
                double bScore = b.loader.getScore();
                int result = -1;
                if (aScore > bScore) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1713753684249L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                }
                if (a.loader.getScore() < b.loader.getScore()) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1713753684249L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                }
                // With equal scores, a is placed after b when its creation time is not later, so
                // the item created later ranks first. Example: two candidates of score 2.0 created
                // at 100 and 200: the one created at 200 comes first.
                if (a.getCreatedTime() <= b.getCreatedTime()) {
                    result = 1;
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713753684249L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            });

            Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + candidates.size());

            // 候选项超过上限时，只保留前 maxCount 个，其余能淘汰的淘汰
            if (candidates.size() > maxCount) {
                int keepCount = 0;
                // The first maxCount candidates by rank are kept unconditionally; the rest are
                // evicted only if neither interceptor keeps them and getRemainingCount is zero or
                // less.
                for (CachedAdItem current : candidates) {
                    if (++keepCount <= maxCount) {
                        finalList.add(current);
                        continue;
                    }

                    AdLoader loader = current.loader;
                    // Both tryCacheLoader calls run for every overflow candidate, even when the
                    // head's interceptor already kept it, since they are separate statements; any
                    // effect of the second call therefore happens too.
                    boolean keptByHead = headLoader.getInterceptor() != null && headLoader.getInterceptor().tryCacheLoader(loader);
                    boolean keptBySecondary = loader.getSecondaryInterceptor() != null && loader.getSecondaryInterceptor().tryCacheLoader(loader);
                    if(!keptByHead && !keptBySecondary && loader.getRemainingCount()  <= 0){
                        boolean remove = loaderSet.remove(current);
                        Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacement() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(current.hashCode()));
                        handleEvicted(loader, headCached.loader);
                        continue;
                    }
                    finalList.add(current);
                    Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacement() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(current.hashCode()));

                }
            } else {
                // All fit
                finalList.addAll(candidates);
            }

            // Items were removed from loaderSet directly and every other item was added to
            // finalList, so both usually hold the same items; the set is rewritten only when their
            // sizes differ, and never to an empty set.
            if (finalList.size() > 0 && finalList.size() != loaderSet.size()) {
                loaderSet.clear();
                loaderSet.addAll(finalList);
            }



            // Debug builds log each remaining item with SystemClock.elapsedRealtime minus its
            // creation time, divided by 1000, and its score.
            if (AppContext.isDebugBuild()) {
            for (CachedAdItem ci : loaderSet) {
                AdLoader loader = ci.loader;
                Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacement() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(ci.hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getRefCount() == 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((SystemClock.elapsedRealtime() - ci.getCreatedTime()) / 1000L) + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getScore());

            }

            }


        }

        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 处理被淘汰的广告加载器，未被使用时交给替补展示流程
     *
     * @param from 被淘汰的加载器
     * @param to   替补加载器，可为 null
     */
    private void handleEvicted(AdLoader from, AdLoader to) {
        // When AdConfigManager does not allow requests, this only logs. Otherwise a loader with
        // reference count 0 that has an interceptor is passed with the replacement to
        // AdLoadHelper.bindTargetLoader; count 0 without interceptor only warns; a loader still
        // referenced is only logged. The replacement may be null, as fetchLoaders and takeLoader
        // pass none.
        long currentTimeMillis = System.currentTimeMillis();
        if (!AdConfigManager.getInstance().isRequestAllowed()) {
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + from.getConfig().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + from.getPlacement() + " " + from.getKey() + " " + from.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + from.getPlacement() + " " + from.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (from != null && from.getRefCount() == 0) {
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + from.getConfig().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + from.getPlacement() + " " + from.getKey() + " " + from.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (from.getInterceptor() != null) {
                AdLoadHelper.bindTargetLoader(from, to);
            } else {
                Logger2.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + from.getConfig().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + from.getPlacement() + " " + from.getKey() + " " + from.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + from.getConfig().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + from.getPlacement() + " " + from.getKey() + " " + from.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回分数较高的加载器，任一为 null 时返回另一个
     */
    private AdLoader pickHigherScore(AdLoader first, AdLoader second) {
        // Ties go to first because the test is whether first is not at least second; a NaN score
        // fails that comparison, so second is returned. Example: 2.0 against 2.0 returns first,
        // 1.5 against 2.0 returns second.
        long currentTimeMillis = System.currentTimeMillis();
        if (first == null) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
        if (second == null) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        if (!(first.getScore() >= second.getScore())) {
            first = second;
        }
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    /**
     * 缓存集合变空时的回调，默认不处理
     *
     * @param layer 最后处理的加载器的加载序号
     */
    public void onSetEmptied(int layer) {
        // Hook for subclasses; the base version does nothing. takeLoader and purgeExpired call it
        // only after they removed at least one item and the set is empty, passing the load index
        // of the last item they visited.
        long currentTimeMillis = System.currentTimeMillis();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告加载器被移出缓存
     *
     * @param adLoader 广告加载器
     * @param type     1 为超时，2 为已释放
     */
    private void reportRemoval(AdLoader adLoader, int type) {
        // Reports the removal of one loader with the given type through EventReporter2; the cache
        // key comes from its interceptor and is null without one. When that key is non-empty,
        // describeLoaders first records the set stored under it on the event data, which may be
        // another key than the set being cleaned. Callers run this before removing the item, so
        // the recorded text can still include it.
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684248L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionSettings eventData = adLoader.getEventData();
        String cacheKey;
        if (adLoader.getInterceptor() != null) {
            cacheKey = adLoader.getInterceptor().getCacheKey();
        } else {
            cacheKey = null;
        }
        if (!TextUtils.isEmpty(cacheKey)) {
            eventData.updateCacheState(describeLoaders(cacheKey));
        }
        EventReporter2.reportRemoved(eventData, cacheKey, type, adLoader.getKey());
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684248L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在同层级、同层级标签或同广告位的缓存中找出分数最高的首项
     */
    private CachedAdItem findBestFallback(CachedAdItem removedItem) {
        // Looks for a replacement among sets whose key equals one of three keys built from the
        // removed item's interceptor: decoded text plus level string, decoded text plus level
        // label, and its position key; without an interceptor all three are empty strings. Among
        // matching non-empty sets, the one whose first item has the highest score wins, and equal
        // scores keep the earlier find.
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadController2 interceptor = removedItem.loader.getInterceptor();
        String levelKey = interceptor != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + removedItem.loader.getInterceptor().getLevelString() : "";
        String levelLabelKey = removedItem.loader.getInterceptor() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + removedItem.loader.getInterceptor().getLevelLabel() : "";
        String positionKey = removedItem.loader.getInterceptor() != null ? removedItem.loader.getInterceptor().getPositionKey() : "";

        CachedAdItem best = null;
        // If a set empties between the size check and first(), ConcurrentSkipListSet.first throws
        // NoSuchElementException; the scan then stops and the best found so far is returned.
        try {
            for (String key : this.loaderSets.keySet()) {
                if (key.equals(levelKey) || key.equals(levelLabelKey) || key.equals(positionKey)) {
                    ConcurrentSkipListSet<CachedAdItem> set = this.loaderSets.get(key);
                    if (set == null || set.size() == 0) continue;
                    // purgeExpired calls this before removing the timed-out item, so that item can
                    // itself be the first of a matching set and be returned.
                    if (best == null) best = set.first();
                    else if (best.loader.getScore() < set.first().loader.getScore()) best = set.first();
                }
            }
        } catch (NoSuchElementException e) {
        }

        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684248L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }
    /**
     * 在与给定项同价的候选中，优先选出广告位或广告槽匹配的项
     *
     * @param request 取广告请求
     * @param cachedAdItem 当前选中的缓存项
     * @param cachedAdItems 要比较的缓存项集合
     * @return 最终选中的缓存项
     */
    private CachedAdItem selectBest(AdLoadConfig request, CachedAdItem cachedAdItem, ConcurrentSkipListSet<CachedAdItem> cachedAdItems) {
        // Returns the given item unless the request names a placement or slot id. Otherwise it
        // walks the set from its start, gathering usable items of the given item's price until the
        // first usable item with another price, and ranks them with the given item: placement
        // matches first, then slot id matches, and inside each group the earlier created item
        // first. Example: prices 5, 5, 3 with the second given: the first joins and the 3 stops
        // the walk; with the 3 given, the first item stops it and the 3 is returned.
        long currentTimeMillis = System.currentTimeMillis();
        String targetAdPosition = request.getPrefix();
        String placement = request.getPlacement();
        String slotId = request.getSlotId();
        boolean bypassTracking = request.isRetryOnFail();
        boolean adEnabled = request.isEnabled();

        if(TextUtils.isEmpty(placement) && TextUtils.isEmpty(slotId)){
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedAdItem;
        }

        CachedAdItem result = cachedAdItem;

        List<CachedAdItem> cachedAdItemList = new ArrayList<>();
        // Named score but holds the price; gathering stops at the first usable candidate whose
        // price differs.
        double score = cachedAdItem.loader.getPrice();
        Iterator<CachedAdItem> iterator = cachedAdItems.iterator();
        // 收集与cachedAdItem同价的广告项，遇到不同价的即停止
       while(iterator.hasNext()){
            CachedAdItem candidate = iterator.next();
           AdLoader cachedAdLoader = candidate.loader;
           // The given item is skipped here and added once, as the list's first element, when the
           // first equal-price candidate is found.
           if(cachedAdLoader == null || candidate.isTimedOut() || cachedAdLoader.isReleased() || candidate == cachedAdItem){
               continue;
           }
           // Same unused-loader rule as in takeLoader: with requests allowed and no retry, loaders
           // with reference count 0 that are not completed are ignored.
           if(!bypassTracking && isFlagEnabled() && isUnusedLoader(cachedAdLoader)){
               Logger2.logInfo(this.logTag, new StringBuilder()
                   .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                   .append(targetAdPosition)
                   .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                   .append(cachedAdLoader.getKey())
                   .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                   .append(cachedAdLoader.getInterceptor() == null ? "" : cachedAdLoader.getInterceptor().getPositionKey())
                   .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                   .toString());
               continue;
           }

           // Items accepted by AdLoaderCache2.isCacheValid while the request is enabled are
           // skipped, as in the pick loops.
           if (adEnabled && AdLoaderCache2.isCacheValid(cachedAdLoader)) {
               continue;
           }
           if (score != cachedAdLoader.getPrice()) {
               break;
           }
           if(cachedAdItemList.size() == 0) {
               cachedAdItemList.add(cachedAdItem);
           }
           cachedAdItemList.add(candidate);
       }

        // An empty list means no equal-price alternative was found, so the given item is kept.
        if (cachedAdItemList.size() > 0) {
            Collections.sort(cachedAdItemList, (o1, o2) -> {

                long currentTimeMillis2 = System.currentTimeMillis();
                AdLoader loaderItem1 = o1.loader;
                AdLoader loaderItem2 = o2.loader;

                // equals is called on each candidate's own placement, so that placement must be
                // non-null, while a null slot id just counts as no match.
                boolean isFirstPlacementMatch = loaderItem1.getPlacement().equals(placement);
                boolean isSecondPlacementMatch = loaderItem2.getPlacement().equals(placement);
                boolean isFirstSlotIdMatch = loaderItem1.getSlotId() != null && loaderItem1.getSlotId().equals(slotId);
                boolean isSecondSlotIdMatch = loaderItem2.getSlotId() != null && loaderItem2.getSlotId().equals(slotId);


                // A positive return puts o1 after o2, so returning 1 when o1 was created at or
                // after o2 places the earlier item first. Example: both placements match, created
                // at 100 and 200: the one created at 100 ranks first.
                if (isFirstPlacementMatch && isSecondPlacementMatch) {

                    if (o1.getCreatedTime() >= o2.getCreatedTime()) {
                        long currentTimeMillis22 = System.currentTimeMillis();
                        long timeSpent2 = currentTimeMillis22 - currentTimeMillis2;
                        if (timeSpent2 > 1713753684249L) {
                            System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    long currentTimeMillis22 = System.currentTimeMillis();
                    long timeSpent2 = currentTimeMillis22 - currentTimeMillis2;
                    if (timeSpent2 > 1713753684249L) {
                        System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                }

                if (isFirstPlacementMatch) {
                    long currentTimeMillis22 = System.currentTimeMillis();
                    long timeSpent2 = currentTimeMillis22 - currentTimeMillis2;
                    if (timeSpent2 > 1713753684249L) {
                        System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                }

                if (isSecondPlacementMatch) {
                    long currentTimeMillis22 = System.currentTimeMillis();
                    long timeSpent2 = currentTimeMillis22 - currentTimeMillis2;
                    if (timeSpent2 > 1713753684249L) {
                        System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                }

                if (isFirstSlotIdMatch && isSecondSlotIdMatch) {

                    if (o1.getCreatedTime() >= o2.getCreatedTime()) {
                        long currentTimeMillis22 = System.currentTimeMillis();
                        long timeSpent2 = currentTimeMillis22 - currentTimeMillis2;
                        if (timeSpent2 > 1713753684249L) {
                            System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    long currentTimeMillis22 = System.currentTimeMillis();
                    long timeSpent2 = currentTimeMillis22 - currentTimeMillis2;
                    if (timeSpent2 > 1713753684249L) {
                        System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                }

                if (isFirstSlotIdMatch) {
                    long currentTimeMillis22 = System.currentTimeMillis();
                    long timeSpent2 = currentTimeMillis22 - currentTimeMillis2;
                    if (timeSpent2 > 1713753684249L) {
                        System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                }

                if (isSecondSlotIdMatch) {
                    long currentTimeMillis22 = System.currentTimeMillis();
                    long timeSpent2 = currentTimeMillis22 - currentTimeMillis2;
                    if (timeSpent2 > 1713753684249L) {
                        System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                }
                if (o1.getCreatedTime() >= o2.getCreatedTime()) {
                    long currentTimeMillis22 = System.currentTimeMillis();
                    long timeSpent2 = currentTimeMillis22 - currentTimeMillis2;
                    if (timeSpent2 > 1713753684249L) {
                        System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                }
                long currentTimeMillis22 = System.currentTimeMillis();
                long timeSpent2 = currentTimeMillis22 - currentTimeMillis2;
                if (timeSpent2 > 1713753684249L) {
                    System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            });

            logCandidates(cachedAdItemList, targetAdPosition, placement, slotId);

            // The top of the ranking replaces the given item as the result.
            CachedAdItem first = cachedAdItemList.get(0);
            result = first;
            Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + targetAdPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.loader.getPlacement() + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.loader.getKey());

        } else {
            Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + targetAdPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAdItem.loader.getKey());
        }
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }
    /**
     * 移除缓存中的广告加载器
     * 
     * @param cacheKey 缓存键
     * @param adLoader 广告加载器
     */
    public void removeLoader(String cacheKey, AdLoader adLoader) {
        // Removes a loader from the set under cacheKey. ConcurrentSkipListSet removes by
        // comparison, so the wrapper made here must compare equal to the stored one; when that
        // fails, removeEntry rebuilds the set without the item holding the same loader instance. A
        // null key does nothing, and an absent key or an empty set leaves the map unchanged.
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
        if (cacheKey == null) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684249L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.loaderSets.containsKey(cacheKey)) {
            ConcurrentSkipListSet<CachedAdItem> existingSet = this.loaderSets.get(cacheKey);
            if (AppContext.isDebugBuild()) {
                Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + existingSet.toString());
            }

            if (!existingSet.isEmpty()) {
                CachedAdItem itemToRemove = CachedAdItem.wrap(adLoader);

                boolean removed = existingSet.remove(itemToRemove);
                Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                if (removed) {
                    Logger2.logInfo(this.logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(cacheKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getInterceptor() == null ? "" : adLoader.getInterceptor().getPositionKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    if (AppContext.isDebugBuild()) {
                        Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + existingSet.toString());
                    }
                } else {
                    removeEntry(cacheKey, existingSet, itemToRemove);
                    if (AppContext.isDebugBuild()) {
                        // Reads the map again because removeEntry stored a new set object, so
                        // existingSet is no longer the one in the map.
                        Logger2.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loaderSets.get(cacheKey).toString());
                    }
                }
            }
        }
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 移除无效的（已超时或已释放）广告项
     * 
     * @param set 广告项集合
     */
    public void purgeExpired(ConcurrentSkipListSet<CachedAdItem> set) {
        // Drops every item that has timed out or whose loader is released, reporting each with
        // type 1 or 2. For a timed-out item it first looks up a replacement with findBestFallback
        // and then passes both loaders to handleEvicted; released items are just removed. If
        // anything was removed and the set ends empty, onSetEmptied receives the load index of the
        // last item visited.
        long currentTimeMillis = System.currentTimeMillis();
        if (set == null) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684248L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        boolean changed = false;
        int latestIndex = -1;
        // Removing items from a ConcurrentSkipListSet while iterating it is allowed; its weakly
        // consistent iterator does not throw ConcurrentModificationException.
        for (CachedAdItem item : set) {

            AdLoader loader = item.loader;

            latestIndex = loader.getLoadIndex();

            if (item.isTimedOut()) {
                reportRemoval(loader,1);
                // 找出可替补的最佳缓存项
                CachedAdItem bestFallbackItem = findBestFallback(item);
                boolean removed = set.remove(item);
                changed = true;
                Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacement() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                AdLoader fallbackLoader = bestFallbackItem != null ? bestFallbackItem.loader : null;
                handleEvicted(item.loader, fallbackLoader);
            } else if(loader.isReleased()) {
                reportRemoval(loader,2);
                set.remove(item);
                changed = true;
            }
        }

        if(changed &&  set.size() == 0 ){
            onSetEmptied(latestIndex);
        }
        
        
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684248L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按广告类型和加载状态查找缓存中的广告加载器
     *
     * @param cacheKey 缓存键
     * @param slotId   广告类型
     * @param status   1 表示要求加载中或已完成，其他值表示两者都不是
     * @return 匹配的广告加载器，没有时为 null
     */
    public AdLoader pollLoader(String cacheKey, String slotId, int status) {

        // Returns the first item in set order that has not timed out, whose loader is unreleased,
        // has an ad type equal to slotId and meets the status test in isLoaderUsable. Nothing is
        // purged or removed; timed-out and released items are only skipped. A null slotId returns
        // null, and cacheKey must not be null, as ConcurrentHashMap rejects null keys.
        long currentTimeMillis = System.currentTimeMillis();
        if(slotId == null) {
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684248L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if(this.loaderSets.containsKey(cacheKey)){
            ConcurrentSkipListSet<CachedAdItem> set = this.loaderSets.get(cacheKey);
            if(set == null) {
                long timeSpent = System.currentTimeMillis() - currentTimeMillis;
                if (timeSpent > 1713753684248L) {
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            for (CachedAdItem item : set) {
                if (!item.isTimedOut()) {
                    AdLoader loader = item.loader;
                    if(loader == null || loader.isReleased()){
                        continue;
                    }
                    if (slotId.equals(loader.getAdType()) && isLoaderUsable(loader, status)) {
                        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
                        if (timeSpent > 1713753684248L) {
                            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return loader;
                    }
                }
            }
        }

        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684248L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Status 1 accepts a loader that is loading or finished; any other value accepts one that is
     * neither. Example: a loading loader passes with status 1 and fails with status 0 or 2.
     */
    private boolean isLoaderUsable(AdLoader loader, int status) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result;
        if(status == 1){
            result = loader.isLoading() || loader.isFinished();
            long timeSpent = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpent > 1713753684248L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        result = !loader.isLoading() && !loader.isFinished();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684248L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * A null loader is not unused. Example: count 0 and not completed is unused; count 0 but
     * completed, or count 1, is not.
     */
    public boolean isUnusedLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // 未使用，未完成
        boolean result = loader != null && ((loader.getRefCount() == 0) && !loader.isCompleted());
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713753684249L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read fresh from AdConfigManager on every call, so a config change applies at once. Its value
     * steers isAvailable and canServe, which pass its negation as allowAnyLoader, and takeLoader
     * and selectBest, which skip unused loaders only when it is true.
     */
    public boolean isFlagEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean requestAllowed = AdConfigManager.getInstance().isRequestAllowed();
        long timeSpent = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpent > 1713753684248L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestAllowed;
    }

}
