/*
 * Keeps a process-wide list of live activities by listening to application lifecycle callbacks, so
 * other code can get the application context, the most recently created activity that is still
 * alive, or finish everything and end the process. register must be called once with any context
 * before the list fills or getAppContext returns non-null. onActivityCreated appends and
 * onActivityDestroyed removes, so the tail of the list is the newest surviving activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Activity管理器，管理当前进程的所有Activity
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static ActivityTracker instance=new ActivityTracker();

	public static ActivityTracker getInstance(){
		return instance;
	}

	/**
	 * 注册生命周期监听
	 */
	public void register(Context context){
		((Application)context.getApplicationContext()).registerActivityLifecycleCallbacks(getInstance());
		this.appContext=context.getApplicationContext();
	}



	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// The contains check keeps the same activity instance from being listed twice if the
		// callback repeats.
		if(!activityStack.contains(activity)){
			activityStack.add(activity);
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityResumed(Activity activity) {

	}


	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		if(activityStack.contains(activity)){
			activityStack.remove(activity);
		}
	}

	private LinkedList<Activity> activityStack=new LinkedList<>();
	private Context appContext;

	/**
	 * 关闭所有的Activity
	 */

	public void finishAll() {
		while(!activityStack.isEmpty()){
			// pop removes from the head, so activities are finished oldest first, and ones already
			// finishing are skipped.
			Activity activity=activityStack.pop();
			if(!activity.isFinishing()){
				activity.finish();
			}
		}
		// Ends the process after the finish calls are made, so callers must not expect code after
		// finishAll to run.
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public Context getAppContext() {
		return appContext;
	}

	/**
	 * 获取最上面的Activity
	 */
	public Activity getTopActivity() {
		// Gives the last added activity that is still alive, or null when none is tracked,
		// including before register.
		return !activityStack.isEmpty()?activityStack.getLast():null;
	}

}
