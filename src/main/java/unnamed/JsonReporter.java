/*
 * Reports single values to SensorsTracker2 as profile properties. Each method wraps one value in a
 * fresh one-key JSONObject and passes it to setProfile with false. reportText, reportNonEmpty and
 * reportNetworkState catch every Exception, including any thrown inside setProfile.
 * reportTextStrict and reportFlag catch only JSONException, so a runtime exception from setProfile
 * leaves those two.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonReporter {
    public static void reportText(String profileString) {
        try {
            JSONObject profileJson = new JSONObject();
            profileJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), profileString);
            SensorsTracker2.setProfile(profileJson, false);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same body as reportText, but only JSONException is caught.
     */
    public static void reportTextStrict(String profileString) {
        try {
            JSONObject profileJson = new JSONObject();
            profileJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), profileString);
            SensorsTracker2.setProfile(profileJson, false);
        } catch (JSONException ignored) {
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so neither sends a profile update.
     */
    public static void reportNonEmpty(String profileString) {
        if (TextUtils.isEmpty(profileString)) {
            return;
        }
        try {
            JSONObject profileJson = new JSONObject();
            profileJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), profileString);
            SensorsTracker2.setProfile(profileJson, false);
        } catch (Exception ignored) {
        }
    }

    public static void reportFlag(boolean flag) {
        try {
            JSONObject profileJson = new JSONObject();
            profileJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), flag);
            SensorsTracker2.setProfile(profileJson, false);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Picks one of three labels. The first is used when StatusSource's status is active. Otherwise
     * the second is used when ModeManager is enabled, and the third in every other case. When both
     * conditions hold, the status check wins.
     */
    public static void reportNetworkState() {
        try {
            String networkType;
            if (StatusChecks.isActive(StatusSource.getStatus())) {
                networkType = StringDecoder.decode(new byte[] {}, new byte[] {});
            } else if (ModeManager.getInstance().isEnabled()) {
                networkType = StringDecoder.decode(new byte[] {}, new byte[] {});
            } else {
                networkType = StringDecoder.decode(new byte[] {}, new byte[] {});
            }
            JSONObject profileJson = new JSONObject();
            profileJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), networkType);
            SensorsTracker2.setProfile(profileJson, false);
        } catch (Exception ignored) {
        }
    }
}
