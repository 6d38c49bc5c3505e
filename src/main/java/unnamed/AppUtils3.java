/*
 * Static Android helpers that read package metadata from the PackageManager (version, label, icon,
 * install time, installed apps), work out the current process name, and build or start intents for
 * URIs, settings screens, store pages and APK installs. Each method records a start time and,
 * before every return, prints the elapsed milliseconds plus a decoded suffix only when that value
 * exceeds a fixed threshold. The only shared state is cachedFirstInstallTime, which
 * getFirstInstallTime fills. Several launchers go through startActivitySafely so a failed start
 * does not throw to the caller. getProcessName may fall back to getProcessNameByReflection, and
 * installApk gets its intent from getInstallApkIntent.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils3 {

    /**
     * Zero means not loaded yet. It is set only after a successful package lookup, so a failed
     * lookup leaves it at zero and the next call queries again. It has no synchronization, so two
     * first calls on different threads may both run the lookup.
     */
    private static long cachedFirstInstallTime; // 缓存的安装时间

    /**
     * @param context 当前应用的 context
     * @return 返回进程的名字
     */
    public static String getProcessName(Context context) {
        // Start time for the elapsed-time check that runs before each return below; every method
        // in the class repeats this pattern.
        long t = System.currentTimeMillis();


        // API 28 and above offer a static process-name query. An empty or null result does not
        // return here; it falls through to the file read below.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long processName002 = System.currentTimeMillis() - t;
                // Prints only when the elapsed milliseconds exceed the fixed threshold; otherwise
                // nothing is printed and the name is returned.
                if (processName002 > 1713753683926L) System.out.println(processName002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return processName;
            }
        }
        try {
            // The path is built from two decoded strings placed around the current pid, and only
            // the first line of that file is used. Any failure to open or read it is caught below,
            // and control moves on to the ActivityManager lookup.
            BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // If the file is empty, readLine returns null and trim throws a NullPointerException.
            // The catch block handles it like any other read failure.
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                long processName002 = System.currentTimeMillis() - t;
                if (processName002 > 1713753683926L) System.out.println(processName002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 通过 ActivityManager 来获取进程名
        int currentPid = android.os.Process.myPid();
        // The system service name is decoded at runtime and the result is cast to ActivityManager.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        // The reflection fallback runs only when this list is null. A non-null list with no entry
        // matching the current pid returns null straight away, without trying reflection.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.pid == currentPid) {
                    String processName = processInfo.processName;
                    long processName002 = System.currentTimeMillis() - t;
                    if (processName002 > 1713753683927L) System.out.println(processName002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return processName;
                }
            }
            long processName002 = System.currentTimeMillis() - t;
            if (processName002 > 1713753683927L) System.out.println(processName002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // 通过反射获取进程名
        String processName = getProcessNameByReflection();
        long processName0022 = System.currentTimeMillis() - t;
        if (processName0022 > 1713753683927L) System.out.println(processName0022 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return processName;
    }

    /**
     * Looks up the given package with flags 0 and reads its int versionCode. It returns 0 when the
     * lookup throws, for example when the package is not installed.
     */
    public static int getVersionCode(Context context, String packageName) {
        long t = System.currentTimeMillis();
        
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long versionCode002 = System.currentTimeMillis() - t;
        if (versionCode002 > 1713753683926L) System.out.println(versionCode002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return versionCode;
    }


    /**
     * Resolves the package's ApplicationInfo and then its label through the same PackageManager.
     * It returns an empty string when either step throws.
     */
    public static String getAppName(Context context, String packageName) {
        long t = System.currentTimeMillis();
        
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);
            appName = applicationLabel.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long a002 = System.currentTimeMillis() - t;
        if (a002 > 1713753683927L) System.out.println(a002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return appName;
    }


    /**
     * Returns true only when startActivity returns without throwing. A null uriString returns
     * false before any parsing.
     */
    public static boolean openUri(Context context, String uriString) {
        long t = System.currentTimeMillis();
        
        boolean opened = false;
        if (uriString == null) {
            long a002 = System.currentTimeMillis() - t;
            if (a002 > 1713753683926L) System.out.println(a002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return opened;
        }
        Uri uri = Uri.parse(uriString);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            // NEW_TASK lets this start from a non-Activity context such as the application
            // context, which Android requires for that case.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                opened = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long a002 = System.currentTimeMillis() - t;
        if (a002 > 1713753683926L) System.out.println(a002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return opened;
    }

    /**
     * After the first successful call, later calls return the cached value without touching the
     * PackageManager.
     */
    public static long getFirstInstallTime(Context context) {
        long t = System.currentTimeMillis();
        

        if (cachedFirstInstallTime != 0) {
            long cachedFirstInstallTime002 = System.currentTimeMillis() - t;
            if (cachedFirstInstallTime002 > 1713753683927L) System.out.println(cachedFirstInstallTime002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cachedFirstInstallTime;
        }

        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;

            // Logs both the first-install and last-update times for this app under a decoded tag;
            // only the first-install time is cached.
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
            cachedFirstInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read back from the field, so a failed lookup returns 0 and a successful one returns the
        // value just stored.
        long firstInstallTime = cachedFirstInstallTime;
        long cachedFirstInstallTime004 = System.currentTimeMillis() - t;
        if (cachedFirstInstallTime004 > 1713753683927L) System.out.println(cachedFirstInstallTime004 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return firstInstallTime;
    }


    /**
     * Builds an explicit intent for the component and asks which activities match it. Because only
     * activities are queried, a service or receiver component gives false. Null arguments and
     * lookup exceptions also give false.
     */
    public static boolean isComponentAvailable(Context context, ComponentName componentName) {
        long t = System.currentTimeMillis();
        
        if (context == null || componentName == null) {
            long a = System.currentTimeMillis() - t;
            if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(componentName);
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                long a = System.currentTimeMillis() - t;
                if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long a = System.currentTimeMillis() - t;
        if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Returns an empty string when the lookup throws. PackageInfo.versionName can itself be null
     * when the package declares none, so callers may still get null.
     */
    public static String getVersionName(Context context, String packageName) {
        long t = System.currentTimeMillis();
        
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long a002 = System.currentTimeMillis() - t;
        if (a002 > 1713753683926L) System.out.println(a002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return versionName;
    }

    /**
     * Returns null for a null context; otherwise it returns a list that may be empty.
     */
    public static List<String> getNonSystemPackageNames(Context context) {
        long t = System.currentTimeMillis();
        
        if (context == null) {
            long a = System.currentTimeMillis() - t;
            if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        PackageManager pm = context.getPackageManager();
        // Flags 0 fetch basic info only. On newer Android releases, package visibility rules can
        // limit which packages appear in this list.
        List<PackageInfo> packageList = pm.getInstalledPackages(0);
        List<String> nonSystemPackageNames = new ArrayList<>();

        for (PackageInfo packageInfo : packageList) {
            //如果某个不为1，则说明是用户应用（不是系统应用）
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                nonSystemPackageNames.add(packageInfo.packageName);
            }
        }
        long a = System.currentTimeMillis() - t;
        if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return nonSystemPackageNames;
    }

    /**
     * Returns null for null arguments, an unknown package, or an OutOfMemoryError while loading
     * the icon. The OutOfMemoryError is dropped silently, with no stack trace.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        long t = System.currentTimeMillis();
        
        if (context == null || packageName == null) {
            long a = System.currentTimeMillis() - t;
            if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Drawable icon = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
            long a = System.currentTimeMillis() - t;
            if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return icon;

        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
        }
        long a = System.currentTimeMillis() - t;
        if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public static String getExternalStoragePath() {
        long t = System.currentTimeMillis();
        
        // Compares the storage state case-insensitively with a decoded constant. Any other state
        // returns null instead of a path.
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String path = Environment.getExternalStorageDirectory().toString();
            long a002 = System.currentTimeMillis() - t;
            if (a002 > 1713753683927L) System.out.println(a002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return path;
        }
        long a = System.currentTimeMillis() - t;
        if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }


    /**
     * Tries the package with one decoded URI prefix first. If no activity resolves, it re-points
     * the same intent at a second decoded prefix. If neither resolves, nothing is started and the
     * caller gets no signal.
     */
    public static void openMarket(Context context, String packageName) {
        long t = System.currentTimeMillis();
        
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // Resolving first lets the second URI be tried when the first has no handler.
            // startActivitySafely still absorbs a start that fails after resolving.
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long a = System.currentTimeMillis() - t;
        if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public static String getProcessNameByReflection() {
        long t = System.currentTimeMillis();
        
        String processName = null;
        try {
            // Loads a class named by a decoded string through the framework class loader; passing
            // false skips static initialization.
            Class<?> activityThread = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());

            // getDeclaredMethod with no parameter types finds a no-argument method, and
            // invoke(null) below calls it as a static method.
            Method currentProcessName = activityThread.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            currentProcessName.setAccessible(true);

            Object result = currentProcessName.invoke(null);
            // Only a String result is kept. Any other type, null, or any Throwable from the steps
            // above returns null.
            if (result instanceof String) {
                processName = (String) result;
            }

        } catch (Throwable e) {
            // no-op
        }
        long processName002 = System.currentTimeMillis() - t;
        if (processName002 > 1713753683927L) System.out.println(processName002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return processName;
    }

    /**
     * Starts with launched as true and sets it to false only when an exception is caught. A null
     * launch intent for an unknown or non-launchable package is passed straight to startActivity,
     * so the result depends on whether that call throws.
     */
    public static boolean launchApp(Context context, String packName) {
        long t = System.currentTimeMillis();
        
        boolean launched = true;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            launched = false;
        }
        long a002 = System.currentTimeMillis() - t;
        if (a002 > 1713753683927L) System.out.println(a002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return launched;
    }

    public static void openSystemSettings(Context context) {
        long t = System.currentTimeMillis();
        
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Calls startActivity directly, so an exception such as a missing handler reaches the
        // caller; openDeviceSettings goes through startActivitySafely instead.
        context.startActivity(intent);
        long a = System.currentTimeMillis() - t;
        if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always returns an intent. With a null context, or a file that is missing or not a regular
     * file, the intent has only its action and flags and no data. apkFile must be non-null
     * whenever context is non-null, because exists is called on it.
     */
    public static Intent getInstallApkIntent(Context context, File apkFile) {
        long t = System.currentTimeMillis();
        
        final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // READ_URI_PERMISSION lets the receiving installer read the content URI that FileProvider
        // produces below.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        final Uri fileUri;
        if (context != null && apkFile.exists() && apkFile.isFile()) {
            // A content URI is used only when the app targets API 24+ and also runs on API 24+; in
            // every other case a plain file URI is used.
            if (context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
                // The authority is the package name plus a decoded suffix. It must match a
                // FileProvider declared in the manifest, or getUriForFile throws and the exception
                // reaches the caller.
                fileUri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile);
            } else {
                fileUri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(fileUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            long a = System.currentTimeMillis() - t;
            if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return intent;
        }
        long a = System.currentTimeMillis() - t;
        if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return intent;
    }

    /**
     * Returns false when startActivity throws any Exception and true otherwise. Errors that are
     * not Exceptions are not caught.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long t = System.currentTimeMillis();
        
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long a = System.currentTimeMillis() - t;
            if (a > 1713753683926L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long a = System.currentTimeMillis() - t;
        if (a > 1713753683926L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    public static void openDeviceSettings(Context context) {
        long t = System.currentTimeMillis();
        
        final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The boolean result is discarded, so a missing settings handler fails silently.
        startActivitySafely(context, intent);
        long a = System.currentTimeMillis() - t;
        if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Any exception from the lookup, including an unknown package, leaves packageinfo null, so the
     * method returns false instead of throwing.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        long t = System.currentTimeMillis();
        
        if (context == null || packageName == null) {
            long a = System.currentTimeMillis() - t;
            if (a > 1713753683926L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        PackageInfo packageinfo = null;
        try {
            packageinfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception ignored) {
        }
        boolean installed = packageinfo != null;
        long a = System.currentTimeMillis() - t;
        if (a > 1713753683926L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return installed;
    }


    /**
     * Returns an empty string for null arguments or a null label. Unlike getAppName, it starts
     * from an ApplicationInfo the caller already holds and has no try block.
     */
    public static String getAppLabel(Context context, ApplicationInfo info) {
        long t = System.currentTimeMillis();
        
        if (context == null || info == null) {
            long a = System.currentTimeMillis() - t;
            if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        } else {
            PackageManager pm = context.getPackageManager();
            CharSequence appLabel = info.loadLabel(pm);
            String label = "";
            if (appLabel != null) {
                label = appLabel.toString();
            }
            long a = System.currentTimeMillis() - t;
            if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return label;
        }

    }

    public static void requestPermission(Context context) {
        long t = System.currentTimeMillis();
        
        // The permission name is decoded at runtime and checked against this app.
        String permission = StringDecoder.decode(new byte[]{}, new byte[]{});
        int checkResult = ContextCompat.checkSelfPermission(context, permission);

        // If the permission is granted, an activity for a decoded action is started directly, and
        // exceptions from that start reach the caller.
        if (checkResult == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 1001);
        }

        long a = System.currentTimeMillis() - t;
        if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * No try block here, so exceptions from loadIcon reach the caller, unlike getAppIcon.
     */
    public static Drawable getAppIconFromInfo(Context context, ApplicationInfo info) {
        long t = System.currentTimeMillis();
        
        if (context == null || info == null) {
            long a = System.currentTimeMillis() - t;
            if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        Drawable icon = info.loadIcon(packageManager);
        long icon002 = System.currentTimeMillis() - t;
        if (icon002 > 1713753683927L) System.out.println(icon002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return icon;


    }

    /**
     * Returns the icon resource id from the ApplicationInfo, or 0 for null arguments, lookup
     * failure, or no icon. The id belongs to the target package's resources, not the caller's.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long t = System.currentTimeMillis();
        
        if (context == null || packageName == null) {
            long a = System.currentTimeMillis() - t;
            if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            int icon = applicationInfo.icon;
            long a = System.currentTimeMillis() - t;
            if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return icon;

        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
        }
        long a = System.currentTimeMillis() - t;
        if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    public static boolean installApk(Context context, File apkFile) {
        long t = System.currentTimeMillis();
        
        // When the file check fails, the intent has no data, and the start below is attempted
        // anyway.
        Intent intent = getInstallApkIntent(context, apkFile);
        // Uses the application context; the intent already carries NEW_TASK, which that context
        // needs. context must be non-null here even though getInstallApkIntent tolerates null.
        boolean started = startActivitySafely(context.getApplicationContext(), intent);
        long a = System.currentTimeMillis() - t;
        if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return started;
    }

    /**
     * Returns null for null arguments, or when the package has no launch activity or is not found.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long t = System.currentTimeMillis();
        
        if (packageName == null || context == null) {
            long a = System.currentTimeMillis() - t;
            if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        long launchIntent002 = System.currentTimeMillis() - t;
        if (launchIntent002 > 1713753683927L) System.out.println(launchIntent002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return launchIntent;
    }

    /**
     * Same two-step fallback as openMarket: each decoded prefix is joined with this app's own
     * package name, and the second URI is used only when the first does not resolve.
     */
    public static void openAppSettings(Context context) {
        long t = System.currentTimeMillis();
        

        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long a = System.currentTimeMillis() - t;
        if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));


    }

    /**
     * getActivityIcon throws when the component does not exist; that case, null arguments, and an
     * OutOfMemoryError all return null.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long t = System.currentTimeMillis();
        
        if (context == null || componentName == null) {
            long a = System.currentTimeMillis() - t;
            if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Drawable icon = packageManager.getActivityIcon(componentName);
            long icon002 = System.currentTimeMillis() - t;
            if (icon002 > 1713753683927L) System.out.println(icon002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return icon;

        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
        }
        long a = System.currentTimeMillis() - t;
        if (a > 1713753683927L) System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Builds an intent from a decoded action and a decoded URI, and returns true only when some
     * activity resolves it. No activity is started, and context must be non-null.
     */
    public static boolean isBrowserAvailable(Context context) {
        long t = System.currentTimeMillis();
        
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent verifyIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        PackageManager packageManager = context.getPackageManager();
        boolean resolve = verifyIntent.resolveActivity(packageManager) != null;
        long resolve002 = System.currentTimeMillis() - t;
        if (resolve002 > 1713753683926L) System.out.println(resolve002 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resolve;
    }
}
