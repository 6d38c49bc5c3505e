/*
 * Keeps a map of app packages that a user clicked on, keyed by package name, and watches for those
 * apps to be installed. Each accepted record is added to the map, and the check is run on a
 * background HandlerThread. Each check drops expired records, reports installed ones with an
 * event, and writes the map to MMKV. If anything is left, it checks again a minute later. The
 * single instance reloads the saved map when it is created, so pending apps survive a restart once
 * triggerCheck is called again.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The process-wide singleton; pendingApps is shared between callers of submitApp and triggerCheck
 * and the worker thread that runs the checks.
 */
public class AppInstallTracker {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Lazy holder: the JVM creates INSTANCE, and so runs the constructor's MMKV load, only when
     * this class is first touched, and does that once in a thread-safe way.
     */
    public static class InstanceHolder {
        private static final AppInstallTracker INSTANCE = new AppInstallTracker();

        private InstanceHolder() {}

        public static AppInstallTracker getInstance() {
            long startTime = System.currentTimeMillis();
            AppInstallTracker returnObject = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684203L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnObject;
        }
    }

    /**
     * Created lazily by startChecking on first use and never replaced afterwards, so every check
     * runs on this one thread.
     */
    private DelayedTaskThread worker;
    /**
     * Package name to click record; concurrent because it is written by caller threads, read by
     * the worker, and serialized on the TaskExecutor thread.
     */
    private final Map<String, ClickRecord> pendingApps = new ConcurrentHashMap<>();
    private final MMKV storage = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * A HandlerThread that runs one fixed Runnable, with at most one run queued at a time.
     */
    public static class DelayedTaskThread extends HandlerThread {

        private Handler handler;
        private final Runnable task;

