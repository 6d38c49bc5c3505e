/*
 * Static, stateless Android helpers for querying the current process, running tasks and installed
 * packages, for starting activities or other apps, and for posting a short-lived notification. The
 * package queries go through PackageManager and turn a lookup failure into a fallback value
 * (false, null, an empty string or 0) rather than an exception. Task and process queries use
 * ActivityManager, obtained from getSystemService with a service name produced by StringDecoder.
 * getProcessName tries Application.getProcessName, then a file read, then the running-process
 * list, and falls back to the reflective getCurrentProcessName.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils2 {


    /**
     * 判断应用是否在前台
     */

    public static boolean isAppInForeground(Context context) {


        // Finds the running process whose name equals this app's main process name and reports
        // true only when its importance is 100, ActivityManager's foreground level; otherwise the
        // loop ends and false is returned.
        ActivityManager mActivityManagerObj =

                (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));


        List<ActivityManager.RunningAppProcessInfo> lningAppList =

                mActivityManagerObj.getRunningAppProcesses();


        for (ActivityManager.RunningAppProcessInfo processInfo : lningAppList) {


            if (processInfo.importance == 100 && processInfo.processName.equals(context.getApplicationInfo().processName)) {


                return true;


            }


        }


        return false;


    }


    /**
     * The file counts as a valid APK when PackageManager can parse the archive and the parsed
     * package name is non-empty. A null PackageInfo leaves the name empty and gives false, and any
     * exception also gives false; the result is a boxed Boolean.
     */
    public static Boolean isValidApk(Context context, String apkPath) {


        String packageName = "";


        try {


            PackageManager pm = context.getPackageManager();


            PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);


            if (info != null) {


                ApplicationInfo appInfo = info.applicationInfo;


                packageName = appInfo.packageName;


            }


        } catch (Exception e) {


            return false;


        }


        return !TextUtils.isEmpty(packageName);


    }


    // 获取顶部栈activity


    public static String getTopActivityClassName(Context context) {


        // Checks up to 10 running tasks in the order getRunningTasks returns them, and returns the
        // top class of the first task whose top or base activity is from this package. Example: if
        // task 0 is another app and task 1 has this app as its base, task 1's top class is
        // returned even when that top activity belongs to another package. With no match, task 0's
        // top class is returned, and a null or empty list gives null.
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));


        List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(10);


        String mPackageName = context.getPackageName();


        if (taskInfo != null && !taskInfo.isEmpty()) {


            int mSize = taskInfo.size();


            for (int i = 0; i < mSize; i++) {


                ActivityManager.RunningTaskInfo info = taskInfo.get(i);


                if (info.topActivity.getPackageName().equals(mPackageName)) {


                    return taskInfo.get(i).topActivity.getClassName();


                }


                if (info.baseActivity.getPackageName().equals(mPackageName)) {


                    return taskInfo.get(i).topActivity.getClassName();


                }


            }


            return taskInfo.get(0).topActivity.getClassName();


        }


        return null;


    }


    /**
     * 安全的启动activity
     */

    public static boolean startActivitySafely(Context context, Intent intent) {


        try {


            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; the flag
            // is added to the caller's own intent object, while an Activity context keeps its
            // current task.
            if (!(context instanceof Activity)) {


                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


            }


            // Any failure, such as no activity matching the intent, is printed and reported as
            // false instead of being thrown.
            context.startActivity(intent);


            return true;


        } catch (Exception e) {


            e.printStackTrace();


            return false;


        }


    }


    public static boolean isAppInstalled(Context context, String packageName) {


        // A null context or an empty package name returns false without querying PackageManager.
        if (context == null || TextUtils.isEmpty(packageName)) {


            return false;


        }


        PackageManager pm = context.getPackageManager();


        PackageInfo packageInfo = null;


        try {


            // Flags 0 request only basic info. The exception for an absent package is swallowed,
            // leaving packageInfo null and the result false.
            packageInfo = pm.getPackageInfo(packageName, 0);


        } catch (Exception e) {


        }


        if (packageInfo != null) {


            return true;


        } else {


            return false;


        }


    }


    public static String getAppName(Context context, String packageName) {


        try {


            PackageManager packageManager = context.getPackageManager();


            // Returns the user-visible label. An absent package, or any exception on the way,
            // gives null.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);


            return applicationInfo.loadLabel(packageManager).toString();


        } catch (Exception e) {


        }


        return null;


    }


    public static String getAppVersionName(Context context, String packageName) {


        // Starts as an empty string, so an absent package returns "" rather than null; a package
        // that declares no versionName can still return null.
        String versionName = "";


        try {


            PackageManager pm = context.getPackageManager();


            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);


            versionName = packageInfo.versionName;


        } catch (Exception e) {


            e.printStackTrace();


        }


        return versionName;


    }


    /**
     * Posts a high-priority, auto-cancelling notification, then removes it about two seconds later
     * from a background thread. Every step sits inside a catch that discards exceptions, so this
     * method never reports failure.
     */
    public static void showNotification(@DrawableRes int resId, Context context, String appTitle, String html) {


        try {


            final NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));


            // The builder's channel id is the app_name string, the same id as the channel created
            // below, so on Android O and later the notification goes to that channel.
            Notification notification = new NotificationCompat.Builder(context, context.getString(R.string.app_name))


                    .setSmallIcon(resId).setContentTitle(appTitle).setContentText(html).setPriority(Notification.PRIORITY_HIGH)


                    .setAutoCancel(true).build();


            final String tag = context.getString(R.string.app_name);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from Android O. The id and visible name are both the
                // app_name string, and creating a channel again with the same id does not add a
                // duplicate.
                manager.createNotificationChannel(new NotificationChannel(tag, tag, NotificationManager.IMPORTANCE_HIGH));
            }


            // The tag and fixed id identify this notification, so each call replaces the previous
            // one, and the delayed cancel below targets exactly it.
            manager.notify(tag, 0x10086, notification);


            // Reports the same notify call, with identical manager, tag, id and notification, to
            // the push auto-track helper.
            PushAutoTrackHelper.onNotify(manager, tag, 0x10086, notification);


            // A plain thread waits two seconds and then cancels by the same tag and id; an
            // interrupt only cuts the wait short, and the cancel still runs.
            new Thread(new Runnable() {


                @Override


                public void run() {


                    try {


                        Thread.sleep(2000);


                    } catch (InterruptedException e) {


                        e.printStackTrace();


                    }


                    manager.cancel(context.getString(R.string.app_name), 0x10086);


                }


            }).start();


        } catch (Exception e) {


        }


    }


    /**
     * Starts the package's launcher intent from the given context without adding any flags. Any
     * exception raised while resolving or starting it, including the case where no intent is
     * found, is printed and leaves the result false.
     */
    public static boolean launchApp(Context context, String packageName) {


        boolean isOpen = false;


        try {


            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);


            context.startActivity(intent);


            isOpen = true;


        } catch (Exception e) {


            e.printStackTrace();


        }


        return isOpen;


    }


    /**
     * 获取指定包名的程序图标，失败返回null
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 程序图标，失败返回null
     */

    public static Drawable getAppIcon(Context context, String packageName) {


        if (context == null || TextUtils.isEmpty(packageName)) {


            return null;


        }


        PackageManager pm = context.getPackageManager();


        try {


            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);


            Drawable icon = applicationInfo.loadIcon(pm);


            return icon;


        } catch (Exception e) {


            return null;


        }


    }


    /**
     * 进程名
     */

    public static String getCurrentProcessName() {


        try {


            // Loads a class named by a StringDecoder result through Application's class loader
            // without running its static initialiser, then looks up a declared method of it by
            // another decoded name, taking no parameters.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());


            Method declaredMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), (Class[]) null);


            declaredMethod.setAccessible(true);


            // A null receiver means the method is called as static. A non-String result gives
            // null, and so does any Throwable, such as a missing class or method.
            Object invoke = declaredMethod.invoke(null, (Object[]) null);


            return (invoke instanceof String) ? (String) invoke : null;


        } catch (Throwable th) {


            return null;


        }


    }


    /**
     * 获取 VersionCode
     *
     * @param packageName 包名
     * @return 返回0获取失败
     */

    public static int getAppVersionCode(Context context, String packageName) {


        int mVerCode = 0;


        try {


            PackageManager pm = context.getPackageManager();


            PackageInfo info = pm.getPackageInfo(packageName, 0);


            mVerCode = info.versionCode;


        } catch (Exception e) {


            e.printStackTrace();


        }


        return mVerCode;


    }


    public static String getProcessName(Context cxt) {


        // First source: Application.getProcessName, available from Android P; an empty result
        // falls through to the file read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {


            String processName = Application.getProcessName();


            if (!TextUtils.isEmpty(processName)) {


                return processName;


            }


        }


        try {


            // Second source: a path built from two decoded strings around this process's pid; the
            // trimmed first line of that file is taken as the name.
            File file = new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}));


            BufferedReader mBufferedReaderObj = new BufferedReader(new FileReader(file));


            // On an empty file, readLine returns null and trim throws, which the catch below turns
            // into a fall-through to the ActivityManager lookup.
            String processName = mBufferedReaderObj.readLine().trim();


            mBufferedReaderObj.close();


            if (!TextUtils.isEmpty(processName)) {


                return processName;


            }


        } catch (Exception e) {


            e.printStackTrace();


        }


        int pid = android.os.Process.myPid();


        ActivityManager am = (ActivityManager) cxt.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));


        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();


        // When no process list is available, the reflective lookup is the last resort; otherwise
        // the entry whose pid matches supplies the name, and no match gives null.
        if (runningAppProcesses == null) {


            return getCurrentProcessName();


        }


        for (ActivityManager.RunningAppProcessInfo procInfo : runningAppProcesses) {


            if (procInfo.pid == pid) {


                return procInfo.processName;


            }


        }


        return null;


    }


    /**
     * Moves the first of up to 50 running tasks whose top activity is from this package to the
     * front; if none match, nothing happens. moveTaskToFront needs the REORDER_TASKS permission.
     */
    public static void bringAppToFront(Context context) {


        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));


        List<ActivityManager.RunningTaskInfo> appTasks = am.getRunningTasks(50);


        for (ActivityManager.RunningTaskInfo task : appTasks) {


            if (task.topActivity.getPackageName().equals(context.getPackageName())) {


                am.moveTaskToFront(task.id, 0);


                return;


            }


        }


    }


    /**
     * True when any of up to 50 running tasks has a top activity from this package, not only the
     * first task in the list.
     */
    public static boolean isAppOnTop(Context context) {


        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));


        List<ActivityManager.RunningTaskInfo> topActivity = am.getRunningTasks(50);


        for (ActivityManager.RunningTaskInfo task : topActivity) {


            if (task.topActivity.getPackageName().equals(context.getPackageName())) {


                return true;


            }


        }


        return false;


    }


}
