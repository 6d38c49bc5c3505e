/*
 * Extends CountDownTimerBase so that one countdown reruns itself a set number of times, or without
 * end. Each finish of the base timer lands in onFinish, which either resets and restarts through
 * measureRun or, once the count is spent, reports 0 and clears the started flag. The started flag
 * guards start, so a second start while running returns without calling the base again. Cancel,
 * reset, resume and resetFlag clear the flag so that a later start goes through. onTick and
 * notifyCount do nothing beyond timing and are not final, so subclasses can override them.
 */
package unnamed;

import java.io.PrintStream;

public class RepeatingTimer2 extends CountDownTimerBase {
    // A count of this value never runs down: the timer restarts on every finish.
    public static final int MAX_COUNT = Integer.MAX_VALUE;
    /**
     * Runs still to go. MAX_COUNT means unlimited and is never decremented. With zero or a
     * negative count, the first run still finishes, the decrement leaves the count at or below
     * zero, and the timer stops.
     */
    private int remainingCount;
    /**
     * Set by start; cleared by cancel, reset, resume and resetFlag. While true, it keeps start
     * from calling super.start again.
     */
    private boolean started = false;

    public RepeatingTimer2(long millisInFuture, long countDownInterval) {
        // The two-argument form repeats endlessly.
        this(millisInFuture, countDownInterval, MAX_COUNT);
    }

    public RepeatingTimer2(long millisInFuture, long countDownInterval, int numberOfTimes) {
        super(millisInFuture, countDownInterval);
        this.remainingCount = numberOfTimes;
    }

    @Override
    public void onTick(long elapsedTime) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684094L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void measureRun() {
        long currentTimeMillis = System.currentTimeMillis();
        // reset clears started before start is called, so the restart is not swallowed by start's
        // guard.
        reset();
        start();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684094L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final void onFinish(long elapsedTime) {
        long currentTimeMillis = System.currentTimeMillis();
        // With numberOfTimes 3, the first two finishes leave 2 and then 1, restarting and
        // reporting each value. The third finish reaches 0, reports 0 and stops, giving three runs
        // in all.
        int count = this.remainingCount;
        if (count == MAX_COUNT) {
            measureRun();
            // The unlimited case restarts and reports MAX_COUNT each time and never touches
            // remainingCount.
            notifyCount(MAX_COUNT);
        } else {
            int left = count - 1;
            this.remainingCount = left;
            if (left > 0) {
                measureRun();
                notifyCount(this.remainingCount);
            } else {
                notifyCount(0);
                // No restart happens here. Clearing started lets a later start begin again, but
                // remainingCount stays spent, so that run ends after a single pass.
                resetFlag();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684094L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        this.started = false;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684094L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyCount(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684094L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * start, cancel, resume and reset are synchronized on this timer, so the started flag and the
     * base calls do not interleave across threads.
     */
    @Override
    public final synchronized CountDownTimerBase start() {
        long currentTimeMillis = System.currentTimeMillis();
        // Already started: returns this without calling super.start a second time.
        if (this.started) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684094L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        this.started = true;
        CountDownTimerBase start = super.start();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713753684094L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return start;
    }

    @Override
    public final synchronized void cancel() {
        long currentTimeMillis = System.currentTimeMillis();
        super.cancel();
        // Cleared after super.cancel so that the next start is accepted.
        this.started = false;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684094L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized CountDownTimerBase resume() {
        long currentTimeMillis = System.currentTimeMillis();
        // Cleared before super.resume; resume itself never sets the flag, so it stays false
        // afterward.
        this.started = false;
        CountDownTimerBase resume = super.resume();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684094L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resume;
    }

    @Override
    public final synchronized void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        super.reset();
        this.started = false;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684094L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only calls start, so it shares start's guard against duplicate starts.
     */
    public void startStep() {
        long currentTimeMillis = System.currentTimeMillis();
        start();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684094L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only calls resume, which clears started first.
     */
    public void advanceStep() {
        long currentTimeMillis = System.currentTimeMillis();
        resume();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684094L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
