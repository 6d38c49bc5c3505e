/*
 * Accumulates usage time in whole seconds and reports it through ApiClient3. The first
 * recordElapsed call only starts the clock and schedules a 60-second tick. Each later tick, pause
 * or finish adds the seconds since the last mark to totalSeconds, rejecting spans below zero or
 * above 300 seconds. A report is sent only when AppSettings3 has a setting, and a regular tick
 * sends one only after at least 59 seconds have accrued. A successful response subtracts the
 * reported seconds, and a failure leaves them in the total.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class UsageTimer {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private long startTimeMs;
    private static final int INTERVAL_SECONDS = 60;
    /**
     * new Handler() binds to the looper of the thread that first initializes SingletonHolder,
     * which is where ticks then run.
     */
    private final Handler handler = new Handler();
    private final Runnable tickTask = () -> tick();
    private long totalSeconds = 0;

    private void recordElapsed(boolean reports) {
        // Zero means not running, both after construction and after finish.
        if (startTimeMs == 0L) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            startTimeMs = SystemClock.elapsedRealtime();
            scheduleTick();
            return;
        }
        // The long difference is cast to int and then divided, truncating: 125,400 ms gives 125
        // and 59,999 ms gives 59.
        int duration = (int) (SystemClock.elapsedRealtime() - startTimeMs) / 1000;
        if (duration < 0) {
            // The mark is reset but no tick is scheduled, so periodic ticking stops until pause or
            // finish runs again.
            startTimeMs = SystemClock.elapsedRealtime();
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        if (duration > 300) {
            startTimeMs = SystemClock.elapsedRealtime();
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        // Only spans from 0 to 300 seconds reach the total.
        totalSeconds += duration;
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
        if (reports) {
            // Zero makes the next recordElapsed start a fresh clock instead of counting the gap
            // since finish.
            startTimeMs = 0L;
        } else {
            startTimeMs = SystemClock.elapsedRealtime();
            scheduleTick();
        }
        // Without a setting, the seconds stay in totalSeconds and nothing is sent.
        if (!AppSettings3.getInstance().hasSetting())
            return;
        reportUsage(reports);
    }

    private void onReportSuccess(int seconds, JSONObject response) {
        // Example: 59 are sent and 60 more accrue before the response, so the total goes from 119
        // to 60.
        totalSeconds -= seconds;
        String introClosure = StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }

    private void onReportError(int seconds, VolleyError error) {
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }

    public static class SingletonHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private SingletonHolder() {
        }

        public static UsageTimer getInstance() {
            return INSTANCE;
        }

    }

    private UsageTimer() {
    }

    public static UsageTimer getInstance() {
        return SingletonHolder.getInstance();
    }

    private void scheduleTick() {
        handler.removeCallbacksAndMessages(null);
        // Clearing every pending callback first keeps at most one tick queued; the 60000 ms delay
        // equals INTERVAL_SECONDS.
        handler.postDelayed(tickTask, 60000);
    }

    private boolean isRegisteredToday() {
        UserInfo2 userInfo = ComponentManager.Companion.getInstance().getUserComponent().getUserInfo();
        // DateUtils.isToday compares the timestamp with the current local day; missing user info
        // counts as not registered today.
        return userInfo != null && DateUtils.isToday(userInfo.registerTime);
    }

    private void tick() {
        recordElapsed(false);
    }

    private void reportUsage(boolean onFinish) {
        // INTERVAL_SECONDS - 1 is 59, so a tick waits for 59 seconds; a finish report goes out
        // whatever the total, even 0.
        if (!onFinish && totalSeconds < INTERVAL_SECONDS - 1) return;
        try {
            // Captured before the asynchronous call, so the callbacks use exactly the count that
            // was sent even if more seconds accrue meanwhile.
            int SECONDS = (int) totalSeconds;
            ApiClient3.getInstance().postWithFlags(isRegisteredToday(),
                    SECONDS,
                    response -> onReportSuccess(SECONDS, response),
                    error -> onReportError(SECONDS, error));
        } catch (Exception e) {
        }
    }

    public void pause() {
        handler.removeCallbacksAndMessages(null);
        // Works like a tick: adds the elapsed seconds, restarts the clock and schedules the next
        // tick.
        recordElapsed(false);
    }

    public void finish() {
        handler.removeCallbacksAndMessages(null);
        // Cancels the pending tick and stops the clock after the final, unconditional report
        // attempt.
        recordElapsed(true);
    }
}
