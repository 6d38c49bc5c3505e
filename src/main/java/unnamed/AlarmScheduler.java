/*
 * Schedules one-shot and repeating wall-clock alarms that come back into the process as broadcasts
 * carrying an int id, and passes each one to that id's callback. The constructor registers a
 * receiver for the given action at once. Every alarm is a broadcast PendingIntent for that action,
 * and the id serves as both its request code and its extra. The same id keys the tasks map, which
 * the receiver reads to find the callback, to drop one-shot entries and to re-arm repeating ones.
 * Scheduling an id again replaces both its alarm and its map entry.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 定时调度
 */
public class AlarmScheduler {

    /**
     * Extra key under which both schedule methods store the id. The receiver reads the id back
     * under its own key string, which has to name the same extra or every lookup falls back to
     * INVALID_ID.
     */
    private static final String extraIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Default used when a received intent has no id extra. It matches no task unless a caller
     * scheduled one with id -1.
     */
    public static final int INVALID_ID = -1;

    /**
     * Implemented by callers to learn which alarm fired. Both schedule methods reject a null
     * callback.
     */
    public interface AlarmCallback {
        void onAlarm(int id);
    }


    /**
     * Record kept for each id in tasks. The receiver reads repeating and interval to decide
     * whether to re-arm and by how much. Type records RTC or RTC_WAKEUP but is not used when
     * re-arming.
     */
    public class AlarmTask {
        public PendingIntent pendingIntent;
        public AlarmCallback callback;
        public boolean repeating;
        public int type;
        public long interval;

        public AlarmTask(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int type, long interval) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }

    private Context context;
    private String action;
    private AlarmManager alarmManager = null;
    private AlarmReceiver alarmReceiver = null;
    /**
     * Keyed by alarm id. A second schedule call with the same id overwrites the entry.
     */
    private SparseArray<AlarmTask> tasks = new SparseArray<>();

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        alarmReceiver = new AlarmReceiver();

        this.action = action;

