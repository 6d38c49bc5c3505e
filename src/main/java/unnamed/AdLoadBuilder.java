/*
 * Builds the loading structure for one ad position from a LoadRequest. buildAdChain first walks
 * the bid configs and attaches each usable bid-enabled loader to one shared controller: an
 * AdShowController in async mode or an AdWaterfallLoader otherwise. It then walks the fixed or
 * automatic configs and groups runs of equal priority into linked nodes whose ViewStates all share
 * one counter. Loaders come from createLoader, which resolves the platform controller and calls
 * createAdLoader; evaluateItem adds filter, eCPM, async and show-count checks for fixed items. The
 * result is the controller with the first node set as its delegate, or the first node alone when
 * no controller was built.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告加载器链的构建器。
 * 该类负责将一组广告配置项（PositionConfigItem）根据策略（竞价、自动、固定优先级等）
 * 组装为一个广告加载器链（AdLoaderChain）。
 */
public class AdLoadBuilder {

    /**
     * 用于存储构建广告加载器链所需的请求参数。
     * 包含广告位ID、是否异步、广告位配置、控制会话、场景ID、监听器和时间戳。
     */
    public static final class LoadRequest {
        /**
         * Ad position id; it goes to every loader through setPlaceId, bindController and its
         * statistics, and is the hint on every ViewState.
         */
        public String placeId;
        /**
         * Selects the async path: AdShowController and async node classes, and it rejects any
         * loader whose isAsyncSupported() is false.
         */
        public boolean async;
        public Context context;
        /**
         * Supplies the strategy flags, the bid and fixed config lists, the stgId, the fill target
         * and the eCPM limit read during the build.
         */
        public PositionConfigBean positionConfig;
        /**
         * Supplies the default key used as session id, the event source, the PanelState callback
         * and the minimum-eCPM settings; it must be non-null because getDefaultKey() is called on
         * it first.
         */
        public AdLoadController2 session;
        /**
         * Used only as the title of each ViewState built here.
         */
        public String sceneId;
        /**
         * Set on every created loader and as owner of the counter shared by all nodes.
         */
        public AdConfig2 listener;
        /**
         * Copied onto every loader and onto the shared counter.
         */
        public long timestamp;
    }

    /**
     * 用于存储单个配置项评估结果的数据类。
     * 包含是否跳过该配置项及其原因，以及成功创建的广告加载器实例。
     */
    public static final class LoadResult {
        /**
         * Set true only when the debug platform filter accepts the item; buildAdChain ORs it into
         * the flag that shows a toast.
         */
        public boolean skipped;
        /**
         * Set on most rejection paths to say why no loader was produced; nothing in this class
         * reads it back.
         */
        public String reason;
        /**
         * Non-null only when every check in evaluateItem passed; buildAdChain treats null as "skip
         * this item".
         */
        public AdLoader loader;
    }

