package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {

    public static final int NO_RESULT = -1;

    /** 加载广告成功消息 */
    public static final int MSG_AD_LOADED = 1;

    private static final int MAX_RETRY_COUNT = 25;

    private boolean adsDisabled;

    private boolean finished3 = false;

    public boolean disabled;

    public boolean cacheEnabled2;

    public boolean enabled;

    public boolean finished2;

    public boolean isFinished;

    private AbstractAdManager requestConfig;

    private boolean stopped;

    public AdLoaderChain delegate;

    public AdRequestConfig adConfig;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 主线程循环消息
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            final long startTime = System.currentTimeMillis();
            if (msg.what == MSG_AD_LOADED) {
                AdLoader loader = (AdLoader) msg.obj;
                AdLoadController.getLoaderFlags(AdLoadController.this).put(loader, Boolean.TRUE);
                LogHelper.logInfoWithFile(AdLoadController.this.logTag, AdLoadController.this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoadController.this.logExtra);
            }
            long endTime = System.currentTimeMillis();
            long useTime = endTime - startTime;
            if (useTime > 1713753684210L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    private double bestPrice = -1;

    public boolean isFlagEnabled = false;

    private final Map<AdLoader, Boolean> loadedLoaders = new HashMap<>();

    private AdLoader pendingLoader;

    private AdLoader currentLoader;

    public AdLoader currentLoader2;

    public AdLoadController(ViewState model) {
        super(model);
    }

    // 在可用的加载器中选出 ecpm 最高的一个
    private AdLoader selectBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader targetLoader = null;

        AdLoader currentLoader = this.head;
        if (currentLoader == null) {
            long endTime = System.currentTimeMillis();
            long useTime = endTime - startTime;
            if (useTime > 1713753684211L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        while (currentLoader != null) {

            if (!isLoaderUsable(currentLoader)) {
                currentLoader = currentLoader.getNext();
                continue;
            }
            Double currentEcpm;

            if (targetLoader != null || currentLoader.ecpm == null) {
                currentEcpm = currentLoader.ecpm;
                if (currentEcpm == null || !(currentEcpm > targetLoader.ecpm)) {
                    currentLoader = currentLoader.getNext();
                    continue;
                }
            }
            targetLoader = currentLoader;
            currentLoader = currentLoader.getNext();
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1713753684211L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetLoader;
    }

    // 仅当所有加载器都已结束且均未成功时返回 true
    private boolean isAllLoadersExhausted() {
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = this.head;

        while (currentLoader != null) {
            if (!currentLoader.isLoaded() || !currentLoader.isReady() || !currentLoader.isValid()) {
                if (!currentLoader.finished) {
                    long endTime = System.currentTimeMillis();
                    long useTime = endTime - startTime;
                    if (useTime > 1713753684211L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                if (!currentLoader.succeeded) {
                    currentLoader = currentLoader.getNext();
                    continue;
                }
                long endTime = System.currentTimeMillis();
                long useTime = endTime - startTime;
                if (useTime > 1713753684211L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            else {
                long endTime = System.currentTimeMillis();
                long useTime = endTime - startTime;
                if (useTime > 1713753684211L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1713753684211L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = findFirstLoader();
        String str = "";
        if (AdLoadController.this.slot != null && loader != null) {
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName());
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription());
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus());
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.this.slot.isEnabled());
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel());
        }
        if (loader != null) {
            str = loader.getLabel();
        }
        LogHelper.logInfoWithFile(this.logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}), logExtra);
        if (this.callback != null) {
            this.callback.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1713753684211L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void scheduleLoadMessage(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Message message = Message.obtain(this.loadHandler, MSG_AD_LOADED, loader);
        this.loadHandler.sendMessageDelayed(message, expireTime);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1713753684211L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdReady() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = findFirstLoader();
        String str = "";
        if (AdLoadController.this.slot != null && loader != null) {
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName());
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription());
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus());
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.this.slot.isEnabled());
            AdLoadController.this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel());
        }
        if (loader != null) {
            str = loader.getLabel();
        }
        LogHelper.logInfoWithFile(this.logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}), logExtra);
        if (this.callback != null) {
            this.callback.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1713753684211L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoading2(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.isFinished = true;
        LogHelper.logInfoWithFile(this.logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), logExtra);
        finishLoading(loader);
        long endTime = System.currentTimeMillis();
        long useTime = endTime - startTime;
        if (useTime > 1713753684211L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
