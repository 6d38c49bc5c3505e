/*
 * Picks one of four AdLoadListener implementations from the loader's mode; when an ad loads, that
 * listener files the loader into a matching cache under a key taken from the controller. create
 * tests stream mode first, then alt, then cache mode, and falls back to the default, so a loader
 * that reports several modes gets the earliest match. Every listener follows the same steps: log
 * the source name and position id, copy the cache's alias state for the key into the settings,
 * report an event, store the loader, then copy the state again. The caches come from static
 * getters on AdLoaderCache, so they are shared with any other code that uses those getters.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdActionFactory {

    /**
     * The loader must be non-null because its mode flags are read at once; controller and tag are
     * not checked here and are passed unchanged to the chosen listener.
     */
    public static AdLoadListener create(@NonNull AdLoader loader, AdLoadController2 controller, String tag) {
        long startTime = System.currentTimeMillis();
        final AdLoadListener listener;
        // Order of the checks decides the winner: a loader that is both in stream and cache mode
        // becomes a StreamAction, never a CacheAction.
        if (loader.isStreamMode()) {
            listener = new StreamAction(controller, tag);
        } else if (loader.isAltMode()) {
            listener = new AltAction(controller, tag);
        } else if (loader.isCacheMode()) {
            listener = new CacheAction(controller, tag);
        } else {
            listener = new DefaultAction(controller, tag);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684262L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Keys loaders by the controller's level label and stores them in the stream manager through
     * putLoader.
     */
    public static final class StreamAction implements AdLoadListener {
        private final AdLoadController2 controller;
        private final String logTag;

        public StreamAction(AdLoadController2 controller, String logTag) {
            this.logTag = logTag;
            this.controller = controller;
        }

        @Override
        public void onAdLoaded(AdPositionSettings settings, AdLoader source) {
            long startTime = System.currentTimeMillis();
            String streamId = controller.getLevelLabel();
            LogHelper.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + streamId);
            AdLoaderManager2 manager = AdLoaderCache.getStreamManager();
            // The state is copied before the loader is stored, so the event reported next carries
            // the cache state as it was before this loader joined.
            settings.updateCacheState(manager.resolveAlias(streamId));
            EventReporter2.report(settings, streamId, 3, source.getPositionId());
            manager.putLoader(streamId, source);
            // A second copy after putLoader brings the settings up to date with the insertion;
            // removing either update would leave the report or the final settings stale.
            settings.updateCacheState(manager.resolveAlias(streamId));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684261L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as StreamAction, but keyed by the controller's request key and stored in the alt
     * cache through addLoader.
     */
    public static final class AltAction implements AdLoadListener {
        private final AdLoadController2 controller;
        private final String logTag;

        public AltAction(AdLoadController2 controller, String logTag) {
            this.controller = controller;
            this.logTag = logTag;
        }

        @Override
        public void onAdLoaded(AdPositionSettings settings, AdLoader source) {
            long startTime = System.currentTimeMillis();
            String cacheKey = controller.getRequestKey();
            LogHelper.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            AdLoaderCache3 cache = AdLoaderCache.getAltCache();
            settings.updateCacheState(cache.resolveAlias(cacheKey));
            // The event code is the fixed value 3 in all four listeners, with the key and the
            // source's position id.
            EventReporter2.report(settings, cacheKey, 3, source.getPositionId());
            cache.addLoader(cacheKey, source);
            settings.updateCacheState(cache.resolveAlias(cacheKey));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684262L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow again, keyed by the controller's getCacheKey value, which the local variable calls
     * requestKey, and stored in the store through registerLoader.
     */
    public static final class CacheAction implements AdLoadListener {
        private final String logTag;
        private final AdLoadController2 controller;

        public CacheAction(AdLoadController2 controller, String logTag) {
            this.logTag = logTag;
            this.controller = controller;
        }

        @Override
        public void onAdLoaded(AdPositionSettings settings, AdLoader source) {
            long startTime = System.currentTimeMillis();
            String requestKey = controller.getCacheKey();
            LogHelper.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey);
            AdLoaderStore store = AdLoaderCache.getStore();
            settings.updateCacheState(store.resolveAlias(requestKey));
            EventReporter2.report(settings, requestKey, 3, source.getPositionId());
            store.registerLoader(requestKey, source);
            settings.updateCacheState(store.resolveAlias(requestKey));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684261L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fallback listener for loaders in none of the three modes; keyed by the controller's ad code
     * and stored in the default cache through putLoader.
     */
    public static final class DefaultAction implements AdLoadListener {
        private final AdLoadController2 controller;
        private final String logTag;

        public DefaultAction(AdLoadController2 controller, String logTag) {
            this.controller = controller;
            this.logTag = logTag;
        }

        @Override
        public void onAdLoaded(AdPositionSettings settings, AdLoader source) {
            long startTime = System.currentTimeMillis();
            String adCode = controller.getAdCode();
            LogHelper.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode);
            AdLoaderCache6 cache = AdLoaderCache.getDefaultCache();
            settings.updateCacheState(cache.resolveAlias(adCode));
            EventReporter2.report(settings, adCode, 3, source.getPositionId());
            cache.putLoader(adCode, source);
            settings.updateCacheState(cache.resolveAlias(adCode));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684262L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
