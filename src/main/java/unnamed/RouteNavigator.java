/*
 * Opens pages through ARouter and reports navigation failures. navigateWithTransition and
 * navigateWithContext parse the path as a Uri and navigate with a callback. Its onLost goes
 * through reportLostRoute to trackRoute, which sends a Sensors Data event when
 * DebugFlags.isDebug() is false. If building or navigating throws, the stack trace is printed and
 * an ErrorReporter message is posted on BackgroundExecutor: the exception message when debug is
 * on, and a fixed text otherwise. navigateWithParams and buildFragment build from a plain string
 * and pass no callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteNavigator {

    /**
     * 通过 ARouter 跳转页面, 支持转场动画
     * 跳转失败时通过 [ErrorReporter] 提示错误信息
     *
     * @param path      路由路径
     * @param activity  操作 context
     * @param enterAnim 进入动画
     * @param exitAnim  退出动画
     */
    public static void navigateWithTransition(String path, Activity activity, int enterAnim, int exitAnim) {
        DebugFlags.isDebug();
        // An empty or null path returns at once, with nothing navigated, tracked or reported.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build(Uri.parse(path))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(activity, new NavCallback() {
                        // Arrival needs no handling; only a lost route is acted on.
                        @Override
                        public void onArrival(Postcard postcard) {

                        }
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            // A route that cannot be found is delivered through this callback
                            // rather than as an exception, so it is tracked here and not in the
                            // catch block.
                            reportLostRoute(postcard);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();

            if (!DebugFlags.isDebug()) {
                // The application context is taken before handing off, so the Runnable holds no
                // reference to the Activity while it waits on the background thread.
                final Context context = activity.getApplicationContext();
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ErrorReporter.report(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } else {
                final Context context = activity.getApplicationContext();
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The raw exception message appears only in debug mode. It can be null for
                        // exceptions created without a message.
                        ErrorReporter.report(context, ex.getMessage());
                    }
                });
            }
        }
    }

    /**
     * 根据给定的路由带参数跳转页面
     * @param route 路由地址
     * @param title  界面标题
     */
    public static void navigateWithParams(String route,String title) {
        // Always opens one fixed route. The caller's title and route travel as string extras,
        // together with a boolean extra set to true, so the target receives the route as data
        // instead of being opened at it.
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), title )
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), route)
                .navigation();
    }

    /**
     * 打开路由失败
     *
     * @param postcard 路由卡片
     */
    public static void reportLostRoute(Postcard postcard) {
        trackRoute(postcard);
    }

    private static void trackRoute(Postcard postcard) {
        final Uri postUri = postcard.getUri();
        // Tracking is skipped in debug mode and for postcards that have no Uri, so postUri is
        // never dereferenced while null.
        if (!DebugFlags.isDebug() && postUri != null) {
            try {
                // The event carries the lost URI's full string plus one fixed property. A
                // JSONException is only printed, which silently drops that event.
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), postUri.toString());
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                SensorsDataAPI.sharedInstance()
                        .track(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据全路径路由直接跳转
     * @param path 全路径路由
     * @param context 上下文
     */
    public static void navigateWithContext(String path, Context context){
        DebugFlags.isDebug();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build(Uri.parse(path))
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {

                        }
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            reportLostRoute(postcard);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();

            // Unlike navigateWithTransition, the caller's context is captured as given, so passing
            // an Activity keeps it referenced until the background report runs.
            if (!DebugFlags.isDebug()) {
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ErrorReporter.report(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } else {
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ErrorReporter.report(context, ex.getMessage());
                    }
                });
            }
        }
    }

    /**
     * 根据给定完整的路由直接加载 fragment
     *
     * @param routConstanValue 路由地址常量
     * @return 对应的 fragment
     */
    public static  Fragment buildFragment(String routConstanValue){
        // A lost route makes navigation return null, so this returns null; a target that is not a
        // Fragment throws ClassCastException.
        return (Fragment) ARouter.getInstance().build(routConstanValue).navigation();
    }
}
