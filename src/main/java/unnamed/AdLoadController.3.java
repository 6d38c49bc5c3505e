package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载控制器
 */
public abstract class AdLoadController extends AdLoaderChain implements Observer {

    // 主线程Handler，用于延迟任务
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final int RETRY_LIMIT = 25;
    public boolean enabled;
    private boolean cacheEnabled;
    public boolean stopped;
    public boolean disabled;
    public boolean expired;
    public boolean finished;
    private AdLoader currentLoader;
    public AdLoader currentLoader2;
    private AdLoader pendingLoader;
    public AdLoaderChain delegate;
    private boolean adsDisabled;

    /**
     * 选择最优Loader并展示广告
     */
    private void selectAndShowAd() {
        boolean selected = false;
        long start = System.currentTimeMillis();
        // 已处理过：把当前loader交还给所属链
        if (disabled) {
            if (currentLoader2 != null) {
                AdLoader first = findFirstLoader();
                if (first == null || first != currentLoader2) {
                    if (currentLoader2.getOwnerChain() != null) {
                        currentLoader2.getOwnerChain().storeLoader(cacheKey, currentLoader2);
                        if (currentLoader2.getConfig() != null) {
                            currentLoader2.getConfig().release(cacheKey);
                        }
                    }
                }
            }
            long end = System.currentTimeMillis() -  start;
            if (end > 1713753684211L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (stopped || expired || hasValidChain()) {
            LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 选择最优loader
            AdLoader best = adsDisabled ? null : selectBestLoader();
            if (best == null) {
                LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + best.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm());
            }
            AdLoader current = null;
            if (!enabled) {
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                if (best != null) {
                    // 与委托链中的loader比价
                    if (delegate != null) {
                        LoaderPair pair = delegate.getMetrics();
                        current = pair.second;
                        AdLoader cached = pair.first;
                        double bestPrice = best.getPrice();
                        if (current != null) {
                            double currentPrice = current.getPrice();
                            LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPrice);
                            if (bestPrice >= currentPrice) {
                                LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                selected = true;
                            } else if (!current.loaded) {
                                if (cached == null) {
                                    LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    current = null;
                                    selected = true;
                                } else {
                                    double cachedPrice = cached.getPrice();
                                    LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedPrice);
                                    if (bestPrice >= cachedPrice) {
                                        LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        current = cached;
                                        selected = true;
                                    } else {
                                        current = null;
                                    }
                                }
                            } else {
                                current = null;
                            }
                        } else if (cached != null) {
                            double cachedPrice = cached.getPrice();
                            LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedPrice);
                            if (bestPrice >= cachedPrice) {
                                LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                current = cached;
                                selected = true;
                            }
                        }
                    }
                }
                // 没有选择loader
                if (!selected) {
                    long end = System.currentTimeMillis() -  start;
                    if (end > 1713753684211L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (best != null) {
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                // 未启用底价时直接通过
                boolean floorPassed = !runtimeConfig.isFloorPriceEnabled();
                boolean floorEnabled = runtimeConfig.isFloorPriceEnabled();
                Double floorPrice = runtimeConfig.getFloorPrice();
                if (floorEnabled) {
                    if (floorPrice != null && best.getEcpm() < floorPrice) {
                        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + runtimeConfig.getFloorPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                        // 底价未通过，释放链上的loader
                        AdLoader temp = best;
                        while (temp != null) {
                            if (temp.isPreloadEnabled()) {
                                if (temp.isBidding()) {
                                    temp.releaseFromChain(best);
                                } else if (temp.cached && temp.loaded) {
                                    temp.releaseFromChain(best);
                                }
                            }
                            temp = temp.getNext();
                        }
                        destroyChain(false);
                        handled = true;
                        cacheEnabled = false;
                        if (currentLoader2 != null) {
                            AdLoaderChain container = currentLoader2.getOwnerChain();
                            if (container != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                container.detachLoader(currentLoader2, false);
                            }
                            insertLoader(currentLoader2);
                        }
                    } else {
                        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + runtimeConfig.getFloorPrice(), logToFile);
                        floorPassed = true;
                    }
                }
                if (floorPassed) {
                    if (selected || (enabled && finished)) {
                        if (selected) {
                            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                        }
                        if (enabled && finished) {
                            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                        }
                        AdLoader temp = findBestLoader(best);
                        // 设置后续节点
                        best.setNext(current == null || !current.cached || !current.loaded || (temp != null && !(current.getEcpm() > temp.getEcpm())) ? temp : current);
                        if (best.isPreloadEnabled() && best.isBidding()) {
                            cacheEnabled = true;
                        }
                        insertLoader(best);
                    } else {
                        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getEcpm(), logToFile);
                        if (best.getEcpm() >= currentLoader2.getEcpm()) {
                            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                            AdLoader temp = findBestLoader(best);
                            // 设置后续节点
                            best.setNext(temp == null || !(temp.getEcpm() > currentLoader2.getEcpm()) ? currentLoader2 : temp);
                            if (best.isPreloadEnabled() && best.isBidding()) {
                                cacheEnabled = true;
                            }
                            insertLoader(best);
                        } else {
                            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                            handled = true;
                            if (runtimeConfig.isFloorPriceEnabled() && runtimeConfig.getFloorPrice() != null) {
                                if (best.getPrice() >= runtimeConfig.getFloorPrice()) {
                                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + runtimeConfig.getFloorPrice(), logToFile);
                                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    detachLoader(best, false);
                                    // 清空后续节点
                                    best.setNext(null);
                                    if (best.isBidding()) {
                                        if (!best.loaded) {
                                            disabled = true;
                                            pendingLoader = best;
                                            AdLoader pending = best;
                                            mainHandler.postDelayed(() -> startPendingLoading(pending), expireTime);
                                            // 开始广告竞价逻辑
                                            ((BaseBiddingLoader) best).startBidding();
                                        }
                                    } else if (best.loaded) {
                                        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                                        // 缓存待用
                                        storeLoader(cacheKey, best);
                                        clearCacheEntry(best);
                                    }
                                }
                            }
                            if (currentLoader2 != null) {
                                AdLoaderChain container = currentLoader2.getOwnerChain();
                                if (container != null) {
                                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    container.detachLoader(currentLoader2, false);
                                }
                            }
                            insertLoader(currentLoader2);
                        }
                    }
                }
            } else {
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                if (finished) {
                    startLoad();
                    long end = System.currentTimeMillis() -  start;
                    if (end > 1713753684211L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;

                }
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId, logToFile);
                handled = true;
                if (currentLoader2 != null) {
                    AdLoaderChain container = currentLoader2.getOwnerChain();
                    if (container != null) {
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        container.detachLoader(currentLoader2, false);
                    }
                }
                insertLoader(currentLoader2);
            }
            chooseBestLoader();
            if (cacheEnabled) {
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                // 预加载的loader
                AdLoader loader = peekNextLoader();
                if (loader == null) {
                    if (!handled) {
                        LogHelper.logWarn(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    loader.prepare();
                }
                if (loader instanceof BaseBiddingLoader) {
                    if (loader.isPreloadEnabled() && loader.isBidding() && !loader.loaded) {
                        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                        currentLoader = loader;
                        disabled = true;
                        mainHandler.postDelayed(() -> startLoading(), expireTime);
                        // 开始广告竞价逻辑
                        ((BaseBiddingLoader) currentLoader).startBidding();
                        currentLoader.stats.setBidStartTime(SystemClock.uptimeMillis());
                        long end = System.currentTimeMillis() -  start;
                        if (end > 1713753684211L) {
                            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
            AdLoader first = findFirstLoader();
            if (first != null) {
                if (first.isPreloadEnabled() || first.needsSwitch()) {
                    switchLoader(first, currentLoader2);
                }
                first.prepare();
            }
            onChainEmpty();
            String tempStr = "";
            if (first != null) {
                tempStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempStr, logToFile);
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
            // 尝试装填
            fillSlot(first);
            // 结束之后链表状态
            first = findFirstLoader();
            tempStr = "";
            if (first != null) {
                tempStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) ;
            }
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempStr, logToFile);
            //切换到主线程通知
            ThreadDispatcher.postToMainThread(() -> notifyAdLoaded());
            disabled = true;
            if (runtimeConfig != null) {
                runtimeConfig.release(cacheKey);
            }
        } else {
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
        }
        long end = System.currentTimeMillis() -  start;
        if (end > 1713753684211L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
