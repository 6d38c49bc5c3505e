/*
 * Defines an ad position strategy that reports itself as preloading, but is never ready and never
 * fills a slot, and whose showAd does no display work. appendLoader screens incoming loaders so
 * that only those whose isAvailable() is true reach the parent. attachLoader stores the loader
 * under cacheKey before the parent's attachLoader runs. When a notifier is set, it first detaches
 * the loader and afterwards inserts it again. The tag built in the constructor joins sceneId, the
 * view state's label and level, and is put in front of the log lines written here.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告位加载策略。
 */
public class AdLoadStrategy extends AdPositionBase {


    public AdLoadStrategy(ViewState viewState, PositionConfigBean positionConfigBean) {
        super(viewState, positionConfigBean);
        // Built after super(...) returns, so it reads whatever sceneId and level the parent
        // constructor left in place.
        tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewState.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isPreload() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean fillSlot(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int viewHashCode) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 不可用的加载器只记录日志，不交给父类处理。
     */
    @Override
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        if (!loader.isAvailable()) {
            LogHelper.logInfo(logTag, tag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684226L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // Writes the tag together with the ordered value to the file-backed log before any storing
        // happens.
        LogHelper.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        // Without a notifier, only the store under cacheKey runs. With one, the order is detach
        // with the false flag, then store, then insert. In both cases super.attachLoader runs
        // last.
        if (notifier == null) {
            storeLoader(cacheKey, loader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(loader, false);
            storeLoader(cacheKey, loader);
            insertLoader(loader);
        }

        super.attachLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
