/*
 * Runs a periodic report, first after 300000 ms (five minutes) and then every 1500000 ms (25
 * minutes). startReporting picks the mechanism: a java.util.Timer when both the app's target SDK
 * and the device's SDK are 31 or higher, otherwise a repeating alarm with id 4 from an
 * AlarmScheduler store. Each tick runs reportAll, which, when the Application is available, calls
 * AdManager's onFailed, sends an empty JSON object through EventReporter2 and calls checkAppState,
 * then logs a timestamped line. Timer and scheduler are static, so each start cancels the earlier
 * schedule before adding a new one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ReportScheduler {
    private static final String tag = StringDecoder.iIll(new byte[]{}, new byte[]{});

    private static final int initialDelayMs = 300000;
    private static final int retryIntervalMs = 1500000;

    /**
     * Only one of these is used per start, chosen by SDK level; both are kept in static fields so
     * a later start can cancel what the earlier one set up.
     */
    private static Timer timer;
    private static AlarmScheduler scheduler;

    public static String formatNow() {
        long currentTimeMillis = System.currentTimeMillis();
        Date now = new Date();
        // A new formatter is made on each call, using the default locale and time zone;
        // SimpleDateFormat isn't thread-safe, and this runs on the Timer thread as well.
        String formatted = new SimpleDateFormat(StringDecoder.iIll(new byte[]{}, new byte[]{})).format(now);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684333L) {
            System.out.println(currentTimeMillis2 + StringDecoder.iIll(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }

    public static void reportAll() {
        long currentTimeMillis = System.currentTimeMillis();
        Application app = AppInitializer.getApplication();
        // Without an Application the SDK calls are skipped, but the timestamped log line below is
        // still written.
        if (app != null) {
            AdManager.getInstance().onFailed();
            EventReporter2.sendJson(StringDecoder.iIll(new byte[]{}, new byte[]{}), new JSONObject());
            checkAppState(app);
        }
        logAndReport(formatNow() + StringDecoder.iIll(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684333L) {
            System.out.println(currentTimeMillis2 + StringDecoder.iIll(new byte[]{}, new byte[]{}));
        }
    }

    private static void checkAppState(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684333L) {
            System.out.println(currentTimeMillis2 + StringDecoder.iIll(new byte[]{}, new byte[]{}));
        }
    }

    private static void logAndReport(String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        // Android log output is limited to debug builds.
        if (AppInitializer.isDebugBuild()) {
            Log.i(StringDecoder.iIll(new byte[]{}, new byte[]{}), msg);
        }
        // A null config counts as logging disabled, so the tag's LogHelper writer is used only
        // when a config exists and enables it.
        if (AppInitializer.getConfig() != null ? AppInitializer.getConfig().isLogEnabled() : false) {
            LogHelper.forTag(tag).write(msg);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684333L) {
            System.out.println(currentTimeMillis2 + StringDecoder.iIll(new byte[]{}, new byte[]{}));
        }
    }

    public static void startReporting() {
        long currentTimeMillis = System.currentTimeMillis();
        logAndReport(formatNow() + StringDecoder.iIll(new byte[]{}, new byte[]{}));
        // Both the app's targetSdkVersion and the running device must be at API 31 or higher for
        // the Timer path; getApplication must not be null here, or this line throws a
        // NullPointerException.
        if (AppInitializer.getApplication().getApplicationInfo().targetSdkVersion >= 31 && Build.VERSION.SDK_INT >= 31) {
            // Cancelling the earlier Timer keeps repeated calls from stacking several schedules.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // Timer.schedule with a period runs at fixed delay: first after 300000 ms, then each
            // run 1500000 ms after the previous one actually ran, so a late run pushes the later
            // ones back.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    reportAll();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713753684332L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.iIll(new byte[]{}, new byte[]{}));
                    }
                }
            }, 300000L, 1500000L);
        } else {
            // On first use the scheduler is fetched from StoreManager; on later calls the previous
            // alarm 4 is cancelled before it is scheduled again.
            if (scheduler != null) {
                scheduler.cancel(4);
            } else {
                scheduler = StoreManager.getInstance(AppInitializer.getApplication()).getStore(StringDecoder.iIll(new byte[]{}, new byte[]{}));
            }
            // Same 300000 ms delay and 1500000 ms interval as the Timer path, again running
            // reportAll on each alarm.
            scheduler.scheduleRepeating(4, 300000L, 1500000L, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int alarmId) {
                    long currentTimeMillis = System.currentTimeMillis();
                    reportAll();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713753684333L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.iIll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684333L) {
            System.out.println(currentTimeMillis2 + StringDecoder.iIll(new byte[]{}, new byte[]{}));
        }
    }
}
