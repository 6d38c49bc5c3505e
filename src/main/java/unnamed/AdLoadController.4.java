package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载控制器
 */
public abstract class AdLoadController extends AdLoaderChain implements Observer {

    // ========== 常量 ==========
    private static final int MAX_RETRY_COUNT = 25;

    // ========== 加载状态控制 ==========
    public boolean stopped;
    public boolean disabled;
    public boolean expired;
    private boolean adsDisabled;

    // ========== 加载器状态 ==========
    private AdLoader currentLoader;
    public AdLoader currentLoader2;

    // ========== 价格相关 ==========
    private double bestPrice = -1.0;


    /**
     * 加载失败处理
     */
    private void onLoadFailed() {
        long startTime = System.currentTimeMillis();

        AdLoadController2 currentSlot = slot;
        if (currentSlot != null) {
            currentSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        LogHelper.logInfoWithFile(
                logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered
        );

        AdListener listener = callback;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 处理价格事件
     */
    private void handlePriceEvent(ProgressItem item) {
        long startTime = System.currentTimeMillis();

        double price = item.progress;
        setFloorPrice(price);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    private void startLoading() {
        long startTime = System.currentTimeMillis();

        expired = true;

        LogHelper.logInfoWithFile(
                logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered
        );
        finishLoading(currentLoader);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 设置底价
     */
    private void setFloorPrice(double price) {
        long startTime = System.currentTimeMillis();

        bestPrice = price; // 更新当前价格
        if (disabled) {
            LogHelper.logDebug(
                    logTag,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713753684211L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }

        if (stopped) {
            LogHelper.logDebug(
                    logTag,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713753684211L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }

        if (!isChainReady()) {
            LogHelper.logDebug(
                    logTag,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713753684211L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }


        AdLoader bestLoader = selectBestLoader2();
        if (bestLoader != null) {
            // 价格不满足要求（或底价无效）时不展示
            if (!(bestLoader.getPrice() >= price && price >= 0.0)) {
                LogHelper.logDebug(
                        logTag,
                        tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice()+ StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713753684211L) {
                    System.out.println(
                            elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return;
            }

            LogHelper.logDebug(
                    logTag,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice()+ StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            insertLoader(bestLoader);
            showAd();
        } else {
            LogHelper.logDebug(
                    logTag,
                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price+ StringDecoder.decode(new byte[]{}, new byte[]{})
            );


        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }


    private void finishLoading(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        if (loader != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeAndDestroy(loader);
        }

        disabled = false;
        attached = false;
        adsDisabled = true;

        if (debugEnabled) {
            scheduleRefresh();
        } else {
            scheduleDeferredCheck();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    private void notifyAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        LogHelper.logInfoWithFile(
                logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered
        );

        AdListener listener = callback;
        if (listener != null) {
            listener.onAdLoaded();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    private void showAd() {
        long startTime = System.currentTimeMillis();

        AdLoader loader = findFirstLoader();

        if (loader != null) {

            if (loader.isSwitchable() || loader.isReplaceable()) {
                switchLoader(loader, currentLoader2);
            }

            loader.activate();
        }

        String loaderInfo =  loader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";

        LogHelper.logInfoWithFile(
                logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo,
                ordered
        );


        LogHelper.logInfoWithFile(
                logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered
        );

        onChainEmpty();
        fillSlot(loader);

        loader = findFirstLoader();
        String nextLoaderInfo = loader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";

        LogHelper.logInfoWithFile(
                logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderInfo,
                ordered
        );

        ThreadDispatcher.postToMainThread(() -> {
            notifyAdReady();
        });

        disabled = true;

        AdLoadController2 currentSlot = slot;
        if (currentSlot != null) {
            currentSlot.persistPool(cacheKey);
        }

        AdLoader lastLoader = findFirstLoader();
        String loaderName;
        if (lastLoader != null) {
            loaderName = lastLoader.getName();
        } else {
            loaderName = "";
        }
        LogHelper.logInfoWithFile(
                logTag,
                tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered
        );

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }




    /**
     * 追加调试日志
     */
    private void logAdInfo(AbstractAdManager manager) {
        long startTime = System.currentTimeMillis();

        StringBuffer debugLog;
        if (manager != null) {
            debugLog = manager.getDebugLog();
        } else {
            debugLog = null;
        }

        if (debugLog != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(debugLog);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684211L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    private void markLoaderExposed(final AdLoader loader) {
        long startTime = System.currentTimeMillis();

        loader.setExposed(true);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684210L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

}
