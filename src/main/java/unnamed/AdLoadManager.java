package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager implements AdLoaderListener2 {

    private static final int ARG_ENABLED = 2;

    private static final int MSG_STATE_CHANGED = 2;
    private static final int NO_INDEX = -1;
    private static final int MSG_DISPATCH_LOADER = 4;
    private static final int ARG_DISABLED = 1;
    private static final int MSG_START_LOAD = 3;
    private final AbstractAdManager host;
    private final AtomicBoolean loading;
    private final AtomicBoolean cancelled;
    // 广告Key集合（去重用）
    public final Set<String> loadingKeys;
    // 主线程Handler（处理超时、状态变更）
    public final Handler handler;
    // 广告源选择器
    private final AdResolver channelSelector;
    // 重试标记（表示需要重新开始加载）
    public final AtomicBoolean retryPending = new AtomicBoolean(false);
    private String requestId;
    private String debugTag;
    private String logPrefix;
    public List<AdSlotState2> slots;
    private String logTag;

    public AdLoadManager(AbstractAdManager manager) {
        host = manager;
        loading = new AtomicBoolean(false);
        cancelled = new AtomicBoolean(false);
        loadingKeys = new HashSet<>();
        handler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(@NonNull Message msg) {
                long mm = System.currentTimeMillis();
                int msgWhat = msg.what;
                if (msgWhat == MSG_STATE_CHANGED) {
                    boolean enabled = msg.arg1 == ARG_ENABLED;
                    int idx = enabled ? msg.arg2 : NO_INDEX;
                    String name = (String) msg.obj;
                    if (getCancelled(AdLoadManager.this).get()) {
                        String tag = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{});
                        tag += enabled
                            ? StringDecoder.decode(new byte[]{-36, -110, -100, -42, -75, -73, -43,
                                -66, -92, -36, -71, -88}, new byte[]{})
                            : StringDecoder.decode(new byte[]{-36, -110, -100, -42, -75, -73, -42,
                                -110, -123, -47, -121, -110}, new byte[]{});
                        LogHelper
                                .logInfo(getLogTag(AdLoadManager.this), getLogPrefix(AdLoadManager.this) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoadManager.this.tryFinish();
                        long ll = System.currentTimeMillis() - mm;
                        if (ll > 1713753684239L) {
                            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    obtainMessage(MSG_START_LOAD, idx, 0, name).sendToTarget();
                } else if (msgWhat == MSG_START_LOAD) {
                    String str = msg.obj == null ? null : (String) msg.obj;
                    int level = msg.arg1;
                    if (AdConfigManager.getInstance().isRequestAllowed()) {
                        AdLoadManager.this.startLoad(str, level);
                    }
                } else if (msgWhat == MSG_DISPATCH_LOADER) {
                    AdLoader loader = (AdLoader) msg.obj;
                    dispatchLoader(AdLoadManager.this, loader);
                }
                long ll = System.currentTimeMillis() - mm;
                if (ll > 1713753684239L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // 创建广告源选择器
        channelSelector = new AdResolver();
    }

    public static String getLogPrefix(AdLoadManager adLoadManager) {
        long mm = System.currentTimeMillis();
        String str = adLoadManager.logPrefix;
        long ll = System.currentTimeMillis() - mm;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLogTag(AdLoadManager adLoadManager) {
        long mm = System.currentTimeMillis();
        String str = adLoadManager.logTag;
        long ll = System.currentTimeMillis() - mm;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    private boolean isDebugEnabled() {
        long l = System.currentTimeMillis();
        boolean z = LogHelper.getLoggable();
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    private void scheduleTimeout(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        Handler handler2 = getHandler2();
        handler2.sendMessageDelayed(handler2
                .obtainMessage(MSG_DISPATCH_LOADER, adLoader), host.expireTime);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AtomicBoolean getCancelled(AdLoadManager adLoadManager2) {
        long mm = System.currentTimeMillis();
        AtomicBoolean obj = adLoadManager2.cancelled;
        long ll = System.currentTimeMillis() - mm;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    private void dispatchLoaded(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        LogHelper.logWarn(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader
                        .getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        adLoader.markStarted();
        enqueueLoader(adLoader, false);
        isAvailable(adLoader);
        LogHelper.logDebug(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        host.handleNewLoader(adLoader);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int findReadyPriority() {
        long l = System.currentTimeMillis();
        for (AdSlotState2 slot : slots) {
            AdLoader adLoader = slot.adLoader;
            if (adLoader.loaded && adLoader.ready && !adLoader.isExpired()) {
                LogHelper
                        .logDebug(logTag, logPrefix + StringDecoder
                                .decode(new byte[]{}, new byte[]{}) + slot.adLoader.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loadCount
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                int loadCount = slot.loadCount;
                long ll = System.currentTimeMillis() - l;
                if (ll > 1713753684239L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loadCount;
            }
        }
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return NO_INDEX;
    }

    private void runLoad(String reason, int r4) {
        long l = System.currentTimeMillis();
        try {
            if (cancelled.get()) {
                if (LogHelper.getLoggable()) {
                    String tag = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{});
                    tag += r4 > 0
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{});

                    LogHelper.logInfo(logTag,
                            logPrefix + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                loading.compareAndSet(true, false);
                long ll = System.currentTimeMillis() - l;
                if (ll > 1713753684239L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            int[] intRange = pickLoadRange();
            if (intRange == null) {
                loading.compareAndSet(true, false);
                long ll = System.currentTimeMillis() - l;
                if (ll > 1713753684239L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            loadRange(intRange[0], intRange[1]);
            LogHelper.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            loading.compareAndSet(true, false);
            long ll = System.currentTimeMillis() - l;
            if (ll > 1713753684239L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        loading.compareAndSet(true, false);
        if (retryPending.compareAndSet(true, false)) {
            if (cancelled.get()) {
                long ll = System.currentTimeMillis() - l;
                if (ll > 1713753684239L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogHelper.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.obtainMessage(MSG_START_LOAD, -1, 0, null).sendToTarget();
        }
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchLoader(AdLoadManager adLoadManager2, AdLoader adLoader) {
        long mm = System.currentTimeMillis();
        adLoadManager2.dispatchLoaded(adLoader);
        long ll = System.currentTimeMillis() - mm;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void cancelTimeout(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        getHandler2().removeMessages(MSG_DISPATCH_LOADER, adLoader);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Handler getHandler2() {
        long l = System.currentTimeMillis();
        Handler handler2 = handler;
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler2;
    }

    @Override
    public void onAdError(AdLoader adLoader, int reason) {
        long mm = System.currentTimeMillis();
        boolean loaded = adLoader.loaded;
        LogHelper.logWarnBlock(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long ll = System.currentTimeMillis() - mm;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStateChanged(AdLoader adLoader, boolean enabled) {
        long mm = System.currentTimeMillis();
        enqueueLoader(adLoader, enabled);
        long mm2 = System.currentTimeMillis() - mm;
        if (mm2 > 1713753684239L) {
            System.out.println(mm2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRenderChanged(AdLoader adLoader, boolean rendered) {
        long mm = System.currentTimeMillis();
        cancelTimeout(adLoader);
        isAvailable(adLoader);
        long mm2 = System.currentTimeMillis() - mm;
        if (mm2 > 1713753684239L) {
            System.out.println(mm2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long l = System.currentTimeMillis();
        startLoad(null, -1);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdEvent(String str, String str2, String str3) {
        long l = System.currentTimeMillis();
        this.logPrefix = str2;
        this.debugTag = str3;
        this.logTag = str;
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShown() {
        long l = System.currentTimeMillis();
        this.loadingKeys.clear();

        this.handler.removeCallbacksAndMessages(null);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long l = System.currentTimeMillis();
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        this.loadingKeys.clear();
        this.slots = null;
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void tryFinish() {
        long l = System.currentTimeMillis();
        if (host.allFinished()) {
            LogHelper.logDebug(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            host.onChainEmpty();
        }
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdListLoaded(List<AdSlotState2> list) {
        long l = System.currentTimeMillis();
        this.slots = list;
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadRange(int minPriority, int maxPriority) {
        long l = System.currentTimeMillis();
        for (AdSlotState2 adSlotState : slots) {
            int loadCount = adSlotState.loadCount;
            if (loadCount >= minPriority && loadCount <= maxPriority) {
                if (adSlotState.loadingFlag.get()) {
                    if (LogHelper.getLoggable()) {
                        String adId = getAdId(adSlotState.adLoader);
                        LogHelper.logDebug(debugTag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        adSlotState.adLoader.getName() + StringDecoder
                                        .decode(new byte[]{}, new byte[]{}) + adSlotState.loadCount
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    AdLoadListener2 channel = getChannel(adSlotState.adLoader);
                    if (channel.isAvailable(adSlotState.adLoader)) {
                        host.getSlot().onSlotRequested(host.slotId);
                        adSlotState.loadingFlag.set(true);
                        scheduleTimeout(adSlotState.adLoader);
                        ThreadDispatcher.postToMainThread(adSlotState.adLoader::startLoad);
                        LogHelper.logInfo(logTag, logPrefix + StringDecoder
                                .decode(new byte[]{}, new byte[]{}) + adSlotState.adLoader.getName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adSlotState.loadCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        LogHelper.logDebug(logTag, logPrefix + StringDecoder
                                .decode(new byte[]{}, new byte[]{}) + adSlotState.adLoader.getName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adSlotState.loadCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoad(String str, int priority) {
        long l = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            if (LogHelper.getLoggable() && !TextUtils.isEmpty(str)) {
                String tag = priority > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper
                        .logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            }
            // 后台线程执行加载
            ThreadDispatcher.executeInBackground(() -> runLoad(str, priority));
        } else {
            if (LogHelper.getLoggable() && !TextUtils.isEmpty(str)) {
                String tag = priority > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper
                        .logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);

                // 标记“有待处理的加载请求”
                retryPending.set(true);
            }
        }
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSameAd(AdLoader adLoader, AdLoader adLoader2) {
        long mm = System.currentTimeMillis();
        int i = adLoader.priority;
        boolean z = false;
        if (i != adLoader2.priority) {
            boolean z2 = i > adLoader2.priority;
            long mm2 = System.currentTimeMillis() - mm;
            if (mm2 > 1713753684239L) {
                System.out.println(mm2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z2;
        }
        Iterator<AdSlotState2> it = slots.iterator();
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        while (it.hasNext()) {
            AdSlotState2 next = it.next();
            i4++;
            if (next.adLoader == adLoader) {
                i2 = i4;
            } else if (next.adLoader == adLoader2) {
                i3 = i4;
            }
            if (i2 > 0 && i3 > 0) {
                break;
            }
        }
        if (i2 > i3) {
            z = true;
        }
        long mm3 = System.currentTimeMillis() - mm;
        if (mm3 > 1713753684239L) {
            System.out.println(mm3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void enqueueLoader(AdLoader adLoader, boolean z) {
        long l = System.currentTimeMillis();
        if (isLoading(adLoader)) {
            long ll = System.currentTimeMillis() - l;
            if (ll > 1713753684239L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loadingKeys.add(adLoader.getKey());
        getChannel(adLoader).onLoadFinished(adLoader, z);
        handler.obtainMessage(MSG_STATE_CHANGED, z ? ARG_ENABLED : ARG_DISABLED, adLoader.priority, adLoader.getName()).sendToTarget();
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoading(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        boolean contains = loadingKeys.contains(adLoader.getKey());
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    @Override
    public boolean isLoading() {
        long l = System.currentTimeMillis();
        boolean z = cancelled.get();
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public boolean isAvailable(AdLoader adLoader) {
        long mm = System.currentTimeMillis();
        String str = adLoader != null ? adLoader.getName() : "";
        if (isDebugEnabled()) {
            LogHelper.logDebug(this.debugTag,
                this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        int i = 0;
        List<AdSlotState2> list = this.slots;
        if (list == null || list.size() == 0 || this.cancelled.get()) {
            if (isDebugEnabled()) {
                LogHelper.logDebug(this.debugTag,
                    this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long ll = System.currentTimeMillis() - mm;
            if (ll > 1713753684239L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdSlotState2 adSlotState = null;
        int i2 = 0;

        for (AdSlotState2 adSlotState2 : this.slots) {
            int i3 = adSlotState2.loadCount;
            if (i > 0) {
                if (isDebugEnabled()) {
                    LogHelper.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (i2 != i3) {
                    if (isDebugEnabled()) {
                        LogHelper.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    break;
                }
            }
            if (adSlotState2.loadingFlag.get()) {
                AdLoader adLoader3 = adSlotState2.adLoader;
                if (adLoader3.loaded) {
                    if (adLoader3.ready) {
                        if (isDebugEnabled()) {
                            String adId = getAdId(adSlotState2.adLoader);
                            LogHelper.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotState2.adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + i3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        adSlotState = adSlotState2;
                        break;
                    }
                    if (isDebugEnabled()) {
                        String adId = getAdId(adSlotState2.adLoader);
                        LogHelper.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotState2.adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + i3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                    }
                    // 已加载但未就绪：更新当前优先级，不标记已开始比较
                    i2 = i3;
                    continue;
                }
                if (isDebugEnabled()) {
                    LogHelper.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotState2.adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + i3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else if (isDebugEnabled()) {
                LogHelper.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotState2.adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + i3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            i2 = i3;
            i = 1;
        }
        if (adSlotState != null) {
            AdLoader adLoader2 = adSlotState.adLoader;
            this.cancelled.set(true);
            LogHelper.logDebug(this.logTag, this.logPrefix + this.requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdLoader node = this.host.head; node != null; ) {
                AdLoader next = node.getNext();
                if (node != adLoader2 && !node.isFailed()) {
                    this.host.detachLoader(node, true);
                    if (isDebugEnabled()) {
                        LogHelper.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                node = next;
            }
        }
        boolean z = adSlotState != null;
        long ll = System.currentTimeMillis() - mm;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public AdSlotState2 findNextSlot(int i) {
        long l = System.currentTimeMillis();
        for (AdSlotState2 slot : slots) {
            if (!slot.loadingFlag.get()) {
                long ll = System.currentTimeMillis() - l;
                if (ll > 1713753684239L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return slot;
            } else if (!slot.adLoader.loaded) {
                long ll = System.currentTimeMillis() - l;
                if (ll > 1713753684239L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return slot;
            } else if (i > 0 && slot.loadCount > i) {
                LogHelper.logInfo(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @WorkerThread
    public int[] pickLoadRange() {
        long l = System.currentTimeMillis();
        int[] intArray = new int[2];
        int iFindReadyPriority = findReadyPriority();
        AdSlotState2 adSlotState = findNextSlot(iFindReadyPriority);
        if (adSlotState == null) {
            if (LogHelper.getLoggable()) {
                int lastPriority;
                if (iFindReadyPriority == -1) {
                    List<AdSlotState2> list = slots;
                    lastPriority = list.get(list.size() - 1).loadCount;
                } else {
                    lastPriority = iFindReadyPriority;
                }
                String tag = iFindReadyPriority > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPriority + StringDecoder.decode(new byte[]{},
                    new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.logWarn(logTag, logPrefix + tag + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            long ll = System.currentTimeMillis() - l;
            if (ll > 1713753684239L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (iFindReadyPriority > 0) {
            intArray[0] = adSlotState.loadCount;
            intArray[1] = iFindReadyPriority;
            long ll = System.currentTimeMillis() - l;
            if (ll > 1713753684239L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intArray;
        }
        int i = adSlotState.loadCount;
        AdConfig3 adConfig = PositionConfigCache.loadDailyShowStats();
        int annotatedIndex = adConfig != null
                ? adConfig.unannotatedIndex
                : 3;
        int iMin = Math.min(slots.get(slots.size() - 1).loadCount, i + annotatedIndex);
        if (LogHelper.getLoggable()) {
            LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adSlotState.adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotState.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + annotatedIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + iMin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        intArray[0] = i;
        intArray[1] = iMin;
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intArray;
    }

    @Override
    public String getAdId(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        String sb = (adLoader.isExpired()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : "");
        sb += adLoader.loaded
                ? adLoader.ready
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : adLoader.isPending()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})
                : adLoader.isFailed()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }

    public AdLoadListener2 getChannel(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        AdLoadListener2 adLoadListener2 = channelSelector.resolve(adLoader);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener2;
    }

    @Override
    public void onAdClicked() {
        long l = System.currentTimeMillis();
        cancelled.set(true);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailedMessage(String str) {
        long l = System.currentTimeMillis();
        this.requestId = str;
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
