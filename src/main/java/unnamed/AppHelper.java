/*
 * Static helpers built on the application object from AppRuntime. Four flag checks pass a fixed
 * decoded package name to an install check, which debug builds can override from a stored
 * property. Two dialogs report every button click to the analytics helper. Intent helpers open app
 * settings, share text and install an APK. The rest build a stored random id and query devices and
 * installed apps. Methods that start activities from the application context add
 * FLAG_ACTIVITY_NEW_TASK, because no activity is there to host the new one.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppHelper {

    /**
     * Private constructor, since the class has only static members.
     */
    private AppHelper() {}

    /**
     * Ignores its context argument and checks against the application instead; like the other
     * check...Flag methods, it passes one fixed decoded package name to checkPermission.
     */
    public static boolean checkPrivacyFlag(Context context) {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The result comes from the installed-app check on context, but in debug builds a stored
     * property chosen by packageName may decide it first.
     */
    public static boolean checkPermission(Context context, String packageName) {
        // In debug builds a stored override can force the result
        if (DebugFlags.isDebug()) {
            String packageSha;
            // Each of the four branches reads a different stored property for one known package
            // name; any other name gets an empty string here.
            if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                packageSha = MediaPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                packageSha = MediaPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                packageSha = MediaPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                packageSha = MediaPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                packageSha = "";
            }
            // A stored value equal to the first decoded constant forces true and one equal to the
            // second forces false; anything else, or a non-debug build, falls through to the real
            // install check.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(packageSha)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(packageSha)) {
                return false;
            }
        }
        return AppUtils2.isAppInstalled(context, packageName);
    }

    public static boolean checkStorageFlag() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shows a non-cancelable dialog with two buttons; when fix is true, either button also
     * finishes the activity behind context, if ActivityUtils can resolve one.
     */
    public static void showAlertDialog(final Context context, String message, final boolean fix) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (fix) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // Reports the click to the analytics helper after the button's own handling.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (fix) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // Only the positive button opens this app's settings screen, after the optional
                // finish.
                AppHelper.openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // With cancel disabled, back or an outside tap cannot close the dialog, so one of the two
        // button handlers always runs.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Non-finishing variant: the dialog never closes the calling activity.
     */
    public static void showAlert(Context context, String message) {
        showAlertDialog(context, message, false);
    }

    public static boolean checkPhoneFlag() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Every helper here that takes no context depends on this lookup through the AppRuntime
     * singleton's state.
     */
    public static Application getApplication() {
        return AppRuntime.getInstance().getState().getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    /**
     * Returns the id kept in cache preferences; when the stored value is null or empty, it creates
     * one with generateRandomId and saves it through applyChanges.
     */
    public static String getOrCreateStoredId() {
        PrefsStore pf = PrefsStore.openCachePrefs(getApplication());
        String key = pf.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(key)) {
            key = generateRandomId();
            pf.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            pf.applyChanges();
        }
        return key;
    }

    public static void openAppSettings() {
        Context context = getApplication();
        // The data URI is a decoded prefix followed by this app's package name, and NEW_TASK is
        // required because the start comes from the application context.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Wraps the send intent in a chooser with no title; the flag goes on the chooser because that
     * is the intent actually started from the application.
     */
    public static void shareText(String title, String text) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        shareIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent it = Intent.createChooser(shareIntent, null);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(it);
    }

    /**
     * Builds the millisecond clock digits followed by five random digits: at 1000 ms with draws 3,
     * 8, 2, 0, 1 the id is "100038201". Ids made in the same millisecond differ only in those five
     * digits.
     */
    private static String generateRandomId() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * Attaches the file to the intent through FileUris with a decoded type, then launches it via
     * AppUtils2.startActivitySafely rather than startActivity directly.
     */
    public static void installApk(String path, Context context) {
        Intent installIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(path);
        FileUris.setIntentFileData(context, installIntent, StringDecoder.decode(new byte[]{}, new byte[]{}), file, false);
        AppUtils2.startActivitySafely(context, installIntent);
    }

    /**
     * Maps package name to label for packages whose flags lack FLAG_SYSTEM; a null context gives
     * an empty map.
     */
    public static Map<String, String> getUserAppLabels(Context ctx) {
        Map<String, String> map = new HashMap<>();
        if (ctx != null) {
            PackageManager pm = ctx.getPackageManager();
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    String pkg = packageInfo.packageName;
                    CharSequence label = pm.getApplicationLabel(packages.get(i).applicationInfo);
                    // Skips entries whose label is the package name itself: "com.x" labelled "X"
                    // is kept, while "com.x" labelled "com.x" is not.
                    if (!label.equals(pkg)) {
                        map.put(pkg, String.valueOf(label));
                    }
                }
            }
        }
        return map;
    }

    /**
     * Slot 0 holds the device id and slot 1 the MAC. A null context leaves both null, and an
     * exception keeps whatever was filled before it, so a failure on the MAC leaves only slot 1
     * null.
     */
    public static String[] getDeviceIds(Context ctx) {
        String[] result = new String[2];
        if (ctx != null) {
            try {
                result[0] = DeviceConfig.getDeviceId(ctx);
                result[1] = DeviceConfig.getMac(ctx);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Shows the permission text as the message and forwards the choice to request.again. The
     * dialog stays cancelable, so dismissing it with back calls neither listener.
     */
    public static void showRationaleDialog(final Activity activity, String permission, final PermissionUtils.OnRationaleListener.ShouldRequest request) {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(permission)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    /**
     * Same installed-package check as the other flag methods, with its own decoded package name.
     */
    public static boolean checkLocationFlag() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
