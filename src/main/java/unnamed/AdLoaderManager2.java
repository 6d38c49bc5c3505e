/*
 * Declares string-uid-keyed operations over AdLoader instances, layered on AdLoaderRegistry;
 * implementations decide how loaders are stored, and the nullable AdLoader parameters let callers
 * pass no listener.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderManager2 extends AdLoaderRegistry {

    String loaderTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    void cacheLoader(String uid, AdLoader loader);

    AdLoader createLoader(String uid, boolean search);

    AdLoader getLoader(String uid);

    AdLoader getOrCreateLoader(String uid, @Nullable AdLoader listener, boolean append, boolean evict);

    boolean hasLoader(String uid);

    int getLoaderWeight(String uid, boolean reverse);

    AdLoader[] getLoaderArray(String uid, @Nullable AdLoader listener, boolean append);

    void putLoader2(String uid, AdLoader loader);

    void removeLoader(String uid);
}
