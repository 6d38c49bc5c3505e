package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The activity that the SDK opens for the host when a launch protocol asks to open the app (AdConfig4's activity
 * class, DeepLinkHandler): it brings up the app's launcher screen and closes.
 */
public class TargetActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launch);
        }
        finish();
    }
}
