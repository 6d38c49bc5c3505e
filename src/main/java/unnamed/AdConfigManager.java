/*
 * Holds one process-wide set of ad configuration and answers lookups from it. Product ids map to
 * position ids through two maps behind one read/write lock: a local map filled from the persisted
 * cache or a bundled asset, and a remote map filled by a server fetch, which wins once it has
 * entries. applyConfig copies a server config object into fields, while several getters instead
 * read the persisted config on every call. init() and loadConfigOnStart() set things up,
 * shouldShowAd() refreshes stale config and strategy as a side effect, and requestStrategy() lets
 * only one strategy request run at a time.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * The constructor is private, so the single instance is reached only through getInstance(), which
 * defers to InstanceHolder; all mutable state below therefore lives once per process.
 */
public class AdConfigManager {

    /**
     * Twelve hours in milliseconds (12 × 60 × 60 × 1000 = 43,200,000); refreshStrategyIfExpired
     * compares the time since lastRequestTime against it, and shouldShowAd uses the same literal
     * value for the config reload.
     */
    private static final long COLLECTION_PERIOD = 43200000L;

    private static final long NON_ZERO = 300000L;

    /**
     * Positions that have already started a strategy request through requestPosition. It is static
     * and only ever added to in this class, so a position triggers such a request at most once per
     * process; positions skipped because a request was running or the network was down are not
     * added and can try again.
     */
    private static final Set<String> OPERATING = new HashSet<>();

    /**
     * Filled from the config's uploadMissPosition list. A position found here makes shouldShowAd
     * return true without the random draw; it stays null until applyConfig first runs, and a null
     * config replaces it with an empty list.
     */
    public List<String> allowedIds;

    /**
     * Filled lazily by loadBidType from the ad source registry and refreshed whenever applyConfig
     * receives a new source config; while it is null, getBidType reports 1.
     */
    private Integer bidType;

    /**
     * Percentage threshold for shouldShowAd's random draw, taken from uploadRate and defaulting to
     * 100 when the config is null or has no rate.
     */
    public int showRate = 100;

    /**
     * Copied from the clientBid flag of the bid share config; isShowFlag, isSplashEnabled and
     * isExtraBidEnabled all return this same value.
     */
    private boolean showFlag;

    /**
     * Set only by enableForceLoad and never cleared in this class; once true, isRequestAllowed
     * returns true without looking at the persisted config.
     */
    private boolean forceLoad;

    /**
     * Guards localPositions and remotePositions for getPositionId, hasPosition, the asset load and
     * the remote mapping update; readers share the read lock, while a writer holds the write lock
     * for a whole batch of puts so readers never see a half-filled map.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    /**
     * Parsed from the config's faPrice string; getPriceRatio substitutes 1 on first read when no
     * config has set it.
     */
    private BigDecimal priceRatio;

    /**
     * Set by init() when the remote mapping fetch must wait; flushPendingRefresh clears it and
     * starts the fetch then, so the fetch happens once per setting of the flag.
     */
    private boolean pendingRefresh = false;

    /**
     * True while a strategy request is in flight. requestStrategy flips it with compareAndSet so
     * concurrent callers start only one request, requestPosition skips while it is set, and
     * onStrategyLoaded and onStrategyError clear it.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * Product-id-to-position-id map received from the server. Lookups use it instead of
     * localPositions as soon as it holds any entry, and new fetches merge into it rather than
     * replacing it.
     */
    private final Map<String, String> remotePositions = new HashMap<>();

    /**
     * Parsed from the config's wiPrice string; getPriceFloor substitutes 1 on first read when no
     * config has set it.
     */
    private BigDecimal priceFloor;

    /**
     * Copied from unusedSharePoolPositionList; isBlocked reports whether a position id appears
     * here, treating null or empty as blocking nothing.
     */
    private List<String> blockedIds;

    /**
     * Fallback mapping from the persisted cache or the bundled asset. It is cleared when a
     * non-empty remote mapping arrives, because lookups then ignore it anyway.
     */
    private final Map<String, String> localPositions = new HashMap<>();

    /**
     * Per-adType entries from positionAdTypeConfigs. Each applyConfig adds or overwrites by adType
     * but never removes, so an adType absent from a later config keeps its earlier entry.
     */
    private final Map<Integer, AdConfig3.PositionAdType> slotsById = new HashMap<>();

    /**
     * Elapsed-realtime stamp of the last config load. The initial -1 keeps shouldShowAd from ever
     * reloading; a failed fetch sets 0, after which shouldShowAd reloads only if the device has
     * been up more than 12 hours, since elapsedRealtime − 0 must exceed 43,200,000.
     */
    private long lastLoadTime = -1L;

    /**
     * Elapsed-realtime stamp of the last strategy result or deliberate skip. The initial -1
     * disables the periodic check in refreshStrategyIfExpired, 0 (set after an error) forces a
     * request on its next call, and a positive value starts the 12-hour window.
     */
    private long lastRequestTime = -1L;

    /**
     * Copied from bidCacheLimit without checking; getRetryCount turns any value below 1 into 3.
     */
    public int retryCount = 3;

    private final AtomicBoolean startupLoading = new AtomicBoolean(false);
    /**
     * Project id from the most recent non-null config; stays null until applyConfig receives one.
     */
    private String userId;

