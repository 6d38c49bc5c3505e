package unnamed;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad SDK's statistics facade: its events go to the local stat queue through StatsReporter2 (which holds them
 * back while the privacy state asks for it); error beans (AbstractHandler) go as their JSON.
 */
public class EventReporter2 {

    static final String EVENT_ERROR = "sdk_error";
    static final String EVENT_LOG = "sdk_log";
    static final String EVENT_AD = "sdk_ad";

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

    /**
     * An event of an ad's load or show: the statistics record (AdPositionSettings, HttpResult) as the JSON that Gson
     * makes of it (AppInstallTracker reads such a record back the same way), what happened (kind), its code and detail.
     */
    static void reportAd(String kind, Object record, int code, String detail) {
        JSONObject data = new JSONObject();
        try {
            if (record != null) {
                data = new JSONObject(GsonUtils.toJson(record));
            }
            data.put("kind", kind);
            data.put("code", code);
            if (detail != null) {
                data.put("detail", detail);
            }
        } catch (JSONException e) {
            LogHelper.logException(null, e);
        }
        sendJson(EVENT_AD, data);
    }

    /** A stage of a loader's load (1 requested, 2 filled, 3 failed, 4 shown ...). */
    public static void reportIntEvent(AdPositionSettings settings, int stage) {
        reportAd("stage", settings, stage, null);
    }

    /** A loader of a chain's step was taken (index: its place). */
    public static void reportIndexedEvent(AdPositionSettings settings, int index) {
        reportAd("index", settings, index, null);
    }

    public static void reportIndexedEvent(int position, int index) {
        reportAd("index", null, index, String.valueOf(position));
    }

    /** A coded event of the load (5xx: a loader that could not be made or run), with its message. */
    public static void logEvent(AdPositionSettings settings, int code, String message) {
        reportAd("log", settings, code, message);
    }

    /** The end of a position's load: its config (flow) and the result code. */
    public static void reportResult(AdPositionSettings settings, PositionConfigBean flowConfig, int code, String message) {
        reportAd("result", settings, code, flowConfig == null ? message : flowConfig.getStgId() + " " + message);
    }

    public static void reportFullEvent(AdPositionSettings settings) {
        reportAd("full", settings, 0, null);
    }

    /** An app installed after a click on the ad. */
    public static void reportDetail(AdPositionSettings settings) {
        reportAd("install", settings, 0, null);
    }

    /** An action on a cached ad (type) under its key, for a position. */
    public static void report(AdPositionSettings settings, String key, int type, String positionId) {
        reportAd("action", settings, type, key + " " + positionId);
    }

    /** A loaded ad taken out of a cache (type: why). */
    public static void reportRemoved(AdPositionSettings settings, String cacheKey, int type, String loaderKey) {
        reportAd("removed", settings, type, cacheKey + " " + loaderKey);
    }

    /** A bidding result sent to the platform: won or lost, at this price (cents). */
    public static void reportCommonEvent(AdPositionSettings settings, boolean win, int price) {
        reportAd(win ? "bid_win" : "bid_loss", settings, price, null);
    }

    /** The state of the ad session (HttpResult): updated, started, ended. */
    public static void reportDetailedEvent(HttpResult result) {
        reportAd("session", result, 0, null);
    }

    public static void reportInit(HttpResult result) {
        reportAd("session_start", result, 0, null);
    }

    public static void uploadReport(HttpResult result) {
        reportAd("session_end", result, 0, null);
    }

    public static String getCurrentSessionId() {
        return SESSION_ID;
    }
}
