/*
 * Wraps an AdLoadController2 and fans its events out to one replaceable callback and to a list of
 * added listeners, through a dispatcher built in the main constructor. Most public methods
 * delegate straight to the wrapped loader. The start and stop methods also flip the running flag.
 * They then ask the AdLoadCoordinator singleton to load this controller, and when it reports false
 * they post a loader reload or reset onto the main thread. The callback field and the listener
 * list are shared between the public setters and the dispatcher, which reads them at the moment
 * each event arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController {
    /**
     * Created once, at the end of the main constructor. The dispatcher also reads it, to build its
     * messages from the loader's default key.
     */
    private final AdLoadController2 loader;
    /**
     * Copy-on-write, so each dispatch iterates a snapshot: a listener added while an event is
     * being delivered only receives later events, and adding never throws
     * ConcurrentModificationException. Duplicates are kept, so a listener added twice is called
     * twice.
     */
    private final List<AdEventSource> listeners = new CopyOnWriteArrayList<>();
    /**
     * Changed only by start and stop, so it records which of the two ran last, not whether the
     * loader is actually loading.
     */
    private boolean running = false;
    /**
     * Read at every event, so setCallback takes effect from the next event on; when it is null,
     * only the listener list is notified.
     */
    private AdEventSource callback;

    /**
     * Gets a fresh PanelState and no callback, so events reach only listeners added later.
     */
    public AdController(Context context, @NonNull AdConfig2 adKey) {
        this(context, adKey, new PanelState(), null);
    }

    public AdController(Context context, @NonNull AdConfig2 adKey, PanelState request) {
        this(context, adKey, request, null);
    }

    /**
     * The dispatcher is created first and handed to the loader, so every event the loader raises
     * passes through the forwarding below.
     */
    public AdController(Context context, @NonNull AdConfig2 adKey, PanelState request, AdEventSource listener) {
        this.callback = listener;
        // Forwards every event to the single callback and then to all added listeners
        AdEventSource dispatcher = new AdEventSource() {

            // The onAdEvent, onAdShown and removeHandler bodies are empty, so these three events
            // stop here and reach neither the callback nor any listener.
            @Override
            public void onAdEvent(EmptyMarker event) {
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The composed message is only held in a local variable; the delivery below does
                // not depend on it.
                String debugMsg = loader.getDefaultKey() + StringDecoder.decode(new byte[]{}, new byte[]{});

                // Every forwarding method keeps the same order: the callback first, then the
                // listeners in the order they were added.
                if (callback != null) {
                    callback.onAdLoaded();
                }
                for (AdEventSource listener : listeners) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdShown() {}

            @Override
            public void onAdRequested() {
                if (callback != null) {
                    callback.onAdRequested();
                }
                for (AdEventSource listener : listeners) {
                    listener.onAdRequested();
                }
            }

            @Override
            public void addHandler(RecordEntry errorInfo) {
                if (callback != null) {
                    callback.addHandler(errorInfo);
                }
                for (AdEventSource listener : listeners) {
                    listener.addHandler(errorInfo);
                }
            }

            @Override
            public void removeHandler(RecordEntry error) {
            }

            @Override
            public void onAdFailed(String msg) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String debugMsg = loader.getDefaultKey() + StringDecoder.decode(new byte[]{}, new byte[]{});

                if (callback != null) {
                    callback.onAdFailed(msg);
                }
                for (AdEventSource listener : listeners) {
                    listener.onAdFailed(msg);
                }
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
                for (AdEventSource listener : listeners) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdStarted() {
                if (callback != null) {
                    callback.onAdStarted();
                }
                for (AdEventSource listener : listeners) {
                    listener.onAdStarted();
                }
            }

            @Override
            public void onAdRewarded() {
                if (callback != null) {
                    callback.onAdRewarded();
                }
                for (AdEventSource listener : listeners) {
                    listener.onAdRewarded();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (callback != null) {
                    callback.onSkippedVideo();
                }
                for (AdEventSource listener : listeners) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onAdClosed() {
                if (callback != null) {
                    callback.onAdClosed();
                }
                for (AdEventSource listener : listeners) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdCompleted() {
                if (callback != null) {
                    callback.onAdCompleted();
                }
                for (AdEventSource listener : listeners) {
                    listener.onAdCompleted();
                }
            }
        };
        // Passing the dispatcher here is what connects the loader's events to the callback and the
        // listeners.
        loader = new AdLoadController2(context, adKey, request, dispatcher);
    }

    /**
     * 获取当前加载状态
     */
    public boolean isRunning() {
        // False on a new controller, true from start until stop.
        return running;
    }

    /**
     * 获取当前配置的广告 ID
     */
    public String getAdId() {
        return  loader.getDefaultKey();
    }

    /**
     * 获取当前广告信息
     */
    public AdConfig5 getAdInfo() {
        return loader.getAdInfo();
    }

    /**
     * 显示广告
     */
    public void showAd(Activity activity) {
        loader.showAd(activity);
    }

    /**
     * 设置广告回调
     */
    public void setCallback(AdEventSource adCallback) {
        // Replaces rather than adds, so the previous callback stops receiving events. Listeners
        // from addListener are unaffected.
        this.callback = adCallback;
    }

    /**
     * 获取当前请求配置
     */
    public PanelState getConfig() {
        return loader.getRequest();
    }


    /**
     * 添加广告监听器
     */
    public void addListener(AdEventSource listener) {
        listeners.add(listener);
    }

    /**
     * 启动加载
     */
    public void start() {
        // Set before the coordinator is asked, so isRunning is already true while the load is
        // pending and stays true even if the result is false.
        running = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});

        String debugMsg = loader.getDefaultKey() + StringDecoder.decode(new byte[]{}, new byte[]{});

        // The coordinator receives this controller and reports a Boolean. True only builds a
        // message. False schedules loader.reload through MainThreadPoster instead of calling it on
        // the reporting thread.
        AdLoadCoordinator.getInstance().load(this, (Boolean result) -> {
                    if (result) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String resultMsg = loader.getDefaultKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String resultMsg = loader.getDefaultKey() + StringDecoder.decode(new byte[]{}, new byte[]{});

                        MainThreadPoster.post(loader::reload);
                    }
                }
        );
    }

    /**
     * 请求广告
     */
    public void showAdNoLimit(Activity activity) {
        // Unlike showAd, this goes through requestAd with a second argument of -1.
        loader.requestAd(activity, -1);
    }

    /**
     * 停止加载
     */
    public void stop() {
        // Cleared first, so isRunning is already false whatever the coordinator reports.
        running = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});

        String debugMsg = loader.getDefaultKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        // This is the same coordinator load call that start makes; only the false branch differs,
        // posting loader.reset instead of reload.
        AdLoadCoordinator.getInstance().load(this, (Boolean result) -> {
                    if (result) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String resultMsg = loader.getDefaultKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String resultMsg = loader.getDefaultKey() + StringDecoder.decode(new byte[]{}, new byte[]{});

                        MainThreadPoster.post(loader::reset);
                    }
                }
        );
    }

    /**
     * 销毁广告
     */
    public void destroy() {
        // Only delegates to postInit; the callback and the listener list are left as they are.
        loader.postInit();
    }


    /**
     * 加载广告
     */
    public void loadAd(Activity activity, PanelState config) {
        loader.loadAd(activity, config);
    }

    /**
     * 暂停加载器
     */
    public void pause() {
        loader.pauseLoader();
    }

    /**
     * 恢复加载器
     */
    public void resume() {
        loader.loadCurrent();
    }

    /**
     * 重置所有状态
     */
    public void reset() {
        // Runs loader.reset directly on the calling thread, unlike stop, which posts it to the
        // main thread.
        loader.reset();
    }

    /**
     * 清空缓存
     */
    public void clear() {
        loader.clearCache();
    }

    /**
     * 获取当前广告加载器
     */
    public AdLoader getAdLoader() {
        // Exposes the AdLoader the wrapped controller resolves, not the AdLoadController2 itself.
        return loader.resolveLoader();
    }

}
