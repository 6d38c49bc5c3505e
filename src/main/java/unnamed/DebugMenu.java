/*
 * Opens the debug panel after a runtime permission check. On grant it builds the debug models,
 * adds them to the panel obtained from AdManagerProvider and resets it. On denial it may show an
 * alert, and it always reports an error.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenu {
    public static void showDebugMenu(Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> {
                    // The rationale step always asks the user again rather than cancelling the
                    // request.
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // All models are built from the same activity first, then added to the
                        // panel in the chained order below.
                        DebugModel updateInformation = InformationDisplay.createDebugModel(activity);
                        DebugModel routeInformation = new DebugCreateRoute().getDebugModel(activity);
                        DebugModel debugInformation = new DebugCreateJump().createDebugModel(activity);
                        DebugModel jumpAdInformation = new DebugCreateJumpAd().createDebugModel(activity);
                        DebugModel dateModel = InformationEdit.createDebugModel(activity);
                        // The chain starts with a model built from the application context with a
                        // decoded title and a single InformationEdit item, then adds the others in
                        // a fixed order.
                        DebugModelManager panel = AdManagerProvider.getAdManager(AppHelper.getApplication())
                                .addModel(DebugModel.newDebugModel(AppHelper.getApplication(),
                                StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(InformationEdit.createItem(activity)))
                                .addModel(jumpAdInformation)
                                .addModel(updateInformation)
                                .addModel(routeInformation)
                                .addModel(debugInformation)
                                .addModel(dateModel)
                                .addModel(FunctionSwitch.createDebugModel());
                        // The component provider's model is optional; a null result is skipped
                        // instead of being added.
                        DebugModel componentModel = ComponentManager.Companion.getInstance().getProvider().getDebugModel();
                        if (componentModel != null) {
                            panel.addModel(componentModel);
                        }
                        // reset runs only after every model, including the optional component
                        // model, has been added.
                        panel.reset();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        // The alert appears only when some permission was denied permanently; a
                        // plain denial skips it.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showAlertDialog(activity,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        // An error report is sent on every denial, whether or not the alert was
                        // shown.
                        ErrorReporter.reportError(
                                activity,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(activity1 -> {
                    // The permission screen is switched to full screen before the request is
                    // shown.
                    ScreenUtils.setFullScreen(activity1);
                })
                .request();
    }
}