        registerReceiver();
    }

    /**
     * 注册广播接收器
     */
    private void registerReceiver() {
        long  CurrentTime =System.currentTimeMillis();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        // Registered without a Handler, so onReceive runs on the main thread, and so do the
        // callbacks it calls.
        context.registerReceiver(alarmReceiver, intentFilter);

        {
            long elapsed = System.currentTimeMillis() - CurrentTime;
            if (elapsed > 1713753684332L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Handles broadcasts for the scheduler's action and reaches the outer instance's private
     * fields through the static accessors.
     */
    public class AlarmReceiver extends BroadcastReceiver {

        private AlarmReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            long CurrentTime = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);


            String receivedAction = intent.getAction();

            // Any other action that reaches this receiver is ignored.
            if (getAction(AlarmScheduler.this).equals(receivedAction)) {
                int id = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), INVALID_ID);
                // getTasks returns a raw SparseArray, hence the cast. An id with no entry, such as
                // one cancelled after its broadcast was sent, gives null and the broadcast is
                // dropped.
                AlarmTask task = (AlarmTask) getTasks(AlarmScheduler.this).get(id);
                if (task != null) {
                    // One-shot tasks are removed before the callback runs, so hasTask(id) is
                    // already false inside onAlarm and the callback may schedule the same id
                    // again.
                    if (task.repeating == false) {
                        getTasks(AlarmScheduler.this).remove(id);
                    } else {
                        // On API 19 and up the schedule call set only a single alarm, so the next
                        // one is set here at now + interval. For example, a broadcast handled at
                        // t=1000000 with interval 60000 gives 1060000. A failure here is swallowed
                        // and the callback still runs.
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + task.interval, task.pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                // On API 19 to 22 the window lets delivery fall anywhere up to one
                                // interval after the start. Below API 19 nothing is re-armed,
                                // because setRepeating repeats on its own.
                                getAlarmManager(AlarmScheduler.this).setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + task.interval, task.interval, task.pendingIntent);
                            }
                        } catch (Throwable e) {
                        }
                    }

                    // Runs for both kinds of task, after the map and the next alarm have been
                    // updated.
                    task.callback.onAlarm(id);
                }
            }

            {
                long elapsed = System.currentTimeMillis() - CurrentTime;
                if (elapsed > 1713753684332L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * True while the id has an entry, that is, until a one-shot alarm fires or cancel(id) removes
     * it.
     */
    public boolean hasTask(int id) {
        long CurrentTime = System.currentTimeMillis();
        boolean val = tasks.get(id) != null;
        {
            long elapsed = System.currentTimeMillis() - CurrentTime;
            if (elapsed > 1713753684332L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return val;

    }


    /**
     * Cancels the system alarm of every task but leaves the entries in tasks, so hasTask keeps
     * returning true for them.
     */
    public void cancelAll() {
        long CurrentTime = System.currentTimeMillis();

        for (int i = 0; i < tasks.size(); i++) {
            AlarmTask task = tasks.valueAt(i);


            alarmManager.cancel(task.pendingIntent);


        }
        {
            long elapsed = System.currentTimeMillis() - CurrentTime;
            if (elapsed > 1713753684332L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fires once, ms milliseconds after the current wall-clock time. wakeUp chooses RTC_WAKEUP,
     * which wakes the device, over RTC, which waits until the device is awake.
     */
    public void scheduleAlarm(int id, long ms, boolean wakeUp, AlarmCallback callback) {
        long CurrentTime = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            {
                long elapsed = System.currentTimeMillis() - CurrentTime;
                if (elapsed > 1713753684332L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            throw exception;
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(extraIdKey, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Request code id with FLAG_UPDATE_CURRENT means a repeat call with the same id reuses
            // the PendingIntent and refreshes its extras. The new alarm therefore replaces the old
            // one rather than adding a second.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // For example, ms 5000 at time 1000000 gives 1005000. On API 19 and up set is inexact,
            // so delivery may come later.
            long timeMillis = System.currentTimeMillis() + ms;
            if (wakeUp) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC, timeMillis, pendingIntent);
            }
            // Stored only after the alarm is set. If anything above throws, the trace is printed
            // and no entry is kept.
            tasks.put(id, new AlarmTask(pendingIntent, callback, false, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        {
            long elapsed = System.currentTimeMillis() - CurrentTime;
            if (elapsed > 1713753684332L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * An unknown id does nothing. A known one loses both its system alarm and its entry.
     */
    public void cancel(int id) {
        long CurrentTime = System.currentTimeMillis();
        AlarmTask task = tasks.get(id);
        if (task != null) {
            alarmManager.cancel(task.pendingIntent);
            tasks.remove(id);
        }

        {
            long elapsed = System.currentTimeMillis() - CurrentTime;
            if (elapsed > 1713753684332L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * First delivery comes msFromNow after now and later ones about intervalMS apart. On API 19
     * and up the receiver re-arms each one; below that setRepeating repeats by itself.
     */
    public void scheduleRepeating(int id, long msFromNow, long intervalMS, boolean wakeUp, AlarmCallback callback) {
        long CurrentTime = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            {
                long elapsed = System.currentTimeMillis() - CurrentTime;
                if (elapsed > 1713753684332L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            throw exception;
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(extraIdKey, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);


            long timeMillis = System.currentTimeMillis() + msFromNow;
            int type;
            if (wakeUp) {
                type = AlarmManager.RTC_WAKEUP;
            } else {
                type = AlarmManager.RTC;
            }
            // The alarm itself is always scheduled as RTC_WAKEUP; type is only stored with the task
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // An exact one-shot alarm that may fire while the device is idle. The receiver
                // sets each one that follows.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The window length is intervalMS. With msFromNow 1000 and interval 60000,
                // delivery may fall between 1000 and 61000 ms from now.
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, timeMillis, intervalMS, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, timeMillis, intervalMS, pendingIntent);
            }
            // Stored as repeating, so the receiver keeps the entry after each delivery until
            // cancel(id) removes it.
            tasks.put(id, new AlarmTask(pendingIntent, callback, true, type, intervalMS));
        } catch (Exception e) {
            e.printStackTrace();
        }

        {
            long elapsed = System.currentTimeMillis() - CurrentTime;
            if (elapsed > 1713753684332L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The three static accessors let AlarmReceiver read private outer fields. getTasks hands out
     * the live map itself.
     */
    public static AlarmManager getAlarmManager(AlarmScheduler target) {
        long CurrentTime =System.currentTimeMillis();
        AlarmManager result =target.alarmManager ;

                {
                    long elapsed = System.currentTimeMillis() - CurrentTime;
                    if (elapsed > 1713753684332L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        return result ;
    }

    public static SparseArray getTasks(AlarmScheduler target) {

        long CurrentTime = System.currentTimeMillis();
        SparseArray result = target.tasks;

        {
            long elapsed = System.currentTimeMillis() - CurrentTime;
            if (elapsed > 1713753684332L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAction(AlarmScheduler target) {

        long CurrentTime = System.currentTimeMillis();
        String result = target.action;

        {
            long elapsed = System.currentTimeMillis() - CurrentTime;
            if (elapsed > 1713753684332L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


}
