/*
 * Runs the reward-video reporting flow as a single shared instance: a delay value reaches it
 * through resolveDelay and a report starts through flushPending, in either order. If flushPending
 * finds no stored delay it waits up to five seconds for resolveDelay, and the timeout path ends
 * the flow through onRewardTimeout. A delay starts an ad controller whose reward result is posted
 * as JSON through ApiClient. Every ending calls reportResult or finishLoading, which both
 * broadcast the outcome. The waiting flag and pendingDelay carry state between the two entry
 * points.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 激励视频上报核心类
 */
public class RewardReporter {

    /**
     * Volatile so that the double-checked lock in getInstance never hands out a half-built
     * instance.
     */
    private static volatile RewardReporter instance;
    /**
     * Sentinel delay meaning no request should be made, which ends the flow as a failed report.
     */
    public static final long NO_DELAY = -1L;
    /**
     * Current ad controller; replaced on each startRequest and cancelled first, so at most one
     * listener is active through this field.
     */
    public AdBaseController request;

    /**
     * Zero means no delay has arrived yet; flushPending reads it and resets it to zero in one
     * step.
     */
    private final AtomicLong pendingDelay = new AtomicLong(0L);
    private Disposable timerDisposable;
    /**
     * True only between flushPending scheduling the timeout and either resolveDelay or the timer
     * clearing it.
     */
    private AtomicBoolean waiting = new AtomicBoolean(false);
    /**
     * Null until isAllowed first runs, then fixed for the life of the singleton.
     */
    private Boolean cachedAllowed;

    private RewardReporter() {
    }

    public static RewardReporter getInstance() {
        if (instance == null) {
            synchronized (RewardReporter.class) {
                if (instance == null) {
                    instance = new RewardReporter();
                }
            }
        }
        return instance;
    }

    /**
     * If flushPending is already waiting, the delay is used at once and the timeout is stopped.
     * Otherwise it is stored for the next flushPending call; a later call before then overwrites
     * it.
     */
    public void resolveDelay(long delay) {
        if (waiting.get()) {
            waiting.set(false);
            cancelTimer();
            // For example, resolveDelay(3000) while waiting leads to startRequest(3000), and the
            // loader timeout becomes "3000".
            if (delay != NO_DELAY) {
                startRequest(delay);
            } else {
                reportResult(false, false);
            }
        } else {
            pendingDelay.set(delay);
        }
    }

