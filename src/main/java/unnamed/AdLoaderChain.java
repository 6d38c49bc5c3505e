/*
 * Keeps the ad loaders of one slot and scene as a doubly linked list from head to tail, where each
 * loader also points back to the chain that owns it, and lets chains of one class follow each
 * other through nextChain. The constructor copies every setting from a ViewState and fills a
 * second set of alias fields that subclasses read. Subclasses supply loading, polling, showing and
 * refilling. The base class edits the list (appendLoader, insertLoader, attachHead, removeLoader),
 * answers queries over it, takes a loader over from the shared cache in fillSlot and spreads bid
 * results to loaders and following chains in applyBidResults. Loads are posted to the main thread,
 * and the loadStarted flag stops a loader from being started twice.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 广告加载链基类
 * 以双向链表管理广告加载器
 */
public abstract class AdLoaderChain {

    /**
     * Load controller of the chain: selection, registration, cache clearing, readiness and bid
     * results all go through it, and fillSlot compares a cached loader's own controller against it
     * to tell foreign loaders from its own.
     */
    public final AdLoadController2 slot;
    /**
     * Key the chain passes to the slot for clearCache, isSlotReady2, applyBidResult and
     * obtainLoader; unlike most settings it is not final, and the alias fields copied from it do
     * not follow later changes.
     */
    public String slotId;
    /**
     * Only a chain with level 0 writes route results into each of its loaders in applyBidResults;
     * getLevel and getRank both return this value.
     */
    public final int level;
    /**
     * Scene handed to AdLoaderSelector by selectLoader and selectLoaders, and returned by
     * getSceneId.
     */
    public final String sceneId;
    public final String adUnitId;
    /**
     * Taken from slot.getLoaderKey() once at construction; fillSlot registers a displaced
     * committed loader under this key.
     */
    public final String cacheKey;
    public final PanelState reporter;
    public final Context context;
    /**
     * May be null; reportEvent drops entries while it is null, and finish sets it to null so
     * nothing is reported after the chain is done.
     */
    @Nullable
    public AdEventSource callback;
    /**
     * Null head is what isEmpty tests; appendLoader relies on tail being non-null whenever head is
     * non-null.
     */
    public AdLoader head;  // 链头
    public AdLoader tail;  // 链尾
    /**
     * Set only through setNext, which requires the same class; finish walks it recursively and
     * verifyChain asks for a refill only while it is null.
     */
    public AdLoaderChain nextChain;
    /**
     * Replaced as a whole by applyBidResults, and null after a call with an empty price map; the
     * same map instance is handed to every following chain from the selected one on.
     */
    public Map<String, RouteResolver.RouteResult> bidMap;  // 保存竞价结果
    /**
     * Nullable group name passed to RouteResolver.match and RouteResolver.RouteResult.create.
     */
    @Nullable
    public final String groupName;
    /**
     * Read from the ViewState mode and passed as the first argument of RouteResolver.match.
     */
    public final int sizeLimit;
    /**
     * Read from the ViewState count; passed to RouteResolver.match and exposed through getSequence
     * and the instanceId alias.
     */
    private final int sequence;
    public ViewState.Counter config;
    /**
     * Starts as the fill target number of the ViewState.
     */
    public int retryCount;
    public String logTag;
    public boolean debugEnabled;
    /**
     * Running text trace of list edits and cache decisions; hasValidChain sends the whole buffer
     * to EventReporter2 when it finds a cycle. StringBuffer methods are synchronized.
     */
    public StringBuffer log;
    public boolean cacheEnabled;
    public boolean finished;  // 标记链是否已完成
    /**
     * When true, loadWithReport writes a BidRecordCache entry for each loader it starts; it starts
     * false.
     */
    public boolean reportEnabled;
    /**
     * Read only through isFrozen in this class.
     */
    public boolean frozen;  // 标记链是否被冻结
    public boolean ordered;
    public boolean paused;
    public boolean autoRefill;
    /**
     * Starts at 0; setExpireTime changes it, getAdChain returns it cast to int.
     */
    public long expireTime;
    /**
     * Set to true by fillSlot when it takes a loader over without a committed one; this class
     * never sets it back.
     */
    public boolean attached;
    public boolean fillRequested;
    public String tag;
    /**
     * One ArrayList shared with pendingLoaders and cardList.
     */
    public List<AdLoader> loaderList;

    // ---- the chain's fields under the names its subclasses read them (set once, in the constructor)
    /** Whether the chain's logs go to the log file too. */
    public boolean logToFile;
    public boolean logExtra;
    public boolean writeToFile;
    public boolean loggable;
    public boolean withFile;
    public boolean fileLogging;
    public boolean logConfig;
    public boolean environment;
    /** Log tags. */
    public String logPrefix;
    public String tagPrefix;
    public String prefix;
    public String loaderTag;
    public String logMessage;
    public String logTag2;
    public StringBuffer logBuilder;
    /** Loaders waiting (loaded but not shown yet) in this chain. */
    public List<AdLoader> pendingLoaders;
    public List<AdLoader> cardList;
    /** The load controller of the chain. */
    public AdLoadController2 runtimeConfig;
    public AdLoadController2 loadState;
    public AdLoadController2 adController;
    public AdEventSource eventSource;
    public ViewState.Counter adCounter;
    /** The app's position (slot) and scene of the chain. */
    public String positionKey;
    public String positionId;
    public String placement;
    public String positionName;
    public String source;
    public int index;
    public int slotIndex;
    public int instanceId;
    public long timeoutMillis;
    /** Set by the subclasses as they go. */
    public boolean initialized;
    public boolean handled;
    public boolean usingFallback;
    public AdLoader pendingLoader;
    public boolean loaded;
    public AdLoader primaryLoader;
    public AdLoader initialLoader;
    /** More names of the fields above: log tag, log, cache key, load controller, scene. */
    public String TAG;
    public StringBuffer trace;
    public String pool;
    public AdLoadController2 loadController;
    public String adPosition;

