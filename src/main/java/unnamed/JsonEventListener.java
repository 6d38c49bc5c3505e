package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * JSON事件监听器接口
 */
public interface JsonEventListener {
    /**
     * 处理JSON事件消息
     * @param context 上下文
     * @param eventName 事件名称
     * @param data 事件数据（JSON对象）
     */
    void handleJson(Context context, String eventName, JSONObject data);
}
