/*
 * Decides whether an ad placement may be shown, using a per-placement rule set that is delivered
 * as a JSON array, kept in MMKV and parsed lazily into a map. updateConfig parses a new config at
 * once and then persists it, and getConfigMap reloads the stored copy while no map is held.
 * Parsing keeps only items whose user groups match a code known to CodeUtils, and it is skipped
 * until an OAID is stored. canShow looks up the placement, then compares the days since the user
 * was created and the app launch count against that item's limits.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告位曝光控制
 */
public class ExposureLimiter {
    private static final String limitKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * MMKV key under which the raw JSON config string is persisted and reloaded.
     */
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{}) + ExposureLimiter.class.getSimpleName();
    /**
     * Placement to rule map; null means nothing has been parsed yet, and getConfigMap then retries
     * loading from storage on each call.
     */
    private Map<String, ConfigItem> configMap = null;
    /**
     * MMKV instance obtained from MmkvHelper, used only for saving and reloading the config
     * string.
     */
    private final MMKV store = MmkvHelper.getInstance()
            .getMmkv(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    private ExposureLimiter() {
    }

    /**
     * Returns the single instance created when InstanceHolder is first initialised.
     */
    public static ExposureLimiter getInstance() {
        return ExposureLimiter.InstanceHolder.getInstance();
    }

    private void parseConfig(String configStr) {
        // 确保oaid先读取到，如果此时还没读到就直接返回
        if (TextUtils.isEmpty(DeviceInfo3.resolveStoredOaid(AppHelper.getApplication()))) {
            // Returning here leaves configMap as it was, so a null map is retried on the next
            // getConfigMap call once the OAID exists.
            return;
        }
        try {
            if (configStr != null) {
                List<ConfigItem> configList = JSON.parseArray(configStr, ExposureLimiter.ConfigItem.class);

                if (configList != null) {
                    // A fresh map replaces the old one before filling; if an item has no
                    // userGroup, iterating the null array throws, the catch swallows it, and the
                    // map keeps only the entries added so far.
                    configMap = new HashMap<>();
                    for (ConfigItem config : configList) {
                        String[] u = config.getUserGroups();
                        for (String uu : u) {
                            //如果同时命中多组，那就按最后一组取值
                            if (CodeUtils.containsCode(uu)) {
                                configMap.put(config.adPlacement, config);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Loads and parses the stored config only while no map is held; the result can still be null
     * if parsing was skipped.
     */
    private Map<String, ConfigItem> getConfigMap() {
        if (configMap == null) {
            String configStr = store.decodeString(storeKey, "");
            parseConfig(configStr);
        }
        return configMap;
    }

    private void saveConfig(String configStr) {
        try {
            store.encode(storeKey, configStr);
        } catch (Exception ignore) {
        }
    }

    /**
     * 更新曝光控制配置
     */
    public void updateConfig(String configStr) {
        if (!TextUtils.isEmpty(configStr)) {
            // Parsing first lets canShow see the new rules immediately; the write runs on the
            // BackgroundExecutor, so this call returns before the config is persisted.
            parseConfig(configStr);
            // 写入本地
            BackgroundExecutor.getInstance().execute(() -> saveConfig(configStr));
        }
    }

    /**
     * Returns true only when a matching rule exists, the user is still inside its day window, and
     * the launch count is within its limit; every other path, including errors, returns false.
     */
    public boolean canShow(String adPlace) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String entryLog = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
        Map<String, ConfigItem> configMap = getConfigMap();
        // Null means no config has been parsed, for example because no OAID was stored yet.
        if (configMap == null) {
            String configLog = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultLog = adPlace + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }

        // Empty means a config was parsed but no item matched this device's user groups.
        if (configMap.isEmpty()) {
            String configLog = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultLog = adPlace + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }

        // A placement without a rule is never shown.
        if (configMap.containsKey(adPlace)) {
            ConfigItem config = configMap.get(adPlace);
            if (config != null) {
                String configLog = adPlace + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Holds two integers split by a separator: the day window first and the launch
                // limit second.
                String dayAndTimes = config.dayAndTimes;
                try {
                    String[] pa = dayAndTimes.split(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // A missing part or a non-numeric value throws here and lands in the catch
                    // below, which returns false.
                    int paiDay = Integer.parseInt(pa[0]);
                    int showTimes = Integer.parseInt(pa[1]);
                    String dayLog = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{}) + paiDay;
                    String timesLog = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{}) + showTimes;
                    UserInfo2 ui = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
                    // With no user info, counting starts from now, so the user is treated as new.
                    long startDay = ui != null ? ui.createTime : System.currentTimeMillis();
                    long days = DateUtils2.daysBetweenMillis(startDay, System.currentTimeMillis());
                    String daysLog = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + days + StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    // Example: with a window of 3 and a limit of 5, a user created 1 day ago with
                    // 4 launches gets true, with 6 launches false, and from day 3 onward always
                    // false.
                    if (days < paiDay) {
                        String compareLog = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
                        // -1 lifts the launch limit for the whole day window.
                        if (showTimes == -1) {
                            String unlimitedLog = adPlace + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + showTimes;
                            String resultLog = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return true;
                        }
                        // The limit is checked against the app's total launch count, not against
                        // how often this placement was shown.
                        long times = AppSettings3.getLaunchCount();
                        String launchLog = adPlace + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + times + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        // The comparison is inclusive, so a launch count equal to the limit still
                        // passes.
                        if (times <= showTimes) {
                            String limitLog = adPlace + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + showTimes;
                            String resultLog = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return true;
                        }
                        String exceededLog = adPlace + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + days;
                        String resultLog = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        return false;
                    }
                    String compareLog = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + days;
                    String resultLog = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    return false;
                } catch (Exception e) {
                    String errorLog = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                    String resultLog = adPlace + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    return false;
                }
            }
            String configLog = adPlace + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String resultLog = adPlace + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        String missLog = adPlace + StringDecoder.decode(new byte[]{},
                new byte[]{});
        String resultLog = adPlace + StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        return false;
    }

    /**
     * One rule from the JSON array: the placement it applies to, the user groups it targets, and
     * its day and launch limits.
     */
    public static class ConfigItem {
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "adPlacement")
        public String adPlacement;
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * Splits userGroup on a separator into group codes, or returns null when the field is
         * absent.
         */
        public String[] getUserGroups() {
            return userGroup != null ? userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        }
    }

    /**
     * Holder idiom: the JVM creates the instance once, on first access to this class, and class
     * initialisation makes that thread-safe.
     */
    public static final class InstanceHolder {
        private static final ExposureLimiter instance = new ExposureLimiter();

        private InstanceHolder() {
        }

        public static ExposureLimiter getInstance() {
            return instance;
        }
    }
}