    /**
     * Disposes the five-second timer so onTimerElapsed cannot end a flow that resolveDelay has
     * already taken over.
     */
    public void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: an inactive user gives false, an
     * expired date gives true even when an account id is set, and a non-empty account id or the
     * settings flag gives false. Anything else gives true.
     */
    public boolean isAllowed() {
        if (cachedAllowed == null) {
            if (!AppSettings3.getInstance().isActiveUser()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAllowed = false;
                return cachedAllowed;
            }
            if (AppSettings3.getInstance().isDateExpired()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAllowed = true;
                return cachedAllowed;
            }
            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountComponent().getAccountId()) ||
                AppSettings3.getInstance().getFlagDefaultFalse()
            ) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAllowed = false;
                return cachedAllowed;
            }
            cachedAllowed = true;
        }
        return cachedAllowed;
    }

    /**
     * When not allowed, it reports a failure right away and leaves pendingDelay untouched.
     */
    public void flushPending() {
        if (isAllowed()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingDelay.get();
            // Reading and resetting together means a stored delay is used only once; with 2000
            // stored, this yields 2000 and leaves 0.
            long delay = pendingDelay.getAndSet(0L);
            if (delay == 0L) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Set before the timer starts so a resolveDelay arriving during scheduling is
                // taken as the answer.
                waiting.set(true);
                scheduleTimeout();
            } else if (delay == NO_DELAY) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waiting.set(false);
                reportResult(false, false);
            } else {
                waiting.set(false);
                startRequest(delay);
            }
        } else {
            waiting.set(false);
            reportResult(false, false);
        }
    }

    /**
     * Only the io scheduler is used, so onTimerElapsed runs off the main thread after 5000 ms
     * unless cancelTimer disposes it first.
     */
    private void scheduleTimeout() {
        timerDisposable = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(tick -> onTimerElapsed(tick));
    }

    /**
     * Clears waiting so a late resolveDelay is stored as pending instead of starting a request
     * after the timeout.
     */
    private void onTimerElapsed(Long tick) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        waiting.set(false);
        finishLoading();
    }

    private void startRequest(long delay) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // A debug reward amount, when one is accepted, replaces the ad request entirely.
        if (tryOfflineReport()) {
            return;
        }
        // Cancels and drops any earlier controller so its callbacks no longer reach this field.
        cancelCurrentRequest();
        AdLoader3 loader = new AdLoader3();
        loader.setPackageName(AppHelper.getApplication());
        loader.setTimeout(String.valueOf(delay));
        request = ComponentManager.Companion.getInstance().getAdComponent().createController(loader);
        // Ad failure, a missing controller, or a missing result all end with callAdDismiss true
        // and recordSuccess false.
        request.setListener(new AdEventListener() {
            @Override
            public void onAdFailed(String data) {
                super.onAdFailed(data);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                RewardReporter.notifyFinished(RewardReporter.this, true, false);
            }

            @Override
            public void onAdRewarded() {
                super.onAdRewarded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Reads the field into a local so the later null checks and getResult use the same
                // controller.
                AdBaseController current = request;
                if (current == null) {
                    RewardReporter.notifyFinished(RewardReporter.this, true, false);
                    return;
                }
                AdIdentifier data = current.getResult();
                if (data == null) {
                    RewardReporter.notifyFinished(RewardReporter.this, true, false);
                    return;
                }
                RewardReporter.dispatchRecord(RewardReporter.this, data);
            }
        });
        request.start();
    }

    private void cancelCurrentRequest() {
        if (request != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            request.cancel();
            request = null;
        }
    }

    /**
     * Broadcasts the record outcome first, then hands both flags to the reward component.
     */
    private void reportResult(boolean callAdDismiss, boolean recordSuccess) {
        postStatus(recordSuccess);//发送激励视频奖励是否上报成功
        ComponentManager.Companion.getInstance().getRewardComponent().onRewardResult(callAdDismiss, recordSuccess);
    }

    /**
     * Timeout ending: it broadcasts failure but calls onRewardTimeout instead of onRewardResult.
     */
    private void finishLoading() {
        postStatus(false);
        ComponentManager.Companion.getInstance().getRewardComponent().onRewardTimeout();
    }

    private void postStatus(boolean result) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        ComponentManager.Companion.getInstance().getMainComponent().notifyRewardStateChanged();
        // Sticky post, so an EventBus subscriber registered later still receives the latest
        // result.
        EventBus.getDefault().postSticky(new ProfileEventHandler(result));
    }

    /**
     * Runs only with debug flags enabled and a non-empty debug amount that differs from the
     * decoded string. It builds a REWARD_VIDEO record from fixed fields and posts it.
     */
    private boolean tryOfflineReport() {
        if (DebugFlags.isEnabled()) {
            String offlineReward = InformationEdit.getDebugRewardAmount();
            if (!TextUtils.isEmpty(offlineReward)) {
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(offlineReward)) {
                    AdIdentifier data = new AdIdentifier();
                    data.setUserId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.setEventName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                    data.setTradeId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    double reward;
                    try {
                        // For example, "0.5" becomes 0.5; text that does not parse returns false,
                        // and the normal ad request then runs.
                        reward = Double.parseDouble(offlineReward);
                    } catch (NumberFormatException ex) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                    data.setAmount(reward);
                    postRecord(data);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Static bridges used by the anonymous listener to reach private methods on the given
     * instance.
     */
    public static void dispatchRecord(RewardReporter instance,AdIdentifier data) {
            instance.postRecord(data);
        }

    public static void notifyFinished(RewardReporter instance,boolean success,  boolean record) {
            instance.reportResult(success,record);
        }

  //上报成功
    private void onRecordSuccess(AdIdentifier data, JSONObject result) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AppSettings3.getInstance().applyFlag(true);
        // Saves the reported amount as its string form, for example 0.5 becomes "0.5".
        AppSettings3.getInstance().putStringSetting(String.valueOf(data.getAmount()));
        reportResult(true, true);
    }

    //上报失败
    private void onRecordError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        reportResult(true, false);
    }

    //调用上报接口
    private void postRecord(AdIdentifier data) {
        // Four fields from the record go into the JSON body; success and error arrive through
        // separate callbacks.
        try {
            JSONObject json=new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.getUserId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.getAmount());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.getEventName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.getTradeId());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{})+ json.toString();
            ApiClient.getInstance().postWithTimeout(json,response -> onRecordSuccess(data, response), error -> onRecordError(error));
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failure while building or sending still ends the flow, as a failed record with
            // callAdDismiss true.
            reportResult(true, false);
        }
    }

}
