/*
 * Tracks app-wide foreground and background state by counting started Activities in one
 * ActivityLifecycleCallbacks, installed by registerLifecycleCallbacks on the singleton.
 * Registering it twice would raise activeCount by two per start and skip the foreground branch.
 * When the count goes from 0 to 1, the app is treated as foreground: ForegroundTimer restarts, an
 * ARouter route may open after a long enough absence, background tasks are cancelled and the app
 * service is told. When it goes from 1 to 0, the timer stops, stopTime is recorded, stopTask and a
 * repeating 10 s tick may be posted, and stats are reported. Creation and destruction add and
 * remove per-Activity AdKey entries in AdStatsTracker.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity生命周期追踪器
 * 监听应用的Activity生命周期变化，处理应用的前后台切换逻辑
 *
 */
public class ActivityLifecycleTracker {
    
    /**
     * Taken from SingletonHolder so both getInstance methods return the same object.
     */
    private static final ActivityLifecycleTracker INSTANCE = SingletonHolder.getInstance();
    /**
     * Local class names that never count as a foreground entry for navigation or the app service;
     * filled by the static block.
     */
    private static final List<String> excludedActivityNames = new ArrayList<>();
    
    /**
     * Activities between onStart and onStop; only the 0-to-1 and 1-to-0 changes trigger foreground
     * or background work.
     */
    private int activeCount;
    private long startTime = System.currentTimeMillis();
    /**
     * Wall-clock time of the last background entry; -1 means none pending and skips the absence
     * check. Cleared after each check and when MainActivity is created.
     */
    private long stopTime = -1;
    /**
     * Seconds spent in background, 10 per tick; nothing in this class resets it.
     */
    private int tickCount = 0;
    private Runnable stopTask = () -> {};
    /**
     * Kept as one Runnable instance so the same object can be posted and removed.
     */
    private Runnable tickTask = () -> onTick();
    /**
     * Elapsed-realtime stamps for the two 1 s throttles; 0 means never run.
     */
    private long lastPrimaryActionTime = 0;
    private long lastSecondaryActionTime = 0;

    /**
     * 单例模式实现
     */
    public static class SingletonHolder {
        /**
         * Built when the holder class loads, which the JVM does once and thread-safely; the outer
         * INSTANCE field triggers this.
         */
        private static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

        private SingletonHolder() {}

        public static ActivityLifecycleTracker getInstance() {
            return INSTANCE;
        }
    }
    
    private ActivityLifecycleTracker() {}

    /**
     * 注册生命周期监听器
     * @param app 应用实例
     */
    public void registerLifecycleCallbacks(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder
                        .decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                final String activityName = activity.getLocalClassName();
                // Only Activities whose local name contains one of two constant fragments reach
                // ActivityTracker. The one the activity service names as ignored returns early,
                // which also skips the MainActivity and AdKey steps below.
                if (activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || activityName.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {

                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getActivityService().getIgnoredActivityName(), activityName)) {
                        return;
                    }

                    ActivityTracker.getInstance().onActivityCreated(activity, null);
                }
                // Creating MainActivity clears stopTime, so its first start skips the absence
                // check, and starts AppBootstrap unless getBoolFalseSetting is true.
                if (activity instanceof MainActivity) {
                    stopTime = -1;
                    if (!AppSettings3.getInstance().getBoolFalseSetting()) {
                        AppBootstrap.getInstance().start();
                    }
                }
                
