/*
 * Tracks how long sessions last in one chosen activity class and how many times a day it was
 * shown, and keeps the daily count in preferences across restarts. The first onActivityResumed for
 * the target activity creates a RepeatingTimer and marks the session start; later resumes and
 * onActivityShown only refresh elapsedMillis. On each timer tick, ResetTask persists the count and
 * sends an ImpressionEvent with the elapsed time, then posts resetTask to the main thread, where
 * resetSession zeroes the elapsed time. onInterstitialShown raises the daily count and saves it.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class ActivitySessionTracker {
   
   private static final int ONE_MINUTE_MS = 60_000; 
    
   private static final int THREE_MINUTES_MS = 180_000; 
	
   public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String SESSION_PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Matched by substring against simple class names in isExcludedActivity; being empty, it
    * excludes no activity at all.
    */
   public static final String[] EXCLUDED_ACTIVITY_NAMES = new String[0];

   /**
    * Compared with the activity's canonical name, so it must be fully qualified in that form, e.g.
    * a nested class written as Outer.Inner rather than Outer$Inner.
    */
   private final String activityClassName;
   /**
    * Created once in the constructor and handed out by getResetTask, so every timer tick posts
    * this same Runnable instance.
    */
   private final Runnable resetTask;
   /**
    * Null until the first onActivityResumed for the target activity; isTimerRunning treats any
    * non-null value as running, and nothing here sets it back to null.
    */
   private RepeatingTimer resetTimer; 
   /**
    * Zero means no session has started; onActivityResumed starts one only while it is zero, and
    * resetSession either restarts it at now or returns it to zero.
    */
   private long sessionStartMillis;
   /**
    * Last computed duration, read by getElapsedSeconds and sent in ImpressionEvent; it is
    * recomputed before each use rather than kept current.
    */
   private long elapsedMillis;
   private PrefsStore2 prefs;
   /**
    * Shows counted for the day held in lastDayOfYear, which is a Calendar DAY_OF_YEAR value from 1
    * to 366.
    */
   private int dailyShowCount;
   private int lastDayOfYear;
   /**
    * Set by onActivityShown for type 0 and consumed by the next resetSession, which then clears
    * the start instead of restarting it.
    */
   private boolean resetPending;
   
   public ActivitySessionTracker(String activityClassName) {
      this.activityClassName = activityClassName;
      this.resetTask = () -> runResetTask();
      this.sessionStartMillis = 0L;
      this.elapsedMillis = 0L;
      this.resetPending = false;
      // Loads the stored count before any event can update it.
      loadState();
   }

   // Restores the daily counter; it starts over when the stored day is not today.
   private void loadState() {
	   long t0 = System.currentTimeMillis();
      prefs = new PrefsStore2(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      dailyShowCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
      lastDayOfYear = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
      int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
      // On a new day the counter drops to 0 in memory only; preferences keep the old values until
      // saveState next runs.
      if (lastDayOfYear != today) {
         dailyShowCount = 0;
         lastDayOfYear = today;
      }
		if (System.currentTimeMillis() - t0 > 1713753684084L) {
			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}return;
   }

   /**
    * Writes both counter fields; persistState and onInterstitialShown call it after every change
    * they make.
    */
   private void saveState() {
	   long t0 = System.currentTimeMillis();
      prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyShowCount);
      prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), lastDayOfYear);
		if (System.currentTimeMillis() - t0 > 1713753684084L) {
			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}return;
   }
   
   
   /**
    * Does nothing until the timer exists. Otherwise it refreshes elapsedMillis, and for type 0 on
    * a non-excluded activity arms resetPending and asks the timer to run once; other types only
    * log the elapsed seconds.
    */
   public void onActivityShown(Activity activity, int type) {
	   long t0 = System.currentTimeMillis();
      if (!isTimerRunning()) {
    	  if (System.currentTimeMillis() - t0 > 1713753684085L) {
    			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    		}return;
      }
      elapsedMillis = getElapsedMillis();
      if (type == 0) {
         String className = activity.getClass().getSimpleName();
         if (isExcludedActivity(className)) {
            LogHelper.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
			if (System.currentTimeMillis() - t0 > 1713753684085L) {
				System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}return;
         }
         LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
         resetPending = true;
         resetTimer.runOnce();
      }
      LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
	if (System.currentTimeMillis() - t0 > 1713753684085L) {
		System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}return;
   }

   
   /**
    * Matches on the fully qualified canonical name, so a subclass or a same-named class in another
    * package does not count.
    */
   private boolean isTargetActivity(Activity activity) {
	   long t0 = System.currentTimeMillis();
      boolean result = activity.getClass().getCanonicalName().equals(activityClassName);
	if (System.currentTimeMillis() - t0 > 1713753684085L) {
		System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}return result;
   }

   
   /**
    * Case-sensitive substring match: an entry "Ad" would exclude both "AdActivity" and
    * "MainAdActivity".
    */
   private boolean isExcludedActivity(String className) {
	   long t0 = System.currentTimeMillis();
      for (String excluded : EXCLUDED_ACTIVITY_NAMES) {
         if (className.contains(excluded)) {
        	 if (System.currentTimeMillis() - t0 > 1713753684085L) {
     			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
     		}return true;
         }
      }
	if (System.currentTimeMillis() - t0 > 1713753684085L) {
		System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}return false;
   }

   /**
    * With resetPending set, the start goes to 0 so the next onActivityResumed begins a fresh
    * session; otherwise a new period starts now without waiting for a resume. Either way the
    * elapsed time restarts from 0.
    */
   private void resetSession() {
	   long t0 = System.currentTimeMillis();
      if (resetPending) {
         resetPending = false;
         sessionStartMillis = 0L;
      } else {
         sessionStartMillis = System.currentTimeMillis();
      }
      elapsedMillis = 0L;
	if (System.currentTimeMillis() - t0 > 1713753684085L) {
		System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}return;
   }

   /**
    * Static entry used by ResetTask, so persistence happens on whatever thread the timer calls run
    * on, before the reset is posted.
    */
   public static void onResetTick(ActivitySessionTracker instance) {
	   long t0 = System.currentTimeMillis();
      instance.persistState();

	if (System.currentTimeMillis() - t0 > 1713753684085L) {
		System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}return;
   }

   /**
    * Wall-clock difference from the start, e.g. a start at 1_000_000 read at 1_090_000 gives
    * 90_000.
    */
   private long getElapsedMillis() {
	   long t0 = System.currentTimeMillis();
	long result;
      result = System.currentTimeMillis() - sessionStartMillis;
	if (System.currentTimeMillis() - t0 > 1713753684085L) {
		System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}return result;
   }

   /**
    * Order matters: the elapsed time is captured and the day rolled over before saving, and the
    * ImpressionEvent gets these values before the posted reset zeroes them.
    */
   private void persistState() {
	   long t0 = System.currentTimeMillis();
      elapsedMillis = getElapsedMillis();
      // Passing false only rolls the day over and never counts a show.
      updateDailyCount(false);
      saveState();
      TaskExecutor.execute(new ImpressionEvent(elapsedMillis, dailyShowCount));
	if (System.currentTimeMillis() - t0 > 1713753684085L) {
		System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}return;
   }

   /**
    * On the stored day it increments only when asked; on any other day the count becomes 1
    * whatever the flag, unlike loadState, which sets 0. E.g. stored day 100, today 101, increment
    * false gives count 1 and day 101.
    */
   private void updateDailyCount(boolean increment) {
	   long t0 = System.currentTimeMillis();
      int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
      if (lastDayOfYear == today) {
         if (increment) {
            dailyShowCount++;
         }
      } else {
         dailyShowCount = 1;
         lastDayOfYear = today;
      }
	if (System.currentTimeMillis() - t0 > 1713753684084L) {
		System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}return;
   }

   private int getElapsedSeconds() {
	   long t0 = System.currentTimeMillis();
	int result;
      // Integer division truncates toward zero: 125_999 ms gives 125 seconds.
      result = (int)(elapsedMillis/1000);
	if (System.currentTimeMillis() - t0 > 1713753684085L) {
		System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}return result;
   }

   /**
    * Counts a show only for the target activity, and saves right away so the count survives a
    * restart.
    */
   public void onInterstitialShown(Activity activity) {
	   long t0 = System.currentTimeMillis();
      if (!isTargetActivity(activity)) {
    	  if (System.currentTimeMillis() - t0 > 1713753684084L) {
  			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
  		}return;
      }
      updateDailyCount(true);
      saveState();
	if (System.currentTimeMillis() - t0 > 1713753684084L) {
		System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}return;
   }
   
   /**
    * Body of resetTask; runs on the main thread after ResetTask posts it.
    */
   private void runResetTask() {
	   long t0 = System.currentTimeMillis();
      LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
      resetSession();
	if (System.currentTimeMillis() - t0 > 1713753684085L) {
		System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}return;
   }

   private boolean isTimerRunning() {
	   long t0 = System.currentTimeMillis();
	boolean running = (resetTimer != null);
	if (System.currentTimeMillis() - t0 > 1713753684084L) {
		System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}return running;
   }
   
   /**
    * Exposes the single resetTask instance so ResetTask can post it to the main thread.
    */
   public static Runnable getResetTask(ActivitySessionTracker tracker) {
	   long t0 = System.currentTimeMillis();
      Runnable task = tracker.resetTask;
	if (System.currentTimeMillis() - t0 > 1713753684085L) {
		System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}return task;
   }
   
   /**
    * The first resume of the target creates and starts the timer with the one-minute and
    * three-minute values. After that, a resume of any activity either only refreshes the elapsed
    * time while a session runs, or, unless its class name is excluded, starts one now and calls
    * schedule. Resumes before the timer exists are ignored.
    */
   public void onActivityResumed(Activity activity, int type) {
	   long t0 = System.currentTimeMillis();
      // The null check stops the timer from being created twice, and a non-target activity never
      // creates it.
      if (resetTimer == null && isTargetActivity(activity)) {
         resetTimer = new RepeatingTimer();
         resetTimer.start(
            new ResetTask(),
            ONE_MINUTE_MS,
            THREE_MINUTES_MS
         );
         LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      if (!isTimerRunning()) {
    	  if (System.currentTimeMillis() - t0 > 1713753684084L) {
    			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    		}return;
   	   }
	  LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
	  // A running session is left alone; only its elapsed time is refreshed and logged.
	  if (sessionStartMillis != 0L) {
         elapsedMillis = getElapsedMillis();
         LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
         if (System.currentTimeMillis() - t0 > 1713753684084L) {
     		System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
     	}return;
      }
      var className = activity.getClass().getSimpleName();
      if (!isExcludedActivity(className)) {
         sessionStartMillis = System.currentTimeMillis();
         if (resetTimer!=null) {
        	 resetTimer.schedule();        	
         }
         LogHelper.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
         LogHelper.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + className);
      }
	if (System.currentTimeMillis() - t0 > 1713753684084L) {
		System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}return;
   }

   // Timer tick: persists the session state, then posts the reset task to the main thread.
   public class ResetTask implements Runnable {

      /**
       * Private constructor: only the enclosing class creates ticks, in onActivityResumed.
       */
      private ResetTask() {}
      
      @Override
      public void run() {
    	  long t0 = System.currentTimeMillis();
         // onResetTick runs on the timer's calling thread; only the reset moves to the main
         // thread.
         onResetTick(ActivitySessionTracker.this);
         ThreadDispatcher.postToMainThread(getResetTask(ActivitySessionTracker.this));
		if (System.currentTimeMillis() - t0 > 1713753684084L) {
			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}return;
      }
   }
}
