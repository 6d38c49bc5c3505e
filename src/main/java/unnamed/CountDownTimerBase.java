/*
 * Runs a timer on an Android Handler. start() posts an immediate tick message. Each handled tick
 * adds the real time since the previous tick to elapsedTotal, then either calls onFinish once that
 * total reaches millisInFuture or calls onTick and posts the next tick, lined up on a multiple of
 * countDownInterval. cancel() ends the chain by setting stopped and dropping pending ticks, while
 * elapsedTotal keeps its value until reset(). The handler and every public method synchronize on
 * the timer instance, so state changes and tick handling never interleave, and both callbacks
 * receive the accumulated elapsed time.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimerBase {
    private final long millisInFuture;
    private final long countDownInterval;
    /**
     * elapsedRealtime() reading taken at the last start, tick or resume; the next tick adds the
     * gap since this point to elapsedTotal.
     */
    private long lastStartTime;
    private long elapsedTotal = 0;
    /**
     * Checked inside the handler, so a tick that waited on the monitor while cancel() ran does
     * nothing once it gets in.
     */
    private boolean stopped = false;

    private static final int tickMessage = 1;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the timer, so
     * ticks and both callbacks run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) { long func_start_time = System.currentTimeMillis();
            synchronized (CountDownTimerBase.this) {
                if (!stopped) {
                    long previousLastStartTime = lastStartTime;
                    lastStartTime = SystemClock.elapsedRealtime();
                    long timeDelta = lastStartTime - previousLastStartTime;
                    elapsedTotal += timeDelta;

                    if (millisInFuture <= elapsedTotal) {
                        onFinish(elapsedTotal);
                    } else {
                        onTick(elapsedTotal);
                        long triggerTime =
                                millisInFuture - elapsedTotal;
                        // The delay is lined up only when more than one interval remains: with
                        // interval 1000, elapsedTotal 2300 and a negligible onTick, it is 1000 -
                        // 300 = 700 ms, so the next tick lands at 3000; otherwise the delay is
                        // just the remaining time, so the finishing tick lands on millisInFuture.
                        if (triggerTime > countDownInterval) {
                            triggerTime = lastStartTime + countDownInterval
                                    - SystemClock.elapsedRealtime() - elapsedTotal % countDownInterval;
                        }

                        // A slow onTick can push the lined-up delay below zero; adding whole
                        // intervals skips the missed ticks, which needs countDownInterval to be
                        // positive.
                        while (triggerTime < 0) {
                            triggerTime += countDownInterval;
                        }

                        sendMessageDelayed(obtainMessage(tickMessage), triggerTime);
                    }
                }
            }
            long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753684093L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    };


    public CountDownTimerBase(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * elapsedTotal is left as it is, so a later start() continues from the accumulated total.
     */
    public synchronized void cancel() { long func_start_time = System.currentTimeMillis();
        stopped = true;
        handler.removeMessages(tickMessage);
        long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753684093L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * Adds the time since the last tick, so the value stays current between handler runs.
     */
    public final synchronized long getElapsedTime() { long func_start_time = System.currentTimeMillis();
        long func_return_data; long l = elapsedTotal + SystemClock.elapsedRealtime() - lastStartTime;
        func_return_data = l;
        long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753684093L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); return func_return_data; }

    /**
     * Removes any pending tick, adds the time since lastStartTime to elapsedTotal and reports it
     * through onTick; it neither clears stopped nor posts a tick, so ticking goes on only after
     * start().
     */
    public synchronized CountDownTimerBase resume() { long func_start_time = System.currentTimeMillis();

        handler.removeMessages(tickMessage);
        long previousLastStartTime = lastStartTime;
        lastStartTime = SystemClock.elapsedRealtime();
        long timeDelta = lastStartTime - previousLastStartTime;
        elapsedTotal += timeDelta;
        onTick(elapsedTotal);

        CountDownTimerBase func_return_data; func_return_data = this;
        long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753684093L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); return func_return_data; }

    /**
     * Clears the total and the stopped flag but leaves pending ticks and lastStartTime untouched.
     */
    public synchronized void reset() { long func_start_time = System.currentTimeMillis();
        elapsedTotal = 0;
        stopped = false;
        long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753684093L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }


    public synchronized CountDownTimerBase start() { long func_start_time = System.currentTimeMillis();
        stopped = false;
        // When the accumulated total already meets the duration, onFinish fires at once and
        // nothing is posted.
        if (millisInFuture <= elapsedTotal) {
            onFinish(elapsedTotal);
        } else {
            // Setting the reference point here makes the immediate first tick add almost nothing,
            // so the time before start() is not counted.
            lastStartTime = SystemClock.elapsedRealtime();
            handler.sendMessage(handler.obtainMessage(tickMessage));
        }
        CountDownTimerBase func_return_data; func_return_data = this;
        long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753684093L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); return func_return_data; }

    public abstract void onTick(long millisUntilFinished);
    public abstract void onFinish(long totalElapsedTime);
}