    /**
     * Holder idiom: the instance is created when this nested class is first initialized, which the
     * JVM does once, so every caller gets the same object without explicit locking.
     */
    public static class InstanceHolder {
        private static final AdConfigManager instance = new AdConfigManager();

        private InstanceHolder() {
        }

        public static AdConfigManager getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdConfigManager adConfigManager = instance;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1713753684256L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] first = new byte[0];
                byte[] second = new byte[0];
                sb.append(elapsed);
                sb.append(StringDecoder.decode(first, second));
                printStream.println(sb.toString());
            }
            return adConfigManager;
        }
    }

    /**
     * Reads the bundled asset as a string and parses it as a JSON array of product-to-position
     * beans. A null read or a parse failure leaves localPositions untouched; otherwise every bean
     * is put into localPositions under the write lock. It is run on a background task by
     * loadCachedPositions, so lookups made before it finishes fall back to returning the product
     * id itself.
     */
    private void loadLocalPositions() {
        List list;
        long currentTimeMillis = System.currentTimeMillis();
        String readAssets2String = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (readAssets2String != null) {
            try {
                // fastjson parse errors are caught and turned into a null list, so a malformed
                // asset only prints a stack trace and stores nothing.
                list = JSON.parseArray(readAssets2String, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                list = null;
            }
            if (list != null) {
                try {
                    // The write lock covers the whole loop so a concurrent getPositionId sees
                    // either none or all of the asset's entries.
                    this.cacheLock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean adProdID2PosAdIDBean = (AdProdID2PosAdIDBean) list.get(i);
                        // When two beans share a productID the later one in the array overwrites
                        // the earlier one.
                        this.localPositions.put(adProdID2PosAdIDBean.productID, adProdID2PosAdIDBean.positionId);
                    }
                } finally {
                    this.cacheLock.writeLock().unlock();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    /**
     * Asks PositionConfigManager for the remote product-to-position mapping and records timing in
     * an AdPositionSettings object: request time is stamped before the call, start time when the
     * answer arrives, and retry count is 0 on a non-empty success or -1 on error before the record
     * goes to AdLoadStats.
     */
    private void fetchPositionMappings() {
        long currentTimeMillis = System.currentTimeMillis();
        final AdPositionSettings positionMetrics = new AdPositionSettings();
        // Stamped before the asynchronous call, so the logged metric spans the whole network round
        // trip.
        positionMetrics.setRequestTime(SystemClock.uptimeMillis());
        PositionConfigManager.getInstance(AppInitializer.getApplication()).fetchProdIdMappings(new ResultCallback7() {

            @Override
            public void onSuccess(Object result) {
                long currentTimeMillis = System.currentTimeMillis();
                // The callback delivers an untyped result, which is cast to a list of mapping
                // beans and handed to handleList.
                handleList((List) result);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - currentTimeMillis;
                if (elapsed > 1713753684255L) {
                    PrintStream printStream = System.out;
                    StringBuilder sb = new StringBuilder();
                    byte[] first = new byte[0];
                    byte[] second = new byte[0];
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(first, second));
                    printStream.println(sb.toString());
                }
            }

            @Override
            public void onError(String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // -1 in the retry field marks the failed fetch in the logged metric; the maps are
                // left as they were, so lookups keep using the local fallback.
                positionMetrics.setRetryCount(-1);
                positionMetrics.setStartTime(SystemClock.uptimeMillis());
                AdLoadStats.logEventTiming(positionMetrics);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - currentTimeMillis;
                if (elapsed > 1713753684255L) {
                    PrintStream printStream = System.out;
                    StringBuilder sb = new StringBuilder();
                    byte[] first = new byte[0];
                    byte[] second = new byte[0];
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(first, second));
                    printStream.println(sb.toString());
                }
            }

            // An empty list is treated as no answer: no metric is logged and both maps stay
            // unchanged. A non-empty list logs a success metric, merges its entries into
            // remotePositions, drops the local fallback and persists the merged remote map.
            public void handleList(List<AdProdID2PosAdIDBean> list) {
                long currentTimeMillis = System.currentTimeMillis();
                if (list.isEmpty()) {
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - currentTimeMillis;
                    if (elapsed > 1713753684255L) {
                        PrintStream printStream = System.out;
                        StringBuilder sb = new StringBuilder();
                        byte[] first = new byte[0];
                        byte[] second = new byte[0];
                        sb.append(elapsed);
                        sb.append(StringDecoder.decode(first, second));
                        printStream.println(sb.toString());
                        return;
                    }
                    return;
                }
                // Timing is only logged for non-empty results; an empty answer produces no
                // AdLoadStats record at all.
                positionMetrics.setStartTime(SystemClock.uptimeMillis());
                positionMetrics.setRetryCount(0);
                AdLoadStats.logEventTiming(positionMetrics);
                try {
                    AdConfigManager.getCacheLock(AdConfigManager.this).writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean adProdID2PosAdIDBean = list.get(i);
                        // Entries are merged, not swapped in, so ids from an earlier fetch survive
                        // unless the new list maps the same productID differently.
                        AdConfigManager.getRemotePositions(AdConfigManager.this).put(adProdID2PosAdIDBean.productID, adProdID2PosAdIDBean.positionId);
                    }
                    // Once remotePositions has entries the lookups ignore localPositions, so
                    // clearing it frees memory; the saved map is what loadCachedPositions reads on
                    // the next launch instead of the asset.
                    if (!AdConfigManager.getRemotePositions(AdConfigManager.this).isEmpty()) {
                        AdConfigManager.getLocalPositions(AdConfigManager.this).clear();
                        PositionConfigCache.saveSourceIdMap(AdConfigManager.getRemotePositions(AdConfigManager.this));
                    }
                } finally {
                    AdConfigManager.getCacheLock(AdConfigManager.this).writeLock().unlock();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - currentTimeMillis;
                    if (elapsed > 1713753684255L) {
                        PrintStream printStream = System.out;
                        StringBuilder sb = new StringBuilder();
                        byte[] first = new byte[0];
                        byte[] second = new byte[0];
                        sb.append(elapsed);
                        sb.append(StringDecoder.decode(first, second));
                        printStream.println(sb.toString());
                    }
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    /**
     * Success path of requestStrategy: logs the catalog when logging is on, clears the in-flight
     * flag, persists the catalog and stamps lastRequestTime so refreshStrategyIfExpired waits
     * another 12 hours.
     */
    private void onStrategyLoaded(Catalog catalog) {
        long currentTimeMillis = System.currentTimeMillis();
        if (LogHelper.isLoggable()) {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyParser.serialize(catalog));
        }
        // Clearing the flag lets requestPosition and requestStrategy start a new request; without
        // it every later request would be skipped.
        this.requesting.set(false);
        PositionConfigCache.saveConfigCache(catalog);
        this.lastRequestTime = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    /**
     * Failure path of requestStrategy: logs the message, clears the in-flight flag and sets
     * lastRequestTime to 0, which makes the next refreshStrategyIfExpired call request again
     * immediately instead of waiting 12 hours.
     */
    private void onStrategyError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
        this.requesting.set(false);
        this.lastRequestTime = 0L;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    /**
     * Prefers the source-id map persisted by an earlier remote fetch and copies it into
     * localPositions on the calling thread; when that map is null or empty, the bundled asset is
     * parsed on a background task instead.
     */
    private void loadCachedPositions() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> loadSourceIdMap = PositionConfigCache.loadSourceIdMap();
        if (loadSourceIdMap == null || loadSourceIdMap.isEmpty()) {
            // Nothing cached yet: fall back to the bundled asset mapping in the background
            TaskExecutor.execute(new Runnable() {

                @Override
                public final void run() {
                    loadLocalPositions();
                }
            });
        } else {
            // This copy runs without cacheLock; it is called from init() before any remote fetch
            // is scheduled from there.
            this.localPositions.putAll(loadSourceIdMap);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    /**
     * Copies a server config into this object's fields and announces it. A null config only resets
     * allowedIds to an empty list and showRate to 100, leaving prices, flags, slots, retry count
     * and user id at their earlier values. Either way a ConfigSession wrapping the config,
     * possibly null, is posted on the default EventBus.
     */
    private void applyConfig(AdConfig3 adConfig3) {
        long currentTimeMillis = System.currentTimeMillis();
        int rate = 100;
        if (adConfig3 != null) {
            this.allowedIds = adConfig3.uploadMissPosition;
            Integer num = adConfig3.uploadRate;
            // A missing uploadRate keeps the default of 100, which makes shouldShowAd's draw pass
            // for every position.
            if (num != null) {
                rate = num.intValue();
            }
            this.showRate = rate;
            AdConfig3.BidShareConfig bidShareConfig = adConfig3.adReqFreqConfig;
            // Without a bid share config, blockedIds and showFlag keep whatever an earlier config
            // set.
            if (bidShareConfig != null) {
                this.blockedIds = bidShareConfig.unusedSharePoolPositionList;
                this.showFlag = bidShareConfig.clientBid;
            }
            try {
                // Both prices share one try block: new BigDecimal throws on a null or non-numeric
                // string, so if wiPrice is bad neither price changes, and if only faPrice is bad
                // the floor updates while the ratio keeps its old value.
                this.priceFloor = new BigDecimal(adConfig3.wiPrice);
                this.priceRatio = new BigDecimal(adConfig3.faPrice);
            } catch (Exception ignored) {
            }
            String sourceConfig = adConfig3.appSourceConfig;
            this.userId = adConfig3.projectId;
            // An empty or missing source config leaves the ad source registry and bidType as they
            // were; otherwise the encoded config is saved, the registry reset and refreshed, and
            // bidType reloaded from it.
            if (!TextUtils.isEmpty(sourceConfig)) {
                PositionConfigCache.saveEncodedAdSourceConfig(sourceConfig);
                AdSourceIdRegistry.reset();
                try {
                    AdConfigSource.getInstance().refresh();
                    // bidType is read only after the refresh so it reflects the new source config;
                    // if refresh throws, this call is skipped and the old bidType remains.
                    loadBidType();
                } catch (Exception ignored) {
                }
            }
            List<AdConfig3.PositionAdType> list = adConfig3.positionAdTypeConfigs;
            // Each adType entry overwrites the one with the same key; with a null or empty list
            // the earlier slots are all kept.
            if (list != null && !list.isEmpty()) {
                for (AdConfig3.PositionAdType positionAdType : adConfig3.positionAdTypeConfigs) {
                    this.slotsById.put(positionAdType.adType, positionAdType);
                }
            }
            AdLoaderCache2.applyConfig(adConfig3);
            // Assigned as received, including zero or negative values, which getRetryCount later
            // maps to 3.
            this.retryCount = adConfig3.bidCacheLimit;
        } else {
            this.allowedIds = new ArrayList<>();
            this.showRate = 100;
        }
        // Posted in both branches, so subscribers are told about a failed fetch too and must
        // handle a ConfigSession whose config is null.
        EventBus.getDefault().post(new ConfigSession(adConfig3));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    /**
     * Looks up one fixed source entry in the ad source registry and copies its bidType; a missing
     * entry leaves the current value, so a previously loaded bidType survives.
     */
    private void loadBidType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceIDConfig config = AdSourceIdRegistry.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (config != null) {
            this.bidType = config.bidType;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    /**
     * Static accessors like this one give the anonymous callbacks below access to private state;
     * they return the live objects, not copies.
     */
    public static ReadWriteLock getCacheLock(AdConfigManager adConfigManager) {
        long currentTimeMillis = System.currentTimeMillis();
        ReadWriteLock readWriteLock = adConfigManager.cacheLock;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return readWriteLock;
    }

    /**
     * Lets the main-thread runnable in flushPendingRefresh start the private remote mapping fetch.
     */
    public static void startPositionFetch(AdConfigManager adConfigManager) {
        long currentTimeMillis = System.currentTimeMillis();
        adConfigManager.fetchPositionMappings();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    public static Map getLocalPositions(AdConfigManager adConfigManager) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> positions = adConfigManager.localPositions;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return positions;
    }

    /**
     * Writes lastLoadTime and returns the same value, used by fetchConfig's callbacks to stamp
     * success or mark failure with 0.
     */
    public static long setLastLoadTime(AdConfigManager adConfigManager, long loadTime) {
        long currentTimeMillis = System.currentTimeMillis();
        adConfigManager.lastLoadTime = loadTime;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return loadTime;
    }

    public static Map getRemotePositions(AdConfigManager adConfigManager) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> map = adConfigManager.remotePositions;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return map;
    }

    /**
     * Entry point for fetchConfig's callbacks into the private applyConfig.
     */
    public static void applyConfigTo(AdConfigManager adConfigManager, AdConfig3 adConfig3) {
        long currentTimeMillis = System.currentTimeMillis();
        adConfigManager.applyConfig(adConfig3);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    private AdConfigManager() {
    }

    /**
     * Reads the persisted config on every call rather than a field; returns its shareEcpm, or null
     * when there is no config or no bid share section, so callers must handle null.
     */
    public static Double getRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig3 loadDailyShowStats = PositionConfigCache.loadDailyShowStats();
        if (!(loadDailyShowStats == null || loadDailyShowStats.adReqFreqConfig == null)) {
            Double shareEcpm = loadDailyShowStats.adReqFreqConfig.shareEcpm;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1713753684256L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] first = new byte[0];
                byte[] second = new byte[0];
                sb.append(elapsed);
                sb.append(StringDecoder.decode(first, second));
                printStream.println(sb.toString());
            }
            return shareEcpm;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return null;
    }

    /**
     * Requests a new strategy when a previous one failed (lastRequestTime 0) or the last result is
     * more than 12 hours old; -1 means none has run yet and nothing happens. Example: last success
     * at elapsed 1,000,000 ms and now 44,300,000 ms gives 43,300,000, above 43,200,000, so it
     * requests.
     */
    private void refreshStrategyIfExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        long requestTime = this.lastRequestTime;
        if (requestTime == 0L || (requestTime > 0L && SystemClock.elapsedRealtime() - this.lastRequestTime > COLLECTION_PERIOD)) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // requestStrategy itself skips when a request is already in flight, so repeated calls
            // here do not stack requests.
            requestStrategy();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    /**
     * Public entry to the single instance held by InstanceHolder.
     */
    public static AdConfigManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfigManager adConfigManager = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return adConfigManager;
    }

    /**
     * Reads shareStatus from the persisted config on each call; false when there is no config or
     * no bid share section.
     */
    public static boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig3 loadDailyShowStats = PositionConfigCache.loadDailyShowStats();
        if (!(loadDailyShowStats == null || loadDailyShowStats.adReqFreqConfig == null)) {
            boolean enabled = loadDailyShowStats.adReqFreqConfig.shareStatus;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1713753684256L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] first = new byte[0];
                byte[] second = new byte[0];
                sb.append(elapsed);
                sb.append(StringDecoder.decode(first, second));
                printStream.println(sb.toString());
            }
            return enabled;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return false;
    }

    /**
     * Picks remotePositions when it has any entry, otherwise localPositions, and returns the
     * mapped id; a missing key or an empty mapped value returns the product id unchanged. Example:
     * remote {a→p1}, local {b→p2}; asking for b returns b, because local is ignored once remote is
     * non-empty.
     */
    public String getPositionId(String productId) {
        String positionId;
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Read lock lets lookups run together but waits while the asset load or a remote
            // update is writing.
            this.cacheLock.readLock().lock();
            Map<String, String> positions = this.localPositions;
            Map<String, String> remote = this.remotePositions;
            if (remote != null && !remote.isEmpty()) {
                positions = this.remotePositions;
            }
            if (positions == null || !positions.containsKey(productId)) {
                return productId;
            }
            positionId = positions.get(productId);
            if (TextUtils.isEmpty(positionId)) {
                return productId;
            }
            return positionId;
        } finally {
            this.cacheLock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1713753684256L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] first = new byte[0];
                byte[] second = new byte[0];
                sb.append(elapsed);
                sb.append(StringDecoder.decode(first, second));
                printStream.println(sb.toString());
            }
        }
    }

    /**
     * Returns the persisted config's ip field, or an empty string when no config is stored; if the
     * field itself is null the result is null.
     */
    public String getAppKey() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig3 loadDailyShowStats = PositionConfigCache.loadDailyShowStats();
        String appKey = "";
        if (loadDailyShowStats != null) {
            appKey = loadDailyShowStats.ip;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return appKey;
    }

    /**
     * Reloads the ad source registry and fills the local mapping first, so lookups work before any
     * network answer. When AppInitializer.getConfig().isDebugBuild() is true the remote mapping
     * fetch is scheduled: deferred through pendingRefresh when initialization is not pending or
     * getCacheTime() is true, otherwise posted to the main thread after 3000 ms. When it is false,
     * init() schedules no remote fetch.
     */
    public void init() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceIdRegistry.reload();
        loadCachedPositions();
        if (AppInitializer.getConfig().isDebugBuild()) {
            if (!AppInitializer.isInitPending() || AppInitializer.getConfig().getCacheTime()) {
                // Only marks the fetch as owed; nothing happens until flushPendingRefresh is
                // called.
                this.pendingRefresh = true;
            } else {
                ThreadDispatcher.postDelayedOnMainThread(new Runnable() {

                    @Override
                    public final void run() {
                        AdConfigManager.this.fetchPositionMappings();
                    }
                }, 3000L);
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    /**
     * Starts the remote mapping fetch owed by init() on the main thread and clears the flag first,
     * so a second call before init() sets it again does nothing.
     */
    public void flushPendingRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            ThreadDispatcher.postToMainThread(new Runnable() {

                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AdConfigManager.startPositionFetch(AdConfigManager.this);
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - currentTimeMillis;
                    if (elapsed > 1713753684255L) {
                        PrintStream printStream = System.out;
                        StringBuilder sb = new StringBuilder();
                        byte[] first = new byte[0];
                        byte[] second = new byte[0];
                        sb.append(elapsed);
                        sb.append(StringDecoder.decode(first, second));
                        printStream.println(sb.toString());
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    /**
     * compareAndSet from false to true lets exactly one caller start the request while others
     * return; the success and error handlers both reset the flag, and the strategy result is
     * persisted by onStrategyLoaded.
     */
    public void requestStrategy() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.requesting.compareAndSet(false, true)) {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStrategyManager.getInstance().fetchFileStrategy(catalog -> onStrategyLoaded(catalog), error -> onStrategyError(error));
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    /**
     * Returns the entry stored for this adType by the last applyConfig that listed it; the int is
     * boxed for the map lookup.
     */
    public AdConfig3.PositionAdType getSlot(int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.slotsById.containsKey(Integer.valueOf(adType))) {
            AdConfig3.PositionAdType positionAdType = this.slotsById.get(Integer.valueOf(adType));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1713753684256L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] first = new byte[0];
                byte[] second = new byte[0];
                sb.append(elapsed);
                sb.append(StringDecoder.decode(first, second));
                printStream.println(sb.toString());
            }
            return positionAdType;
        }
        AdConfig3.PositionAdType createDefault = ((AdConfig3.PositionAdType) null).createDefault();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return createDefault;
    }

    /**
     * Falls back to 1 when no config has supplied faPrice and stores that default, so later calls
     * return the same object until applyConfig parses a new value.
     */
    public BigDecimal getPriceRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.priceRatio == null) {
            this.priceRatio = BigDecimal.valueOf(1L);
        }
        BigDecimal bigDecimal = this.priceRatio;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return bigDecimal;
    }

    /**
     * Treats any configured count below 1 as unset: bidCacheLimit 0 or -2 yields 3, while 5 yields
     * 5.
     */
    public int getRetryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int count = this.retryCount;
        if (count < 1) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1713753684256L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] first = new byte[0];
                byte[] second = new byte[0];
                sb.append(elapsed);
                sb.append(StringDecoder.decode(first, second));
                printStream.println(sb.toString());
            }
            return 3;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return count;
    }

    /**
     * Reads mergeStatus from the persisted config on each call; false when there is no config or
     * no bid share section.
     */
    public boolean isFeatureOn() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig3 loadDailyShowStats = PositionConfigCache.loadDailyShowStats();
        if (!(loadDailyShowStats == null || loadDailyShowStats.adReqFreqConfig == null)) {
            boolean mergeStatus = loadDailyShowStats.adReqFreqConfig.mergeStatus;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1713753684256L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] first = new byte[0];
                byte[] second = new byte[0];
                sb.append(elapsed);
                sb.append(StringDecoder.decode(first, second));
                printStream.println(sb.toString());
            }
            return mergeStatus;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return false;
    }

    /**
     * Same lazy default as getPriceRatio: 1 until applyConfig parses wiPrice, and the default is
     * stored once created.
     */
    public BigDecimal getPriceFloor() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.priceFloor == null) {
            this.priceFloor = BigDecimal.valueOf(1L);
        }
        BigDecimal bigDecimal = this.priceFloor;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return bigDecimal;
    }

    /**
     * With a ready config outside debug builds, two rules can skip the request and only stamp
     * lastRequestTime, restarting the 12-hour window: a matching manufacturer between 00:00 and
     * 00:10, or a stored timestamp less than two hours old. In every other case, including no
     * ready config or a debug build, requestStrategy runs.
     */
    public void refreshOnSchedule() {
        long currentTimeMillis = System.currentTimeMillis();
        if (PositionConfigCache.isConfigReady() && !AppInitializer.isDebugBuild()) {
            Calendar instance = Calendar.getInstance();
            // Calendar field 11 is HOUR_OF_DAY (0–23) and 12 is MINUTE, so 00:07 satisfies the
            // midnight rule while 00:11 or 23:59 do not.
            int hour = instance.get(11);
            int minute = instance.get(12);
            // Skip the request during the first minutes after midnight on matching devices
            if (DeviceInfo.isManufacturerMatch() && hour == 0 && minute >= 0 && minute <= 10) {
                LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Stamping the time without a request makes refreshStrategyIfExpired treat the
                // strategy as fresh for the next 12 hours.
                this.lastRequestTime = SystemClock.elapsedRealtime();
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - currentTimeMillis;
                if (elapsed > 1713753684256L) {
                    PrintStream printStream = System.out;
                    StringBuilder sb = new StringBuilder();
                    byte[] first = new byte[0];
                    byte[] second = new byte[0];
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(first, second));
                    printStream.println(sb.toString());
                    return;
                }
                return;
            }
            long decodeLong = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A stored value of 0 or below disables this rule. Example: stored 10:00, now 11:30
            // gives 5,400,000 ms, under the 7,200,000 ms (two hour) limit, so the request is
            // skipped; at 12:01 it would run.
            if (decodeLong > 0L && System.currentTimeMillis() - decodeLong < 7200000L) {
                LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.lastRequestTime = SystemClock.elapsedRealtime();
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - currentTimeMillis;
                if (elapsed > 1713753684256L) {
                    PrintStream printStream = System.out;
                    StringBuilder sb = new StringBuilder();
                    byte[] first = new byte[0];
                    byte[] second = new byte[0];
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(first, second));
                    printStream.println(sb.toString());
                    return;
                }
                return;
            }
        }
        requestStrategy();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    /**
     * Fetches the server config asynchronously. Success applies it, persists it, stamps
     * lastLoadTime and, when a bid share section exists, passes its frequency settings to
     * StorageFacade.removeRecords. Failure applies whatever config is persisted, null included,
     * and sets lastLoadTime to 0.
     */
    public void fetchConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        DataRepository.getInstance(AppInitializer.getApplication()).fetchRaw(new ResultCallback7() {

            @Override
            public void onSuccess(Object result) {
                long currentTimeMillis = System.currentTimeMillis();
                handleConfig((AdConfig3) result);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - currentTimeMillis;
                if (elapsed > 1713753684255L) {
                    PrintStream printStream = System.out;
                    StringBuilder sb = new StringBuilder();
                    byte[] first = new byte[0];
                    byte[] second = new byte[0];
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(first, second));
                    printStream.println(sb.toString());
                }
            }

            @Override
            public void onError(String message) {
                long currentTimeMillis = System.currentTimeMillis();
                AdConfig3 loadDailyShowStats = PositionConfigCache.loadDailyShowStats();
                // Applying the persisted config keeps fields populated after a failed fetch; if
                // none is stored, applyConfig takes its null branch and only resets allowedIds and
                // showRate.
                AdConfigManager.applyConfigTo(AdConfigManager.this, loadDailyShowStats);
                // 0 rather than -1 keeps shouldShowAd able to retry: it reloads once
                // elapsedRealtime exceeds 12 hours, since the comparison is against 0.
                AdConfigManager.setLastLoadTime(AdConfigManager.this, 0L);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - currentTimeMillis;
                if (elapsed > 1713753684255L) {
                    PrintStream printStream = System.out;
                    StringBuilder sb = new StringBuilder();
                    byte[] first = new byte[0];
                    byte[] second = new byte[0];
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(first, second));
                    printStream.println(sb.toString());
                }
            }

            public void handleConfig(AdConfig3 adConfig3) {
                long currentTimeMillis = System.currentTimeMillis();
                // Fields are updated before the config is persisted and before lastLoadTime is
                // stamped, so a failure while saving still leaves the new values in memory.
                AdConfigManager.applyConfigTo(AdConfigManager.this, adConfig3);
                PositionConfigCache.saveConfig(adConfig3);
                AdConfigManager.setLastLoadTime(AdConfigManager.this, SystemClock.elapsedRealtime());
                AdConfig3.BidShareConfig bidShareConfig = adConfig3.adReqFreqConfig;
                if (bidShareConfig != null) {
                    // The four frequency settings from the new config are handed over on every
                    // successful load that has a bid share section; without one nothing is
                    // removed.
                    StorageFacade.removeRecords(bidShareConfig.freqTime, bidShareConfig.freqAdIdCeil, bidShareConfig.fillSkipRate, bidShareConfig.fillAudience);
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - currentTimeMillis;
                if (elapsed > 1713753684255L) {
                    PrintStream printStream = System.out;
                    StringBuilder sb = new StringBuilder();
                    byte[] first = new byte[0];
                    byte[] second = new byte[0];
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(first, second));
                    printStream.println(sb.toString());
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    /**
     * Chooses between the persisted config and a fresh fetch at startup. No persisted config or a
     * debug build always fetches; otherwise the age from getLastStatsTime decides. Example: saved
     * 20 minutes ago gives 1,200,000 ms, under 1,800,000, so the cached config is applied and
     * lastLoadTime stamped; 40 minutes ago fetches.
     */
    public void loadConfigOnStart() {
        long currentTimeMillis = System.currentTimeMillis();
        this.startupLoading.set(true);
        AdConfig3 loadDailyShowStats = PositionConfigCache.loadDailyShowStats();
        if (loadDailyShowStats == null || AppInitializer.isDebugBuild()) {
            this.startupLoading.set(false);
            fetchConfig();
        } else {
            long lastStatsTime = PositionConfigCache.getLastStatsTime();
            // A cached config younger than 30 minutes is used instead of a new request
            if (lastStatsTime <= 0L || System.currentTimeMillis() - lastStatsTime >= 1800000L) {
                this.startupLoading.set(false);
                fetchConfig();
            } else {
                this.startupLoading.set(false);
                applyConfig(loadDailyShowStats);
                // Stamping here starts shouldShowAd's 12-hour reload window from the moment the
                // cached config was applied.
                this.lastLoadTime = SystemClock.elapsedRealtime();
                LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    /**
     * Synchronized so two threads cannot both pass the set check for the same position. A position
     * equal to the reserved string from StringDecoder is ignored, as is one already in OPERATING;
     * otherwise the request is skipped while another is in flight or the device is offline, and
     * only when it goes ahead is the position recorded and requestStrategy called.
     */
    public synchronized void requestPosition(String position) {
        long currentTimeMillis = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(position)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1713753684256L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] first = new byte[0];
                byte[] second = new byte[0];
                sb.append(elapsed);
                sb.append(StringDecoder.decode(first, second));
                printStream.println(sb.toString());
            }
        } else {
            Set<String> set = OPERATING;
            if (!set.contains(position)) {
                // Skipping here leaves the position out of OPERATING, so a later call can still
                // trigger a request for it.
                if (this.requesting.get()) {
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - currentTimeMillis;
                    if (elapsed > 1713753684256L) {
                        PrintStream printStream = System.out;
                        StringBuilder sb = new StringBuilder();
                        byte[] first = new byte[0];
                        byte[] second = new byte[0];
                        sb.append(elapsed);
                        sb.append(StringDecoder.decode(first, second));
                        printStream.println(sb.toString());
                    }
                } else if (!DeviceInfo.isNetworkConnected(AppInitializer.getApplication())) {
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - currentTimeMillis;
                    if (elapsed > 1713753684256L) {
                        PrintStream printStream = System.out;
                        StringBuilder sb = new StringBuilder();
                        byte[] first = new byte[0];
                        byte[] second = new byte[0];
                        sb.append(elapsed);
                        sb.append(StringDecoder.decode(first, second));
                        printStream.println(sb.toString());
                    }
                } else {
                    LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Recorded before the request starts, so any later call for this position
                    // returns early even if this request fails.
                    set.add(position);
                    requestStrategy();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - currentTimeMillis;
                    if (elapsed > 1713753684256L) {
                        PrintStream printStream = System.out;
                        StringBuilder sb = new StringBuilder();
                        byte[] first = new byte[0];
                        byte[] second = new byte[0];
                        sb.append(elapsed);
                        sb.append(StringDecoder.decode(first, second));
                        printStream.println(sb.toString());
                    }
                }
            }
        }
    }

    /**
     * One-way switch: after this, isRequestAllowed returns true regardless of the persisted
     * config.
     */
    public void enableForceLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        this.forceLoad = true;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    public void reportTiming() {
        long currentTimeMillis = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
    }

    /**
     * Empty ids and a null or empty blockedIds both answer false; otherwise membership in the
     * configured list is logged and returned.
     */
    public boolean isBlocked(String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(positionId)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1713753684256L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] first = new byte[0];
                byte[] second = new byte[0];
                sb.append(elapsed);
                sb.append(StringDecoder.decode(first, second));
                printStream.println(sb.toString());
            }
            return false;
        }
        List<String> list = this.blockedIds;
        if (list == null || list.size() <= 0) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1713753684256L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] first = new byte[0];
                byte[] second = new byte[0];
                sb.append(elapsed);
                sb.append(StringDecoder.decode(first, second));
                printStream.println(sb.toString());
            }
            return false;
        }
        boolean contains = this.blockedIds.contains(positionId);
        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + contains);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return contains;
    }

    /**
     * Uses the same map choice as getPositionId, remote when non-empty and local otherwise, but
     * answers only key presence, so a key mapped to an empty id still gives true here while
     * getPositionId returns the product id for it.
     */
    public boolean hasPosition(String productId) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            this.cacheLock.readLock().lock();
            Map<String, String> positions = this.localPositions;
            Map<String, String> remote = this.remotePositions;
            if (remote != null && !remote.isEmpty()) {
                positions = this.remotePositions;
            }
            if (positions == null) {
                return false;
            }
            return positions.containsKey(productId);
        } finally {
            this.cacheLock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1713753684256L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] first = new byte[0];
                byte[] second = new byte[0];
                sb.append(elapsed);
                sb.append(StringDecoder.decode(first, second));
                printStream.println(sb.toString());
            }
        }
    }

    /**
     * forceLoad wins first; otherwise the persisted config's bidCacheStatus decides, and false is
     * returned when no config or no bid share section is stored.
     */
    public boolean isRequestAllowed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.forceLoad) {
            LogHelper.logInfo(AdLoadStats.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1713753684256L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] first = new byte[0];
                byte[] second = new byte[0];
                sb.append(elapsed);
                sb.append(StringDecoder.decode(first, second));
                printStream.println(sb.toString());
            }
            return true;
        }
        AdConfig3 loadDailyShowStats = PositionConfigCache.loadDailyShowStats();
        if (loadDailyShowStats != null) {
            AdConfig3.BidShareConfig bidShareConfig = loadDailyShowStats.adReqFreqConfig;
            if (bidShareConfig != null) {
                boolean bidCacheStatus = bidShareConfig.bidCacheStatus;
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - currentTimeMillis;
                if (elapsed > 1713753684256L) {
                    PrintStream printStream = System.out;
                    StringBuilder sb = new StringBuilder();
                    byte[] first = new byte[0];
                    byte[] second = new byte[0];
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(first, second));
                    printStream.println(sb.toString());
                }
                return bidCacheStatus;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return false;
    }

    /**
     * Returns the persisted config's ksMediaId, or an empty string when no config is stored; a
     * null field yields null.
     */
    public String getChannel() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig3 loadDailyShowStats = PositionConfigCache.loadDailyShowStats();
        String channel = "";
        if (loadDailyShowStats != null) {
            channel = loadDailyShowStats.ksMediaId;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return channel;
    }

    /**
     * Returns projectId from the last non-null config passed to applyConfig, or null if none has
     * arrived yet.
     */
    public String getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String id = this.userId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return id;
    }

    /**
     * Before deciding, refreshes as a side effect: reloads the config when lastLoadTime is
     * non-negative and more than 12 hours old, and lets refreshStrategyIfExpired request a
     * strategy. Positions in allowedIds always pass; others pass a random draw against showRate.
     */
    public boolean shouldShowAd(String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        long loadTime = this.lastLoadTime;
        // No in-flight guard exists for fetchConfig, so every call made while the config is stale
        // starts another fetch until a success stamps lastLoadTime again.
        if (loadTime >= 0L && SystemClock.elapsedRealtime() - loadTime > 43200000L) {
            fetchConfig();
        }
        refreshStrategyIfExpired();
        List<String> list = this.allowedIds;
        if (list != null && list.contains(positionId)) {
            LogHelper.logDebug(AdLoadStats.tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1713753684256L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] first = new byte[0];
                byte[] second = new byte[0];
                sb.append(elapsed);
                sb.append(StringDecoder.decode(first, second));
                printStream.println(sb.toString());
            }
            return true;
        }
        // nextInt(99) yields 0 to 98, and the draw passes when the value is below showRate.
        // Example: showRate 30 passes on 0–29, 30 of 99 outcomes; a showRate of 99 or 100 always
        // passes and 0 never does.
        int nextInt = new Random().nextInt(99);
        System.out.println(nextInt);
        LogHelper.logDebug(AdLoadStats.tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showRate);
        if (nextInt < this.showRate) {
            LogHelper.logDebug(AdLoadStats.tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1713753684256L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] first = new byte[0];
                byte[] second = new byte[0];
                sb.append(elapsed);
                sb.append(StringDecoder.decode(first, second));
                printStream.println(sb.toString());
            }
            return true;
        }
        LogHelper.logDebug(AdLoadStats.tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return false;
    }

    /**
     * Loads bidType from the registry on first use; if the registry still has no entry it answers
     * 1 without caching, so the lookup is repeated on the next call.
     */
    public int getBidType() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.bidType == null) {
            loadBidType();
        }
        Integer num = this.bidType;
        if (num == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - currentTimeMillis;
            if (elapsed > 1713753684256L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] first = new byte[0];
                byte[] second = new byte[0];
                sb.append(elapsed);
                sb.append(StringDecoder.decode(first, second));
                printStream.println(sb.toString());
            }
            return 1;
        }
        int intValue = num.intValue();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return intValue;
    }

    /**
     * Returns the persisted config's riskShowEcpm section, or null when no config is stored or the
     * section is absent.
     */
    public AdConfig3.RiskShowEcpm getRiskShowEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig3 loadDailyShowStats = PositionConfigCache.loadDailyShowStats();
        AdConfig3.RiskShowEcpm riskShowEcpm = null;
        if (loadDailyShowStats != null) {
            riskShowEcpm = loadDailyShowStats.riskShowEcpm;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return riskShowEcpm;
    }

    /**
     * Reports the clientBid value last copied by applyConfig; false until a config with a bid
     * share section arrives.
     */
    public boolean isShowFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean flag = this.showFlag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - currentTimeMillis;
        if (elapsed > 1713753684256L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] first = new byte[0];
            byte[] second = new byte[0];
            sb.append(elapsed);
            sb.append(StringDecoder.decode(first, second));
            printStream.println(sb.toString());
        }
        return flag;
    }

    /** The loader chains run their debug flow (and log it) when the SDK's log is on. */
    public boolean isDebugEnabled() {
        return LogHelper.getLoggable();
    }

    /**
     * The server's client-bid switch (clientBid): the S2S bidding sources build their own bid requests (JSON, with
     * the media's own ids) instead of the plain protobuf request.
     */
    public boolean isSplashEnabled() {
        return showFlag;
    }

    /**
     * Returns the same clientBid value as isShowFlag and isSplashEnabled, so one server switch
     * turns all three on or off together.
     */
    public boolean isExtraBidEnabled() {
        return showFlag;
    }
}
