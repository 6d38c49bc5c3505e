/*
 * Keeps one shared ad configuration and answers, per position ID, whether a position is configured
 * and which request settings to use. init installs a default AdConfig at once, then a background
 * load replaces it through the volatile config field, so queries made before that load finishes
 * see the default. A position's type comes first from PositionConfigCache and otherwise from the
 * adIds lists of the config positions. loadRoute, hasRoute and openRoute then match that type
 * against the config. saveRoute writes an MMKV flag for type 5 that openRoute reads, so a type 5
 * holder is built only until that flag exists.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告配置管理器
 */
public class AdConfigManager2 implements RouteStore {
    /**
     * 日志标签
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean TIMING_ENABLED = true;

    /**
     * MMKV 中记录展示标记的 key
     */
    private static final String SHOWN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 缓存的配置对象
     */
    private volatile AdConfig config;

    /**
     * 配置加载器
     */
    private final PresetStrategyManager configLoader = new PresetStrategyManager();

    /**
     * 单例实例
     */
    private static RouteStore instance;

    /**
     * 获取单例实例
     *
     * @return RouteStore 实例
     */
    public static RouteStore getInstance() {
        // Created lazily on the first call and reused by every later call.
        long l = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdConfigManager2();
        }
        RouteStore res = instance;
        long cost = System.currentTimeMillis() - l;
        if(cost > 1713753684107L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 查询展示标记是否尚未写入
     *
     * @param positionId 广告位 ID
     * @return true 表示开关开启且尚未写入展示标记
     */
    private boolean isFirstShowPending(String positionId) {
        // The stored flag reads as false when it was never written. So the result is true only
        // while RefreshScheduler.refreshPending is set and saveRoute has not yet stored the type 5
        // flag. For example, refreshPending true with no flag gives true, and after saveRoute(id,
        // 5) it gives false.
        long l = System.currentTimeMillis();
        MMKV store = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean shown = store.getBoolean(SHOWN_KEY, false);
        boolean pending = RefreshScheduler.refreshPending && !shown;
        long cost = System.currentTimeMillis() - l;
        if(cost > 1713753684108L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pending;
    }

    /**
     * 根据广告位 ID 获取广告类型
     *
     * @param positionId 广告位 ID
     * @return 广告类型，默认返回 0
     */
    private int getPositionType(String positionId) {
        long l = System.currentTimeMillis();
        // A cached PositionConfigBean wins even when config is disabled or absent; config
        // positions are scanned only on a cache miss.
        PositionConfigBean cachedPosition = PositionConfigCache.getCachedPositionConfig(positionId);
        if (cachedPosition != null) {
            int res = cachedPosition.getAdPositionType();
            long cost = System.currentTimeMillis() - l;
            if(cost > 1713753684108L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
        if (config != null && config.enabled) {
            // Positions are scanned in list order, and the first one whose adIds contains
            // positionId decides; positions with null adIds are skipped. E.g. positions [type 5
            // with ids {a, b}, type 3 with ids {b}] give 5 for "b", and an ID found nowhere falls
            // through to 0.
            for (AdConfig.AdPosition pos : config.positions) {
                if (pos.adIds != null) {
                    for (String id : pos.adIds) {
                        if (id.equals(positionId)) {
                            int res = pos.adPositionType;
                            long cost = System.currentTimeMillis() - l;
                            if(cost > 1713753684108L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return res;
                        }
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - l;
        if(cost > 1713753684108L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 判断指定类型的广告位是否已启用
     *
     * @param type 广告类型
     * @return true 表示已启用，false 表示未启用
     */
    private boolean isPositionEnabled(int type) {
        long l = System.currentTimeMillis();
        // True only when config exists, is enabled and holds at least one position of this type.
        // The 0 returned for an unknown ID is therefore false unless some position is configured
        // with type 0.
        boolean res = config != null && config.enabled && containsPositionType(type);
        long cost = System.currentTimeMillis() - l;
        if(cost > 1713753684108L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 加载广告配置并记录耗时
     */
    private void loadConfig(Context context, long startToLoadTime) {
        // Runs on the background thread started by init, and writing the volatile field publishes
        // the loaded config to reading threads, replacing the default from init. The logged
        // duration counts from startToLoadTime taken in init, so it includes the time the task
        // waited before running.
        long l = System.currentTimeMillis();
        // 尝试加载配置
        config = configLoader.loadStrategy(context);
        // 记录加载完成时间
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startToLoadTime));
        long cost = System.currentTimeMillis() - l;
        if(cost > 1713753684108L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据广告类型查找对应的配置项，若未找到则返回空对象（避免空指针）
     *
     * @param type 广告类型
     * @return 匹配的配置项或空对象
     */
    private AdConfig.AdPosition findItemByType(int type) {
        long l = System.currentTimeMillis();
        // Takes the first position in list order whose type matches. When none matches, or config
        // is null or disabled, a new default AdPosition is returned, so callers can call
        // buildRequest on the result without a null check.
        AdConfig.AdPosition item = null;
        if (config != null && config.enabled) {
            for (AdConfig.AdPosition pos : config.positions) {
                if (type == pos.adPositionType) {
                    item = pos;
                    break;
                }
            }
        }
        if (item == null) {
            item = new AdConfig.AdPosition();
        }
        long cost = System.currentTimeMillis() - l;
        if(cost > 1713753684108L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    /**
     * 判断配置中是否包含指定类型的广告位
     *
     * @param type 广告类型
     * @return true 表示包含，false 表示不包含
     */
    private boolean containsPositionType(int type) {
        long l = System.currentTimeMillis();
        // Returns false for a null or disabled config without scanning; otherwise it stops at the
        // first position whose type equals the argument.
        if (config != null && config.enabled) {
            for (AdConfig.AdPosition pos : config.positions) {
                if (type == pos.adPositionType) {
                    long cost = System.currentTimeMillis() - l;
                    if(cost > 1713753684108L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long cost = System.currentTimeMillis() - l;
        if(cost > 1713753684108L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void saveRoute(String positionId, int type) {
        long l = System.currentTimeMillis();
        // 类型为 5 时写入展示标记
        if (type == 5) {
            // Only type 5 writes anything, storing true under SHOWN_KEY, and nothing in this class
            // clears it. From then on isFirstShowPending returns false and openRoute stops
            // building holders; for other types the call does nothing.
            MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).putBoolean(SHOWN_KEY, true);
        }
        long cost = System.currentTimeMillis() - l;
        if(cost > 1713753684107L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public PositionConfigHolder loadRoute(String positionId, int type) {
        long l = System.currentTimeMillis();
        // Type 0 asks for the type to be resolved from positionId; any other value is used as
        // given, and positionId is then not consulted. E.g. loadRoute("x", 0) with a cached type 3
        // continues with t = 3.
        int t = type;
        if (type == 0) {
            t = getPositionType(positionId);
        }
        // A type absent from config yields a fresh holder marked not ready instead of null,
        // keeping the @NonNull contract.
        if (containsPositionType(t)) {
            AdConfig.AdPosition item = findItemByType(t);
            PositionConfigHolder holder = item.buildRequest(true);
            long cost = System.currentTimeMillis() - l;
            if(cost > 1713753684107L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        } else {
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.ready = false;
            long cost = System.currentTimeMillis() - l;
            if(cost > 1713753684107L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }
    }

    @Override
    public boolean hasRoute(String positionId) {
        long l = System.currentTimeMillis();
        // Resolves the type the same way loadRoute does for type 0, but reports only whether an
        // enabled config has a position of that type.
        int type = getPositionType(positionId);
        boolean res = isPositionEnabled(type);
        long cost = System.currentTimeMillis() - l;
        if(cost > 1713753684107L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void init(Context appContext) {
        // The default config is assigned before the background task is queued, so reads made right
        // after init find a config object. The queued task captures appContext and startToLoadTime
        // and later overwrites config.
        long l = System.currentTimeMillis();
        // 记录开始加载时间（用于监控配置加载耗时）
        long startToLoadTime = System.currentTimeMillis();
        // 初始化默认配置，防止空指针异常
        config = new AdConfig();

        // 在后台异步加载配置
        ThreadDispatcher.executeInBackground(() -> loadConfig(appContext, startToLoadTime));
        long cost = System.currentTimeMillis() - l;
        if(cost > 1713753684107L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public PositionConfigHolder openRoute(String positionId, boolean isValid) {
        long l = System.currentTimeMillis();
        // Starts from a not-ready holder, which is returned unchanged on every path where no
        // request is built.
        PositionConfigHolder holder = new PositionConfigHolder();
        holder.ready = false;
        // An invalid call logs positionId and returns early without resolving the type or reading
        // the stored flag.
        if (!isValid) {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - l;
            if(cost > 1713753684107L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }

        int positionType = getPositionType(positionId);
        // 判断广告位类型是否为 5
        boolean isSplash = positionType == 5;
        // 判断展示标记是否尚未写入
        boolean isShowSuccess = isFirstShowPending(positionId);
        // 判断配置和广告位是否均已就绪
        boolean available = isPositionEnabled(positionType);
        // 三个条件同时满足时才构建配置
        boolean needPopup = isSplash && isShowSuccess && available;
        // All three conditions must hold. E.g. type 5, refreshPending true, no stored flag and an
        // enabled config with a type 5 position build a holder; the same call after saveRoute(id,
        // 5) returns the not-ready one.
        if (needPopup) {
            AdConfig.AdPosition item = findItemByType(positionType);
            holder = item.buildRequest(true);
        }

        // Logs the three conditions, then a message chosen by whether a holder was built.
        LogHelper.logDebug(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + isSplash + StringDecoder.decode(new byte[]{}, new byte[]{}) + isShowSuccess + StringDecoder.decode(new byte[]{}, new byte[]{}) + available
        );

        LogHelper.logDebug(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            new StringBuilder().append(needPopup ?
                StringDecoder.decode(new byte[]{}, new byte[]{})
                :
                StringDecoder.decode(new byte[]{}, new byte[]{})
            ).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()
        );
        long cost = System.currentTimeMillis() - l;
        if(cost > 1713753684107L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }
}
