package unnamed;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ad platforms' ids, by upper-case platform name; they stand before the ids that the host's AdConfig4 gives. */
public class AdSourceIdRegistry {
    private static final AdSourceIdRegistry INSTANCE = new AdSourceIdRegistry();
    private final Map<String, AdSourceIDConfig> configs = new ConcurrentHashMap<>();

    private AdSourceIdRegistry() {
    }

    public static AdSourceIdRegistry getInstance() {
        return INSTANCE;
    }

    public Map<String, AdSourceIDConfig> getConfigs() {
        return Collections.unmodifiableMap(configs);
    }

    public AdSourceIDConfig getConfig(String platform) {
        return platform == null ? null : configs.get(platform.toUpperCase());
    }

    public void putAll(Map<String, AdSourceIDConfig> loaded) {
        configs.putAll(loaded);
    }
}
