package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告Slot状态类
 * 包含广告加载状态、广告实例、监听器等信息
 */
public class AdSlotState2 {
    /**
     * 广告加载器实例
     */
    public AdLoader adLoader;

    /**
     * 广告回调结果
     */
    public RouteResolver.RouteResult adCallback;

    /**
     * 广告加载状态标志
     */
    public final AtomicBoolean loadingFlag = new AtomicBoolean(false);

    /**
     * 广告加载监听
     */
    public Catalog.Metrics adListener;

    /**
     * 当前广告位置的配置内容
     */
    public PositionConfigBean.PositionConfigItem positionConfig;

    /**
     * 广告加载次数
     */
    public int loadCount;
}
