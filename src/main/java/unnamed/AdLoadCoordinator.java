/*
 * Runs ad load requests one at a time on a single background thread and merges requests that share
 * an ad id, so only one load per id goes ahead at a time. A running request with no leader for its
 * id becomes the leader in cacheMap. A request that is not running either joins the first leader's
 * follower list or is tracked in loadingKeys until its own listener fires. When the leader reports
 * loaded or failed, each follower's controller is reset and the id's entry is dropped. The
 * callback gets FALSE when the caller's request goes ahead on its own (or the ad id is empty) and
 * TRUE when it is covered by another load.
 */
package unnamed;

import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 广告加载协调器
 */
public class AdLoadCoordinator {

    /**
     * Map key for one request; equals and hashCode delegate to the wrapped controller, so two
     * wrappers around equal controllers count as the same key. The request must be set before the
     * wrapper is used as a key, or hashCode throws a NullPointerException.
     */
    public static class PendingLoad {
        private AdController request;

        private PendingLoad() {
        }

        /**
         * Static setter that returns the stored request, so a call can be chained or used inline.
         */
        public static AdController setRequest(PendingLoad pendingLoad, AdController request) {
            pendingLoad.request = request;
            return request;
        }

        public static AdController getRequest(PendingLoad pendingLoad) {
            return pendingLoad.request;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PendingLoad)) {
                return false;
            }
            PendingLoad pendingLoad = (PendingLoad) obj;
            return request.equals(pendingLoad.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * Listener base that keeps the request it watches; subclasses override only the events they
     * need from NoOpAdEventSource.
     */
    public static class AdLoadListener extends NoOpAdEventSource {
        public final AdController request;

        public AdLoadListener(AdController request) {
            this.request = request;
        }
    }

    /**
     * Ad id to a map from the leading load to the loads waiting on it. Only one leader key is
     * stored per id, because a running request that finds a non-empty map returns before adding
     * itself.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<PendingLoad, CopyOnWriteArrayList<PendingLoad>>> cacheMap = new ConcurrentHashMap<>();

    /**
     * Ad ids of non-running requests that are loading on their own. It is a list, so the same id
     * can appear more than once, and each remove call drops a single occurrence.
     */
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();

    /**
     * One thread, so doLoad calls run strictly in submission order and the result callback runs on
     * that thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Holder idiom: INSTANCE is built when this class is first initialised, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        private static final AdLoadCoordinator INSTANCE = new AdLoadCoordinator();

        private InstanceHolder() {
        }

        public static AdLoadCoordinator getInstance() {
            return INSTANCE;
        }
    }

    public static AdLoadCoordinator getInstance() {
        return InstanceHolder.getInstance();
    }

    public void load(AdController request, ResultCallback4<Boolean> callback) {
        executor.execute(() -> doLoad(request, callback));
    }

    private void doLoad(AdController request, ResultCallback4<Boolean> callback) {
        String adId = request.getAdId();
        if (TextUtils.isEmpty(adId)) {
            callback.onResult(Boolean.FALSE);
            return;
        }
        PendingLoad pendingLoad = new PendingLoad();
        PendingLoad.setRequest(pendingLoad, request);
        // Running requests compete to lead; non-running ones try to attach to a leader.
        if (request.isRunning()) {
            // A self-loading request for this id is already tracked, so this one is reported as
            // covered.
            if (loadingKeys.contains(adId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResult(Boolean.TRUE);
                return;
            }
            ConcurrentHashMap<PendingLoad, CopyOnWriteArrayList<PendingLoad>> cache;
            if (cacheMap.containsKey(adId)) {
                cache = cacheMap.get(adId);
                // get returns null here only if the entry was removed between the two calls; the
                // new map made here is not stored in cacheMap.
                if (cache == null) {
                    cache = new ConcurrentHashMap<>();
                }
            } else {
                cache = new ConcurrentHashMap<>();
                cacheMap.put(adId, cache);
            }
            // Another running request already leads this id.
            if (!cache.isEmpty()) {
                callback.onResult(Boolean.TRUE);
                return;
            }
            // This request becomes the leader, starting with no followers.
            cache.put(pendingLoad, new CopyOnWriteArrayList<>());
            AdController hookRequest =  PendingLoad.getRequest(pendingLoad);
            // Whichever event comes first resets every follower and clears the id. If the entry is
            // already gone, findLoaders returns null and nothing happens.
            hookRequest.addListener(new AdLoadListener(request) {
                @Override
                public void onAdFailed(String msg) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<PendingLoad> loaders = findLoaders(request);
                    if (loaders == null) {
                        return;
                    }
                    for (PendingLoad key : loaders) {
                        PendingLoad.getRequest(key).reset();
                    }
                    cacheMap.remove(request.getAdId());
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<PendingLoad> loaders = findLoaders(request);
                    if (loaders == null) {
                        return;
                    }
                    for (PendingLoad item : loaders) {
                        PendingLoad.getRequest(item).reset();
                    }
                    cacheMap.remove(request.getAdId());
                }
            });
            // FALSE means the caller's own request carries the load.
            callback.onResult(Boolean.FALSE);
        } else {
            if (cacheMap.containsKey(adId)) {
                ConcurrentHashMap<PendingLoad, CopyOnWriteArrayList<PendingLoad>> pendingLoads = cacheMap.get(adId);
                if (pendingLoads != null && !pendingLoads.isEmpty()) {
                    // Attaches to the first key the iterator yields, which is the single leader
                    // stored for the id.
                    Iterator iterator = ((AbstractMap) pendingLoads).keySet().iterator();
                    if (iterator.hasNext()) {
                        PendingLoad firstKey = (PendingLoad) iterator.next();
                        CopyOnWriteArrayList<PendingLoad> loaders = pendingLoads.get(firstKey);
                        // Creates and stores an empty follower list if the leader has none.
                        if (loaders == null) {
                            loaders = new CopyOnWriteArrayList<>();
                            pendingLoads.put(firstKey, loaders);
                        }
                        loaders.add(pendingLoad);
                        callback.onResult(Boolean.TRUE);
                        return;
                    }
                }
            }
            AdController hookRequest =  PendingLoad.getRequest(pendingLoad);
            // A request with no leader loads by itself; its id stays in loadingKeys until it
            // reports loaded or failed.
            hookRequest.addListener(new AdLoadListener(request) {
                @Override
                public void onAdFailed(String msg) {
                    loadingKeys.remove(adId);
                }
                @Override
                public void onAdLoaded() {
                    loadingKeys.remove(adId);
                }
            });
            loadingKeys.add(adId);
            callback.onResult(Boolean.FALSE);
        }
    }

    /**
     * Returns the first non-null follower list for the request's id, or null when the id is null,
     * missing or has no entries. For example, leader A with followers [B, C] gives [B, C], so B
     * and C are reset but A is not.
     */
    private List<PendingLoad> findLoaders(AdController request) {
        String adId = request.getAdId();
        if (adId == null) {
            return null;
        }
        if (cacheMap.containsKey(adId)) {
            ConcurrentHashMap<PendingLoad, CopyOnWriteArrayList<PendingLoad>> cache = cacheMap.get(adId);
            if (cache != null && !cache.isEmpty()) {
                Iterator iterator = ((AbstractMap) cache).keySet().iterator();
                while (iterator.hasNext()) {
                    CopyOnWriteArrayList<PendingLoad> loaders = cache.get(iterator.next());
                    if (loaders != null) {
                        return loaders;
                    }
                }
            }
            return null;
        }
        return null;
    }

}
