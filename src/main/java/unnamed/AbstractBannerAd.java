/*
 * An abstract banner ad view that passes each count value to one stored listener. The constructor
 * calls initCountdown, which wraps getTitleView2 in a CountdownTextListener when that view exists.
 * setStyle then forwards its count to whichever listener is stored. initIconHolder replaces that
 * listener with a BannerImageHelper over the banner container, and any later setListener call
 * overrides it again.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yao.guang.pack.view.banner_render.ImageStyle;

public abstract class AbstractBannerAd extends NativeBannerView implements AdStyleView {

    /**
     * The single receiver for setStyle counts; each setListener call overwrites it, and while it
     * is null counts are dropped.
     */
    private CountListener listener2;

    public AbstractBannerAd(Context context, ViewGroup container) {
        super(context, container);
        initCountdown();
    }

    @Override
    public void setStyle(int count) {
        // 将数值转发给倒计时监听器
        if (listener2 != null) {
            listener2.onCountChanged(count);
        }
    }

    @Override
    public void setIconVisible(boolean iconVisible) {
        // 该方法是空的
    }

    /**
     * 初始化倒计时
     */
    public void initCountdown() {
        TextView countdownView = getTitleView2();
        CountdownTextListener listener = null;
        if (countdownView != null) {
            // 创建倒计时监听器
            listener = new CountdownTextListener(countdownView);
        }
        if (listener != null) {
            setListener(listener);
        }
    }

    /**
     * 设置监听器
     */
    public void setListener(CountListener listener) {
        this.listener2 = listener;
    }

    @ImageStyle
    public int getImageStyle() {
        return 0;
    }

    /**
     * 初始化图标持有者
     */
    @Override
    public void initIconHolder() {
        // The helper keeps its own style when getImageStyle returns 0, which is the base default.
        // Subclasses override getImageStyle to apply a non-zero style.
        BannerImageHelper imageHelper = new BannerImageHelper(getBannerContainer());
        int imageStyle = getImageStyle();
        if (imageStyle != 0) {
            imageHelper.setImageStyle(imageStyle);
        }
        setListener(imageHelper);
    }

    @Override
    public void setNativeDate(BaseAdLoader2<?> adLoader) {
        // Only delegates to the superclass.
        super.setNativeDate(adLoader);
    }
}
