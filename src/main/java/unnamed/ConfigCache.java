/*
 * Caches a remote timeout interval per process, backed by an MMKV store. saveConfigJson parses a
 * JSON array of TimeoutGroupConfig, takes the timeout of a matching user group and persists the
 * raw JSON on a background executor. getIntervalMillis reparses the stored JSON when nothing is in
 * memory and otherwise falls back to 12000 ms. A separate interval written by saveInterval is
 * cached in memory and read back by getStoredInterval.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ConfigCache {
    private static final String ALT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String INTERVAL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final MMKV store;
    /**
     * -1 means no matching group has been applied yet; any other value is a converted timeout.
     */
    private int remoteIntervalMillis;
    private Integer storedInterval;

    private static final int DEFAULT_INTERVAL_MS = 12000;

    /**
     * Holder idiom: INSTANCE is created when this class is first loaded, which the JVM does once
     * and thread-safely.
     */
    public static final class SingletonHolder {
        private static final ConfigCache INSTANCE = new ConfigCache();

        private SingletonHolder() {
        }

        public static ConfigCache getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static ConfigCache getInstance() {
        return SingletonHolder.getInstance();
    }

    private ConfigCache() {
        this.remoteIntervalMillis = -1;
        // loaded lazily from the store on first read
        this.storedInterval = null;
        this.store = MmkvManager.getInstance().getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The inner break stops at the first group of an item that CodeUtils.containsCode accepts. The
     * outer loop keeps going, so a later matching item overrides an earlier one: matching items
     * with timeouts 5 then 8 leave 8000. If no item matches, the field is unchanged.
     */
    private void applyConfigItems(List<DualAdLoader.TimeoutGroupConfig> list) {
        for (DualAdLoader.TimeoutGroupConfig item : list) {
            String[] groups = item.getUserGroups();
            for (String group : groups) {
                boolean match = CodeUtils.containsCode(group);
                if (match) {
                    // Multiplies by 1000, so a timeout of 15 becomes 15000.
                    this.remoteIntervalMillis = item.timeout * 1000;
                    break;
                }
            }
        }
    }

    private void persistJson(String json) {
        try {
            this.store.encode(CACHE_KEY, json);
        } catch (Exception exception) {
            // ignore
        }
    }

    /**
     * Null or empty JSON returns early and nothing is persisted. A parse failure is swallowed, yet
     * the raw string is still persisted below.
     */
    public void saveConfigJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            List<DualAdLoader.TimeoutGroupConfig> configList = JSON.parseArray(json, DualAdLoader.TimeoutGroupConfig.class);
            if (configList != null) {
                this.applyConfigItems(configList);
            }
        } catch (Exception exception) {
            // ignore
        }
        // The in-memory value is already updated above, so reads right after this call do not wait
        // for the store write.
        BackgroundExecutor.getInstance().execute(() -> persistJson(json));
    }

    public void saveInterval(int intervalMs) {
        this.storedInterval = intervalMs;
        this.store.encode(INTERVAL_KEY, intervalMs);
    }

    public int getIntervalMillis() {
        // The stored JSON is reparsed only while no match is held. Without a match, every call
        // reads and parses it again.
        if (this.remoteIntervalMillis == -1) {
            String json = this.store.decodeString(CACHE_KEY, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<DualAdLoader.TimeoutGroupConfig> configList = JSON.parseArray(json, DualAdLoader.TimeoutGroupConfig.class);
                    if (configList != null) {
                        this.applyConfigItems(configList);
                    }
                } catch (Exception exception) {
                    // ignore
                }
            }
        }

        if (this.remoteIntervalMillis == -1) {
            String defaultMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            return DEFAULT_INTERVAL_MS;
        }
        String cachedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.remoteIntervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
        return this.remoteIntervalMillis;
    }

    public int getStoredInterval() {
        if (this.storedInterval == null) {
            // -1 when no interval was ever saved. The result is kept, so the store is read at most
            // once unless saveInterval replaces it.
            this.storedInterval = this.store.decodeInt(INTERVAL_KEY, -1);
        }
        return this.storedInterval;
    }
}
