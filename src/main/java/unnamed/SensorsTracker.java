/*
 * Sends analytics events through the Sensors SDK. trackScreen and trackAction each start from
 * buildEventProps, which adds the label, a numeric type (2 for screens, 1 for actions) and the
 * shared distinctId. Each then adds its own fields and hands the object to trackEvent. distinctId
 * is static state read at build time, so setDistinctId or resetDistinctId affects only events
 * built afterwards.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 事件埋点
 */
public class SensorsTracker {
    /**
     * Starts with the same decoded value that resetDistinctId restores.
     */
    private static String distinctId = StringDecoder.decode(new byte[]{}, new byte[]{});
 
    public static void resetDistinctId() {
        distinctId = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static void trackEvent(JSONObject jsonObject) {
        // 发送事件
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        if (DebugFlags.isDebug()) {
            // 调试模式下格式化事件内容
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(JsonUtils.formatJson(jsonObject.toString()));
        }
    }

    private static JSONObject buildEventProps(int eventType, String eventLabel) {
        JSONObject jsonObject = new JSONObject();
        // A failing put is logged, and the object is still returned with the keys added before it.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventLabel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), distinctId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static void trackScreen(String screenName) {

        // 公参
        JSONObject jsonObject = buildEventProps(2, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 私参
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenName);

        } catch (Exception e) {
            e.printStackTrace();
        }

        trackEvent(jsonObject);
    }

    public static void trackAction(String clickName, String clickFrom) {
        // 公参
        JSONObject jsonObject = buildEventProps(1, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 私参
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clickName);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clickFrom);

        } catch (Exception e) {
            e.printStackTrace();
        }

        trackEvent(jsonObject);
    }

    /**
     * 设置用户自定义distinctId
     */
    public static void setDistinctId(String distinctId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(distinctId);
        // Stored as given, null included, and read by every later buildEventProps call.
        SensorsTracker.distinctId = distinctId;
    }

}
