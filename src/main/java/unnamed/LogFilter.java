/*
 * Decides which log tags may print by matching them against a set of LogConfigE categories. A
 * static block builds a fixed default set, and the single instance, reached through
 * SingletonHolder, copies it on construction. disableConfigs rebuilds the active set from the
 * defaults minus the given entries, so each call replaces the earlier exclusions rather than
 * adding to them. isLoggable then checks whether a tag contains the value of any active category.
 */
package unnamed;

import com.yao.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * 日志过滤工具类
 */
public class LogFilter {

    // 默认可打印的全部log
    private static final Set<LogConfigE> ENABLED_LOG_CONFIGS = new HashSet<>();

    static {
        // Sixteen defaults are added; a LogConfigE left out here can never become active, because
        // disableConfigs only removes from this set.
        ENABLED_LOG_CONFIGS.add(LogConfigE.USER_TAG);
        ENABLED_LOG_CONFIGS.add(LogConfigE.AD_LOAD);
        ENABLED_LOG_CONFIGS.add(LogConfigE.AUTO_AD_LOAD);
        ENABLED_LOG_CONFIGS.add(LogConfigE.HIGH_ECPM);
        ENABLED_LOG_CONFIGS.add(LogConfigE.AD_SOURCE);
        ENABLED_LOG_CONFIGS.add(LogConfigE.AD_STATIST_LOG);
        ENABLED_LOG_CONFIGS.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        ENABLED_LOG_CONFIGS.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        ENABLED_LOG_CONFIGS.add(LogConfigE.NET_REQUEST);
        ENABLED_LOG_CONFIGS.add(LogConfigE.INNER_SENSORS_DATA);
        ENABLED_LOG_CONFIGS.add(LogConfigE.WIND_CONTROL);
        ENABLED_LOG_CONFIGS.add(LogConfigE.BEHAVIOR);
        ENABLED_LOG_CONFIGS.add(LogConfigE.PUSH);
        ENABLED_LOG_CONFIGS.add(LogConfigE.AD_LOADER_INTERCEPT);
        ENABLED_LOG_CONFIGS.add(LogConfigE.AD_CACHE_NOTIFY);
        ENABLED_LOG_CONFIGS.add(LogConfigE.AD_CACHE_POOL);

    }

    /**
     * Delegates to SingletonHolder, whose class is initialized on the first call and builds the
     * one instance; the timing around it prints only when the elapsed span exceeds the constant.
     */
    public static LogFilter getInstance() {
        long startTime = System.currentTimeMillis();
        LogFilter Instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return Instance;
    }

    // 所有可打印【可根据需求动态调整】
    private final Set<LogConfigE> activeConfigs = new HashSet<>();

    /**
     * Restores the full default set before removing, so null or an empty array re-enables every
     * default; entries not in the set are ignored by remove. Example: disabling PUSH and then
     * later disabling only NET_REQUEST makes PUSH active again.
     */
    public void disableConfigs(LogConfigE[] disableConfigs) {
        long startTime = System.currentTimeMillis();
        activeConfigs.clear();
        activeConfigs.addAll(ENABLED_LOG_CONFIGS);
        if (disableConfigs != null) {
            for (LogConfigE config : disableConfigs) {
                activeConfigs.remove(config);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683894L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断tag是否匹配
     *
     * @param targetTag
     * @return true，代表匹配，false，代表不匹配
     */
    public boolean isLoggable(String targetTag) {
        long startTime = System.currentTimeMillis();
        // A null tag is never loggable.
        if (targetTag == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683894L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Substring match: the tag passes if it contains any active value anywhere, and the loop
        // returns at the first hit; HashSet order does not change the boolean result.
        for (LogConfigE config : activeConfigs) {
            if (targetTag.contains(config.getValue())) {
                long elapsed2 = System.currentTimeMillis() - startTime;
                if (elapsed2 > 1713753683894L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed3 = System.currentTimeMillis() - startTime;
        if (elapsed3 > 1713753683894L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Private so instances come only from SingletonHolder; starts with every default category
     * active.
     */
    private LogFilter() {
        activeConfigs.addAll(ENABLED_LOG_CONFIGS);
    }


    /**
     * Holder idiom: the JVM initializes this nested class once, on first use and thread-safely,
     * which creates INSTANCE exactly once.
     */
    public static class SingletonHolder {
        private static final LogFilter INSTANCE = new LogFilter();

        private SingletonHolder() {
        }

        public
        static
        LogFilter getInstance() {
            long startTime = System.currentTimeMillis();
            LogFilter INSTANCE = SingletonHolder.INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683894L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return INSTANCE;
        }
    }

}
