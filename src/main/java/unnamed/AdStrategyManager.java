/*
 * Loads the ad auto-strategy from remote requests in three forms (protobuf, protobuf strategy
 * file, JSON) and hands each result to its caller as a Catalog. fetchStrategy moves the load state
 * out of idle and releases callbacks that whenReady queued while nothing had loaded yet. The file
 * and JSON paths build a Catalog from the response, then wait for StrategyCacheManager to resolve
 * further items before the success listener fires. One shared instance comes from SingletonHolder;
 * its constructor registers it with the storage helper and wraps that helper in the FileDownloader
 * used by requestValue, saveValue and loadAndCache.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Manager for the ad auto strategy.
 */
public class AdStrategyManager {

    private static final String ENCODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Load states: idle until the first protobuf fetch finishes, then success or error; isLoaded
     * treats both success and error as loaded.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_ERROR = 2;

    public static final boolean FLAG_ENABLED = false;

    /**
     * Holds the singleton instance.
     */
    public static final class SingletonHolder {
        /**
         * Built when SingletonHolder is first accessed, so the constructor, and its registration
         * with StrategyCacheManager, runs once on the first getInstance call.
         */
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private SingletonHolder() {}

        public static AdStrategyManager get() {
            long q = System.currentTimeMillis();
            AdStrategyManager result = INSTANCE;
            long r = System.currentTimeMillis() - q;
            if (r > 1713753684099L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

    }

    /**
     * Request client for strategy requests.
     */
    private final AdStrategyApi requestClient;

    /**
     * Pending callbacks to be notified when strategy is ready.
     */
    private final List<ValueCallback2<Boolean>> pendingCallbacks;

    /**
     * Current load state.
     */
    private int loadState;

    /**
     * Storage access helper.
     */
    private final StrategyCacheManager storage;

    /**
     * File fetcher backed by the storage helper.
     */
    private final FileDownloader repository;

    public AdStrategyManager() {
        pendingCallbacks = new ArrayList<>();
        requestClient = new AdStrategyApi(AppInitializer.getApplication());
        loadState = STATE_IDLE;
        storage = StrategyCacheManager.getInstance();
        // Registers this manager with the shared storage helper before the downloader that wraps
        // the same helper is created.
        storage.setDownloader(this);
        repository = new FileDownloader(storage);
    }

    public static AdStrategyManager getInstance() {
        long q = System.currentTimeMillis();
        AdStrategyManager result = SingletonHolder.get();
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684099L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Static accessor for the storage helper, used by the anonymous callback in loadAndCache.
     */
    public static StrategyCacheManager getStorage(AdStrategyManager manager) {
        long q = System.currentTimeMillis();
        StrategyCacheManager result = manager.storage;
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684100L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Fetch remote strategy and notify pending callbacks.
     */
    public void fetchStrategy(final ResultCallback7<Catalog> callback) {
        long q = System.currentTimeMillis();
        requestClient.requestStrategyProto(response -> {
            handleProtoSuccess(callback, response);
        }, error -> {
            handleError(callback, error);
        });
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684099L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleProtoSuccess(ResultCallback7<Catalog> callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long q = System.currentTimeMillis();
        // Set unconditionally, so a later success replaces an earlier error state.
        loadState = STATE_SUCCESS;
        callback.onSuccess(AdAutoStrategyMapper.parseStrategyResponse(response));
        flushPending(true);
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684100L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleError(ResultCallback7<Catalog> callback, VolleyError error) {
        long q = System.currentTimeMillis();
        callback.onError(error.getMessage());
        // Error is recorded only from idle: once a fetch has succeeded, a later failure keeps the
        // success state, though queued callbacks still get false.
        if (loadState == STATE_IDLE) {
            loadState = STATE_ERROR;
        }
        flushPending(false);
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684100L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Dispatch the result to pending callbacks and clear them.
     */
    private void flushPending(final boolean success) {
        long q = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            for (final ValueCallback2<Boolean> callback : pendingCallbacks) {
                ThreadDispatcher.postToMainThread(() -> {
                    long q2 = System.currentTimeMillis();
                    callback.onValue(success);
                    long r2 = System.currentTimeMillis() - q2;
                    if (r2 > 1713753684100L) System.out.println(r2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                });
            }
            pendingCallbacks.clear();
        }
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684099L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fetch the strategy file response and resolve its items.
     */
    public void fetchFileStrategy(final RequestCallbacks.SuccessListener<Catalog> callback, final RequestCallbacks.ErrorListener errorListener) {
        long q = System.currentTimeMillis();
        requestClient.requestStrategyFile(response -> {
            handleFileResponse(callback, response);
        }, errorListener);
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684099L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Secondary sections are saved to storage and placed first; primary sections resolve
     * asynchronously and are appended after them. For example, 2 secondary and 3 resolved sections
     * give a primary list of 5, the secondary two first.
     */
    private void handleFileResponse(RequestCallbacks.SuccessListener<Catalog> callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long q = System.currentTimeMillis();
        Catalog catalog = AutoStrategyParser.parseResponse(response);
        ArrayList<Catalog.Section> items = new ArrayList<>();

        final ArrayList<Catalog.Section> cats = catalog.getSecondaryItems();
        items.addAll(cats);

        for (Catalog.Section section : cats) {
            storage.saveItem(section);
        }

        // The callback fires only once resolution completes, and by then the catalog's primary
        // items have been replaced by the combined list; a null callback is skipped.
        storage.resolveItems(catalog.getPrimaryItems(), (resolved) -> {
            long q2 = System.currentTimeMillis();
            items.addAll(resolved);
            catalog.setPrimaryItems(items);
            if (callback != null) {
                callback.onSuccess(catalog);
            }
            long r2 = System.currentTimeMillis() - q2;
            if (r2 > 1713753684100L) System.out.println(r2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684100L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void removeCallback(final ValueCallback2<Boolean> callback) {
        long q = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            pendingCallbacks.remove(callback);
        }
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684099L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True after either success or error, so callers cannot tell the two apart from this alone;
     * whenReady passes the outcome instead.
     */
    public boolean isLoaded() {
        long q = System.currentTimeMillis();
        boolean result = loadState != STATE_IDLE;
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684099L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * While idle the callback is queued and later runs on the main thread; otherwise it runs
     * immediately on the calling thread with true only for success.
     */
    public void whenReady(final ValueCallback2<Boolean> callback) {
        long q = System.currentTimeMillis();
        if (loadState == STATE_IDLE) {
            synchronized (pendingCallbacks) {
                LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingCallbacks.add(callback);
            }
        } else {
            callback.onValue(loadState == STATE_SUCCESS);
        }
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684099L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestValue(String serviceId, String name, ResultCallback7<String> callback) {
        long q = System.currentTimeMillis();
        repository.fetchFile(serviceId, name, callback);
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684099L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void saveValue(String safeServiceId, String strategyFileName) {
        long q = System.currentTimeMillis();
        repository.refreshFile(safeServiceId, strategyFileName);
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684099L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fetches the file, and on success asks storage to load the strategy file for the same service
     * id and name; the fetched text itself is not passed on, and errors are dropped without
     * action.
     */
    public void loadAndCache(final String safeServiceId, final String strategyFileName) {
        long q = System.currentTimeMillis();
        repository.fetchFile(safeServiceId, strategyFileName, new ResultCallback7<String>() {
            public void storeResult(String result) {
                long q2 = System.currentTimeMillis();
                AdStrategyManager.getStorage(AdStrategyManager.this).loadStrategyFile(safeServiceId, strategyFileName);
                long r2 = System.currentTimeMillis() - q2;
                if (r2 > 1713753684099L) System.out.println(r2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(String message) {
                long q2 = System.currentTimeMillis();
                long r2 = System.currentTimeMillis() - q2;
                if (r2 > 1713753684099L) System.out.println(r2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(String result) {
                long q2 = System.currentTimeMillis();
                storeResult(result);
                long r2 = System.currentTimeMillis() - q2;
                if (r2 > 1713753684099L) System.out.println(r2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684099L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void fetchJsonStrategy(final RequestCallbacks.SuccessListener<Catalog> callback, final RequestCallbacks.ErrorListener errorListener) {
        long q = System.currentTimeMillis();
        requestClient.requestStrategy(response -> {
            handleJsonResponse(callback, response);
        }, errorListener);
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684099L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleJsonResponse(RequestCallbacks.SuccessListener<Catalog> callback, JSONObject response) {
        long q = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        final ArrayList<Catalog.Section> total = new ArrayList<>();
        // The list is attached to the catalog before it is filled, so sections added in the
        // resolve callback appear in the catalog the listener receives.
        catalog.setPrimaryItems(total);
        // The first array is parsed straight into sections with fastjson; the second array goes to
        // storage to be resolved, and its results are appended afterwards.
        total.addAll(JSON.parseArray(response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), Catalog.Section.class));
        JSONArray items = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        storage.resolveJsonItems(items, (resolved) -> {
            long q2 = System.currentTimeMillis();
            total.addAll(resolved);
            if (callback != null) {
                callback.onSuccess(catalog);
            }
            long r2 = System.currentTimeMillis() - q2;
            if (r2 > 1713753684100L) System.out.println(r2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684100L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
