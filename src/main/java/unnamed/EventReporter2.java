package unnamed;

import android.app.Application;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad SDK's statistics facade: its events go to the local stat queue through StatsReporter2 (which holds them
 * back while the privacy state asks for it); error beans (AbstractHandler) go as their JSON.
 */
public class EventReporter2 {

    static final String EVENT_ERROR = "sdk_error";
    static final String EVENT_LOG = "sdk_log";

    /** One id for this run of the app, sent with the bidding requests. */
    private static final String SESSION_ID = IdGenerator.generateUniqueId();

    public static void sendJson(String eventName, JSONObject data) {
        Application app = AppInitializer.getApplication();
        if (app != null) {
            StatsReporter2.getInstance(app).dispatchEvent(eventName, data);
        }
    }

    public static void reportObject(AbstractHandler bean) {
        try {
            sendJson(EVENT_ERROR, new JSONObject(JSON.toJSONString(bean)));
        } catch (JSONException e) {
            LogHelper.logException(null, e);
        }
    }

    public static void reportLog(int level, String log) {
        JSONObject data = new JSONObject();
        try {
            data.put("level", level);
            data.put("log", log);
        } catch (JSONException e) {
            LogHelper.logException(null, e);
        }
        sendJson(EVENT_LOG, data);
    }

    public static String getCurrentSessionId() {
        return SESSION_ID;
    }
}
