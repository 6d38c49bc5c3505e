/*
 * Resolves one host URL from a rule config and hands it to every waiting HostReadyListener.
 * requestConfig parses the cached config text, or fetches it through RemoteConfigClient and then
 * caches it, and passes the parsed StringListHolder to selectHostAndLoad. That method picks the
 * host from secondList and rebuilds validHosts from thirdList. When the agreement is accepted and
 * a host was picked, a host request follows, and both its outcomes reach finishLoading; a
 * selection with no pick goes to finishLoading directly. finishLoading marks the manager finished,
 * notifies the queued listeners and starts a background request over the installed firstList
 * entries. The finished and requesting flags plus the shared callbacks list let concurrent callers
 * queue behind one run, and later callers get the stored selectedUrl at once.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 管理远程配置的获取及 host 选择。
 *
 * <p>优先使用缓存的配置，没有缓存时从远端拉取；
 * 选择结果通过 {@link HostReadyListener} 通知使用者。</p>
 */
public class HostConfigManager {

    /**
     * Log tag passed to every LogHelper call in this class.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取单例。
     */
    public static HostConfigManager getInstance() {
        // Like every method here, this one times its own body and prints the elapsed milliseconds
        // only when the duration exceeds the fixed threshold; the returned value never depends on
        // that check.
        long startTime = System.currentTimeMillis();
        // Going through the holder means INSTANCE is created by class initialization on the first
        // call, which the JVM performs once even when callers race.
        HostConfigManager instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Private so the only instance is the one SingletonHolder creates.
     */
    private HostConfigManager() {
    }

    private static final class SingletonHolder {
        private static final HostConfigManager INSTANCE = new HostConfigManager();
        private SingletonHolder() {
        }

        public static HostConfigManager getInstance() {
            long startTime = System.currentTimeMillis();
            HostConfigManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684319L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Set when a run starts with the agreement accepted; while it is true and finished is false,
     * new callers only queue their listener and wait.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Set on every terminal path; afterwards requestConfig answers immediately with selectedUrl
     * and touches neither the cache nor the network.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Listeners waiting for the current run; notifyCallbacks calls them and then clears the list.
     */
    private final List<HostReadyListener> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Host picked from secondList; null until a selection runs and reset to null at the start of
     * each selection.
     */
    private String selectedUrl = null;
    /**
     * Entries of thirdList that pass isAppInstalled, rebuilt by every selection.
     */
    private final Set<String> validHosts = new CopyOnWriteArraySet<>();

    public interface HostReadyListener {
        /**
         * 当 host 选择结束（无论成功失败）时触发。
         */
        void onHostReady(String selectedHost);
    }

    public Set<String> getValidHosts() {
        long startTime = System.currentTimeMillis();
        // Returns the field itself rather than a copy, so callers see later rebuilds by
        // filterValidHosts.
        Set<String> hosts = this.validHosts;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hosts;
    }

    public String getSelectedUrl() {
        long startTime = System.currentTimeMillis();
        String url = this.selectedUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public void requestConfig(final Context context, final HostReadyListener listener) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Fast path once a run has finished: the listener is called directly and is never queued.
        if (finished.get()) {
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedUrl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onHostReady(selectedUrl);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684319L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Queued before the requesting check, so a caller arriving during a run is still notified
        // when that run ends.
        callbacks.add(listener);
        if (requesting.get()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684319L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // requesting is only raised with the agreement accepted; without it every call repeats the
        // whole selection, since selectHostAndLoad then notifies without setting finished.
        if (AppInitializer.isAgreementAccepted()) {
            requesting.set(true);
        }
        String cacheContent = CacheStore.getStoredString();
        StringListHolder parseOption = parseConfig(cacheContent);
        // A non-null parse of the cached text is used as is and no network fetch is made.
        if (parseOption != null) {
            if (AppInitializer.isDebugBuild()) {
                LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + CacheStore.getStoredString());
            }
            // A config with all three lists null ends the run at once with a null host.
            if (parseOption.secondList == null && parseOption.firstList == null && parseOption.thirdList == null) {
                finished.set(true);
                notifyCallbacks(null);
            } else {
                // No client yet, so requestHosts will create a fresh RemoteConfigClient from the
                // context.
                selectHostAndLoad(context, parseOption, null);
            }
        } else {
            // 获取配置文件
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This client is passed on through handleConfigResponse so the later host requests
            // reuse it.
            RemoteConfigClient remoteClient = new RemoteConfigClient(context);
            remoteClient.requestText(new RequestCallbacks.SuccessCallback<String>() {
                @Override
                public void onSuccess(String responseText) {
                    handleConfigResponse(context, remoteClient, responseText);
                }
            }, new RequestCallbacks.ErrorCallback() {
                @Override
                public void onError(VolleyError error) {
                    onConfigError(error);
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleConfigResponse(Context context, final RemoteConfigClient client, final String responseText) {
        long startTime = System.currentTimeMillis();
        // A usable response needs a non-null parse with at least one non-null list, the same test
        // the cache path applies.
        StringListHolder parseOption = parseConfig(responseText);
        if (parseOption != null && (parseOption.secondList != null || parseOption.firstList != null || parseOption.thirdList != null)) {
            selectHostAndLoad(context, parseOption, client);
            // Usable text is cached as received for the cache path in requestConfig; any other
            // response overwrites the cache with a fixed decoded value and ends the run with a
            // null host.
            CacheStore.saveStoredString(responseText);
        } else {
            finished.set(true);
            notifyCallbacks(null);
            CacheStore.saveStoredString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求最新的 host 列表。
     */
    private void requestHosts(Context context, final List<String> fallbackHost, final RemoteConfigClient client, final String tag, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback error) {
        long startTime = System.currentTimeMillis();
        // requestHosts sends the selectedUrl field, not any parameter, with fallbackHost as the
        // extra list; tag appears only in the debug log, and a null client is replaced by a new
        // RemoteConfigClient.
        RemoteConfigClient remoteClient = client;
        if (remoteClient == null) {
            remoteClient = new RemoteConfigClient(context);
        }
        remoteClient.requestJsonWithList(selectedUrl, fallbackHost, successCallback, error);
        if (AppInitializer.isDebugBuild()) {
            LogHelper.logInfo(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + tag +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedUrl +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    JSON.toJSONString(fallbackHost));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the first secondList entry for which isAppInstalled returns true; for example, with
     * secondList [a, b, c] and only b passing, selectedUrl becomes b, and with none passing it
     * stays null and the run finishes with null.
     */
    private void selectHostAndLoad(Context context, final StringListHolder parseOption, RemoteConfigClient client) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cleared first so a pick from an earlier config never survives a new one.
        selectedUrl = null;
        if (parseOption.secondList != null && parseOption.secondList.size() > 0) {
            for (String uri : parseOption.secondList) {
                if (AppUtils3.isAppInstalled(AppInitializer.getApplication(), uri)) {
                    selectedUrl = uri;
                    break;
                }
            }
        }
        LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedUrl);
        // 筛选可用的 host
        filterValidHosts(parseOption);
        // Without the agreement, listeners receive the pick but no request is sent and finished
        // stays false, so the next requestConfig redoes the selection.
        if (!AppInitializer.isAgreementAccepted()) {
            notifyCallbacks(selectedUrl);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684319L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An empty pick finishes at once with null, which still starts the background firstList
        // request.
        if (TextUtils.isEmpty(selectedUrl)) {
            finishLoading(null, context, parseOption, client);
        } else {
            // Success goes to onConfigLoaded and failure to retryOnError, and both report the same
            // selectedUrl through finishLoading.
            requestHosts(context, null, client, StringDecoder.decode(new byte[]{}, new byte[]{}), new RequestCallbacks.SuccessCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    // 请求到配置文件
                    onConfigLoaded(context, parseOption, client, response);
                }
            }, new RequestCallbacks.ErrorCallback() {
                @Override
                public void onError(VolleyError error) {
                    retryOnError(context, parseOption, client, error);
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The response JSON is not read; arriving here only means the host request returned.
     */
    private void onConfigLoaded(Context context, final StringListHolder parseOption, RemoteConfigClient client, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // 请求到配置文件，回调最终的url
        LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedUrl);
        finishLoading(selectedUrl, context, parseOption, client);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The selectedUrl parameter shadows the field, and callers pass either null or the field's
     * value. finished is set before notifying, so a listener that calls requestConfig from its
     * callback takes the immediate path instead of queueing again.
     */
    private void finishLoading(String selectedUrl, Context context, StringListHolder parseOption, RemoteConfigClient client) {
        long startTime = System.currentTimeMillis();
        finished.set(true);
        notifyCallbacks(selectedUrl);
        // The background request starts only after the listeners have been notified, so it never
        // delays them.
        runInBackground(context, parseOption, client);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void runInBackground(final Context context, final StringListHolder parseOption, final RemoteConfigClient client) {
        long startTime = System.currentTimeMillis();
        // retryWithValidHosts runs through ThreadDispatcher's background execution, off the
        // caller's thread.
        ThreadDispatcher.executeInBackground(() -> {
                // 需要重试
                retryWithValidHosts(parseOption, context, client);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void retryWithValidHosts(final StringListHolder parseOption, Context context, RemoteConfigClient client) {
        long startTime = System.currentTimeMillis();
        // Sends one more host request with the installed firstList entries as its list and no
        // callbacks, so its outcome changes neither selectedUrl nor the listeners; it is skipped
        // when filterHostList returns null or an empty list.
        List<String> fallbackArray = filterHostList(parseOption);
        if (AppInitializer.isDebugBuild()) {
            LogHelper.logInfo(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    JSON.toJSONString(fallbackArray));
        }
        if (fallbackArray != null && fallbackArray.size() > 0) {
            requestHosts(context, fallbackArray, client, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A failed config fetch ends the run with a null host and overwrites the cache with a fixed
     * decoded value; the VolleyError is not inspected.
     */
    private void onConfigError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        finished.set(true);
        notifyCallbacks(null);
        CacheStore.saveStoredString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns null when firstList is null or empty, otherwise a new list, possibly empty, of the
     * entries that pass isAppInstalled, in their original order; for example, [x, y, z] with only
     * x and z passing gives [x, z].
     */
    private List<String> filterHostList(final StringListHolder parseOption) {
        long startTime = System.currentTimeMillis();
        List<String> fallbackArray = null;
        if (parseOption.firstList != null && parseOption.firstList.size() > 0) {
            fallbackArray = new ArrayList<>();
            for (String ruleHost : parseOption.firstList) {
                if (AppUtils3.isAppInstalled(AppInitializer.getApplication(), ruleHost)) {
                    fallbackArray.add(ruleHost);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackArray;
    }
    /**
     * Ends the run exactly as onConfigLoaded does: the error is not inspected and this method
     * makes no other request.
     */
    private void retryOnError(Context context, final StringListHolder parseOption, final RemoteConfigClient client, VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedUrl);
        finishLoading(selectedUrl, context, parseOption, client);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private StringListHolder parseConfig(String text) {
        long startTime = System.currentTimeMillis();
        // Shared by the cache and network paths; a null result marks the text as unusable.
        StringListHolder parseOption = AdConfigParser.parseRuleConfig(text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parseOption;
    }


    private void notifyCallbacks(String host) {
        long startTime = System.currentTimeMillis();
        // Iterates a snapshot of the copy-on-write list, so a listener that re-enters
        // requestConfig cannot disturb the loop; clearing afterwards leaves the next run with no
        // queued listeners.
        for (HostReadyListener listener : callbacks) {
            listener.onHostReady(host);
        }
        callbacks.clear();
        LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + host);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void filterValidHosts(final StringListHolder parseOption) {
        long startTime = System.currentTimeMillis();
        // Cleared first so hosts from an earlier config are dropped; the set collapses repeated
        // entries, and a null or empty thirdList leaves it empty.
        validHosts.clear();
        if (parseOption.thirdList != null && parseOption.thirdList.size() > 0) {
            for (String key : parseOption.thirdList) {
                if (AppUtils3.isAppInstalled(AppInitializer.getApplication(), key)) {
                    validHosts.add(key);
                }
            }
        }
        if (AppInitializer.isDebugBuild()) {
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(validHosts));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
