/*
 * Stand-in for Umeng share's com.umeng.socialize.UMShareAPI (not served by any registry). Umeng's sign-in with a
 * platform account is not rebuilt: this build keeps no platform authorisation. Deleting one always succeeds, and
 * asking for the profile fails, because the platform's app is not installed or because no sign-in is available.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {

    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, Collections.emptyMap());
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String reason = isInstalled(platform) ? "no sign-in with " + platform + " in this build"
                : platform + " is not installed";
        listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(reason));
    }

    private boolean isInstalled(SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
