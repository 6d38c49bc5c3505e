/*
 * Turns a position config into the slot list for a waterfall ad load. For each configured item, it
 * looks up the platform's route result in the registry's bidMap, then resolves a price level with
 * RouteResolver.findAt. Items priced below the platform's positive start value are dropped. Most
 * other overrides only delegate to AdListLoader with a timing check around the call. logResult
 * also records the slot count in AdStatistics, and bindAdLoader hands each slot's route result and
 * level to its AdLoader.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AdWaterfallLoader2 extends AdListLoader {

    /**
     * Same manager that is passed to the superclass, kept here so findPlatformInfo can read its
     * bidMap.
     */
    public AbstractAdManager registry;

    public AdWaterfallLoader2(AbstractAdManager registry, PositionConfigBean positionConfig, ViewState state,
                              boolean isWrapMode) {
        super(registry, positionConfig, state, isWrapMode);
        this.registry = registry;
    }

    @Override
    public List sortItems(List items, Comparator comparator) {
        // Sorting is left entirely to AdListLoader. The clock reads around it only print when the
        // elapsed time exceeds the constant compared below, a pattern repeated in every override.
        long startTime = System.currentTimeMillis();
        List<AdSlotState2> items1 = super.sortItems(items, comparator);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items1;
    }

    /**
     * Returns the bidMap entry for the platform id. An id absent from the map is swapped for one
     * fixed fallback key, so the result is null only when that fallback entry is missing too.
     */
    public RouteResolver.RouteResult findPlatformInfo(String platformId) {
        long startTime = System.currentTimeMillis();
        if (!registry.bidMap.containsKey(platformId)) {
            platformId = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        RouteResolver.RouteResult platformInfo = registry.bidMap.get(platformId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformInfo;
    }

    @Override
    public List<AdSlotState2> getItems() {
        long startTime = System.currentTimeMillis();
        List<AdSlotState2> slotStates = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> itemList = positionConfig.getAdConfig();
        // A null or empty config list skips the loop, so an empty, non-null list is returned.
        if (itemList != null && itemList.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : itemList) {
                double price = item.getEcpmPrice();
                RouteResolver.RouteResult platformInfo = findPlatformInfo(item.getAdPlatform());
                Catalog.Metrics level = null;
                // findAt is only reached with a non-null route result. Otherwise level stays null
                // and the else branch logs an unknown platform.
                if (platformInfo != null) {
                    level = RouteResolver.findAt(price, platformInfo);
                }
                if (level != null) {
                    double offset = platformInfo.start;
                    // A start value of zero or less disables the minimum. For example, with start
                    // 5.0 a price of 3.2 is warned about and skipped, while 6.0 is kept.
                    if (offset > 0 && price < offset) {
                        // Unlike the other messages, this warning is not guarded by getLoggable,
                        // so it is built and logged every time.
                        LogHelper.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformInfo.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The item is left out of the result, so the config's own order survives
                        // only for the items kept.
                        continue;
                    }

                    // Each slot keeps the route result, its config item and the resolved level.
                    // bindAdLoader later reads adCallback and adListener from it.
                    AdSlotState2 slotState = new AdSlotState2();
                    slotState.adCallback = platformInfo;
                    slotState.positionConfig = item;
                    slotState.adListener = level;
                    slotStates.add(slotState);
                    if (LogHelper.getLoggable()) {
                        LogHelper.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformInfo.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + level.getRows() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    // Both cases only log, so the item is dropped either way. The branches differ
                    // only in whether the platform is missing from the registry or has no level
                    // for this price.
                    if (platformInfo == null) {
                        if (LogHelper.getLoggable()) {
                            LogHelper.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        if (LogHelper.getLoggable()) {
                            LogHelper.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformInfo.offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotStates;
    }

    @Override
    public void putPair(String cacheKey, String tag) {
        long startTime = System.currentTimeMillis();
        // Delegates to AdListLoader with no change in behaviour.
        super.putPair(cacheKey, tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logResult(List<AdSlotState2> items) {
        long startTime = System.currentTimeMillis();
        super.logResult(items);
        // Runs after the superclass has logged, recording the final slot count under
        // AdStatistics.slotId. items must be non-null because size() is called on it.
        AdStatistics.getInstance().record(AdStatistics.slotId, items.size());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List filterItems(List items) {
        long startTime = System.currentTimeMillis();
        // Filtering is unchanged from AdListLoader, and its list is returned as is.
        List<AdSlotState2> adSlotStateList = super.filterItems(items);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotStateList;
    }

    @Override
    public void setConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        // Delegates config replacement to the superclass.
        super.setConfig(positionConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadItems(@MainThread Callback3 callback) {
        long startTime = System.currentTimeMillis();
        // Loading is driven by the superclass, and the callback is passed through unchanged.
        super.loadItems(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List removeExpired(List items) {
        long startTime = System.currentTimeMillis();
        // Expiry rules come from AdListLoader, and its result is returned directly.
        List<AdSlotState2> adSlotStateList = super.removeExpired(items);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotStateList;
    }

    @Override
    public void bindAdLoader(AdSlotState2 item, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.bindAdLoader(item, adLoader);
        // Runs after the base binding and hands the loader the route result and level paired in
        // getItems.
        adLoader.setRouteResult(item.adCallback, item.adListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
