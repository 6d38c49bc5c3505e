/*
 * Tracks the user's privacy consent and decides on each launch whether to show the consent dialog.
 * A lazily created singleton loads a revoked flag and a policy URL from a preference store, and
 * requestPolicyThen either attaches the listener to NoticeManager, goes straight to onLoadStart,
 * or calls showPrivacyDialog. Dialog outcomes reach the LoadStateListener as states 0, 1 and 2.
 * Revoking persists a flag, while showRevokePolicy leads to performLogout, which clears stored
 * values, finishes all activities and exits the process. Most methods wrap their body in a timing
 * check that prints only when elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.yao.guang.pack.activity.LogoutTipActivity;
import com.yao.guang.pack.dialog.PrivacyPolicyDialog;
import com.yao.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.yao.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyPolicyManager {

    /**
     * Used with double-checked locking in getInstance; volatile makes a fully built instance
     * visible to other threads once the reference is non-null.
     */
    private volatile static PrivacyPolicyManager instance;
    /**
     * Reassigned on every getUniqueId call from storage or a newly generated id; nothing else
     * reads it.
     */
    private String uid;
    /**
     * Held in memory only, so it starts false in each process; setAgreed acts only when it goes
     * from true to false.
     */
    private boolean agreed =false;
    /**
     * Source of the session token, VIP status and async user info used by requestPolicyThen and
     * isAllowed.
     */
    private UserSessionManager store = UserSessionManager.getInstance();
    /**
     * Preference file opened once in the constructor; all persisted keys of this class go through
     * it.
     */
    private PrefsStore2 storage;
    /**
     * Loaded from storage at construction, defaulting to false; once true it short-circuits
     * requestPolicyThen and checkConsent.
     */
    private boolean revoked;
    /**
     * Read from storage at construction and may be null if nothing was stored; onPolicyLoaded
     * replaces it and fetchPolicyConfig uses it as the request URL.
     */
    private  String POLICY_URL ;

    /**
     * Needs AppInitializer.getApplication() to return a usable Application, so initialisation must
     * happen before the first getInstance call.
     */
    private PrivacyPolicyManager() {
        Application application = AppInitializer.getApplication();
        storage = new PrefsStore2(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        revoked = storage.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        POLICY_URL =  storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static PrivacyPolicyManager getInstance() {
        // Elapsed time is endSched minus startSched in milliseconds; the print runs only above the
        // constant and never affects the returned value.
        long startSched = System.currentTimeMillis();

        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from building two instances.
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
            }
        }

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Static forwarder to revokeLocally; the inner callbacks call it with
     * PrivacyPolicyManager.this.
     */
    public static void applyRevoke(PrivacyPolicyManager manager) {
        long startSched = System.currentTimeMillis();

        manager.revokeLocally();

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Handles a successful policy response: reads a boolean flag, a URL and a content text, then
     * updates the URL in memory and in storage. optString yields an empty string for a missing
     * key, so POLICY_URL becomes empty rather than null in that case.
     */
    private void onPolicyLoaded(Activity context, JSONObject data) {
        long startSched = System.currentTimeMillis();

        boolean check = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String policyUrl = data.optString( StringDecoder.decode(new byte[]{}, new byte[]{}) );
        String content = data.optString( StringDecoder.decode(new byte[]{}, new byte[]{}) );
        POLICY_URL = policyUrl;
        // The change dialog appears only when the flag is true; the URL is stored either way, so
        // the next constructor run reads the new value.
        if (check) {
            PrivacyPolicyVChangeDialog.show(context, content);
        }
        storage.putString(  StringDecoder.decode(new byte[]{}, new byte[]{}) , policyUrl);

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static forwarder to showPrivacyDialog; the async user-info callback in requestPolicyThen
     * uses it.
     */
    public static void checkPolicy(PrivacyPolicyManager manager, Activity context, LoadStateListener listener) {
        long startSched = System.currentTimeMillis();

        manager.showPrivacyDialog(context, listener);

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Asks NoticeManager.check for a result: false builds and shows the consent dialog, true
     * attaches the listener to NoticeManager instead. onClosed only runs the timing check.
     */
    private void showPrivacyDialog(final Activity activity, final LoadStateListener listener) {
        long startSched = System.currentTimeMillis();

        NoticeManager.getInstance().check(new StateListener() {
            @Override
            public void onChanged(boolean result) {
                long startSched = System.currentTimeMillis();

                if (!result) {
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    // State 0 is reported before the dialog is shown.
                    listener.onStateChanged(0);
                    dialog.show(new Runnable() {
                                    @Override
                                    public void run() {
                                        long startSched = System.currentTimeMillis();

                                        // First dialog callback. Order: the revoke is persisted,
                                        // agreed is set false with the VIP check on, state 1 is
                                        // reported, then loading starts. setAgreed has an effect
                                        // here only if agreed was true before.
                                        applyRevoke(PrivacyPolicyManager.this);
                                        setAgreed(false,true);
                                        listener.onStateChanged(1);
                                        listener.onLoadStart();

                                        long endSched = System.currentTimeMillis();
                                        long duration = endSched - startSched;
                                        if (duration > 1713753684326L) {
                                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                }, new Runnable() {
                                    @Override
                                    public void run() {
                                        long startSched = System.currentTimeMillis();

                                        // Second dialog callback only reports state 2; nothing is
                                        // stored and onLoadStart is not called.
                                        listener.onStateChanged(2);
                                        long endSched = System.currentTimeMillis();
                                        long duration = endSched - startSched;
                                        if (duration > 1713753684326L) {
                                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                });

                    long endSched = System.currentTimeMillis();
                    long duration = endSched - startSched;
                    if (duration > 1713753684326L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    // A true result hands the listener to NoticeManager and shows no dialog from
                    // here.
                    NoticeManager.getInstance().attach(activity, listener);
                    long endSched = System.currentTimeMillis();
                    long duration = endSched - startSched;
                    if (duration > 1713753684326L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }

            @Override
            public void onClosed() {
                long startSched = System.currentTimeMillis();

                long endSched = System.currentTimeMillis();
                long duration = endSched - startSched;
                if (duration > 1713753684326L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Static forwarder to performLogout, used from the revoke dialog callback.
     */
    public static void logout(PrivacyPolicyManager manager, Activity context) {
        long startSched = System.currentTimeMillis();

        manager.performLogout(context);

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Clears persisted state, then tears down the UI and ends the process. The in-memory fields
     * are left as they are, since the process exits shortly after.
     */
    private void performLogout(Activity context) {
        long startSched = System.currentTimeMillis();

        // Writes false to a boolean key and null to a string key, so the next launch's constructor
        // reads defaults.
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        storage.putString(  StringDecoder.decode(new byte[]{}, new byte[]{}) , null);
        LogoutTipActivity.logoutOperating(context);
        // The tip flag is reset before release, so a later isTipShown check in requestPolicyThen
        // starts from false.
        NoticeManager.getInstance().setTipShown(false);
        NoticeManager.getInstance().release(false);
        ActivityUtils.finishAllActivities();
        // System.exit runs 100 ms after this method returns rather than at once; because exit does
        // not return, the timing code after it in run never executes.
        ThreadDispatcher.postDelayedOnMainThread(new Runnable() {
            @Override
            public void run() {
                long startSched = System.currentTimeMillis();

                System.exit(0);
                long endSched = System.currentTimeMillis();
                long duration = endSched - startSched;
                if (duration > 1713753684327L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 100);

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Sets the flag both in memory and in storage, so the current process and later launches both
     * see it as revoked.
     */
    private void revokeLocally() {
        long startSched = System.currentTimeMillis();

        revoked = true;
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns only the in-memory flag, which is false after a restart until setAgreed changes it.
     */
    public boolean isAgreed() {
        long startSched = System.currentTimeMillis();

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return agreed;
    }


    /**
     * Returns the constant 0 whatever the state.
     */
    public int getPolicyType() {
        long startSched = System.currentTimeMillis();

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }
    /**
     * Reads the stored id on each call; if it is null or empty, a new id is generated and written
     * back. For example, the first call on a fresh install generates and stores an id, and later
     * calls and launches return that same value.
     */
    public String getUniqueId() {
        long startSched = System.currentTimeMillis();

        uid = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(uid)) {
            uid = IdGenerator.generateUniqueId();
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
        }
        String result = uid;

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    /**
     * Shows the revoke dialog with two callbacks: the first only runs the timing check, the second
     * runs the optional cleaner and then logs out, ending the process.
     */
    public void showRevokePolicy(final Activity activity) {
        long startSched = System.currentTimeMillis();

        RevokePrivacyPolicyDialog.show(activity,
                new Runnable() {
                    @Override
                    public void run() {
                        long startSched = System.currentTimeMillis();

                        long endSched = System.currentTimeMillis();
                        long duration = endSched - startSched;
                        if (duration > 1713753684327L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },

                new Runnable() {
                    @Override
                    public void run() {
                        long startSched = System.currentTimeMillis();

                        AdConfig4 config = AppInitializer.getConfig();
                        // Both the config and its cleaner are null-checked, so a missing cleaner
                        // just skips cleaning.
                        if (config != null && config.getCleaner() != null) {
                            config.getCleaner().clean();
                        }
                        logout(PrivacyPolicyManager.this, activity);
                        long endSched = System.currentTimeMillis();
                        long duration = endSched - startSched;
                        if (duration > 1713753684327L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Chooses how loading proceeds, checking in order: a tip already shown, the revoked flag,
     * forced display, then session state. Each early branch returns right after handling the
     * listener.
     */
    public void requestPolicyThen(Activity activity, LoadStateListener listener) {
        long startSched = System.currentTimeMillis();

        // This check comes before the revoked check, so a shown tip wins even when revoked is
        // true.
        if (NoticeManager.getInstance().isTipShown()) {
            NoticeManager.getInstance().attach(activity, listener);
            long endSched = System.currentTimeMillis();
            long duration = endSched - startSched;
            if (duration > 1713753684327L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // A revoked state skips every dialog and starts loading at once.
        if (revoked) {
            listener.onLoadStart();
            long endSched = System.currentTimeMillis();
            long duration = endSched - startSched;
            if (duration > 1713753684327L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        AdConfig4 config = AppInitializer.getConfig();
        // Forced display ignores session and VIP state entirely and records a timestamp of 2000
        // after calling showPrivacyDialog.
        if (config != null && config.isForceShow()) {
            showPrivacyDialog(activity, listener);
            BlackBoxManager.saveTimestamp(2000);
            long endSched = System.currentTimeMillis();
            long duration = endSched - startSched;
            if (duration > 1713753684327L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // With a session token: allowed and not VIP revokes locally and starts loading; allowed
        // and VIP, or not allowed, shows the dialog. For example, token present, status 0 and
        // non-VIP leads to revokeLocally then onLoadStart with no dialog.
        if (!TextUtils.isEmpty(store.getSessionToken())) {
            if(isAllowed()){
                if(!store.isVip()){
                    revokeLocally();
                    listener.onLoadStart();
                    long endSched = System.currentTimeMillis();
                    long duration = endSched - startSched;
                    if (duration > 1713753684327L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }else {
                    showPrivacyDialog(activity, listener);
                }

            }else {
                showPrivacyDialog(activity, listener);
            }

        } else {
            // Without a token, user info is fetched and the decision moves into the callback,
            // which may run after this method has returned.
            store.getUserInfoAsync(new ResultCallback5() {

                @Override
                public void onResult(ApiResponse data) {
                    long startSched = System.currentTimeMillis();

                    // Allowed and enabled goes to checkPolicy; allowed but not enabled revokes and
                    // starts loading; not allowed always goes to checkPolicy.
                    if (isAllowed()) {
                        if (data.isEnabled()) {
                            checkPolicy(PrivacyPolicyManager.this, activity, listener);
                        } else {
                            applyRevoke(PrivacyPolicyManager.this);
                            listener.onLoadStart();
                        }
                    } else {
                        checkPolicy(PrivacyPolicyManager.this, activity, listener);
                    }
                    long endSched = System.currentTimeMillis();
                    long duration = endSched - startSched;
                    if (duration > 1713753684326L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }, false);
        }

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when no config exists, false when the session token matches any blocked id, and
     * otherwise whether status equals 0. For example, status 1 with no matching id gives false.
     */
    public boolean isAllowed() {
        long startSched = System.currentTimeMillis();

        AdConfig4 config = AppInitializer.getConfig();
        if (config != null) {
            if (config.getBlockedIds() != null &&
                    !TextUtils.isEmpty(store.getSessionToken())) {
                // The blocked-id loop only runs when the list is non-null and a non-empty token
                // exists, so a session without a token goes straight to the status test.
                for (String id : config.getBlockedIds()) {
                    if (store.getSessionToken().equals(id)) {
                        long endSched = System.currentTimeMillis();
                        long duration = endSched - startSched;
                        if (duration > 1713753684327L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                }
            }
            boolean result = config.getStatus() == 0;

            long endSched = System.currentTimeMillis();
            long duration = endSched - startSched;
            if (duration > 1713753684327L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }
    /**
     * Side effects fire only on a true-to-false change. For example, false then false does
     * nothing, while true then false passes false to the event tracker and the stats reporter.
     */
    public void setAgreed(boolean agreed, boolean checkVip) {
        long startSched = System.currentTimeMillis();

        boolean prev = this.agreed;
        this.agreed = agreed;
        if (prev && !this.agreed) {
            EventTracker.getInstance().initialize(agreed);
            StatsReporter2.getInstance(AppInitializer.getApplication()).flushPending(agreed);
            // With checkVip set and remote disabled, user info is fetched again; its callback only
            // runs the timing check.
            if (checkVip &&  !UserSessionManager.getInstance().isRemoteEnabled()) {
                UserSessionManager.getInstance().getUserInfoAsync(new ResultCallback5() {
                    @Override
                    public void onResult(ApiResponse data) {
                        long startSched = System.currentTimeMillis();

                        long endSched = System.currentTimeMillis();
                        long duration = endSched - startSched;
                        if (duration > 1713753684327L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, true);
            }
        }

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Reflects the value loaded at construction or set by revokeLocally; performLogout does not
     * reset it in memory.
     */
    public boolean isRevoked() {
        long startSched = System.currentTimeMillis();

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return revoked;
    }
    /**
     * Returns false when revoked; when allowed, returns config.isEnabled(); otherwise returns
     * true. config is only read in the allowed branch, so a null argument fails there and nowhere
     * else.
     */
    public boolean checkConsent(ApiResponse config) {
        long startSched = System.currentTimeMillis();

        if (revoked) {
            long endSched = System.currentTimeMillis();
            long duration = endSched - startSched;
            if (duration > 1713753684327L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (isAllowed()) {
            boolean result = config.isEnabled();

            long endSched = System.currentTimeMillis();
            long duration = endSched - startSched;
            if (duration > 1713753684327L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Marks check 1, then requests JSON from POLICY_URL; a response goes to onPolicyLoaded, and an
     * error only runs the timing check.
     */
    public void fetchPolicyConfig(Activity context) {
        long startSched = System.currentTimeMillis();

        StandardCheckManager.markChecked(1);
        ApiClient2.getInstance().requestJson(
                POLICY_URL,
                body -> onPolicyLoaded(context, body),
                error -> {
                    long startSched1 = System.currentTimeMillis();

                    long endSched1 = System.currentTimeMillis();
                    long duration1 = endSched1 - startSched1;
                    if (duration1 > 1713753684327L) {
                        System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

        long endSched = System.currentTimeMillis();
        long duration = endSched - startSched;
        if (duration > 1713753684327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
