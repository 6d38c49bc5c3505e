/*
 * Builds debug-panel pages of launch buttons. It reads the activities declared in the app's own
 * package and keeps those whose class name starts with the given prefix. For each one it adds an
 * item titled with the simple class name, which starts that activity by name. DebugCreateJumpAd
 * reuses createJumps with its own title and prefix.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.ExpandItem;

/** The debug panel's page that opens the app's own screens, one item each. */
public class DebugCreateJump {

    public DebugModel createDebugModel(Activity activity) {
        return createJumps(activity, "\u9875\u9762\u8df3\u8f6c", "com.syvetor.");
    }

    /** A model with one item for each activity of the app whose class starts with the prefix. */
    static DebugModel createJumps(Activity activity, String title, String prefix) {
        DebugModel model = DebugModel.newDebugModel(activity, title);
        ActivityInfo[] activities = null;
        try {
            activities = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package info cannot be read, or the package declares no activities, the page is
        // returned with no items.
        if (activities == null) {
            return model;
        }
        for (ActivityInfo info : activities) {
            if (!info.name.startsWith(prefix)) {
                continue;
            }
            model.appendItem(ExpandItem.of(new ExpandItem.ISettingClick() {
                @Override
                public void onClick(Context context) {
                    context.startActivity(new Intent().setClassName(context, info.name));
                }

                @Override
                public String showTitle() {
                    // The title is the part after the last dot: com.syvetor.main.MainActivity
                    // gives MainActivity.
                    return info.name.substring(info.name.lastIndexOf('.') + 1);
                }
            }));
        }
        return model;
    }
}
