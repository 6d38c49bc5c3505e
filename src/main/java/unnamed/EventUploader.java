package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Iterator;

/** Opens the page that a route (a full path or link, as StatsReporter builds them) names, through RouteNavigator. */
public final class EventUploader {

    private EventUploader() {
    }

    public static void loadAdConfig(Context context, String route) {
        RouteNavigator.navigateWithContext(route, context);
    }

    /** Hands each value of the launch protocol's payload on to the page as a string extra of the same name. */
    public static void putJsonExtra(Intent intent, JSONObject payload) {
        Iterator<String> keys = payload.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            intent.putExtra(key, payload.optString(key));
        }
    }

    /** Puts the value under the name, when there is one. */
    public static void addIntentExtras(Intent intent, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            intent.putExtra(name, value);
        }
    }
}
