package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController extends AdBaseController implements Observer {
    private static final int MAX_RETRY_COUNT = 25;
    private boolean adsDisabled;
    public AdBaseController delegate;
    public boolean enabled;
    public boolean disabled;
    public boolean stopped;
    private boolean cacheEnabled2;
    private AdLoader pendingLoader;
    private AdRequestConfig requestConfig;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AbstractAdManager adConfig;
    private AdLoader currentLoader;
    private final Map<AdLoader, Boolean> loadedLoaders = new HashMap<>();

    public boolean isLoaderUsable(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader.isReady() && adLoader.isCached() && adLoader.isValid() && !adLoader.expired) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684211L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        } else {
            boolean z = adLoader.fallbackAllowed && adLoader.preloaded;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1713753684211L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return z;
        }
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        requestConfig.stop();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684210L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void scheduleRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> {
            handleAdRequest();
        }, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684211L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public boolean isChainReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Walk at most 25 loaders of the chain
        int i = 25;
        AdLoader first = head;
        while (i > 0 && first != null) {
            boolean loaded = false;
            if (first.isCached() && Boolean.TRUE.equals(loadedLoaders.get(first))) {
                loaded = true;
            }
            if (!first.fallbackAllowed && !loaded) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713753684211L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return false;
            }
            i--;
            first = first.next();
        }
        if (i == 0 && LogHelper.getLoggable()) {
            LogHelper.logDebugWithThrowable(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]), new Throwable());
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713753684211L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    public AdBaseController getDelegate() {
        long currentTimeMillis = System.currentTimeMillis();
        AdBaseController delegateController = delegate;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684211L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return delegateController;
    }

    public void setDelegate(AdBaseController adBaseController) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate = adBaseController;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684211L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        cardList.clear();
        if (!requestConfig.isRunning()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684210L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        AdLoader first = head;
        LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]) + (debugEnabled ? StringDecoder.decode(new byte[0], new byte[0]) : StringDecoder.decode(new byte[0], new byte[0])));
        while (first != null) {
            String decode = first.isPooled() ? StringDecoder.decode(new byte[0], new byte[0]) : first.isCached() ? StringDecoder.decode(new byte[0], new byte[0]) : first.isReady() ? StringDecoder.decode(new byte[0], new byte[0]) : StringDecoder.decode(new byte[0], new byte[0]);
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]) + first.getLoaderIndex() + StringDecoder.decode(new byte[0], new byte[0]) + first.getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + first.getInfo().getTypeName() + StringDecoder.decode(new byte[0], new byte[0]) + decode + StringDecoder.decode(new byte[0], new byte[0]), ordered);
            first.startLoad();
            getSlot().getAdById(slotId);
            first = first.next();
        }
        mainHandler.postDelayed(requestConfig.getRefreshTask(), expireTime);
        new AdLoadController2.AdRequest(slot).requestAd();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713753684210L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void onLoaderAdded(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logInfoWithFile(logTag, String.format(StringDecoder.decode(new byte[0], new byte[0]), tag, Integer.valueOf(loader.getLoaderIndex()), loader.adUnitId, loader.getSourceName(), loader.getInfo().getTypeName()), ordered);
        LogBuilder.append(StringDecoder.decode(new byte[0], new byte[0])).append(loader.getSourceName()).append(StringDecoder.decode(new byte[0], new byte[0])).append(loader.getEcpm()).append(StringDecoder.decode(new byte[0], new byte[0]));
        if (debugEnabled) {
            processLoader(loader);
        } else {
            onLoaderReady(loader);
        }
        if (!stopped || enabled) {
            onChainEmpty();
        }
        markLoaderExposed(loader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684211L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onChainEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        if (debugEnabled) {
            updateReadyState();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684211L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        AbstractAdManager abstractAdManager = adConfig;
        if (abstractAdManager != null) {
            if (!enabled) {
                LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1713753684211L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                    return;
                }
                return;
            }
            if (abstractAdManager.reportEnabled || abstractAdManager.hasValidChain()) {
                if (cacheEnabled2) {
                    if (disabled && findCachedLoader() != null) {
                        LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
                        getSlot().enqueue(slotId);
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis4 > 1713753684211L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                            return;
                        }
                        return;
                    } else if (!adsDisabled) {
                        LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis5 > 1713753684211L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                            return;
                        }
                        return;
                    }
                }
                if (!stopped || hasValidChain()) {
                    LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
                    getSlot().enqueue(slotId);
                    long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis6 > 1713753684211L) {
                        System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[0], new byte[0]));
                        return;
                    }
                    return;
                }
                LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis7 > 1713753684211L) {
                    System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[0], new byte[0]));
                    return;
                }
                return;
            }
            LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
            long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis8 > 1713753684211L) {
                System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        if (!enabled && !stopped) {
            LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
            long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis9 > 1713753684211L) {
                System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        if (cacheEnabled2) {
            if (disabled && findCachedLoader() != null) {
                LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
                getSlot().enqueue(slotId);
                long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis10 > 1713753684211L) {
                    System.out.println(currentTimeMillis10 + StringDecoder.decode(new byte[0], new byte[0]));
                    return;
                }
                return;
            } else if (!adsDisabled) {
                LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis11 > 1713753684211L) {
                    System.out.println(currentTimeMillis11 + StringDecoder.decode(new byte[0], new byte[0]));
                    return;
                }
                return;
            }
        }
        if (!stopped || hasValidChain()) {
            LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
            getSlot().enqueue(slotId);
            long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis12 > 1713753684211L) {
                System.out.println(currentTimeMillis12 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]));
        long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis13 > 1713753684211L) {
            System.out.println(currentTimeMillis13 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public AdLoader pollLoader(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (attached) {
            AdLoader headLoader = head;
            if (headLoader != null) {
                AdLoader detach = headLoader.detach();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713753684211L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return detach;
            }
            if (!z) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1713753684211L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return null;
            }
            AdLoader findAvailable = findAvailable(false);
            if (findAvailable != null) {
                LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[0], new byte[0]) + findAvailable.getSourceName(), ordered);
                insertLoader(findAvailable);
                AdLoader findFirstLoader = findCachedLoader();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1713753684211L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return findFirstLoader;
            }
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1713753684211L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }
}