    /**
     * Every setting is read from the ViewState once; slot is assigned first because cacheKey and
     * logTag are computed from it, so a null handler would throw at the cacheKey line.
     */
    public AdLoaderChain(ViewState params) {
        slot = params.getHandler();
        slotId = params.getHint();
        level = params.getIndex();
        sceneId = params.getTitle();
        adUnitId = params.getSummary();
        cacheKey = slot.getLoaderKey();
        callback = params.getAttachment();
        reporter = params.getCallback();
        context = params.getContext();
        sequence = params.getCount();
        config = params.getCounter();
        retryCount = params.getFillTargetNum();
        paused = false;
        logTag = slot.getTagPrefix()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        loaderList = new ArrayList<>();
        // Read from the AdConfigManager singleton at construction, so later changes to that
        // setting do not reach an existing chain.
        debugEnabled = AdConfigManager.getInstance().isDebugEnabled();
        log = new StringBuffer();
        cacheEnabled = params.isEnabled();
        autoRefill = params.isActive();
        groupName = params.getTag();
        sizeLimit = params.getMode();
        fillRequested = false;
        // ordered is still false when this line runs, so every flag here starts false, and later
        // changes to ordered are not copied to them.
        logToFile = logExtra = writeToFile = loggable = withFile = fileLogging = logConfig = environment = ordered;
        // Strings are copied by reference at this point; assigning logTag later leaves all these
        // aliases on the old value.
        logPrefix = tagPrefix = prefix = loaderTag = logMessage = logTag;
        logTag2 = logTag;
        logBuilder = log;
        // Both names refer to the very ArrayList in loaderList, so an add through any of the three
        // names is seen by all.
        pendingLoaders = cardList = loaderList;
        runtimeConfig = loadState = adController = slot;
        eventSource = callback;
        adCounter = config;
        // Copies of slotId taken now; a later assignment to slotId is not mirrored.
        positionKey = positionId = placement = slotId;
        positionName = source = sceneId;
        index = slotIndex = level;
        instanceId = sequence;
        // expireTime is still 0 here, so timeoutMillis starts at 0 and setExpireTime does not
        // update it.
        timeoutMillis = expireTime;
        TAG = logTag;
        trace = log;
        pool = cacheKey;
        loadController = slot;
        adPosition = sceneId;
    }

