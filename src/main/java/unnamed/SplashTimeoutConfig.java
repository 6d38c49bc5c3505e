/*
 * Singleton that holds the splash timeout for the current user group and two rule strings, caching
 * each in a field and persisting it to the default MMKV store. getTimeout lazily parses a JSON
 * list once and caches the chosen value. resolveConfig picks a value from a rule string,
 * optionally gated by an interval from the component provider.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashTimeoutConfig {
    public String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String cachedConfig;
    private String primaryConfig;
    private String secondaryConfig;
    // -1 表示尚未解析
    private int cachedTimeout = -1;
    /**
     * -2 marks a parse that found no matching entry; getTimeout and hasTimeoutConfig compare
     * against the literal -2.
     */
    private final int unsetTimeout;
    private final MMKV storage;

    private SplashTimeoutConfig() {
        unsetTimeout = -2;
        // MMKV must already be initialised when this constructor first runs.
        storage = MMKV.defaultMMKV();
    }

    public static class SingletonHolder {
        private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig();

        private SingletonHolder() {
        }

        public static SplashTimeoutConfig getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Reading the holder here creates the single instance when SplashTimeoutConfig itself is
     * initialised.
     */
    private static final SplashTimeoutConfig INSTANCE = SingletonHolder.getInstance();

    public static SplashTimeoutConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The current slot matches only if one separator-delimited piece equals its decimal form
     * exactly. Empty input, no match, or a split exception all give false.
     */
    private boolean containsCurrentUser(String slots) {
        if (TextUtils.isEmpty(slots)) {
            return false;
        }

        int userGroupId = CodeUtils.currentSlot();
        String currentCode = String.valueOf(userGroupId);
        try {
            String[] arr = slots.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String slot : arr) {
                if (currentCode.equals(slot)) {
                    return true;
                }
            }
        } catch (Exception exception) {
        }

        return false;
    }

    /**
     * Null or empty input is ignored, so a stored value is never cleared. A timeout already
     * resolved by getTimeout is not recomputed after this call.
     */
    public void setCachedConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            cachedConfig = config;
            storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        }
    }

    public boolean hasTimeoutConfig() {
        return getTimeout() != -2;
    }

    public void setSecondaryConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            secondaryConfig = config;
            storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        }
    }

    public String getSecondaryConfig() {
        return resolveConfig(secondaryConfig);
    }

    /**
     * Runs only while cachedTimeout is -1. For example, [{userGroup:3}] with slot 3 yields 5, the
     * default timeout. With no entry for group 3 the result becomes -2 and stays cached.
     */
    public int getTimeout() {
        if (cachedTimeout == -1) {
            if (TextUtils.isEmpty(cachedConfig)) {
                // The in-memory value is preferred, and the store is read only when it is empty.
                cachedConfig = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (!TextUtils.isEmpty(cachedConfig)) {
                List<FirstSplashTimeoutBean> timeoutBeans = null;
                try {
                    // Malformed JSON leaves the list null, which ends in the -2 result.
                    timeoutBeans = JSON.parseArray(cachedConfig, FirstSplashTimeoutBean.class);
                } catch (Exception exception1) {
                }

                if (timeoutBeans != null) {
                    int userGroupId = CodeUtils.currentSlot();
                    for (FirstSplashTimeoutBean bean : timeoutBeans) {
                        if (bean.userGroup != null && bean.userGroup == userGroupId) {
                            // The first matching entry wins, and a missing timeout there becomes
                            // 5.
                            cachedTimeout = bean.timeout != null ? bean.timeout : 5;
                            break;
                        }
                    }
                }

            }
        }

        // Caching -2 stops later calls from reparsing when nothing matched.
        if (cachedTimeout == -1) {
            cachedTimeout = -2;
        }

        return cachedTimeout;
    }

    public String getPrimaryConfig() {
        return resolveConfig(primaryConfig);
    }

    /**
     * 解析配置，可能有时间间隔配置
     *
     * @param config 待解析的配置
     */
    public String resolveConfig(String config) {
        // Splits the rule into entries and each entry into key, value and an optional interval.
        // The first entry whose key passes CodeUtils.containsCode decides the result. Without an
        // interval its value is returned. With one, the value is returned only while the
        // provider's count is below the interval, so for interval 3 a count of 2 returns the value
        // and 3 returns null.
        if (config != null) {
            String[] configs = config.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String s : configs) {
                String[] kv = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (kv.length > 1) {
                    String k = kv[0];
                    String v = kv[1];
                    if (CodeUtils.containsCode(k)) {
                        if (kv.length > 2) {

                            // A non-numeric third field throws NumberFormatException out of this
                            // method.
                            int interval = Integer.parseInt(kv[2]);
                            String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + v
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + interval;
                            int serverTime = ComponentManager.Companion.getInstance()
                                    .getProvider()
                                    .getIntervalValue(v);

                            key = StringDecoder.decode(new byte[]{}, new byte[]{}) + v
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + serverTime;

                            //没有超过间隔才启用
                            if (serverTime < interval) {
                                return v;
                            }
                            key = StringDecoder.decode(new byte[]{}, new byte[]{}) + v
                                    + StringDecoder.decode(new byte[]{}, new byte[]{});
                            // Once the interval is reached, null is returned without checking
                            // later entries.
                            return null;
                        } else {
                            //没有间隔时间配置则直接启用
                            String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + v
                                    + StringDecoder.decode(new byte[]{}, new byte[]{});
                            return v;
                        }
                    }
                }
            }
        }

        // A null rule, or one with no entry matching the current code, gives null.
        return null;
    }

    /**
     * Like the other setters, this updates the field and the store together and skips empty input.
     */
    public void setPrimaryConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            primaryConfig = config;
            storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        }
    }

}
