/*
 * Declares a string-keyed store of AdLoader objects, layered on AdLoaderRegistry, with methods to
 * check, find, count, replace, add, take, clear and register loaders for each key.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 按键存取广告加载器的接口
 */
public interface AdLoaderStore extends AdLoaderRegistry {

    /**
     * Interface fields are implicitly public static final; this one is computed by StringDecoder
     * when the interface is first initialized.
     */
    String CACHE_KEY_3 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    boolean isCached(String key, boolean isAll);

    AdLoader findLoader(String key);

    AdLoader[] loadLoaders(String key, @Nullable AdLoader loader, boolean isAll);

    int countLoaders(String key, boolean isAll);

    AdLoader replaceLoader(String key, @Nullable AdLoader loader, boolean isAll);

    void storeLoader(String key, AdLoader loader);

    AdLoader takeLoader(String key);

    void clearLoaders(String key);

    void registerLoader(String key, AdLoader loader);
}
