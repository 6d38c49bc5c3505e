package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

/**
 * 广告加载控制器，负责调度广告加载器链的执行与结果处理。
 * <p>
 * 核心职责：
 * <ul>
 *     <li>启动加载流程并分发加载成功/失败回调</li>
 *     <li>处理各加载器就绪后的结果</li>
 *     <li>作为观察者处理外部事件</li>
 * </ul>
 *
 * @see AdLoaderChain
 * @see AdLoader
 */
public abstract class AdLoadController extends AdLoaderChain implements Observer {

    private static final int MAX_RETRY_COUNT = 0x19;

    public boolean stopped;

    public AdLoader controller2;

    public boolean enabled;

    public boolean disabled;

    public boolean expired;

    /**
     * 主线程 Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdLoader currentLoader;

    private AdLoader pendingLoader;

    // ========== 核心入口 ==========

    /**
     * 启动广告加载流程。
     * <p>
     * 检查链中是否有可用加载器：
     * <ul>
     *     <li>有加载器：通知加载成功</li>
     *     <li>无加载器：通知加载失败</li>
     * </ul>
     */
    public void startLoad() {
        long rt = System.currentTimeMillis();

        onChainEmpty();
        fillSlot(null);

        AdLoader loader = findFirstLoader();
        if (loader != null) {
            paused = true;
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            ThreadDispatcher.postToMainThread(() -> notifyAdLoaded(loader));
        } else {
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId, ordered);
            LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            ThreadDispatcher.postToMainThread(() -> onLoadFailed());
        }
        disabled = true;
        if (slot != null) slot.persistPool(cacheKey);
        long ro = System.currentTimeMillis() - rt;
        if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    // ========== Loader 就绪回调 ==========

    /**
     * 广告加载器数据准备完成回调。
     * <p>
     * 根据加载器身份和状态分别处理：
     * <ul>
     *     <li>当前加载器：成功则切换并填充，否则结束该加载器</li>
     *     <li>待处理加载器：成功则存入缓存</li>
     *     <li>已停止调度时：上报加载器状态</li>
     *     <li>其余加载器：按可用性选择最佳加载器或结束整条链</li>
     * </ul>
     *
     * @param loader 数据准备完成的广告加载器
     */
    public void onLoaderReady(AdLoader loader) {
        long rt = System.currentTimeMillis();

        if (!isFinished()) {
            if (currentLoader != null && loader == currentLoader) {
                if (expired) {
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                    if (loader.IIl11li() && loader.li1lili() && loader.ilIliil) {
                        pendingLoaders.add(loader);
                    }
                    long ro = System.currentTimeMillis() - rt;
                    if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return;
                }

                if (loader.IIl11li() && loader.li1lili()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    // 成功
                    if (loader.ilIliil) {
                        clearCacheEntry(loader);
                        switchLoader(loader, controller2);

                        AdLoader loader2 = findFirstLoader();
                        String info = loader2 != null ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.IlI1I11I() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.lill1() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.I11i11i() + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                "";
                        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + info, ordered);
                        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);

                        fillSlot(loader2);

                        AdLoader loader3 = findFirstLoader();
                        String info2 = loader3 != null ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.IlI1I11I() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.lill1() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.I11i11i() + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                "";
                        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + info2, ordered);

                        ThreadDispatcher.postToMainThread(() -> reportLoaded());
                        disabled = true;
                        if (slot != null) slot.persistPool(cacheKey);
                        long ro = System.currentTimeMillis() - rt;
                        if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                        return;
                    }
                    // 失败
                    LogHelper.logInfo(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.lill1());
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.lill1(), ordered);
                    finishLoading(currentLoader);
                }
            }

            if (pendingLoader != null && loader == pendingLoader) {
                if (loader.ilIliil) {
                    mainHandler.removeCallbacksAndMessages(null);
                    storeLoader(cacheKey, loader);
                    pendingLoader = null;
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                } else {
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                }
                long ro = System.currentTimeMillis() - rt;
                if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }

            if (stopped) {
                // 仅在加载器满足全部条件时记录时间戳并上报
                if (!loader.li1lili()) {
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                } else if (!loader.llli()) {
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                } else if (!loader.l1lIll1) {
                    long currentTimestamp = SystemClock.uptimeMillis();
                    loader.iilliI().iiI1iI1(currentTimestamp);
                    if (loader.li1lili()) {
                        loader.iilliI().IlIIiI(currentTimestamp);
                    }
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                    AdReporter.logEvent(loader.iilliI(), 0x1f4, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                }

                if (enabled) {
                    verifyChain();
                }
                long ro = System.currentTimeMillis() - rt;
                if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }

            if (isLoaderUsable(loader)) {
                if (loader.ilIliil) {
                    clearCacheEntry(loader);
                }

                AdLoader selected = selectBestLoader();
                if (selected != null) {
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(selected, false);
                    insertLoader(selected);
                }

                if (hasValidChain()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    if (selected != null) {
                        attached = true;
                        LogHelper.logInfoWithFile(logTag, tag + selected.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.IlIli().l1ilIll1(), ordered);
                    }
                    scheduleDeferredCheck();
                } else {
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                }
                long ro = System.currentTimeMillis() - rt;
                if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }

            if (!hasValidChain() || !hasAvailableLoader()) {
                if (isAllLoadersExhausted()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                    destroyChain(true);
                    release();
                }
                long ro = System.currentTimeMillis() - rt;
                if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }

            mainHandler.removeCallbacksAndMessages(null);
            attached = true;
            scheduleDeferredCheck();
            long ro = System.currentTimeMillis() - rt;
            if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        long ro = System.currentTimeMillis() - rt;
        if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    // ========== Observer 观察者回调 ==========

    /**
     * 观察者回调，按事件名分发 {@link ProgressItem} 事件。
     */
    @Override
    public void update(Observable observable, Object object) {
        long rt = System.currentTimeMillis();

        if (!(object instanceof ProgressItem)) {
            long ro = System.currentTimeMillis() - rt;
            if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        ProgressItem progress = (ProgressItem) object;

        String key = progress.name;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (debugEnabled) {
                refreshState();
            } else {
                scheduleDeferredCheck();
            }
            onChainEmpty();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            setSource(progress.callback);
            logAdInfo(progress.callback);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + progress.progress);
            ThreadDispatcher.postToMainThread(() -> handlePriceEvent(progress));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            LogHelper.logDebug(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (debugEnabled) {
                refreshState();
            } else {
                scheduleDeferredCheck();
            }
        }
        long ro = System.currentTimeMillis() - rt;
        if (ro > 1713753684211L) { System.out.println(ro + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    // ========== 生命周期管理 ==========

    /**
     * 切换当前激活的广告加载器。
     *
     * @param oldLoader 就绪的加载器
     * @param currentAd 另一个参与切换的加载器
     */
    public abstract void switchLoader(AdLoader oldLoader, AdLoader currentAd);
}
