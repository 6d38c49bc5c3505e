/*
 * Keeps a weak reference to the activity most recently created, started or resumed, and exposes it
 * statically through getCurrentActivity. It also counts started activities to detect when the app
 * goes to the foreground or background. On the first start it schedules a privacy refresh, posts
 * TypedValue2(1) on the default EventBus and calls logout on the registered UserApi; the last stop
 * posts TypedValue2(2). When the constructor gets a non-empty SDK token, an AdFrequencyController
 * is also given activity creation, start and stop events together with the current started count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityTracker2
        implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every tracker instance shares it; weak, so a tracked activity can still be
     * garbage collected after it goes away.
     */
    private static WeakReference<Activity> currentActivity;
    /**
     * Null when no non-empty token was supplied, which is why every use below is guarded by a null
     * check.
     */
    private final AdFrequencyController reporter;
    private boolean firstLaunch = true;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; it returns to zero
     * only if the system pairs those calls one for one.
     */
    private int startedCount;

    /**
     * A null params object and a null or empty token both leave reporter null, because
     * TextUtils.isEmpty treats null and "" the same.
     */
    public ActivityTracker2(AdParams advertPlanInfo) {
        String sdkToken = null;

        if (advertPlanInfo != null) {
            sdkToken = advertPlanInfo.getSdkToken();
        }

        if (TextUtils.isEmpty(sdkToken)) {
            reporter = null;
        } else {
            reporter = new AdFrequencyController(sdkToken);
        }
    }

    /**
     * Takes a new reference only when it is unset or its activity is gone. A different activity
     * first gets the old reference cleared, so the second check sees null and stores the new one;
     * passing the same activity again keeps it.
     */
    private void updateCurrentActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();

        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null before any activity has been tracked, or after the tracked one was destroyed or
     * collected.
     */
    public static Activity getCurrentActivity() {
        long startTime = System.currentTimeMillis();
        Activity activity = null;

        if (currentActivity != null) {
            activity = currentActivity.get();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();

        Logger2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

        updateCurrentActivity(activity);

        if (reporter != null) {
            reporter.onInterstitialShown(activity);
        }

        if (firstLaunch) {
            firstLaunch = false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Clears the reference only when the destroyed activity is the tracked one, so destroying
        // some other activity keeps the current reference.
        if (currentActivity != null && currentActivity.get() == activity) {

            currentActivity.clear();

        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();

        Logger2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

        updateCurrentActivity(activity);

        // Runs on every resume, after the current-activity reference has been updated to this
        // activity.
        StandardCheckManager.checkAndShow(activity);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();

        Logger2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

        updateCurrentActivity(activity);

        // First visible activity: the app came to the foreground
        if (++startedCount == 1) {
            PrivacyManager.getInstance().scheduleDailyRefresh();

            EventBus.getDefault().post(new TypedValue2(1));
            ComponentRegistry.get(UserApi.class).logout();
        }

        if (reporter != null) {
            // The count is read after the increment, so it is 1 for the first start.
            reporter.onActivityResumed(activity, startedCount);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Last visible activity stopped: the app went to the background
        if (--startedCount == 0) {
            // 2 marks going to the background, while the foreground event posted on start carries
            // 1.
            EventBus.getDefault().post(new TypedValue2(2));
        }

        if (reporter != null) {
            // The count is read after the decrement, so it is 0 when the last started activity
            // stops.
            reporter.onActivityShown(activity, startedCount);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
