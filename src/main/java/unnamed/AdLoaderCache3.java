/*
 * Declares read and write operations for a cache of AdLoader instances, keyed by a filter key and
 * optionally narrowed by site and channel or scene id. Lookups can include or skip expired
 * loaders, and obtainLoader can be told whether to create one. Implementations also inherit the
 * AdLoaderRegistry contract.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告包装缓存读写类
 */
public interface AdLoaderCache3 extends AdLoaderRegistry {

    /**
     * Interface constant computed once, at interface initialisation, by StringDecoder.
     */
    String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader getLoader(String filterKey, @Nullable String site, @Nullable String channel);

    AdLoader[] getAllLoaders(String filterKey, @Nullable String site, @Nullable String channel,
                             @Nullable AdLoader covers, boolean isNeedExpireLoaders);
    
    AdLoader obtainLoader(String filterKey, @Nullable String site, @Nullable String sceneId,
                          @Nullable AdLoader covers, boolean isNeedExpireLoaders, boolean needCreate);

    void removeLoaders(String filterKey);

    boolean hasLoader(String filterKey, @Nullable String site, @Nullable String channel);

    AdLoader peekLoader(String filterKey, @Nullable String site, @Nullable String channel, boolean isNeedExpireLoaders);

    boolean isReady(String filterKey, String site);

    void addLoader(String filterKey, AdLoader loader);

    void putLoader4(String filterKey, AdLoader loader);

}
