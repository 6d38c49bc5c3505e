/*
 * Runs statistics database work on the one thread of a Handler: the public enqueue and request
 * methods only post messages with codes 101 to 104, and handleMessage runs the matching DAO work
 * there. On each message it first tries to wrap Room's invalidation runnable once, then
 * dispatches. A flush counts pending rows and, when the count reaches the requested threshold and
 * the config switch is off, runs call() inside a Room transaction, which reads the pending stats
 * and marks them queued, then passes them to the reporter. A database-locked error reposts a copy
 * of the message, with its payload wrapped in a RetryEnvelope, after a delay.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.yao.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatDispatcher implements Handler.Callback, Callable {

    /**
     * These codes must stay equal to the literals 101 to 104 that the enqueue and request methods
     * pass to obtainMessage, or dispatchMessage falls into its default case and drops the message.
     */
    private static final int MSG_SAVE_STAT = 104;
    private static final int MSG_FLUSH = 103;
    private static final int MSG_SUBMIT_JSON = 102;
    private static final int MSG_START = 101;

    private final Handler handler;
    /**
     * Volatile, and set only after the wrapper is installed, so a failed or skipped hook is tried
     * again on the next message.
     */
    private volatile boolean hooked = false;
    private final StatReporter statBuffer;
    private final StateListener2 flushListener;

    public StatDispatcher(JsonParseCallback statStore, StateListener2 flushListener) {
        this.statBuffer = new StatReporter(statStore);
        this.flushListener = flushListener;
        // The handler takes this object as its callback, so every posted message is handled by
        // handleMessage on that handler's looper thread, one at a time and in posting order, apart
        // from delayed retries.
        this.handler = StatHelper.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    // Wraps Room's invalidation runnable so that its exceptions are logged instead of propagating.
    private void hookInvalidationTracker() {
        long startTime = System.currentTimeMillis();
        if (hooked) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683851L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            // The field is found by a decoded name on the tracker's runtime class; if it is
            // absent, the exception is caught and logged below and hooked stays false.
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final Runnable refreshRunnableTask = (Runnable)field.get(tracker);
            // A null task leaves hooked false, so the lookup is repeated on the next message.
            if (refreshRunnableTask == null) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1713753683851L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Runnable wrapper = new Runnable() {

                @Override
                public void run() {
                    long threadStart = System.currentTimeMillis();
                    try {
                        refreshRunnableTask.run();
                    } catch (Exception e) {
                        LogHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long threadEnd = System.currentTimeMillis();
                    long threadExecutionTime = threadEnd - threadStart;
                    if (threadExecutionTime > 1713753683850L) {
                        System.out.println(threadExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // Only after the swap succeeds is hooked set, so an exception from set leaves the flag
            // false for another attempt.
            field.set(tracker, wrapper);
            hooked = true;
        }catch (Exception e) {
            LogHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753683851L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first lock wraps the payload in an envelope with attempt 1 and reposts after 3000 ms. A
     * later lock on a message that carries an envelope with attempt 1 ends the database's current
     * transaction and reposts the same envelope after 5000 ms, leaving attempt at 1; any envelope
     * whose attempt is not 1 rethrows the exception to the caller.
     */
    private void retryOnLock(Message message, SQLiteDatabaseLockedException e) {
        long startTime = System.currentTimeMillis();
        Object obj = message.obj;
        if (obj instanceof RetryEnvelope) {
            if (((RetryEnvelope) obj).attempt != 1) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1713753683851L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            StatDatabaseHolder.getDatabase().endTransaction();
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(message, 5000L);
        } else {
            RetryEnvelope retryEnvelope = new RetryEnvelope();
            retryEnvelope.attempt = 1;
            retryEnvelope.payload = obj;
            message.obj = retryEnvelope;
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(message, 3000L);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753683851L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each case that reads a payload first unwraps it from a RetryEnvelope, because retried
     * messages carry their original object inside one.
     */
    private void dispatchMessage(Message message) {
        long startTime = System.currentTimeMillis();
        Object obj = message.obj;
        switch (message.what) {
            case MSG_START: {
                // The reset runs before the delete, in this order, on every start request.
                StatDatabaseHolder.getStatDao().resetUploadFlags();
                StatDatabaseHolder.getStatDao().deleteUploaded();
                StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            case MSG_SAVE_STAT: {
                Stat stat;
                if (obj instanceof RetryEnvelope) {
                    stat = (Stat) ((RetryEnvelope) obj).payload;
                } else {
                    stat = (Stat) obj;
                }
                // When the disk is full, the stack trace is printed and the stat is not stored;
                // the log line below still runs.
                try {
                    StatDatabaseHolder.getStatDao().insertStat(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }

                StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            }
            case MSG_SUBMIT_JSON: {
                List<String> sessionIdList = null;
                JSONObject json;
                if (obj instanceof RetryEnvelope) {
                    json = (JSONObject) ((RetryEnvelope) obj).payload;
                } else {
                    json = (JSONObject) obj;
                }
                // If the parsed list is null or empty, nothing is marked and nothing is logged.
                sessionIdList = StatHelper.parseStringList(json);
                if (sessionIdList != null && !sessionIdList.isEmpty()) {
                    StatDatabaseHolder.getStatDao().markUploaded(sessionIdList);
                    StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionIdList);
                }
                break;
            }
            case MSG_FLUSH: {
                List drainedEvents;
                StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int flushThreshold;
                if (obj instanceof RetryEnvelope) {
                    // The threshold arrives boxed as an Integer; flush() posts 0.
                    flushThreshold = ((Integer) ((RetryEnvelope) obj).payload).intValue();
                } else {
                    flushThreshold = ((Integer) obj).intValue();
                }
                int eventCount = 0;
                // If counting fails, eventCount stays 0, so neither the listener nor a drain runs
                // for this message.
                try {
                    eventCount = StatDatabaseHolder.getStatDao().countPending();
                } catch (Exception e) {
                    LogHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // The listener gets state 2 whenever rows are pending, even when the count is
                // below the threshold and no drain follows.
                if (flushListener != null && eventCount != 0) {
                    flushListener.onStateChanged(2);
                }

                // With threshold 50 and 30 pending rows nothing is drained; with threshold 0 from
                // flush() any nonzero count drains.
                if (eventCount != 0 && eventCount >= flushThreshold) {
                    AppConfig2 appConfig = ServiceRegistry.get(AppConfig2.class);
                    if (appConfig.isSwitchOn()) {
                        StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        try {
                            // runInTransaction calls call(), so reading the pending stats and
                            // marking them queued happen in one transaction; a full disk skips the
                            // report and leaves the drained list unreported.
                            drainedEvents = (List) StatDatabaseHolder.getDatabase().runInTransaction(this);
                            statBuffer.report(drainedEvents);
                            StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + drainedEvents);
                        } catch (SQLiteFullException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753683851L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A threshold of 0 makes any nonzero pending count enough to drain.
     */
    public void flush() {
        long startTime = System.currentTimeMillis();
        requestFlush(0);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753683851L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueJson(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Only the nested object is posted; the dispatcher later parses the session id list from
        // it on the handler thread.
        JSONObject nestedJson = DeviceInfoJson.optNestedObject(jsonObject);
        Message message = handler.obtainMessage(102, nestedJson);
        handler.sendMessage(message);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753683851L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestFlush(int flushThreshold) {
        long startTime = System.currentTimeMillis();
        Message message = handler.obtainMessage(103, Integer.valueOf(flushThreshold));
        handler.sendMessage(message);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753683851L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        long startTime = System.currentTimeMillis();
        List<Stat> statistic = drainStats();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753683851L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statistic;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        if (msg == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683851L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The hook runs before every dispatch, and once hooked is set it returns at once.
        hookInvalidationTracker();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // A copy is needed because the looper recycles the original message after this method
            // returns, so it cannot be reposted.
            Message retryMessage = Message.obtain(msg);
            retryOnLock(retryMessage, e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753683851L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false lets the Handler's own handleMessage run as well after this callback.
        return false;
    }

    public List<Stat> drainStats() throws Exception {
        long startTime = System.currentTimeMillis();
        // This delete runs outside the try, so its exceptions propagate and abort the surrounding
        // transaction.
        StatDatabaseHolder.getStatDao().deleteUploaded();
        List<Stat> eventList = null;
        try {
            // A failed read becomes an empty list, so nothing is marked and the empty list is
            // returned.
            eventList = StatDatabaseHolder.getStatDao().getPendingStats();
        } catch (Exception e) {
            eventList = new ArrayList<>();
            LogHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> sessionIds = new ArrayList<>();
        if (eventList.isEmpty()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683851L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return eventList;
        } else {
            // Session ids are collected in list order and marked queued in one DAO call; the same
            // list object is returned to the caller.
            for (Stat statEvent : eventList) {
                sessionIds.add(statEvent.sessionId);
            }
            StatDatabaseHolder.getStatDao().markQueued(sessionIds);

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683851L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return eventList;
        }
    }

    public void requestStart() {
        long startTime = System.currentTimeMillis();
        Message message = handler.obtainMessage(101);
        handler.sendMessage(message);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753683850L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueStat(String sessionId, JSONObject msg) {
        long startTime = System.currentTimeMillis();
        // The Stat is built on the calling thread; only the insert happens on the handler thread.
        Stat statEvent = StatHelper.createStat(sessionId, msg);
        Message message = handler.obtainMessage(104, statEvent);
        handler.sendMessage(message);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753683851L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    // Carries a message payload through one retry after the database was locked.
    public static class RetryEnvelope {

        /**
         * The original message object, which dispatchMessage casts back to Stat, JSONObject or
         * Integer depending on the message code.
         */
        public Object payload;
        /**
         * Set to 1 when the envelope is created and not changed afterwards.
         */
        public int attempt;
    }
}
