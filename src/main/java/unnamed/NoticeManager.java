/*
 * Lazily created singleton that decides whether the app may go on after a server notice check, and
 * sends the user to an app-unusable screen or a logout tip screen. Three flags (unusable,
 * logoutRequired, allowQueue) are loaded from preferences at construction and replaced and
 * persisted by handleResponse. check answers a StateListener at once when the stored flags decide
 * the case, or parks it in pendingCallbacks until handleResponse runs. Callers kept in
 * activeCallbacks, and an Activity/listener pair saved by attach, are resumed or dropped by
 * release. Both listener lists are synchronized wrappers, while the flags are plain fields with no
 * locking.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.pack.activity.AppUnusableNoticeActivity;
import com.yao.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class NoticeManager {
    private static NoticeManager instance;
    /**
     * Last reply with status 200, or null until one arrives; check uses the null case to decide
     * whether a caller must wait, and persistUnusable reads its title and description.
     */
    private AdInfo3 lastResponse;
    /**
     * When true, check launches the unusable screen ahead of every other branch, and attach
     * ignores its arguments.
     */
    private boolean unusable = false;
    /**
     * Set by either launch method; only setTipShown clears it.
     */
    private boolean tipShown = false;
    /**
     * Copied from the reply's hidden flag; drives the logout tip branch in check and counts toward
     * isBlocked.
     */
    private boolean logoutRequired;
    /**
     * Copied from the reply's clickable flag; when false, callers are not kept in activeCallbacks
     * and attach saves nothing.
     */
    private boolean allowQueue;
    /**
     * Callers of check waiting for a reply; notifyPending empties it on both the failure and
     * success paths of handleResponse.
     */
    private List<StateListener> pendingCallbacks;
    /**
     * Callers kept while the logout tip is showing; release may call their onClosed and always
     * clears the list.
     */
    private List<StateListener> activeCallbacks;
    /**
     * Saved by attach together with listener; when non-null, release passes both to the privacy
     * policy flow instead of notifying activeCallbacks.
     */
    private Activity activity;
    private LoadStateListener listener;
    private final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Restores the unusable, logoutRequired and allowQueue flags from preferences, each defaulting
     * to false when the key is absent.
     */
    private NoticeManager() {
        unusable = new PrefsStore2(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        PrefsStore2 prefsStore2 = new PrefsStore2(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.logoutRequired = prefsStore2.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.allowQueue = prefsStore2.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Each single add, clear or iterator call on these wrappers is synchronized on the list.
        this.pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        this.activeCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    private void applyResponse(AdInfo3 adNoticeResponse) {
        long startTime = System.currentTimeMillis();
        Long expireTime;
        // A null expireTime is passed on as 0; hidden and clickable go through unchanged, so this
        // also refreshes logoutRequired and allowQueue.
        updateSettings(adNoticeResponse.hidden, adNoticeResponse.clickable, ((expireTime = adNoticeResponse.expireTime) == null) ? 0L : expireTime.longValue());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684330L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers the same result to every waiting caller and then empties the list, so a later reply
     * does not reach them again.
     */
    private void notifyPending(boolean displayed) {
        long startTime = System.currentTimeMillis();
        Iterator<StateListener> it = this.pendingCallbacks.iterator();
        while (it.hasNext()) {
			it.next().onChanged(displayed);		
		}
        this.pendingCallbacks.clear();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684330L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the tip as shown before starting the logout tip screen from the application context.
     */
    private void launchLogoutTip() {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.tipShown = true;
        LogoutTipActivity.start(AppInitializer.getApplication());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684330L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the instance on the first call under the class lock; later calls return the same
     * object. The catch only rethrows whatever construction throws.
     */
    public static NoticeManager getInstance() {
        long l = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (NoticeManager.class) {
                    if (instance == null) {
                        instance = new NoticeManager();
                    }
                }
            } catch (Throwable e) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - l > 1713753684330L) {
                    System.out.println(currentTimeMillis - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        NoticeManager manager = instance;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - l > 1713753684330L) {
            System.out.println(currentTimeMillis - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Same steps as launchLogoutTip, but starts the app-unusable screen.
     */
    private void launchUnusableNotice() {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.tipShown = true;
        AppUnusableNoticeActivity.start(AppInitializer.getApplication());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684330L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the flag in memory and writes it to preferences along with the last reply's title and
     * description, so lastResponse must already be non-null when this runs.
     */
    private void persistUnusable(boolean unusable) {
        long startTime = System.currentTimeMillis();
        this.unusable = unusable;
        PrefsStore2 prefsStore2 = new PrefsStore2(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefsStore2.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), unusable);
        prefsStore2.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.lastResponse.title);
        prefsStore2.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.lastResponse.description);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684330L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a server reply. A null reply or any status other than 200 answers all
     * pending callers with false and leaves the stored flags and lastResponse as they were.
     */
    public void handleResponse(AdInfo3 adNoticeResponse) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adNoticeResponse == null || adNoticeResponse.statusCode != 200) {
            notifyPending(false);
            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adNoticeResponse != null ? adNoticeResponse.statusCode : null));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684330L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Order matters: lastResponse is assigned before persistUnusable reads it, and
        // applyResponse updates logoutRequired and allowQueue before the branches below.
        this.lastResponse = adNoticeResponse;
        persistUnusable(adNoticeResponse.enabled2);
        applyResponse(adNoticeResponse);
        // Screens are launched only when someone is waiting; with no pending callers the reply
        // just updates state. Example: enabled2 false, hidden true, clickable true copies every
        // pending caller into activeCallbacks, shows the logout tip, then answers each with true.
        if (this.pendingCallbacks != null && this.pendingCallbacks.size() > 0) {
            if (adNoticeResponse.enabled2) {
                launchUnusableNotice();
            } else if (adNoticeResponse.hidden) {
                if (this.allowQueue) {
                    Iterator<StateListener> it = this.pendingCallbacks.iterator();
                    while (it.hasNext()) {
						this.activeCallbacks.add(it.next());
					}
                }
                launchLogoutTip();
            }
            // Callers get true when a screen was launched and false otherwise; notifyPending then
            // clears the list.
            notifyPending(adNoticeResponse.enabled2 || adNoticeResponse.hidden);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684330L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the logout and queue flags in memory and forwards all three values to the session
     * store; handleResponse reaches it through applyResponse.
     */
    public void updateSettings(boolean hidden, boolean clickable, long expireTime) {
        long startTime = System.currentTimeMillis();
        this.logoutRequired = hidden;
        this.allowQueue = clickable;
        UserSessionManager2.getInstance(AppInitializer.getApplication()).saveSessionFlags(hidden, clickable, expireTime);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684330L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Saves the activity and listener for release only when the app is usable and allowQueue is
     * on; otherwise nothing changes and any values saved earlier stay.
     */
    public void attach(Activity activity, LoadStateListener activityLifecycleListener) {
        long startTime = System.currentTimeMillis();
        if (this.unusable) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684330L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (!this.allowQueue) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684330L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.activity = activity;
        this.listener = activityLifecycleListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684330L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when either the unusable or the logout flag is set; allowQueue plays no part.
     */
    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        boolean blocked = this.unusable || this.logoutRequired;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684330L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }

    public void setTipShown(boolean tipShown) {
        long startTime = System.currentTimeMillis();
        this.tipShown = tipShown;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684330L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    

    /**
     * Decides the outcome for one caller in priority order: unusable, then logout required, then
     * remote enabled, then waiting for a reply, then a plain false. Every branch except the
     * waiting one calls onChanged right away.
     */
    public void check(StateListener openCallback) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unusable);
        if (this.unusable) {
            launchUnusableNotice();
            openCallback.onChanged(true);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684330L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The caller is kept for release only when allowQueue is set, and it still gets
        // onChanged(true) right away.
        if (this.logoutRequired) {
            if (this.allowQueue) {
                this.activeCallbacks.add(openCallback);
            }
            launchLogoutTip();
            openCallback.onChanged(true);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684330L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // When the session manager reports remote enabled, the caller goes on with false and no
        // screen is shown.
        if (UserSessionManager.getInstance().isRemoteEnabled()) {
            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            openCallback.onChanged(false);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684330L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The caller waits only when the network is connected, no 200 reply has arrived yet and
        // the privacy policy is not agreed; handleResponse answers it later.
        if (DeviceInfo.isNetworkConnected(AppInitializer.getApplication().getApplicationContext()) && this.lastResponse == null && !PrivacyPolicyManager.getInstance().isAgreed()) {
            this.pendingCallbacks.add(openCallback);
            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684330L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        openCallback.onChanged(false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684330L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isTipShown() {
        long startTime = System.currentTimeMillis();
        boolean shown = this.tipShown;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684330L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shown;
    }

    /**
     * With resume true, a saved activity takes precedence and goes to the privacy policy flow, and
     * then activeCallbacks get no onClosed; without an activity each active caller gets onClosed.
     * With resume false no one is notified. In every case the saved activity, listener and active
     * callers are discarded.
     */
    public void release(boolean resume) {
        long startTime = System.currentTimeMillis();
        if (resume) {
            if (this.activity != null) {
                PrivacyPolicyManager.getInstance().requestPolicyThen(this.activity, this.listener);
            } else {
                Iterator<StateListener> it = this.activeCallbacks.iterator();
                while (it.hasNext()) {
					it.next().onClosed();
				}
            }
        }
        this.activeCallbacks.clear();
        this.activity = null;
        this.listener = null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684330L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
