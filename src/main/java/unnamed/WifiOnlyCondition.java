/*
 * A rule that matches only when the device is not on a connected Wi-Fi network. matches samples
 * connectivity and caches the result, and isAllowed and isValid answer from that cached value, so
 * they reflect the last matches call.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WifiOnlyCondition extends RuleBase {

    /**
     * False until matches first runs, so isAllowed and isValid return true before any check.
     */
    private boolean wifiConnected;

    private boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) ActivityTracker.getInstance().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public boolean matches(UpdateInfo updateInfo) {
        wifiConnected = isWifiConnected();
        return !wifiConnected;
    }

    @Override
    public boolean isAllowed() {
        return !wifiConnected;
    }

    @Override
    public boolean isValid() {
        return !wifiConnected;
    }

}
