/*
 * Reports whether the app may post notifications and whether a given channel is enabled, choosing
 * the check by API level. areNotificationsEnabled2 is the base check, and isChannelEnabled calls
 * it first. On pre-N devices it calls AppOpsManager by reflection, using the method and field
 * names that the static initializer sets once. openNotificationSettings builds a settings intent
 * from a model match and the API level, and falls back to the app details page if launching it
 * throws. collapseStatusBar reaches a system service reflectively and only prints failures.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionHelper {

    /**
     * Names the static AppOpsManager field that holds the op code passed to the check method.
     */
    private static final String opFieldName;
    /**
     * Names an AppOpsManager method looked up with an (int, int, String) signature.
     */
    private static final String checkOpMethodName;

    static {
        checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Makes an exact, case-sensitive comparison of a decoded model name against Build.MODEL.
     * openNotificationSettings uses the result to pick its intent.
     */
    public static boolean isMatchingModel() {
        String model = StringDecoder.decode(new byte[]{}, new byte[]{});
        return model.equals(Build.MODEL);
    }

    /**
     * Below KitKat it returns true with no check. From N onward it uses NotificationManagerCompat.
     * In between it queries the op by reflection and returns false on any failure.
     */
    @SuppressWarnings({"ConstantConditions", "TryCatchCanBeTryWithResourcesJava7"})
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            // The uid and package name identify this app to the op check.
            int uid = appInfo.uid;
            Class appOpsClass;
            try {
                // Query the app-op state through reflection on pre-N devices.
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName,
                        int.class, int.class, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(opFieldName);
                // The field is static, so Field.get ignores its argument and reads the op code
                // directly.
                int value = (int) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; any other mode yields false.
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid,
                        pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                // A missing method or field, or denied access, is printed and falls through to
                // false.
                e.printStackTrace();
            }

            return false;
        }

    }

    /**
     * Returns silently if the service lookup yields null. Any reflection failure is printed and
     * otherwise ignored.
     */
    public static void collapseStatusBar(Context context) {
        Object statusBarManager = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (statusBarManager == null) {
            return;
        }
        try {
            Class statusBarService = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method m = null;
            // JELLY_BEAN and older use one no-argument method name; later versions use another.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                m = statusBarService.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                m = statusBarService.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            m.setAccessible(true);
            m.invoke(statusBarManager);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when notifications are off app-wide. On O and later, a missing channel counts
     * as enabled and only IMPORTANCE_NONE counts as disabled, so a channel at IMPORTANCE_LOW
     * yields true. Below O it returns true.
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        if (!areNotificationsEnabled2(context)) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager m = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel channel = m.getNotificationChannel(channelId);
            if (channel == null)
                return true;
            return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            return true;
        }
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A model match overrides the API-level branches and uses an action plus a package URI.
        if (isMatchingModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null);
            intent.setData(uri);
        } else {
            // O and later pass the package name and uid as extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                // LOLLIPOP and older identify the app through a package URI in the intent data.
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }

        // If the chosen intent fails to start, the app details settings page opens instead; a
        // failure there is not caught.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Open the app details page.
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

}
