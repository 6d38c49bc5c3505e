package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告数据加载回调接口
 */
public interface AdLoadListener2 {

    /**
     * 加载完成
     *
     * @param loader 广告加载实例
     */
    void onLoadFinished(AdLoader loader, boolean loaded);

    /**
     * 错误码回调
     */
    void onErrorCode(int i);

    /**
     * 渠道名
     */
    String getChannelName();

    /**
     * 检查广告实例是否可以使用
     *
     * @param loader 广告加载实例
     */
    boolean isAvailable(AdLoader loader);

    /**
     * 获取优先级
     */
    int getPriority();
}
