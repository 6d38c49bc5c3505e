/*
 * Builds, orders and filters the ad slots of one position config, then hands the loadable ones
 * back on the main thread. loadItems moves the work to a background thread, where loadInBackground
 * runs getItems, sortItems, removeExpired and filterItems in that order. Each step feeds the next,
 * and the price grouping only works because the sort has already run. filterItems asks
 * AdLoadBuilder for a loader per slot, binds it to the slot, and registers it with the shared
 * AdLoaderChain and a per-call AdLoadTracker. putPair supplies the log tag and prefix, and
 * setConfig swaps the config used by the next load.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdListLoader implements AdPositionManager {

    /**
     * Shared chain that supplies the slot id, Android context, session, listener, timestamp,
     * sequence and scene id; filterItems also appends every created loader to it.
     */
    public AdLoaderChain context;
    public PositionConfigBean positionConfig;

    //LogHelper日志参数
    public String logTag;
    public String logPrefix;

    public ViewState loaderSource;
    /**
     * Copied into LoadRequest.async by createLoadParams.
     */
    public boolean forceRefresh;

    public AdListLoader(AdLoaderChain context, PositionConfigBean positionConfig, ViewState loaderSource, boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
        this.positionConfig = positionConfig;
        this.context = context;
        this.loaderSource = loaderSource;
    }

    @Override
    public List<AdSlotState2> getItems() {
        // Elapsed milliseconds are measured around each method body and printed only when they
        // exceed the fixed limit in the check below; the same pattern repeats throughout the
        // class.
        long startTime = System.currentTimeMillis();
        List<AdSlotState2> items = new ArrayList<>();
        List<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        // A null or empty config list gives an empty result, so the later steps run on nothing and
        // the callback receives an empty list.
        if (adConfig != null && adConfig.size() > 0) {
            //广告item配置创建
            for (PositionConfigBean.PositionConfigItem item : adConfig) {
                // One fresh state per config entry, in config order; duplicate entries produce
                // separate states.
                AdSlotState2 slotState = new AdSlotState2();
                slotState.positionConfig = item;
                items.add(slotState);
            }
        }
        // 在方法结束时输出经过的时间
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    @Override
    public List<AdSlotState2> sortItems(List<AdSlotState2> items, Comparator<AdSlotState2> comparator) {
        // 获取方法开始时的当前时间
        long startTime = System.currentTimeMillis();

        // Sorts the given list in place by descending eCPM using EcpmComparator and returns that
        // same list instance.
        Collections.sort(items, new EcpmComparator());

        // 在方法结束时输出经过的时间
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return items;
    }

    @Override
    public List<AdSlotState2> removeExpired(List<AdSlotState2> adItems) {
        long startTime = System.currentTimeMillis();
        //价格不同，才算一组
        //adConfig列表已经按照从高到低价格排列，才能够按照这种规则
        double keyPrice = -999;
        int group = 0;
        for (AdSlotState2 adSlotState : adItems) {
            PositionConfigBean.PositionConfigItem positionConfig = adSlotState.positionConfig;
            double price = positionConfig.getEcpmPrice();
            // Only a change from the previous item's price starts a new group, so the list must
            // already be sorted: prices 5, 5, 3 give groups 1, 1, 2, while an unsorted 5, 3, 5
            // would give 1, 2, 3.
            if (keyPrice != price) {
                group++;
            }
            // bindAdLoader later copies loadCount into the loader's loadOrder, so equal-priced
            // slots share one load order.
            adSlotState.loadCount = group;//记入分组的第i个
            if (LogHelper.getLoggable()) {
                LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + group);
            }
            keyPrice = price;
        }
        // 在方法结束时输出经过的时间
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the same list with loadCount set on every item; nothing is removed here.
        return adItems;
    }

    @Override
    public List<AdSlotState2> filterItems(List<AdSlotState2> adItems) {
        long startTime = System.currentTimeMillis();

        LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        //存放可加载的广告继续加载。
        List<AdSlotState2> newAdSlotStateList = new ArrayList<>();
        // The slot type is looked up once by the chain's sequence and applies to every item in
        // this pass.
        AdConfig3.PositionAdType positionAdType = AdConfigManager.getInstance().getSlot(context.getSequence());
        PlatformAdFilter filter = null;
        // A platform filter is created only in debug builds; otherwise null is passed on to
        // AdLoadBuilder.
        if (AppInitializer.isDebugBuild()) {
            filter = new PlatformAdFilter();
        }

        // A new tracker for each call, keyed by scene id, receives every loader created in this
        // pass.
        final AdLoadTracker tracker = new AdLoadTracker(context.getSceneId());

        // One request built from the chain and the current config is shared by all items.
        AdLoadBuilder.LoadRequest loadRequest = createLoadParams();
        boolean hasPlatformSkipped = false;

        for (AdSlotState2 adSlotState : adItems) {
            AdLoadBuilder.LoadResult result = fetchPositionAd(adSlotState.positionConfig, positionAdType, loadRequest, filter);
            // The skip flag is OR-accumulated, so the toast below shows at most once per pass,
            // however many items were skipped.
            hasPlatformSkipped |= result.skipped;
            final AdLoader loader = result.loader;
            // Items without a loader are dropped from the result; fetchPositionAd has already
            // logged their reason, if any.
            if (loader == null) {
                continue;
            }
            // Surviving items are bound and registered in input order, so the result keeps the
            // sorted order.
            bindAdLoader(adSlotState, loader);
            newAdSlotStateList.add(adSlotState);
            tracker.bindLoader(loader);
            context.appendLoader(loader);
        }

        if (hasPlatformSkipped) {
            ToastUtils2.showToast(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        //如果需要打印日志，而且有些广告允许继续加载，打印相关信息。
        if (LogHelper.getLoggable() && newAdSlotStateList.size() > 0) {
            for (AdSlotState2 newItem : newAdSlotStateList) {
                LogHelper.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newItem.positionConfig.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newItem.adLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newItem.adLoader.loadOrder + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Wrapped read-only, so the callback cannot add or remove items.
        List<AdSlotState2> newPositionList = Collections.unmodifiableList(newAdSlotStateList);

        logResult(newPositionList);

        // 在方法结束时输出经过的时间
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return newPositionList;
    }


    /**
     * Fields are read from the chain and the config at call time, so a setConfig made before this
     * call changes the request.
     */
    public AdLoadBuilder.LoadRequest createLoadParams() {
        long startTime = System.currentTimeMillis();
        AdLoadBuilder.LoadRequest loadRequest = new AdLoadBuilder.LoadRequest();
        loadRequest.placeId = context.slotId;
        loadRequest.async = forceRefresh;
        loadRequest.context = context.context;
        loadRequest.positionConfig = positionConfig;
        loadRequest.session = context.slot;
        loadRequest.listener = context.config.getListener();
        loadRequest.timestamp = context.config.getTimestamp();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadRequest;
    }

    public AdLoadBuilder.LoadResult fetchPositionAd(PositionConfigBean.PositionConfigItem positionConfig, AdConfig3.PositionAdType positionAdType, AdLoadBuilder.LoadRequest loadRequest, @Nullable PositionFilter filter) {
        long startTime = System.currentTimeMillis();
        // AdLoadBuilder decides whether the item can load; a null loader means it cannot, and the
        // skipped flag in the result feeds the toast in filterItems.
        AdLoadBuilder.LoadResult result = AdLoadBuilder.evaluateItem(loadRequest, positionConfig, positionAdType, filter);
        final AdLoader adLoader = result.loader;
        if (adLoader == null) {
            // Null or empty reasons are not logged.
            if (!TextUtils.isEmpty(result.reason)) {
                LogHelper.logDebug(logTag, logPrefix + result.reason);
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713753684241L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void bindAdLoader(AdSlotState2 state2, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        //这里标记广告在AdSlot中加载顺序
        loader.loadOrder = state2.loadCount;
        state2.adLoader = loader;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logResult(List<AdSlotState2> newPositionList) {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadItems(@MainThread Callback3<List<AdSlotState2>> callback) {
        long startTime = System.currentTimeMillis();

        // Returns at once; all work, including the config reads, runs on a background thread, and
        // the callback runs later on the main thread.
        ThreadDispatcher.executeInBackground(() -> loadInBackground(callback));

        // 在方法结束时输出经过的时间
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadInBackground(Callback3<List<AdSlotState2>> callback) {
        long startTime = System.currentTimeMillis();

        LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdSlotState2> items = getItems();

        //对广告按照加载顺位排序
        sortItems(items, new EcpmComparator());

        //按价格分组，记录加载顺位
        items = removeExpired(items);

        LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + items.size());

        //过滤无法加载的广告
        List<AdSlotState2> newItems = filterItems(items);
        //在主线程回调结果
        ThreadDispatcher.postToMainThread(() -> {
            long duration2 = System.currentTimeMillis();
            callback.accept(newItems);
            long duration3 = System.currentTimeMillis() - duration2;
            if (duration3 > 1713753684241L) {
                System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putPair(String logTag, String logPrefix) {
        long startTime = System.currentTimeMillis();

        // Until this is called, logTag and logPrefix are null and are passed or concatenated as
        // null.
        this.logPrefix = logPrefix;
        this.logTag = logTag;

        // 在方法结束时输出经过的时间
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();

        // getItems and createLoadParams read the new config on the next load.
        this.positionConfig = positionConfig;

        // 在方法结束时输出经过的时间
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Orders slots by descending eCPM so higher-priced slots come first and get lower group
     * numbers.
     */
    public static final class EcpmComparator implements Comparator<AdSlotState2> {
        @Override
        public int compare(AdSlotState2 o1, AdSlotState2 o2) {
            long startTime = System.currentTimeMillis();

            int result = compareEcpm(o1, o2);

            // 在方法结束时输出经过的时间
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713753684241L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        public int compareEcpm(AdSlotState2 o1, AdSlotState2 o2) {
            long startTime = System.currentTimeMillis();

            double ecpm1 = o1.positionConfig.getEcpmPrice();
            double ecpm2= o2.positionConfig.getEcpmPrice();
            
            // The same instance compares equal without comparing prices.
            if (o1 == o2) {
                // 在方法结束时输出经过的时间
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713753684241L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return 0;
            } else {
                // The arguments are swapped to get descending order: comparing 5.0 with 3.0 gives
                // a negative result, so 5.0 sorts first.
                int result = Double.compare(ecpm2, ecpm1);

                // 在方法结束时输出经过的时间
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713753684241L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        }
    }

}