    /**
     * 根据给定的请求参数构建一个广告加载器链。
     * 该方法遍历广告位配置项，创建适当的广告加载器，并将其链接成一个可分发的加载器链。
     * 支持竞价策略、自动策略和固定策略。
     *
     * @param request 包含所有构建广告链所需信息的请求对象。
     * @return 构建好的广告加载器链，如果无法构建则返回 null。
     */
    public static AdLoaderChain buildAdChain(LoadRequest request) {
        final long startTime = System.currentTimeMillis();
        String placeId = request.placeId;
        boolean async = request.async;
        Context context = request.context;
        PositionConfigBean positionConfig = request.positionConfig;
        AdLoadController2 controller = request.session;
        // One key serves as the tracker id, the summary on every ViewState and the session id
        // handed to every loader factory.
        String uuid = controller.getDefaultKey();
        String sceneId = request.sceneId;
        // The event source and the callback below are taken from the session, not from the request
        // fields, and are passed unchanged to every loader and ViewState.
        final AdEventSource strategy = controller.getStrategy();
        PanelState callback = controller.getRequest();
        AdConfig2 listener = request.listener;
        long timestamp = request.timestamp;
        // These three flags choose the node and callback classes later; autoStrategy is tested
        // before bidSuccess wherever both matter, so automatic mode wins when both are set.
        int autoStrategyType = positionConfig.getAutoStrategyType();
        boolean autoStrategy = positionConfig.isAutoStrategy();
        boolean bidStrategy = positionConfig.isBidStrategy();
        // bidSuccess needs all of the following: bid strategy on, a non-null and non-empty bid
        // list, and a config that did not come from cache. For example, two bid configs loaded
        // from cache leave it false, and the fixed list is then used as configured.
        boolean bidSuccess = false;
        if (bidStrategy && positionConfig.getBidConfigs() != null) {
            if (positionConfig.getBidConfigs().size() > 0) {
                // 配置来自缓存时不使用竞价配置
                if (!positionConfig.isConfigFromCache()) {
                    bidSuccess = true;
                }
            }
        }
        // 调试日志
        if (LogHelper.getLoggable()) {
            // Warns only when a bid strategy was configured but the bid path was turned off, with
            // a separate message for the cached-config case.
            if (bidStrategy && !bidSuccess) {
                if (positionConfig.isConfigFromCache()) {
                    LogHelper.logWarn(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.logWarn(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        String autoStrategyId = positionConfig.getAutoStrategyId();
        // Each fixed-mode loader is bound to this tracker, and the tracker is handed on to the
        // dispatcher at the end unless automatic mode is on.
        AdLoadTracker tracker = new AdLoadTracker(uuid);
        int adPositionType = positionConfig.getAdPositionType();
        // Per-position-type settings: expireTime becomes each loader's expiration, and overTime
        // becomes the expire time of the controllers and nodes.
        AdConfig3.PositionAdType record = AdConfigManager.getInstance().getSlot(adPositionType);
        int expireTime = record.expireTime;
        int overtime = record.overTime;
        // Iterated directly by the bid loop below, with no null check of its own.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfig.getBidConfigs();// 竞价
        // 固定策略
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        // With a winning bid the fixed list is replaced by one empty item. The second loop
        // therefore builds exactly one node, forced to priority 1, and appends no loader to it.
        if (bidSuccess) {
            // 竞价成功时只用一个空配置项占位
            adConfig = new ArrayList<>();
            adConfig.add(new PositionConfigBean.PositionConfigItem());
        }
        // The platform filter exists only in debug builds; elsewhere it stays null and every
        // filter check is skipped.
        PositionFilter filter = null;
        if (AppInitializer.isDebugBuild()) {
            filter = new PlatformAdFilter();
        }
        // A single counter shared by every ViewState created below, carrying the listener and
        // timestamp.
        ViewState.Counter weights = new ViewState.Counter();
        weights.setOwner(listener);
        weights.setTimestamp(timestamp);

        // The bid controllers are created lazily on the first accepted bid loader; chain is the
        // current node, previous the last linked node, and head the first node.
        AdWaterfallLoader waterfallLoader = null;
        AdShowController parent = null;
        AdLoaderChain chain = null;
        AdLoaderChain previous = null;
        AdLoaderChain head = null;
        // 是否出现过过滤广告
        boolean filtered = false;

        // 先处理竞价配置
        for (PositionConfigBean.PositionConfigItem configItem : bidConfigs) {
            // A filter that accepts an item removes it from the build, and the flag makes a toast
            // appear once after both loops.
            if (filter != null && filter.accept(configItem)) {
                filtered = true;
                continue;
            }
            // 创建广告加载器
            AdLoader adLoader = createLoader(placeId, context, configItem, strategy, callback, listener, timestamp, uuid, controller, expireTime);
            // Null means either no controller exists for the platform or the factories only
            // produced an AdRequestTimer; in both cases the error is already reported inside
            // createLoader.
            if (adLoader == null) {// 加载器创建失败
                String adPlatform = configItem.getAdPlatform();
                LogHelper.logErrorNoFile(null
                        , StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adPlatform);
                LogHelper.logErrorNoFile(null
                        , adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            } else {
                adLoader.setPositionConfig(positionConfig);
                LogHelper.logInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.logInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.logInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        configItem.getAdId());
                // Each item gets its own ConfigItemFilter; a positive check reports code 1, 2 or 3
                // on the loader's statistics and drops the item.
                ConfigItemFilter itemFilter = new ConfigItemFilter();
                if (itemFilter.isExcludedItem(configItem)) {
                    EventReporter2.reportIntEvent(adLoader.getStatistics(), 1);
                    LogHelper.logInfo(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.logInfo(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                } else if (itemFilter.isSkippedItem(configItem)) {
                    EventReporter2.reportIntEvent(adLoader.getStatistics(), 2);
                    LogHelper.logInfo(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.logInfo(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                } else if (itemFilter.isDeferredItem(configItem)) {
                    EventReporter2.reportIntEvent(adLoader.getStatistics(), 3);
                    LogHelper.logInfo(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.logInfo(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                LogHelper.logInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.logInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only bid-enabled loaders join a controller; a loader without bidding is created
                // and then left out without any report.
                if (adLoader.isBidEnabled()) {
                    // Bid-side ViewStates use index 0, while fixed-side nodes use their priority
                    // as the index.
                    final ViewState viewState = new ViewState();
                    viewState.setHandler(controller);
                    viewState.setIndex(0);
                    viewState.setSummary(uuid);
                    viewState.setTitle(sceneId);
                    viewState.setAttachment(strategy);
                    viewState.setContext(context);
                    viewState.setCallback(callback);
                    viewState.setStgId(positionConfig.getStgId());
                    viewState.setCount(adPositionType);
                    viewState.setHint(placeId);
                    viewState.setFillTargetNum(positionConfig.getFillAdTargetNum());
                    viewState.setCounter(weights);
                    {
                        viewState.setEnabled(autoStrategy);
                        viewState.setLevel(autoStrategyType);
                        viewState.setTag(autoStrategyId);
                        viewState.setActive(bidStrategy);
                    }
                    // In async mode a loader that cannot run asynchronously is marked unavailable,
                    // reported with code 508 and skipped.
                    if (async) {
                        if (!adLoader.isAsyncSupported()) {
                            adLoader.setAvailable(false);
                            EventReporter2.logEvent(adLoader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogHelper.logErrorNoFile(null
                                    , StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + configItem.getAdPlatform());
                            continue;
                        }
                        // Only the first accepted loader's ViewState builds the controller;
                        // ViewStates built for later loaders are discarded, and those loaders are
                        // appended to the same controller.
                        if (parent == null) {
                            parent = new AdShowController(viewState);
                            parent.setExpireTime(overtime);
                            parent.setStrategy(createCallback(parent, autoStrategy, bidSuccess));
                        }
                        parent.appendLoader(adLoader);
                        // Records the controller's chain value on the loader's statistics after
                        // the append, so the value includes this loader.
                        adLoader.getStatistics().setOverTime(parent.getAdChain());
                    } else {
                        // Sync counterpart of the async branch: one AdWaterfallLoader is created
                        // from the first accepted loader and collects the rest.
                        if (waterfallLoader == null) {
                            waterfallLoader = new AdWaterfallLoader(viewState);
                            waterfallLoader.setExpireTime(overtime);
                            waterfallLoader.setStrategy(createCallback(waterfallLoader, autoStrategy, bidSuccess));
                        }
                        waterfallLoader.appendLoader(adLoader);
                        adLoader.getStatistics().setOverTime(waterfallLoader.getAdChain());
                    }
                }
            }
        }

        // 按优先级分组构建处理节点，同一优先级的加载器追加到同一节点
        int lastPriority = -1;
        // -1 as the starting value makes the first item open a new node for any real priority.
        for (PositionConfigBean.PositionConfigItem configItem : adConfig) {
            // 自动策略
            boolean isAuto = autoStrategy || bidSuccess;

            AdLoader adLoader = null;
            // Rejected items are skipped without touching lastPriority, so a rejected item never
            // splits a run of equal priorities.
            if (!isAuto) {// 生成广告加载器
                LoadResult result = evaluateItem(request, configItem, record, filter);
                filtered |= result.skipped;
                if (result.loader == null) {
                    continue;
                } else {
                    adLoader = result.loader;
                }
                // 追踪代码
                tracker.bindLoader(adLoader);
            }

            // 自动策略时优先级固定为 1
            int priority = configItem.getPriorityS();
            // Forcing priority 1 puts every item into a single node in automatic or bid mode.
            if (isAuto) {
                priority = 1;
            }

            // Grouping only compares with the previous node, so priorities 1,1,2,1 give three
            // nodes: [1,1], [2] and [1], linked in list order.
            if (lastPriority != priority) {
                ViewState viewState = new ViewState();
                viewState.setHandler(controller);
                viewState.setIndex(priority);
                viewState.setSummary(uuid);
                viewState.setTitle(sceneId);
                viewState.setAttachment(strategy);
                viewState.setContext(context);
                viewState.setCallback(callback);

                viewState.setStgId(positionConfig.getStgId());
                viewState.setHint(placeId);
                viewState.setCounter(weights);
                viewState.setCount(adPositionType);
                viewState.setFillTargetNum(positionConfig.getFillAdTargetNum());
                viewState.setCounter(weights);
                {
                    viewState.setEnabled(autoStrategy);
                    viewState.setLevel(autoStrategyType);
                    viewState.setTag(autoStrategyId);
                    viewState.setActive(bidStrategy);
                }

                // Node class by mode: automatic gives FallbackAdLoadTask (async) or
                // InterstitialAdController (sync); a winning bid gives AdLoadStrategy in both
                // modes; otherwise FallbackAdHandler or FallbackAdController.
                if (autoStrategy) {
                    if (async) {
                        chain = new FallbackAdLoadTask(viewState, positionConfig);
                    } else {
                        chain = new InterstitialAdController(viewState, positionConfig);
                    }
                } else if (bidSuccess) {
                    if (async) {
                        chain = new AdLoadStrategy(viewState, positionConfig);
                    } else {
                        chain = new AdLoadStrategy(viewState, positionConfig);
                    }
                } else {
                    if (async) {
                        chain = new FallbackAdHandler(viewState);
                    } else {
                        chain = new FallbackAdController(viewState);
                    }
                }
                // Each node is observed by the bid controller of the same mode; when no bid loader
                // was accepted, that controller is null and nothing is registered.
                AdLoadController observer;
                if (async) {
                    observer = parent;
                } else {
                    observer = waterfallLoader;
                }
                if (observer != null) {
                    chain.registerObserver(observer);
                }

                chain.setExpireTime(overtime);

                // The first node becomes head; each later node is linked after the previous one
                // with setNext, giving a singly linked chain in config order.
                if (head == null) {
                    head = chain;
                } else {
                    previous.setNext(chain);
                }
                lastPriority = priority;
            } else {
                // Same priority as the last node, so the loader joins that existing node instead
                // of a new one.
                chain = previous;
            }
            // 添加节点 非空+非自动
            if (!isAuto && adLoader != null) {
                chain.appendLoader(adLoader);
            }
            previous = chain;
        }

        // 出现过被过滤的广告时提示
        if (filtered) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The returned dispatcher matches the mode: the async controller or the waterfall loader,
        // either of which may still be null.
        AdLoadController dispatcher;
        if (async) {
            dispatcher = parent;
        } else {
            dispatcher = waterfallLoader;
        }

        // The tracker is handed on even when the dispatcher is null; in automatic mode it is
        // skipped and it holds no loaders anyway.
        if (!autoStrategy) {
            tracker.propagate(dispatcher, uuid);
        }

        // The return value is the dispatcher when a bid controller exists, otherwise head. It is
        // null when both are missing, for example with no accepted bid loader and every fixed item
        // rejected.
        if (dispatcher != null) {
            // 设置链表的头节点
            if (head != null) {
                // With no fixed nodes, the dispatcher is returned with no delegate set.
                dispatcher.setDelegate(head);
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713753684229L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dispatcher;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713753684229L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return head;
    }

    /**
     * 为指定的广告配置项创建一个广告加载器。
     * 根据平台类型和配置信息，查找对应的广告控制器和加载器，并初始化其参数。
     * 如果没有找到对应的广告控制器，则会上报错误事件。
     *
     * @param placeId       广告位ID。
     * @param context       上下文。
     * @param configItem    广告配置项。
     * @param source        广告事件源。
     * @param callback      请求状态回调。
     * @param listener      广告配置监听器。
     * @param timestamp     时间戳。
     * @param sessionId     会话ID。
     * @param session       广告加载控制器会话。
     * @param expiration    过期时间。
     * @return 创建成功的广告加载器，或在失败时返回 null。
     */
    private static AdLoader createLoader(String placeId, Context context
            , PositionConfigBean.PositionConfigItem configItem
            , AdEventSource source, PanelState callback, AdConfig2 listener
            , long timestamp, String sessionId, AdLoadController2 session, int expiration) {
        final long startTime = System.currentTimeMillis();
        String adPlatform = configItem.getAdPlatform();
        // 查找广告平台对应的控制器
        AdController3 adInstance = AdConfigSource.getInstance().getController(adPlatform);
        // Without a controller, a FallbackAdapter-backed AdRequestTimer is built only to obtain
        // statistics for event 501, and the caller receives null.
        if (adInstance == null) {
            LogHelper.logErrorNoFile(null
                    , StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adPlatform);
            // 未找到控制器时上报错误并返回 null
            FallbackAdapter adapter = new FallbackAdapter(adPlatform);
            EventReporter2.logEvent(new AdRequestTimer(context, adapter, configItem, source, callback, sessionId).getStatistics(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713753684229L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // createAdLoader never returns null, so the setters below can run without a check.
        AdLoader nextLoader = createAdLoader(context, adInstance, configItem, source, callback, sessionId);
        // The listener, timestamp, session binding, place id and expiration are all applied before
        // the type check below, including to an AdRequestTimer that is then discarded.
        nextLoader.setListener(listener);
        nextLoader.setTimestamp(timestamp);
        nextLoader.bindController(session, placeId);
        nextLoader.setPlaceId(placeId);
        nextLoader.setExpireTime(expiration);
        nextLoader.getStatistics().setPlaceId(placeId);
        // An AdRequestTimer means no factory supplied a real loader for this platform; event 502
        // is reported and null is returned so callers skip the item.
        if (nextLoader instanceof AdRequestTimer) {
            EventReporter2.logEvent(nextLoader.getStatistics(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713753684229L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713753684229L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
    }

    /**
     * 创建一个AdLoader
     * 
     * @param context     上下文
     * @param info        广告设置
     * @param item        广告位置项
     * @param strategy    保存设置策略
     * @param callback    请求状态回调
     * @param tag         会话标识
     * @return AdLoader
     */
    public static AdLoader createAdLoader(Context context, AdController3 info
            , PositionConfigBean.PositionConfigItem item, AdListener strategy
            , PanelState callback, String tag) {
        final long startTime = System.currentTimeMillis();
        // AdLoaderFactory7 is tried first and AdLoaderFactory second; the first non-null result
        // wins.
        AdLoader adLoader = AdLoaderFactory7.createAdLoader(context, info, item, strategy, callback, tag);
        if (adLoader != null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713753684229L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        adLoader = AdLoaderFactory.loadAd(context, info, item, strategy, callback, tag);
        if (adLoader != null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713753684229L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        // The last fallback is an AdRequestTimer, which createLoader treats as a failure marker.
        adLoader = new AdRequestTimer(context, info, item, strategy, callback, tag);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713753684229L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 评估单个广告配置项：过滤、创建加载器并检查 ecpm 与展示次数限制。
     *
     * @param request     构建请求
     * @param configItem  广告配置项
     * @param record      广告位类型配置
     * @param filter      平台过滤器，可为空
     * @return 评估结果，成功时包含广告加载器
     */
    public static LoadResult evaluateItem(LoadRequest request, PositionConfigBean.PositionConfigItem configItem
            , AdConfig3.PositionAdType record, @Nullable PositionFilter filter) {
        final long startTime = System.currentTimeMillis();
        LoadResult result = new LoadResult();
        String placeId = request.placeId;
        boolean async = request.async;
        Context context = request.context;
        PositionConfigBean positionConfig = request.positionConfig;
        AdLoadController2 controller = request.session;
        // The session supplies the key, the event source and the callback, the same way
        // buildAdChain derives them.
        String uuid = controller.getDefaultKey();
        AdEventSource strategy = controller.getStrategy();
        PanelState callback = controller.getRequest();
        AdConfig2 listener = request.listener;
        long timestamp = request.timestamp;
        int expireTime = record.expireTime;
        int overtime = record.overTime;
        // Checks run in a fixed order: debug filter, minimum eCPM, loader creation, async support,
        // item filter, then show-count limit. The first failure returns a result with no loader.
        if (filter != null && filter.accept(configItem)) {
            result.skipped = true;
            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713753684229L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        Double thirdEcpm = configItem.getThirdEcpm();
        // Runs only when the session enables a minimum eCPM and both values are non-null. With a
        // session minimum of 10.0, items with thirdEcpm 10.0 or 8.0 are rejected and 12.0 passes,
        // because equality also rejects.
        if (controller.isMinEcpmEnabled() && controller.getMinEcpm() != null && thirdEcpm != null && controller.getMinEcpm() >= thirdEcpm) {
            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getMinEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713753684229L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The loader is created only after the cheap checks pass. From here on, a rejected item
        // leaves its created loader unused.
        AdLoader adLoader = createLoader(placeId, context, configItem, strategy, callback, listener, timestamp, uuid, controller, expireTime);
        if (adLoader == null) {
            LogHelper.logErrorNoFile(null
                    , result.reason = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + configItem.getAdPlatform());
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713753684229L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        adLoader.setPositionConfig(positionConfig);
        // Same async rule as the bid loop: the loader is marked unavailable, event 508 is reported
        // and the item is rejected.
        if (async && !adLoader.isAsyncSupported()) {
            adLoader.setAvailable(false);
            EventReporter2.logEvent(adLoader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logErrorNoFile(null
                    , result.reason = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + configItem.getAdPlatform());
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713753684229L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        LogHelper.logInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.logInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.logInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                configItem.getAdId());
        ConfigItemFilter itemFilter = new ConfigItemFilter();
        // The filter results are reported on the loader statistics as codes 1, 2 and 3, matching
        // the bid loop.
        if (itemFilter.isExcludedItem(configItem)) {
            EventReporter2.reportIntEvent(adLoader.getStatistics(), 1);
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713753684229L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (itemFilter.isSkippedItem(configItem)) {
            EventReporter2.reportIntEvent(adLoader.getStatistics(), 2);
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713753684229L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (itemFilter.isDeferredItem(configItem)) {
            EventReporter2.reportIntEvent(adLoader.getStatistics(), 3);
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713753684229L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Starts each evaluation unlimited; the flag turns true only when a show-count key exists,
        // a real eCPM limit is set and thirdEcpm reaches it.
        adLoader.setShowCountLimited(false);
        LogHelper.logInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        String recordShowCountKey = configItem.getRecordShowCountKey();
        // Without a show-count key the count check is skipped and the loader is accepted.
        if (recordShowCountKey == null) {
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            int ecpmLimit = positionConfig.getEcpmLimit();
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            // Integer.MAX_VALUE means no eCPM limit is applied, and the count check is skipped.
            if (ecpmLimit == Integer.MAX_VALUE) {
                LogHelper.logInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.logInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm);
                if (thirdEcpm != null) {
                    // With ecpmLimit 50 and thirdEcpm 60, the loader is limited. If maxShowCount
                    // is 3 and the stored count is 3, it is rejected with code 4; at a count of 2
                    // it is accepted and stays limited.
                    if (thirdEcpm >= ecpmLimit) {
                        LogHelper.logInfo(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = configItem.getMaxShowCount();
                        LogHelper.logInfo(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        // The stored show count is looked up with the item's own key, so items
                        // sharing a key share one count.
                        int showCount = AdLoadCounter2.getInstance().getStringCount(recordShowCountKey);
                        LogHelper.logInfo(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
                        // Set before the comparison, so a loader accepted under the limit still
                        // carries the limited flag.
                        adLoader.setShowCountLimited(true);
                        if (showCount >= maxShowCount) {
                            EventReporter2.reportIntEvent(adLoader.getStatistics(), 4);
                            LogHelper.logInfo(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogHelper.logInfo(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogHelper.logInfo(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogHelper.logInfo(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long endTime = System.currentTimeMillis();
                            long elapsedTime = endTime - startTime;
                            if (elapsedTime > 1713753684229L) {
                                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        LogHelper.logInfo(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.logInfo(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogHelper.logInfo(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        LogHelper.logInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.logInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.logInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only on full success does the loader receive the slot's overTime and get placed in the
        // result.
        adLoader.getStatistics().setOverTime(overtime);
        result.loader = adLoader;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713753684229L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 用于检查配置项是否应被排除、跳过或延期的静态内部类。
     * 当前三个判断方法都返回 false。
     */
    public static final class ConfigItemFilter {

        /**
         * getAdPlatform() must be non-null, because equals is called on the value it returns.
         */
        public boolean isExcludedItem(PositionConfigBean.PositionConfigItem configItem) {
            final long startTime = System.currentTimeMillis();
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (configItem.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogHelper.logInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713753684228L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713753684228L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Like isExcludedItem, this needs a non-null platform for the equals call.
         */
        public boolean isSkippedItem(PositionConfigBean.PositionConfigItem configItem) {
            final long startTime = System.currentTimeMillis();
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adPlatform = configItem.getAdPlatform();
            configItem.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogHelper.logInfo(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713753684228L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713753684228L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        public boolean isDeferredItem(PositionConfigBean.PositionConfigItem configItem) {
            final long startTime = System.currentTimeMillis();
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713753684228L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * The private constructor limits creation to AdLoadBuilder, which builds one instance per
         * item being checked.
         */
        private ConfigItemFilter() {
        }

    }

    /**
     * 根据策略创建对应的广告加载处理对象。
     *
     * @param controller    整体加载控制对象
     * @param autoStrategy  是否自动策略模式
     * @param bidSuccess    是否竞价成功
     * @return AdRequestConfig
     */
    private static AdRequestConfig createCallback(AdLoadController controller, boolean autoStrategy, boolean bidSuccess) { // 根据策略创建对应广告加载处理对象
        final long startTime = System.currentTimeMillis();
        // Automatic mode always gets AdLoadController3, whatever the bid result; otherwise a
        // winning bid gives AdRequestTask and the plain case AdLoadTask, each wrapping the given
        // controller.
        AdRequestConfig requestConfig = autoStrategy ? new AdLoadController3(controller) : (bidSuccess ? new AdRequestTask(controller) : new AdLoadTask(controller));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713753684229L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestConfig;
    }

}
