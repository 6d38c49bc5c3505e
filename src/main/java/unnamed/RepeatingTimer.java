/*
 * Runs a task repeatedly on the thread that created the timer, driven by Handler messages. start
 * stores the task and both delays, then schedule posts a START or PAUSE message depending on the
 * persisted active flag. TimerHandler turns that message into TICK messages, and each TICK reruns
 * the task and posts the next one, until stop removes the pending messages. The stopped flag makes
 * schedule post nothing while a cycle is already queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class RepeatingTimer {
    /**
     * Message codes for TimerHandler. Only MSG_TICK runs the task; the others just choose how long
     * to wait before the first tick.
     */
    private static final int MSG_START = 1;
    private static final int MSG_PAUSE = 2;
    private static final int MSG_TICK = 3;
    private static final int MSG_RESTART = 0;

    /**
     * Persistent store for the active flag, so the flag outlives this instance.
     */
    private PrefsStore2 prefs = new PrefsStore2(AppContext.getApplication(), StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    /**
     * Delay before the first tick after a START. It is also stamped into that tick's arg1 so the
     * tick can be recognised.
     */
    private long period;
    /**
     * Despite the name, this is the spacing between all later ticks, and also the first delay on
     * the PAUSE path and the RESTART path.
     */
    private long initialDelay;
    /**
     * Read from prefs in the constructor and set only by performTask. Once true, schedule takes
     * the PAUSE path instead of START.
     */
    private boolean active;
    private Handler handler;
    private Runnable task;
    /**
     * True whenever no cycle has been queued by schedule. A second schedule call posts nothing
     * until stop sets this again.
     */
    private boolean stopped;

    /**
     * These static getters read the fields when a message is handled, so values changed by a later
     * start call affect ticks that are already queued.
     */
    public static long getInitialDelay(RepeatingTimer timer) {

        long startTime = System.currentTimeMillis();
        long delay = timer.initialDelay;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return delay;
    }

    public static Runnable getTask(RepeatingTimer timer) {

        long startTime = System.currentTimeMillis();
        Runnable task = timer.task;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return task;
    }

    public static long getPeriod(RepeatingTimer timer) {

        long startTime = System.currentTimeMillis();
        long period = timer.period;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return period;
    }

    /**
     * If a cycle is already running, this only swaps the task and the delays. No new message is
     * posted, and the pending tick picks up the new values.
     */
    public void start(Runnable task, long period, long initialDelay) {

        long startTime = System.currentTimeMillis();
        this.task = task;
        this.period = period;
        this.initialDelay = initialDelay;
        this.schedule();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void schedule() {

        long startTime = System.currentTimeMillis();
        // The message is posted only once per stop/schedule cycle, so repeated calls cannot stack
        // several tick loops.
        if (this.stopped) {
            if (!this.active) {
                this.handler.sendEmptyMessage(MSG_START);
            } else {
                this.handler.sendEmptyMessage(MSG_PAUSE);
            }
        }

        Logger2.logInfo(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.stopped = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Removing TICK, START and PAUSE cancels whichever message would have led to the next task
     * run. Setting stopped lets the next schedule post again.
     */
    public void stop() {

        long startTime = System.currentTimeMillis();
        this.handler.removeMessages(MSG_TICK);
        this.handler.removeMessages(MSG_START);
        this.handler.removeMessages(MSG_PAUSE);
        Logger2.logInfo(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.stopped = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Runs the task at once on the caller's thread and marks the timer active on first use. The
     * cycle stays stopped, so schedule or start is needed to resume ticking.
     */
    public void runOnce() {

        long startTime = System.currentTimeMillis();
        this.stop();
        this.task.run();
        if (!this.active) {
            this.performTask();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets the flag and persists it. Calling it again just rewrites true.
     */
    private void performTask() {

        long startTime = System.currentTimeMillis();
        this.active = true;
        this.prefs.putBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), true);
        Logger2.logInfo(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Handler's no-arg constructor binds to the calling thread's Looper, so the timer must be
     * built on a thread that has one, and the task runs on that thread.
     */
    public RepeatingTimer() {
        this.active = this.prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
        this.handler = new TimerHandler();
        // Starts out stopped so that the first schedule call actually posts a message.
        this.stopped = true;
    }

    public class TimerHandler extends Handler {
        private TimerHandler() {
        }

        @Override
        public void handleMessage(Message message) {

            long startTime = System.currentTimeMillis();
            switch (message.what) {
                // Cancels any queued tick and restarts the loop with initialDelay spacing.
                case MSG_RESTART:
                    RepeatingTimer.this.handler.removeMessages(MSG_TICK);
                    RepeatingTimer.this.handler.sendEmptyMessageDelayed(MSG_TICK,
                            RepeatingTimer.getInitialDelay(RepeatingTimer.this));
                    break;
                case MSG_START:
                    // The first tick carries the period in arg1 so it can be recognised later
                    Message firstTick = Message.obtain();
                    firstTick.what = MSG_TICK;
                    // The cast to int keeps the stamp exact only for periods up to
                    // Integer.MAX_VALUE milliseconds. A larger period wraps, so the comparison in
                    // MSG_TICK fails and performTask is not reached from it.
                    firstTick.arg1 = (int) RepeatingTimer.getPeriod(RepeatingTimer.this);
                    RepeatingTimer.this.handler
                            .sendMessageDelayed(firstTick, RepeatingTimer.getPeriod(RepeatingTimer.this));
                    break;
                // Used once the timer is active: the first tick waits initialDelay and carries
                // arg1 0, so it is not treated as the first tick of a START.
                case MSG_PAUSE:
                    RepeatingTimer.this.handler.sendEmptyMessageDelayed(MSG_TICK,
                            RepeatingTimer.getInitialDelay(RepeatingTimer.this));
                    break;
                case MSG_TICK:
                    // If the task throws, the exception leaves handleMessage before the re-post
                    // below, and the loop ends.
                    RepeatingTimer.getTask(RepeatingTimer.this).run();

                    // Only a START-stamped tick matches. For example, with period 5000 the first
                    // tick has arg1 5000, which matches and triggers performTask; re-posted ticks
                    // have arg1 0 and do not match. With a period of 0, every tick matches.
                    if (message.arg1 == RepeatingTimer.getPeriod(RepeatingTimer.this)) {
                        RepeatingTimer.RUNTASK(RepeatingTimer.this);
                    }

                    // The tick re-posts itself, which keeps the loop alive until stop removes it.
                    RepeatingTimer.this.handler.sendEmptyMessageDelayed(MSG_TICK,
                            RepeatingTimer.getInitialDelay(RepeatingTimer.this));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684085L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Marks the timer active through performTask. TICK handling calls it when the stamped first
     * tick arrives.
     */
    public static void RUNTASK(RepeatingTimer timer) {

        long startTime = System.currentTimeMillis();
        timer.performTask();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
