/*
 * Process-wide event sink that lazily wraps one EventLogger, lets a JsonMatcher veto events and
 * flushes the logger when the app has no started activities. getInstance creates the instance once
 * with double-checked locking. attachFilter installs the matcher and registers lifecycle callbacks
 * that count activity starts and stops. sendEvent either forwards to the logger or, when the
 * matcher matches, drops the event with a debug log. attachFilter has to run before sendEvent,
 * because sendEvent calls the matcher without a null check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class EventTrackerSingleton implements EventSink {
    /**
     * Volatile so that a thread reading a non-null value outside the lock also sees the fully
     * constructed object, which double-checked locking relies on.
     */
    private static volatile EventTrackerSingleton instance;

    private final EventSink tracker;
    /**
     * Only attachFilter sets this field; until then it is null.
     */
    private JsonMatcher filter;

    private EventTrackerSingleton(Context context) {
        tracker = new EventLogger(context);
    }

    /**
     * Only the first successful call uses the context, to build the EventLogger; later calls
     * return the same instance and ignore their argument.
     */
    public static EventTrackerSingleton getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (EventTrackerSingleton.class) {
                    // This second check inside the lock stops two threads that both saw null from
                    // each creating an instance.
                    if (instance == null) {
                        instance = new EventTrackerSingleton(context);
                    }
                }
            } catch (Throwable e) {
                // report calls that took unusually long, also when creation failed
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753683848L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The failure is timed like a normal call and rethrown unchanged; since the
                // assignment never happened, instance stays null and a later call tries again.
                throw e;
            }
        }
        EventTrackerSingleton value = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753683848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void flush(){
        long start = System.currentTimeMillis();
        tracker.flush();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753683848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void sendEvent(String name, JSONObject data) {
        long start = System.currentTimeMillis();
        // A match means the event is filtered out: it is not sent, and only its name is logged.
        if (!filter.matches(name, data)) {
            tracker.sendEvent(name, data);
        }else{
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753683848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call replaces the matcher and registers another callbacks object with its own counter
     * on the Application obtained from AppConfig2 through ServiceRegistry.
     */
    public void attachFilter(JsonMatcher filter) {
        long start = System.currentTimeMillis();
        this.filter = filter;

        ServiceRegistry.get(AppConfig2.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Starts minus stops seen since this callbacks object was registered; activities
            // started before that are not counted.
            private int activityCount;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753683847L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long start = System.currentTimeMillis();
                activityCount++;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753683847L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753683847L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753683848L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long start = System.currentTimeMillis();
                // Example: two started activities give 2; the first stop leaves 1 and nothing is
                // flushed, and the second leaves 0, so flushIfIdle flushes.
                activityCount--;
                flushIfIdle();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753683848L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753683848L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753683848L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // flushes pending events once no activity is started any more
            private void flushIfIdle() {
                long start = System.currentTimeMillis();
                // Only a count above zero skips the flush, so zero and negative counts both flush;
                // a negative count arises when an activity started before registration stops.
                if (activityCount > 0) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713753683848L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The callbacks interface has no flush method, so this resolves to the enclosing
                // EventTrackerSingleton.flush, which passes through to the EventLogger.
                flush();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753683848L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753683848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