        public DelayedTaskThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        /**
         * Must run before scheduleDelayed, because postTask uses the handler that ensureHandler
         * creates.
         */
        public static void startThread(DelayedTaskThread thread) {
            long startTime = System.currentTimeMillis();
            thread.ensureHandler();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684204L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Call at most once per instance: Thread.start throws IllegalThreadStateException on a
         * second call, which startChecking avoids by building the worker only when it is null.
         */
        private void ensureHandler() {
            long startTime = System.currentTimeMillis();
            start();
            if (handler == null) {
                // getLooper blocks until the just-started thread has prepared its looper, so the
                // Handler is bound to the worker thread and every posted task runs there.
                handler = new Handler(getLooper());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684204L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Because postTask clears the queue first, a call with 0 moves a pending 60000 ms recheck
         * up to run right away instead of adding a second run.
         */
        public static void scheduleDelayed(DelayedTaskThread thread, long delay) {
            long startTime = System.currentTimeMillis();
            thread.postTask(delay);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684204L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Replaces any pending run with a single run after the given delay
        private void postTask(long delay) {
            long startTime = System.currentTimeMillis();
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684204L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the record's url as the package name to watch.
     */
    private void addPendingApp(SourceRecord sourceRecord) {
        long startTime = System.currentTimeMillis();
        ClickRecord clickRecord = new ClickRecord();
        String url = sourceRecord.getUrl();
        // An app that is already installed is never queued, so no install event is reported for
        // it.
        if (AppUtils.isAppInstalled(url)) {
            LogHelper.logInfo(TAG, url + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684204L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        clickRecord.setAdAppPackageName(url);
        clickRecord.setClickTime(sourceRecord.getTimestamp());
        clickRecord.setRemark(GsonUtils.toJson(sourceRecord.source));
        // A second click on the same package replaces the earlier record, which resets its click
        // time and remark.
        pendingApps.put(url, clickRecord);
        // The map is not saved here; the save happens in the check that this schedules with a 0 ms
        // delay.
        startChecking();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684204L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called on the caller's thread; it only builds the worker and queues work, and the map scan
     * itself runs on the worker thread.
     */
    private void startChecking() {
        long startTime = System.currentTimeMillis();
        if (worker == null) {
            Runnable task = this::partitionAppsByExpiration;
            worker = new DelayedTaskThread(task);
            DelayedTaskThread.startThread(worker);
        }
        if (!pendingApps.isEmpty()) {
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A delay of 0 cancels any pending one-minute recheck and runs a check as soon as the
            // worker is free.
            DelayedTaskThread.scheduleDelayed(worker, 0);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684204L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the holder, so the first call here is what loads the saved map.
     */
    public static AppInstallTracker getInstance() {
        long startTime = System.currentTimeMillis();
        AppInstallTracker returnObject = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684204L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnObject;
    }

    /**
     * Restores the map saved by earlier checks; no check is started here, so restored entries wait
     * for triggerCheck or submitApp.
     */
    private AppInstallTracker() {
        String appInfoJson = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty saved value leaves the map empty.
        if (!TextUtils.isEmpty(appInfoJson)) {
            TypeToken<Map<String, ClickRecord>> typeToken = new TypeToken<Map<String, ClickRecord>>() {
            };
            Map<String, ClickRecord> appInfoMap = GsonUtils.fromJson(appInfoJson, typeToken.getType());
            // A null parse result is skipped so putAll is not given null.
            if (appInfoMap != null) {
                pendingApps.putAll(appInfoMap);
            }
        }
    }

    // Drops expired entries, reports installed apps, and re-checks the rest a minute later
    private void partitionAppsByExpiration() {
        long startTime = System.currentTimeMillis();
        // Ends the cycle with no save and no reschedule, so the worker stays idle until
        // startChecking schedules it again.
        if (pendingApps.isEmpty()) {
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684204L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String tag = TAG;
        LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AppInitializer.isDebugBuild()) {
            LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingApps);
        }
        Iterator<String> iterator = pendingApps.keySet().iterator();
        List<String> toRemove = new ArrayList<>();
        while (iterator.hasNext()) {
            String appPkgName = iterator.next();
            ClickRecord record = pendingApps.get(appPkgName);
            // Expiry is tested before install, so an app installed after its record expired is
            // dropped without a report.
            if (record.isExpired()) {
                LogHelper.logInfo(tag, appPkgName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                toRemove.add(appPkgName);
            } else if (AppUtils.isAppInstalled(appPkgName)) {
                LogHelper.logInfo(tag, appPkgName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String remark = pendingApps.get(appPkgName).getRemark();
                if (remark != null) {
                    // The remark is parsed back into AdPositionSettings, which is reported with
                    // the auto strategy flag turned on; a record with no remark is still removed,
                    // just without a report.
                    AdPositionSettings settings = GsonUtils.fromJson(remark, AdPositionSettings.class);
                    settings.setAutoStrategyOn(true);
                    EventReporter2.reportDetail(settings);
                }
                toRemove.add(appPkgName);
            } else {
                LogHelper.logInfo(tag, appPkgName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The removals come after the scan so the save and the reschedule decision below see every
        // removal from this round.
        for (String appName : toRemove) {
            pendingApps.remove(appName);
        }
        // The save runs even when nothing was removed, so a map restored or changed since the last
        // check is written back.
        saveInBackground();
        if (!pendingApps.isEmpty()) {
            LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 60 * 1000 = 60000 ms; each round that leaves entries schedules the next, so polling
            // continues until every entry is installed or expired.
            DelayedTaskThread.scheduleDelayed(worker, 60 * 1000);
        } else {
            LogHelper.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684204L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the whole saved value with the current map as JSON, so entries removed from the map
     * also disappear from storage.
     */
    private void saveToStorage() {
        long startTime = System.currentTimeMillis();
        storage.encode(CACHE_KEY, GsonUtils.toJson(pendingApps));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684204L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The map is serialized when the TaskExecutor task runs, not when this is called, so later
     * changes made before then are included.
     */
    private void saveInBackground() {
        long startTime = System.currentTimeMillis();
        TaskExecutor.getInstance().executeTask(this::saveToStorage);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684204L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a new click record; it does nothing until the app config reports that it is
     * configured, and it ignores null records.
     */
    public void submitApp(SourceRecord sourceRecord) {
        long startTime = System.currentTimeMillis();
        if (!AppInitializer.getConfig().isConfigured()) {
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684204L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (sourceRecord == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684204L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addPendingApp(sourceRecord);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684204L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resumes polling for entries restored from storage or still pending; it does nothing when the
     * config is not set up or the map is empty.
     */
    public void triggerCheck() {
        long startTime = System.currentTimeMillis();
        if (!AppInitializer.getConfig().isConfigured()) {
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684204L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingApps.isEmpty()) {
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684204L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Starts the worker if needed and runs a check at once, replacing any pending one-minute
        // recheck.
        startChecking();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684204L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