    /**
     * Starts a loader at most once: the loadStarted guard returns early, and the flag is set after
     * onLoadStart but before loadAd, so a nested call made from inside loadAd is also turned away.
     */
    private void startLoading(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684214L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.onLoadStart();
        loader.loadStarted = true;
        loadAd(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the loader from whichever chain owns it: if that is another chain the call is handed
     * to it, and if the loader has no chain but still has links only the log is written. The
     * loader's chain reference is not changed here, and destroy is called even when the loader is
     * not found in this list.
     */
    public void removeLoader(AdLoader loader, boolean destroy) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684214L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoaderChain chain = loader.getChain();
        if (chain == this) {
            AdLoader match = null;

            // 在当前链中查找该节点
            if (loader == this.head) {
                match = loader;
            } else {
                for (AdLoader cur = this.head; cur != null; cur = cur.getNext()) {
                    if (cur == loader) {
                        match = cur;
                        break;
                    }
                }
            }

            // 移除节点
            if (match != null) {
                // A removed head only moves head to its next node; a removed tail moves tail back
                // and cuts the predecessor's next link; a middle node is bridged in both
                // directions.
                if (match == this.head) {
                    this.head = match.getNext();
                } else if (match == this.tail) {
                    this.tail = match.getPrev();
                    if (match.getPrev() != null) {
                        match.getPrev().setNext(null);
                    }
                } else {
                    if (match.getPrev() != null) {
                        match.getPrev().setNext(match.getNext());
                    }
                    if (match.getNext() != null) {
                        match.getNext().setPrev(match.getPrev());
                    }
                }
                // Clearing both links lets the loader be pushed onto another list, as insertLoader
                // does right after detaching.
                match.setPrev(null);
                match.setNext(null);
            }

            // 是否销毁 loader
            if (destroy) {
                loader.destroy();
            }
        } else if (chain != null) {
            chain.removeLoader(loader, destroy);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same once-only start as startLoading, but hands the loader to onLoaderAdded instead of
     * loadAd and, when reportEnabled is set, records the start in BidRecordCache with the loader's
     * position settings, type, source, priority and the current time.
     */
    private void loadWithReport(AdLoader loader) {
        long start = System.currentTimeMillis();

        if (loader.loadStarted) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1713753684214L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loader.onLoadStart();
        loader.loadStarted = true;          // 设置为已启动

        onLoaderAdded(loader);
        if (this.reportEnabled) {
            BidRecordCache.getInstance().putRecord(
                false,
                loader.getPositionSettings().getPosId(),
                loader.getLoaderType(),
                loader.getPositionSettings().getPosName(),
                loader.getSourceId(),
                loader.getPriority(),
                loader.getPositionSettings().getAmount(),
                loader.getPositionSettings().getFingerprint(),
                false,
                System.currentTimeMillis()
            );
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 若没有下一条链且链结构有效，则调用子类的 onChainEmpty 补链逻辑。
     */
    public void verifyChain() {
        // hasValidChain is evaluated only when nextChain is null, so with a following chain the
        // list is not walked and any cycle is not cut; when both hold, the subclass refills
        // through onChainEmpty.
        long start = System.currentTimeMillis();

        if (nextChain == null && hasValidChain()) {
            LogHelper.logDebug(logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onChainEmpty();
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 由槽位控制器选取广告加载器
     *
     * @return 选取的广告加载器（可能为 null）
     */
    public AdLoader findLoader(boolean priorityOnly, boolean preferCache) {
        // The choice is made entirely by the slot controller; both flags are passed through
        // unchanged.
        long start = System.currentTimeMillis();

        AdLoader loader = slot.selectLoader(priorityOnly, preferCache);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 以第二个参数为 false 调用 {@link #findLoader(boolean, boolean)}。
     *
     * @return 选取的广告加载器（可能为 null）
     */
    public AdLoader findAvailable(boolean priorityOnly) {
        long start = System.currentTimeMillis();

        AdLoader result = findLoader(priorityOnly, false);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 移除指定的广告加载器，可选择是否销毁其资源
     *
     * @param target  要移除的广告加载器
     * @param destroy 是否同时销毁资源
     */
    public void detachLoader(AdLoader target, boolean destroy) {
        // target must be non-null: its source id and order are read for the log before
        // removeLoader gets to its own null check.
        long start = System.currentTimeMillis();

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
           .append(target.getSourceId())
           .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
           .append(target.getOrder())
           .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        removeLoader(target, destroy);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 遍历并记录链表中的广告加载器信息，直到指定结束节点
     *
     * @param start 遍历起始加载器
     * @param end   遍历结束加载器
     */
    public void logChain(AdLoader start, AdLoader end) {
        // Walks from start and stops after logging end, or at the end of the list when end is
        // never met; end is logged too.
        long startTs = System.currentTimeMillis();

        for (AdLoader current = start; current != null; current = current.getNext()) {
            log.append(current.getSourceId());
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (current == end) {
                break;
            }
        }

        long endTs = System.currentTimeMillis();
        long elapsed = endTs - startTs;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除并销毁指定广告加载器
     *
     * @param target 要删除的广告加载器
     */
    public void removeAndDestroy(AdLoader target) {
        long start = System.currentTimeMillis();

        detachLoader(target, false);  // 从链中移除，加载器留作缓存

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 统计当前加载器链表中广告加载器的数量
     *
     * @return 加载器数量
     */
    public int countLoaders() {
        // Counts only the nodes reachable by next links from head, walking the whole list on each
        // call.
        long start = System.currentTimeMillis();

        int count = 0;
        AdLoader current = head;

        while (current != null) {
            count++;
            current = current.getNext();
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    /**
     * 保存广告加载器
     *
     * @param uniqueKey 键
     * @param loader    广告加载器
     */
    public void storeLoader(String uniqueKey, AdLoader loader) {
        // The loader is handed to the slot controller under the given key; putLoader2 and fillSlot
        // both come through here.
        long start = System.currentTimeMillis();

        slot.registerLoader(uniqueKey, loader);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取链表中第一个尚未完成加载的广告加载器。
     *
     * @return 第一个尚未完成加载的加载器，若无则返回 null
     */
    public AdLoader firstUnusedLoader() {
        // Returns the first node, in list order, whose loadFinished flag is false; loaders that
        // failed or succeeded both count as finished.
        long start = System.currentTimeMillis();

        AdLoader result = null;
        AdLoader current = head;

        while (current != null) {
            if (!current.loadFinished) {
                result = current;
                break;
            }
            current = current.getNext();
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 清理槽位控制器中当前 slotId 的缓存
     */
    public void clearCacheEntry(AdLoader loader) {
        // The loader argument is not used: the cache entry is chosen by slotId alone.
        long start = System.currentTimeMillis();

        getSlot().clearCache(slotId);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 默认不做处理。
     */
    public void registerObserver(Observer o) {
        // Empty hook; subclasses that need observers override it.
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 链路是否已冻结。
     */
    public boolean isFrozen() {
        long start = System.currentTimeMillis();

        boolean result = frozen;

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 比较两个 AdLoader 的排序优先级。
     * 结果含义：
     * <ul>
     *     <li>两者均非空：a 较大时返回 1，否则返回 -1</li>
     *     <li>仅 a 非空返回 1，仅 b 非空返回 -1</li>
     *     <li>均为空返回 0</li>
     * </ul>
     *
     * @param a 待比较的加载器
     * @param b 待比较的加载器
     * @return 比较结果
     */
    public int compareLoaders(AdLoader a, AdLoader b) {
        // Ordering keys are priority, then subPriority, then order, each compared with a strict
        // greater-than. Example: a(2,1,5) and b(2,1,3) gives 1 because 5 > 3; a(2,1,3) and
        // b(2,1,3) gives -1, never 0, for equal loaders.
        long start = System.currentTimeMillis();

        int result;
        if (a != null && b != null) {
            if (a.getPriority() == b.getPriority()) {
                if (a.getSubPriority() == b.getSubPriority()) {
                    result = a.getOrder() > b.getOrder() ? 1 : -1;
                } else {
                    result = a.getSubPriority() > b.getSubPriority() ? 1 : -1;
                }
            } else {
                result = a.getPriority() > b.getPriority() ? 1 : -1;
            }

        } else if (a != null && b == null) {
            result = 1;
        } else if (a == null && b != null) {
            result = -1;
        } else {
            result = 0;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断给定 loader 是否为 pollLoader(false) 的返回值。
     *
     * @param loader 待检查的广告加载器
     * @return 是则为 true，否则 false
     */
    public boolean isBest(AdLoader loader) {
        // pollLoader is called with false; whether that leaves the list untouched depends on the
        // subclass. The check is by identity, and a null loader always gives false.
        long start = System.currentTimeMillis();

        AdLoader current = pollLoader(false);
        boolean result = current != null && current == loader;

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 标记链完成，清除回调，并递归结束后续链。
     */
    public void finish() {
        // Each chain in the nextChain series is marked finished and loses its callback, the
        // current one first.
        long start = System.currentTimeMillis();

        // 标记本链完成
        this.finished = true;
        this.callback = null;
        if (nextChain != null) {
            nextChain.finish();
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 尝试从缓存中取出加载器接入当前链。
     *
     * @return 如果成功接入了缓存中的加载器，则返回 true；否则返回 false
     */
    public boolean fillSlot(AdLoader committedLoader) {
        // Tries to take one loader over from the shared AdLoaderCache for this slot. It returns
        // true only when a loader was attached as the sole node of the list; with no slot, or an
        // inactive slot, it returns false at once. committedLoader is the loader the chain already
        // holds, or null.
        long start = System.currentTimeMillis();
        boolean result = false;
        
        if (slot == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1713753684214L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (!slot.isActive()) {
            LogHelper.logInfo(logTag, this.tag + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            result = false;
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1713753684214L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }            

        // The last argument false makes this a look at the cached loader without taking it; the
        // loader is taken out with getLoader only once a branch below decides to use it.
        AdLoader cachedLoader =
                AdLoaderCache.getStats().peekLoader(
                        slot.getSlotKey(), slot.getDefaultKey(), slot.getCacheKey(), false);
        if (cachedLoader != null) {
            // A cached loader still owned by this slot is left alone and the method returns false;
            // only a loader from another controller is taken over.
            if (cachedLoader.getLoadController() != slot) {
                LogHelper.logInfo(logTag, this.tag + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // With nothing committed, the foreign cached loader is taken and made the only
                // node, and attached is set.
                if (committedLoader == null) {
                    AdLoader fallbackLoader =
                            AdLoaderCache.getStats().getLoader(
                                    slot.getSlotKey(), slot.getDefaultKey(), slot.getCacheKey());
                    if (fallbackLoader != null) {
                        LogHelper.logInfo(logTag, this.tag + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        attachHead(fallbackLoader);
                        result = true;
                        this.attached = true;
                        long end = System.currentTimeMillis();
                        long elapsed = end - start;
                        if (elapsed > 1713753684214L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                } else {
                    // With a committed loader, the swap happens only when the cached loader ranks
                    // strictly higher by priority. Example: committed 2, cached 5 swaps; committed
                    // 5, cached 5 keeps the committed loader and returns false. This branch does
                    // not set attached.
                    if (committedLoader.getPriority() < cachedLoader.getPriority()) {
                        LogHelper.logInfo(logTag, this.tag + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        AdLoader fallbackLoader =
                                AdLoaderCache.getStats().getLoader(
                                        slot.getSlotKey(), slot.getDefaultKey(), slot.getCacheKey());
                        if (fallbackLoader != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The committed loader is first taken out of the list, then registered
                            // in this slot under cacheKey, then released from its own controller,
                            // and only then is the cached loader attached in its place.
                            removeAndDestroy(committedLoader);
                            storeLoader(this.cacheKey, committedLoader);
                            if (committedLoader.getLoadController() != null) {
                                committedLoader.getLoadController()
                                        .releaseLoader(committedLoader.getLoaderKey(), committedLoader);
                            }
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            attachHead(fallbackLoader);
                            result = true;
                            long end = System.currentTimeMillis();
                            long elapsed = end - start;
                            if (elapsed > 1713753684214L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    }
                }
            } else {
                LogHelper.logInfo(logTag, this.tag + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            LogHelper.logInfo(logTag, this.tag + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Only when nothing is cached does the pool check run, using the slot's default key
            // and its position config from PositionConfigCache.
            boolean pass = PoolCacheManager.getInstance()
                    .canShowPool(
                            slot.getDefaultKey(),
                            PositionConfigCache.getPositionConfig(slot.getDefaultKey()));
            // The tracker is asked only when there is no committed loader and the pool check
            // passed; a committed loader alone sends control to the else branch.
            if (committedLoader == null && pass) {
                LogHelper.logInfo(logTag, this.tag + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The tracker is searched with the slot's level string; a hit is made the only
                // node and attached is set.
                AdLoader roomLoader =
                        AdLoaderCache.getTracker().findLoader(slot.getLevelString());
                if (roomLoader != null) {
                    LogHelper.logInfo(logTag,
                            this.tag
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + roomLoader.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + roomLoader.getLogInfo());
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    attachHead(roomLoader);
                    this.attached = true;
                    result = true;
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;
                    if (elapsed > 1713753684214L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            } else {
                // The else branch also runs with a committed loader and a passing pool check; then
                // nothing is logged and false is returned.
                if (!pass) {
                    LogHelper.logDebug(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + slot.getDefaultKey()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 获取过期时间。
     */
    public long getExpireTime() {
        long start = System.currentTimeMillis();

        long result = expireTime;

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called by startLoading right after the loader is marked started; runs on the main thread
     * when reached through startLoadingAsync.
     */
    public abstract void loadAd(AdLoader loader);

    public abstract void getAdType();

    /**
     * 子类实现：是否就绪
     */
    public abstract boolean isReady();

    /**
     * 子类实现：获取广告加载器
     *
     * @return AdLoader 实例
     */
    public abstract AdLoader pollLoader(boolean remove);

    /**
     * 子类实现：展示广告
     */
    public abstract void showAd(Activity activity, int type);

    /**
     * 子类实现：补链处理
     */
    public abstract void onChainEmpty();

    /**
     * 开始加载加载器时的回调
     *
     * @param loader 广告加载器
     */
    public abstract void onLoaderAdded(AdLoader loader);

    /**
     * 子类实现：释放资源
     */
    public abstract void release();

    /**
     * 由选择器根据场景与槽位选出一个 loader。
     *
     * @return 可用 loader 或 null
     */
    public AdLoader selectLoader(AdLoader maxPriceLoader, boolean isFirst) {
        // The scene, slot controller and both arguments are passed straight to AdLoaderSelector;
        // the result may be null.
        long start = System.currentTimeMillis();

        AdLoader selected = AdLoaderSelector.selectLoader(sceneId, slot, maxPriceLoader, isFirst);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    /**
     * 异步加载广告，包含埋点上报与行为标记。
     */
    public void loadAsync(AdLoader loader) {
        // Only posts the work to the main thread and returns; the load itself, with its report,
        // happens later in loadWithReport.
        long start = System.currentTimeMillis();

        ThreadDispatcher.runOnMainThread(() -> loadWithReport(loader), false);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *
     * @param priceMap 参与竞价的平台收益列表
     * @param selectedLoader 需要同步竞价结果的链
     */
    public void applyBidResults(
            Map<String, Double> priceMap,
            AdLoaderChain selectedLoader
    ) {
        // Computes the highest and mean of the non-negative prices, matches a route result for
        // each platform, stores them in bidMap, gives the slot one overall result and hands the
        // same map to the selected chain and every chain after it. Example: A=2.0, B=4.0, C=-1.0
        // gives validCount 2, sum 6.0, avg 3.0, max 4.0 from B. priceMap must be mutable and hold
        // no null values.
        long start = System.currentTimeMillis();

        double sum = 0d;
        double avg = 0d;
        double max = 0d;

        // Keeps its starting value when no price is above 0, since max starts at 0 and only a
        // strictly larger value replaces it.
        String maxPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});

        AdLoadController2.AdSlotHandle handle = new AdLoadController2.AdSlotHandle(slot);
        Map<String, RouteResolver.RouteResult> resultMap = null;
        RouteResolver.RouteResult result = null;
        // 计算最大收益与均值收益
        if (priceMap.size() > 0) {
            int validCount = 0;
            resultMap = new HashMap<>();
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                double value = entry.getValue().doubleValue();
                String platform = entry.getKey();
                // Negative prices are left out of the count, sum and maximum here; the second loop
                // treats them separately.
                if (value < 0) continue;
                validCount++;

                if (max < value) {
                    maxPlatform = platform;
                    max = value;
                }
                sum += value;
            }
            // The sum test keeps an all-zero or empty valid set from dividing by validCount 0; in
            // that case avg is 0.
            avg = sum > 0 ? sum / validCount : 0d;
            // The average is written back into the caller's map under an extra key, so the loop
            // below routes that average entry as well.
            priceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(avg));

            // 匹配路由
            RouteResolver.RouteResult matchedResult;
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                String platformKey = entry.getKey();
                String displayName;
                // Only the extra average entry gets a display name that differs from its key; the
                // name is used in logs only.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platformKey)) {
                    displayName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    displayName = platformKey;
                }

                // Without a selected chain no routes are matched, and every platform key is mapped
                // to null.
                if (selectedLoader != null) {
                    double p = entry.getValue().doubleValue();

                    boolean isSource = false;
                    // A negative price is routed at the maximum instead, and its result records
                    // maxPlatform as source. In the example above C is routed at 4.0 with source
                    // B.
                    if (p < 0) {
                        p = max;
                        isSource = true;
                    }
                    LogHelper.logInfo(logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + groupName
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + displayName + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    matchedResult =
                            RouteResolver.match(
                                    sizeLimit, groupName, sequence, p, platformKey);
                    // The overall result is the first match made, then overwritten by the result
                    // for the top platform, even when that one is null.
                    if (result == null || platformKey.equals(maxPlatform)) {
                        result = matchedResult;
                    }

                    // No route group for this price: the selected chain's scene is requested again
                    // from AdConfigManager.
                    if (matchedResult == null) { // 未匹配到收益组
                        LogHelper.logWarn(logTag, this.tag + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + groupName
                                + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                + displayName + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + p
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigManager.getInstance()
                                .requestPosition(selectedLoader.getSceneId());
                    } else {
                        // Every matched result carries the same max, average and top platform,
                        // whatever its own price was.
                        matchedResult.start = max;
                        matchedResult.end = avg;
                        matchedResult.tag = maxPlatform;
                        if (isSource) {
                            matchedResult.source = maxPlatform;
                        }
                        LogHelper.logInfo(logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + groupName
                                + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                + displayName + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + p + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + matchedResult.describe());
                        // The handle wraps this chain's slot, so matched results are registered
                        // against it.
                        handle.addEventHandler(matchedResult);
                    }
                } else {
                    matchedResult = null;
                }

                // resultMap gets one entry for every key of priceMap, including the average key,
                // with null where nothing matched.
                resultMap.put(platformKey, matchedResult);
            }
            // 更新链中各加载器的路由结果
            if (level == 0) {
                for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
                    String platformKey = loader.getSource().getPlatformKey();
                    RouteResolver.RouteResult savedResult = resultMap.get(platformKey);
                    savedResult =
                            savedResult == null
                                    ? RouteResolver.RouteResult.create(
                                            groupName, max, avg, maxPlatform)
                                    : savedResult;
                    loader.setRouteResult(savedResult, null);
                }
            }
        }
        // Stays null when priceMap was empty, because the map is created only inside the size
        // check.
        bidMap = resultMap;
        // With no matched result, or an empty price map, a default result is created from the
        // group name, max, average and top platform, so the slot always receives a non-null
        // result.
        result = result == null ? RouteResolver.RouteResult.create(groupName, max, avg, maxPlatform) : result;

        if (getSlot() != null) {
            getSlot().applyBidResult(slotId, result);
        }
        AdLoaderChain masterLoader = selectedLoader;
        // The selected chain and each chain after it get the same bidMap instance; the adResult
        // check runs after stepping forward, so only following chains that are SplashAdLoader
        // receive the result, never the selected chain itself.
        while (masterLoader != null) {
            masterLoader.bidMap = resultMap;
            masterLoader = masterLoader.nextChain;
            if (masterLoader instanceof SplashAdLoader) {
                SplashAdLoader splashLoader = (SplashAdLoader) masterLoader;
                splashLoader.adResult = result;
            }
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报一条记录对象到 callback 监听器。
     * @param entry 上报对象
     */
    public void reportEvent(RecordEntry entry) {
        // Entries are handed to the callback as they come; nothing is queued, so entries reported
        // while the callback is null are lost.
        long start = System.currentTimeMillis();

        if (callback == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1713753684214L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        callback.addHandler(entry);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置链接中的下一个链对象。
     * @param next 下一个链对象，必须与当前链同类型
     */
    public void setNext(AdLoaderChain next) {
        long start = System.currentTimeMillis();

        // Classes must match exactly: a sibling subclass of AdLoaderChain is refused, and a null
        // next throws from the getClass call.
        if (next.getClass() != getClass()) {
            IllegalArgumentException e =
                    new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1713753684214L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        this.nextChain = next;

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告位是否已准备就绪。
     * @return 是否准备就绪
     */
    public boolean hasCachedAd() {
        // Ready means the slot controller exists and reports slotId as ready; nothing in the list
        // is checked.
        long start = System.currentTimeMillis();

        boolean result = getSlot() != null && getSlot().isSlotReady2(slotId);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将加载器移到当前双向链表头部。
     * <p>如果它已是链头，则不做处理。</p>
     *
     * @param l 要插入的加载器
     */
    public void insertLoader(AdLoader l) {
        // Moves l to the front: it is detached from wherever it is (this chain or another), then
        // linked before the old head, and owned by this chain afterwards. l must be non-null
        // because it is logged before any check.
        long start = System.currentTimeMillis();

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
           .append(l.getSourceId())
           .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
           .append(l.getOrder())
           .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (l == head) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1713753684214L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detachLoader(l, false);

        if (head != null) {
            head.setPrev(l);
            l.setNext(head);
            // After l is linked in front, head.getNext() is the old head's next; when it is null
            // the old head was the only node and becomes the tail.
            if (head.getNext() == null) {
                this.tail = head;
            }
        } else {
            l.setPrev(null);
            l.setNext(null);
            this.tail = l;
        }

        head = l;
        l.setChain(this);
        // indexOf gives 0 here, since l is now the head.
        l.setIndex(indexOf(l));

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以 true 调用 {@link #pollLoader(boolean)}。
     *
     * @return 可用的 {@link AdLoader}，若不存在则返回 null
     */
    public AdLoader findFirstLoader() {
        // Passes true to pollLoader; currentLoader calls this.
        long start = System.currentTimeMillis();

        AdLoader result = pollLoader(true);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 将加载器设为当前链唯一的链头与链尾；若它不属于本链，先将它从原来的链中移除再接入。
     *
     * @param l 要设置为 head 的加载器
     */
    public void attachHead(AdLoader l) {
        // Makes l the only node that head and tail point to; earlier nodes are no longer reachable
        // from this chain. When l already belongs to this chain it is not unlinked, so its own
        // prev and next stay as they were.
        long start = System.currentTimeMillis();

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        head = l;
        tail = l;

        if (l.getChain() != this) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A loader from another chain is detached there first, without being destroyed, before
            // it is claimed by this chain.
            removeAndDestroy(l);
            head = l;
            tail = l;
            l.setChain(this);
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断链是否为空。
     *
     * @return 若链表为空返回 true，否则 false
     */
    public boolean isEmpty() {
        long start = System.currentTimeMillis();

        boolean result = (head == null);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isReportEnabled() {
        long start = System.currentTimeMillis();

        boolean result = reportEnabled;

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Asks AdLoaderSelector for its top loaders with the last flag false; selectLoaderPair and
     * findLoaders both come here.
     */
    public AdLoader[] selectLoaders(AdLoader maxPriceLoader, boolean isFirst) {
        long start = System.currentTimeMillis();

        AdLoader[] loaders = AdLoaderSelector.selectTopLoaders(sceneId, slot, maxPriceLoader, isFirst, false);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * The slot controller looks the loader up by key within slotId; the aliases below use mode 0,
     * and pickLoaderByKey uses 1 when take is true.
     */
    public AdLoader obtainLoader(String key, int mode) {
        long start = System.currentTimeMillis();

        AdLoader loader = slot.obtainLoader(key, slotId, mode);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 从链头开始计算加载器的位置。
     *
     * @return 链为空时返回 -1；未找到时返回链长度
     */
    public int indexOf(AdLoader loader) {
        // Example with A, B and C linked: indexOf(B) is 1, and a loader not in the list gives 3,
        // the length; an empty list gives -1.
        long start = System.currentTimeMillis();

        AdLoader cursor = head;
        if (cursor == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1713753684214L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        int index = 0;
        while (cursor != null && cursor != loader) {
            cursor = cursor.getNext();
            index++;
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * 异步加载广告，不做埋点上报。
     */
    public void startLoadingAsync(AdLoader loader) {
        // Like loadAsync, but the loader goes through startLoading and loadAd, with no report and
        // no onLoaderAdded.
        long start = System.currentTimeMillis();

        ThreadDispatcher.runOnMainThread(() -> startLoading(loader), false);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSceneId() {
        long start = System.currentTimeMillis();

        String result = sceneId;

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查链表中的加载器是否可用，并检测环引用。
     * 如果发现环，则断开重复节点前驱的后继引用并上报。
     *
     * @return 存在不可用的加载器时返回 false，否则返回 true
     */
    public boolean hasValidChain() {
        // Walks from head and stops at the first loader isLoaded rejects, returning false. A
        // HashSet of visited nodes finds a cycle: on the first revisit the revisited node's prev
        // loses its next link, the log is reported, and the result stays true. Example: A, B, then
        // back to A; A is revisited and the next link of A's prev is cut.
        long start = System.currentTimeMillis();

        boolean result = true;
        AdLoader cursor = head;

        Set<AdLoader> visited = new HashSet<>();

        while (cursor != null) {
            if (!isLoaded(cursor)) {
                result = false;
                break;
            }

            if (visited.contains(cursor)) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logChain(head, cursor);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                AdLoader tail = cursor.getPrev();
                if (tail != null) {
                    tail.setNext(null);
                }

                // The whole accumulated log buffer is sent, not just the lines written for this
                // cycle.
                EventReporter2.reportLog(1, log.toString());
                break;
            }

            visited.add(cursor);
            cursor = cursor.getNext();
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 判断链表中排在 target 之前的加载器是否均已完成加载，
     * 且不存在加载成功但尚未被使用的加载器。
     *
     * @param l 目标 loader
     * @return 满足条件返回 true，否则 false
     */
    public boolean canAcceptLoader(AdLoader l) {
        // Checks the loaders in front of l: any loader still loading, or loaded and not yet
        // consumed, makes the answer false. The walk also stops at the end of the list or at the
        // first loader whose order exceeds l's. l equal to head gives true at once, and an empty
        // list with a non-null l would throw. Example: orders 1, 2, 3 and l with order 3 checks
        // the first two.
        long start = System.currentTimeMillis();

        boolean result = true;
        AdLoader cursor = head;

        while (cursor != l) {
            if (!cursor.loadFinished) {
                result = false;
                break;
            }

            if (cursor.loadSucceeded && !cursor.consumed) {
                result = false;
                break;
            }

            cursor = cursor.getNext();
            if (cursor == null || cursor.getOrder() > l.getOrder()) {
                break;
            }
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取当前的槽位控制器。
     *
     * @return 槽位控制器实例
     */
    public AdLoadController2 getSlot() {
        long start = System.currentTimeMillis();

        AdLoadController2 result = slot;

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 将指定的加载器追加到双向链表的尾部。
     *
     * @param l 要追加的广告加载器
     */
    public void appendLoader(AdLoader l) {
        // Links l after the current tail without detaching it from another chain; its index
        // becomes the last position, since indexOf walks to it from head.
        long start = System.currentTimeMillis();

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
           .append(l.getSourceId())
           .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
           .append(l.getOrder())
           .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (head == null) {
            head = l;
        } else {
            tail.setNext(l);
            l.setPrev(tail);
        }

        tail = l;
        l.setChain(this);
        l.setIndex(indexOf(l));

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取 fillRequested 标记。
     */
    public boolean isFillRequested() {
        long start = System.currentTimeMillis();

        boolean result = fillRequested;

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getSlotId() {
        long start = System.currentTimeMillis();

        String result = slotId;

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断当前广告链是否处于暂停状态。
     *
     * @return 是否处于暂停状态
     */
    public boolean isPaused() {
        long start = System.currentTimeMillis();

        boolean result = paused;

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public AdLoaderChain getNextChain() {
        long start = System.currentTimeMillis();

        AdLoaderChain result = nextChain;

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 判断当前链是否已接入缓存中的加载器。
     * @return 是否已接入
     */
    public boolean isAttached() {
        long start = System.currentTimeMillis();

        boolean result = attached;

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 判断是否所有广告加载器均已完成加载，且均未加载成功。
     *
     * @return 满足条件返回 true；否则返回 false。
     */
    public boolean allFinished() {
        // True only when every loader has finished and none succeeded; an empty list also gives
        // true.
        long start = System.currentTimeMillis();

        for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
            if (!loader.loadFinished) {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1713753684214L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (loader.loadSucceeded) {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1713753684214L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 默认返回 null。
     */
    public LoaderPair getMetrics() {
        // Default with no metrics; subclasses that track loader pairs override it.
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * 销毁所有广告加载器，可选择是否真正销毁资源。
     *
     * 方法流程：
     * - 如果头结点为空，直接返回。
     * - 如果 length 参数为 true，由头结点销毁整条链。
     * - 清空头结点引用，释放链表。
     */
    public void destroyChain(boolean length) {
        // When the flag is true, destruction of the whole list is left to the head's destroyAll.
        // Only head is cleared, so isEmpty reports empty afterwards while tail keeps its
        // reference.
        long start = System.currentTimeMillis();

        AdLoader p = head;
        if (p == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1713753684214L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return; // 如果头结点为空，直接返回
        }

        if (length) {
            p.destroyAll();
        }

        head = null; // 清空头结点引用

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从加载成功的广告加载器中选择最优的一个，
     * 依次比较优先级、子优先级与排序值。
     *
     * @param loaderList 广告加载器列表
     * @return 最优的广告加载器
     */
    public AdLoader pickBestLoader(List<AdLoader> loaderList) {
        // Only loaders with loadSucceeded take part; ties on priority, subPriority and order keep
        // the one seen first, because each test is strict. Example: (3,0,1) then (3,0,1) keeps the
        // first; (3,0,1) then (3,1,0) picks the second. With no successful loader the result is
        // null.
        long start = System.currentTimeMillis();

        if (loaderList == null || loaderList.size() == 0) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1713753684214L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader bestLoader = null;
        for (AdLoader loader : loaderList) {
            if (!loader.loadSucceeded) continue;
            // 判断是否更优

            if (bestLoader == null
                    || bestLoader.getPriority() < loader.getPriority()
                    || (bestLoader.getPriority() == loader.getPriority()
                            && (bestLoader.getSubPriority() < loader.getSubPriority()
                                    || (bestLoader.getSubPriority() == loader.getSubPriority()
                                            && bestLoader.getOrder()
                                                    < loader.getOrder())))) {
                bestLoader = loader;
            }
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * 判断指定加载器是否可用。
     *
     * @param loader 广告加载器
     * @return 是否可用
     */
    public boolean isLoaded(AdLoader loader) {
        // Delegates to the loader's own isUsable; hasValidChain uses it to reject a list.
        long start = System.currentTimeMillis();

        boolean result = loader.isUsable();

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 上报广告加载结果，包含流程动作埋点和状态码上报。
     */
    public void reportLoadResult(AdLoader loader) {
        // The code-515 event goes to the callback first, even when loader is null; only a non-null
        // loader is then reported to EventReporter2 with its position settings and the slot's flow
        // config, or null when there is no slot.
        long start = System.currentTimeMillis();

        // 记录流程动作
        RecordEntry chainRecord = new RecordEntry();
        chainRecord.setCode(515);
        chainRecord.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportEvent(chainRecord);

        if (loader == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1713753684214L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 上报流程状态结果
        AdPositionSettings settings = loader.getPositionSettings();
        AdLoadController2 controller = slot;
        EventReporter2.reportResult(settings, controller != null ? controller.getFlowConfig() : null, 515,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置过期时间。
     */
    public void setExpireTime(long expireTime) {
        // Only expireTime changes; the timeoutMillis alias keeps the value it got at construction.
        long start = System.currentTimeMillis();

        this.expireTime = expireTime;

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSequence() {
        long start = System.currentTimeMillis();

        int result = sequence;

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取 level 值。
     */
    public int getLevel() {
        long start = System.currentTimeMillis();

        int result = level;

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1713753684214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // ---- the chain's methods under the names its subclasses call them

    /** Puts the loader at the head of the chain (the one to show). */
    public void attachLoader(AdLoader loader) {
        // insertLoader detaches the loader from its old place first, so it ends up at the head of
        // this chain only.
        insertLoader(loader);
    }

    /** Takes the loader out of the chain, without destroying it. */
    public void releaseLoader(AdLoader loader) {
        detachLoader(loader, false);
    }

    /**
     * Overload of the abstract release(): this one only detaches the loader and leaves the chain's
     * own resources alone.
     */
    public void release(AdLoader loader) {
        releaseLoader(loader);
    }

    /**
     * Goes through findFirstLoader, so pollLoader is called with true.
     */
    public AdLoader currentLoader() {
        return findFirstLoader();
    }

    /**
     * Same as findLoader; both flags go to the slot controller.
     */
    public AdLoader findNextAvailable(boolean priorityOnly, boolean preferCache) {
        return findLoader(priorityOnly, preferCache);
    }

    /** The chain could not show: the error goes to the caller. */
    public void dispatchError(RecordEntry entry) {
        reportEvent(entry);
    }

    /** The picked loader was not shown (its price is below the limit): its result is reported. */
    public void handleRejectedLoader(AdLoader loader) {
        reportLoadResult(loader);
    }

    /**
     * Lookup with mode 0.
     */
    public AdLoader findLoaderByKey(String key) {
        return obtainLoader(key, 0);
    }

    /**
     * take selects mode 1, otherwise mode 0 as in findLoaderByKey.
     */
    public AdLoader pickLoaderByKey(String key, boolean take) {
        return obtainLoader(key, take ? 1 : 0);
    }

    public AdLoader findByName(String key, int mode) {
        return obtainLoader(key, mode);
    }

    public AdLoader[] selectLoaderPair(AdLoader maxPriceLoader, boolean isFirst) {
        return selectLoaders(maxPriceLoader, isFirst);
    }

    public AdLoader[] findLoaders(AdLoader maxPriceLoader, boolean isFirst) {
        return selectLoaders(maxPriceLoader, isFirst);
    }

    /** A loaded loader kept for this chain's slot, if any. */
    public AdLoader findCachedLoader() {
        return findAvailable(false);
    }

    /**
     * Registers the loader with the slot controller, as storeLoader does.
     */
    public void putLoader2(String key, AdLoader loader) {
        storeLoader(key, loader);
    }

    /** A loader moved into the slot's keeping: the chain goes on without it. */
    public void notifyLoader(AdLoader loader) {
        // The loader argument is not used; the list check and refill of verifyChain decide what
        // happens next.
        verifyChain();
    }

    /** Where the chain's loaders are kept, and what it reports to: the load controller. */
    public AdLoadController2 getCacheStore() {
        return slot;
    }

    public AdLoadController2 getSlotCache() {
        return slot;
    }

    public AdLoadController2 getReporter() {
        return slot;
    }

    /** The chain's time limit (ms), as the loaders' statistics record it. */
    public int getAdChain() {
        // The long is narrowed to int, so a value above Integer.MAX_VALUE wraps around.
        return (int) expireTime;
    }

    /** An ad of the chain was clicked. */
    public void onAdClicked() {
    }

    public int getRank() {
        // Same value as getLevel.
        return level;
    }

    public boolean isAvailable() {
        // Answered entirely by the subclass's isReady.
        return isReady();
    }
}
