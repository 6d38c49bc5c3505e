/*
 * Fetches a list of risk platforms from a remote endpoint and, when the caller's eCPM reaches a
 * configured threshold, walks four cached ad pools for loaders that match a platform entry, flags
 * them and starts a fresh load for each. refreshAbnormalParams is the only public entry: it gates
 * on the static running flag and the threshold, then calls fetchAbnormalParams and continues
 * inside its callback. There it runs indexByPlatform, filterLoaders over each pool in turn, and
 * loadAll. loadAll applies isLoadable as a last gate before loadAd builds a new controller for the
 * loader's position. The running flag is shared by all calls; after being set, it is cleared when
 * the threshold check fails or when the fetch callback finishes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.AbnormalParamResp;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  拉取异常平台参数，筛选匹配的缓存广告并重新处理
 */
public class AbnormalAdFilter {

    /**
     * Process-wide guard that lets one refresh run at a time. It stays true across the network
     * fetch, so a second call made in that window is dropped, not queued.
     */
    private static final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Starts a reload for one loader by building a new AdConfig2 from its position id, wrapping it
     * in a new AdLoadController2 and resetting that controller's state. Only the position id is
     * read from the loader, and neither new object is kept after the method returns. A null
     * context or loader returns without doing anything.
     */
    private static void loadAd(Context context, AdLoader adLoader){
        long now = System.currentTimeMillis();
        if(context == null || adLoader == null) {
            long start = System.currentTimeMillis();
            if(start - now > 1713753684246L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdConfig2 adConfig2 = new AdConfig2(adLoader.getPositionId());
        AdLoadController2 adLoadController2 = new AdLoadController2(context, adConfig2);
        adLoadController2.resetState();
        long start = System.currentTimeMillis();
        if(start - now > 1713753684246L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The ecpm argument is compared against the risk threshold. The pool scan and the reloads
     * happen inside the callback passed to fetchAbnormalParams, not on this method's own path.
     */
    public static void refreshAbnormalParams(Context context, double ecpm){
        long now = System.currentTimeMillis();
        // A second call made while a refresh is in flight is logged and dropped; its ecpm value is
        // neither stored nor replayed later.
        if(running.get()) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long start = System.currentTimeMillis();
            if(start - now > 1713753684245L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        running.set(true);

        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The default threshold of 500 applies when the config manager returns no RiskShowEcpm;
        // otherwise its riskEcpm replaces it.
        double riskABTestEcpm = 500;
        AdConfig3.RiskShowEcpm abnormalAdTest = AdConfigManager.getInstance().getRiskShowEcpm();
        if(abnormalAdTest != null) {
            riskABTestEcpm = abnormalAdTest.riskEcpm;
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + riskABTestEcpm);
        }

        // The comparison is strict, so an ecpm equal to the threshold proceeds. With the default
        // of 500, an ecpm of 480 returns here, while 500 goes on to the fetch. The flag must be
        // cleared on this path because it was set above; left set, it would drop every later call.
        if(ecpm < riskABTestEcpm) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskABTestEcpm);
            running.set(false);
            long start = System.currentTimeMillis();
            if(start - now > 1713753684245L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        fetchAbnormalParams(list -> {
            long now2 = System.currentTimeMillis();
            // A null list and an empty list are handled the same way: the flag is cleared and
            // nothing is reloaded. A null list comes from a failed fetch or from a response that
            // yields no list.
            if(list == null || list.size() < 1) {
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                running.set(false);
                long start = System.currentTimeMillis();
                if(start - now2 > 1713753684246L) System.out.println(start - now2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Keys are lower-cased platform names, so filterLoaders must lower-case each loader's
            // source type the same way before looking it up.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> riskMap = indexByPlatform(list);

            if(AppInitializer.isDebugBuild()){
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(riskMap));
            }

            // One map collects matches from all four pools. A loader found in more than one pool
            // is reloaded only once, because entries are keyed by loader key or position id. Under
            // the same key, a later pool's entry replaces an earlier one, so the tracker pool
            // wins.
            ArrayMap<String, AdLoader> loaderMap = new ArrayMap<>();
            filterLoaders(AdLoaderCache.getSpecBuilder().getAllGroups(), riskMap, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderCache.getConfig().getAllGroups(), riskMap, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderCache.getStats().getAllGroups(), riskMap, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderCache.getTracker().getAllGroups(), riskMap, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The flag is cleared only after loadAll returns, so calls arriving while the reloads
            // are being started are still dropped.
            loadAll(context, loaderMap);
            running.set(false);
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            long start2 = System.currentTimeMillis();
            if(start2 - now2 > 1713753684246L) System.out.println(start2 - now2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long start = System.currentTimeMillis();
        if(start - now > 1713753684245L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a case-insensitive lookup from the platform list. When two entries share a platform
     * name ignoring case, the later entry replaces the earlier one; for example, "Alpha" followed
     * by "alpha" keeps the second.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(List<AbnormalParamResp.AbnormalParam> riskList){
        long now = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> riskMap = new ArrayMap<>();
        for(AbnormalParamResp.AbnormalParam param : riskList){
            riskMap.put(param.getPlatform().toLowerCase(), param);
        }
        long start = System.currentTimeMillis();
        if(start - now > 1713753684246L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return riskMap;
    }
    
    /**
     * Scans every cached item in one pool and adds its loader to loaderMap only when the loader's
     * platform has an entry in riskMap. The loader must then pass, in order, the ad id, position
     * type, eCPM and bidding checks; the first check that fails logs and moves on to the next
     * item. poolName is used only in log messages. Each match is flagged with
     * setAbnormalReload(true), which changes the cached loader itself.
     */
    private static void filterLoaders(Collection<? extends SortedSet<CachedAdItem>> loaderCollection, ArrayMap<String, AbnormalParamResp.AbnormalParam> riskMap, ArrayMap<String, AdLoader> loaderMap, String poolName) {
        long now = System.currentTimeMillis();
        // A null or empty pool is logged and leaves loaderMap untouched.
        if(loaderCollection == null || loaderCollection.isEmpty()){
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long start = System.currentTimeMillis();
            if(start - now > 1713753684246L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        for(SortedSet<CachedAdItem> adItemSet : loaderCollection) {
            // Null sets, null items and items without a loader are skipped without logging.
            if(adItemSet == null) continue;
            for(CachedAdItem adItem : adItemSet){
                if(adItem != null) {
                    AdLoader adLoader = adItem.loader;
                    if(adLoader == null) continue;

                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.toString());

                    String platform;
                    // A loader without an ad source falls back to a fixed decoded platform name,
                    // which is then looked up like any other.
                    if(adLoader.getAdSource() != null) {
                        platform = adLoader.getAdSource().getSourceType();
                    } else {
                        platform = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    if(riskMap.containsKey(platform.toLowerCase())) {
                        AbnormalParamResp.AbnormalParam abnormalParam = riskMap.get(platform.toLowerCase());
                        // A platform key mapped to null is skipped rather than dereferenced.
                        if(abnormalParam == null) continue;

                        // The ad id list accepts the loader when it holds either a fixed decoded
                        // token, which therefore matches any ad id, or the loader's own ad id. A
                        // list with neither skips the loader.
                        if(!abnormalParam.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !abnormalParam.getAdIds().contains(adLoader.getAdId())){
                            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
                            continue;
                        }

                        // Position types use -99 as the match-all entry. A list containing -99
                        // accepts any loader; otherwise the loader's own position type must be
                        // present. For example, [-99] accepts type 3, while [1, 2] rejects it.
                        if(!abnormalParam.getAdPosTypes().contains(-99) && !abnormalParam.getAdPosTypes().contains(adLoader.getAdPosType())){
                            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPosType());
                            continue;
                        }

                        // Only loaders priced strictly above the platform's eCPM go on. With a
                        // platform eCPM of 300, a loader at 300 is skipped and one at 301 is kept.
                        if(abnormalParam.getEcpm() >= adLoader.getEcpm()){
                            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + abnormalParam.getEcpm());
                            continue;
                        }

                        // Bidding loaders, client-side or server-side, are kept only when the
                        // platform entry sets includeBid; non-bidding loaders pass either way.
                        if(!abnormalParam.isIncludeBid() && (adLoader.isClientBid() || adLoader.isServerBid())){
                            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            continue;
                        }

                        // The map key is the loader key when that is non-empty, else the position
                        // id. Two loaders that share a position id and both lack a loader key
                        // therefore collapse to one entry, the later one.
                        String loaderExtra;
                        if(TextUtils.isEmpty(adLoader.getLoaderKey())) {
                            loaderExtra = adLoader.getPositionId();
                        } else {
                            loaderExtra = adLoader.getLoaderKey();
                        }
                        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderExtra);
                        // The flag is set on every match before isLoadable runs, so a loader that
                        // isLoadable later rejects still carries it.
                        adLoader.setAbnormalReload(true);
                        loaderMap.put(loaderExtra, adLoader);
                    } else {
                        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskMap.keySet().toString());
                    }
                }
            }
        }
        long start = System.currentTimeMillis();
        if(start - now > 1713753684246L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //远端请求
    private static void fetchAbnormalParams(final Observer<List<AbnormalParamResp.AbnormalParam>> observer){
        // On success the observer receives the parsed risk platform list, which is null when the
        // response or the parsed object is null; on failure it receives null.
        long now = System.currentTimeMillis();
        AppConfig2 appConfig = ServiceRegistry.get(AppConfig2.class);
        int type = appConfig.getEnvironment();
        String requestUrl;
        // An environment of 0 selects one decoded endpoint and any other value selects the second.
        if(0 == type){
            requestUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            requestUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The chosen URL is passed through DeviceInfoJson.buildSignature, together with two
        // further decoded arguments, before the request uses it.
        String getUrl = DeviceInfoJson.buildSignature(requestUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        ApiJsonRequest request = ApiJsonRequest.builder(AppInitializer.getApplication())
                .url(getUrl)
                .success(response -> {
                    long now1 = System.currentTimeMillis();
                    List<AbnormalParamResp.AbnormalParam> riskList = null;
                    if(response != null) {
                        if(AppInitializer.isDebugBuild()) LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        // The response is turned back into a string and parsed with fastjson into
                        // AbnormalParamResp. Only its risk platform list is passed on.
                        AbnormalParamResp abnormalParamResp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if(abnormalParamResp != null) {
                            riskList = abnormalParamResp.getRiskPlatforms();
                        }
                    }

                    if(observer != null) {
                        observer.onChanged(riskList);
                    }
                    long start = System.currentTimeMillis();
                    if(start - now1 > 1713753684246L) System.out.println(start - now1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .fail(error -> {
                    long now2 = System.currentTimeMillis();
                    if(observer != null) {
                        observer.onChanged(null);
                    }
                    long start = System.currentTimeMillis();
                    if(start - now2 > 1713753684246L) System.out.println(start - now2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .method(1)
                .retryPolicy(new RetryPolicy(15000, 3, 1f))
                .build();
        // Sending the request ends this method's work; the outcome reaches refreshAbnormalParams
        // only through the observer.
        request.request();
        long start = System.currentTimeMillis();
        if(start - now > 1713753684245L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }



    /**
     * Last gate before a reload. It returns false on the first condition that applies, checked in
     * this order: no loader or controller, already loading, already cached, still valid, a loader
     * in the spec pool under the spec key, a config pool loader when no attempt is recorded, a
     * stats pool loader, or a tracker pool loader under the click key. Only a loader that clears
     * every check returns true.
     */
    private static boolean isLoadable(AdLoader adLoader) {
        long now = System.currentTimeMillis();
        // A loader without a load controller cannot be checked and is not reloaded.
        if(adLoader == null || adLoader.getLoadController() == null) {
            long start = System.currentTimeMillis();
            if(start - now > 1713753684246L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        AdLoadController2 adLoadController2 = adLoader.getLoadController();
        if(adLoadController2.isLoading()) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long start = System.currentTimeMillis();
            if(start - now > 1713753684246L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        if(adLoadController2.isCached()) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long start = System.currentTimeMillis();
            if(start - now > 1713753684246L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        boolean isStillValid = adLoadController2.isStillValid();
        if(isStillValid) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long start = System.currentTimeMillis();
            if(start - now > 1713753684246L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // Each pool probe below treats any non-null result as a reason to skip; the returned
        // object itself is never used.
        Object sensitiveFilter = AdLoaderCache.getSpecBuilder().getLoader(adLoadController2.getSpecKey());
        if(sensitiveFilter != null) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long start = System.currentTimeMillis();
            if(start - now > 1713753684246L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // 配置过滤只在未尝试过时检查
        boolean attemptedThisSession = adLoadController2.getLoadRecord() != null
                && adLoadController2.getLoadRecord().isAttempted();
        // attemptedThisSession is also false when there is no load record, so a missing record
        // triggers the config pool check as well.
        if(!attemptedThisSession){
            Object configFilter = AdLoaderCache.getConfig().createLoader(adLoadController2.getConfigKey(), true);
            if(configFilter != null) {
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long start = System.currentTimeMillis();
                if(start - now > 1713753684246L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }

        Object freqFilter = AdLoaderCache.getStats().peekLoader(adLoadController2.getStatsType(), adLoadController2.getStatsId(), adLoadController2.getStatsSource(), true);
        if(freqFilter != null) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long start = System.currentTimeMillis();
            if(start - now > 1713753684246L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // Only loaders that passed every earlier check reach this probe, so a loader rejected
        // earlier never calls takeLoader.
        Object clickFilter = AdLoaderCache.getTracker().takeLoader(adLoadController2.getClickKey());
        if(clickFilter != null) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long start = System.currentTimeMillis();
            if(start - now > 1713753684246L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        long start = System.currentTimeMillis();
        if(start - now > 1713753684246L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Walks the collected loaders in the map's iteration order and reloads each one that
     * isLoadable accepts. A null or empty map returns at once.
     */
    private static void loadAll(Context context, ArrayMap<String, AdLoader> loaderMap){
        long now = System.currentTimeMillis();
        if(loaderMap == null || loaderMap.isEmpty()) {
            long start = System.currentTimeMillis();
            if(start - now > 1713753684246L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        for(String key : loaderMap.keySet()) {
            AdLoader adLoader = loaderMap.get(key);
            if(adLoader != null) {
                // A loader rejected here is not retried. It stays flagged for abnormal reload, but
                // no load starts for it in this pass.
                if(isLoadable(adLoader)){
                    loadAd(context, adLoader);
                }
            }
        }
        long start = System.currentTimeMillis();
        if(start - now > 1713753684246L) System.out.println(start - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }



}
