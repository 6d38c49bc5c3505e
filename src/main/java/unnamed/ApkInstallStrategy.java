package unnamed;

import android.content.Context;

/** Installs the downloaded APK of an update: hands it to the system's package installer. */
public class ApkInstallStrategy extends ModuleLoader {

    @Override
    public void load(Context context, String filename, UpdateInfo updateInfo) {
        AppHelper.installApk(filename, context);
    }
}
