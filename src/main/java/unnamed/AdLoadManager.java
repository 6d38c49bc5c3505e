/*
 * Runs a tiered ad load. Slots grouped by loadCount are requested one range at a time on a
 * background thread. A main-thread Handler turns each loader's state change into either a new load
 * pass or, once a winner exists, a finish check. startLoad guards a pass with the loading flag and
 * records overlapping requests in retryPending, so runLoad reruns once when it ends. pickLoadRange
 * chooses the loadCount span, and loadRange starts each idle, available slot in it and arms a
 * per-loader timeout. State changes, render callbacks and expired timeouts feed enqueueLoader and
 * isAvailable; isAvailable picks the winning ready slot, sets cancelled and detaches the other
 * unfailed loaders from the host chain.
 */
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

/**
 * Acts as the listener the host and loaders report to, and owns all load scheduling for a single
 * host. slots must be set through onAdListLoaded before any load pass, because pickLoadRange,
 * loadRange and isSameAd iterate it directly.
 */
public class AdLoadManager implements AdLoaderListener2 {

    /**
     * Goes in msg.arg1 of a MSG_STATE_CHANGED message when the loader reported success. It shares
     * the value 2 with MSG_STATE_CHANGED only by coincidence, since one is compared against arg1
     * and the other against what.
     */
    private static final int ARG_ENABLED = 2;

    /**
     * The message enqueueLoader posts for each newly reported loader, with arg1 carrying
     * ARG_ENABLED or ARG_DISABLED, arg2 the loader priority and obj its name.
     */
    private static final int MSG_STATE_CHANGED = 2;
    /**
     * Sentinel for "no priority". startLoad only uses it to pick a log variant, and
     * findReadyPriority returns it when no slot is ready.
     */
    private static final int NO_INDEX = -1;
    /**
     * Delayed per-loader timeout message whose obj is the AdLoader itself; removal matches on that
     * object, so each loader's timeout can be cancelled on its own.
     */
    private static final int MSG_DISPATCH_LOADER = 4;
    private static final int ARG_DISABLED = 1;
    /**
     * Asks the handler to call startLoad, with arg1 as the priority and obj as the reason text.
     */
    private static final int MSG_START_LOAD = 3;
    /**
     * Owner of the loader chain (head, detachLoader), expiry time, slot id and the finish
     * callbacks used by tryFinish.
     */
    private final AbstractAdManager host;
    /**
     * True while one runLoad pass is scheduled or running. startLoad sets it by compare-and-set,
     * and every exit path of runLoad clears it, including the rethrow path.
     */
    private final AtomicBoolean loading;
    /**
     * Set once isAvailable has chosen a winning loader, or on a click. From then on, state changes
     * only trigger tryFinish, and runLoad and isAvailable return early.
     */
    private final AtomicBoolean cancelled;
    // 广告Key集合（去重用）
    public final Set<String> loadingKeys;
    // 主线程Handler（处理超时、状态变更）
    public final Handler handler;
    // 广告源选择器
    private final AdResolver channelSelector;
    // 重试标记（表示需要重新开始加载）
    public final AtomicBoolean retryPending = new AtomicBoolean(false);
    /**
     * Stored by onAdFailedMessage and read only in the log line written when a winner is chosen.
     */
    private String requestId;
    /**
     * The tag that isAvailable and loadRange use for their per-slot debug traces; set by
     * onAdEvent.
     */
    private String debugTag;
    private String logPrefix;
    /**
     * Load candidates in the order they are scanned. Each slot carries loadCount (its tier),
     * loadingFlag (already requested) and its AdLoader. destroy sets this to null.
     */
    public List<AdSlotState2> slots;
    private String logTag;

