/*
 * Builds the debug panel's information page by handing the model a supplier. buildContent
 * assembles the text from the package manager, the ad SDK's channel and the Build fields.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.yao.guang.debugtools.model.DebugModel;

import unnamed.AppInitializer;

/** The debug panel's page of the app's information: package, version, channel, device. */
public class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "\u5e94\u7528\u4fe1\u606f", () -> buildContent(activity));
    }

    private static String buildContent(Activity activity) {
        StringBuilder text = new StringBuilder();
        text.append("package: ").append(activity.getPackageName());
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // Gives, for example, "version: 1.2.0 (12)": the version name followed by the integer
            // version code in parentheses.
            text.append("\nversion: ").append(info.versionName).append(" (").append(info.versionCode).append(')');
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the page is still built, with a question mark in
            // place of the version.
            text.append("\nversion: ?");
        }
        text.append("\nchannel: ").append(AppInitializer.getAppChannel());
        // Reads as "device: <manufacturer> <model>, Android <release>".
        text.append("\ndevice: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE);
        return text.toString();
    }
}
