package unnamed;

import org.json.JSONObject;

/**
 * 广告位配置来源接口。
 */
public interface AdConfigSource2 extends AppProvider {

    /**
     * 请求广告位配置。
     */
    void requestConfig(String adSource, ResultCallback callback);

    /**
     * 请求单个场景广告位配置。
     */
    void requestConfigForScene(String positionId, String adSource, ResultCallback callback);

    /**
     * 获取配置请求 URL。
     */
    String getConfigUrl();

    /**
     * 配置请求结果回调接口。
     */
    interface ResultCallback {
        /**
         * @param success     是否加载成功
         * @param code        结果码
         * @param msg         结果描述
         * @param configData  配置数据
         */
        void onResult(boolean success, String code, String msg, JSONObject configData);
    }

    /**
     * 是否配置加载完成
     */
    boolean isLoaded();

    /**
     * 获取配置过期时间（时间戳）
     */
    long getExpireTime();
}
