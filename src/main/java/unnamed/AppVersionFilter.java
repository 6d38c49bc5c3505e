/*
 * Decides whether an update should be offered. It accepts only when the update's version code is
 * greater than the installed app's. A newer forced update passes at once, while a non-forced one
 * must also not have its version code, as a string, in IgnoredVersionStore's list.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionFilter extends RequestFilter {

    public int getVersionCode(final Context context) throws PackageManager.NameNotFoundException {
        // Reads the versionCode of the app's own package. NameNotFoundException passes straight
        // through accept's throws clause.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    @Override
    public boolean accept(UpdateInfo updateInfo) throws Exception {
        int localVersionCode = getVersionCode(ActivityTracker.getInstance().getAppContext());
        int newVersionCode = updateInfo.getVersionCode();

        // The comparison is strict, so an equal version is rejected. For example, local 12 and
        // update 12 give false.
        boolean newVersion = newVersionCode > localVersionCode;

        // a forced update passes whenever it is newer; otherwise it must not be in the ignored list
        if (newVersion && updateInfo.isForced()) {
            return newVersion;
        }

        // The lookup is by string, so version 15 matches only an entry of exactly "15".
        return newVersion && !IgnoredVersionStore.getIgnoredVersions().contains(String.valueOf(updateInfo.getVersionCode()));
    }
}
