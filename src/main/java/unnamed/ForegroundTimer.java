/*
 * Accumulates how long the app spends in the foreground and persists the total through PrefsStore.
 * A resume records an uptime timestamp and schedules a tick 60 seconds later on a private
 * background handler. Each tick banks a full minute and restarts timing. A pause banks the partial
 * interval and cancels the pending tick. getTotalTime adds the interval currently running to the
 * stored total.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * @Description: 计算应用在前台的时间
 */
public class ForegroundTimer implements Lifecycle2, Runnable {
    private static final String TOTAL_TIME_KEY;
    private static final int REPORT_INTERVAL_MS = 60000;
    private long resumeTime;
    private long totalTime = PrefsStore.getInstance(AppHelper.getApplication())
            .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    private TickHandler handler;

    private void addElapsed(long elapsed) {
        PrefsStore store = PrefsStore.getInstance(AppHelper.getApplication());
        long previous = this.totalTime;
        long updated = this.totalTime = previous + elapsed;
        store.putLong(TOTAL_TIME_KEY, updated);
        store.commit2();
    }

    public static ForegroundTimer getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void onResume() {
        this.resumeTime = SystemClock.uptimeMillis();
        this.handler.postDelayed(this, REPORT_INTERVAL_MS);
    }

    @Override
    public void onPause() {
        this.stopTiming();
    }

    @Override
    public void onStart() {
        this.onResume();
    }

    @Override
    public void stopTiming() {
        // A zero resumeTime means timing is not running, so a repeated pause adds nothing.
        if (this.resumeTime != 0L) {
            long elapsed = SystemClock.uptimeMillis() - this.resumeTime;
            this.resumeTime = 0L;
            // For example, a pause 45000 ms after resume adds 45000, while an interval of 60000 or
            // more adds nothing here.
            if (elapsed < 60000L) {
                this.addElapsed(elapsed);
            }
        }

        this.handler.removeCallbacks(this);
    }

    public long getTotalTime() {
        long running = 0L;
        if (this.resumeTime != 0L) {
            running = SystemClock.uptimeMillis() - this.resumeTime;
        }

        long stored = PrefsStore.getInstance(AppHelper.getApplication()).getLong(TOTAL_TIME_KEY, 0L);
        return stored + running;
    }

    @Override
    public void run() {
        // resumeTime is cleared before banking so this minute is not counted again as a partial
        // interval. onResume then restarts the clock and reposts this runnable.
        this.resumeTime = 0L;
        this.addElapsed(60000L);
        this.onResume();
    }

    private ForegroundTimer() {
        // Ticks run on this dedicated started thread rather than on the caller's thread.
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        this.handler = new TickHandler(thread.getLooper());
    }

    static {
        TOTAL_TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static class TickHandler extends Handler {
        public TickHandler(Looper looper) {
            super(looper);
        }
    }

    public static class InstanceHolder {
        private static final ForegroundTimer INSTANCE = new ForegroundTimer();

        private InstanceHolder() {
        }

        public static ForegroundTimer getInstance() {
            return INSTANCE;
        }
    }
}
