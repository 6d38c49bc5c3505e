/*
 * Resolves ad platform names to a numeric target code and a display name, both held in AdInfo2
 * objects. A static map built at class load links each decoded platform name to an AdVersion
 * constant, and that map decides which names any lookup accepts. getAdInfo builds a fresh AdInfo2
 * from the AdVersion itself on every call. loadAdInfo builds one from AdConfigSource data and
 * keeps it in a static cache keyed by name. warmUpCache runs loadAdInfo over every mapped name, so
 * later loadAdInfo calls can be served from that cache.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

// 广告管理器
public class AdManager3 {
    public static final String sdkTagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sdkTagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Name-to-AdVersion table, filled once in the static block; a name absent here makes getAdInfo
     * return an empty AdInfo2 and loadAdInfo return null.
     */
    public static final Map<String, AdVersion> adVersionMap = new HashMap<>();
    /**
     * Results of loadAdInfo keyed by platform name; only non-null AdInfo2 values are stored and
     * nothing removes entries, so a cached object lasts as long as the class.
     */
    public static final Map<String, AdInfo2> adInfoCache = new HashMap<>();

    static {
        // Each put pairs a decoded platform name with its AdVersion; HashMap keeps no order, so
        // warmUpCache visits these keys in the map's own iteration order, not the order written
        // here.
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        adVersionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    /**
     * 缓存预热方法，用于提前加载AD配置数据
     */
    public static void warmUpCache() {
        long startTime = System.currentTimeMillis();
        // Loading every mapped name fills adInfoCache for each name AdConfigSource resolves; names
        // it returns null for stay uncached and are fetched again on the next loadAdInfo call. The
        // returned objects are discarded.
        for (String key : adVersionMap.keySet()) {
            loadAdInfo(key);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684232L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据广告名称获取广告信息对象
     *
     * @param adName 广告名称
     * @return 广告信息对象
     */
    @NonNull
    public static AdInfo2 getAdInfo(String adName) {
        long startTime = System.currentTimeMillis();
        // A new object on every call that is never put in adInfoCache, so changes a caller makes
        // to it affect no one else.
        AdInfo2 adInfo = new AdInfo2();
        AdVersion adVersion = adVersionMap.get(adName);
        // For an unknown name the object goes back with Java defaults, targetCode 0 and targetName
        // null, which is how the method keeps its @NonNull promise.
        if (adVersion == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684232L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInfo;
        }
        // Values come from the AdVersion constant, not from AdConfigSource, so they can differ
        // from what loadAdInfo returns for the same name.
        adInfo.targetCode = adVersion.getTargetCode();
        adInfo.targetName = adVersion.getTargetName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684232L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * 加载广告信息，优先从缓存获取，缓存未命中则从配置源获取
     *
     * @param adName 广告名称
     * @return 广告信息对象，获取失败返回null
     */
    public static AdInfo2 loadAdInfo(String adName) {
        long startTime = System.currentTimeMillis();
        // The AdVersion only serves as a membership check here; its code and name are not used on
        // this path.
        AdVersion adVersion = adVersionMap.get(adName);
        // 第一次检查
        if (adVersion == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684232L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 检查adInfoCache缓存
        if (adInfoCache.containsKey(adName)) {
            // Only non-null objects are ever put, so a hit returns non-null and skips the config
            // lookup entirely.
            AdInfo2 adInfo = adInfoCache.get(adName);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684232L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInfo;
        }

        // 调用获取配置的代码
        ServiceInfo serviceInfo = AdConfigSource.getPlatformInfo(adName);
        if (serviceInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684232L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 创建新的AdInfo对象
        AdInfo2 adInfo = new AdInfo2();
        // The target code is taken from the service's priority and the name from its serviceName;
        // for example, a ServiceInfo with priority 3 yields targetCode 3.
        adInfo.targetCode = serviceInfo.priority;
        adInfo.targetName = serviceInfo.serviceName;

        // 缓存到adInfoCache
        adInfoCache.put(adName, adInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684232L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * 广告信息对象类
     * 用于存储广告的目标代码和名称信息
     */
    public static final class AdInfo2 {
        /**
         * 广告目标代码
         */
        public int targetCode;

        /**
         * 广告目标名称
         */
        public String targetName;

        /**
         * 获取广告目标名称
         *
         * @return 广告目标名称
         */
        public String getTargetName() {
            long startTime = System.currentTimeMillis();
            // Null when the object came from getAdInfo for an unknown name, because the field is
            // never set on that path.
            String s = targetName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684232L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }

        /**
         * 获取广告目标代码
         *
         * @return 广告目标代码
         */
        public int getTargetCode() {
            long startTime = System.currentTimeMillis();
            // Returns 0 for an object built by getAdInfo for an unknown name, since the field
            // keeps its default then.
            int targetCode1 = targetCode;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684232L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return targetCode1;
        }
    }
}
