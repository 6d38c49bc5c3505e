/*
 * A splash-loader variant that only handles fallback ads. appendLoader drops any loader not
 * flagged isFallbackAd and just logs it. The task never preloads, never fills a slot and always
 * reports ready, and its showAd displays nothing. attachLoader records the loader under cacheKey,
 * first replacing the state when a pending loader already exists, and then hands it to the
 * superclass.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 兜底广告加载任务
 */
public class FallbackAdLoadTask extends SplashAdLoader {

    /**
     * Builds logMessage from the inherited adPosition, the view state's union id and source. It
     * has to run after super, which sets those fields.
     */
    public FallbackAdLoadTask(ViewState viewState, PositionConfigBean positionConfig) {
        super(viewState, positionConfig);
        logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + viewState.getAdUnionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 始终不预加载
     */
    @Override
    public boolean isPreload() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684225L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 兜底广告不进行填充
     *
     * @param adLoader 填充用的广告加载器
     * @return 始终为 false
     */
    @Override
    public boolean fillSlot(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684225L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684225L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 兜底加载任务不直接展示广告
     *
     * @param activity      当前环境的Activity
     * @param reservedSlots 预留位置数量
     */
    @Override
    public void showAd(Activity activity, int reservedSlots) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684225L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 追加广告加载器，只接受兜底广告的加载器
     *
     * @param adLoader 将要被加载的广告的广告加载器
     */
    @Override
    public void appendLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        if (adLoader.isFallbackAd()) {
            super.appendLoader(adLoader);
        } else {
            LogHelper.logInfo(logTag,
                    logMessage + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684225L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684225L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告加载器放入加载堆栈中
     *
     * @param adLoader 待加载的广告加载器
     */
    @Override
    public void attachLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        LogHelper.logInfoWithFile(logTag,
                logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}), environment);

        // With no pending loader, the new loader is simply stored under cacheKey. Otherwise the
        // state is noted in logBuilder, the loader is detached (with false), stored again under
        // cacheKey and inserted.
        if (pendingLoader == null) {
            storeLoader(cacheKey, adLoader);
        } else {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(adLoader, false);
            storeLoader(cacheKey, adLoader);
            insertLoader(adLoader);
        }

        // The superclass attach runs last in both branches, after the cache and insert steps
        // above.
        super.attachLoader(adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684225L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
