/*
 * Requests one decoded permission through PermissionUtils and, once it is granted, registers with
 * the ad manager a debug model that holds an InformationEdit item. It also maps a vendor tag to a
 * decoded label. The Activity passed to the constructor is used for the debug item, the denial
 * dialog and the error report. The rationale handler always asks again, and the theme callback
 * sets the requesting activity to full screen. getNetworkType is static and independent of any
 * instance: it compares DeviceInfo3.getVendorTag(true) against four constants in order and returns
 * the replacement for the first match, or an empty string.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionOverlayHelper {

    private Activity activity;

    public PermissionOverlayHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestDebugPermission() {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {

                        // Builds the debug model from the application context, appends an item
                        // bound to the stored activity, adds the model to the ad manager and calls
                        // reset() on what addModel returns.
                        AdManagerProvider.getAdManager(AppHelper.getApplication()).addModel(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.createItem(activity))).reset();

                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A dialog is shown only when some permission was denied forever, while
                        // the error report below runs on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            Activity activity1 = activity;
                            AppHelper.showAlertDialog(activity1, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }

                        ErrorReporter.report(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(activity -> ScreenUtils.setFullScreen(activity)).request();
    }

    public static String getNetworkType() {
        String networkType = DeviceInfo3.getVendorTag(true);
        // The constants sit on the left of equals, so a null vendor tag fails the decoded
        // comparisons rather than throwing there.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkType)) {
            networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig7.configKey44.equals(networkType)) {
            networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkType)) {
            networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkType)) {
            networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Any unmatched tag yields an empty string rather than null.
            networkType = "";
        }
        return networkType;
    }
}
