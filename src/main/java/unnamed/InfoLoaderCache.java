/*
 * Process-wide cache of content loaders keyed by channel, filled from the content SDK's load
 * callback. loadInfo asks ContentSdk for one page of content; on success the returned InfoLoader
 * is stored under the request's channel and the result list goes to the callback, while on error
 * the callback gets null. Both listener paths move their work onto BackgroundExecutor, and
 * getLoader reads the cache afterwards by channel.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yao.guang.content.base.info.InfoListener;
import com.yao.guang.content.base.info.InfoLoader;
import com.yao.guang.content.base.info.InfoParams;
import com.yao.guang.content.core.ContentSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * 资讯加载器缓存, 单例.
 */
public class InfoLoaderCache {

    /**
     * Written from BackgroundExecutor tasks and read by getLoader; a later load for the same
     * channel replaces the earlier loader.
     */
    private final Map<String, InfoLoader> loaderCache = new HashMap<>();

    /**
     * Holder idiom: INSTANCE is created the first time Holder is touched, and the JVM initializes
     * that class only once.
     */
    public static class Holder {
        private static final InfoLoaderCache INSTANCE = new InfoLoaderCache();

        private Holder() {}

        public static InfoLoaderCache get() {
            return Holder.INSTANCE;
        }
    }

    public static InfoLoaderCache getInstance() {
        return InfoLoaderCache.Holder.get();
    }

    public void loadInfo(@Nullable Context context, InfoRequest request, @Nullable Callback2<? super List<String>, VoidResult> callback) {
        final InfoParams.Builder builder = InfoParams.newBuilder(request.channel);
        builder.baiduSubChannelId(request.subChannelId);
        // The five-second timeout and page size of 20 are fixed for every request.
        builder.requestTimeout(5000);
        builder.pageSize(20);
        InfoParams infoParams = builder.listener(new InfoListener() {
            public void onLoaded(@NonNull final InfoLoader infoLoader, @androidx.annotation.Nullable final List<String> infoResultList) {
                BackgroundExecutor.execute(() -> {
                    // The loader is stored before the callback runs, so getLoader(channel) already
                    // returns it from inside the callback.
                    Map loaderCache = InfoLoaderCache.getLoaderCache(InfoLoaderCache.this);
                    String channel = request.channel;
                    loaderCache.put(channel, infoLoader);
                    if (callback != null) {
                        callback.invoke(infoResultList);
                    }
                });
            }

            public void onError(final String errorMessage) {
                BackgroundExecutor.execute(() -> {
                    if (callback != null) {
                        // Errors reach the callback as a null list, and errorMessage is dropped.
                        callback.invoke(null);
                    }
                });
            }
        }).build();

        ContentSdk.api().load(context, infoParams);
    }

    public InfoLoader getLoader(String channel) {
        if (!loaderCache.containsKey(channel)) {
            return null;
        }
        return loaderCache.get(channel);
    }

    /**
     * Static accessor that the listener uses to reach this instance's map.
     */
    public static Map getLoaderCache(InfoLoaderCache infoLoaderCache) {
        return infoLoaderCache.loaderCache;
    }

}
