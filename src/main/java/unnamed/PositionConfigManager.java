/*
 * Loads the ad-position configuration for a named request, either from a ready preset route or
 * from the network, and hands it to the request's token callback. It can also fetch high-eCPM pool
 * configs, product-ID mappings and preload configs for a ResultCallback7. loadAdConfig picks the
 * source. Successes go through loadPositionConfig, which may swap in a cached bean, and failures
 * go through handleLoadError, which may fall back to a cached or preset bean. Both paths meet in
 * dispatchResult, which copies the bean's shared fields into every ad and bid item before calling
 * the listener. One lazily created instance holds the network requester.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告配置管理器
 * <p>
 * 负责加载和管理广告位配置信息
 */
public class PositionConfigManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile is what makes the double-checked locking in getInstance work, because another
     * thread cannot see a reference to a half-built instance.
     */
    private volatile static PositionConfigManager instance = null;
    private final Context appContext;

    private final AdNetworkRequester configLoader;

    private final BottomAdConfigLoader strategyHelper;

    private PositionConfigManager(Context context) {
        // Keeping the application context rather than the passed one stops this long-lived
        // singleton from holding on to an Activity or Service.
        this.appContext = context.getApplicationContext();
        this.configLoader = new AdNetworkRequester(this.appContext);
        this.strategyHelper = new BottomAdConfigLoader();
    }

    /**
     * The org.json object is turned into a string and parsed by fastjson into the bean. When
     * parsing yields null, no pools are prepared, but onSuccess is still called with null, so the
     * callback must handle a null result.
     */
    private void handleHighEcpmConfig(final ResultCallback7<HighEcpmPositionConfigBean> callback, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        String val = jsonObject.toString();
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = JSON.parseObject(val, HighEcpmPositionConfigBean.class);
        if (highEcpmPositionConfigBean != null) {
            // All four pool lists get the same id and item preparation. A null list is skipped
            // inside prepareAdPools.
            prepareAdPools(highEcpmPositionConfigBean.poolConfigs);
            prepareAdPools(highEcpmPositionConfigBean.errorPoolConfigs);
            prepareAdPools(highEcpmPositionConfigBean.bottomAdPoolConfigs);
            prepareAdPools(highEcpmPositionConfigBean.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(highEcpmPositionConfigBean);
        long endTime = System.currentTimeMillis();
        //方法超时提醒
        if ((endTime - startTime) > 1713753684103L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The context matters only on the first call that creates the instance. Later calls return the
     * existing manager and ignore their argument.
     */
    public static PositionConfigManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PositionConfigManager.class) {
                if (instance == null) {
                    instance = new PositionConfigManager(context);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        //方法超时提醒
        if ((endTime - startTime) > 1713753684103L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The code defaults to -500. YGServerError takes the server's code and prefixes the text.
     * ParseError keeps -500 and appends each stack frame. TimeoutError becomes 500 with fixed
     * text, and NoConnectionError keeps -500 with fixed text. Any other error becomes -1. For
     * example, a TimeoutError yields (500, fixed text) and drops its own message.
     */
    private Pair<Integer, String> toErrorPair(VolleyError error) {
        long startTime = System.currentTimeMillis();
        String errMsg = "";
        int errCode = -500;
        // A null getMessage() is concatenated as the text "null".
        errMsg += error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            errMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
            errCode = serverError.getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StackTraceElement[] traceElements = error.getStackTrace();
            for (StackTraceElement st : traceElements) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(st.toString());
            }
            errMsg = errMsg + sb.toString();
        } else if (error instanceof TimeoutError) {
            errCode = 500;
            errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (error instanceof NoConnectionError) {
            errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            errCode = -1;
        }
        Pair<Integer, String> errorPair = new Pair<>(errCode, errMsg);
        long endTime = System.currentTimeMillis();
        //方法超时提醒
        if ((endTime - startTime) > 1713753684103L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorPair;
    }

    private void handleLoadError(final Profile request, VolleyError error) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = null;
        // With no connection there is no fallback. The error falls through to toErrorPair and the
        // token's onError.
        if (error instanceof NoConnectionError) {
            // network unavailable: handled by onError
        } else if (!request.hasScores()) {
            // StgLocal Config
            positionConfigBean = PositionConfigCache.getCachedPositionConfig(request.getName());
            // A cached bean for this name is preferred. Only when none is cached is the preset
            // route at index 0 tried, and its result is assumed non-null here.
            if (positionConfigBean == null) {
                Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                        + error.getClass().getSimpleName());
                // try load preset config
                PositionConfigHolder presetAdConfig = AdConfigManager2.getInstance().loadRoute(request.getName(), 0);
                positionConfigBean = presetAdConfig.getPositionConfig();
                if (positionConfigBean == null) {
                    Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                            + request.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Requests that carry scores get no local fallback, so a server failure always ends in
            // onError for them.
            Logger2.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
        }

        // The pair is built in every branch. On fallback it becomes the reason text, and otherwise
        // it becomes the error reported to the token.
        Pair<Integer, String> errorPair = toErrorPair(error);

        if (positionConfigBean != null) {
            // A fallback bean is flagged as local, and its reason is the error code and message
            // joined by a separator, so fillConfigItems copies that reason into every item.
            positionConfigBean.setLocalCacheConfig(true);
            positionConfigBean.setUseLocalStgReason(errorPair.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorPair.second);
            // The token is passed straight in as the listener, bypassing the strategy check in
            // loadPositionConfig. If the token is null, dispatchResult returns early, but the bean
            // is still stored by the next line.
            dispatchResult(request, request.getToken(), positionConfigBean);

            PositionConfigCache.putPositionConfig(request.getName(), positionConfigBean);
            long endTime = System.currentTimeMillis();
            //方法超时提醒
            if ((endTime - startTime) > 1713753684104L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (request.getToken() != null) {
            request.getToken().onError(errorPair.first, errorPair.second);
        }
        long endTime = System.currentTimeMillis();
        //方法超时提醒
        if ((endTime - startTime) > 1713753684104L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The counter sync runs before the listener check, so it happens even without a listener. A
     * null or empty bean becomes onError(-1, ...) with no item filling. Otherwise a missing ip is
     * defaulted, items are filled with the request's source and name, and onLoaded receives the
     * same bean object.
     */
    private void dispatchResult(final Profile request, LoadCallback listener, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        if (positionConfigBean != null && positionConfigBean.isAlgStrategy()) {
            SyncCounter.getInstance().sync();
        }
        if (listener == null) {
            long endTime = System.currentTimeMillis();
            //方法超时提醒
            if ((endTime - startTime) > 1713753684103L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (positionConfigBean == null || positionConfigBean.isEmpty()) {
            listener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            //方法超时提醒
            if ((endTime - startTime) > 1713753684103L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A server bean with no ip takes the app key, and the next two calls copy that value into
        // every item.
        if (TextUtils.isEmpty(positionConfigBean.getIp())) {
            positionConfigBean.setIp(AdConfigManager.getInstance().getAppKey());
        }

        // 外层参数写入到配置
        fillConfigItems(request.getSource(), request.getName(), positionConfigBean, positionConfigBean.getAdConfig());
        // Bid configs get the same per-item fields as ad configs. A null list is a no-op inside
        // fillConfigItems.
        fillConfigItems(request.getSource(), request.getName(), positionConfigBean, positionConfigBean.getBidConfigs());

        listener.onLoaded(positionConfigBean);
        long endTime = System.currentTimeMillis();
        //方法超时提醒
        if ((endTime - startTime) > 1713753684103L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

/**
 * The position is tracked even when the server bean is null. When the bean asks for pre-strategy
 * use and a cached bean exists, the cached bean replaces it for dispatch and for the later
 * strategy check. setLocalCacheConfig(false) is applied only to the server bean, never to the
 * cached one.
 */
private void loadPositionConfig(final Profile request, PositionConfigBean positionConfigBean) {
    long startTime = System.currentTimeMillis();
    PositionConfigCache.trackPosition(request.getName());
    PositionConfigBean preStgBean = null;
    if (positionConfigBean != null) {
        positionConfigBean.setLocalCacheConfig(false);

        // PreStg Handle
        if (positionConfigBean.isUsePreStg()) {
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                    + request.getName());
            preStgBean = PositionConfigCache.getCachedPositionConfig(request.getName());
            if (preStgBean != null) {
                if (AppContext.isDebugBuild()) {
                    Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                            + JSON.toJSONString(preStgBean));
                }
                // The reason is set before dispatch so that fillConfigItems copies it into each
                // item of the cached bean.
                preStgBean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // This listener wraps the token so the result is stored in the cache before the token sees it.
    // Errors are forwarded unchanged.
    dispatchResult(request, new LoadCallback() {
        @Override
        public void onError(int errCode, String errMsg) {
            long startTime = System.currentTimeMillis();
            if (request.getToken() != null) {
                request.getToken().onError(errCode, errMsg);
            }
            long endTime = System.currentTimeMillis();
            //方法超时提醒
            if ((endTime - startTime) > 1713753684103L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onLoaded(PositionConfigBean positionConfigBean) {
            long startTime = System.currentTimeMillis();
            // dispatchResult reaches onLoaded only with a non-null, non-empty bean, so this check
            // guards calls from elsewhere.
            if (positionConfigBean != null) {
                // savePositionConfig is used only when evaluateStrategy allows it. Pre-strategy,
                // preset-cache and score-less bid beans go through putPositionConfig instead.
                if (PositionConfigManager.checkStrategyAllowed(PositionConfigManager.this, request, positionConfigBean)) {
                    Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                            + request.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    PositionConfigCache.savePositionConfig(request.getName(), positionConfigBean);
                } else {
                    PositionConfigCache.putPositionConfig(request.getName(), positionConfigBean);
                }
            }
            if (request.getToken() != null) {
                request.getToken().onLoaded(positionConfigBean);
            }
            long endTime = System.currentTimeMillis();
            //方法超时提醒
            if ((endTime - startTime) > 1713753684103L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }, preStgBean != null ? preStgBean : positionConfigBean);

    long endTime = System.currentTimeMillis();
    //方法超时提醒
    if ((endTime - startTime) > 1713753684104L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * For each pool bean, the pool id becomes both position ids and the pool name becomes the position
 * name. This must happen before fillConfigItems, which copies those values into the items. Items
 * get a null product ID and the pool id as their position ID. A null element in the list would
 * throw.
 */
private void prepareAdPools(List<? extends PositionConfigBean> positionConfigBeans) {
    long startTime = System.currentTimeMillis();
    if (positionConfigBeans != null) {
        for (PositionConfigBean positionConfigBean : positionConfigBeans) {
            positionConfigBean.setCpAdPosId(positionConfigBean.getAdPoolId());
            positionConfigBean.setVAdPosId(positionConfigBean.getAdPoolId());
            positionConfigBean.setAdPosName(positionConfigBean.getAdPoolName());
            fillConfigItems(null, positionConfigBean.getAdPoolId(), positionConfigBean, positionConfigBean.getAdConfig());
            fillConfigItems(null, positionConfigBean.getAdPoolId(), positionConfigBean, positionConfigBean.getBidConfigs());
        }
    }
    long endTime = System.currentTimeMillis();
    //方法超时提醒
    if ((endTime - startTime) > 1713753684103L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * This is a static entry point so the anonymous listener in loadPositionConfig can reach the
 * private evaluateStrategy through an explicit manager.
 */
public static boolean checkStrategyAllowed(final PositionConfigManager manager, Profile request, PositionConfigBean current) {
    long startTime = System.currentTimeMillis();
    boolean parent = manager.evaluateStrategy(request, current);
    long endTime = System.currentTimeMillis();
    //方法超时提醒
    if ((endTime - startTime) > 1713753684104L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return parent;
}

/**
 * Allowed only when the bean uses neither pre-strategy nor preset cache and is not a bid strategy
 * with null or empty scores. For example, a bid strategy with zero scores returns false, while a
 * non-bid bean with zero scores and both flags off returns true. Only the first two causes are
 * logged.
 */
private boolean evaluateStrategy(Profile request, PositionConfigBean current) {
    long startTime = System.currentTimeMillis();
    boolean allow = true;
    boolean blockByBidEmpty = current.isBidStrategy() && (request.getScores() == null || request.getScores().size() == 0);
    boolean blockByPreStg = current.isUsePreStg();
    boolean blockByPreset = current.isUsePresetCache();

    allow = !blockByPreStg && !blockByBidEmpty && !blockByPreset;

    // Nothing is logged for a preset-cache block, so when debugging, an unexplained false here
    // with neither message points to usePresetCache.
    if (Logger2.getLoggable() && !allow) {
        if (blockByPreStg) {
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                    + request.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (blockByBidEmpty) {
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                    + request.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    long endTime = System.currentTimeMillis();
    //方法超时提醒
    if ((endTime - startTime) > 1713753684103L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return allow;
}

/**
 * Every item's fields are overwritten unconditionally from the position bean, so values the server
 * sent per item for these fields are lost. padId may be null when called from prepareAdPools. The
 * show limit is stored as the item's maximum show count.
 */
private void fillConfigItems(final String padId, final String adPosId, PositionConfigBean positionConfigBean, ArrayList<PositionConfigBean.PositionConfigItem> dstItems) {
    long startTime = System.currentTimeMillis();
    if (dstItems == null) {
        long endTime = System.currentTimeMillis();
        //方法超时提醒
        if ((endTime - startTime) > 1713753684103L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }
    for (PositionConfigBean.PositionConfigItem item : dstItems) {
        item.setVAdPosId(positionConfigBean.getVAdPosId());
        // prepareAdPools sets the v-position id but not its name, so pool items get whatever name
        // the parsed bean already had.
        item.setVadPosName(positionConfigBean.getVadPosName());

        item.setAdProductID(padId);
        item.setAdPositionID(adPosId);
        item.setStgId(positionConfigBean.getStgId());
        item.setStgName(positionConfigBean.getStgName());
        item.setCrowdId(positionConfigBean.getCrowdId());
        item.setModuleId(positionConfigBean.getModuleId());
        item.setModuleName(positionConfigBean.getModuleName());
        item.setCpAdPosId(positionConfigBean.getCpAdPosId());
        item.setAdPosName(positionConfigBean.getAdPosName());
        item.setAdPositionType(positionConfigBean.getAdPositionType());
        item.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        item.setMaxShowCount(positionConfigBean.getShowLimit());
        item.setEcpmLimit(positionConfigBean.getEcpmLimit());
        item.setMuted(positionConfigBean.getMuted());
        item.setIp(positionConfigBean.getIp());
        item.setAutoStrategyId(positionConfigBean.getAutoStrategyId());
        item.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
        item.setBidStrategyType(positionConfigBean.getBidStrategyType());
        item.setUsePresetCache(positionConfigBean.isUsePresetCache());
        item.setUseLocalStgReason(positionConfigBean.getUseLocalStgReason());
    }
    long endTime = System.currentTimeMillis();
    //方法超时提醒
    if ((endTime - startTime) > 1713753684103L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * The request is asynchronous, so this method returns before either lambda runs. On failure the
 * callback receives the Volley message, which may be null.
 */
public void fetchHighEcpmConfig(final ResultCallback7<HighEcpmPositionConfigBean> callback) {
    long startTime = System.currentTimeMillis();
    configLoader.postOperationCount(jsonObject -> handleHighEcpmConfig(callback, jsonObject), error -> {
        long startTime1 = System.currentTimeMillis();
        callback.onError(error.getMessage());
        long endTime1 = System.currentTimeMillis();
        //方法超时提醒
        if ((endTime1 - startTime1) > 1713753684103L) {
            System.out.println((endTime1 - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    });
    long endTime = System.currentTimeMillis();
    //方法超时提醒
    if ((endTime - startTime) > 1713753684103L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * A response without the expected array and a network error both end in onError(null), so the
 * caller cannot tell them apart.
 */
public void fetchProdIdMappings(final ResultCallback7<List<AdProdID2PosAdIDBean>> callback) {
    long startTime = System.currentTimeMillis();
    configLoader.postJsonRequestBackup(jsonObject -> {
        long startTime1 = System.currentTimeMillis();
        String field = StringDecoder.decode(new byte[]{}, new byte[]{});
        JSONArray responseArray = jsonObject.optJSONArray(field);
        if (responseArray == null) {
            callback.onError(null);
        } else {
            // fastjson parses the array's string form into the mapping beans.
            List<AdProdID2PosAdIDBean> list = JSON.parseArray(responseArray.toString(), AdProdID2PosAdIDBean.class);
            callback.onSuccess(list);
        }
        long endTime1 = System.currentTimeMillis();
        //方法超时提醒
        if ((endTime1 - startTime1) > 1713753684104L) {
            System.out.println((endTime1 - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }, error -> {
        long startTime1 = System.currentTimeMillis();
        callback.onError(null);
        long endTime1 = System.currentTimeMillis();
        //方法超时提醒
        if ((endTime1 - startTime1) > 1713753684104L) {
            System.out.println((endTime1 - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    });
    long endTime = System.currentTimeMillis();
    //方法超时提醒
    if ((endTime - startTime) > 1713753684103L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * A response that parses to null is reported through onError with fixed text. A network failure
 * passes the error's message, which may be null.
 */
public void fetchPreLoadConfig(final ResultCallback7<PreLoadBean> callback) {
    long startTime = System.currentTimeMillis();
    configLoader.postJsonRequest(jsonObject -> {
        long startTime1 = System.currentTimeMillis();
        PreLoadBean preLoadBean = JSON.parseObject(jsonObject.toString(), PreLoadBean.class);
        if (preLoadBean != null) {
            callback.onSuccess(preLoadBean);
            long endTime1 = System.currentTimeMillis();
            //方法超时提醒
            if ((endTime1 - startTime1) > 1713753684104L) {
                System.out.println((endTime1 - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime1 = System.currentTimeMillis();
            //方法超时提醒
            if ((endTime1 - startTime1) > 1713753684104L) {
                System.out.println((endTime1 - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }, error -> {
        long startTime1 = System.currentTimeMillis();
        callback.onError(error.getMessage());
        long endTime1 = System.currentTimeMillis();
        //方法超时提醒
        if ((endTime1 - startTime1) > 1713753684104L) {
            System.out.println((endTime1 - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    });
    long endTime = System.currentTimeMillis();
    //方法超时提醒
    if ((endTime - startTime) > 1713753684103L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/**
 * When the route opened with the request's name and enabled flag is ready and holds a bean, that
 * bean is handed to the success path synchronously, with no network call. Otherwise the network
 * request calls the same two listeners later.
 */
public void loadAdConfig(final Profile request) {
    long startTime = System.currentTimeMillis();
    RequestCallbacks.SuccessListener<PositionConfigBean> successListener = positionConfigBean ->
            PositionConfigManager.this.loadPositionConfig(request, positionConfigBean);
    RequestCallbacks.ErrorListener errorListener = error -> PositionConfigManager.this.handleLoadError(request, error);
    Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    RouteStore configManager2 = AdConfigManager2.getInstance();
    PositionConfigHolder route = configManager2.openRoute(request.getName(), request.isEnabled());
    PositionConfigBean positionConfigBean;
    if (route.ready && (positionConfigBean = route.getPositionConfig()) != null) {
        Logger2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + request.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        positionConfigBean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Because usePresetCache is true, evaluateStrategy rejects this bean, so it is stored with
        // putPositionConfig rather than saved. fillConfigItems also copies this flag into every
        // item.
        positionConfigBean.setUsePresetCache(true);
        successListener.onSuccess(positionConfigBean);
    } else {
        // Success leads to loadPositionConfig and failure to handleLoadError, both with this
        // request captured.
        configLoader.requestAdConfigProto(request, successListener, errorListener);
    }

    long endTime = System.currentTimeMillis();
    //方法超时提醒
    if ((endTime - startTime) > 1713753684103L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
}
