/*
 * Checks whether the app may post notifications and opens a system screen where the user can
 * change that. isNotificationEnabled picks its check by API level. From API 24 it asks
 * NotificationManagerCompat. On API 19 to 23 it makes a reflective AppOpsManager op check. Below
 * 19 it simply returns true. openNotificationSettings builds a settings intent whose form depends
 * on isTargetModel and the API level, then starts it from the given context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 推送权限判断 开启推送权限
 */
public class NotificationUtils {

    /**
     * Name of the AppOpsManager method, looked up with parameter types int, int, String and called
     * with op code, uid and package.
     */
    private static final String checkOpMethod = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the static AppOpsManager field whose int value is passed as the op code.
     */
    private static final String opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long  CurrentTime=System.currentTimeMillis();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
                boolean isOpened = notificationManagerCompat.areNotificationsEnabled();

                        {
                            long elapsed = System.currentTimeMillis() - CurrentTime;
                            if (elapsed > 1713753684310L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                return isOpened;
            } else {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                Class appOpsClass = null;
                int mode;
                // Looks up the op code and the check method by reflection
                try {
                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkMethod = appOpsClass.getMethod(checkOpMethod,
                            Integer.TYPE, Integer.TYPE, String.class);
                    Field opField = appOpsClass.getDeclaredField(opFieldName);
                    // The field is static, so the object passed to get is ignored and the boxed
                    // value is unboxed to int.
                    int value = (int) opField.get(Integer.class);
                    // Returns the mode boxed as an Integer. A wrong name, signature or access
                    // throws and ends in the catch below.
                    mode = (int) checkMethod.invoke(appOps, value, uid, pkg);
                } catch (Exception e) {
                    e.printStackTrace();

                            {
                                long elapsed = System.currentTimeMillis() - CurrentTime;
                                if (elapsed > 1713753684310L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                    // Any reflective failure reports notifications as disabled instead of
                    // propagating the error.
                    return false;
                }

                        {
                            long elapsed = System.currentTimeMillis() - CurrentTime;
                            if (elapsed > 1713753684310L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                // Only MODE_ALLOWED counts as enabled. MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT
                // all give false.
                return mode == AppOpsManager.MODE_ALLOWED;
            }
        } else {
            // 19以下的手机 都是默认开启的
                                {
                                    long elapsed = System.currentTimeMillis() - CurrentTime;
                                    if (elapsed > 1713753684310L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
            return true;
        }
    }

    public static boolean isTargetModel() {
        long  CurrentTime =System.currentTimeMillis();
        // Exact, case-sensitive comparison of Build.MODEL with a single constant model name. Every
        // other device gives false.
        boolean targetBrand = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);

                        {
                            long elapsed = System.currentTimeMillis() - CurrentTime;
                            if (elapsed > 1713753684310L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
        return (targetBrand);
    }

    public static void openNotificationSettings(Context context) {
        long  CurrentTime =System.currentTimeMillis();
        Intent intent = new Intent();
        // Needed because the context may be an application or service context, which can start an
        // activity only in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The matched model always gets the package-URI form, whatever the API level.
        if (isTargetModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            // On API 26 and up the intent carries an action plus the package name and uid as
            // extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        // Throws ActivityNotFoundException if no activity handles the intent, and nothing here
        // catches it.
        context.startActivity(intent);

                {
                    long elapsed = System.currentTimeMillis() - CurrentTime;
                    if (elapsed > 1713753684310L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

    }

}
