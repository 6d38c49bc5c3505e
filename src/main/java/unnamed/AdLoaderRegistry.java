/*
 * Declares a registry contract for ad loaders: loaders are stored by key, sub-registries can be
 * bound under a group name, and keys can be resolved through aliases. Callers can get a set of
 * loaders for a key, all sorted groups, or a single loader chosen by location, key and scene.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderRegistry {

    void bindSubRegistry(String loaderGroup, AdLoaderRegistry registry);

    void putLoader(String loaderKey, AdLoader loader);

    String resolveAlias(String key);

    Set<CachedAdItem> getLoaders(String key);

    Set<CachedAdItem> getLoadersFiltered(String key, boolean carefully);

    Collection<? extends SortedSet<CachedAdItem>> getAllGroups();

    AdLoader obtainLoader(String location, String key, int scene);
}
