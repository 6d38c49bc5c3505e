package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad platforms' ids, by upper-case platform name; they stand before the ids that the host's AdConfig4 gives.
 * They are the server's list (a JSON array of AdSourceIDConfig) that PositionConfigCache keeps, read at the SDK's
 * start (reload) and again after the server sent a new list (reset).
 */
public class AdSourceIdRegistry {
    private static final AdSourceIdRegistry INSTANCE = new AdSourceIdRegistry();
    private final Map<String, AdSourceIDConfig> configs = new ConcurrentHashMap<>();
    private volatile boolean loaded;

    private AdSourceIdRegistry() {
    }

    public static AdSourceIdRegistry getInstance() {
        return INSTANCE;
    }

    /** Reads the kept list now, in place of the ids read before. */
    public static void reload() {
        INSTANCE.load();
    }

    /** Forgets the ids read before: the kept list is read again when the ids are next asked for. */
    public static void reset() {
        INSTANCE.loaded = false;
    }

    private synchronized void load() {
        Map<String, AdSourceIDConfig> fresh = new HashMap<>();
        try {
            String json = PositionConfigCache.loadAdSourceConfig();
            List<AdSourceIDConfig> list = TextUtils.isEmpty(json) ? null : JSON.parseArray(json, AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig config : list) {
                    if (config != null && !TextUtils.isEmpty(config.platform)) {
                        fresh.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (RuntimeException e) {
            LogHelper.logWarn(null, e.toString());
        }
        configs.putAll(fresh);
        configs.keySet().retainAll(fresh.keySet());
        loaded = true;
    }

    public Map<String, AdSourceIDConfig> getConfigs() {
        if (!loaded) {
            load();
        }
        return Collections.unmodifiableMap(configs);
    }

    public AdSourceIDConfig getConfig(String platform) {
        return platform == null ? null : getConfigs().get(platform.toUpperCase());
    }

    public void putAll(Map<String, AdSourceIDConfig> loaded) {
        configs.putAll(loaded);
    }
}
