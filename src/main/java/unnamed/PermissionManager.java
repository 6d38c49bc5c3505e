/*
 * Gates a runtime permission request behind a one-day cooldown and sends the user toward the app's
 * settings page when the request is refused. A lazily created singleton loads two timestamps from
 * a preferences store once, at construction. requestPermission reads the in-memory denial time,
 * records the new request through recordRequest, shows a tip through the controller via
 * recordAttempt, and then asks PermissionUtils for the permission group. The granted and denied
 * callbacks both call clearStore before running the caller's Runnable, and either a fast denial or
 * a request inside the cooldown leads to showSettingsDialog. reportSdkLevel separately dispatches
 * a state that depends on whether the API level is at least 23.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.yao.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionManager {
    /**
     * 86,400,000 ms, compared in requestPermission against the time elapsed since lastDeniedTime.
     */
    private static final int oneDayMillis = 1000 * 60 * 60 * 24;
    /**
     * Tag passed to LogHelper when a request is skipped by the cooldown or the API level is below
     * 23.
     */
    private static final String eventTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * These two timestamps are read from preferences in the constructor and afterwards change only
     * through recordRequest; a lastDeniedTime of 0 bypasses the cooldown check.
     */
    private long firstRequestTime;
    private long lastDeniedTime;
    /**
     * Tip controller shared by recordAttempt, which calls showTip, and clearStore, which calls
     * postStickyEvent.
     */
    private PermissionTipController store;

    private static PermissionManager instance;

    /**
     * The unlocked null check skips the class lock once the instance exists, and the second check
     * inside the lock keeps two threads that both saw null from each building one. Like every
     * method here, it times itself and prints the duration only past the fixed threshold, which
     * never changes the result.
     */
    public static PermissionManager getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (PermissionManager.class) {
                    if (instance == null) {
                        instance = new PermissionManager();
                    }
                }
            } catch (Throwable e) {
                // Prints the time spent before construction failed, then rethrows so the caller
                // still receives the error.
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753684398L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        PermissionManager result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Private, so instances come only from getInstance; the timestamps are loaded only here, so
     * later changes reach the fields only through recordRequest.
     */
    private PermissionManager() {
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore2 prefsStore2 = new PrefsStore2(AppInitializer.getApplication(), name);

        String firstRequestTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        firstRequestTime = prefsStore2.getLong(firstRequestTimeKey);

        String lastDeniedTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        lastDeniedTime = prefsStore2.getLong(lastDeniedTimeKey);

        store = new PermissionTipController();
    }

    /**
     * Shows a tip dialog with a title and the caller's text; the first Runnable opens the system
     * settings screen, and the second only times itself.
     */
    private void showSettingsDialog(Activity activity, String toastText) {
        long start = System.currentTimeMillis();
        new PermissionTipDialog(activity).show(StringDecoder.decode(new byte[]{}, new byte[]{}), toastText, new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();

                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The Uri pairs a scheme with this app's package name, so the settings screen is
                // aimed at this app.
                Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
                intent.setData(uri);
                // NEW_TASK is added so the settings screen is launched as a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

                long elapsed = System.currentTimeMillis() - runStart;
                if (elapsed > 1713753684398L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - runStart;
                if (elapsed > 1713753684398L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录权限请求的 时间
     *
     * @param permission 请求的权限
     */
    public void recordRequest(String permission) {
        // Persists the current time under the permission string itself, then mirrors it into
        // firstRequestTime or lastDeniedTime only when the string equals one of the two compared
        // keys; any other key is stored but leaves both fields unchanged.
        long start = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();

        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore2 prefsUtil = new PrefsStore2(AppInitializer.getApplication(), name);
        prefsUtil.putLong(permission, currentTime);

        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (firstKey.equals(permission)) {
            firstRequestTime = currentTime;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permission)) {
            lastDeniedTime = currentTime;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录权限申请
     *
     * @param permissionToastText 申请弹窗上的文案
     */
    public void recordAttempt(String permissionToastText) {
        long start = System.currentTimeMillis();

        // Hands the tip text to the shared controller; this method stores nothing itself.
        store.showTip(permissionToastText);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearStore() {
        long start = System.currentTimeMillis();

        // Called first in both the grant and deny callbacks, so the controller has posted its
        // event before the caller's Runnable runs.
        PermissionTipController controller = store;
        controller.postStickyEvent();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求权限
     *
     * @param activity        Activity
     * @param tip             需要申请权限的文案提示
     * @param permissionGrant 权限被同意后想要执行的操作
     * @param permissionDeny  权限被拒绝后想要执行的操作
     */
    public void requestPermission(final Activity activity, String tip, final Runnable permissionGrant, final Runnable permissionDeny) {
        long start = System.currentTimeMillis();

        String permission = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Already granted: the grant action runs at once and the method returns, with no tip, no
        // record and no change to the cooldown.
        int selfPermission = ContextCompat.checkSelfPermission(activity, permission);

        if (selfPermission == PackageManager.PERMISSION_GRANTED) {
            permissionGrant.run();

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684398L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null or empty tip falls back to a default text, which is used both for the tip and for
        // any settings dialog.
        String permissionToastText = !TextUtils.isEmpty(tip) ? tip : StringDecoder.decode(new byte[]{}, new byte[]{});
        // 判断距离上次请求的时间是否在一天内
        if (lastDeniedTime == 0 || System.currentTimeMillis() - lastDeniedTime >= oneDayMillis) {

            // The request is recorded before the system dialog appears, so the time is stored even
            // if no callback arrives. Example of the gate above: lastDeniedTime at 10:00 and now
            // 09:00 the next day gives 82,800,000 ms, below 86,400,000, so the else branch runs
            // instead.
            recordRequest(StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordAttempt(permissionToastText);

            // Start time of the request, read by the denied callback for its 500 ms check;
            // declared final so the anonymous callback can capture it.
            final long currentTimeMillis = System.currentTimeMillis();
            PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(UtilsTransActivity activity,
                                              PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {

                            long rationaleStart = System.currentTimeMillis();
                            // Always requests again immediately, without showing any explanation
                            // of its own.
                            shouldRequest.again(true);
                            long elapsed = System.currentTimeMillis() - rationaleStart;
                            if (elapsed > 1713753684398L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }).callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {

                            long grantedStart = System.currentTimeMillis();
                            // Order matters: clearStore runs before the grant action, matching the
                            // denied path.
                            clearStore();
                            permissionGrant.run();
                            long elapsed = System.currentTimeMillis() - grantedStart;
                            if (elapsed > 1713753684398L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                            long deniedStart = System.currentTimeMillis();
                            clearStore();
                            // Both permissionsDenied and permissionsDeniedForever must be
                            // non-empty for the prompt; a null list counts as empty.
                            boolean hasPermissionDeniedNoTip = permissionsDenied != null && permissionsDenied.size() > 0;
                            boolean hasPermissionDeniedAndTip = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                            // Example: request at t and callback at t+120 ms gives 120 < 500, so
                            // true; a callback at t+2,000 ms gives false and no settings dialog is
                            // shown.
                            boolean dialogTooQuickly = System.currentTimeMillis() - currentTimeMillis < 500;
                            // 有权限被永久拒绝且回调很快返回时，提示去设置页开启
                            if (hasPermissionDeniedNoTip && hasPermissionDeniedAndTip && dialogTooQuickly) {
                                promptSettings(PermissionManager.this, activity, permissionToastText);
                            }
                            // The deny action runs on every denial, whether or not the settings
                            // dialog was shown.
                            permissionDeny.run();
                            long elapsed = System.currentTimeMillis() - deniedStart;
                            if (elapsed > 1713753684398L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }).theme(new PermissionUtils.ThemeCallback() {
                        @Override
                        public void onActivityCreate(Activity activity) {
                            // Applied to the activity that PermissionUtils creates to host the
                            // request.
                            ScreenUtils.setFullScreen(activity);
                        }
                    }).request();
        } else {
            // Inside the cooldown no system request is made: the skip is logged, the deny action
            // runs first, and only then is the settings dialog shown.
            LogHelper.logErrorNoFile(eventTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            permissionDeny.run();
            showSettingsDialog(activity, permissionToastText);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取请求权限的时间
     *
     * @param permission 权限名称
     * @return 请求申请的时间
     */
    public long getRequestTime(String permission) {
        long start = System.currentTimeMillis();

        // Reads the time that recordRequest stored under the same key; for a key never recorded,
        // the result is whatever PrefsStore2.getLong returns by default.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore2 prefsStore2 = new PrefsStore2(AppInitializer.getApplication(), name);
        long requestTime = prefsStore2.getLong(permission);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestTime;
    }

    /**
     * 适配 < 6.0 权限总上报
     *
     * @param ctx Context
     */
    public void reportSdkLevel(Context ctx) {
        long start = System.currentTimeMillis();

        // API 23 and above dispatches state 2 and returns without logging; below 23 the code logs
        // with eventTag and dispatches state 1.
        if (Build.VERSION.SDK_INT >= 23) {
            UserSessionManager.getInstance().dispatchState(2);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684398L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogHelper.logErrorNoFile(eventTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserSessionManager.getInstance().dispatchState(1);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static route to the private dialog method for a given manager; the denied callback calls it
     * with PermissionManager.this and the resolved tip text.
     */
    public static void promptSettings(PermissionManager manager, Activity activity, String toastText) {
        long start = System.currentTimeMillis();

        PermissionManager value = manager;
        value.showSettingsDialog(activity, toastText);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
