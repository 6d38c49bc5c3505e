/*
 * Builds ad analytics events as JSON and hands them to AnalyticsManager, and also has one call
 * that sends a legacy request through ApiRequest. Every public track method picks a numeric event
 * type and ends in buildEvent, either directly or through enqueueEvent, which passes no user map.
 * buildEvent fills in the ad code, level, event and priority, then the caller params, a nested
 * user object holding the current city, and version numbers from RemoteConfigSource, and then
 * calls sendEvent. sendEvent maps the type to an event name, lifts one nested object's entries to
 * the top level and forwards the result. One shared instance is created lazily from the
 * application context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报
 */
public class EventTracker2 {

    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance hands other
     * threads a fully constructed object.
     */
    private static volatile EventTracker2 instance;
    /**
     * The application context is stored rather than the caller's, so a passed-in Activity is not
     * held by the singleton.
     */
    private Context appContext;
    /**
     * Read only by requestAd.
     */
    private ApiRequest requestClient;

    private EventTracker2(Context context) {
        this.appContext = context.getApplicationContext();
        this.requestClient = new ApiRequest(context.getApplicationContext());
    }

    /**
     * The unsynchronized null check skips the lock once the instance exists, and the second check
     * inside the lock stops two threads that both saw null from each constructing one. The context
     * matters only on the first call; later calls ignore it.
     */
    public static EventTracker2 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventTracker2.class) {
                if (instance == null) {
                    instance = new EventTracker2(context);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    // 发送事件
    private void sendEvent(@NonNull JSONObject jsonObject, int eventType) {
        long startTime = System.currentTimeMillis();
        String eventName = "";
        // 类型 2 及未知类型没有对应事件名，不上报
        switch (eventType) {
            case 0:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                break;
        }
        // Returns before any flattening or forwarding, so for unreported types the JSON object is
        // left unchanged and AnalyticsManager is never called.
        if (TextUtils.isEmpty(eventName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683861L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 将嵌套数据展开到顶层
        JSONObject extra = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The nested object is removed before its entries are copied up, so the output never
        // carries both the nested form and the flattened keys; a nested key that already exists at
        // the top level replaces that value, since put overwrites.
        if (extra != null) {
            // This changes the passed object; buildEvent always passes a fresh one it created
            // itself.
            jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = extra.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    jsonObject.put(key, extra.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Hands the named, flattened event to AnalyticsManager together with the application
        // context.
        AnalyticsManager.getInstance().handleJson(appContext, eventName, jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683861L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills one event object in a fixed order: the fixed fields, then the caller params, then the
     * user object and version numbers. Later puts replace earlier ones with the same key, so a
     * param can override a fixed field.
     */
    private void buildEvent(String adCode,
                            String level,
                            String event,
                            int adnPriority,
                            int eventType,
                            AdConfig2 adConfig,
                            Map<String, Object> params,
                            Map<String, Object> userParams) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // A non-numeric or null adCode leaves code at -1, so "12" gives 12, while "abc" or
            // null gives -1.
            int code = -1;

            try {
                code = Integer.parseInt(adCode);
            } catch (Exception e) {

            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            // Priority is sent as a string and only when positive, so 3 becomes "3", while 0 or a
            // negative value becomes the empty string literal.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (adnPriority > 0 ? String.valueOf(adnPriority) : ""));
            // Picks one of two decoded values by comparing level with a third; TextUtils.equals
            // accepts a null level without throwing.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (TextUtils.equals(level, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));

            // Caller params are copied after the fixed fields, so a param with a matching key
            // replaces that field.
            if (params != null) {
                Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }

            // A new map is made when none is given, so the city entry can always be added; a map
            // passed by the caller gets the entry added in place.
            if (userParams == null) {
                userParams = new HashMap<>();
            }

            UserApi userApi = ServiceRegistry.get(UserApi.class);
            UserInfo userInfo = userApi.getUserInfo();
            // The city stays null when there is no user info, and that null is still put into the
            // map.
            String currentCity = null;
            if (userInfo != null) {
                currentCity = userInfo.getCurrentCity();
            }
            userParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            // The user map is kept as its own nested object, not merged into the top level.
            JSONObject json = new JSONObject(userParams);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);

            RemoteConfigSource remoteConfigSource = ServiceRegistry.get(RemoteConfigSource.class);
            int targetVersion = remoteConfigSource.getTargetVersion(appContext);
            // Version numbers are added only when positive, so a zero or negative value leaves the
            // field out.
            if (targetVersion > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), targetVersion);
            }
            int appVersionCode = remoteConfigSource.getVersionCode(appContext);
            if (appVersionCode > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersionCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // sendEvent decides from eventType whether the event is reported at all.
        sendEvent(jsonObject, eventType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls buildEvent right away on the calling thread with a null user map, so the user object
     * holds only the city entry.
     */
    private void enqueueEvent(String adCode,
                              String level,
                              String event,
                              int adnPriority,
                              int eventType,
                              AdConfig2 adConfig,
                              Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        buildEvent(adCode, level, event, adnPriority, eventType, adConfig, params, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 0. The ad code comes from adConfig, which is dereferenced and so must be non-null;
     * eventName fills the level field and code fills the event field.
     */
    public void trackEvent(AdConfig2 adConfig, String eventName, String code, int priority, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        enqueueEvent(adConfig.getAdCode(), eventName, code, priority, 0, adConfig, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 5 with a fixed decoded level. event becomes the ad code and eventName the event field,
     * with no AdConfig2.
     */
    public void trackSimple(String event, String eventName, int adnPriority, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        enqueueEvent(event, StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, adnPriority, 5, null, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same type and field mapping as trackEvent, but extras become the user map and get the city
     * entry added.
     */
    public void trackEventWithExtras(AdConfig2 adConfig, String eventName, String code, int priority, Map<String, Object> params, Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        buildEvent(adConfig.getAdCode(), eventName, code, priority, 0, adConfig, params, extras);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 1 with extras; trackView uses the same type without them.
     */
    public void trackExpose(AdConfig2 adConfig, String eventName, String code, int priority, Map<String, Object> params, Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        buildEvent(adConfig.getAdCode(), eventName, code, priority, 1, adConfig, params, extras);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 4. event is parsed as the numeric code, so a non-numeric value becomes -1.
     */
    public void trackAction(String event, String eventName, String code, int adnPriority, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        enqueueEvent(event, eventName, code, adnPriority, 4, null, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackView(AdConfig2 adConfig, String eventName, String code, int priority, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        enqueueEvent(adConfig.getAdCode(), eventName, code, priority, 1, adConfig, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a full payload with type 2, which sendEvent drops before forwarding.
     */
    public void trackLaunch(String event, String eventName, String code, int adnPriority, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        enqueueEvent(event, eventName, code, adnPriority, 2, null, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 6 with extras, mapped like trackEventWithExtras.
     */
    public void trackCustom(AdConfig2 adConfig, String eventName, String code, int priority, Map<String, Object> params, Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        buildEvent(adConfig.getAdCode(), eventName, code, priority, 6, adConfig, params, extras);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Delegates to ApiRequest.sendRequestLegacy and returns nothing; the outcome is only logged by
     * the two lambdas, whose logs may appear after this method returns.
     */
    public void requestAd(int channelId, String eventAction, String errMsg, String userIP, String appId) {
        long startTime = System.currentTimeMillis();
        requestClient.sendRequestLegacy(channelId, eventAction, errMsg, userIP, appId, response -> {
            long callbackStart = System.currentTimeMillis();
            LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1713753683861L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            // The error's message is appended to a decoded prefix in the error log.
            LogHelper.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1713753683861L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683861L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 3, with the same argument mapping as trackAction.
     */
    public void trackFailure(String event, String eventName, String code, int adnPriority, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        enqueueEvent(event, eventName, code, adnPriority, 3, null, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683860L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