                // Each created Activity adds a key built from its local class name;
                // onActivityDestroyed removes a key built the same way.
                AdKey.SlotInfo slotInfo = new AdKey.SlotInfo();
                slotInfo.name = activity.getLocalClassName();
                AdKey key = AdKey.ofSlot(slotInfo);
                AdStatsTracker.getInstance().addKey(key);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder
                        .decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                // Counts every start, excluded or not, so it stays balanced with
                // onActivityStopped.
                activeCount++;
                // Starts while another Activity is still started, as during a screen switch, do
                // nothing further.
                if (activeCount == 1) {
                    ForegroundTimer.getInstance().onStart();
                    startTime = System.currentTimeMillis();
                    if (stopTime != -1) {
                        String message2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + isActivityExcluded(activity);
                        if (!isActivityExcluded(activity)) {
                            // Allowed absence in ms is getMemoryInt seconds times 1000, with a
                            // negative result replaced by AdConfig7.configLong01; e.g. 30 gives
                            // 30000, so a return 31 s after stopTime passes.
                            long currentTime = AppSettings3.getInstance().getMemoryInt() * 1000L;
                            if (currentTime < 0) {
                                currentTime = AdConfig7.configLong01;
                            }
                            // Navigation also needs getBoolTrueSetting and getBoolFalseSetting
                            // both true and shouldSkipNavigation false; withTransition(0,0) passes
                            // 0 for both animations.
                            if (startTime - stopTime > currentTime) {
                                if (AppSettings3.getInstance().getBoolTrueSetting()) {
                                    if (AppSettings3.getInstance().getBoolFalseSetting()) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});


                                        if (!ComponentManager.Companion.getInstance().getAppService().shouldSkipNavigation()) {
                                            ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withTransition(0,0)
                                                    .navigation(activity);
                                        }
                                    }
                                }
                            }
                        }
                        // Cleared whether or not the Activity is excluded, so one background
                        // period is checked only once.
                        stopTime = -1;
                    }

                    // Cancels the work posted on background entry; this runs for excluded
                    // Activities too.
                    MainThreadPoster.cancel(stopTask);
                    MainThreadPoster.removeTask(tickTask);


                    // Excluded Activities still update the count and timers but do not notify the
                    // app service or trigger the throttled call.
                    if (!isActivityExcluded(activity)) {
                        ComponentManager.Companion.getInstance().getAppService().onAppForeground();


                        triggerPrimaryAction();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // Every resume is forwarded, unlike creation, which is filtered by name.
                ActivityTracker.getInstance().onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder
                        .decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                activeCount--;
                if (activeCount == 0) {
                    ForegroundTimer.getInstance().stopTiming();
                    stopTime = System.currentTimeMillis();

                    // Read on each background entry: a boolean defaulting to false and a delay in
                    // seconds defaulting to 0.
                    PrefsStore prefs = PrefsStore.openCachePrefs(AppHelper.getApplication());
                    boolean hasResumed = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int stopDelay = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + hasResumed + stopDelay;
                    // stopTask and the tick are posted only if the boolean is false,
                    // resolveConsent is false and the delay is positive; e.g. 5 schedules stopTask
                    // at 5000 ms and the first tick 10 s after backgrounding.
                    if (!hasResumed) {
                        if (!AppSettings3.getInstance().resolveConsent()) {
                            if (stopDelay > 0) {
                                MainThreadPoster.schedule(stopTask, stopDelay * 1000);
                                MainThreadPoster.postDelayed(tickTask, 10000L);
                            }
                        }
                    }

                    // Background notices are sent on every 1-to-0 change, with no exclusion check.
                    ComponentManager.Companion.getInstance().getAppService().onAppBackground();


                    triggerSecondaryAction();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder
                        .decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                // Removal is not held back by the ignored-name early return that can skip the add
                // in onActivityCreated.
                ActivityTracker.getInstance().onActivityDestroyed(activity);
                
                AdKey.SlotInfo slotInfo = new AdKey.SlotInfo();
                slotInfo.name = activity.getLocalClassName();
                AdKey key = AdKey.ofSlot(slotInfo);
                AdStatsTracker.getInstance().removeKey(key);
            }
        });
    }
    
    /**
     * 触发主要动作（防抖处理）
     */
    private void triggerPrimaryAction() {
        // Drops calls within 1000 ms of the last accepted one; e.g. accepted at 5000, a call at
        // 5800 returns and one at 6000 passes. The stamp moves only on accepted calls.
        if (lastPrimaryActionTime != 0 && SystemClock.elapsedRealtime() - lastPrimaryActionTime < 1000) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        lastPrimaryActionTime = SystemClock.elapsedRealtime();
        ComponentManager.Companion.getInstance().getAppService().onAppForegroundThrottled();
    }

    /**
     * 检查Activity是否被排除
     * @param activity 要检查的Activity
     * @return 是否被排除
     */
    private boolean isActivityExcluded(Activity activity) {
        // Excluded if the local name is listed, or if the full class name contains
        // AdConfig7.configKey65 and a static method on class AdConfig7.configKey62, taking an
        // Activity and found by reflection, returns true.
        if (excludedActivityNames.contains(activity.getLocalClassName())) {
            return true;
        }
        if (activity.getClass().getName().contains(AdConfig7.configKey65)) {
            try {
                Class<?> klass = Class.forName(AdConfig7.configKey62);
                Method method = klass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                return (Boolean) method.invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
    
    /**
     * 定时器回调
     */
    private void onTick() {
        // Adds 10 to match the 10 s repost period, then reposts itself, so it repeats until
        // onActivityStarted removes it.
        tickCount = tickCount + 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCount;
        MainThreadPoster.postDelayed(tickTask, 10000L);
    }
    
    /**
     * 触发次要动作（防抖处理）
     */
    private void triggerSecondaryAction() {
        // Same 1000 ms throttle with its own stamp; an accepted call reports AdStatsTracker before
        // telling the app service.
        if (lastSecondaryActionTime != 0 && SystemClock.elapsedRealtime() - lastSecondaryActionTime < 1000) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        lastSecondaryActionTime = SystemClock.elapsedRealtime();
        AdStatsTracker.getInstance().report();

        ComponentManager.Companion.getInstance().getAppService().onAppBackgroundThrottled();
    }
    
    /**
     * 获取单例实例
     * @return ActivityLifecycleTracker实例
     */
    public static ActivityLifecycleTracker getInstance() {
        return INSTANCE;
    }

    static {
        // Entries are compared with getLocalClassName in isActivityExcluded.
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