    /**
     * Only builds state here; nothing loads until startLoad is called, either directly, through
     * onAdClosed, or through a MSG_START_LOAD message.
     */
    public AdLoadManager(AbstractAdManager manager) {
        host = manager;
        loading = new AtomicBoolean(false);
        cancelled = new AtomicBoolean(false);
        loadingKeys = new HashSet<>();
        // Bound to the main looper, so every message branch, including the timeout dispatch and
        // the startLoad calls it makes, runs on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(@NonNull Message msg) {
                long mm = System.currentTimeMillis();
                int msgWhat = msg.what;
                // A loader finished, successfully or not. If a winner already exists, the only
                // remaining job is to ask the host whether the chain is done. Otherwise another
                // load pass is requested.
                if (msgWhat == MSG_STATE_CHANGED) {
                    boolean enabled = msg.arg1 == ARG_ENABLED;
                    // A successful loader passes its priority on as the pass level; a failed one
                    // passes NO_INDEX. Either way the level only affects logging in startLoad.
                    int idx = enabled ? msg.arg2 : NO_INDEX;
                    String name = (String) msg.obj;
                    // cancelled is set by isAvailable once a ready slot wins, so later completions
                    // must not start new loads.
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
                        // Each late completion after the winner is chosen re-checks
                        // host.allFinished, so onChainEmpty fires once the last detached or failed
                        // loader has reported.
                        AdLoadManager.this.tryFinish();
                        long ll = System.currentTimeMillis() - mm;
                        if (ll > 1713753684239L) {
                            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // Re-posted rather than calling startLoad directly, so the request-allowed
                    // check in the MSG_START_LOAD branch always applies.
                    obtainMessage(MSG_START_LOAD, idx, 0, name).sendToTarget();
                } else if (msgWhat == MSG_START_LOAD) {
                    String reason = msg.obj == null ? null : (String) msg.obj;
                    int level = msg.arg1;
                    // When requests are not allowed, the pass is simply dropped. retryPending is
                    // not set, so nothing reruns it later.
                    if (AdConfigManager.getInstance().isRequestAllowed()) {
                        AdLoadManager.this.startLoad(reason, level);
                    }
                } else if (msgWhat == MSG_DISPATCH_LOADER) {
                    // A loader's timeout expired before its render callback cancelled it;
                    // dispatchLoaded treats it as a failed completion.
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

    /**
     * Static accessors such as this let the anonymous Handler read the outer instance's fields.
     */
    public static String getLogPrefix(AdLoadManager adLoadManager) {
        long mm = System.currentTimeMillis();
        String prefix = adLoadManager.logPrefix;
        long ll = System.currentTimeMillis() - mm;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefix;
    }

    public static String getLogTag(AdLoadManager adLoadManager) {
        long mm = System.currentTimeMillis();
        String tag = adLoadManager.logTag;
        long ll = System.currentTimeMillis() - mm;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reads the same LogHelper switch that the other methods call directly; isAvailable uses it to
     * skip building its debug strings.
     */
    private boolean isDebugEnabled() {
        long l = System.currentTimeMillis();
        boolean loggable = LogHelper.getLoggable();
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loggable;
    }

    private void scheduleTimeout(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        Handler handler2 = getHandler2();
        // The delay is host.expireTime milliseconds. The loader object is the message obj, so
        // cancelTimeout can later remove exactly this message.
        handler2.sendMessageDelayed(handler2
                .obtainMessage(MSG_DISPATCH_LOADER, adLoader), host.expireTime);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Handler uses this to test whether a winner has already been picked.
     */
    public static AtomicBoolean getCancelled(AdLoadManager adLoadManager) {
        long mm = System.currentTimeMillis();
        AtomicBoolean cancelled = adLoadManager.cancelled;
        long ll = System.currentTimeMillis() - mm;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cancelled;
    }

    /**
     * Handles an expired timeout. The loader is marked started, reported as a failed completion,
     * checked for a winner, and then handed back to the host.
     */
    private void dispatchLoaded(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        LogHelper.logWarn(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader
                        .getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Marking it before enqueueLoader lets the loader's own state reflect the timeout before
        // the state-change message is built.
        adLoader.markStarted();
        // Reported as not loaded. If this loader's key was already recorded by an earlier real
        // callback, enqueueLoader returns without posting anything.
        enqueueLoader(adLoader, false);
        // The result is ignored; the call is made so a slot that became ready elsewhere in the
        // same tier can still be chosen after this timeout.
        isAvailable(adLoader);
        LogHelper.logDebug(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        host.handleNewLoader(adLoader);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loadCount of the first slot whose loader is loaded, ready and not expired, or
     * NO_INDEX when none is. pickLoadRange uses it as the upper tier bound for the next pass.
     */
    private int findReadyPriority() {
        long l = System.currentTimeMillis();
        for (AdSlotState2 slot : slots) {
            AdLoader adLoader = slot.adLoader;
            // An expired loader does not count even if loaded and ready, so its tier will not cap
            // the next range.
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

    /**
     * Background body of a load pass. It computes a range, starts loads in it, then clears loading
     * and replays at most one request that arrived meanwhile.
     */
    private void runLoad(String reason, int priority) {
        long l = System.currentTimeMillis();
        try {
            // Once a winner exists, no new slots are requested. loading is still cleared so a
            // later startLoad is not blocked forever.
            if (cancelled.get()) {
                if (LogHelper.getLoggable()) {
                    String tag = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{});
                    tag += priority > 0
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{});

                    LogHelper.logInfo(logTag,
                            logPrefix + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // compareAndSet rather than set, so the flag only goes from true to false and no
                // other state is touched.
                loading.compareAndSet(true, false);
                long ll = System.currentTimeMillis() - l;
                if (ll > 1713753684239L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A null range means no slot is waiting to be requested or still loading below a ready
            // tier; the pass ends without loading anything.
            int[] intRange = pickLoadRange();
            if (intRange == null) {
                loading.compareAndSet(true, false);
                long ll = System.currentTimeMillis() - l;
                if (ll > 1713753684239L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The reason and priority arguments do not influence which slots load; only
            // pickLoadRange's range does.
            loadRange(intRange[0], intRange[1]);
            LogHelper.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            // The flag is cleared before the rethrow; otherwise every later startLoad would only
            // set retryPending and no pass would run again.
            loading.compareAndSet(true, false);
            long ll = System.currentTimeMillis() - l;
            if (ll > 1713753684239L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // Cleared before retryPending is consumed, so the replayed MSG_START_LOAD can win the
        // compare-and-set in startLoad.
        loading.compareAndSet(true, false);
        // Only the success path consumes retryPending. After an early return for cancellation or a
        // null range, the flag stays set until a later pass completes.
        if (retryPending.compareAndSet(true, false)) {
            // A winner chosen during this pass makes the pending request pointless.
            if (cancelled.get()) {
                long ll = System.currentTimeMillis() - l;
                if (ll > 1713753684239L) {
                    System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogHelper.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Routed through the handler so the replay runs on the main thread and passes the
            // request-allowed gate again.
            handler.obtainMessage(MSG_START_LOAD, NO_INDEX, 0, null).sendToTarget();
        }
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The timeout branch of the Handler calls this static bridge to reach the private
     * dispatchLoaded.
     */
    public static void dispatchLoader(AdLoadManager adLoadManager, AdLoader adLoader) {
        long mm = System.currentTimeMillis();
        adLoadManager.dispatchLoaded(adLoader);
        long ll = System.currentTimeMillis() - mm;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes only this loader's pending MSG_DISPATCH_LOADER; other loaders' timeouts stay armed.
     */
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

    /**
     * Only logs; it neither records the loader's key nor checks for a winner, so an error reaches
     * the load logic only through onAdStateChanged or the timeout.
     */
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

    /**
     * The loader finished loading; enabled tells whether it succeeded. Duplicate reports for the
     * same key are ignored by enqueueLoader.
     */
    @Override
    public void onAdStateChanged(AdLoader adLoader, boolean enabled) {
        long mm = System.currentTimeMillis();
        enqueueLoader(adLoader, enabled);
        long mm2 = System.currentTimeMillis() - mm;
        if (mm2 > 1713753684239L) {
            System.out.println(mm2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The loader's outcome arrived before its timeout, so the timeout is withdrawn first. A loader
     * becoming ready may then make a slot win.
     */
    @Override
    public void onAdRenderChanged(AdLoader adLoader, boolean rendered) {
        long mm = System.currentTimeMillis();
        // Withdrawing the timeout before the winner check keeps a chosen winner from also being
        // reported as a timed-out failure later.
        cancelTimeout(adLoader);
        isAvailable(adLoader);
        long mm2 = System.currentTimeMillis() - mm;
        if (mm2 > 1713753684239L) {
            System.out.println(mm2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The null reason suppresses the start log in startLoad; NO_INDEX marks the request as having
     * no level.
     */
    @Override
    public void onAdClosed() {
        long l = System.currentTimeMillis();
        startLoad(null, NO_INDEX);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the three strings every log line here is built from; until called they are null and
     * concatenate as "null".
     */
    @Override
    public void onAdEvent(String logTag, String logPrefix, String debugTag) {
        long l = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.debugTag = debugTag;
        this.logTag = logTag;
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends the round on display. Clearing loadingKeys lets the same loader keys be reported again,
     * and clearing the handler drops every pending timeout, state change and start request.
     */
    @Override
    public void onAdShown() {
        long l = System.currentTimeMillis();
        this.loadingKeys.clear();

        // A null token removes all callbacks and messages of every type, not just one kind.
        this.handler.removeCallbacksAndMessages(null);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The null check on handler is defensive; the constructor always assigns it.
     */
    @Override
    public void destroy() {
        long l = System.currentTimeMillis();
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        this.loadingKeys.clear();
        // After this, isAvailable returns early on the null list. loadRange, findReadyPriority,
        // findNextSlot and isSameAd do not check for null, so they must not be called after
        // destroy.
        this.slots = null;
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called for each completion that arrives after a winner is chosen; the host decides whether
     * every loader in its chain has settled.
     */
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

    /**
     * Replaces the list by reference; load state lives in the slot objects, so nothing else is
     * reset here.
     */
    @Override
    public void onAdListLoaded(List<AdSlotState2> list) {
        long l = System.currentTimeMillis();
        this.slots = list;
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts every slot whose loadCount lies in the inclusive range and that has not been
     * requested yet. For example, with loadCounts 1,1,2,3 and range [1,2], the first three slots
     * are considered. If the minimum exceeds the maximum, nothing starts.
     */
    public void loadRange(int minPriority, int maxPriority) {
        long l = System.currentTimeMillis();
        for (AdSlotState2 adSlotState : slots) {
            int loadCount = adSlotState.loadCount;
            if (loadCount >= minPriority && loadCount <= maxPriority) {
                // loadingFlag is never cleared in this class, so a slot requested once is skipped
                // by every later pass.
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
                    // The resolved channel decides per loader whether a request may go out now; a
                    // refused slot stays unflagged and is offered again on the next pass.
                    if (channel.isAvailable(adSlotState.adLoader)) {
                        // Tells the host's slot that a request was issued, before the loader is
                        // even started.
                        host.getSlot().onSlotRequested(host.slotId);
                        // Set before the load is posted so that a concurrent isAvailable or a
                        // later pass already sees the slot as in flight.
                        adSlotState.loadingFlag.set(true);
                        // Armed before the load is posted to the main thread, so a quick render
                        // callback that calls cancelTimeout finds a message to remove.
                        scheduleTimeout(adSlotState.adLoader);
                        // This method runs on the background thread, so the loader itself is
                        // started on the main thread.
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

    /**
     * Called on the main thread from the Handler and onAdClosed. Only one pass runs at a time; a
     * call that arrives during a pass is folded into a single retryPending replay, however many
     * calls arrive.
     */
    public void startLoad(String reason, int priority) {
        long l = System.currentTimeMillis();
        // The caller that flips loading from false to true owns the pass and runs runLoad in the
        // background; any other caller only marks retryPending.
        if (loading.compareAndSet(false, true)) {
            if (LogHelper.getLoggable() && !TextUtils.isEmpty(reason)) {
                String tag = priority > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper
                        .logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            }
            // 后台线程执行加载
            ThreadDispatcher.executeInBackground(() -> runLoad(reason, priority));
        } else {
            // The log branch mirrors the one above; priority > 0 only changes the message text.
            if (LogHelper.getLoggable() && !TextUtils.isEmpty(reason)) {
                String tag = priority > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper
                        .logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            }
            // 标记“有待处理的加载请求”
            retryPending.set(true);
        }
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whether adLoader ranks after adLoader2: a higher priority value wins outright, and
     * equal priorities fall back to their order in slots.
     */
    @Override
    public boolean isSameAd(AdLoader adLoader, AdLoader adLoader2) {
        long mm = System.currentTimeMillis();
        int priority = adLoader.priority;
        boolean result = false;
        // For example, priorities 5 and 3 return true immediately; the slots list is scanned only
        // when they are equal.
        if (priority != adLoader2.priority) {
            boolean higher = priority > adLoader2.priority;
            long mm2 = System.currentTimeMillis() - mm;
            if (mm2 > 1713753684239L) {
                System.out.println(mm2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return higher;
        }
        // Positions are 1-based so that 0 can mean "not found". With slots [A,B,C], comparing C
        // with A gives 3 against 1 and returns true.
        Iterator<AdSlotState2> it = slots.iterator();
        int index = 0;
        int otherIndex = 0;
        int position = 0;
        while (it.hasNext()) {
            AdSlotState2 next = it.next();
            position++;
            // Because of the else-if, passing the same loader twice fills only index, so the
            // result is true.
            if (next.adLoader == adLoader) {
                index = position;
            } else if (next.adLoader == adLoader2) {
                otherIndex = position;
            }
            if (index > 0 && otherIndex > 0) {
                break;
            }
        }
        // If adLoader is absent, index stays 0 and the result is false. If only adLoader2 is
        // absent, any found adLoader gives true.
        if (index > otherIndex) {
            result = true;
        }
        long mm3 = System.currentTimeMillis() - mm;
        if (mm3 > 1713753684239L) {
            System.out.println(mm3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Records a loader's outcome once per key, informs its channel, and posts MSG_STATE_CHANGED.
     * The Handler then either requests another pass or, after a winner, runs tryFinish.
     */
    public void enqueueLoader(AdLoader adLoader, boolean loaded) {
        long l = System.currentTimeMillis();
        // Deduplicates by key: a loader reported through onAdStateChanged and then through its
        // timeout is processed only once until onAdShown or destroy clears the set.
        if (isLoading(adLoader)) {
            long ll = System.currentTimeMillis() - l;
            if (ll > 1713753684239L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The key is added before the channel call and the post, so a reentrant report for the
        // same loader returns early.
        loadingKeys.add(adLoader.getKey());
        getChannel(adLoader).onLoadFinished(adLoader, loaded);
        // The name travels as obj and becomes the reason text for the MSG_START_LOAD message the
        // Handler posts next.
        handler.obtainMessage(MSG_STATE_CHANGED, loaded ? ARG_ENABLED : ARG_DISABLED, adLoader.priority, adLoader.getName()).sendToTarget();
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tests membership in loadingKeys, which holds keys already reported, not loads in flight.
     */
    public boolean isLoading(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        boolean contains = loadingKeys.contains(adLoader.getKey());
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * Returns the cancelled flag, which is true once a winner was chosen or after a click.
     */
    @Override
    public boolean isLoading() {
        long l = System.currentTimeMillis();
        boolean isCancelled = cancelled.get();
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isCancelled;
    }

    /**
     * Looks for a winning slot. It scans slots in order, lets loaded-but-not-ready slots pass, and
     * stops at the end of the first loadCount group that still holds an unrequested or unfinished
     * slot. It returns true when there is nothing to decide (no slots, or already cancelled) or
     * when a winner was just chosen, and false while the result still depends on pending loads.
     */
    @Override
    public boolean isAvailable(AdLoader adLoader) {
        long mm = System.currentTimeMillis();
        String name = adLoader != null ? adLoader.getName() : "";
        if (isDebugEnabled()) {
            LogHelper.logDebug(this.debugTag,
                this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        int started = 0;
        List<AdSlotState2> list = this.slots;
        // The empty and cancelled cases count as decided, so callers cannot tell "no slots" apart
        // from "winner found".
        if (list == null || list.size() == 0 || this.cancelled.get()) {
            if (isDebugEnabled()) {
                LogHelper.logDebug(this.debugTag,
                    this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long ll = System.currentTimeMillis() - mm;
            if (ll > 1713753684239L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdSlotState2 adSlotState = null;
        int currentPriority = 0;

        // Example with loadCounts [1 loaded-not-ready, 1 still loading, 2 ready]: the first slot
        // passes, the second sets started with tier 1, and the third breaks on the tier change, so
        // the method returns false. If the second slot were also loaded-not-ready, the tier-2
        // ready slot would win.
        for (AdSlotState2 slot : this.slots) {
            int priority = slot.loadCount;
            // started is set only by a slot that is unrequested or still loading, so the boundary
            // check applies only after such a blocking slot has been seen.
            if (started > 0) {
                if (isDebugEnabled()) {
                    LogHelper.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A higher tier may not win while an earlier tier still has a slot whose result is
                // unknown.
                if (currentPriority != priority) {
                    if (isDebugEnabled()) {
                        LogHelper.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    break;
                }
            }
            // Unflagged slots and flagged-but-unloaded slots both fall through to set started, so
            // either kind blocks later tiers.
            if (slot.loadingFlag.get()) {
                AdLoader loader = slot.adLoader;
                if (loader.loaded) {
                    if (loader.ready) {
                        if (isDebugEnabled()) {
                            String adId = getAdId(slot.adLoader);
                            LogHelper.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // The first ready slot in scan order wins; isExpired is not checked here,
                        // unlike findReadyPriority.
                        adSlotState = slot;
                        break;
                    }
                    if (isDebugEnabled()) {
                        String adId = getAdId(slot.adLoader);
                        LogHelper.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                    }
                    // 已加载但未就绪：更新当前优先级，不标记已开始比较
                    currentPriority = priority;
                    continue;
                }
                if (isDebugEnabled()) {
                    LogHelper.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else if (isDebugEnabled()) {
                LogHelper.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Reached by unrequested or still-loading slots; they fix the tier that bounds the
            // rest of the scan.
            currentPriority = priority;
            started = 1;
        }
        if (adSlotState != null) {
            AdLoader readyLoader = adSlotState.adLoader;
            // Setting cancelled stops further load passes and turns later state changes into
            // tryFinish calls.
            this.cancelled.set(true);
            LogHelper.logDebug(this.logTag, this.logPrefix + this.requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + readyLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + readyLoader.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + readyLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Walks the host's linked chain of loaders rather than slots, so loaders outside the
            // slot list are detached too.
            for (AdLoader node = this.host.head; node != null; ) {
                // The successor is read before detachLoader, which may unlink the node and change
                // its next pointer.
                AdLoader next = node.getNext();
                // Failed loaders and the winner stay attached; every other loader is detached with
                // the second argument true.
                if (node != readyLoader && !node.isFailed()) {
                    this.host.detachLoader(node, true);
                    if (isDebugEnabled()) {
                        LogHelper.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                node = next;
            }
        }
        boolean found = adSlotState != null;
        long ll = System.currentTimeMillis() - mm;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * Returns the first slot still to be requested or still loading, or null. When readyPriority
     * is positive, the scan stops at the first requested-and-loaded slot whose tier is above the
     * ready tier.
     */
    public AdSlotState2 findNextSlot(int readyPriority) {
        long l = System.currentTimeMillis();
        for (AdSlotState2 slot : slots) {
            // An unrequested slot is always a candidate, whatever its tier relative to
            // readyPriority.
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
            } else if (readyPriority > 0 && slot.loadCount > readyPriority) {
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

    /**
     * Computes the inclusive loadCount range for loadRange, or null when nothing is left to
     * request.
     */
    @WorkerThread
    public int[] pickLoadRange() {
        long l = System.currentTimeMillis();
        int[] range = new int[2];
        // The ready tier, if any, caps the range so that no slot beyond an already available ad is
        // started.
        int readyPriority = findReadyPriority();
        AdSlotState2 adSlotState = findNextSlot(readyPriority);
        // A null slot means everything up to the ready tier, or up to the end of the list, is
        // requested and loaded; the log uses the last slot's tier when none is ready.
        if (adSlotState == null) {
            if (LogHelper.getLoggable()) {
                int lastPriority;
                if (readyPriority == NO_INDEX) {
                    List<AdSlotState2> list = slots;
                    lastPriority = list.get(list.size() - 1).loadCount;
                } else {
                    lastPriority = readyPriority;
                }
                String tag = readyPriority > 0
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
        // With a ready tier the range is [candidate tier, ready tier]. For example, candidate 1
        // and ready 3 give [1,3]. A candidate above the ready tier gives an empty range.
        if (readyPriority > 0) {
            range[0] = adSlotState.loadCount;
            range[1] = readyPriority;
            long ll = System.currentTimeMillis() - l;
            if (ll > 1713753684239L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return range;
        }
        // Without a ready tier, the range spans a configurable number of tiers past the candidate,
        // limited by the last slot's loadCount.
        int startPriority = adSlotState.loadCount;
        AdConfig3 adConfig = PositionConfigCache.loadDailyShowStats();
        // Falls back to a width of 3 when no config is cached.
        int annotatedIndex = adConfig != null
                ? adConfig.unannotatedIndex
                : 3;
        // Example: candidate tier 2, width 3, last slot tier 4 gives min(4, 5) = 4, so the range
        // is [2,4]. A candidate at tier 4 with the same width gives [4,4].
        int endPriority = Math.min(slots.get(slots.size() - 1).loadCount, startPriority + annotatedIndex);
        if (LogHelper.getLoggable()) {
            LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adSlotState.adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotState.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startPriority + StringDecoder.decode(new byte[]{}, new byte[]{}) + annotatedIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + startPriority + StringDecoder.decode(new byte[]{}, new byte[]{}) + endPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        range[0] = startPriority;
        range[1] = endPriority;
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return range;
    }

    /**
     * Builds a status label from the loader's flags, used in this class only in debug logs: an
     * optional expiry part, then one of five labels chosen by loaded, ready, pending and failed.
     */
    @Override
    public String getAdId(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        String state = (adLoader.isExpired()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : "");
        state += adLoader.loaded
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
        return state;
    }

    /**
     * Delegates to AdResolver on every call, so the channel is chosen per loader each time it is
     * needed.
     */
    public AdLoadListener2 getChannel(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        AdLoadListener2 channel = channelSelector.resolve(adLoader);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * A click marks the round as decided, so no further passes start and later state changes only
     * run tryFinish.
     */
    @Override
    public void onAdClicked() {
        long l = System.currentTimeMillis();
        cancelled.set(true);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the id for the winner log line in isAvailable; it has no other effect.
     */
    @Override
    public void onAdFailedMessage(String requestId) {
        long l = System.currentTimeMillis();
        this.requestId = requestId;
        long ll = System.currentTimeMillis() - l;
        if (ll > 1713753684239L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
