/*
 * Deduplicates ad loads that share a cache key. The first request for a key runs the load, and
 * later requests for the same key wait in a per-key list and are served by its outcome. load
 * registers a request, and for the first one it attaches a listener. On success that listener
 * hands the loaded AdLoader to every waiter, and on failure it forwards the error to them. cancel
 * fails the waiters early. load, cancel and the listener callbacks all lock on the single instance
 * and remove the key's list when they finish. Most methods also time their body and print the
 * elapsed time when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoaderCache4 {

    // pending loads grouped by cache key
    private final Map<String, CopyOnWriteArrayList<PendingLoad>> pendingMap = new ConcurrentHashMap<>();

    /**
     * Wraps one waiting request together with a flag. equals and hashCode depend on the request
     * alone, so a fresh wrapper around the same request finds the stored one in a list.
     */
    public static class PendingLoad {

        private AdLoadController2 request;
        /**
         * Set only on the first entry for a key, the one whose request runs the load. load reads
         * it to refuse an equal but distinct request while that load is pending.
         */
        private boolean loading;

        /**
         * Wrappers are created only inside the enclosing class, by load and by removePending.
         */
        private PendingLoad () {}

        /**
         * The static accessors take the wrapper explicitly, and each setter returns the value it
         * just assigned.
         */
        public static AdLoadController2 setRequest (PendingLoad pendingLoad, AdLoadController2 request1) {
            long startT = System.currentTimeMillis();
            AdLoadController2 result = pendingLoad.request = request1;
            long finishT = System.currentTimeMillis();
            if (finishT - startT > 1713753684279L) {
                System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static boolean setLoading (PendingLoad pendingLoad, boolean loading1) {
            long startT = System.currentTimeMillis();
            boolean result = pendingLoad.loading = loading1;
            long finishT = System.currentTimeMillis();
            if (finishT - startT > 1713753684279L) {
                System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdLoadController2 getRequest (PendingLoad pendingLoad) {
            long startT = System.currentTimeMillis();
            AdLoadController2 result = pendingLoad.request;
            long finishT = System.currentTimeMillis();
            if (finishT - startT > 1713753684279L) {
                System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static boolean isLoading (PendingLoad pendingLoad) {
            long startT = System.currentTimeMillis();
            boolean result = pendingLoad.loading;
            long finishT = System.currentTimeMillis();
            if (finishT - startT > 1713753684279L) {
                System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Two wrappers are equal when their requests are equal under the request's own equals; the
         * loading flag is ignored. The request must be set before comparison, because it is
         * dereferenced.
         */
        @Override
        public boolean equals (Object o) {
            long startT = System.currentTimeMillis();
            if (this == o) {
                long finishT = System.currentTimeMillis();
                if (finishT - startT > 1713753684279L) {
                    System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof PendingLoad)) {
                long finishT = System.currentTimeMillis();
                if (finishT - startT > 1713753684279L) {
                    System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            PendingLoad other = (PendingLoad) o;
            boolean result = request.equals(other.request);
            long finishT = System.currentTimeMillis();
            if (finishT - startT > 1713753684279L) {
                System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Hashes only the request, which keeps hashCode consistent with equals.
         */
        @Override
        public int hashCode () {
            long startT = System.currentTimeMillis();
            int result = request.hashCode();
            long finishT = System.currentTimeMillis();
            if (finishT - startT > 1713753684279L) {
                System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized. The JVM does
     * that once and under its own lock, so the first getInstance call creates the cache.
     */
    public static class InstanceHolder {
        private static final AdLoaderCache4 INSTANCE = new AdLoaderCache4();

        private InstanceHolder () {}

        public static AdLoaderCache4 getInstance () {
            long startT = System.currentTimeMillis();
            AdLoaderCache4 result = INSTANCE;
            long finishT = System.currentTimeMillis();
            if (finishT - startT > 1713753684278L) {
                System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Process-wide entry point to the shared cache; it delegates to the holder.
     */
    public static AdLoaderCache4 getInstance () {
        long startT = System.currentTimeMillis();
        AdLoaderCache4 result = InstanceHolder.getInstance();
        long finishT = System.currentTimeMillis();
        if (finishT - startT > 1713753684279L) {
            System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the live map, not a copy, so the listener's remove calls change the cache's own
     * state.
     */
    public static Map getCache (AdLoaderCache4 cache) {
        long startT = System.currentTimeMillis();
        Map result = cache.pendingMap;
        long finishT = System.currentTimeMillis();
        if (finishT - startT > 1713753684279L) {
            System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static route to removePending, used by the listener below. It returns the key's remaining
     * waiters, or null.
     */
    public static List getPendingList (AdLoaderCache4 cache, AdLoadController2 request1) {
        long startT = System.currentTimeMillis();
        List result = cache.removePending(request1);
        long finishT = System.currentTimeMillis();
        if (finishT - startT > 1713753684279L) {
            System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Removes the given request's entry from its key's list and returns that same list object,
     * which is still stored in the map and holds the other waiters. Returns null when the key is
     * null or absent, or when its list is empty. The key stays mapped, and callers remove it
     * afterwards.
     */
    private List<PendingLoad> removePending (AdLoadController2 request) {
        long startT = System.currentTimeMillis();
        List<PendingLoad> result;
        // request must be non-null here; canLoad and cancel check for null themselves, but this
        // method does not.
        String key = request.getCacheKey();
        if (key == null) {
            long finishT = System.currentTimeMillis();
            if (finishT - startT > 1713753684279L) {
                System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<PendingLoad> list;
        if (pendingMap.containsKey(key)) {
            list = pendingMap.get(key);
            if (list == null || list.isEmpty()) {
                long finishT = System.currentTimeMillis();
                if (finishT - startT > 1713753684279L) {
                    System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        } else {
            long finishT = System.currentTimeMillis();
            if (finishT - startT > 1713753684279L) {
                System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A probe wrapper is enough to remove the stored entry, because equality rests only on the
        // request. Example: list [A(loading), B, C] with request A leaves [B, C], and that list is
        // returned.
        PendingLoad pendingLoad = new PendingLoad();
        PendingLoad.setRequest(pendingLoad, request);
        list.remove(pendingLoad);
        result = list;

        long finishT = System.currentTimeMillis();
        if (finishT - startT > 1713753684279L) {
            System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tells whether a request may start its own load. A null request, a missing key, a missing
     * loader or an already used loader gives true. A loader that is loading, or loaded but not yet
     * used, gives false.
     */
    public boolean canLoad (AdLoadController2 request) {

        long startT = System.currentTimeMillis();
        boolean result;
        String key = request != null ? request.getCacheKey() : null;
        if (key == null) {
            long finishT = System.currentTimeMillis();
            if (finishT - startT > 1713753684279L) {
                System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoader adLoader = request.resolveLoader();
        // isUsed is checked before isLoading and isLoaded, so a used loader allows a new load even
        // if it also reports loaded.
        if (adLoader == null || adLoader.isUsed()) {
            result = true;
        } else if (adLoader.isLoading()) {
            result = false;
        } else if (adLoader.isLoaded()) {
            result = false;
        } else {
            result = true;
        }
        long finishT = System.currentTimeMillis();
        if (finishT - startT > 1713753684279L) {
            System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true when the request joins a load already running for the key,
     * false when it starts the load itself or is rejected.
     */
    public synchronized boolean load (String key, AdLoadController2 request) {

        long startT = System.currentTimeMillis();
        boolean result;

        // A null or empty key cannot be grouped, so the request is turned away with false and
        // nothing is stored.
        if (TextUtils.isEmpty(key)) {
            long finishT = System.currentTimeMillis();
            if (finishT - startT > 1713753684279L) {
                System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        CopyOnWriteArrayList<PendingLoad> list;

        // Reuses the key's existing list, or creates a new one and maps it.
        if (pendingMap.containsKey(key)) {
            list = pendingMap.get(key);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
            }
        } else {
            list = new CopyOnWriteArrayList<>();
            pendingMap.put(key, list);
        }

        PendingLoad pendingLoad = new PendingLoad();
        PendingLoad.setRequest(pendingLoad, request);

        // An empty list means no load is running for the key, so this request becomes the loader.
        // It is flagged as loading, gets the listener, is marked dirty and is stored. load then
        // returns false, so the caller runs the load itself.
        if (list.isEmpty()) {
            PendingLoad.setLoading(pendingLoad, true);
            request.addListener(new RequestListener2(request) {
                @Override
                public void onAdFailed (String message) {
                    long startT = System.currentTimeMillis();
                    synchronized (AdLoaderCache4.this) {
                        List pendingList = getPendingList(AdLoaderCache4.this, request);
                        if (pendingList == null) {
                            long finishT = System.currentTimeMillis();
                            if (finishT - startT > 1713753684278L) {
                                System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        for (Object listener : pendingList) {
                            PendingLoad pendingLoad = (PendingLoad) listener;
                            // This local shadows the listener's request only inside the loop; the
                            // key removal after the loop uses the loading request.
                            AdLoadController2 request = PendingLoad.getRequest(pendingLoad);
                            request.getStrategy().onAdFailed(message);
                        }
                        Map cache = getCache(AdLoaderCache4.this);
                        cache.remove(request.getCacheKey());
                    }

                    long finishT = System.currentTimeMillis();
                    if (finishT - startT > 1713753684278L) {
                        System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded () {
                    long startT = System.currentTimeMillis();
                    synchronized (AdLoaderCache4.this) {
                        List pendingList = getPendingList(AdLoaderCache4.this, request);
                        if (pendingList == null) {
                            long finishT = System.currentTimeMillis();
                            if (finishT - startT > 1713753684278L) {
                                System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        AdLoader adLoader = request.resolveLoader();
                        // With no loader, the waiters are failed instead. onAdFailed runs
                        // reentrantly under the same lock and finds the loading entry already
                        // removed. It then fails the rest and removes the key.
                        if (adLoader == null) {
                            onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long finishT = System.currentTimeMillis();
                            if (finishT - startT > 1713753684278L) {
                                System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        adLoader.markShared();
                        for (Object listener : pendingList) {
                            PendingLoad pendingLoad = (PendingLoad) listener;
                            adLoader.addShareCount();
                            PendingLoad.getRequest(pendingLoad).setAdLoader(adLoader);
                        }
                        Map cache = getCache(AdLoaderCache4.this);
                        cache.remove(request.getCacheKey());
                    }

                    long finishT = System.currentTimeMillis();
                    if (finishT - startT > 1713753684278L) {
                        System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            request.markDirty();
            list.add(pendingLoad);
            result = false;
        } else {
            // A later request is refused in two cases. If the same request object is already
            // listed, load returns false. If an equal but distinct request is listed and its
            // stored entry is the loading one, the refusal is logged and load returns false.
            // Example: loader A is listed as loading and a new request A2 equal to A arrives, so
            // load returns false; an unequal request B is added and gets true.
            if (list.contains(pendingLoad)) {
                PendingLoad contains = list.get(list.indexOf(pendingLoad));
                if (PendingLoad.getRequest(contains) == request) {
                    long finishT = System.currentTimeMillis();
                    if (finishT - startT > 1713753684279L) {
                        System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                if (PendingLoad.isLoading(contains)) {
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long finishT = System.currentTimeMillis();
                    if (finishT - startT > 1713753684279L) {
                        System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            // The request is queued as a waiter, and true tells the caller that a load is already
            // running for the key.
            result = true;
            list.add(pendingLoad);
        }

        long finishT = System.currentTimeMillis();
        if (finishT - startT > 1713753684279L) {
            System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Removes the given request's entry and fails every other waiter on its key with a fixed
     * message. It drops the key even when no list was found. A later callback from the loading
     * request then finds no list and returns, unless a new list has been created for the key in
     * the meantime.
     */
    public synchronized void cancel (AdLoadController2 request) {
        long startT = System.currentTimeMillis();
        String key = request != null ? request.getCacheKey() : null;
        if (key != null) {
            List<PendingLoad> list = removePending(request);
            if (list != null) {
                for (PendingLoad pendingLoad : list) {
                    AdLoadController2 r = PendingLoad.getRequest(pendingLoad);
                    r.getStrategy().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            Map cache = getCache(AdLoaderCache4.this);
            cache.remove(key);
        }

        long finishT = System.currentTimeMillis();
        if (finishT - startT > 1713753684279L) {
            System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base for the listener in load. It carries the request it serves, which the overriding
     * callbacks read as request.
     */
    public static class RequestListener2 extends NoOpAdEventSource {
        public final AdLoadController2 request;

        public RequestListener2 (AdLoadController2 request) {
            this.request = request;
        }
    }

}
