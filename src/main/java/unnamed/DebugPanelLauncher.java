/*
 * Requests a runtime permission whose name is decoded at run time and, once it is granted,
 * registers two debug models with the ad manager and resets it. The rationale step always asks
 * again, and the permission screen is shown full screen. A denial is always reported through
 * ErrorReporter, with an alert shown first only when some permission was denied forever.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher {

    public static void showDebugPanel(Activity activity){

        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((transActivity, shouldRequest) -> {
                    shouldRequest.again(true);
                }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                final DebugModel userDebug = InformationDisplay.createDebugModel(activity);

                // The SDK model takes its content from a lambda, so
                // SdkInformationDisplay.buildContent runs when the model calls it, not at this
                // point.
                final DebugModel sdkDebug = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> SdkInformationDisplay.buildContent(activity));

                AdManagerProvider.getAdManager(AppHelper.getApplication())
                        .addModel(userDebug)
                        .addModel(sdkDebug)
                        .reset();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (!permissionsDeniedForever.isEmpty()){
                    AppHelper.showAlertDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                // Runs on every denial, whether or not the alert above was shown.
                ErrorReporter.report(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }).theme(themedActivity -> {
                    ScreenUtils.setFullScreen(themedActivity);
                }
        ).request();
    }
}
