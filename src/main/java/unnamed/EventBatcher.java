/*
 * Collects statistic events in a StatDispatcher and flushes it on a handler 15 seconds after a
 * state change. onStateChanged posts this Runnable only while no run is pending. run clears that
 * flag and flushes, so the next state change arms a new timer. sendEvent enqueues, passes
 * BATCH_SIZE to requestFlush and arms the timer, while add only enqueues. The dispatcher is given
 * this object, so it can call back into it.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventBatcher
        implements EventSink,
                   Runnable,
                   StateListener2 {

    private static final int BATCH_SIZE = 20;
    /**
     * 15 seconds, or 15000 ms, between a state change and the timed flush.
     */
    private static final long FLUSH_DELAY_MS =
            TimeUnit.SECONDS.toMillis(15);

    private final StatDispatcher store;
    /**
     * True from the moment a run is posted until run starts. Volatile because it is read and
     * written from the handler's thread and from callers.
     */
    private volatile boolean scheduled;
    private Handler handler;

    /**
     * The dispatcher is started and asked to flush with 1, and then the first timer is armed, so
     * events queued early are flushed within 15 seconds.
     */
    public EventBatcher(
            JsonParseCallback statStore) {
        this.store =
                new StatDispatcher(
                        statStore, this);

        this.handler =
                StatHelper.createSimpleHandler(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

        this.store.requestStart();
        this.store.requestFlush(1);
        onStateChanged(1);
    }

    @Override
    public void onStateChanged(
            int state) {
        long startTime = System.currentTimeMillis();

        StatHelper.logElapsed(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}) + state);
        // A flush is already pending
        if (scheduled) {
            long d = System.currentTimeMillis() - startTime;
            if (d > 1713753683850L) {
                System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // Set before posting, so further state changes within the 15-second window return early
        // instead of stacking runs.
        scheduled = true;

        StatHelper.logElapsed(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}) + state);
        handler.postDelayed(this,
                FLUSH_DELAY_MS);
        long d = System.currentTimeMillis() - startTime;
        if (d > 1713753683850L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Does not arm the timer or request a flush; the payload waits for the next timed or explicit
     * flush.
     */
    public void add(
            JSONObject payload) {
        long startTime = System.currentTimeMillis();
        store.enqueueJson(payload);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683850L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        store.flush();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683850L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void sendEvent(
            String key,
            JSONObject data) {
        long startTime = System.currentTimeMillis();
        store.enqueueStat(key, data);
        store.requestFlush(BATCH_SIZE);
        // Arms the timer so that events below the batch size are still flushed, at most 15 seconds
        // later.
        onStateChanged(3);
        long d = System.currentTimeMillis() - startTime;
        if (d > 1713753683849L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Acts only while a run is pending. It removes that run and drops the handler. scheduled stays
     * true, so later onStateChanged calls return early without posting.
     */
    public void cancel() {
        long startTime = System.currentTimeMillis();
        if (scheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683850L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before flushing, so a state change during the flush can arm the next
        // timer.
        scheduled = false;
        store.flush();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753683850L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
